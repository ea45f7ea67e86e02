/*
 * Reads book inventory rows from the BKVIEW_INVENTORY view as ViewInventory lists. Each method
 * builds a fresh DbList with its own SQL and parameters. Most lists are sorted by item name;
 * getLatest orders by newest id, and the search is capped.
 */
package px.dordatix.db.db.inv.master;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.inv.ViewInventory;

public class BkInventoryList {

    /**
     * Returns at most 300 rows, highest ids first.
     */
    public ArrayList<ViewInventory> getLatest() {
        String query = "SELECT * FROM BKVIEW_INVENTORY ORDER BY ID DESC FETCH FIRST 300 ROWS ONLY ";
        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);
        db.setQuery(query);
        return db.getAll();
    }

    public ArrayList<ViewInventory> getAll() {
        String query = "SELECT * FROM BKVIEW_INVENTORY ORDER BY ITEM_NAME ASC ";
        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);
        db.setQuery(query);
        return db.getAll();
    }

    /**
     * Filters on BK_PUB_ID. The same pattern serves category and group below, using CATEGORY_ID
     * and GROUP_ID.
     */
    public ArrayList<ViewInventory> getByPublisher(long publisherId) {
        String query = "SELECT * FROM BKVIEW_INVENTORY WHERE BK_PUB_ID = ? ORDER BY ITEM_NAME ASC ";
        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);
        db.setQuery(query);
        db.bindParam(publisherId);
        return db.getAll();
    }

    public ArrayList<ViewInventory> getByCategory(long catsId) {
        String query = "SELECT * FROM BKVIEW_INVENTORY WHERE CATEGORY_ID = ? ORDER BY ITEM_NAME ASC ";
        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);
        db.setQuery(query);
        db.bindParam(catsId);
        return db.getAll();
    }

    public ArrayList<ViewInventory> getByGroupId(long groupId) {
        String query = "SELECT * FROM BKVIEW_INVENTORY WHERE GROUP_ID = ? ORDER BY ITEM_NAME ASC ";
        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);
        db.setQuery(query);
        db.bindParam(groupId);
        return db.getAll();
    }

    /**
     * The keyword is wrapped in % for substring matching on name and author, but compared exactly
     * with ITEM_CODE. For "pen", any name or author containing "pen" matches, as does a code equal
     * to "pen". At most 50 rows come back.
     */
    public ArrayList<ViewInventory> searchItem(String keyword) {
        String query = "SELECT * FROM BKVIEW_INVENTORY WHERE ITEM_NAME LIKE ? OR BK_AUTHOR LIKE ? OR ITEM_CODE = ? ORDER BY ITEM_NAME ASC FETCH FIRST 50 ROWS ONLY";
        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);
        db.setQuery(query);
        // Placeholders are bound by position 1 to 3, in the order they appear in the query.
        db.bindParam(1, "%" + keyword + "%");
        db.bindParam(2, "%" + keyword + "%");
        db.bindParam(3, keyword);
        return db.getAll();
    }
    ArrayList<ViewInventory> invList = new ArrayList<>();

}
