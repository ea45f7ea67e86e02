/*
 * Writes price, cost, discount and PTR changes to INVENTORY_PRICING and mirrors most of them into
 * INVENTORY_STOCKS. Most methods build a column map and one or two parameter maps, then hand them
 * to a fresh DbUpdater for each table. They return either the summed row counts or whether that
 * sum is above zero. A pricing row is usually matched by its ID and stock rows by PRICING_ID, so
 * one pricing change reaches every stock row linked to it.
 */
package px.dordatix.db.db.inv.master;

import com.dordatix.desktop.db2.query.DbUpdater;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.models.inv.InvPrice;
import px.dordatix.db.models.inv.ViewInventory;

public class PriceUpdater {

    /**
     * Pricing table for the map-based updates below; the stock table is named inline at each call.
     */
    public static final String TABLE_NAME = "INVENTORY_PRICING";

    /**
     * Hands the whole model to DbUpdater and returns its row count; unlike most methods here, no
     * stock row is written.
     */
    public int update(InvPrice price) {
        return new DbUpdater().update(price);
    }

    /**
     * Copies the four sale-price fields into the pricing row and its linked stock rows. For
     * example, one pricing row plus three stock rows returns 4.
     */
    public int updatePrice(ViewInventory inv) {

        Map<String, Object> cols = new HashMap<>();

        Map<String, Object> pprms = new HashMap<>(); // parameters
        Map<String, Object> sprms = new HashMap<>(); // parameters in stocks

        cols.put("PRICE_WITH_TAX", inv.getPriceWithTax());
        cols.put("PRICE_WITHOUT_TAX", inv.getPriceWithoutTax());
        cols.put("PRICE_WITH_TAX_SU", inv.getPriceWithTaxSU());
        cols.put("PRICE_WITHOUT_TAX_SU", inv.getPriceWithoutTaxSU());

        pprms.put("ID", inv.getPricingId());

        sprms.put("PRICING_ID", inv.getPricingId());

        int row0 = new DbUpdater().update(TABLE_NAME, cols, pprms);
        int row1 = new DbUpdater().update("INVENTORY_STOCKS", cols, sprms);

        return row0 + row1;

    }

    /**
     * Same four-column pattern as updatePrice, but for the cost fields.
     */
    public int updateCost(ViewInventory inv) {

        Map<String, Object> cols = new HashMap<>();
        Map<String, Object> prms = new HashMap<>(); // parameters
        Map<String, Object> sprms = new HashMap<>(); // parameters in stocks

        cols.put("COST_WITH_TAX", inv.getCostWithTax());
        cols.put("COST_WITHOUT_TAX", inv.getCostWithoutTax());
        cols.put("COST_WITH_TAX_SU", inv.getCostwithtaxSU());
        cols.put("COST_WITHOUT_TAX_SU", inv.getCostWithoutTaxSU());

        // Matching on INV_ID rather than ID reaches every pricing row that carries this item id.
        prms.put("INV_ID", inv.getItemId());

        sprms.put("PRICING_ID", inv.getPricingId());

        int row0 = new DbUpdater().update(TABLE_NAME, cols, prms);
        int row1 = new DbUpdater().update("INVENTORY_STOCKS", cols, prms);

        return row0 + row1;
    }

    /**
     * Placeholders are bound by position, so the price must be bound before the pricing id.
     */
    public int updLastPPrice(long pricingId, double price) {
        String query = "UPDATE INVENTORY_PRICING SET LAST_PURCHASE_PRICE = ?  WHERE ID = ? ";

        DbUpdater upd = new DbUpdater()
                .setQuery(query)
                .bindParam(price)
                .bindParam(pricingId);

        return upd.execute();

    }

    public boolean updateDiscount(double discP) {

        // These queries have no WHERE clause, so every row of both tables gets the discount. The
        // result is true if either statement touched a row.
        int row1 = new DbUpdater().setQuery(QUERY_UPDATE_DISCOUNT_ALL_P).bindParam(discP).execute();
        int row2 = new DbUpdater().setQuery(QUERY_UPDATE_DISCOUNT_ALL_S).bindParam(discP).execute();

        return ((row1 + row2) > 0);
    }

    /**
     * Sets the discount on one pricing row by ID and on the stock rows linked to it through
     * PRICING_ID.
     */
    public boolean updateDiscount(double discP, long priceId) {

        Map<String, Object> cols = new HashMap<>();
        Map<String, Object> prms = new HashMap<>(); // parameters
        Map<String, Object> sprms = new HashMap<>(); // parameters in stocks

        cols.put("DEFAULT_SALE_DISCOUNT", discP);

        prms.put("ID", priceId);
        sprms.put("PRICING_ID", priceId);

        int row0 = new DbUpdater().update(TABLE_NAME, cols, prms);
        int row1 = new DbUpdater().update("INVENTORY_STOCKS", cols, sprms);

        return ((row0 + row1) > 0);
    }

    /**
     * Unlike the overload above, both tables are matched by item id, so all rows of that item
     * change.
     */
    public boolean updateDiscount2(double discP, long itemId) {

        Map<String, Object> cols = new HashMap<>();
        Map<String, Object> prms = new HashMap<>(); // parameters

        cols.put("DEFAULT_SALE_DISCOUNT", discP);

        prms.put("INV_ID", itemId);

        int row0 = new DbUpdater().update(TABLE_NAME, cols, prms);
        int row1 = new DbUpdater().update("INVENTORY_STOCKS", cols, prms);

        return ((row0 + row1) > 0);
    }

    /**
     * The same pricing-plus-stock pattern, applied to the PTR column.
     */
    public boolean updatePTR(double ptr, long priceid) {

        Map<String, Object> cols = new HashMap<>();
        Map<String, Object> prms0 = new HashMap<>(); // parameters
        Map<String, Object> prms1 = new HashMap<>(); // parameters

        cols.put("PTR", ptr);

        prms0.put("ID", priceid);
        prms1.put("PRICING_ID", priceid);

        int row0 = new DbUpdater().update(TABLE_NAME, cols, prms0);
        int row1 = new DbUpdater().update("INVENTORY_STOCKS", cols, prms1);

        return ((row0 + row1) > 0);
    }

    public static String QUERY_UPDATE_DISCOUNT = "UPDATE INVENTORY_PRICING SET  DEFAULT_SALE_DISCOUNT = ? WHERE INV_ID = ? AND BATCH_NO = ?";
    public static String QUERY_UPDATE_DISCOUNT_ALL_P = "UPDATE INVENTORY_PRICING SET DEFAULT_SALE_DISCOUNT = ? ";
    public static String QUERY_UPDATE_DISCOUNT_ALL_S = "UPDATE INVENTORY_STOCKS SET DEFAULT_SALE_DISCOUNT = ? ";
    public static String QUERY_UPDATE_PTR = "UPDATE INVENTORY_PRICING SET  PTR = ? WHERE INV_ID = ? AND BATCH_NO = ?";

    boolean success = false;
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
