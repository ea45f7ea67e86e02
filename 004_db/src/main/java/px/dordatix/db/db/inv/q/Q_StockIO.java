/*
 * Holds SQL strings that read and total stock movement rows from the view named by VIEW_NAME. The
 * summary queries are built from one list of item columns, the shared TOTAL_SUM aggregate
 * fragment, one optional equality filter and an inclusive LONGDATE range. Placeholders bind in
 * text order: the filter value first when there is one, then the range start, then the range end.
 * The grouping column lists must mirror the plain columns in each SELECT, so a column added to one
 * list has to be added to the other.
 */
package px.dordatix.db.db.inv.q;

public interface Q_StockIO {

    public static final String VIEW_NAME = "VIEW_STOCK_IO";

    /**
     * Ascending LONGDATE returns the rows in chronological order.
     */
    public static final String SELECT_ALL
            = "SELECT * FROM " + VIEW_NAME + " ORDER BY LONGDATE ASC";

    /**
     * Parameters bind as VCH_GROUP, ITEM_ID, range start, range end, and both ends of the LONGDATE
     * range are inclusive.
     */
    public static final String ITEM_BY_VCH_GROUP
            = "SELECT * FROM " + VIEW_NAME + " "
            + " WHERE VCH_GROUP = ? AND ITEM_ID = ?"
            + " AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
            + " ORDER BY LONGDATE ASC";

    /**
     * This is a fragment, not a standalone query: it starts directly with SUM and ends in spaces
     * with no trailing comma, so the text before it must end in ", " and " FROM" must follow it.
     * Each sum is aliased to its own column name, so results can be read with the same column
     * names as the unaggregated rows.
     */
    public static final String TOTAL_SUM =
            "SUM(QNTY_BILLED) AS QNTY_BILLED, "
            + "SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
            + "  SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
            + "  SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
            + "  SUM(TOTAL_TAX) AS TOTAL_TAX, "
            + "  SUM(MRP_TOTAL) AS MRP_TOTAL  ";

    /**
     * Yields one row per item in the voucher group and date range. COUNT(VCH_NO) is aliased to
     * VCH_NO, so for an item with three matching rows that all have a non-null VCH_NO, VCH_NO
     * reads 3 and each quantity and amount column is the total of those three rows.
     */
    public static final String ITEM_SUMMARY_LIST
            = "SELECT "
            + "ITEM_ID, "
            + "ITEM_CODE, "
            + "ITEM_NAME, "
            + "ITEM_UNIT, "
            + "ITEM_ALT_UNIT, "
            + "UNIT_CONVERSION, "
            + "UNIT_DECIMAL_SCALE, "
            + "COUNT(VCH_NO) AS VCH_NO, "
            + TOTAL_SUM
            + " FROM " + VIEW_NAME + " WHERE "
            + " VCH_GROUP = ?"
            + " AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, "
            + "ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE";

    /**
     * Filters on one INVENTORY_IO value and, unlike ITEM_SUMMARY_LIST, has no count column.
     */
    public static final String ITEM_SUMMARY_INVENTORY_IO_LIST
            = "SELECT "
            + "ITEM_ID, "
            + "ITEM_CODE, "
            + "ITEM_NAME, "
            + "ITEM_UNIT, "
            + "ITEM_ALT_UNIT, "
            + "UNIT_CONVERSION, "
            + "UNIT_DECIMAL_SCALE, "
            + TOTAL_SUM
            + " FROM " + VIEW_NAME + " WHERE "
            + " INVENTORY_IO = ?"
            + " AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, "
            + "ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE";

    /**
     * Has only the two range parameters. Because INVENTORY_IO is both selected and grouped, an
     * item with movements under two INVENTORY_IO values yields two rows.
     */
    public static final String ITEM_SUMMARY_INVENTORY_IOLIST_ALL
            = "SELECT "
            + "ITEM_ID, "
            + "ITEM_CODE, "
            + "ITEM_NAME, "
            + "INVENTORY_IO, "
            + "ITEM_UNIT, "
            + "ITEM_ALT_UNIT, "
            + "UNIT_CONVERSION, "
            + "UNIT_DECIMAL_SCALE, "
            + TOTAL_SUM
            + " FROM " + VIEW_NAME + " WHERE "
            + " LONGDATE >= ? AND LONGDATE <= ? "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, INVENTORY_IO, ITEM_UNIT, "
            + "ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE";

