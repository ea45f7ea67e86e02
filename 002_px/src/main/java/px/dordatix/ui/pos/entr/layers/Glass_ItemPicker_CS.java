/*
 * Searches the inventory for the text typed into a POS search field and, on ENTER, either passes
 * the first match on at once or keeps a glass layer of matches open for a choice. showItems runs
 * an InventoryListPOS query on a worker thread but blocks until it finishes, then stores the
 * result in iList and hands it to the table. setAction must run to wire the keys: it loads the
 * flags through setConfig, attaches ENTER handlers for the table and the field, and adds a
 * key-release handler for live search. A chosen item leaves through the OnItemPicked callback.
 */
package px.dordatix.ui.pos.entr.layers;

import java.awt.event.KeyListener;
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
import px.dordatix.db.db.xtra.prefs.Preference;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.pos.entr.parts.OnItemPicked;
import px.dordatix.ui.pos.entr.utils.POS_Components;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;

public class Glass_ItemPicker_CS extends Glass_ItemPkrs {

    public Glass_ItemPicker_CS(JTextField tf_search, JInternalFrame frame, POS_Components posC) {
        super(tf_search, frame, posC);
    }

    @Override
    public void showItems() {
        // Each call makes a new executor, and future.get() waits for the query, so callers see the
        // finished iList when this returns. If the thread is interrupted or the query fails, the
        // error is logged and iList and the table keep their previous contents.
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
            // The search text is upper-cased before the query; withCodeOnly uses serchByCodeOnly,
            // which stays false until setConfig reads the preference.
            return new InventoryListPOS()
                    .allowNegative(posC.isNegativeAllowed())
                    .godown(posC.getGodownId())
                    .withCodeOnly(serchByCodeOnly)
                    .search(getTf_search().getText().toUpperCase());
        }

    }

    public void setConfig() {
        allowNegative = posC.isNegativeAllowed();
        // Each flag is true only when the stored preference value equals "YES".
        serchByCodeOnly = Preference.getValue(2014).equals("YES");
        autoAddToCounter = Preference.getValue(2015).equals("YES");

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
                    // The search runs first for the current text, so the checks below use a fresh
                    // iList.
                    showItems();
                    if (!iList.isEmpty() && !(getTf_search().getText().isEmpty())) {

                        //If more than 1 item is listed
                        if (iList.size() > 1) {
                            showThisGlass();

                            // Example: three matches at 50.0, 50.0 and 55.0 keep the layer open
                            // for a pick from the table; three matches at 50.0 fall through, and
                            // the first one is taken.
                            if (!checkIfItemHasSamePrice()) {
                                return;
                            }
                        }

                        //Single item, or all listed items share the same price
                        System.out.println("Auto Add: " + autoAddToCounter);
                        viewInventory = getItemList().get(0);
                        if (autoAddToCounter) {
                            data.process(viewInventory);
                            hideThisGlass();

                        } else {
                            data.processUi(viewInventory);
                            hideThisGlass();
                        }

                    } else {
                        // Reached when the text is empty or there are no matches.
                        data.onBlankHit(0, getTf_search().getText());
                    }
                });

        KeyListener[] listners = getTf_search().getKeyListeners();

        for (KeyListener listner : listners) {
            getTf_search().removeKeyListener(listner);
        }

        new TFieldKeys(getTf_search()).onKeyRelease(() -> {
            if (getTf_search().getText().isEmpty()) {
                hideThisGlass();

            } else {
                if (posC.isEnableLiveSearch()) {
                    showItems();
                    showThisGlass();
                }

            }
        });

    }

    /**
     * Needs a non-empty iList, and prices are compared by exact double equality, so 10.0 and
     * 10.000001 count as different.
     */
    private boolean checkIfItemHasSamePrice() {
        double price = iList.get(0).getPriceWithoutTax();
        boolean isSame = true;
        for (int i = 1; i < iList.size(); i++) {
            if (iList.get(i).getPriceWithoutTax() != price) {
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

}
