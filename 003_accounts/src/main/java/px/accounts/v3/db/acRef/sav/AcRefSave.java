package px.accounts.v3.db.acRef.sav;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.db2.query.DbUpdater;

import px.accounts.v3.models.AcRef;
import px.accounts.v3.models.Accounts;

/**
 * Writes AC_VOUCHER_REFS rows and the reference totals they give on LEDGER_ACCOUNT:
 * REF_PAID_TOTAL on the referenced (NEW REF) posting and REF_ADJUSTMENT_TOTAL on the posting that
 * adjusts it.
 */
public class AcRefSave {

    public AcRefSave() {

    }

    /**
     * A row without an id gets one from AutoIncrement.
     */
    public int insert(AcRef ref) {
        // An id of 0 means the row has none yet; an id set by the caller is kept.
        if (ref.getId() == 0) {
            ref.setId(AutoIncrement.get().getId());
        }
        return new DbUpdater().insert(ref);
    }

    public int upSert(AcRef ref) {
        // Unlike delete, this leaves the LEDGER_ACCOUNT totals as they are.
        return new DbUpdater().save(ref);
    }

    /**
     * Marks the row inactive and recounts the totals of both postings it linked.
     */
    public int delete(AcRef ref) {
        int rows = new DbUpdater()
                .setQuery("UPDATE AC_VOUCHER_REFS SET IS_ACTIVE = 'N', MODIFY_ON = ?, MODIFY_BY = ? WHERE ID = ? ")
                .bindParam(System.currentTimeMillis())
                .bindParam(Application.DORDATIX_USER_ID)
                .bindParam(ref.getId())
                .execute();
        // The recount runs after the row is set inactive, so both sums leave it out. Example:
        // active adjustments of 300 and 200 give 500; deleting the 200 one leaves 300.
        addPendingRef(ref.getRefVchId(), ref.getAcIdRef());
        addAdjustedRef(ref.getAcVchId(), ref.getAcIdVch());
        return rows;
    }

    /**
     * Stores the paid total the caller has already worked out.
     */
    public int addPendingRef(Accounts pendingRef) {
        return new DbUpdater()
                .setQuery("UPDATE LEDGER_ACCOUNT SET REF_PAID_TOTAL = ? WHERE ID = ? ")
                .bindParam(pendingRef.getRefPaidTotal())
                .bindParam(pendingRef.getId())
                .execute();
    }

    /**
     * Stores the adjusted total the caller has already worked out.
     */
    public int addAdjustedRef(Accounts account) {
        return new DbUpdater()
                .setQuery("UPDATE LEDGER_ACCOUNT SET REF_ADJUSTMENT_TOTAL = ? WHERE ID = ? ")
                .bindParam(account.getRefAdjstTotal())
                .bindParam(account.getId())
                .execute();
    }

    /**
     * Recounts REF_PAID_TOTAL of posting acIdRef (of voucher refVchId) from the active references
     * made against it. The posting id alone identifies the row.
     */
    public int addPendingRef(long refVchId, long acIdRef) {
        // acIdRef is bound twice, once for the sum and once for the row. COALESCE gives 0 when no
        // active reference is left, never NULL.
        return new DbUpdater()
                .setQuery("UPDATE LEDGER_ACCOUNT SET REF_PAID_TOTAL = "
                        + " (SELECT COALESCE(SUM(ADJUSTED_A), 0) FROM AC_VOUCHER_REFS WHERE ACID_REF = ? AND IS_ACTIVE = 'Y') "
                        + " WHERE ID = ? ")
                .bindParam(acIdRef)
                .bindParam(acIdRef)
                .execute();
    }

    /**
     * Recounts REF_ADJUSTMENT_TOTAL of posting acIdVch (of voucher acVchId) from the active
     * references it makes. The posting id alone identifies the row.
     */
    public int addAdjustedRef(long acVchId, long acIdVch) {
        // acIdVch is bound twice, once for the sum and once for the row. COALESCE stores 0 when
        // the posting adjusts nothing.
        return new DbUpdater()
                .setQuery("UPDATE LEDGER_ACCOUNT SET REF_ADJUSTMENT_TOTAL = "
                        + " (SELECT COALESCE(SUM(ADJUSTED_A), 0) FROM AC_VOUCHER_REFS WHERE ACID_VCH = ? AND IS_ACTIVE = 'Y') "
                        + " WHERE ID = ? ")
                .bindParam(acIdVch)
                .bindParam(acIdVch)
                .execute();
    }

}
