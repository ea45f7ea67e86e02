/*
 * Searches VIEW_INVENTORY_MASTER for items whose name contains the keyword or whose code equals
 * it, ordered by name.
 */
package px.dordatix.db.db.inv.master;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.inv.ViewInventory;

public class InvMasterList {

    public ArrayList<ViewInventory> search(String keyword) {
        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);
        db.setQuery(QUERY_LOAD_SEARCH);
        db.bindParam(1, "%" + keyword + "%");
        db.bindParam(2, keyword);
        return db.getAll();
    }
    /**
     * Must precede QUERY_LOAD_SEARCH, whose initializer concatenates it.
     */
    String VIEW_NAME = "VIEW_INVENTORY_MASTER";
    String QUERY_LOAD_SEARCH = "SELECT * FROM " + VIEW_NAME
            + " WHERE ITEM_NAME LIKE ? OR ITEM_CODE = ? ORDER BY ITEM_NAME ASC";
}
