/*
 * Loads purchase invoice masters in two steps. byDate or search replaces the loader field with a
 * prepared query and returns this, then get() runs that loader and returns the rows mapped to
 * InvVoucherMaster, highest SL_NO first. loader starts null, so a query method must come before
 * get(). Only the last one called before get() takes effect.
 */
package px.dordatix.db.db.pos.purchase;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.dordatix.db.models.pos.InvVoucherMaster;

/**
 * Purchase invoices (VIEW_PURCHASE_MASTER, voucher group 3). Builder style like SalesRList: a
 * query method sets up the loader, then get() runs it.
 */
public class PurchaseList {

    DbLoader loader;

    public PurchaseList byDate(long f, long t) {
        loader = new DbLoader().setQuery(
                "SELECT * FROM VIEW_PURCHASE_MASTER " + FILTER_DATE + ORDER_SL_NO_DESC
        ).bindParam(1, f).bindParam(2, t);
        return this;
    }

    /**
     * The text matches anywhere in ledger name, voucher number or ledger alias.
     */
    public PurchaseList search(String text) {
        // All three placeholders get the same text wrapped in % so it matches as a substring, e.g.
        // "12" binds "%12%" to each column.
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_PURCHASE_MASTER " + FILTER_SEARCH + ORDER_SL_NO_DESC)
                .bindParam(1, "%" + text + "%")
                .bindParam(2, "%" + text + "%")
                .bindParam(3, "%" + text + "%");
        return this;
    }

    public ArrayList<InvVoucherMaster> get() {

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvVoucherMaster> res = new Result(InvVoucherMaster.class).setResult(rs).build();
                sList = res.getList();
            }
        });
        return sList;
    }

    /**
     * Bound in order, from date first and to date second, and both ends are inclusive.
     */
    String FILTER_DATE = " WHERE LONGDATE >= ? AND LONGDATE <= ? ";
    String FILTER_SEARCH = " WHERE LEDGER_NAME LIKE ? OR VCH_NO LIKE ? OR LEDGER_ALIAS LIKE ? ";
    String ORDER_SL_NO_DESC = " ORDER BY SL_NO DESC";

    ArrayList<InvVoucherMaster> sList = new ArrayList<>();
}