    /**
     * Same shape as the other FILTER queries, which differ only in the WHERE column. INVENTORY_IO
     * is selected and grouped, so each item gives one totals row per INVENTORY_IO value within the
     * category and date range.
     */
    public static final String ITEM_IO_SUMMARY_FILTER_CATS
            = "SELECT "
            + "ITEM_ID, "
            + "ITEM_CODE, "
            + "ITEM_NAME, "
            + "ITEM_UNIT, "
            + "ITEM_ALT_UNIT, "
            + "UNIT_CONVERSION, "
            + "UNIT_DECIMAL_SCALE, "
            + "INVENTORY_IO, "
            + TOTAL_SUM
            + " FROM " + VIEW_NAME + " WHERE "
            + " CATEGORY_ID = ?"
            + " AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, "
            + "ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
            + "INVENTORY_IO";

    /**
     * Filter parameter is BRAND_ID, followed by the two range bounds.
     */
    public static final String ITEM_IO_SUMMARY_FILTER_BRANDS
            = "SELECT "
            + "ITEM_ID, "
            + "ITEM_CODE, "
            + "ITEM_NAME, "
            + "ITEM_UNIT, "
            + "ITEM_ALT_UNIT, "
            + "UNIT_CONVERSION, "
            + "UNIT_DECIMAL_SCALE, "
            + "INVENTORY_IO, "
            + TOTAL_SUM
            + " FROM " + VIEW_NAME + " WHERE "
            + " BRAND_ID = ?"
            + " AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, "
            + "ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
            + "INVENTORY_IO";

    /**
     * Filter parameter is SUPPLIER_ID, followed by the two range bounds.
     */
    public static final String ITEM_IO_SUMMARY_FILTER_SUPPLIER
            = "SELECT "
            + "ITEM_ID, "
            + "ITEM_CODE, "
            + "ITEM_NAME, "
            + "ITEM_UNIT, "
            + "ITEM_ALT_UNIT, "
            + "UNIT_CONVERSION, "
            + "UNIT_DECIMAL_SCALE, "
            + "INVENTORY_IO, "
            + TOTAL_SUM
            + " FROM " + VIEW_NAME + " WHERE "
            + " SUPPLIER_ID = ?"
            + " AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, "
            + "ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
            + "INVENTORY_IO";

    /**
     * Filter parameter is GROUP_ID, followed by the two range bounds.
     */
    public static final String ITEM_IO_SUMMARY_FILTER_GRPS
            = "SELECT "
            + "ITEM_ID, "
            + "ITEM_CODE, "
            + "ITEM_NAME, "
            + "ITEM_UNIT, "
            + "ITEM_ALT_UNIT, "
            + "UNIT_CONVERSION, "
            + "UNIT_DECIMAL_SCALE, "
            + "INVENTORY_IO, "
            + TOTAL_SUM
            + " FROM " + VIEW_NAME + " WHERE "
            + " GROUP_ID = ?"
            + " AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, "
            + "ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
            + "INVENTORY_IO";

    /**
     * Filter parameter is MNF_COMPANY_ID, followed by the two range bounds.
     */
    public static final String ITEM_IO_SUMMARY_FILTER_MNF
            = "SELECT "
            + "ITEM_ID, "
            + "ITEM_CODE, "
            + "ITEM_NAME, "
            + "ITEM_UNIT, "
            + "ITEM_ALT_UNIT, "
            + "UNIT_CONVERSION, "
            + "UNIT_DECIMAL_SCALE, "
            + "INVENTORY_IO, "
            + TOTAL_SUM
            + " FROM " + VIEW_NAME + " WHERE "
            + " MNF_COMPANY_ID = ?"
            + " AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, "
            + "ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
            + "INVENTORY_IO";

}
