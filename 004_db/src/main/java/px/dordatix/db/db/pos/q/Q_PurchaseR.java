/*
 * Holds the SQL text used to read purchase-return master records from VIEW_PURCHASE_RETURN_MASTER,
 * either as full rows or as summed totals, with the ? markers bound in the order they appear. The
 * aggregates use plain SUM without COALESCE. A sum over no matching rows therefore comes back as
 * SQL NULL, while COUNT(ID) still gives 0. None of the listing queries has an ORDER BY, so row
 * order is left to the database.
 */
package px.dordatix.db.db.pos.q;

public interface Q_PurchaseR {
    
    /**
     * View name joined into every string below when the interface is initialized.
     */
    public static final String VIEW_PURCHASE_RETURN_MASTER = "VIEW_PURCHASE_RETURN_MASTER";

    // select all
    public static final String SELECT_ALL = "SELECT * FROM " + VIEW_PURCHASE_RETURN_MASTER + " ";

    // select by date
    public static final String BY_DATE
            = "SELECT * FROM " + VIEW_PURCHASE_RETURN_MASTER + " "
            + " WHERE LONGDATE >= ? AND LONGDATE <= ? ";

    /**
     * Bind ledger id, range start, then range end; both LONGDATE bounds are inclusive, so rows
     * dated exactly at either end are kept.
     */
    public static final String BY_PARTY                
            = "SELECT * FROM " + VIEW_PURCHASE_RETURN_MASTER + " "
            + " WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )";
    
     /**
      * Select-list fragment only; the caller must add SELECT before it and a FROM, plus any WHERE,
      * after it.
      */
     public static final String TOTAL_SUM = ""
             + " SUM(SUM_ITEM_TOTAL) AS SUM_ITEM_TOTAL, "
             + " SUM(SUM_BILLED_AMOUNT) AS SUM_BILLED_AMOUNT, "
             + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
             + " SUM(TAXABLE_VALUE) AS TAXABLE_VALUE, "
             + " SUM(SUM_MRP) AS SUM_MRP, "
             + " SUM(TOTAL_DISC_AMOUNT) AS TOTAL_DISC_AMOUNT, "
             + " SUM(TAXABLE_VALUE) AS TAXABLE_VALUE, "
             + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
             + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
             + " SUM(EXTRA_CHARGE) AS EXTRA_CHARGE, "
             + " SUM(ADJUSTMENT) AS ADJUSTMENT, "
             + " SUM(GRAND_TOTAL) AS GRAND_TOTAL ";
     
     /**
      * One row per ledger id and name pair within the inclusive date range, binding start and then
      * end; nothing matching means no rows. Within a group, SUM skips NULL column values and
      * yields NULL only if every value in that column is NULL.
      */
     public static final String PARTY_SUMMARY = "SELECT LEDGER_ID, LEDGER_NAME, COUNT(ID) AS INVOICE_COUNT, "
            + " SUM(SUM_ITEM_TOTAL) AS SUM_ITEM_TOTAL, "
            + " SUM(SUM_BILLED_AMOUNT) AS SUM_BILLED_AMOUNT, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
            + " SUM(TAXABLE_VALUE) AS TAXABLE_VALUE, "
            + " SUM(SUM_MRP) AS SUM_MRP, "
            + " SUM(TOTAL_DISC_AMOUNT) AS TOTAL_DISC_AMOUNT, "
            + " SUM(TAXABLE_VALUE) AS TAXABLE_VALUE, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
            + " SUM(EXTRA_CHARGE) AS EXTRA_CHARGE, "
            + " SUM(ADJUSTMENT) AS ADJUSTMENT, "
            + " SUM(GRAND_TOTAL) AS GRAND_TOTAL "
            + " FROM " + Q_PurchaseR.VIEW_PURCHASE_RETURN_MASTER + " "
            + " WHERE LONGDATE >= ? AND LONGDATE <= ? "
            + " GROUP BY LEDGER_ID, LEDGER_NAME ";
    
    /**
     * Always returns one row. With no matches, INVOICE_COUNT is 0 and each sum is NULL. JDBC
     * getDouble reads that NULL as 0 and getBigDecimal reads it as null, so callers need wasNull
     * or a null check to tell an empty range from real zeros.
     */
    public static final String TOTAL_SUM_BY_DATE = " SELECT COUNT(ID) AS INVOICE_COUNT, "
            + " SUM(SUM_ITEM_TOTAL) AS SUM_ITEM_TOTAL, "
            + " SUM(SUM_BILLED_AMOUNT) AS SUM_BILLED_AMOUNT, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
            + " SUM(TAXABLE_VALUE) AS TAXABLE_VALUE, "
            + " SUM(SUM_MRP) AS SUM_MRP, "
            + " SUM(TOTAL_DISC_AMOUNT) AS TOTAL_DISC_AMOUNT, "
            + " SUM(TAXABLE_VALUE) AS TAXABLE_VALUE, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
            + " SUM(EXTRA_CHARGE) AS EXTRA_CHARGE, "
            + " SUM(ADJUSTMENT) AS ADJUSTMENT, "
            + " SUM(GRAND_TOTAL) AS GRAND_TOTAL "
            + " FROM " + Q_PurchaseR.VIEW_PURCHASE_RETURN_MASTER + " "
            + "WHERE LONGDATE >= ? AND LONGDATE <=? ";
    
    /**
     * Bind ledger id first, then the two inclusive date bounds. A ledger with no returns in the
     * range gets the same single row of NULL sums and a zero count as the date-only total.
     */
    public static final String TOTAL_SUM_BY_PARTY = " SELECT COUNT(ID) AS INVOICE_COUNT, "
                + " SUM(SUM_ITEM_TOTAL) AS SUM_ITEM_TOTAL, "
                + " SUM(SUM_BILLED_AMOUNT) AS SUM_BILLED_AMOUNT, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
                + " SUM(TAXABLE_VALUE) AS TAXABLE_VALUE, "
                + " SUM(SUM_MRP) AS SUM_MRP, "
                + " SUM(TOTAL_DISC_AMOUNT) AS TOTAL_DISC_AMOUNT, "
                + " SUM(TAXABLE_VALUE) AS TAXABLE_VALUE, "
                + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
                + " SUM(EXTRA_CHARGE) AS EXTRA_CHARGE, "
                + " SUM(ADJUSTMENT) AS ADJUSTMENT, "
                + " SUM(GRAND_TOTAL) AS GRAND_TOTAL "
                + " FROM " + Q_PurchaseR.VIEW_PURCHASE_RETURN_MASTER + " "
                + "WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <=? )";
    
}
