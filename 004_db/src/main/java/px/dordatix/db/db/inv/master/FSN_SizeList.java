/*
 * Lists each distinct SIZE_NAME in VIEW_INVENTORY with the number of rows that carry it, in
 * ITEM_COUNT. The results are mapped into ViewInventory objects in size order.
 */
package px.dordatix.db.db.inv.master;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.inv.ViewInventory;

public class FSN_SizeList {

    public ArrayList<ViewInventory> getSizes() {
        // Under GROUP BY, rows with a null size fall into one group of their own.
        String query = "SELECT SIZE_NAME, COUNT(ID) AS ITEM_COUNT "
                + " FROM VIEW_INVENTORY "
                + " GROUP BY SIZE_NAME "
                + " ORDER BY SIZE_NAME ASC";
        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);
        db.setQuery(query);
        return db.getAll();
    }

}
