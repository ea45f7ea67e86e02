package px.dordatix.ui.pos.entr.utils;

import java.util.ArrayList;

import px.dordatix.db.db.inv.stock.Stock_Updater_POS;
import px.dordatix.db.models.pos.InvVoucher;

public class POS_Stock {

    /**
     * This constructor leaves vchList null, so onAddAll and onDeleteAll need the list constructor.
     */
    public POS_Stock(InvVoucher voucher) {
        this.voucher = voucher;
    }

    public POS_Stock(ArrayList<InvVoucher> vchList) {
        this.vchList = vchList;
    }

    public synchronized void onAdd() {
        if (voucher.getInventoryIO().equals(INWARD)) {
            new Stock_Updater_POS(voucher).updateInward(voucher.getQntyShipped(), true);
        }
        if (voucher.getInventoryIO().equals(OUTWARD)) {
            new Stock_Updater_POS(voucher).updateOutward(voucher.getQntyShipped(), false);
        }
        if (voucher.getVchGroup() == 10) {
            new Stock_Updater_POS(voucher).updatePO(voucher.getQntyShipped(), true);
        }
        if (voucher.getVchGroup() == 9) {
            new Stock_Updater_POS(voucher).updateSO(voucher.getQntyShipped(), true);
        }
    }

    /**
     * voucher holds the new quantity and eVch the old one; only the absolute difference is
     * applied. Example: old 5, new 8 gives q = -3 and qnty 3. The flags then match onAdd for
     * inward, PO and SO, and for outward too. A decrease (q > 0) matches onDelete. Equal
     * quantities apply 0.
     */
    public synchronized void onUpdate(InvVoucher eVch) {
        double nStock = voucher.getQntyShipped();
        double nValue = voucher.getTotalAmount();
        double oStock = eVch.getQntyShipped();
        double oValue = eVch.getTotalAmount();

        double q = oStock - nStock;
        double qnty = q < 0 ? q * -1 : q;
        double d = oValue - nValue;
        double value = d < 0 ? d * -1 : d;

        if (voucher.getInventoryIO().equals(INWARD)) {
            new Stock_Updater_POS(voucher).updateInward(qnty, q < 0);
        }
        if (voucher.getInventoryIO().equals(OUTWARD)) {
            new Stock_Updater_POS(voucher).updateOutward(qnty, q > 0);
        }
        if (voucher.getVchGroup() == 10) {
            new Stock_Updater_POS(voucher).updatePO(qnty, q < 0);
        }
        if (voucher.getVchGroup() == 9) {
            new Stock_Updater_POS(voucher).updateSO(qnty, q < 0);
        }
    }

    public synchronized void onDelete() {
        if (voucher.getInventoryIO().equals(INWARD)) {
            new Stock_Updater_POS(voucher).updateInward(voucher.getQntyShipped(), false);
        }
        if (voucher.getInventoryIO().equals(OUTWARD)) {
            new Stock_Updater_POS(voucher).updateOutward(voucher.getQntyShipped(), true);
        }
        if (voucher.getVchGroup() == 10) {
            new Stock_Updater_POS(voucher).updatePO(voucher.getQntyShipped(), false);
        }
        if (voucher.getVchGroup() == 9) {
            new Stock_Updater_POS(voucher).updateSO(voucher.getQntyShipped(), false);
        }
    }

    /**
     * voucher is left pointing at the last element of the list afterwards.
     */
    public synchronized void onAddAll() {
        for (InvVoucher vch : vchList) {
            this.voucher = vch;
            onAdd();
        }
    }

    public synchronized void onDeleteAll() {
        for (InvVoucher vch : vchList) {
            this.voucher = vch;
            onDelete();
        }
    }

    ArrayList<InvVoucher> vchList;
    InvVoucher voucher;
    InvVoucher oldVoucher;

    private static final String INWARD = "I";
    private static final String OUTWARD = "O";
    private static final String ADJUSTMENT = "A";
    private static final String NOT_APPLICABLE = "N/A";

}
