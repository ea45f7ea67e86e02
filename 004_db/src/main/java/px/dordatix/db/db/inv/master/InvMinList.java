/*
 * Loads short inventory lists through DbLoader with a callback: all, latest, by group, category,
 * brand, publisher or HSN code, or by search. Each public method stores a configured loader in the
 * loader field, calls loadList, and returns the invList field that the callback has replaced. Both
 * fields are therefore shared between calls on one instance.
 */
package px.dordatix.db.db.inv.master;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.dordatix.db.models.inv.ViewInventory;

public class InvMinList {

    /**
     * Set by each public method just before loadList, which reads it.
     */
    DbLoader loader;

    /**
     * Takes the first 100 rows ordered by item name.
     */
    public ArrayList<ViewInventory> latest() {
        loader = new DbLoader().setQuery(QUERY_LOAD_LATEST);
        loadList();
        return invList;
    }

    public ArrayList<ViewInventory> all() {
        loader = new DbLoader().setQuery(QUERY_LOAD_ALL);
        loadList();
        return invList;
    }

    public ArrayList<ViewInventory> byGroup(long groupId) {
        loader = new DbLoader().setQuery(QUERY_LOAD_ALL_BY_GROUP).bindParam(1, groupId);
        loadList();
        return invList;
    }

    public ArrayList<ViewInventory> byCategory(long catId) {
        loader = new DbLoader().setQuery(QUERY_LOAD_ALL_BY_CATEGORY).bindParam(1, catId);
        loadList();
        return invList;
    }

    public ArrayList<ViewInventory> byBrand(long catId) {
        loader = new DbLoader().setQuery(QUERY_LOAD_ALL_BY_BRAND).bindParam(1, catId);
        loadList();
        return invList;
    }

    /**
     * This method and byHSNCode read VIEW_INVENTORY, unlike the group, category and brand lists,
     * which read the min-list view.
     */
    public ArrayList<ViewInventory> byPublisher(long catId) {
        loader = new DbLoader().setQuery(QUERY_LOAD_ALL_BY_PUBLISHER).bindParam(1, catId);
        loadList();
        return invList;
    }

    public ArrayList<ViewInventory> byHSNCode(String hsn) {
        loader = new DbLoader().setQuery(QUERY_LOAD_ALL_BY_HSN).bindParam(1, hsn);
        loadList();
        return invList;
    }

    /**
     * The keyword matches item names as a substring and item codes exactly.
     */
    public ArrayList<ViewInventory> search(String keyword) {
        loader = new DbLoader().setQuery(QUERY_LOAD_SEARCH).bindParam(1, "%" + keyword + "%").bindParam(2, keyword);
        loadList();
        return invList;
    }
    

    /**
     * The result is captured only inside the callback. If load never calls it, the caller gets the
     * list left by the previous call, which starts out empty.
     */
    private void loadList() {
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<ViewInventory> result = new Result<>(ViewInventory.class).setResult(rs).build();
                invList = result.getList();
            }
        });
    }

    /**
     * Replaced, not appended to, on each load.
     */
    ArrayList<ViewInventory> invList = new ArrayList<>();
    /**
     * Declared before the query strings because their initializers concatenate it.
     */
    String VIEW_NAME = "VIEW_INVENTORY_MIN_LIST";
    String QUERY_LOAD_LATEST = "SELECT * FROM " + VIEW_NAME + " ORDER BY ITEM_NAME ASC FETCH FIRST 100 ROWS ONLY";
    String QUERY_LOAD_ALL = "SELECT * FROM " + VIEW_NAME + " ORDER BY ITEM_NAME ASC";
    String QUERY_LOAD_ALL_BY_GROUP = "SELECT * FROM " + VIEW_NAME + " WHERE GROUP_ID = ? ORDER BY ITEM_NAME ASC";
    String QUERY_LOAD_ALL_BY_CATEGORY = "SELECT * FROM " + VIEW_NAME + " WHERE CATEGORY_ID = ? ORDER BY ITEM_NAME ASC";
    String QUERY_LOAD_ALL_BY_BRAND = "SELECT * FROM " + VIEW_NAME + " WHERE BRAND_ID = ? ORDER BY ITEM_NAME ASC";
    String QUERY_LOAD_ALL_BY_PUBLISHER = "SELECT * FROM VIEW_INVENTORY WHERE BK_PUB_ID = ? ORDER BY ITEM_NAME ASC";
    String QUERY_LOAD_ALL_BY_HSN = "SELECT * FROM VIEW_INVENTORY WHERE HSN_CODE = ? ORDER BY ITEM_NAME ASC";
    String QUERY_LOAD_SEARCH = "SELECT * FROM " + VIEW_NAME
            + " WHERE ITEM_NAME LIKE ? OR ITEM_CODE = ? ORDER BY ITEM_NAME ASC";
}
