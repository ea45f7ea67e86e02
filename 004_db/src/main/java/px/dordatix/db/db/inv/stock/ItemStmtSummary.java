/*
 * Reads per-item stock totals for reports by running grouped SQL against two database views.
 * VIEW_STOCK supplies opening, inward, outward and closing figures, and VIEW_STOCK_IO supplies
 * movements within a date range. Every method follows the same steps: build a query string, create
 * a new DbList for the result type, set the query, bind any placeholder values in the order their
 * ? marks appear, and return getAll(). No state is kept between calls, so the methods can be
 * called in any order. Queries on VIEW_STOCK return InvStock rows, and queries on VIEW_STOCK_IO
 * return InvVoucher rows keyed by STOCK_ID.
 */
package px.dordatix.db.db.inv.stock;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.pos.InvVoucher;

public class ItemStmtSummary {

    /**
     * Sums opening stock and value over all VIEW_STOCK rows, one result row per distinct
     * combination of the grouped columns. For example, two rows for one item with opening stock 10
     * and 5 give a single row with OPENING_STOCK 15, but if those two rows differed in INV_ID they
     * would stay as two rows.
     */
    public ArrayList<InvStock> loadItemSummary() {

        String QUERY_SUMMARY = "SELECT  "
                + " ID, INV_ID, ITEM_CODE, ITEM_NAME,  UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE,  "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK,  "
                + " SUM(OPENING_VALUE) AS OPENING_VALUE  "
                + " FROM VIEW_STOCK  "
                + " GROUP BY  "
                + " ID, INV_ID, ITEM_CODE, ITEM_NAME,  "
                + " UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE ";

        DbList<InvStock> db = new DbList<>(InvStock.class);
        db.setQuery(QUERY_SUMMARY);
        return db.getAll();

    }


    /**
     * Gives the same totals as loadItemSummary but also returns TAX_PERCENTAGE and
     * CESS_PERCENTAGE. Because those columns are grouped on too, an item whose rows carry two
     * different tax percentages comes back as two rows, each summing only its own part of the
     * opening figures.
     */
    public ArrayList<InvStock> getItemOpening() {

        String QUERY_SUMMARY = "SELECT  "
                + " ID, INV_ID, ITEM_CODE, ITEM_NAME,  UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, TAX_PERCENTAGE, CESS_PERCENTAGE, "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK,  "
                + " SUM(OPENING_VALUE) AS OPENING_VALUE  "
                + " FROM VIEW_STOCK  GROUP BY  ID, INV_ID, ITEM_CODE, ITEM_NAME,  "
                + " UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, TAX_PERCENTAGE, CESS_PERCENTAGE";
        DbList<InvStock> db = new DbList<>(InvStock.class);
        db.setQuery(QUERY_SUMMARY);
        return db.getAll();

    }

    /**
     * Gives the same opening totals but only over rows whose GROUP_ID equals groupId, the one
     * bound value. A group with no matching rows yields no rows.
     */
    public ArrayList<InvStock> loadItemSummary_FilterGroup(long groupId) {

        String QUERY_SUMMARY = "SELECT  "
                + " ID, INV_ID, ITEM_CODE, ITEM_NAME,  UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE,  "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK,  "
                + " SUM(OPENING_VALUE) AS OPENING_VALUE  "
                + " FROM VIEW_STOCK  WHERE GROUP_ID = ? "
                + " GROUP BY  "
                + " ID, INV_ID, ITEM_CODE, ITEM_NAME,  "
                + " UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE ";

        DbList<InvStock> db = new DbList<>(InvStock.class);
        db.setQuery(QUERY_SUMMARY);
        db.bindParam(groupId);
        return db.getAll();

    }

    /**
     * Gives the same opening totals restricted to rows whose CATEGORY_ID equals catId.
     */
    public ArrayList<InvStock> loadItemSummary_FilterCategory(long catId) {

        String QUERY_SUMMARY = "SELECT  "
                + " ID, INV_ID, ITEM_CODE, ITEM_NAME,  UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE,  "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK,  "
                + " SUM(OPENING_VALUE) AS OPENING_VALUE  "
                + " FROM VIEW_STOCK  WHERE CATEGORY_ID = ? "
                + " GROUP BY  "
                + " ID, INV_ID, ITEM_CODE, ITEM_NAME,  "
                + " UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE ";

        DbList<InvStock> db = new DbList<>(InvStock.class);
        db.setQuery(QUERY_SUMMARY);
        db.bindParam(catId);
        return db.getAll();

    }

    /**
     * Returns opening, inward, outward and closing quantity and value totals per item. It neither
     * selects nor groups by INV_ID, so rows for one item that differ only in INV_ID are summed
     * into a single row.
     */
    public ArrayList<InvStock> loadSummary() {

        String QUERY_SUMMARY = "SELECT  "
                + " ID, ITEM_CODE, ITEM_NAME,  "
                + " UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE,  "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK,  "
                + " SUM(OPENING_VALUE) AS OPENING_VALUE,  "
                + " SUM(INWARD_STOCK) AS INWARD_STOCK,  "
                + " SUM(INWARD_VALUE) AS INWARD_VALUE,  "
                + " SUM(OUTWARD_STOCK) AS OUTWARD_STOCK,  "
                + " SUM(OUTWARD_VALUE) AS OUTWARD_VALUE,  "
                + " SUM(CLOSING_STOCK) AS CLOSING_STOCK,  "
                + " SUM(CLOSING_VALUE) AS CLOSING_VALUE  "
                + " FROM VIEW_STOCK ";

        // This column list must match the non-aggregate columns selected above. Selecting an extra
        // plain column without adding it here makes the statement invalid SQL.
        String GROUP_BY = " GROUP BY  ID, ITEM_CODE, ITEM_NAME,  UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE ";

        DbList<InvStock> db = new DbList<>(InvStock.class);
        db.setQuery(QUERY_SUMMARY + GROUP_BY);

        return db.getAll();
    }  

