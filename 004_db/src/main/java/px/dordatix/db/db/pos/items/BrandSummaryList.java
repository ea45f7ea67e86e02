/*
 * Totals invoice voucher lines from VIEW_INV_VOUCHER per brand for one voucher group and date
 * range. The two named entry points fix the group and delegate to vchItemBrandSummary, which runs
 * Q_BRAND_SUMMARY with the group bound first and the range bounds after.
 */
package px.dordatix.db.db.pos.items;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.pos.InvVoucher;

public class BrandSummaryList {
    
    
    public ArrayList<InvVoucher> getBrandSummaryS(long[] period) {
        // voucher group 1: sales
        return vchItemBrandSummary(1, period);
    }
    
    public ArrayList<InvVoucher> getBrandSummaryP(long[] period) {
        // voucher group 3: purchases
        return vchItemBrandSummary(3, period);
    }
    
    
    
    /**
     * period[0] is the start and period[1] the end, both inclusive. An array shorter than two
     * throws ArrayIndexOutOfBoundsException.
     */
    public ArrayList<InvVoucher> vchItemBrandSummary(int vchGroup, long[] period) {
        DbList<InvVoucher> db = new DbList<>( InvVoucher.class);
        db.setQuery(Q_BRAND_SUMMARY);
        db.bindParam(vchGroup);
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        return db.getAll();
    }
    
    /**
     * COUNT(ID) is aliased back to ID, so the ID of each returned InvVoucher holds the number of
     * lines for that brand, not a row id.
     */
    String Q_BRAND_SUMMARY
            = "SELECT BRAND_ID, BRAND_NAME, "
            + " COUNT(ID) AS ID, "
            + " SUM(QNTY_BILLED) AS QNTY_BILLED, "
            + " SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
            + " SUM(QNTY_UNBILLED) AS QNTY_UNBILLED, "
            + " SUM(MRP_TOTAL) AS MRP_TOTAL, "
            + " SUM(BILLED_AMOUNT_EXCL_TAX) AS BILLED_AMOUNT_EXCL_TAX, "
            + " SUM(TOTAL_DISC_AMOUNT_EXCL_TAX) AS TOTAL_DISC_AMOUNT_EXCL_TAX, "
            + " SUM(TOTAL_AMOUNT_EXCL_TAX) AS TOTAL_AMOUNT_EXCL_TAX, "
            + " SUM(TOTAL_TAX_AMOUNT) AS TOTAL_TAX_AMOUNT, "
            + " SUM(TOTAL_AMOUNT_INCL_TAX) AS TOTAL_AMOUNT_INCL_TAX "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
            + " GROUP BY BRAND_ID, BRAND_NAME ";
    
    
    
}
