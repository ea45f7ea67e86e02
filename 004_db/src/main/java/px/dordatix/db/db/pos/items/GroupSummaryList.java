/*
 * Totals invoice voucher lines from VIEW_INV_VOUCHER per item group for one voucher group and
 * inclusive date range. saleItemGroupSummary and pItemGroupSummary fix the group and delegate to
 * vchItemGroupSummary, which runs Q_GROUP_SUMMARY with group, start and end bound in that order.
 */
package px.dordatix.db.db.pos.items;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.pos.InvVoucher;

public class GroupSummaryList {
    
    public ArrayList<InvVoucher> saleItemGroupSummary(long[] period) {
        // voucher group 1: sales
        return vchItemGroupSummary(1, period);
    }
    
    public ArrayList<InvVoucher> pItemGroupSummary(long[] period) {
        // voucher group 3: purchases
        return vchItemGroupSummary(3, period);
    }
    
    /**
     * period[0] and period[1] are the start and end. For period {100, 200}, a line dated 200 is
     * counted but one dated 201 is not.
     */
    public ArrayList<InvVoucher> vchItemGroupSummary(int vchGroup, long[] period) {
        DbList<InvVoucher> db = new DbList<>( InvVoucher.class);
        db.setQuery(Q_GROUP_SUMMARY);
        db.bindParam(vchGroup);
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        return db.getAll();
    }
    
    /**
     * GROUP_ID and GROUP_NAME are renamed to ITEM_GROUP_ID and ITEM_GROUP_NAME to fit the voucher
     * model. COUNT(ID) lands in ID as the group's line count.
     */
    String Q_GROUP_SUMMARY
            = "SELECT GROUP_ID AS ITEM_GROUP_ID, GROUP_NAME AS ITEM_GROUP_NAME, "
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
            + " GROUP BY GROUP_ID, GROUP_NAME ";
    
}
