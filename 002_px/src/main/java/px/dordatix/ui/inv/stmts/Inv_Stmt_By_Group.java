/*
 * Shows an inventory statement restricted to one group, whose id travels through the Stmt_AllItems
 * constructor and comes back from getFilterId(). Each load runs on a SwingWorker and publishes
 * from done() on the event dispatch thread. The loads produce the group record for the heading,
 * the items filtered by group, and group summaries for the span before the period (openings) and
 * for the period itself (closings). The loaded record also supplies the printed report title.
 */
package px.dordatix.ui.inv.stmts;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import px.dordatix.db.db.inv.category.CategoryLoader;
import px.dordatix.db.db.inv.stock.ItemStmtSummary;
import px.dordatix.db.models.inv.InvCategory;
import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.pos.InvVoucher;
import px.xrpts.inv.stmts.Stmt_AllItems;

public class Inv_Stmt_By_Group extends Stmt_AllItems {

    /**
     * Holds the group record, fetched through CategoryLoader.getById, the same lookup the category
     * statement uses, so a group is held as an InvCategory.
     */
    InvCategory master = new InvCategory();

    public Inv_Stmt_By_Group(long grpId) {
        super(grpId);
    }

    @Override
    public void setHeadLine() {
        setTitlE("INVENTORY STATEMENT BY GROUP");
    }

    @Override
    public void loadDetails() {
        SwingWorker worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // As in the category statement, done() does not call get(), so after a failed
                // lookup the heading uses the name of the current master.
                long grpId = getFilterId();
                master = new CategoryLoader().getById(grpId).get();
                return null;
            }

            @Override
            protected void done() {
                setTitlE("INVENTORY STATEMENT BY GROUP", master.getCategoryName());
            }
        };
        worker.execute();
    }

    ArrayList<InvStock> stockList = new ArrayList<>();

    @Override
    public void loadAllItems() {
        SwingWorker worker = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                long grpId = getFilterId();
                // Items come from ItemStmtSummary filtered by group, whereas the category
                // statement loads them through Stock_ListLoader.
                stockList = new ItemStmtSummary().loadItemSummary_FilterGroup(grpId);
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
                long grpId = getFilterId();
                // Example: a period of {500, 900} gives an opening range of {0, 499}.
                long period[] = getPeriod();
                // opening balance covers everything before the period start
                long duration[] = {0, period[0] - 1};
                // The "I" and "O" lists fill the same setOpenings argument slots as the inward and
                // outward summaries in the all-items statement.
                vchListI0 = new ItemStmtSummary().getSummaryByGroup(grpId, "I", duration);
                vchListO0 = new ItemStmtSummary().getSummaryByGroup(grpId, "O", duration);
                return null;
            }

            @Override
            protected void done() {
                // get() rethrows any failure from doInBackground, so setOpenings runs only after
                // both summary queries have completed.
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
                // Closings use the full period array, not the shifted opening range.
                long period[] = getPeriod();
                long grpId = getFilterId();
                vchListI = new ItemStmtSummary().getSummaryByGroup(grpId, "I", period);
                vchListO = new ItemStmtSummary().getSummaryByGroup(grpId, "O", period);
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
        // The printed title uses the group name held in master at the time of printing.
        print("STATEMENT :: " + master.getCategoryName(), "inv_statement", "inv_statement.jasper");
    }

    @Override
    public void setOnEnter() {
    }
    

}
