/*
 * Totals sale-return master rows from VIEW_SALE_RETURN_MASTER over an inclusive LONGDATE range,
 * either for one ledger or for all ledgers. Both overloads run a single-row aggregate through a
 * DbModel. Each returns that row as one InvVoucherMaster whose fields hold sums rather than one
 * voucher's values.
 */
package px.dordatix.db.db.pos.saleR;

import com.dordatix.desktop.db2.query.DbModel;

import px.dordatix.db.db.pos.q.Q_SalesR;
import px.dordatix.db.models.pos.InvVoucherMaster;

public class SR_Sum implements Q_SalesR {

    InvVoucherMaster vchMaster;

    /**
     * Binding must follow the placeholder order: ledger first, then dateFrom, then dateTo. With no
     * matching rows COUNT gives 0 and each COALESCE turns the NULL sum into 0, so the result
     * carries zeros rather than nulls; two returns with GRAND_TOTAL 150 and 50 give INVOICE_COUNT
     * 2 and GRAND_TOTAL 200.
     */
    public InvVoucherMaster getbyDate(long ledgrId, long dateFrom, long dateTo) {
        DbModel<InvVoucherMaster> db = new DbModel(InvVoucherMaster.class);

        db.setQuery(" SELECT COUNT(ID) AS INVOICE_COUNT, \n"
                + " COALESCE(SUM(SUM_ITEM_TOTAL), 0) AS SUM_ITEM_TOTAL, \n"
                + " COALESCE(SUM(SUM_BILLED_AMOUNT), 0) AS SUM_BILLED_AMOUNT, \n"
                + " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, \n"
                + " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, \n"
                + " COALESCE(SUM(SUM_MRP), 0) AS SUM_MRP, \n"
                + " COALESCE(SUM(TOTAL_DISC_AMOUNT), 0) AS TOTAL_DISC_AMOUNT, \n"
                + " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, \n"
                + " COALESCE(SUM(TAX_AMOUNT), 0) AS TAX_AMOUNT, \n"
                + " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, \n"
                + " COALESCE(SUM(EXTRA_CHARGE), 0) AS EXTRA_CHARGE, \n"
                + " COALESCE(SUM(ADJUSTMENT), 0) AS ADJUSTMENT, \n"
                + " COALESCE(SUM(GRAND_TOTAL), 0) AS GRAND_TOTAL \n"
                + " FROM VIEW_SALE_RETURN_MASTER WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <=? )");

        db.bindParam(ledgrId);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        return db.get();
    }

    /**
     * Computes the same totals without the LEDGER_ID condition, so only the two date bounds are
     * bound.
     */
    public InvVoucherMaster getbyDate(long dateFrom, long dateTo) {
        DbModel<InvVoucherMaster> db = new DbModel(InvVoucherMaster.class);

        db.setQuery(" SELECT COUNT(ID) AS INVOICE_COUNT, \n"
                + " COALESCE(SUM(SUM_ITEM_TOTAL), 0) AS SUM_ITEM_TOTAL, \n"
                + " COALESCE(SUM(SUM_BILLED_AMOUNT), 0) AS SUM_BILLED_AMOUNT, \n"
                + " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, \n"
                + " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, \n"
                + " COALESCE(SUM(SUM_MRP), 0) AS SUM_MRP, \n"
                + " COALESCE(SUM(TOTAL_DISC_AMOUNT), 0) AS TOTAL_DISC_AMOUNT, \n"
                + " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, \n"
                + " COALESCE(SUM(TAX_AMOUNT), 0) AS TAX_AMOUNT, \n"
                + " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, \n"
                + " COALESCE(SUM(EXTRA_CHARGE), 0) AS EXTRA_CHARGE, \n"
                + " COALESCE(SUM(ADJUSTMENT), 0) AS ADJUSTMENT, \n"
                + " COALESCE(SUM(GRAND_TOTAL), 0) AS GRAND_TOTAL \n"
                + " FROM VIEW_SALE_RETURN_MASTER WHERE LONGDATE >= ? AND LONGDATE <=? ");

        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        return db.get();
    }
}
