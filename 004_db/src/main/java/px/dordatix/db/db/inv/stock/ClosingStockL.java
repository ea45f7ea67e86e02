/*
 * Loads every VIEW_INVENTORY row as ViewInventory objects through DbList, sorted by ITEM_NAME
 * ascending, with no filter or grouping.
 */
package px.dordatix.db.db.inv.stock;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.inv.ViewInventory;

public class ClosingStockL {

    public ArrayList<ViewInventory> getAllStock() {

        ArrayList<ViewInventory> list = new ArrayList<>();

        String query = "SELECT * FROM VIEW_INVENTORY ORDER BY ITEM_NAME ASC";

        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);

        db.setQuery(query);

        list = db.getAll();

        return list;

    }

}
