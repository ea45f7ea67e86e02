/*
 * Item picker glass layer that searches master items with searchMasterOnly on the upper-cased
 * search text. showItems runs the query on a worker thread but waits for it, then loads the result
 * into the table. setAction binds the Enter keys. Enter in the table sends the selected item to
 * processUi and hides the layer. Enter in the search field shows the layer for several matches or
 * sends a single match to processUi.
 */
package px.dordatix.ui.pos.entr.layers;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import px.dordatix.db.db.inv.master.InventoryListPOS;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.pos.entr.parts.OnItemPicked;
import px.dordatix.ui.pos.entr.utils.POS_Components;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;

public class Glass_FSNItemPicker_P extends Glass_FSNItemPkrs {

    public Glass_FSNItemPicker_P(JTextField tf_search, JInternalFrame frame, POS_Components pos) {
        super(tf_search, frame, pos);
    }

    @Override
    public void showItems() {

        try {

            // get blocks until the query finishes, so the table always receives a complete result.
            Future<ArrayList<ViewInventory>> future = Executors.newSingleThreadExecutor().submit(new Task());
            ArrayList<ViewInventory> list = future.get();
            // Calling get again on the finished future returns the same list without re-running
            // the query.
            iList = future.get();

            setList(iList);
            setTableItem();

        } catch (InterruptedException | ExecutionException ex) {
            // Failures are logged at SEVERE; list and table keep their previous content.
            Logger.getLogger(Glass_ItemPicker_CS.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    class Task implements Callable<ArrayList<ViewInventory>> {

        @Override
        public ArrayList<ViewInventory> call() throws Exception {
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

            // The selected row index is used as the list index, so table rows must follow list
            // order.
            ViewInventory inv = getItemList().get(getTable().getSelectedRow());
            data.processUi(inv);
            hideThisGlass();

        });

        new TFieldKeys(getTf_search()).setENTER(() -> {
            // Enter is ignored on an empty result or empty field. For example, one match goes
            // straight to processUi, while four matches open the layer.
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
     * Latest search result, starting empty so size checks before any search see zero.
     */
    ArrayList<ViewInventory> iList = new ArrayList<>();

}
