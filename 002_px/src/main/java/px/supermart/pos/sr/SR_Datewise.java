/*
 * Lists sale return vouchers for a date period in the inherited DatewiseS view, with the same flow
 * as the purchase datewise list. loadData queries SalesRList on a scheduled thread, and search
 * runs a text query on a SwingWorker. Both store into list before the event thread calls setItems,
 * setTableItems and setTotal. ENTER opens the selected return in SaleR, and DELETE opens Delete
 * for it.
 */
package px.supermart.pos.sr;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.dordatix.db.db.pos.saleR.SalesRList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.ui.Delete;
import px.dordatix.ui.pos.entr.ui.SaleR;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class SR_Datewise extends DatewiseS {

    @Override
    public void setHeadLine() {
        this.setTitlE("SALE RETURN DATEWISE");
    }

    @Override
    public void loadData() {

        SwingWorker sw2 = new SwingWorker() {
            @Override
            protected Object doInBackground() throws Exception {

                long[] period = getPeriod();
                list = new SalesRList().byDate(period[0], period[1]).get();

                return null;
            }

            @Override
            protected void done() {
                setItems(list);
                setTableItems();
                // Unlike the purchase list, delay is never reset, so every reload waits 800 ms.
                setTotal();
            }
        };

        // The worker is scheduled on a new single-thread executor instead of being executed, so
        // doInBackground runs on that thread. shutdown still lets this one delayed task finish.
        ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
        worker.schedule(sw2, delay, TimeUnit.MILLISECONDS);
        worker.shutdown();
    }

    @Override
    public void search(String sea) {
        SwingWorker sw2 = new SwingWorker() {
            @Override
            protected Object doInBackground() throws Exception {
                list = new SalesRList().search(sea).get();
                return null;
            }

            @Override
            protected void done() {
                setItems(list);
                setTableItems();
                setTotal();
            }
        };

        // search starts at once on SwingWorker's own pool, with no delay.
        sw2.execute();
    }

    @Override
    public void printReport() {
        // Uses the same report files as the purchase list; only the title differs.
        this.print("SALE RETURN REPORT", "pos_datewise", "pos_datewise.jasper");
    }

    @Override
    public void setTblActions() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            new WindowOpener(this).OpenDown(new SaleR(getId()));
        });

        tKey.onDELETE(() -> {
            new WindowOpener(this).OpenDown(new Delete(getId()));
        });
    }

    long delay = 800;
    ArrayList<InvVoucherMaster> list = new ArrayList<>();


}
