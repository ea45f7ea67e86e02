/*
 * Runs read-only inventory queries against VIEW_INVENTORY and VIEW_INVENTORY_POS and returns the
 * rows mapped to ViewInventory. Each public method puts a configured DbLoader in the shared loader
 * field, calls loadModel to run it and replace invList with the mapped rows, and returns that
 * field. Because loader and invList are instance state, calls on one instance must not overlap.
 */
package px.dordatix.db.db.inv.master;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.dordatix.db.db.inv.q.Q_Inventory;
import px.dordatix.db.models.inv.ViewInventory;

public class MedxInventoryList implements Q_Inventory {

    /**
     * Set by every query method just before loadModel runs it; it is not reused across calls.
     */
    DbLoader loader;

    public ArrayList<ViewInventory> latest() {
        // Highest 500 ids, newest first; all() runs the same ordering with no limit.
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC FETCH FIRST 500 ROWS ONLY");
        loadModel();
        return invList;
    }

    public ArrayList<ViewInventory> all() {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC");
        loadModel();
        return invList;
    }

    /**
     * The name matches anywhere in the text, while code and barcode match only as a prefix. For
     * example, "AB" binds "%AB%" for the name and "AB%" for the other two, and results are sorted
     * by name.
     */
    public ArrayList<ViewInventory> search(String text) {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY WHERE ITEM_NAME LIKE ? OR ITEM_CODE LIKE ? OR P_BARCODE LIKE ? ORDER BY ITEM_NAME ASC")
                .bindParam(1, "%" + text + "%")
                .bindParam(2, text + "%")
                .bindParam(3, text + "%");
        loadModel();
        return invList;

    }

    public ArrayList<ViewInventory> byCategory(long catId) {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY WHERE CATEGORY_ID = ? ORDER BY ID DESC")
                .bindParam(catId);
        loadModel();
        return invList;
    }

    public ArrayList<ViewInventory> byGroup(long groupId) {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY WHERE GROUP_ID = ? ORDER BY ID DESC")
                .bindParam(groupId);
        loadModel();
        return invList;
    }

    /**
     * The flag filters bind the literal "Y", so rows holding any other value, including null, are
     * left out.
     */
    public ArrayList<ViewInventory> byProhibited() {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY WHERE MEDX_IS_PROHIBITED = ? ORDER BY ID DESC")
                .bindParam("Y");
        loadModel();
        return invList;
    }

    public ArrayList<ViewInventory> byNarcotic() {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY WHERE MEDX_IS_NARCOTIC = ? ORDER BY ID DESC")
                .bindParam("Y");
        loadModel();
        return invList;
    }

    public ArrayList<ViewInventory> byScheduleH() {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY WHERE MEDX_SCHEDULE_H = ? ORDER BY ID DESC")
                .bindParam("Y");
        loadModel();
        return invList;
    }

    public ArrayList<ViewInventory> byScheduleH1() {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY WHERE MEDX_SCHEDULE_H1 = ? ORDER BY ID DESC")
                .bindParam("Y");
        loadModel();
        return invList;
    }

    /**
     * The count is aliased as ID so that it maps onto ViewInventory's id property; each returned
     * element holds an item count in its id, with the company id and name beside it.
     */
    public ArrayList<ViewInventory> itemCountByMnfCompany() {
        loader = new DbLoader().setQuery("SELECT COUNT(ID) AS ID, MNF_COMPANY_ID, MNF_COMPANY_NAME FROM VIEW_INVENTORY GROUP BY MNF_COMPANY_ID, MNF_COMPANY_NAME");
        loadModel();
        return invList;
    }

    private void loadModel() {
        // The callback maps the whole ResultSet at once and assigns the new list to invList, which
        // is then returned to the caller.
        loader.load((ResultSet rs) -> {
            Result<ViewInventory> result = new Result<>(ViewInventory.class).setResult(rs).build();
            invList = result.getList();
        });
    }

    /**
     * When showNegative is false, a CLOSING_STOCK > 0 filter is added, and when withCodeOnly is
     * true, the item code must match exactly. All four variants return at most 50 rows.
     */
    public ArrayList<ViewInventory> searchPOS(String text, boolean withCodeOnly, boolean showNegative) {
        if (showNegative) {

            if (withCodeOnly) {
                loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE ITEM_CODE = ? ORDER BY ID ASC FETCH FIRST 50 ROWS ONLY").bindParam(text);
            } else {
                loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE ITEM_NAME LIKE ? OR ITEM_CODE = ? ORDER BY ITEM_NAME ASC FETCH FIRST 50 ROWS ONLY")
                        .bindParam("%" + text + "%")
                        .bindParam(text);
            }
        } else {

            if (withCodeOnly) {
                loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE ITEM_CODE = ? AND CLOSING_STOCK > 0 ORDER BY ID ASC FETCH FIRST 50 ROWS ONLY").bindParam(text);
            } else {
                // The parentheses keep the stock filter applied to both the name and code matches.
                // Unlike the unfiltered name search, this variant orders by ID rather than by
                // name.
                loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE CLOSING_STOCK > 0 AND ( ITEM_NAME LIKE ? OR ITEM_CODE = ? ) ORDER BY ID ASC FETCH FIRST 50 ROWS ONLY")
                        .bindParam("%" + text + "%")
                        .bindParam(text);
            }
        }
        loadModel();
        return invList;
    }

    /**
     * Starts empty, so the list is empty until a query has filled it; each query then replaces the
     * reference rather than adding to the old list.
     */
    ArrayList<ViewInventory> invList = new ArrayList<>();
}
