/*
 * Loads lists of InvStock rows from VIEW_STOCK, either as raw rows or as summed rows. A summary
 * query is built from QUERY_SUMMARY, then at most one WHERE filter, then GROUP_BY. Some methods
 * run through DbList.getAll. Others run through DbLoader, whose OnLoad callback converts the
 * result set with getList. The DbLoader-based methods and loadSummary(String) store their list in
 * the shared stockList field and return that field, so the list a caller receives is the one last
 * assigned there.
 */
package px.dordatix.db.db.inv.stock;

import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.inv.ViewInventory;

public class Stock_ListLoader {

    ArrayList<InvStock> stockList = new ArrayList<>();

    String VIEW_NAME = "VIEW_STOCK";
    String QUERY_ALL = "SELECT * FROM " + VIEW_NAME + " ";
    /**
     * ID appears both here and in GROUP_BY, so groups are split by stock row ID instead of being
     * merged per item the way StockLoader's summary merges them.
     */
    String QUERY_SUMMARY
            = "SELECT ID, INV_ID, ITEM_CODE, ITEM_NAME,  "
            + "UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE,  "
            + "SUM(OPENING_STOCK) AS OPENING_STOCK,  "
            + "SUM(OPENING_VALUE) AS OPENING_VALUE,  "
            + "SUM(INWARD_STOCK) AS INWARD_STOCK,  "
            + "SUM(INWARD_VALUE) AS INWARD_VALUE,  "
            + "SUM(OUTWARD_STOCK) AS OUTWARD_STOCK,  "
            + "SUM(OUTWARD_VALUE) AS OUTWARD_VALUE,  "
            + "SUM(CLOSING_STOCK) AS CLOSING_STOCK,  "
            + "SUM(CLOSING_VALUE) AS CLOSING_VALUE  "
            + "FROM " + VIEW_NAME + " ";

    String GROUP_BY
            = " GROUP BY  ID, INV_ID, ITEM_CODE, ITEM_NAME,  "
            + "UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE ";

    /**
     * Each filter starts with WHERE, so only one can go into a query. Because the filter sits
     * before GROUP_BY, it tests each view row's CLOSING_STOCK before summing, not the summed
     * total.
     */
    String FILTER_SHOW_NON_ZERO_ONLY = " WHERE CLOSING_STOCK > 0 ";
    String FILTER_SHOW_NEGATIVE_ONLY = " WHERE CLOSING_STOCK < 0 ";
    String FILTER_SHOW_ZERO_AND_NEGATIVE = " WHERE CLOSING_STOCK <= 0 ";
    /**
     * Has two placeholders: an exact match on the item code and a LIKE pattern on the name.
     */
    String FILTER_ITEM_SEARCH = " WHERE ITEM_CODE = ? OR ITEM_NAME LIKE ? ";
    String FILTER_GROUP = " WHERE GROUP_ID = ? ";
    String FILTER_CATEGORY = " WHERE CATEGORY_ID = ? ";
    String FILTER_BRAND = " WHERE BRAND_ID = ? ";
    String FILTER_INV_ID = " WHERE INV_ID = ? ";
    String FILTER_GODOWN = " WHERE GODOWN_ID = ? ";
    String FILTER_PUBLISHER = " WHERE BK_PUB_ID = ? ";

    /**
     * Runs the summary with no filter at all.
     */
    public ArrayList<InvStock> getItemSummary() {
        String query = QUERY_SUMMARY + GROUP_BY;
        DbList<InvStock> db = new DbList<>(InvStock.class);
        db.setQuery(query);
        return db.getAll();
    }

