/*
 * Holds the SQL text used to read challan records from the VIEW_CHALLAN view. It covers full-row
 * listings (all rows, a date range, or one ledger within a date range) and aggregate totals (one
 * row for a range, one row per ledger, or one row for a single ledger). Callers pass each string
 * to a prepared statement and bind the ? markers in the order they appear. Only the date-range
 * listing sorts its rows, by SL_NO descending. Every aggregate wraps SUM in COALESCE, so an empty
 * range gives zeros rather than NULL.
 */
package px.dordatix.db.db.pos.q;

/**
 * Holds only constants, so callers refer to them as Q_Challan.NAME without implementing the
 * interface.
 */
public interface Q_Challan {
    
    /**
     * View name concatenated into every query below; all the strings are built from it when the
     * interface is initialized, so changing it here changes them all.
     */
    public static final String VIEW_CHALLAN = "VIEW_CHALLAN";

    // select all
    public static final String SELECT_ALL = "SELECT * FROM " + VIEW_CHALLAN + " ";

    // select by date
    public static final String BY_DATE
            = "SELECT * FROM " + VIEW_CHALLAN + " "
            + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY SL_NO DESC";

    /**
     * Binds three parameters in this order: ledger id, range start, range end. Both LONGDATE
     * bounds are inclusive, so a range of 100 to 200 keeps rows dated exactly 100 and 200. No
     * ORDER BY is given, so the database decides the row order.
     */
    public static final String BY_PARTY                
            = "SELECT * FROM " + VIEW_CHALLAN + " "
            + " WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )";
    
     /**
      * Only a select list, with no SELECT keyword, FROM or WHERE, so it must be spliced into a
      * larger statement that supplies those parts.
      */
     public static final String TOTAL_SUM = ""
             + " COALESCE(SUM(SUM_ITEM_TOTAL), 0) AS SUM_ITEM_TOTAL, "
             + " COALESCE(SUM(SUM_BILLED_AMOUNT), 0) AS SUM_BILLED_AMOUNT, "
             + " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, "
             + " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, "
             + " COALESCE(SUM(SUM_MRP), 0) AS SUM_MRP, "
             + " COALESCE(SUM(TOTAL_DISC_AMOUNT), 0) AS TOTAL_DISC_AMOUNT, "
             + " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, "
             + " COALESCE(SUM(TAX_AMOUNT), 0) AS TAX_AMOUNT, "
             + " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, "
             + " COALESCE(SUM(EXTRA_CHARGE), 0) AS EXTRA_CHARGE, "
             + " COALESCE(SUM(ADJUSTMENT), 0) AS ADJUSTMENT, "
             + " COALESCE(SUM(GRAND_TOTAL), 0) AS GRAND_TOTAL ";
     
    /**
     * Produces one row per LEDGER_ID and LEDGER_NAME pair within the inclusive date range, binding
     * start and then end. A range with no challans returns no rows at all, because grouping empty
     * input forms no groups.
     */
    public static final String PARTY_SUMMARY = "SELECT LEDGER_ID, LEDGER_NAME, COUNT(ID) AS INVOICE_COUNT, "
            + " COALESCE(SUM(SUM_ITEM_TOTAL), 0) AS SUM_ITEM_TOTAL, "
            + " COALESCE(SUM(SUM_BILLED_AMOUNT), 0) AS SUM_BILLED_AMOUNT, "
            + " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, "
            + " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, "
            + " COALESCE(SUM(SUM_MRP), 0) AS SUM_MRP, "
            + " COALESCE(SUM(TOTAL_DISC_AMOUNT), 0) AS TOTAL_DISC_AMOUNT, "
            + " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, "
            + " COALESCE(SUM(TAX_AMOUNT), 0) AS TAX_AMOUNT, "
            + " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, "
            + " COALESCE(SUM(EXTRA_CHARGE), 0) AS EXTRA_CHARGE, "
            + " COALESCE(SUM(ADJUSTMENT), 0) AS ADJUSTMENT, "
            + " COALESCE(SUM(GRAND_TOTAL), 0) AS GRAND_TOTAL "
            + " FROM " + Q_Challan.VIEW_CHALLAN + " "
            + " WHERE LONGDATE >= ? AND LONGDATE <= ? "
            + " GROUP BY LEDGER_ID, LEDGER_NAME ";
    
    /**
     * Without GROUP BY this always returns exactly one row. For an empty range INVOICE_COUNT is 0,
     * and each COALESCE turns the NULL sum into 0.
     */
    public static final String TOTAL_SUM_BY_DATE = " SELECT COUNT(ID) AS INVOICE_COUNT, "
            + " COALESCE(SUM(SUM_ITEM_TOTAL), 0) AS SUM_ITEM_TOTAL, "
            + " COALESCE(SUM(SUM_BILLED_AMOUNT), 0) AS SUM_BILLED_AMOUNT, "
            + " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, "
            + " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, "
            + " COALESCE(SUM(SUM_MRP), 0) AS SUM_MRP, "
            + " COALESCE(SUM(TOTAL_DISC_AMOUNT), 0) AS TOTAL_DISC_AMOUNT, "
            + " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, "
            + " COALESCE(SUM(TAX_AMOUNT), 0) AS TAX_AMOUNT, "
            + " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, "
            + " COALESCE(SUM(EXTRA_CHARGE), 0) AS EXTRA_CHARGE, "
            + " COALESCE(SUM(ADJUSTMENT), 0) AS ADJUSTMENT, "
            + " COALESCE(SUM(GRAND_TOTAL), 0) AS GRAND_TOTAL "
            + " FROM " + Q_Challan.VIEW_CHALLAN + " "
            + "WHERE LONGDATE >= ? AND LONGDATE <=? ";
    
    /**
     * Same totals restricted to one ledger: bind ledger id, then start, then end. The parentheses
     * only group the date test; with all-AND conditions the result is the same either way.
     */
    public static final String TOTAL_SUM_BY_PARTY = " SELECT COUNT(ID) AS INVOICE_COUNT, "
                + " COALESCE(SUM(SUM_ITEM_TOTAL), 0) AS SUM_ITEM_TOTAL, "
                + " COALESCE(SUM(SUM_BILLED_AMOUNT), 0) AS SUM_BILLED_AMOUNT, "
                + " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, "
                + " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, "
                + " COALESCE(SUM(SUM_MRP), 0) AS SUM_MRP, "
                + " COALESCE(SUM(TOTAL_DISC_AMOUNT), 0) AS TOTAL_DISC_AMOUNT, "
                + " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, "
                + " COALESCE(SUM(TAX_AMOUNT), 0) AS TAX_AMOUNT, "
                + " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, "
                + " COALESCE(SUM(EXTRA_CHARGE), 0) AS EXTRA_CHARGE, "
                + " COALESCE(SUM(ADJUSTMENT), 0) AS ADJUSTMENT, "
                + " COALESCE(SUM(GRAND_TOTAL), 0) AS GRAND_TOTAL "
                + " FROM " + Q_Challan.VIEW_CHALLAN + " "
                + "WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <=? )";
    
}
