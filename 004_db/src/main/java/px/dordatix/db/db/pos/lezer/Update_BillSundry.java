package px.dordatix.db.db.pos.lezer;

import java.util.ArrayList;

import px.accounts.v3.db.account.AcUpdater;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.db.models.pos.InvVoucherMaster;

/**
 * Keeps the ledger side of an invoice's charge lines (bill sundries) in step with its items. A
 * charge line is a line with an item ledger id; it is posted to that ledger in LEDGER_ACCOUNT as
 * one row whose id is the line's own id, so each change overwrites the same row. Credited on an
 * outward voucher (TAX_IO "O"), debited on an inward one ("I"), with the line's amount excluding
 * tax; vouchers with any other TAX_IO post nothing. Plain item lines are left alone.
 */
public class Update_BillSundry {

    InvVoucherMaster master;

    public Update_BillSundry(InvVoucherMaster master) {
        this.master = master;
    }

    public void onItemAdd(InvVoucher vch) {
        // A line with no item ledger id (0 or less) is a plain item, so nothing is posted for it.
        if (vch.getItemLedgerId() > 0) {
            post(vch);
        }
    }

    /**
     * A line deleted from the invoice arrives here with IS_ACTIVE "N"; its posting is zeroed.
     */
    public void onItemUpdate(InvVoucher vch) {
        if (vch.getItemLedgerId() <= 0) {
            return;
        }
        // Only "N" removes the posting; any other value, including null, posts the line again.
        if ("N".equals(vch.getIsActive())) {
            remove(vch);
        } else {
            post(vch);
        }
    }

    public void delete(ArrayList<InvVoucher> list) {
        for (InvVoucher vch : list) {
            if (vch.getItemLedgerId() > 0) {
                // Zeroes the posting of each charge line. The ledger rows stay, with zero amounts.
                remove(vch);
            }
        }
    }

    private void post(InvVoucher vch) {
        // A null TAX_IO fails both checks and posts nothing.
        boolean outward = "O".equals(master.getTaxIO());
        if (!outward && !"I".equals(master.getTaxIO())) {
            return;
        }

        // Only the amount before tax goes to the sundry ledger.
        double amount = vch.getTotalAmountExclTax();

        new AcUpdater()
                .setId(vch.getId())
                .setVoucher(master.getVchGroup(), master.getId(), master.getVchType(), master.getVchNo())
                .setLedger(vch.getItemLedgerId())
                .setDate(master.getLongDate(), true)
                .setParticulars(master.getLedgerName())
                .setNote(vch.getItemName() + " AGAINST " + master.getVchType() + " / NO. " + master.getVchNo())
                .setDebit(outward ? 0 : amount)
                .setCredit(outward ? amount : 0)
                .save();
    }

    /**
     * Saving with only the id set overwrites the row with zero amounts.
     */
    private void remove(InvVoucher vch) {
        new AcUpdater().setId(vch.getId()).save();
    }

}
