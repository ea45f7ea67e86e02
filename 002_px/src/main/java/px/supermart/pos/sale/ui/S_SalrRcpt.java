/*
 * Lists sales vouchers for a period, with a sale entry and a receipt entry reachable from each
 * row. loadData chooses the query from the current user's getContSlNo: zero loads every sale in
 * the period by date, and any other value loads only the sales made by that creator. The results
 * go into sList, and the table and totals are rebuilt on the event thread. onTblEntr opens the
 * sale entry and onTblCtrlEntr opens a receipt entry for the given master id.
 */
package px.supermart.pos.sale.ui;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.dordatix.db.db.pos.sale.SalesList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.ui.Entr_Receipt;
import px.supermart.pos.entr.ui.Entr_Sale2;
import px.xrpts.pos.cmn.Rcpt_FromSale;

import uiAction.win.WindowOpener;

public class S_SalrRcpt extends Rcpt_FromSale {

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

                long userId = getUser().getContSlNo();

                // Example: a getContSlNo of 0 calls byDate(period[0], period[1]), while 7 calls
                // byCreator(7, period) with the whole period array.
                if (userId == 0) {
                    sList = new SalesList().byDate(period[0], period[1]).get();

                } else {

                    sList = new SalesList().byCreator(userId, period).get();

                }

                return null;
            }

            @Override
            protected void done() {
                setItems(sList);
                setTableItems();
                setTotal();
                // The contact name is added to the title only in the creator case, which is the
                // same test as the query above. getUser is read again here, on the event thread.
                if (getUser().getContSlNo() > 0) {
                    setTitlE("RECEIPT AGAINST SALES | " + getUser().getContactName());
                }
                delay = 0;
            }
        };

        ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
        worker.schedule(sWorker, delay, TimeUnit.MILLISECONDS);
        worker.shutdown();

    }

    @Override
    public void search() {
    }

    @Override
    public void viewSummary() {
        new WindowOpener(this).OpenDown(new S_SalrRcptSummary());
    }

    @Override
    public void onTblCtrlEntr(long masterId) {
        new WindowOpener(this).OpenDown(new Entr_Receipt(masterId));
    }

    @Override
    public void onTblEntr(long masterId) {
        new WindowOpener(this).OpenDown(new Entr_Sale2(masterId));
    }

    @Override
    public void printReport() {
        this.print("RECEIPT AGAINST SALE", "pos_rcpt_sale", "pos_rcpt_sale.jasper");
    }

    ArrayList<InvVoucherMaster> sList = new ArrayList<>();
    long delay = 800;

}
