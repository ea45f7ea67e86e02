/*
 * Holds the SQL text used to read sale-return master records from VIEW_SALE_RETURN_MASTER. It
 * covers full-row listings (all rows, a date range, or one ledger within a range) and totals (for
 * a range, per ledger, or for one ledger). Each string goes to a prepared statement with its ?
 * markers bound in the order written. The listings carry no ORDER BY. Every SUM is wrapped in
 * COALESCE, so empty input gives 0 instead of NULL.
 */
package px.dordatix.db.db.pos.q;

public interface Q_SalesR {
    
    /**
     * View name joined into every query string below. SELECT_ALL ends in a space, so a WHERE or
     * ORDER BY clause can be appended to it directly.
     */
    public static final String VIEW_SALE_RETURN_MASTER = "VIEW_SALE_RETURN_MASTER";

    // select all
    public static final String SELECT_ALL = "SELECT * FROM " + VIEW_SALE_RETURN_MASTER + " ";

    // select by date
    public static final String BY_DATE
            = "SELECT * FROM " + VIEW_SALE_RETURN_MASTER + " "
            + " WHERE LONGDATE >= ? AND LONGDATE <= ? ";

    /**
     * Parameters are ledger id, range start, range end. Both bounds are inclusive: with start 100
     * and end 200, rows at 100, 150 and 200 match, and a row at 201 does not.
     */
    public static final String BY_PARTY                
            = "SELECT * FROM " + VIEW_SALE_RETURN_MASTER + " "
            + " WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )";
    
     /**
      * Column list without SELECT, FROM or WHERE; it forms a valid statement only once placed
      * after SELECT and before a FROM clause.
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
     * Groups by ledger id and name together, so rows that share an id but differ in name land in
     * separate groups. Returns no rows at all for a range with no sale returns.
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
            + " FROM " + Q_SalesR.VIEW_SALE_RETURN_MASTER + " "
            + " WHERE LONGDATE >= ? AND LONGDATE <= ? "
            + " GROUP BY LEDGER_ID, LEDGER_NAME ";
    
    /**
     * One row for the whole range, even when the range is empty. For example, two returns with
     * GRAND_TOTAL 40 and 60 give INVOICE_COUNT 2 and GRAND_TOTAL 100, while no returns give 0 and
     * 0.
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
            + " FROM " + Q_SalesR.VIEW_SALE_RETURN_MASTER + " "
            + "WHERE LONGDATE >= ? AND LONGDATE <=? ";
    
    /**
     * Ledger-scoped form of the range total: bind ledger id, start, then end. A ledger with no
     * rows in the range still yields one row of zeros.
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
                + " FROM " + Q_SalesR.VIEW_SALE_RETURN_MASTER + " "
                + "WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <=? )";
    
}
