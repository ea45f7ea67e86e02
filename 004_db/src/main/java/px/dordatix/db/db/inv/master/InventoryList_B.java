/*
 * Offers direct lookups on VIEW_INVENTORY, in which each method builds a local DbList, binds its
 * parameters in order and returns getAll. No state is kept between calls, so the methods share
 * nothing and can be called in any order. Filters cover group, category, HSN code, brand, supplier
 * and size. The class also provides a capped recent-items list, a full list, a keyword search and
 * a per-brand count.
 */
package px.dordatix.db.db.inv.master;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.inv.ViewInventory;

public class InventoryList_B {

    /**
     * Returns up to 500 rows with the highest IDs; getAll keeps the same ordering with no cap.
     */
    public ArrayList<ViewInventory> latest() {
        String QUERY = "SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC FETCH FIRST 500 ROWS ONLY";
        DbList<ViewInventory> db = new DbList(ViewInventory.class);
        db.setQuery(QUERY);
        return db.getAll();
    }

    public ArrayList<ViewInventory> getAll() {

        String QUERY = "SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC";

        DbList<ViewInventory> db = new DbList(ViewInventory.class);
        db.setQuery(QUERY);

        return db.getAll();
    }
    
    /**
     * The name matches anywhere through %keyword%, and the keyword is bound twice more for exact
     * ITEM_CODE and P_BARCODE matches. At most 300 rows are returned, sorted by name. There is no
     * empty-keyword check, so an empty keyword matches every row with a non-null name.
     */
    public ArrayList<ViewInventory> search(String keyword) {
        
        String QUERY = "SELECT * FROM VIEW_INVENTORY WHERE ITEM_NAME LIKE ? OR ITEM_CODE = ? OR P_BARCODE = ? ORDER BY ITEM_NAME ASC FETCH FIRST 300 ROWS ONLY";
        
        DbList<ViewInventory> db = new DbList(ViewInventory.class);
        
        db.setQuery(QUERY);
        db.bindParam("%" + keyword + "%");
        db.bindParam(keyword);
        db.bindParam(keyword);
        
        return db.getAll();
        
    }

    /**
     * This query has no ORDER BY, so rows come back in whatever order the database returns them;
     * the same holds for the category, HSN, brand and supplier lookups.
     */
    public ArrayList<ViewInventory> getByGroup(long groupId) {
        String QUERY = "SELECT * FROM VIEW_INVENTORY WHERE GROUP_ID = ?";
        DbList<ViewInventory> db = new DbList(ViewInventory.class);
        db.setQuery(QUERY);
        db.bindParam(groupId);

        return db.getAll();
    }

    public ArrayList<ViewInventory> getByCategory(long catid) {
        String QUERY = "SELECT * FROM VIEW_INVENTORY WHERE CATEGORY_ID = ?";
        DbList<ViewInventory> db = new DbList(ViewInventory.class);
        db.setQuery(QUERY);
        db.bindParam(catid);

        return db.getAll();
    }

    public ArrayList<ViewInventory> getByHSN(String hsn) {
        String QUERY = "SELECT * FROM VIEW_INVENTORY WHERE HSN_CODE = ?";
        DbList<ViewInventory> db = new DbList(ViewInventory.class);
        db.setQuery(QUERY);
        db.bindParam(hsn);

        return db.getAll();
    }

    public ArrayList<ViewInventory> getByBrand(long brandId) {
        String QUERY = "SELECT * FROM VIEW_INVENTORY WHERE BRAND_ID = ?";
        DbList<ViewInventory> db = new DbList(ViewInventory.class);
        db.setQuery(QUERY);
        db.bindParam(brandId);

        return db.getAll();
    }
    
    public ArrayList<ViewInventory> getBySupplier(long supplierId) {
        String QUERY = "SELECT * FROM VIEW_INVENTORY WHERE SUPPLIER_ID = ?";
        DbList<ViewInventory> db = new DbList(ViewInventory.class);
        db.setQuery(QUERY);
        db.bindParam(supplierId);

        return db.getAll();
    }

    /**
     * Among the single-filter lookups, only this one sorts, with the newest ID first.
     */
    public ArrayList<ViewInventory> getBySize(String sizeName) {
        String QUERY = "SELECT * FROM VIEW_INVENTORY WHERE SIZE_NAME = ? ORDER BY ID DESC";
        DbList<ViewInventory> db = new DbList(ViewInventory.class);
        db.setQuery(QUERY);
        db.bindParam(sizeName);

        return db.getAll();
    }
    
    /**
     * COUNT(INV_ID) counts every row with a non-null INV_ID in each brand, not distinct items. The
     * query selects only BRAND_ID, BRAND_NAME and ITEM_COUNT.
     */
    public ArrayList<ViewInventory> itemCountByBrand() {
        String QUERY
                = "SELECT BRAND_ID, BRAND_NAME, COUNT(INV_ID) AS ITEM_COUNT "
                + " FROM VIEW_INVENTORY "
                +" GROUP BY BRAND_ID, BRAND_NAME "
                + " ORDER BY BRAND_NAME ASC";
        DbList<ViewInventory> db = new DbList(ViewInventory.class);
        db.setQuery(QUERY);

        return db.getAll();
    }

}
