/*
 * Item picker whose query uses negative-stock and godown values that setConfig copies from the POS
 * components, rather than reading them at query time. showItems blocks on a worker-thread query
 * and stores the result in iList. setAction calls setConfig first and then wires ENTER on the
 * table and on the search field. The field's ENTER works on the iList from the last showItems
 * call, and a chosen item leaves through OnItemPicked.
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

public class Glass_ItemPicker_S extends Glass_ItemPkrs {

    public Glass_ItemPicker_S(JTextField tf_search, JInternalFrame frame, POS_Components pos) {
        super(tf_search, frame, pos);
    }

    @Override
    public void showItems() {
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
            // Uses the fields from the last setConfig call; before it runs they are true and
            // godown 1.
            return new InventoryListPOS()
                    .allowNegative(allowNegative)
                    .godown(godownId)
                    .search(getTf_search().getText().toUpperCase());
        }

    }

    public void setConfig() {
        allowNegative = posC.isNegativeAllowed();
        godownId = posC.getGodownId();

    }

    @Override
    public void setAction(OnItemPicked data) {

        setConfig();

        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            viewInventory = getItemList().get(getTable().getSelectedRow());
            data.processUi(viewInventory);
            hideThisGlass();
        });

        new TFieldKeys(getTf_search())
                .setENTER(() -> {
                    // Empty text or no listed items reports a blank hit with the typed text.
                    if (!(iList.isEmpty()) && !(getTf_search().getText().isEmpty())) {

                        //If more than 1 item is listed
                        if (iList.size() > 1) {

                            showThisGlass();
                            // With several matches the layer stays open unless every one has the
                            // same price with tax; in that case the first item is taken, for
                            // example two matches at 120.0 each.
                            if (!checkIfItemHasSamePrice()) {
                                return;
                            }
                        }

                        //Single item, or all listed items share the same price
                        System.out.println("Auto Add: " + autoAddToCounter);
                        viewInventory = getItemList().get(0);
                        // process receives the item when auto-add is on and processUi otherwise;
                        // both paths hide the layer.
                        if (autoAddToCounter) {
                            data.process(viewInventory);
                            hideThisGlass();

                        } else {
                            data.processUi(viewInventory);
                            hideThisGlass();
                        }

                    } else {
                        data.onBlankHit(0, getTf_search().getText());
                    }
                });

    }

    /**
     * Compares prices with tax by exact double equality; iList must hold at least one item, which
     * the caller ensures by checking size > 1.
     */
    private boolean checkIfItemHasSamePrice() {
        double price = iList.get(0).getPriceWithTax();
        boolean isSame = true;
        for (int i = 1; i < iList.size(); i++) {
            if (iList.get(i).getPriceWithTax() != price) {
                isSame = false;
                break;
            }
        }

        return isSame;
    }

    ArrayList<ViewInventory> iList = new ArrayList<>();
    boolean serchByCodeOnly = false;
    boolean autoAddToCounter = true;
    boolean allowNegative = true;
    long godownId = 1;

}
