/*
 * Item picker glass layer that searches master items using the upper-cased search text. Its Enter
 * keys hand the chosen item to an OnItemPicked callback. showItems runs the search on a worker
 * thread but waits for the result, then loads it into the table. setAction binds the keys. In the
 * search field, Enter passes a single match straight on or shows the layer when several match. In
 * the table, Enter passes the selected row's item and hides the layer.
 */
package px.dordatix.ui.pos.entr.layers;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import px.dordatix.db.db.inv.master.InventoryListPOS;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.pos.entr.parts.OnItemPicked;
import px.dordatix.ui.pos.entr.utils.POS_Components;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;

public class FSNItemPicker_P extends Glass_FSNItemPkrs {

    public FSNItemPicker_P(JTextField tf_search, JInternalFrame frame, POS_Components pos) {
        super(tf_search, frame, pos);
    }

    @Override
    public void showItems() {

        try {

            // future.get blocks the caller until the search finishes, so the table is filled only
            // with the complete result.
            Future<ArrayList<ViewInventory>> future = Executors.newSingleThreadExecutor().submit(new Task());
            iList = future.get();

            setList(iList);
            setTableItem();

        } catch (InterruptedException | ExecutionException ex) {
            // On failure, only a message is printed, and the list and table keep their earlier
            // content.
            System.out.println("Error: " + ex.toString());
        }

    }

    class Task implements Callable<ArrayList<ViewInventory>> {

        @Override
        public ArrayList<ViewInventory> call() throws Exception {
            // The search field is read when the task runs, so the query uses whatever text is
            // there at that moment.
            return new InventoryListPOS()
                    .searchMasterOnly(getTf_search().getText().toUpperCase());
        }
    }

    public void setConfig() {

    }

    public void setAction(OnItemPicked data) {

        setConfig();

        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {

            // The selected row index is used directly as the list index, so table row order must
            // match list order.
            ViewInventory inv = getItemList().get(getTable().getSelectedRow());
            data.processUi(inv);
            hideThisGlass();

        });

        new TFieldKeys(getTf_search()).setENTER(() -> {
            // Enter does nothing with no matches or an empty field. With one match it goes to
            // processUi without showing the layer; with, say, three matches the layer opens so one
            // can be chosen.
            if (!getItemList().isEmpty() && !getTf_search().getText().isEmpty()) {
                if (getItemList().size() > 1) {
                    showThisGlass();
                } else {
                    ViewInventory inv = getItemList().get(0);
                    data.processUi(inv);
                }
            }

        });

    }

    /**
     * Holds the latest search result; it starts empty, so size checks before any search see zero.
     */
    ArrayList<ViewInventory> iList = new ArrayList<>();

}
