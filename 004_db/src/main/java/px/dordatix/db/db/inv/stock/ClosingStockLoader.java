/*
 * Reads stock quantity and valuation summaries for inventory items in two styles. The
 * getClosingStock methods each run one aggregate query over VIEW_STOCK, some filtered by a bound
 * id, and return InvStock rows at once. The other public methods are builders: each puts a new
 * DbLoader in the shared loader field and returns this, so calls chain as in summary(false,
 * 1).getList(). getList then runs that loader and maps the rows into ViewInventory. Calling
 * getList before any builder leaves loader null and throws NullPointerException, and a later
 * builder call replaces the earlier query.
 */
package px.dordatix.db.db.inv.stock;

import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.Result;

import java.util.ArrayList;

import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.inv.ViewInventory;

public class ClosingStockLoader {


    /**
     * SUM over the stock and value columns, with GROUP BY on every descriptive column, folds all
     * VIEW_STOCK rows of one item into a single row. For example, two rows with CLOSING_STOCK 5
     * and 3 come back as one row with 8. A column added to the select list must also go into GROUP
     * BY, or standard SQL rejects it as non-aggregated.
     */
    public ArrayList<InvStock> getClosingStock() {

        String select = "SELECT"
                + " INV_ID, ITEM_CODE, ITEM_NAME, GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME, TAX_PERCENTAGE, CESS_PERCENTAGE, MRP, BRAND_ID, BRAND_NAME, BK_PUB_ID, BK_PUB_NAME, UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK, "
                + " SUM(INWARD_STOCK) AS INWARD_STOCK, "
                + " SUM(OUTWARD_STOCK) AS OUTWARD_STOCK, "
                + " SUM(CLOSING_STOCK) AS CLOSING_STOCK, "
                + " SUM(OPENING_VALUE) AS OPENING_VALUE, "
                + " SUM(INWARD_VALUE) AS INWARD_VALUE, "
                + " SUM(OUTWARD_VALUE) AS OUTWARD_VALUE, "
                + " SUM(CLOSING_VALUE) AS CLOSING_VALUE"
                + " FROM VIEW_STOCK "
                + " GROUP BY INV_ID, ITEM_CODE, ITEM_NAME, GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME, TAX_PERCENTAGE, CESS_PERCENTAGE, MRP, BRAND_ID, BRAND_NAME, BK_PUB_ID, BK_PUB_NAME, UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE "
                + " ORDER BY ITEM_NAME ASC ";

        DbList<InvStock> db = new DbList<>(InvStock.class);

        db.setQuery(select);

        return db.getAll();

    }

    /**
     * Uses the same aggregation, limited to one category through the bound placeholder. Brand and
     * publisher columns are not selected, so this query fills no values for them in the returned
     * InvStock objects.
     */
    public ArrayList<InvStock> getClosingStock_FilterCats(long catId) {

        String select = "SELECT"
                + " INV_ID, ITEM_CODE, ITEM_NAME, GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME, TAX_PERCENTAGE, CESS_PERCENTAGE, MRP, UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK, "
                + " SUM(INWARD_STOCK) AS INWARD_STOCK, "
                + " SUM(OUTWARD_STOCK) AS OUTWARD_STOCK, "
                + " SUM(CLOSING_STOCK) AS CLOSING_STOCK, "
                + " SUM(OPENING_VALUE) AS OPENING_VALUE, "
                + " SUM(INWARD_VALUE) AS INWARD_VALUE, "
                + " SUM(OUTWARD_VALUE) AS OUTWARD_VALUE, "
                + " SUM(CLOSING_VALUE) AS CLOSING_VALUE"
                + " FROM VIEW_STOCK "
                + " WHERE CATEGORY_ID = ? "
                + " GROUP BY INV_ID, ITEM_CODE, ITEM_NAME, GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME, TAX_PERCENTAGE, CESS_PERCENTAGE, MRP, UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE "
                + " ORDER BY ITEM_NAME ASC ";


        DbList<InvStock> db = new DbList<>(InvStock.class);

        db.setQuery(select);
        db.bindParam(catId);

        return db.getAll();

    }

