/*
 * Builds an inventory statement for all items on top of the Stmt_AllItems screen. Each load method
 * runs a database query on a SwingWorker background thread and hands the result to a base-class
 * setter from done(), which Swing runs on the event dispatch thread. Openings query inward and
 * outward summaries for the span before the selected period, and closings query the same summaries
 * for the period itself. The three load methods start separate workers, so their setters may be
 * called in any order. The heading, details and enter hooks are left empty.
 */
package px.dordatix.ui.inv.stmts;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import px.dordatix.db.db.inv.stock.ItemStmtSummary;
import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.pos.InvVoucher;
import px.xrpts.inv.stmts.Stmt_AllItems;

public class Inv_Stmt_All_Items extends Stmt_AllItems {

    @Override
    public void setHeadLine() {
    }

    @Override
    public void loadDetails() {
    }

    @Override
    public void loadAllItems() {
        // The worker returns the list directly, so done() reads it through get(). A failed query
        // is rethrown there as ExecutionException, which is printed, and setItems is then never
        // called.
        SwingWorker worker = new SwingWorker<ArrayList<InvStock>, ArrayList<InvStock>>() {

            @Override
            protected ArrayList<InvStock> doInBackground() throws Exception {
                return new ItemStmtSummary().loadItemSummary();
            }

            @Override
            protected void done() {
                try {
                    setItems(get());
                } catch (InterruptedException | ExecutionException ex) {
                    System.out.println("Error : " + ex.toString());
                }
            }
        };
        worker.execute();
    }

    /**
     * Opening lists, inward and outward. They are written on the worker thread and read in done()
     * only after get() has returned.
     */
    ArrayList<InvVoucher> vchListI0 = new ArrayList<>();
    ArrayList<InvVoucher> vchListO0 = new ArrayList<>();

    @Override
    public void loadOpenings() {
        SwingWorker worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // Example: a period of {1000, 2000} yields an opening range of {0, 999}, which
                // ends one below the period start.
                long period[] = getPeriod();
                // opening balance covers everything before the period start
                long duration[] = {0, period[0] - 1};
                vchListI0 = new ItemStmtSummary().getInwardSummary(duration);
                vchListO0 = new ItemStmtSummary().getOutwardSummary(duration);
                return null;
            }

            @Override
            protected void done() {
                // get() is called only to surface a failure from doInBackground; on failure
                // setOpenings is skipped.
                try {
                    get();
                    setOpenings(vchListI0, vchListO0);
                } catch (InterruptedException | ExecutionException ex) {
                    System.out.println("Error : " + ex.toString());
                }
            }
        };
        worker.execute();
    }

    /**
     * Closing lists are queried with the period array unchanged, unlike the shifted range used for
     * the openings.
     */
    ArrayList<InvVoucher> vchListI = new ArrayList<>();
    ArrayList<InvVoucher> vchListO = new ArrayList<>();

    @Override
    public void loadClosing() {
        SwingWorker worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long period[] = getPeriod();
                vchListI = new ItemStmtSummary().getInwardSummary(period);
                vchListO = new ItemStmtSummary().getOutwardSummary(period);
                return null;
            }

            @Override
            protected void done() {
                try {
                    get();
                    setClosing(vchListI, vchListO);
                } catch (InterruptedException | ExecutionException ex) {
                    System.out.println("Error : " + ex.toString());
                }
            }
        };
        worker.execute();
    }

    @Override
    public void printReport() {
        // The title, then two report names passed to the base print method; the category and group
        // statements pass the same pair.
        print("STATEMENT OF ITEMS", "inv_statement", "inv_statement.jasper");
    }

    @Override
    public void setOnEnter() {
    }

}
