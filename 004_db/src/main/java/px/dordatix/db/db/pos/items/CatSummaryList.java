/*
 * Totals invoice voucher lines from VIEW_INV_VOUCHER per item category for one voucher group and
 * inclusive date range. sItemCatSummary and pItemCatSummary fix the group and delegate to
 * vchItemCatSummary, which binds group, start and end, in that order, into Q_CAT_SUMMARY.
 */
package px.dordatix.db.db.pos.items;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.pos.InvVoucher;

public class CatSummaryList {
    
    public ArrayList<InvVoucher> sItemCatSummary(long[] period) {
        // voucher group 1: sales
        return vchItemCatSummary(1, period);
    }
    
    public ArrayList<InvVoucher> pItemCatSummary(long[] period) {
        // voucher group 3: purchases
        return vchItemCatSummary(3, period);
    }
    
    /**
     * Expects period as {start, end}. A range that matches no lines returns an empty list, because
     * a grouped query produces no rows then.
     */
    public ArrayList<InvVoucher> vchItemCatSummary(int vchGroup, long[] period) {
        DbList<InvVoucher> db = new DbList<>( InvVoucher.class);
        db.setQuery(Q_CAT_SUMMARY);
        db.bindParam(vchGroup);
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        return db.getAll();
    }
    
    /**
     * Category columns are renamed to ITEM_CATEGORY_ID and ITEM_CATEGORY_NAME to fit the voucher
     * model, and COUNT(ID) lands in ID as a line count. TOTAL_TREAD_DISC_EXCL_TAX and
     * TOTAL_CASH_DISC_EXCL_TAX are summed as two separate columns.
     */
    String Q_CAT_SUMMARY
            = "SELECT CATEGORY_ID AS ITEM_CATEGORY_ID, CATEGORY_NAME AS ITEM_CATEGORY_NAME, "
            + " COUNT(ID) AS ID, "
            + " SUM(QNTY_BILLED) AS QNTY_BILLED, "
            + " SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
            + " SUM(QNTY_UNBILLED) AS QNTY_UNBILLED, "
            + " SUM(MRP_TOTAL) AS MRP_TOTAL, "
            + " SUM(BILLED_AMOUNT_EXCL_TAX) AS BILLED_AMOUNT_EXCL_TAX, "
            + " SUM(TOTAL_TREAD_DISC_EXCL_TAX) AS TOTAL_TREAD_DISC_EXCL_TAX, "
            + " SUM(TOTAL_CASH_DISC_EXCL_TAX) AS TOTAL_CASH_DISC_EXCL_TAX, "
            + " SUM(TOTAL_AMOUNT_EXCL_TAX) AS TOTAL_AMOUNT_EXCL_TAX, "
            + " SUM(TOTAL_TAX_AMOUNT) AS TOTAL_TAX_AMOUNT, "
            + " SUM(TOTAL_AMOUNT_INCL_TAX) AS TOTAL_AMOUNT_INCL_TAX "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
            + " GROUP BY CATEGORY_ID, CATEGORY_NAME ";
    
}