    /**
     * Has the same shape as the category variant, with the id bound to GROUP_ID; brand and
     * publisher columns are again left out.
     */
    public ArrayList<InvStock> getClosingStock_FilterGroup(long groupId) {

        String select = "SELECT"
                + " INV_ID, ITEM_CODE, ITEM_NAME, GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME, TAX_PERCENTAGE, CESS_PERCENTAGE, MRP, UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK, "
                + " SUM(INWARD_STOCK) AS INWARD_STOCK, "
                + " SUM(OUTWARD_STOCK) AS OUTWARD_STOCK, "
                + " SUM(CLOSING_STOCK) AS CLOSING_STOCK, "
                + " SUM(OPENING_VALUE) AS OPENING_VALUE, "
                + " SUM(INWARD_VALUE) AS INWARD_VALUE, "
                + " SUM(OUTWARD_VALUE) AS OUTWARD_VALUE, "
                + " SUM(CLOSING_VALUE) AS CLOSING_VALUE"
                + " FROM VIEW_STOCK "
                + " WHERE GROUP_ID = ? "
                + " GROUP BY INV_ID, ITEM_CODE, ITEM_NAME, GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME, TAX_PERCENTAGE, CESS_PERCENTAGE, MRP, UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE "
                + " ORDER BY ITEM_NAME ASC ";

        DbList<InvStock> db = new DbList<>(InvStock.class);

        db.setQuery(select);
        db.bindParam(groupId);

        return db.getAll();

    }

     /**
      * BRAND_ID and BRAND_NAME are added to both the select list and GROUP BY, which keeps the two
      * lists in step. The rows are filtered on the bound brand id, and publisher columns are left
      * out.
      */
     public ArrayList<InvStock> getClosingStock_FilterBrand(long brandId) {

        String select = "SELECT"
                + " INV_ID, ITEM_CODE, ITEM_NAME, GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME, TAX_PERCENTAGE, CESS_PERCENTAGE, MRP, BRAND_ID, BRAND_NAME, UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK, "
                + " SUM(INWARD_STOCK) AS INWARD_STOCK, "
                + " SUM(OUTWARD_STOCK) AS OUTWARD_STOCK, "
                + " SUM(CLOSING_STOCK) AS CLOSING_STOCK, "
                + " SUM(OPENING_VALUE) AS OPENING_VALUE, "
                + " SUM(INWARD_VALUE) AS INWARD_VALUE, "
                + " SUM(OUTWARD_VALUE) AS OUTWARD_VALUE, "
                + " SUM(CLOSING_VALUE) AS CLOSING_VALUE"
                + " FROM VIEW_STOCK "
                + " WHERE BRAND_ID = ? "
                + " GROUP BY INV_ID, ITEM_CODE, ITEM_NAME, GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME, TAX_PERCENTAGE, CESS_PERCENTAGE, MRP, BRAND_ID, BRAND_NAME, UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE "
                + " ORDER BY ITEM_NAME ASC ";

        DbList<InvStock> db = new DbList<>(InvStock.class);

        db.setQuery(select);
        db.bindParam(brandId);

        return db.getAll();

    }

     /**
      * Filters on the bound BK_PUB_ID and carries the publisher id and name through both select
      * and GROUP BY; brand columns are left out.
      */
     public ArrayList<InvStock> getClosingStock_FilterPub(long publisherId) {

        String select = "SELECT"
                + " INV_ID, ITEM_CODE, ITEM_NAME, GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME, TAX_PERCENTAGE, CESS_PERCENTAGE, MRP, "
                + " BK_PUB_ID, BK_PUB_NAME, UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK, "
                + " SUM(INWARD_STOCK) AS INWARD_STOCK, "
                + " SUM(OUTWARD_STOCK) AS OUTWARD_STOCK, "
                + " SUM(CLOSING_STOCK) AS CLOSING_STOCK, "
                + " SUM(OPENING_VALUE) AS OPENING_VALUE, "
                + " SUM(INWARD_VALUE) AS INWARD_VALUE, "
                + " SUM(OUTWARD_VALUE) AS OUTWARD_VALUE, "
                + " SUM(CLOSING_VALUE) AS CLOSING_VALUE"
                + " FROM VIEW_STOCK "
                + " WHERE BK_PUB_ID = ? "
                + " GROUP BY INV_ID, ITEM_CODE, ITEM_NAME, GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME, TAX_PERCENTAGE, CESS_PERCENTAGE, MRP, "
                + " BK_PUB_ID, BK_PUB_NAME, UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE "
                + " ORDER BY ITEM_NAME ASC ";

        DbList<InvStock> db = new DbList<>(InvStock.class);

        db.setQuery(select);
        db.bindParam(publisherId);

        return db.getAll();

    }

