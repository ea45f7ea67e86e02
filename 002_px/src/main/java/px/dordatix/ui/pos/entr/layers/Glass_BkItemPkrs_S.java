/*
 * Item picker glass layer whose search uses BS09Search, with negative stock allowed only when posC
 * permits and withCodeOnly off. showItems waits on a worker thread for the results, fills the
 * table, and prints the load time and item count. setAction binds the Enter keys. From the table,
 * the selected item goes to processUi and the layer hides. From the search field, several matches
 * show the layer and a single match goes to process.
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

public class Glass_BkItemPkrs_S extends Glass_BkItemPkrs {

    public Glass_BkItemPkrs_S(JTextField tf_search, JInternalFrame frame, POS_Components posC) {
        super(tf_search, frame, posC);
    }

    @Override
    public void showItems() {

        try {

            // Start time for the timing message printed after the table is filled.
            long startM = System.currentTimeMillis();

            Future<ArrayList<ViewInventory>> future = Executors.newSingleThreadExecutor().submit(new Task());
            ArrayList<ViewInventory> list = future.get();
            // Calling get a second time on the same completed future returns the same result
            // without running the search again.
            iList = future.get();

            setList(iList);
            setTableItem();
            // For example, 80 ms for 12 items prints "80 millis taken to load 12 items".
            System.out.println(System.currentTimeMillis() - startM + " millis taken to load " + iList.size() + " items");

        } catch (InterruptedException | ExecutionException ex) {
            // Failures are logged at SEVERE; the previous list and table content remain.
            Logger.getLogger(Glass_ItemPicker_CS.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    class Task implements Callable<ArrayList<ViewInventory>> {

        @Override
        public ArrayList<ViewInventory> call() throws Exception {
            // posC.isNegativeAllowed is read on every search, so a changed setting takes effect at
            // the next search.
            return new InventoryListPOS()
                                                .allowNegative(posC.isNegativeAllowed())
                                                .withCodeOnly(false)
                                                .BS09Search(getTf_search().getText().toUpperCase());
                                                
        }
    }

    public void setConfig() {

    }

    public void setAction(OnItemPicked data) {

        setConfig();

        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {

            // The selected row index doubles as the list index, so rows must stay in list order.
            ViewInventory inv = getItemList().get(getTable().getSelectedRow());
            data.processUi(inv);
            hideThisGlass();

        });

        new TFieldKeys(getTf_search()).setENTER(() -> {
            // Enter is ignored when no items matched or the field is empty.
            if (!getItemList().isEmpty() && !getTf_search().getText().isEmpty()) {
                if (getItemList().size() > 1) {
                    showThisGlass();
                } else {
                    ViewInventory inv = getItemList().get(0);
                    // A lone match goes to process, whereas choosing from the table uses
                    // processUi.
                    data.process(inv);
                }
            }

        });

    }
    /**
     * Latest search result, empty until the first search.
     */
    ArrayList<ViewInventory> iList = new ArrayList<>();
}
