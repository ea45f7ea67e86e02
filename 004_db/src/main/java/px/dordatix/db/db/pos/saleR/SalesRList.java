/*
 * Builds and runs queries for sale-return master rows. A caller first picks one query with byDate,
 * byParty, partySummary or search. Each of these replaces the loader field and returns this, and
 * get then executes whichever was chosen last, so get needs one of them to have run first. Results
 * land in the sList field, so an instance holds the result of its most recent get.
 */
package px.dordatix.db.db.pos.saleR;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.dordatix.db.db.pos.q.Q_SalesR;
import px.dordatix.db.models.pos.InvVoucherMaster;

public class SalesRList implements Q_SalesR {

    DbLoader loader;

    public SalesRList byDate(long f, long t) {
        loader = new DbLoader().setQuery(
                "SELECT * FROM VIEW_SALE_RETURN_MASTER " + FILTER_DATE + ORDER_SL_NO_DESC
        ).bindParam(1, f).bindParam(2, t);
        return this;
    }

    public SalesRList byParty(long ledgerId, long f, long t) {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_SALE_RETURN_MASTER " + " WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )")
                .bindParam(ledgerId)
                .bindParam(f)
                .bindParam(t);
        
        return this;
    }

    /**
     * Returns one row per ledger in the period, with its voucher count and sums; COALESCE gives 0
     * for any sum whose inputs are all NULL.
     */
    public SalesRList partySummary(long f, long t) {
        
        loader = new DbLoader().setQuery(
                "SELECT LEDGER_ID, LEDGER_NAME, COUNT(ID) AS INVOICE_COUNT, \n"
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
                + " FROM VIEW_SALE_RETURN_MASTER \n"
                + " WHERE LONGDATE >= ? AND LONGDATE <= ? \n"
                + " GROUP BY LEDGER_ID, LEDGER_NAME "
        ).bindParam(f)
                .bindParam(t);
        return this;
    }

    /**
     * The same wrapped pattern is bound to all three LIKE placeholders, so text "ab" becomes
     * "%ab%" and matches a party name, voucher number or alias containing it anywhere.
     */
    public SalesRList search(String text) {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_SALE_RETURN_MASTER " + FILTER_SEARCH + ORDER_SL_NO_DESC)
                .bindParam(1, "%" + text + "%")
                .bindParam(2, "%" + text + "%")
                .bindParam(3, "%" + text + "%");
        return this;
    }

    public ArrayList<InvVoucherMaster> get() {

        // The callback maps the ResultSet into InvVoucherMaster objects and replaces sList, which
        // get then returns.
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result< InvVoucherMaster> res = new Result(InvVoucherMaster.class).setResult(rs).build();
                sList = res.getList();
            }
        });
        return sList;
    }

    /**
     * These fragments are instance fields declared after the methods, but Java initialises them at
     * construction, before any builder method can use them.
     */
    String FILTER_DATE = " WHERE LONGDATE >= ? AND LONGDATE <= ? ";
    String FILTER_SEARCH = " WHERE LEDGER_NAME LIKE ? OR VCH_NO LIKE ? OR LEDGER_ALIAS LIKE ? ";
    String ORDER_SL_NO_DESC = " ORDER BY SL_NO DESC";

    ArrayList<InvVoucherMaster> sList = new ArrayList<>();
}
