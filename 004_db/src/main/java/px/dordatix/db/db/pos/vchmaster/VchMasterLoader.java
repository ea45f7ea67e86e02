/*
 * Loads voucher master records from VIEW_INV_VOUCHER_MASTER in two ways: directly, as one model or
 * a JSON object, or through a two-step builder. Each by... method stores a configured DbLoader in
 * the instance and returns this. get() or getList() then runs that loader and maps the ResultSet
 * through Result into the master or sList field, which it returns. The loader, master and sList
 * are instance state reused across calls. A builder call must come before each get or getList, and
 * a later builder call replaces the earlier query.
 */
package px.dordatix.db.db.pos.vchmaster;

import com.dordatix.desktop.db2.query.DbJSON;
import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.DbModel;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import org.json.JSONObject;

import px.dordatix.db.models.pos.InvVoucherMaster;

public class VchMasterLoader {

    DbLoader dbLoader;
    /**
     * get() returns this empty model if the load callback never assigns a new one.
     */
    InvVoucherMaster master = new InvVoucherMaster();
    ArrayList<InvVoucherMaster> sList = new ArrayList<>();

    String QUERY_LOAD_BY_ID = "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE ID = ? ";
    /**
     * Finds a voucher by its number within a voucher group rather than by ID.
     */
    String QUERY_LOAD_BY_VCH_GROUP = "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE VCH_GROUP = ? AND VCH_NO = ? ";
    String QUERY_BY_ID = "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE ID = ? ";
    /**
     * Selects the child vouchers of a parent, filtered by the INVENTORY_IO value.
     */
    String QUERY_BY_PARENT = "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE PARENT_ID = ? AND INVENTORY_IO = ? ";

    public InvVoucherMaster getById(long id) {
        DbModel<InvVoucherMaster> db = new DbModel(InvVoucherMaster.class);
        db.setQuery(QUERY_LOAD_BY_ID)
                .bindParam(id);
        return db.get();
    }

    /**
     * The group is bound first and the voucher number second, as a String, to follow the
     * placeholder order.
     */
    public InvVoucherMaster getByVchNo(int vchGroup, String vchNo) {
        DbModel<InvVoucherMaster> db = new DbModel(InvVoucherMaster.class);
        db.setQuery(QUERY_LOAD_BY_VCH_GROUP)
                .bindParam(vchGroup)
                .bindParam(vchNo);
        return db.get();
    }

    /**
     * Only prepares the query; nothing runs until get() or getList() is called.
     */
    public VchMasterLoader byId(long id) {
        dbLoader = new DbLoader()
                .setQuery(QUERY_BY_ID)
                .bindParam(1, id);
        return this;
    }

    /**
     * Returns the same row as getById, but as a JSONObject built by DbJSON instead of a model.
     */
    public JSONObject getJVchMaster(long id) {
        DbJSON json = new DbJSON();
        json.setQuery(QUERY_BY_ID);
        json.bindParam(id);
        return json.get();
    }

    public VchMasterLoader byParent(long id, String ioType) {
        dbLoader = new DbLoader()
                .setQuery(QUERY_BY_PARENT)
                .bindParam(id)
                .bindParam(ioType);
        return this;
    }