    private void mergeItemId(ArrayList<InvStock> dblist) {

        ArrayList<InvStock> bucket = new ArrayList<>();

        for (InvStock stock : dblist) {
        }

    }

    /**
     * Builds the same query as summary(loadZeroStock, 0), so products are valued by
     * COST_WITHOUT_TAX_SU. When loadZeroStock is false, WHERE CLOSING_STOCK > 0 sits between FROM
     * and GROUP BY, so rows are dropped before they are grouped.
     */
    @Deprecated
    public ClosingStockLoader summary(boolean loadZeroStock) {

        String where = loadZeroStock ? "" : FILTER_SHOW_NON_ZERO_ONLY;

        loader = new DbLoader().setQuery(
                SELECT_SUMMARY + where + GROUP_BY
        );

        return this;

    }

    // vMethod picks the valuation column: 1 cost with tax, 2 price without tax,
    // 3 price with tax, 4 MRP, anything else cost without tax
    public ClosingStockLoader summary(boolean loadZeroStock, int vMethod) {

        // This default holds for any vMethod outside 1 to 4, such as 0 or 5.
        String colName = "COST_WITHOUT_TAX_SU";

        // The values tested are distinct, so at most one of these separate ifs changes colName.
        if (vMethod == 1) {

            colName = "COST_WITH_TAX_SU";

        }
        if (vMethod == 2) {

            colName = "PRICE_WITHOUT_TAX_SU";

        }
        if (vMethod == 3) {

            colName = "PRICE_WITH_TAX_SU";

        }
        if (vMethod == 4) {

            colName = "MRP";

        }

        // colName is both the PRODUCT_VALUE column and the last GROUP BY column, so rows group by
        // batch and value. For example, summary(false, 4) selects MRP AS PRODUCT_VALUE, adds WHERE
        // CLOSING_STOCK > 0 and groups by ..., BATCH_NO, MRP. colName only ever holds one of five
        // fixed names.
        String Q = "SELECT INV_ID, ITEM_CODE, ITEM_NAME, GROUP_ID, GROUP_NAME,  UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, BATCH_NO, " + colName + " AS PRODUCT_VALUE, SUM(CLOSING_STOCK) AS CLOSING_STOCK  FROM " + VIEW_NAME + " ";
        String GRPBY = " GROUP BY  INV_ID, ITEM_CODE, ITEM_NAME, GROUP_ID, GROUP_NAME, UNIT, ALT_UNIT, UNIT_CONVERSION,  UNIT_DECIMAL_SCALE, BATCH_NO, " + colName;
        String where = loadZeroStock ? "" : FILTER_SHOW_NON_ZERO_ONLY;

        loader = new DbLoader().setQuery(
                Q + where + GRPBY
        );

        return this;

    }

    public ClosingStockLoader ByGroup() {

       loader = new DbLoader().setQuery(
                SELECT_SUMMARY_GROUP
        );

        return this;

    }

    /**
     * Takes no filter. The query returns one row per category, group and COST_WITHOUT_TAX_SU, with
     * COUNT(ID) placed in the ID column, so a category whose items have two unit costs shows up
     * twice.
     */
    public ClosingStockLoader ByCategory() {

        loader = new DbLoader().setQuery(
                SELECT_SUMMARY_CATEGORY
        );

        return this;

    }

    /**
     * Binds the id to the single placeholder in FILTER_GROUP, which sits before GROUP_BY;
     * zero-stock rows are kept here.
     */
    public ClosingStockLoader summaryByGroup(long groupId) {

        loader = new DbLoader().setQuery(
                SELECT_SUMMARY + FILTER_GROUP + GROUP_BY
        ).bindParam(1, groupId);

        return this;

    }

    /**
     * Uses the category select list with CATEGORY_BY and binds the argument to the CATEGORY_ID
     * placeholder.
     */
    public ClosingStockLoader summaryByCategory(long groupId) {

        loader = new DbLoader().setQuery(
                SELECT_SUMMARY_CAT + FILTER_CATEGORY + CATEGORY_BY
        ).bindParam(1, groupId);

        return this;

    }

