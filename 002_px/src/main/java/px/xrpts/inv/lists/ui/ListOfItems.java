package px.xrpts.inv.lists.ui;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.function.Supplier;

import javax.swing.SwingWorker;

import px.dordatix.db.db.inv.master.InventoryList_B;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.inv.entr.Inventory_AddOnline;
import px.dordatix.ui.inv.entr.Inventory_Updater;
import px.xrpts.inv.filter.Filters;
import px.xrpts.inv.lists.ListOfGlobalItems;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

/**
 * The item list, loaded through InventoryList_B. Enter opens the item editor, ADD NEW ITEM the
 * item add form, Delete deletes the item; a brand picked in BrandFilter shows that brand's items.
 */
public class ListOfItems extends ListOfGlobalItems implements Filters.BrandFiltr {

    @Override
    public void setHeadLine() {
        setTitlE("LIST OF ITEMS");
    }

    @Override
    public void setColumns() {
        setTColumns("inv-list-all-batch", getTColumns());
    }

    @Override
    public void loadAll() {
        // Each supplier runs inside the worker, so the InventoryList_B query stays off the event
        // thread.
        load(() -> new InventoryList_B().getAll());
    }

    @Override
    public void loadLatest() {
        load(() -> new InventoryList_B().latest());
    }

    @Override
    public void loadByCategory(long idCat) {
        load(() -> new InventoryList_B().getByCategory(idCat));
    }

    @Override
    public void loadByGroup(long idGrp) {
        load(() -> new InventoryList_B().getByGroup(idGrp));
    }

    @Override
    public void loadSearch(String strSearch) {
        load(() -> new InventoryList_B().search(strSearch));
    }

    @Override
    public void onBrandFilter(long brandId) {
        load(() -> new InventoryList_B().getByBrand(brandId));
    }

    @Override
    public void setTableAction() {
        // The Delete key on the table calls deleteItem.
        new TableKeysAction(getTable()).onDELETE(() -> deleteItem());
    }

    /**
     * ADD NEW ITEM passes an empty item (id 0), which opens the item add form with it; a listed
     * item opens in the item editor.
     */
    @Override
    public void addItem(ViewInventory entItem) {
        if (entItem.getItemId() == 0) {
            new WindowOpener(this).OpenDown(new Inventory_AddOnline(entItem));
        } else {
            new WindowOpener(this).OpenDown(new Inventory_Updater(entItem.getItemId()));
        }
    }

    /**
     * Nothing stops two loads from overlapping. Whichever worker finishes last fills the list and
     * the table.
     */
    private void load(Supplier<ArrayList<ViewInventory>> loader) {
        SwingWorker<ArrayList<ViewInventory>, Void> worker = new SwingWorker<ArrayList<ViewInventory>, Void>() {
            @Override
            protected ArrayList<ViewInventory> doInBackground() throws Exception {
                return loader.get();
            }

            @Override
            protected void done() {
                try {
                    // setList comes before setTableItems so the rows are drawn from the new list.
                    setList(get());
                    setTableItems();
                } catch (InterruptedException | ExecutionException ex) {
                    System.out.println("Error : " + ex.toString());
                }
            }
        };
        worker.execute();
    }
}
