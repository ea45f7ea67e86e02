/*
 * Reads inventory pricing rows and maps each result set into a list of models. These are either
 * item views from VIEW_INVENTORY_PRICING or raw InvPrice rows from INVENTORY_PRICING. Most methods
 * build a fresh DbList per call, bind parameters in placeholder order and return getAll. Loading
 * by item is split into two calls. byInv stores a prepared DbLoader in a field and get runs it, so
 * get must follow byInv on the same instance.
 */
package px.dordatix.db.db.inv.price;

import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.Result;

import java.util.ArrayList;

import px.dordatix.db.models.inv.InvPrice;
import px.dordatix.db.models.inv.ViewInventory;

public class PriceList {

    public ArrayList<ViewInventory> getAllList() {
        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);
        db.setQuery("SELECT * FROM VIEW_INVENTORY_PRICING ORDER BY ITEM_NAME ASC ");
        return db.getAll();

    }

    public ArrayList<ViewInventory> getByCategory(long catid) {
        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);
        db.setQuery("SELECT * FROM VIEW_INVENTORY_PRICING WHERE CATEGORY_ID = ? ORDER BY ITEM_NAME ASC ");
        db.bindParam(catid);
        return db.getAll();

    }

    public ArrayList<ViewInventory> getByGroup(long groupid) {
        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);
        db.setQuery("SELECT * FROM VIEW_INVENTORY_PRICING WHERE GROUP_ID = ? ORDER BY ITEM_NAME ASC ");
        db.bindParam(groupid);
        return db.getAll();

    }

    public ArrayList<ViewInventory> getLatestList() {
        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);
        // Newest 300 entries by PRICING_ID, using FETCH FIRST instead of a sort by name.
        db.setQuery("SELECT * FROM VIEW_INVENTORY_PRICING ORDER BY PRICING_ID DESC FETCH FIRST 300 ROWS ONLY");
        return db.getAll();

    }

    /**
     * The same pattern is bound three times, once per LIKE placeholder. For example, "abc" becomes
     * "%abc%" and matches anywhere in the name, code or barcode; a null s becomes "%null%" through
     * string concatenation.
     */
    public ArrayList<ViewInventory> getSearch(String s) {
        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);
        db.setQuery("SELECT * FROM VIEW_INVENTORY_PRICING WHERE ITEM_NAME LIKE ? OR ITEM_CODE LIKE ? OR P_BARCODE LIKE ? ORDER BY ITEM_NAME ASC ");
        db.bindParam("%" + s + "%");
        db.bindParam("%" + s + "%");
        db.bindParam("%" + s + "%");
        return db.getAll();

    }

    public ArrayList<InvPrice> getLatest() {
        DbList<InvPrice> db = new DbList<>(InvPrice.class);
        db.setQuery("SELECT * FROM INVENTORY_PRICING ORDER BY INV_ID ASC");
        return db.getAll();

    }

    /**
     * Only active rows are read, and only the ID, INV_ID and COST_WITH_TAX_SU columns, highest
     * item id first.
     */
    public ArrayList<InvPrice> getForRol() {
        String q = "SELECT ID, INV_ID, COST_WITH_TAX_SU FROM INVENTORY_PRICING WHERE IS_ACTIVE = 'Y' ORDER BY INV_ID DESC";
        DbList<InvPrice> db = new DbList<>(InvPrice.class);
        db.setQuery(q);
        return db.getAll();

    }

    /**
     * Returns this so a call to get can be chained. Calling get without this first leaves loader
     * null and throws NullPointerException.
     */
    public PriceList byInv(long invId) {
        loader = new DbLoader().setQuery(QUERY_BY_INV).bindParam(1, invId);
        return this;
    }

    public ArrayList<InvPrice> get() {

        // The callback assigns prices, so get returns whatever prices holds afterwards, which is
        // the initial empty list if the callback never ran.
        loader.load(rs -> {
            Result<InvPrice> res = new Result<>(InvPrice.class, rs).build();
            prices = res.getList();
        });
        return prices;
    }

    String QUERY_BY_INV = "SELECT * FROM INVENTORY_PRICING WHERE INV_ID = ? ";
    DbLoader loader;
    ArrayList<InvPrice> prices = new ArrayList<>();

}
