/*
 * Fetches a single ViewInventory row by one of several keys: barcode, size and color, stock id, or
 * the item master alone. Each method caps its query at one row and makes its bind calls in the
 * order of the placeholders.
 */
package px.dordatix.db.db.inv.master;

import com.dordatix.desktop.db2.query.DbModel;

import px.dordatix.db.models.inv.ViewInventory;

public class FSN_InventoryLoader {

    /**
     * Matches both the item id and the barcode, so a barcode belonging to another item finds
     * nothing.
     */
    public ViewInventory getByBarcode(long itemId, String barcode) {
        String q = "SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? AND P_BARCODE = ? FETCH FIRST 1 ROW ONLY ";
        DbModel<ViewInventory> db = new DbModel<>(ViewInventory.class);
        db.setQuery(q);
        db.bindParam(itemId);
        db.bindParam(barcode);
        return db.get();
    }

    /**
     * Reads VIEW_INVENTORY_MASTER instead of VIEW_INVENTORY, keyed on its ID column.
     */
    public ViewInventory getMasterOnly(long itemId) {
        String q = "SELECT * FROM VIEW_INVENTORY_MASTER WHERE ID = ? FETCH FIRST 1 ROW ONLY ";
        DbModel<ViewInventory> db = new DbModel<>(ViewInventory.class);
        db.setQuery(q);
        db.bindParam(itemId);
        return db.get();
    }

    /**
     * When several rows share the item, size and color, the one with the highest PRICING_ID is
     * taken.
     */
    public ViewInventory getBySizeNColor(long itemId, String sizeName, String colorName) {
        String q = "SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? AND SIZE_NAME = ? AND COLOR_NAME = ? ORDER BY PRICING_ID DESC FETCH FIRST 1 ROW ONLY";
        DbModel<ViewInventory> db = new DbModel<>(ViewInventory.class);
        db.setQuery(q);
        db.bindParam(itemId);
        db.bindParam(sizeName);
        db.bindParam(colorName);
        return db.get();
    }

    /**
     * Here ID is the row id in VIEW_INVENTORY, not the INV_ID item key used by the other lookups.
     */
    public ViewInventory getByStockId(long stockId) {
        String q = "SELECT * FROM VIEW_INVENTORY WHERE ID = ? FETCH FIRST 1 ROW ONLY";
        DbModel<ViewInventory> db = new DbModel<>(ViewInventory.class);
        db.setQuery(q);
        db.bindParam(stockId);
        return db.get();
    }
}
