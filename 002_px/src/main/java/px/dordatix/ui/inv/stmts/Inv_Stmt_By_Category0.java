/*
 * Lets the user pick a category before opening its statement. loadData searches categories on a
 * SwingWorker and passes the matches to setList. The table key bindings then open
 * Inv_Stmt_By_Category for an id taken from the base selector.
 */
package px.dordatix.ui.inv.stmts;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;

import px.dordatix.db.db.inv.category.CategoryLoader;
import px.dordatix.db.models.inv.InvCategory;
import px.dordatix.ui.extr.master.GroupCategorySelector;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Inv_Stmt_By_Category0 extends GroupCategorySelector {

    @Override
    public void setHeadLine() {
        setTitlE("SELECT CATEGORY");
    }

    /**
     * Replaced by each search on the worker thread and read by done() on the event dispatch
     * thread.
     */
    ArrayList<InvCategory> master = new ArrayList<>();

    @Override
    public void loadData(String search) {
        SwingWorker worker = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                master = new CategoryLoader().searchCategory(search).getList();
                return null;
            }

            @Override
            protected void done() {
                setList(master);
            }
        };
        worker.execute();
    }

    @Override
    public void tableActions(JTable table, JTextField TF_Search) {
        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onBACKSPACE(() -> TF_Search.grabFocus());
        // Backspace returns focus to the search field. Enter opens the category statement below
        // this window, using the id returned by the base selector's getId().
        tKey.onENTER(() -> new WindowOpener(this).OpenDown(new Inv_Stmt_By_Category(getId())));
    }

}
