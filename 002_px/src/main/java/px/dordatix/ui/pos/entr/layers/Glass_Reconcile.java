package px.dordatix.ui.pos.entr.layers;

import javax.swing.SwingWorker;

import px.dordatix.ui.pos.entr.parts.XtraWin;
import px.dordatix.ui.pos.entr.utils.POSObserver;
import px.dordatix.ui.pos.entr.utils.POS_Components;

/**
 * Ctrl+R: works out again, from all vouchers, the stock of every item on this voucher; then tells
 * the screen that its items' stock changed.
 */
public class Glass_Reconcile extends XtraWin {

    public Glass_Reconcile(POSObserver observer, POS_Components pos) {
        super("RECONCILE STOCK");
        this.observer = observer;
        this.pos = pos;

        addValue("Items on this voucher", String.valueOf(pos.getPosItems().getItemCount()));
        showMessage("Stock of these items will be recalculated");
        finish();
    }

    @Override
    protected void save() {
        // OK is disabled so the recalculation cannot be started a second time.
        getOkButton().setEnabled(false);
        showMessage("Please wait..");

        new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() {
                // Runs off the event thread so the wait message can be painted.
                pos.reconcileStock();
                return null;
            }

            @Override
            protected void done() {
                // done runs on the event thread, even if reconcileStock threw. The screen is told
                // first, then the window closes.
                observer.onItemIO();
                doDefaultCloseAction();
            }
        }.execute();
    }

    POSObserver observer;
    POS_Components pos;

}