    /**
     * With zeroStock true, rows of any closing stock are summarised. With zeroStock false, only
     * rows whose closing stock is above 0 are kept.
     */
    public ArrayList<InvStock> loadSummary(boolean zeroStock) {

        String query = "";
        DbLoader loader = new DbLoader()
                .setQuery(zeroStock ? QUERY_SUMMARY + GROUP_BY
                        : QUERY_SUMMARY + FILTER_SHOW_NON_ZERO_ONLY + GROUP_BY);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                stockList = getList(rs);
            }
        });
        return stockList;
    }

    /**
     * Each loadItemBy method binds its single ID to the one placeholder in its filter and fills
     * stockList from the callback.
     */
    public ArrayList<InvStock> loadItemByPublisher(long pubId) {
        DbLoader loader = new DbLoader()
                .setQuery(QUERY_SUMMARY + FILTER_PUBLISHER + GROUP_BY)
                .bindParam(1, pubId);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                stockList = getList(rs);
            }
        });
        return stockList;
    }

    public ArrayList<InvStock> loadItemByGroup(long grpId) {
        DbLoader loader = new DbLoader()
                .setQuery(QUERY_SUMMARY + FILTER_GROUP + GROUP_BY)
                .bindParam(1, grpId);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                stockList = getList(rs);
            }
        });
        return stockList;
    }

    public ArrayList<InvStock> loadItemByCategory(long catId) {
        DbLoader loader = new DbLoader()
                .setQuery(QUERY_SUMMARY + FILTER_CATEGORY + GROUP_BY)
                .bindParam(1, catId);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                stockList = getList(rs);
            }
        });
        return stockList;
    }

    public ArrayList<InvStock> loadItemByBrand(long brandId) {
        DbLoader loader = new DbLoader()
                .setQuery(QUERY_SUMMARY + FILTER_BRAND + GROUP_BY)
                .bindParam(1, brandId);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                stockList = getList(rs);
            }
        });
        return stockList;
    }

    /**
     * Groups by item without ID, but includes PRODUCT_VALUE. An item whose rows carry two
     * different PRODUCT_VALUE figures therefore comes back as two rows, each with its own opening
     * sums.
     */
    public ArrayList<InvStock> getOpeningSummary() {
        String QUERY = "SELECT  INV_ID, ITEM_CODE, ITEM_NAME,  "
                + "UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, PRODUCT_VALUE, "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK,  "
                + " SUM(OPENING_VALUE) AS OPENING_VALUE "
                + " FROM VIEW_STOCK  GROUP BY  INV_ID, ITEM_CODE, ITEM_NAME,  "
                + "UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, PRODUCT_VALUE ";

        DbList<InvStock> db = new DbList<>(InvStock.class);
        db.setQuery(QUERY);
        return db.getAll();
    }

    /**
     * For itemName "pen", this binds "pen" as the exact code and "%pen%" so that any name
     * containing pen matches.
     */
    public ArrayList<InvStock> loadSummary(String itemName) {
        DbList<InvStock> db = new DbList<>(InvStock.class);
        db.setQuery(QUERY_SUMMARY + FILTER_ITEM_SEARCH + GROUP_BY);
        db.bindParam(itemName);
        db.bindParam("%" + itemName + "%");
        stockList = db.getAll();
        return stockList;
    }

    /**
     * A true isCategory filters on CATEGORY_ID. A false one filters on GROUP_ID, using the same
     * bound id in either case.
     */
    public ArrayList<InvStock> loadSummary(long id, boolean isCategory) {
        DbLoader loader = new DbLoader()
                .setQuery(isCategory
                        ? QUERY_SUMMARY + FILTER_CATEGORY + GROUP_BY
                        : QUERY_SUMMARY + FILTER_GROUP + GROUP_BY)
                .bindParam(1, id);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                stockList = getList(rs);
            }
        });
        return stockList;
    }

    /**
     * Returns raw rows, not sums, with a strict less-than test. With qnty 5, a row at 4.5 is
     * returned but a row at exactly 5 is not.
     */
    public ArrayList<InvStock> getLowStock(double qnty) {
        String QUERY = "SELECT * FROM VIEW_STOCK WHERE CLOSING_STOCK < ? ";
        DbList<InvStock> db = new DbList<>(InvStock.class);
        db.setQuery(QUERY);
        db.bindParam(qnty);
        return db.getAll();
    }

    /**
     * A true negativeOnly keeps rows below 0. A false one also keeps rows at exactly 0.
     */
    public ArrayList<InvStock> loadNegative(boolean negativeOnly) {
        DbLoader loader = new DbLoader()
                .setQuery(negativeOnly
                        ? QUERY_SUMMARY + FILTER_SHOW_NEGATIVE_ONLY + GROUP_BY
                        : QUERY_SUMMARY + FILTER_SHOW_ZERO_AND_NEGATIVE + GROUP_BY);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                stockList = getList(rs);
            }
        });
        return stockList;
    }

    /**
     * Returns the item's raw stock rows, newest ID first.
     */
    public ArrayList<InvStock> getByInvId(long invId) {
        DbList<InvStock> dblist = new DbList<>(InvStock.class);
        dblist.setQuery(QUERY_ALL + FILTER_INV_ID + " ORDER BY ID DESC");
        dblist.bindParam(invId);
        return dblist.getAll();
    }

    /**
     * Reads VIEW_INVENTORY into ViewInventory models rather than stock rows.
     */
    public ArrayList<ViewInventory> getStocksByInvId(long invId) {
        String query = "SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? ";
        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);
        db.setQuery(query);
        db.bindParam(invId);
        return db.getAll();
    }

    /**
     * Returns raw rows for one godown, with no grouping or ordering.
     */
    public ArrayList<InvStock> getByGodown(long godownId) {
        DbLoader loader = new DbLoader()
                .setQuery(QUERY_ALL + FILTER_GODOWN)
                .bindParam(1, godownId);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                stockList = getList(rs);
            }
        });
        return stockList;
    }

    /**
     * Besides returning the built list, this assigns it to stockList, which is the value the
     * calling load methods return.
     */
    private ArrayList<InvStock> getList(ResultSet rs) {
        Result<InvStock> result = new Result<>(InvStock.class)
                .setResult(rs)
                .build();

        stockList = result.getList();
        return stockList;
    }
}
