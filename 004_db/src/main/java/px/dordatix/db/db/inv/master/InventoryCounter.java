/*
 * Counts inventory rows with COUNT(*) queries aliased TOTAL, read back through DbLoader.getCount.
 */
package px.dordatix.db.db.inv.master;

import com.dordatix.desktop.db2.query.DbLoader;

public class InventoryCounter {

    /**
     * Counts every row of VIEW_INVENTORY_MIN_LIST.
     */
    public int getItemCount() {
        int total = 0;
        DbLoader loader = new DbLoader().setQuery(QUERY_TOTAL_ITEM);
        total = loader.getCount();
        return total;
    }

    /**
     * Counts the VIEW_INVENTORY rows that share one INV_ID.
     */
    public int getBatchCount(long invId) {
        String QUERY = "SELECT COUNT(*) AS TOTAL FROM VIEW_INVENTORY WHERE INV_ID = ? ";
        DbLoader loader = new DbLoader().setQuery(QUERY).bindParam(invId);
        return loader.getCount();
    }

    static String QUERY_TOTAL_ITEM = "SELECT COUNT(*) AS TOTAL FROM VIEW_INVENTORY_MIN_LIST ";
}
