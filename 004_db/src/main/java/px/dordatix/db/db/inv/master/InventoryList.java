/*
 * Reads inventory rows from the VIEW_INVENTORY and VIEW_INVENTORY_POS views as ViewInventory
 * lists. Most list methods store a new DbLoader in the shared loader field and call loadModel. The
 * loadModel callback maps the result set into invList, and the method then returns that field.
 * getByItemid and the searchPOS overloads use a local DbList instead and return its getAll result
 * directly. Because loader and invList are instance fields, every DbLoader-based call on one
 * instance shares them. Only the searchPOS overloads are synchronized.
 */
package px.dordatix.db.db.inv.master;

import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.Result;

import java.util.ArrayList;

import px.dordatix.db.db.inv.q.Q_Inventory;
import px.dordatix.db.models.inv.ViewInventory;

public class InventoryList implements Q_Inventory {

    /**
     * Caps the result at the 500 highest IDs, newest first; all() keeps the same ordering without
     * the cap.
     */
    public ArrayList<ViewInventory> latest() {        
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC FETCH FIRST 500 ROWS ONLY");
        loadModel();
        return invList;
    }

    public ArrayList<ViewInventory> all() {        
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC");
        loadModel();
        return invList;
    }
    
    /**
     * Returns the rows for one item, ordered so the highest PRICING_ID comes first. It uses a
     * local DbList, so it neither reads nor changes loader or invList.
     */
    public ArrayList<ViewInventory> getByItemid(long itemId) {
        DbList<ViewInventory> db = new DbList(ViewInventory.class);
        db.setQuery("SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? ORDER BY PRICING_ID DESC ");
        db.bindParam(itemId);       
        return db.getAll();
    }

    /**
     * The name pattern matches anywhere in the name (%keyword%), while the code and barcode
     * patterns match only as a prefix (keyword%). For keyword "AB" the binds are %AB%, AB% and
     * AB%. An empty keyword binds %, % and %, which matches every row with a non-null name, code
     * or barcode.
     */
    public ArrayList<ViewInventory> search(String keyword) {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY WHERE ITEM_NAME LIKE ? OR ITEM_CODE LIKE ? OR P_BARCODE LIKE ? ORDER BY ITEM_NAME ASC")
                .bindParam(1, "%" + keyword + "%")
                .bindParam(2, keyword + "%")
                 .bindParam(3, keyword + "%");
        loadModel();
        return invList;
    }
   

    /**
     * Filters on CATEGORY_ID with no row limit, newest ID first.
     */
    public ArrayList<ViewInventory> byCategory(long catId) {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY WHERE CATEGORY_ID = ? ORDER BY ID DESC")
                .bindParam(catId);
        loadModel();
        return invList;
    }
    
    public ArrayList<ViewInventory> byGroup(long groupId) {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY WHERE GROUP_ID = ? ORDER BY ID DESC")
                .bindParam(groupId);
        loadModel();
        return invList;
    }
    public ArrayList<ViewInventory> byBrands(long groupId) {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY WHERE GROUP_ID = ? ORDER BY ID DESC")
                .bindParam(groupId);
        loadModel();
        return invList;
    }

    /**
     * Runs the query held in loader and assigns invList the list that Result builds from the
     * result set. The field is replaced rather than appended to. loader must be set before this is
     * called.
     */
    private void loadModel() {

        loader.load(rs -> {

            Result<ViewInventory> result = new Result<ViewInventory>(ViewInventory.class).setResult(rs).build();
            invList = result.getList();
        });
    }

    /**
     * Picks one of four queries from the two flags. showNegative false adds CLOSING_STOCK > 0, and
     * withCodeOnly true drops the name match in favour of an exact ITEM_CODE lookup. Each query
     * returns at most 50 rows.
     */
    synchronized public ArrayList<ViewInventory> searchPOS(String keyword, boolean withCodeOnly, boolean showNegative) {

        System.out.println("Negative items will be loaded: " + showNegative);

        DbList<ViewInventory> db = new DbList(ViewInventory.class);

        if (showNegative) { //IF NEGATIVE AND ZERO ENTRIES ARE ALLOWED

            if (withCodeOnly) {

                db.setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE ITEM_CODE = ? ORDER BY ID ASC FETCH FIRST 50 ROWS ONLY");
                db.bindParam(keyword);

            } else {

                db.setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE ITEM_NAME LIKE ? OR ITEM_CODE = ? ORDER BY ITEM_NAME ASC FETCH FIRST 50 ROWS ONLY");
                db.bindParam("%" + keyword + "%");
                db.bindParam(keyword);
            }
        } else { //IF ONLY ITEMS WITH CLOSING STOCK ARE ALLOWED

            if (withCodeOnly) {

                db.setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE ITEM_CODE = ? AND CLOSING_STOCK > 0 ORDER BY ID ASC FETCH FIRST 50 ROWS ONLY");
                db.bindParam(keyword);

            } else {
                // The parentheses keep the stock filter on both sides of the OR; without them an
                // exact code match would be returned regardless of CLOSING_STOCK.
                db.setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE CLOSING_STOCK > 0 AND ( ITEM_NAME LIKE ? OR ITEM_CODE = ? ) ORDER BY ID ASC FETCH FIRST 50 ROWS ONLY");
                db.bindParam("%" + keyword + "%");
                db.bindParam(keyword);
            }
        }

        return db.getAll();
    }

    /**
     * Behaves like the four-argument overload with withCodeOnly false. The showNegative branch
     * sorts by name, while the stock-only branch sorts by ID.
     */
    synchronized public ArrayList<ViewInventory> searchPOS(String keyword, boolean showNegative) {

        DbList<ViewInventory> db = new DbList(ViewInventory.class);

        if (showNegative) { //IF NEGATIVE AND ZERO ENTRIES ARE ALLOWED
            db.setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE ITEM_NAME LIKE ? OR ITEM_CODE = ? ORDER BY ITEM_NAME ASC FETCH FIRST 50 ROWS ONLY");
            db.bindParam("%" + keyword + "%");
            db.bindParam(keyword);

        } else { //IF ONLY ITEMS WITH CLOSING STOCK ARE ALLOWED

            db.setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE CLOSING_STOCK > 0 AND ( ITEM_NAME LIKE ? OR ITEM_CODE = ? ) ORDER BY ID ASC FETCH FIRST 50 ROWS ONLY");
            db.bindParam("%" + keyword + "%");
            db.bindParam(keyword);

        }

        return db.getAll();
    }

    /**
     * Applies no stock filter, giving the same rows as the other overloads' showNegative
     * name-or-code case.
     */
    synchronized public ArrayList<ViewInventory> searchPOS(String keyword) {

        DbList<ViewInventory> db = new DbList(ViewInventory.class);

        db.setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE ITEM_NAME LIKE ? OR ITEM_CODE = ? ORDER BY ITEM_NAME ASC FETCH FIRST 50 ROWS ONLY");
        db.bindParam("%" + keyword + "%");
        db.bindParam(keyword);
       

        return db.getAll();
    }
    
    int page = 1;
    /**
     * Shared between the DbLoader-based methods and loadModel. invList starts empty, so it is
     * returned empty until a load assigns it.
     */
    DbLoader loader;
    ArrayList<ViewInventory> invList = new ArrayList<>();
}
