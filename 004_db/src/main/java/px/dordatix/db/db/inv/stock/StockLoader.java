/*
 * Reads stock figures for an inventory item from VIEW_STOCK and returns them as an InvStock model.
 * It runs queries in two ways. The builder methods byId and byItemId store a prepared DbLoader in
 * the loader field and return this, so get() can run it later. The other methods build a DbModel
 * query and return its result at once. Because get() uses whatever loader holds, one of the
 * builder methods must be called before it. The stock field starts as an empty InvStock and holds
 * the latest loaded model.
 */
package px.dordatix.db.db.inv.stock;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.DbModel;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;

import px.dordatix.db.models.inv.InvStock;

public class StockLoader {

    /**
     * Full-row query; byId(long, long, String) appends a WHERE filter to it.
     */
    String SELECT_ROW = "SELECT * FROM VIEW_STOCK ";

    String FILTER_ID_BATCH_GODOWN = " WHERE INV_ID = ? AND GODOWN_ID = ? AND BATCH_NO = ? ";
    String FILTER_INV_ID = " WHERE INV_ID = ? ";

    /**
     * Holds only the aggregate column list, with a leading space, so getStockByItemId can place it
     * after the plain columns and their trailing comma.
     */
    String Q_SUMMARY
            = " SUM(OPENING_STOCK) AS OPENING_STOCK,  "
            + "SUM(OPENING_VALUE) AS OPENING_VALUE,  "
            + "SUM(INWARD_STOCK) AS INWARD_STOCK,  "
            + "SUM(INWARD_VALUE) AS INWARD_VALUE,  "
            + "SUM(OUTWARD_STOCK) AS OUTWARD_STOCK,  "
            + "SUM(OUTWARD_VALUE) AS OUTWARD_VALUE,  "
            + "SUM(CLOSING_STOCK) AS CLOSING_STOCK,  "
            + "SUM(CLOSING_VALUE) AS CLOSING_VALUE ";

    /**
     * Every column here that is not summed must also appear in GROUP_BY, so adding a plain column
     * means adding it there too.
     */
    String QUERY_SUMMARY
            = "SELECT  INV_ID, ITEM_CODE, ITEM_NAME,  "
            + "UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE,  "
            + "SUM(OPENING_STOCK) AS OPENING_STOCK,  "
            + "SUM(OPENING_VALUE) AS OPENING_VALUE,  "
            + "SUM(INWARD_STOCK) AS INWARD_STOCK,  "
            + "SUM(INWARD_VALUE) AS INWARD_VALUE,  "
            + "SUM(OUTWARD_STOCK) AS OUTWARD_STOCK,  "
            + "SUM(OUTWARD_VALUE) AS OUTWARD_VALUE,  "
            + "SUM(CLOSING_STOCK) AS CLOSING_STOCK,  "
            + "SUM(CLOSING_VALUE) AS CLOSING_VALUE  "
            + "FROM VIEW_STOCK ";

    /**
     * Has to come after the WHERE filter in the assembled SQL, as in byId(long) and byItemId.
     */
    String GROUP_BY
            = " GROUP BY  INV_ID, ITEM_CODE, ITEM_NAME,  "
            + "UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE ";

    DbLoader loader;

    InvStock stock = new InvStock();

    /**
     * Values are bound in the same order as the placeholders in FILTER_ID_BATCH_GODOWN: inventory,
     * godown, then batch.
     */
    public StockLoader byId(long inventoryId, long godownId, String batchNo) {
        loader = new DbLoader()
                .setQuery(SELECT_ROW + FILTER_ID_BATCH_GODOWN)
                .bindParam(1, inventoryId)
                .bindParam(2, godownId)
                .bindParam(3, batchNo);

        return this;
    }

    /**
     * Sums one item's figures across all of its rows. This builds the same query as byItemId.
     */
    public StockLoader byId(long inventoryId) {
        loader = new DbLoader()
                .setQuery(QUERY_SUMMARY + FILTER_INV_ID + GROUP_BY)
                .bindParam(1, inventoryId);
        return this;
    }

    /**
     * Gives the same summary as byId(long) but runs it immediately. For example, two rows with
     * closing stock 5 and 3 come back as one model with CLOSING_STOCK 8.
     */
    public InvStock getStockByItemId(long itemid) {
        String query =
                "SELECT  INV_ID, ITEM_CODE, ITEM_NAME,  "
                + "UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
                + Q_SUMMARY
                + " FROM VIEW_STOCK  WHERE INV_ID = ? "
                + " GROUP BY INV_ID, ITEM_CODE, ITEM_NAME,  "
                + "UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE ";

        DbModel<InvStock> db = new DbModel<>(InvStock.class);
        db.setQuery(query);
        db.bindParam(itemid);
        return db.get();
    }

    /**
     * When several rows match the item, pricing and godown, ascending ID order with FETCH FIRST 1
     * ROW ONLY returns the row with the lowest ID.
     */
    public InvStock getStockByPriceId(long itemId, long priceId, long godownId) {
        String query = "SELECT * FROM VIEW_STOCK "
                + "WHERE INV_ID = ? AND PRICING_ID = ? AND GODOWN_ID = ? "
                + " ORDER BY ID ASC FETCH FIRST 1 ROW ONLY ";
        DbModel<InvStock> db = new DbModel<>(InvStock.class);
        db.setQuery(query);
        db.bindParam(itemId);
        db.bindParam(priceId);
        db.bindParam(godownId);
        return db.get();
    }

    public InvStock getByStockId(long stockId) {
        String query = "SELECT * FROM VIEW_STOCK WHERE ID = ? ";
        DbModel<InvStock> db = new DbModel<>(InvStock.class);
        db.setQuery(query);
        db.bindParam(stockId);
        return db.get();
    }

    public StockLoader byItemId(long inventoryId) {
        loader = new DbLoader()
                .setQuery(QUERY_SUMMARY + FILTER_INV_ID + GROUP_BY)
                .bindParam(1, inventoryId);
        return this;
    }

    /**
     * Runs the loader prepared by a builder method and overwrites the stock field with the model
     * that Result builds from the result set. It returns that field after load returns.
     */
    public InvStock get() {

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvStock> result = new Result<>(InvStock.class)
                        .setResult(rs)
                        .build();
                stock = result.getModel();
            }
        });

        return stock;
    }

}
