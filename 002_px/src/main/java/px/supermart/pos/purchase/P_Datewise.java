/*
 * Lists purchase vouchers for a date period in the inherited DatewiseP view. loadData fetches the
 * vouchers for that period through PurchaseList on a scheduled background thread. search fetches
 * matches for a text on a SwingWorker. Both store the result in the shared list field, then call
 * setItems, setTableItems and setTotal in that order on the event thread. The ENTER and DELETE
 * table keys open an edit window or a delete window for the id returned by getId().
 */
package px.supermart.pos.purchase;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.dordatix.db.db.pos.purchase.PurchaseList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.ui.Delete;
import px.supermart.pos.entr.ui.RStudio_Entr_P;
import px.xrpts.pos.cmn.DatewiseP;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class P_Datewise extends DatewiseP {

    @Override
    public void setHeadLine() {
        this.setTitlE("PURCHASE | BY DATE");
    }

    @Override
    public void loadData() {

        SwingWorker sw2 = new SwingWorker() {
            @Override
            protected Object doInBackground() throws Exception {

                // Elements 0 and 1 give the bounds passed to byDate.
                long[] period = getPeriod();

                list = new PurchaseList().byDate(period[0], period[1]).get();

                return null;
            }

            @Override
            protected void done() {
                setItems(list);
                setTableItems();
                setTotal();
                delay = 0;
            }
        };

        // A new single-thread executor is made on each call. Calling shutdown right after schedule
        // does not cancel the delayed task, because scheduled executors run pending delayed tasks
        // by default. The task runs and then the thread ends.
        ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
        // The first load waits delay ms (800 at start); done() drops it to 0, so later reloads run
        // at once.
        worker.schedule(sw2, delay, TimeUnit.MILLISECONDS);
        worker.shutdown();
    }

    @Override
    public void search(String sea) {
        SwingWorker sw2 = new SwingWorker() {
            @Override
            protected Object doInBackground() throws Exception {
                list = new PurchaseList().search(sea).get();

                return null;
            }

            @Override
            protected void done() {
                setItems(list);
                setTableItems();
                setTotal();
            }
        };

        sw2.execute();
    }

    @Override
    public void printReport() {
        this.print("PURCHASE REPORT", "pos_datewise", "pos_datewise.jasper");
    }

    @Override
    public void setTblActions() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            new WindowOpener(this).OpenDown(new RStudio_Entr_P(getId()));
        });

        tKey.onDELETE(() -> {
            new WindowOpener(this).OpenDown(new Delete(getId()));
        });
    }

    long delay = 800;
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
}
