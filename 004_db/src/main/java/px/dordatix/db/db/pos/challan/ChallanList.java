/*
 * Loads lists of challan rows from VIEW_CHALLAN as InvVoucherMaster objects. Each query method
 * replaces the loader field with a new DbList, sets its query and binds parameters, then returns
 * this so a caller can chain straight into get(). get() runs whichever query was set last. Calling
 * get() before any query method throws NullPointerException, since loader starts as null.
 */
package px.dordatix.db.db.pos.challan;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.db.pos.q.Q_Challan;
import px.dordatix.db.models.pos.InvVoucherMaster;

public class ChallanList implements Q_Challan {

    DbList<InvVoucherMaster> loader;

    /**
     * Lists challans in the inclusive date range, newest first by descending SL_NO. Here f and t
     * are bound at explicit positions 1 and 2.
     */
    public ChallanList byDate(long f, long t) {

        loader = new DbList<>(InvVoucherMaster.class);
        loader.setQuery("SELECT * FROM VIEW_CHALLAN "
                + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY SL_NO DESC");

        loader.bindParam(1, f);
        loader.bindParam(2, t);

        return this;

    }

    public ChallanList byParty(long ledgerId, long f, long t) {

        loader = new DbList<>(InvVoucherMaster.class);
        loader.setQuery("SELECT * FROM VIEW_CHALLAN "
                + " WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )");

        loader.bindParam(ledgerId);
        loader.bindParam(f);
        loader.bindParam(t);

        return this;

    }

    /**
     * Returns one row per LEDGER_ID and LEDGER_NAME pair, holding that party's challan count and
     * summed totals. A party with no challan in the range gets no row at all.
     */
    public ChallanList partySummary(long f, long t) {

        loader = new DbList<>(InvVoucherMaster.class);
        loader.setQuery("SELECT LEDGER_ID, LEDGER_NAME, COUNT(ID) AS INVOICE_COUNT, "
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
                + " FROM VIEW_CHALLAN "
                + " WHERE LONGDATE >= ? AND LONGDATE <= ? "
                + " GROUP BY LEDGER_ID, LEDGER_NAME ");

        loader.bindParam(f);
        loader.bindParam(t);

        return this;

    }

    public ChallanList search(String str) {

        loader = new DbList<>(InvVoucherMaster.class);
        loader.setQuery("SELECT * FROM VIEW_CHALLAN "
                + " WHERE LEDGER_NAME LIKE ? ");

        // Wraps the text in % so LIKE matches it anywhere in LEDGER_NAME; for example "ab" becomes
        // "%ab%". Any % or _ inside str also acts as a wildcard, and a null str becomes "%null%".
        loader.bindParam("%" + str + "%");
        return this;
    }

    public ArrayList<InvVoucherMaster> get() {
        return loader.getAll();
    }

    ArrayList<InvVoucherMaster> sList = new ArrayList<>();

}
