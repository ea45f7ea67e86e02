package px.accounts.v3.db.account;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.DbUpdater;

import px.accounts.v3.db.acRef.sav.AcRefSave;
import px.accounts.v3.models.LedgerAccounts;

/**
 * Builds one LEDGER_ACCOUNT posting and upserts it by its pre-allocated id. Whatever is not set
 * keeps the LedgerAccounts default, so a save with only the id set rewrites the row with zero
 * amounts and no ledger.
 */
public class AcUpdater {

    public AcUpdater() {

    }

    public AcUpdater setId(long id) {
        acc.setId(id);
        return this;
    }

    /**
     * Reference type (NEW REF, AGAINST REF, ON ACCOUNT) and its due date.
     */
    public AcUpdater setRef(String refType, long refDueDate) {
        acc.setRefType(refType);
        acc.setRefDueDate(refDueDate);
        return this;
    }

    /**
     * SL_NO holds the voucher id; the reference screens read it back as the voucher id.
     */
    public AcUpdater setVoucher(int vchGroup, long vchId, String vchType, String vchNo) {
        acc.setVchGroup(vchGroup);
        acc.setSlNo(vchId);
        acc.setVoucherType(vchType);
        acc.setVoucherNo(vchNo);
        return this;
    }

    public AcUpdater setLedger(long ledgerId) {
        acc.setLedgerId(ledgerId);
        return this;
    }

    public AcUpdater setDate(long longdate) {
        acc.setLongdate(longdate);
        return this;
    }

    /**
     * Only the POS postings pass the flag (always true); no caller shows what it stands for, so
     * the date is stored the same way as by setDate(long).
     */
    public AcUpdater setDate(long longdate, boolean flag) {
        return setDate(longdate);
    }

    public AcUpdater setParticulars(String particulars) {
        acc.setParticulars(particulars);
        return this;
    }

    public AcUpdater setNote(String note) {
        acc.setNote(note);
        return this;
    }

    public AcUpdater setDebit(double debit) {
        acc.setDebit(debit);
        return this;
    }

    public AcUpdater setCredit(double credit) {
        acc.setCredit(credit);
        return this;
    }

    /**
     * The built row, with CRDR and BALANCE filled from debit and credit.
     */
    public LedgerAccounts getAcc() {
        // Example: debit 0 and credit 250 give -250, stored as Cr 250. Equal amounts give Dr 0.
        double bal = acc.getDebit() - acc.getCredit();
        acc.setCrDr(bal < 0 ? "Cr" : "Dr");
        acc.setBalance(bal < 0 ? bal * -1 : bal);
        // Both users are set on every build, whether the row is new or not.
        acc.setCreateBy(Application.DORDATIX_USER_ID);
        acc.setModifyBy(Application.DORDATIX_USER_ID);
        return acc;
    }

    /**
     * Upserts the row, then recounts its paid and adjusted totals from the active references, as
     * the upsert has reset them to zero.
     */
    public int save() {
        // getAcc fills CRDR and BALANCE before the row is written.
        int rows = new DbUpdater().save(getAcc());
        AcRefSave refs = new AcRefSave();
        // The voucher id is passed along, but both recounts match on the posting id only.
        refs.addPendingRef(acc.getSlNo(), acc.getId());
        refs.addAdjustedRef(acc.getSlNo(), acc.getId());
        return rows;
    }

    /**
     * One row for each updater. A second save of the same updater writes the same row again with
     * whatever was set before.
     */
    LedgerAccounts acc = new LedgerAccounts();

}