    /**
     * Totals shipped quantity and value before tax per STOCK_ID for inward ('I') movements whose
     * LONGDATE lies in period, with both ends inclusive. period must hold the start first and the
     * end second. A shorter array throws ArrayIndexOutOfBoundsException when binding. With period
     * {100, 200}, rows dated 100 and 200 are both counted.
     */
    public ArrayList<InvVoucher> getInwardSummary(long[] period) {

        String query = "SELECT STOCK_ID,  "
                + "SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,  "
                + "SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX  "
                + "FROM VIEW_STOCK_IO  "
                + "WHERE INVENTORY_IO = 'I' AND ( LONGDATE >= ? AND LONGDATE <= ? )  "
                + "GROUP BY STOCK_ID ";

        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery(query);
        db.bindParam(period[0]);
        db.bindParam(period[1]);

        return db.getAll();

    }

     /**
      * Filters by voucher group instead of direction, so inward and outward rows of that group are
      * summed together. vchGroup is bound before the two bounds to match the ? order.
      */
     public ArrayList<InvVoucher> getVchSummary(int vchGroup, long[] period) {

        String query = "SELECT STOCK_ID,  "
                + "SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,  "
                + "SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX  "
                + "FROM VIEW_STOCK_IO  "
                + "WHERE VCH_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )  "
                + "GROUP BY STOCK_ID ";

        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery(query);
        db.bindParam(vchGroup);
        db.bindParam(period[0]);
        db.bindParam(period[1]); 
        return db.getAll();

    }

    /**
     * ioType is compared directly with INVENTORY_IO. Passing 'I' or 'O' matches the filters used
     * by getInwardSummary and getOutwardSummary, and any other value matches only rows holding
     * exactly that value. pubId, ioType, start and end are bound in that order.
     */
    public ArrayList<InvVoucher> getSummaryByPub(long pubId, String ioType, long[] period) {

        String query = "SELECT STOCK_ID,  "
                + "SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,  "
                + "SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX  "
                + "FROM VIEW_STOCK_IO  "
                + "WHERE BK_PUB_ID = ? AND INVENTORY_IO = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )  "
                + "GROUP BY STOCK_ID ";

        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery(query);
        db.bindParam(pubId);
        db.bindParam(ioType);
        db.bindParam(period[0]);
        db.bindParam(period[1]);

        return db.getAll();

    }

    /**
     * This is the same per-STOCK_ID query with GROUP_ID as the first filter.
     */
    public ArrayList<InvVoucher> getSummaryByGroup(long grpId, String ioType, long[] period) {

        String query = "SELECT STOCK_ID,  "
                + "SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,  "
                + "SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX  "
                + "FROM VIEW_STOCK_IO  "
                + "WHERE GROUP_ID = ? AND INVENTORY_IO = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )  "
                + "GROUP BY STOCK_ID ";

        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery(query);
        db.bindParam(grpId);
        db.bindParam(ioType);
        db.bindParam(period[0]);
        db.bindParam(period[1]);

        return db.getAll();

    }

    /**
     * This is the same per-STOCK_ID query with CATEGORY_ID as the first filter.
     */
    public ArrayList<InvVoucher> getSummaryByCategory(long catId, String ioType, long[] period) {

        String query = "SELECT STOCK_ID,  "
                + "SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,  "
                + "SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX  "
                + "FROM VIEW_STOCK_IO  "
                + "WHERE CATEGORY_ID = ? AND INVENTORY_IO = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )  "
                + "GROUP BY STOCK_ID ";

        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery(query);
        db.bindParam(catId);
        db.bindParam(ioType);
        db.bindParam(period[0]);
        db.bindParam(period[1]);

        return db.getAll();

    }

    /**
     * This is the same per-STOCK_ID query with BRAND_ID as the first filter.
     */
    public ArrayList<InvVoucher> getSummaryByBrand(long bId, String ioType, long[] period) {

        String query = "SELECT STOCK_ID,  "
                + "SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,  "
                + "SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX  "
                + "FROM VIEW_STOCK_IO  "
                + "WHERE BRAND_ID = ? AND INVENTORY_IO = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )  "
                + "GROUP BY STOCK_ID ";

        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery(query);
        db.bindParam(bId);
        db.bindParam(ioType);
        db.bindParam(period[0]);
        db.bindParam(period[1]);

        return db.getAll();

    } 

    /**
     * This is the outward counterpart of getInwardSummary, with the direction fixed to 'O' in the
     * SQL text, so only the two period bounds are bound.
     */
    public ArrayList<InvVoucher> getOutwardSummary(long[] period) {

        String query = "SELECT STOCK_ID,  "
                + "SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,  "
                + "SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX  "
                + "FROM VIEW_STOCK_IO  "
                + "WHERE INVENTORY_IO = 'O' AND ( LONGDATE >= ? AND LONGDATE <= ? )  "
                + "GROUP BY STOCK_ID ";

        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery(query);
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        return db.getAll();

    }

}
