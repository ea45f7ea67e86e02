/*
 * A variant of the sales-for-receipt list that loads only the sales made by one fixed user id and
 * never checks the current user. loadData runs the query on a scheduled single thread after delay
 * ms. It then fills the table and totals on the event thread and sets delay to 0, so later reloads
 * start at once. search, viewSummary and both row handlers are empty, so this view only lists and
 * prints.
 */
package px.supermart.pos.sale.ui;

import com.dordatix.desktop.conf.Application;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.dordatix.db.db.pos.sale.SalesList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.Rcpt_FromSale;

public class S_SalrRcpt_ByCreator extends Rcpt_FromSale {

    @Override
    public void setHeadLine() {
        this.setTitlE("RECEIPT AGAINST SALES");
    }

    @Override
    public void loadData() {

        SwingWorker sWorker = new SwingWorker() {
            @Override
            protected Object doInBackground() throws Exception {

                long[] period = getPeriod();
                // The creator is always Application.DORDATIX_USER_ID, unlike S_SalrRcpt, which has no
                // "all users" case.
                sList = new SalesList().byCreator(Application.DORDATIX_USER_ID, period).get();

                return null;
            }

            @Override
            protected void done() {
                setItems(sList);
                setTableItems();
                setTotal();
                delay = 0;
            }
        };

        // shutdown does not cancel the pending delayed task: the task runs, then the thread exits.
        ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
        worker.schedule(sWorker, delay, TimeUnit.MILLISECONDS);
        worker.shutdown();

    }

    @Override
    public void search() {
    }

    @Override
    public void viewSummary() {
    }

    @Override
    public void onTblCtrlEntr(long masterId) {
    }

    @Override
    public void onTblEntr(long masterId) {
    }

    @Override
    public void printReport() {
        this.print("RECEIPT AGAINST SALE", "pos_rcpt_sale", "pos_rcpt_sale.jasper");
    }

    ArrayList<InvVoucherMaster> sList = new ArrayList<>();
    long delay = 800;

}