    /**
     * A by... method must be called first, because while dbLoader is still null this throws a
     * NullPointerException. The result comes back through the master field because the anonymous
     * callback cannot assign a local variable of this method.
     */
    public InvVoucherMaster get() {
        dbLoader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvVoucherMaster> res = new Result(InvVoucherMaster.class)
                        .setResult(rs)
                        .build();
                master = res.getModel();
            }

        });
        return master;
    }
    
    /**
     * Groups the range's vouchers by ledger. It returns the earliest and latest LONGDATE as
     * FROM_DATE and TO_DATE, and the voucher count under the ID alias. The placeholders are start,
     * end, then voucher group.
     */
    public static String QUERY_DATEWISE_PARTY_SUMMARY = "SELECT "
            + "LEDGER_ID, LEDGER_NAME, "
            + " MIN(LONGDATE) AS FROM_DATE, "
            + " MAX(LONGDATE) AS TO_DATE, "
            + " COUNT(ID) ID, "
            + " COUNT(ITEM_COUNT) ITEM_COUNT, "
            + " SUM(SUM_BILLED_AMOUNT) AS SUM_BILLED_AMOUNT, "
            + " SUM(SUM_SHIPPED_AMOUNT) AS SUM_SHIPPED_AMOUNT, "
            + " SUM(SUM_MRP) AS SUM_MRP, "
            + " SUM(SUM_TREAD_DISCOUNT) AS SUM_TREAD_DISCOUNT, "
            + " SUM(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT, "
            + " SUM(TOTAL_DISC_AMOUNT) AS TOTAL_DISC_AMOUNT, "
            + " SUM(TAXABLE_VALUE) AS TAXABLE_VALUE, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
            + " SUM(EXTRA_CHARGE) AS EXTRA_CHARGE, "
            + " SUM(ADJUSTMENT) AS ADJUSTMENT, "
            + " SUM(ROUND_OFF) AS ROUND_OFF, "
            + " SUM(GRAND_TOTAL) AS GRAND_TOTAL, "
            + " SUM(PAYABLE_AMOUNT) AS PAYABLE_AMOUNT "
            + " FROM VIEW_INV_VOUCHER_MASTER WHERE (LONGDATE >= ? AND LONGDATE <= ?) AND VCH_GROUP = ? GROUP BY LEDGER_ID, LEDGER_NAME";
    
    /**
     * Computes the same totals without GROUP BY, so standard SQL gives exactly one row. When no
     * voucher matches, the counts are zero and the sums are null.
     */
    public static String QUERY_DATEWISE_SUMMARY = "SELECT "
            + " COUNT(ID) ID, "
            + " COUNT(ITEM_COUNT) ITEM_COUNT, "
            + " SUM(SUM_BILLED_AMOUNT) AS SUM_BILLED_AMOUNT, "
            + " SUM(SUM_MRP) AS SUM_MRP, "
            + " SUM(SUM_TREAD_DISCOUNT) AS SUM_TREAD_DISCOUNT, "
            + " SUM(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT, "
            + " SUM(TOTAL_DISC_AMOUNT) AS TOTAL_DISC_AMOUNT, "
            + " SUM(TAXABLE_VALUE) AS TAXABLE_VALUE, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
            + " SUM(EXTRA_CHARGE) AS EXTRA_CHARGE, "
            + " SUM(ADJUSTMENT) AS ADJUSTMENT, "
            + " SUM(ROUND_OFF) AS ROUND_OFF, "
            + " SUM(GRAND_TOTAL) AS GRAND_TOTAL, "
            + " SUM(PAYABLE_AMOUNT) AS PAYABLE_AMOUNT "
            + " FROM VIEW_INV_VOUCHER_MASTER WHERE (LONGDATE >= ? AND LONGDATE <= ?) AND VCH_GROUP = ? ";

    
    /**
     * Orders the vouchers newest first; the placeholders are start, end, ledger, then voucher
     * group.
     */
    public static String QUERY_SELECT_ALL_BY_LEDGER_ID = "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE (LONGDATE >= ? AND LONGDATE <= ?)"
            + " AND LEDGER_ID = ? AND VCH_GROUP = ? ORDER BY LONGDATE DESC";
    
    public VchMasterLoader byPartySummary(long f, long t, int vchGroup) {
        dbLoader = new DbLoader()
                .setQuery(QUERY_DATEWISE_PARTY_SUMMARY)
                .bindParam(1, f)
                .bindParam(2, t)
                .bindParam(3, vchGroup);
        return this;
    }
    
    public VchMasterLoader byDatewiseSummary(long f, long t, int vchGroup) {
        dbLoader = new DbLoader()
                .setQuery(QUERY_DATEWISE_SUMMARY)
                .bindParam(1, f)
                .bindParam(2, t)
                .bindParam(3, vchGroup);
        return this;
    }
    
    /**
     * The arguments arrive as ledger, group, from, to, but are bound by index as from, to, ledger,
     * group to match the query. Keep the indexes in step with QUERY_SELECT_ALL_BY_LEDGER_ID.
     */
    public VchMasterLoader byLedgerDate(long ledgerId, int vchGroup, long f, long t) {
        dbLoader = new DbLoader()
                .setQuery(QUERY_SELECT_ALL_BY_LEDGER_ID)
                .bindParam(1, f)
                .bindParam(2, t)
                .bindParam(3, ledgerId)
                .bindParam(4, vchGroup);
        return this;
    }
    
    

    /**
     * Has the same precondition and field hand-off as get(). Returns the list built from all rows
     * of the query set by the last by... call.
     */
    public ArrayList<InvVoucherMaster> getList() {
        dbLoader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvVoucherMaster> res = new Result(InvVoucherMaster.class)
                        .setResult(rs)
                        .build();
                sList = res.getList();
            }

        });
        return sList;
    }

}
