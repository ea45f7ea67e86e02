/*
 * Sums challan totals from VIEW_CHALLAN over an inclusive LONGDATE range, either for one ledger or
 * across all ledgers, and returns them as a single InvVoucherMaster. Each overload builds a fresh
 * DbModel, sets an aggregate-only query, binds its parameters in placeholder order and returns
 * db.get(). The aggregate columns are aliased to the names the voucher master maps, so a summary
 * reads like one combined voucher, with INVOICE_COUNT holding how many rows were summed.
 */
package px.dordatix.db.db.pos.challan;

import com.dordatix.desktop.db2.query.DbModel;

import px.dordatix.db.db.pos.q.Q_Challan;
import px.dordatix.db.models.pos.InvVoucherMaster;

public class CLN_Sum implements Q_Challan {
    
    InvVoucherMaster vchMaster;
    
    

    /**
     * LEDGER_ID comes before the date range in the WHERE clause, so ledgrId is bound first. With
     * dateFrom 100 and dateTo 200, only that ledger's rows with LONGDATE from 100 to 200 inclusive
     * are summed.
     */
    public InvVoucherMaster getbyDate( long ledgrId, long dateFrom, long dateTo ) {
        
        DbModel<InvVoucherMaster> db = new DbModel<>( InvVoucherMaster.class );

        // With no GROUP BY the query yields one row even when nothing matches. COUNT gives 0 and
        // each COALESCE turns a NULL SUM into 0, so the totals read as zero rather than null.
        db.setQuery(
                ( " SELECT COUNT(ID) AS INVOICE_COUNT, " )
                + ( " COALESCE(SUM(SUM_ITEM_TOTAL), 0) AS SUM_ITEM_TOTAL, " )
                + ( " COALESCE(SUM(SUM_BILLED_AMOUNT), 0) AS SUM_BILLED_AMOUNT, " )
                + ( " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, " )
                + ( " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, " )
                + ( " COALESCE(SUM(SUM_MRP), 0) AS SUM_MRP, " )
                + ( " COALESCE(SUM(TOTAL_DISC_AMOUNT), 0) AS TOTAL_DISC_AMOUNT, " )
                + ( " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, " )
                + ( " COALESCE(SUM(TAX_AMOUNT), 0) AS TAX_AMOUNT, " )
                + ( " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, " )
                + ( " COALESCE(SUM(EXTRA_CHARGE), 0) AS EXTRA_CHARGE, " )
                + ( " COALESCE(SUM(ADJUSTMENT), 0) AS ADJUSTMENT, " )
                + ( " COALESCE(SUM(GRAND_TOTAL), 0) AS GRAND_TOTAL " )
                + ( " FROM VIEW_CHALLAN WHERE LEDGER_ID = ? AND ( LONGDATE >= ? " )
                + ( " AND LONGDATE <=? )" ) );
                
            db.bindParam( ledgrId );
            db.bindParam( dateFrom );
            db.bindParam( dateTo );

            return db.get();
    }
    
    
    /**
     * Gives the same totals across every ledger, binding only the two date bounds, from first and
     * then to.
     */
    public InvVoucherMaster getbyDate( long dateFrom, long dateTo ) {
        
        DbModel<InvVoucherMaster> db = new DbModel<>( InvVoucherMaster.class );
        
        db.setQuery(
                ( " SELECT COUNT(ID) AS INVOICE_COUNT, " )
                + ( " COALESCE(SUM(SUM_ITEM_TOTAL), 0) AS SUM_ITEM_TOTAL, " )
                + ( " COALESCE(SUM(SUM_BILLED_AMOUNT), 0) AS SUM_BILLED_AMOUNT, " )
                + ( " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, " )
                + ( " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, " )
                + ( " COALESCE(SUM(SUM_MRP), 0) AS SUM_MRP, " )
                + ( " COALESCE(SUM(TOTAL_DISC_AMOUNT), 0) AS TOTAL_DISC_AMOUNT, " )
                + ( " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, " )
                + ( " COALESCE(SUM(TAX_AMOUNT), 0) AS TAX_AMOUNT, " )
                + ( " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, " )
                + ( " COALESCE(SUM(EXTRA_CHARGE), 0) AS EXTRA_CHARGE, " )
                + ( " COALESCE(SUM(ADJUSTMENT), 0) AS ADJUSTMENT, " )
                + ( " COALESCE(SUM(GRAND_TOTAL), 0) AS GRAND_TOTAL " )
                + ( " FROM VIEW_CHALLAN WHERE " )
                + ( " LONGDATE >= ? AND LONGDATE <=? " ) );

            db.bindParam( dateFrom );
            db.bindParam( dateTo );

            return db.get();
    }

}
