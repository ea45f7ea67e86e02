/*
 * Holds SQL fragments for HSN summaries that are concatenated into OUTWARD_HSN. That query keeps
 * VCH_GROUP 1 rows in an inclusive LONGDATE range given by two placeholders. The spaces at the
 * ends of the fragments keep the clauses apart when they are joined.
 */
package px.dordatix.gst.db;

public interface Q_HSN {
    
    String VIEW_TAX_SUMMARY = "VIEW_INV_VOUCHER_HSN"; 
   
    // HSN COLUMMN-BASE FIELDS
    public static final String SELECT = "SELECT HSN_CODE, HSN_DESCRIPTION, TAX_PERCENTAGE, UNIT, GST_UQC, "
            + "STATE, GSTN,  SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(TAXABLE) AS TAXABLE, "
            + " SUM(IGST_TOTAL) AS IGST_TOTAL, SUM(CESS_TOTAL) AS CESS_TOTAL "
            + " FROM " + VIEW_TAX_SUMMARY +" ";
    
    /**
     * These columns match the non-summed columns of SELECT, so one row comes out per HSN code,
     * description, rate, unit, UQC, state and GSTN.
     */
    String GROUP_BY = " GROUP BY HSN_CODE, HSN_DESCRIPTION, TAX_PERCENTAGE, UNIT, GST_UQC, STATE, GSTN ";
            
    String ORDER_BY = " ORDER BY HSN_CODE ASC ";
    
        // OUTWARD SUPPLIES
        public static final String OUTWARD_HSN =  SELECT
                                                + " WHERE VCH_GROUP = 1 AND ( LONGDATE >= ? AND LONGDATE <=? ) "
                                                + GROUP_BY
                                                + ORDER_BY;
}