    /**
     * Filters VIEW_INVENTORY on GODOWN_ID and keeps the same valuation and grouping as summary.
     */
    public ClosingStockLoader summaryByGodown(long godownId) {

        loader = new DbLoader().setQuery(
                SELECT_SUMMARY + FILTER_GODOWN + GROUP_BY
        ).bindParam(godownId);

        return this;

    }

 
    /**
     * The callback builds a Result from the row set and stores its list in the field, and the
     * method returns that field. If the callback does not run, the list from an earlier call, or
     * null, comes back.
     */
    public ArrayList<ViewInventory> getList() {

        loader.load(rs -> {

            Result<ViewInventory> result = new Result<>(ViewInventory.class).setResult(rs).build();
            list = result.getList();

        });

        return list;

    }

    /**
     * SELECT_SUMMARY, SELECT_SUMMARY_CAT and summary(boolean, int) all read this field. It must
     * stay declared above the fields whose initializers use it, since Java forbids forward
     * references there.
     */
    String VIEW_NAME = "VIEW_INVENTORY";
    String SELECT_SUMMARY = "SELECT INV_ID, ITEM_CODE, ITEM_NAME, GROUP_ID, GROUP_NAME,  UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, BATCH_NO,  COST_WITHOUT_TAX_SU AS PRODUCT_VALUE, SUM(CLOSING_STOCK) AS CLOSING_STOCK  FROM " + VIEW_NAME + " ";
    String SELECT_SUMMARY_CAT = "SELECT INV_ID, ITEM_CODE, ITEM_NAME, CATEGORY_ID, CATEGORY_NAME,  UNIT, ALT_UNIT, UNIT_CONVERSION, BATCH_NO,  COST_WITHOUT_TAX_SU AS PRODUCT_VALUE, SUM(CLOSING_STOCK) AS CLOSING_STOCK  FROM " + VIEW_NAME + " ";
    String GROUP_BY = " GROUP BY  INV_ID, ITEM_CODE, ITEM_NAME, GROUP_ID, GROUP_NAME, UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, BATCH_NO, COST_WITHOUT_TAX_SU";
    String CATEGORY_BY = " GROUP BY  INV_ID, ITEM_CODE, ITEM_NAME, CATEGORY_ID, CATEGORY_NAME, UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, BATCH_NO, COST_WITHOUT_TAX_SU";
    
    String SELECT_SUMMARY_GROUP = "SELECT GROUP_ID, GROUP_NAME,  AS PRODUCT_VALUE,  COUNT(ID) AS ID,  SUM(COST_WITHOUT_TAX_SU * CLOSING_STOCK) AS CLOSING_STOCK  SUM(CLOSING_STOCK) AS CLOSING_STOCK  FROM VIEW_INVENTORY  GROUP BY GROUP_ID, GROUP_NAME, COST_WITHOUT_TAX_SU  ORDER BY GROUP_NAME ASC ";
    String SELECT_SUMMARY_CATEGORY = "SELECT CATEGORY_ID, CATEGORY_NAME, GROUP_ID, GROUP_NAME, COST_WITHOUT_TAX_SU AS PRODUCT_VALUE,  COUNT(ID) AS ID,  SUM(CLOSING_STOCK) AS CLOSING_STOCK  FROM VIEW_INVENTORY  GROUP BY CATEGORY_ID, CATEGORY_NAME, GROUP_ID, GROUP_NAME, COST_WITHOUT_TAX_SU  ORDER BY CATEGORY_NAME ASC ";
    
    /**
     * Each filter begins with WHERE, so a query built here carries at most one of them, placed
     * between the FROM and GROUP BY parts.
     */
    String FILTER_SHOW_NON_ZERO_ONLY = " WHERE CLOSING_STOCK > 0 ";
    String FILTER_SHOW_NEGATIVE_ONLY = " WHERE CLOSING_STOCK < 0 ";
    String FILTER_SHOW_ZERO_AND_NEGATIVE = " WHERE CLOSING_STOCK <= 0 ";
    String FILTER_ITEM_SEARCH = " WHERE NAME LIKE ? ";
    String FILTER_GROUP = " WHERE GROUP_ID = ? ";
    String FILTER_CATEGORY = " WHERE CATEGORY_ID = ? ";
    String FILTER_INV_ID = " WHERE INV_ID = ? ";
    String FILTER_GODOWN = " WHERE GODOWN_ID = ? ";

    /**
     * Each builder method sets loader and getList reads it; list holds the last result mapped.
     */
    DbLoader loader;
    ArrayList<ViewInventory> list;

}
