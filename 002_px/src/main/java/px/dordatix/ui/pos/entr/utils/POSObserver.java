package px.dordatix.ui.pos.entr.utils;

import px.dordatix.db.models.pos.InvVoucher;

/**
 * Implemented by the entry window. POS_Components reports through it after each stored change,
 * so the window can redraw its labels, show the party balance and start the next voucher.
 */
public interface POSObserver {

    /**
     * A line was added, changed or removed.
     */
    public void onItemIO();

    /**
     * The master changed; the window fills its labels from posUI (setGrandTotal and the like).
     */
    public void updateUI(POS_UI posUI);

    /**
     * May be called from a background thread.
     */
    public void onLedgerBalanceChange(double balance, double creditLimit);

    /**
     * Called with one voucher line.
     */
    public void showAdditional(InvVoucher voucher);

    /**
     * Called when the window should start the next voucher.
     */
    public void resetVoucher();

}
