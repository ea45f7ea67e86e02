/*
 * Item picker that queries the inventory by search text, godown and the negative-stock setting,
 * without the code-only filter or the preferences that the other pickers read. showItems blocks on
 * a worker-thread query and stores the result in iList and the table. In setAction, ENTER on the
 * table hands the selected row to processUi and hides the layer, while ENTER in the field acts on
 * the current item list without searching again.
 */
package px.dordatix.ui.pos.entr.layers;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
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

public class Glass_ItemPicker_P extends Glass_ItemPkrs {

    public Glass_ItemPicker_P(JTextField tf_search, JInternalFrame frame, POS_Components pos) {
        super(tf_search, frame, pos);
    }

    @Override
    public void showItems() {
        // The query runs on a new single-thread executor, but future.get() blocks the caller until
        // it is done; failures are logged and the old list is kept.
        ExecutorService executor = Executors.newSingleThreadExecutor();

        try {
            Future<ArrayList<ViewInventory>> future = executor.submit(new Task());
            iList = future.get();
            setList(iList);
            setTableItem();
        } catch (InterruptedException | ExecutionException ex) {
            Logger.getLogger(Glass_ItemPicker_CS.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    class Task implements Callable<ArrayList<ViewInventory>> {

        @Override
        public ArrayList<ViewInventory> call() throws Exception {
            return new InventoryListPOS()
                    .allowNegative(posC.isNegativeAllowed())
                    .godown(posC.getGodownId())                   
                    .search(getTf_search().getText().toUpperCase());
        }

    }

    public void setConfig() {
       
    }

    @Override
    public void setAction(OnItemPicked data) {

        setConfig();

        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            ViewInventory inv = getItemList().get(getTable().getSelectedRow());
            data.processUi(inv);
            hideThisGlass();
        });

        new TFieldKeys(getTf_search())
                .setENTER(() -> {
                    // With empty text or no listed items nothing happens; more than one item opens
                    // the layer for a choice; exactly one goes to processUi and the layer is left
                    // as it is.
                    if (!(getItemList().isEmpty()) && !(getTf_search().getText().isEmpty())) {

                        //If more than 1 item is listed
                        if (getItemList().size() > 1) {
                            showThisGlass();
                            return;
                        }

                        //Exactly one item found
                        ViewInventory inv = getItemList().get(0);
                        data.processUi(inv);

                    }
                });

    }

    ArrayList<ViewInventory> iList = new ArrayList<>();

}
