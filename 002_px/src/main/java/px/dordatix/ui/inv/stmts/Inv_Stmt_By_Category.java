/*
 * Shows an inventory statement restricted to one category. The category id is passed to the
 * Stmt_AllItems constructor and read back through getFilterId(). Each load runs a query on a
 * SwingWorker and publishes the result from done() on the event dispatch thread. The results are
 * the category record for the heading, the stock list of that category, and category summaries for
 * the span before the period (openings) and for the period itself (closings). The loaded category
 * also supplies the printed report title.
 */
package px.dordatix.ui.inv.stmts;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import px.dordatix.db.db.inv.category.CategoryLoader;
import px.dordatix.db.db.inv.stock.ItemStmtSummary;
import px.dordatix.db.db.inv.stock.Stock_ListLoader;
import px.dordatix.db.models.inv.InvCategory;
import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.pos.InvVoucher;
import px.xrpts.inv.stmts.Stmt_AllItems;

public class Inv_Stmt_By_Category extends Stmt_AllItems {

    /**
     * Starts as an empty InvCategory and is replaced by loadDetails; the heading and printReport
     * read its name.
     */
    InvCategory master = new InvCategory();

    public Inv_Stmt_By_Category(long catId) {
        super(catId);
    }

    @Override
    public void setHeadLine() {
        setTitlE("INVENTORY STATEMENT BY CATEGORY");
    }

    @Override
    public void loadDetails() {
        SwingWorker worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // done() here does not call get(), so after a failed lookup master keeps its
                // current value and the heading is set from that value's name.
                long catId = getFilterId();
                master = new CategoryLoader().getById(catId).get();
                return null;
            }

            @Override
            protected void done() {
                setTitlE("INVENTORY STATEMENT BY CATEGORY", master.getCategoryName());
            }
        };
        worker.execute();
    }

    /**
     * Written by the worker thread; done() passes it to setItems without calling get() first.
     */
    ArrayList<InvStock> stockList = new ArrayList<>();

    @Override
    public void loadAllItems() {
        SwingWorker worker = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                long catId = getFilterId();
                stockList = new Stock_ListLoader().loadItemByCategory(catId);
                return null;
            }

            @Override
            protected void done() {
                setItems(stockList);
            }
        };
        worker.execute();
    }

    ArrayList<InvVoucher> vchListI0 = new ArrayList<>();
    ArrayList<InvVoucher> vchListO0 = new ArrayList<>();

    @Override
    public void loadOpenings() {
        SwingWorker worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long catId = getFilterId();
                // Example: a period of {1000, 2000} gives an opening range of {0, 999}, ending one
                // below the period start.
                long period[] = getPeriod();
                // opening balance covers everything before the period start
                long duration[] = {0, period[0] - 1};
                // The "I" list and the "O" list go to setOpenings in the same argument positions
                // the all-items statement uses for its inward and outward summaries.
                vchListI0 = new ItemStmtSummary().getSummaryByCategory(catId, "I", duration);
                vchListO0 = new ItemStmtSummary().getSummaryByCategory(catId, "O", duration);
                return null;
            }

            @Override
            protected void done() {
                // A failure is reported with printStackTrace rather than a printed message; in
                // either case setOpenings is skipped.
                try {
                    get();
                    setOpenings(vchListI0, vchListO0);
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
            }
        };
        worker.execute();
    }

    ArrayList<InvVoucher> vchListI = new ArrayList<>();
    ArrayList<InvVoucher> vchListO = new ArrayList<>();

    @Override
    public void loadClosing() {
        SwingWorker worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long catId = getFilterId();
                // Closing summaries use the period array unchanged, with the same "I" and "O"
                // split as the openings.
                long period[] = getPeriod();

                vchListI = new ItemStmtSummary().getSummaryByCategory(catId, "I", period);
                vchListO = new ItemStmtSummary().getSummaryByCategory(catId, "O", period);
                return null;
            }

            @Override
            protected void done() {
                try {
                    get();
                    setClosing(vchListI, vchListO);
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }

            }
        };
        worker.execute();
    }

    @Override
    public void printReport() {
        // The title appends the name of whichever category master holds at the moment printing is
        // requested.
        print("STATEMENT :: " + master.getCategoryName(), "inv_statement", "inv_statement.jasper");
    }

    @Override
    public void setOnEnter() {
    }

}
