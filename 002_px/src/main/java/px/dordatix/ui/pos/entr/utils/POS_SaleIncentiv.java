/*
 * Posts an incentive journal voucher (group 31) for a sales master, using an AcVoucher supplied by
 * the caller. setAcVch fills only the descriptive fields, so the voucher's id, account ids, ledger
 * ids and amounts must already be set before save or delete. save writes the voucher and then
 * posts one credit/debit pair: the normal pair for a sale, or a side-swapped pair for a return.
 * delete zeroes and deactivates the voucher, then rewrites both pairs. Each AcUpdater chain writes
 * its own row through save().
 */
package px.dordatix.ui.pos.entr.utils;

import com.dordatix.desktop.db2.query.DbUpdater;

import java.math.BigDecimal;

import px.accounts.v3.db.account.AcUpdater;
import px.accounts.v3.models.AcVoucher;
import px.dordatix.db.models.pos.InvVoucherMaster;

public class POS_SaleIncentiv {

    /**
     * acVoucher stays null here; save and delete need the three-argument constructor, which is the
     * only one that sets it.
     */
    public POS_SaleIncentiv(InvVoucherMaster master) {
        this.master = master;
    }

    public POS_SaleIncentiv(InvVoucherMaster master, AcVoucher voucher, boolean isReturn) {
        this.master = master;
        this.acVoucher = voucher;
        this.isReturn = isReturn;
    }

    public void save() {
        setAcVch();
        new DbUpdater().save(acVoucher);
        if (isReturn) {
            updateAccountR();
        } else {
            updateAccount();
        }
    }

    /**
     * Both pairs are rewritten because the voucher may have been posted either way. With the total
     * zeroed, each pair now carries zero amounts.
     */
    public void delete() {
        setAcVch();
        acVoucher.setAmount(0);
        acVoucher.setTotalAmount(0);
        acVoucher.setIsActive("N");
        new DbUpdater().save(acVoucher);

        updateAccount();
        updateAccountR();
    }

    private void setAcVch() {
        acVoucher.setaEid(master.getId());
        acVoucher.setNum(master.getSlNo());
        acVoucher.setVoucherGroup(31);
        acVoucher.setVoucherType(VOUCHER_TYPE);
        acVoucher.setVoucherNo(master.getVchNo());
        acVoucher.setLogdate(master.getLongDate());
        acVoucher.setParticulars("INCENTIVE AGAINST " + master.getVchType() + " / No. " + master.getVchNo());
        acVoucher.setMode("");

        // For a return this replaces the particulars set just above.
        if (isReturn) {
            acVoucher.setParticulars("INCENTIVE DEDUCTION " + master.getVchType() + " / No. " + master.getVchNo());
        }
    }

    /**
     * The row for the credit account id credits the credit ledger, and the row for the debit
     * account id debits the debit ledger, both by the total.
     */
    private void updateAccount() {
        new AcUpdater()
                .setId(acVoucher.getAcIdCr())
                .setVoucher(31, acVoucher.getId(), VOUCHER_TYPE, master.getVchNo())
                .setLedger(acVoucher.getCrLedgerId())
                .setDate(acVoucher.getLogdate(), true)
                .setParticulars("INCENTIVE AGAINST " + master.getVchType() + " / NO. " + master.getVchNo())
                .setCredit(acVoucher.getTotalAmount())
                .save();

        new AcUpdater()
                .setId(acVoucher.getAcIdDr())
                .setVoucher(31, acVoucher.getId(), VOUCHER_TYPE, master.getVchNo())
                .setLedger(acVoucher.getDrLedgerId())
                .setDate(acVoucher.getLogdate(), true)
                .setParticulars("INCENTIVE TO " + master.getSalesPersonName())
                .setNote("AGAINST " + master.getVchType() + " / NO. " + master.getVchNo())
                .setDebit(acVoucher.getTotalAmount())
                .save();

    }

    /**
     * Sides and ledgers are swapped. The credit account id's row debits the debit ledger, and the
     * debit account id's row credits the credit ledger. A total of 50 therefore debits 50 and
     * credits 50 in the reverse of updateAccount.
     */
    private void updateAccountR() {

        new AcUpdater()
                .setId(acVoucher.getAcIdCr())
                .setVoucher(31, acVoucher.getId(), VOUCHER_TYPE, master.getVchNo())
                .setLedger(acVoucher.getDrLedgerId())
                .setDate(acVoucher.getLogdate(), true)
                .setParticulars("INCENTIVE DEDUCTION " + master.getVchType() + " / NO. " + master.getVchNo())
                .setDebit(acVoucher.getTotalAmount())
                .save();

        new AcUpdater()
                .setId(acVoucher.getAcIdDr())
                .setVoucher(31, acVoucher.getId(), VOUCHER_TYPE, master.getVchNo())
                .setLedger(acVoucher.getCrLedgerId())
                .setDate(acVoucher.getLogdate(), true)
                .setParticulars("INCENTIVE DEDUCTION " + master.getSalesPersonName())
                .setNote("AGAINST " + master.getVchType() + " / NO. " + master.getVchNo())
                .setCredit(acVoucher.getTotalAmount())
                .save();

    }

    String VOUCHER_TYPE = "VCH-JOURNAL";

    BigDecimal incentiveP;
    BigDecimal incentiveA;

    AcVoucher acVoucher;
    InvVoucherMaster master;

    boolean isReturn = false;

}
