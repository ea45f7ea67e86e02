package px.dordatix.ui.pos.entr.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.accounts.v3.db.account.AcUpdater;
import px.accounts.v3.models.AcRef;
import px.dordatix.db.models.pos.InvVoucherMaster;

/**
 * Posts the ledger rows of an inventory voucher: party, sale or purchase account, tax, extra
 * charge, adjustment and round-off. Each row keeps the id the master holds for it (ACID_*), so a
 * later posting rewrites the same row. An outward voucher (TAX_IO "O") debits the party and
 * credits the rest, an inward one ("I") the other way round; other vouchers post nothing. The
 * account gets the item total only, as charge lines are posted to their own ledgers by
 * Update_BillSundry. A row whose ledger id is 0 is skipped; a row whose amount is 0 is cleared.
 */
public class POS_Ledger {

    InvVoucherMaster master;

    public POS_Ledger(InvVoucherMaster master) {
        this.master = master;
    }

    /**
     * ledgerVchType is the voucher group the rows are filed under; 0 means the voucher posts no
     * ledgers (stock journals, orders).
     */
    public void updateLedger(int ledgerVchType) {
        // An unsaved voucher (id 0) has no master id to file rows under, so nothing is posted
        // until it is saved.
        if (ledgerVchType == 0 || master.getId() == 0) {
            return;
        }
        // Any TAX_IO other than "O" or "I" returns here before a row is touched, so rows posted
        // earlier stay as they are.
        boolean outward = "O".equals(master.getTaxIO());
        if (!outward && !"I".equals(master.getTaxIO())) {
            return;
        }

        BigDecimal grandTotal = bd(master.getGrandTotal());
        // Whatever the other rows leave unbalanced. For example, grand total 100.00, total 99.60,
        // no extra charge and no adjustment give a round-off of 0.40.
        BigDecimal roundOff = grandTotal.subtract(bd(master.getTotalAmount()))
                .subtract(bd(master.getExtraCharge())).add(bd(master.getAdjustment()));

        // party: debit on outward
        post(ledgerVchType, master.getAcidParty(), master.getLedgerId(), grandTotal, outward, true);
        // The account takes the item total, not the total amount, so charges are not counted
        // twice.
        post(ledgerVchType, master.getAcidAccount(), master.getAcLedger(), bd(master.getSumItemTotal()), !outward, false);
        post(ledgerVchType, master.getAcidTax(), master.getTaxLedger(), bd(master.getTaxAmount()), !outward, false);
        post(ledgerVchType, master.getAcidExtCharge(), master.getExtraChargeLedger(), bd(master.getExtraCharge()), !outward, false);
        // The adjustment lowers what the party owes, so it sits on the party's side.
        post(ledgerVchType, master.getAcidAdjustment(), master.getAdjustmentLedger(), bd(master.getAdjustment()), outward, false);
        // rounding up adds to the side of the account, rounding down to the side of the party
        post(ledgerVchType, master.getAcidRoff(), master.getRoundOffLedger(), roundOff.abs(),
                roundOff.signum() > 0 ? !outward : outward, false);
    }

    /**
     * Clears every row the voucher has posted.
     */
    public void onInvoiceDelete() {
        long[] ids = {
            master.getAcidParty(), master.getAcidAccount(), master.getAcidTax(),
            master.getAcidExtCharge(), master.getAcidAdjustment(), master.getAcidRoff()
        };
        for (long id : ids) {
            // An id of 0 or less was never given out, so there is no row to clear.
            if (id > 0) {
                new AcUpdater().setId(id).save();
            }
        }
    }

    private void post(int vchGroup, long acId, long ledgerId, BigDecimal amount, boolean debit, boolean party) {
        if (ledgerId == 0 || acId == 0) {
            return;
        }
        // A zero amount clears the row, so a figure posted earlier under the same id does not stay
        // in the books.
        if (amount.signum() == 0) {
            new AcUpdater().setId(acId).save();
            return;
        }

        AcUpdater ac = new AcUpdater()
                .setId(acId)
                .setVoucher(vchGroup, master.getId(), master.getVchType(), master.getVchNo())
                .setLedger(ledgerId)
                .setDate(master.getLongDate(), true)
                .setParticulars(party ? master.getVchType() : master.getName())
                .setNote("AGAINST " + master.getVchType() + " / NO. " + master.getVchNo())
                .setDebit(debit ? amount.doubleValue() : 0)
                .setCredit(debit ? 0 : amount.doubleValue());

        // the party row is the bill the receipts are adjusted against
        if (party) {
            ac.setRef(AcRef.RefTypes.NEW_REF, master.getDueDate());
        }
        ac.save();
    }

    private BigDecimal bd(double value) {
        // valueOf goes through the double's decimal text, so 10.005 stays 10.005 and rounds
        // HALF_UP to 10.01.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

}
