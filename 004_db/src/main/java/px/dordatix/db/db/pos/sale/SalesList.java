/*
 * Loads sale invoice masters in two steps. byDate or byCreator replaces the loader field with a
 * prepared query and returns this, then get() runs it and returns the rows mapped to
 * InvVoucherMaster, highest SL_NO first. loader starts null, so a query method must be called
 * before get().
 */
package px.dordatix.db.db.pos.sale;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.dordatix.db.models.pos.InvVoucherMaster;

/**
 * Sale invoices (VIEW_SALE_MASTER, voucher group 1). Builder style like SalesRList: a query method
 * sets up the loader, then get() runs it.
 */
public class SalesList {

    DbLoader loader;

    public SalesList byDate(long f, long t) {
        loader = new DbLoader().setQuery(
                "SELECT * FROM VIEW_SALE_MASTER " + FILTER_DATE + ORDER_SL_NO_DESC
        ).bindParam(1, f).bindParam(2, t);
        return this;
    }

    /**
     * Sales entered by one user (CREATE_BY) in the inclusive period[0]..period[1].
     */
    public SalesList byCreator(long userId, long[] period) {
        // period needs at least two entries: index 0 is bound as the start and index 1 as the end,
        // e.g. {f, t} selects LONGDATE from f to t inclusive.
        loader = new DbLoader().setQuery(
                "SELECT * FROM VIEW_SALE_MASTER WHERE CREATE_BY = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) " + ORDER_SL_NO_DESC
        ).bindParam(1, userId).bindParam(2, period[0]).bindParam(3, period[1]);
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
     * byDate binds placeholder 1 to the from date and placeholder 2 to the to date.
     */
    String FILTER_DATE = " WHERE LONGDATE >= ? AND LONGDATE <= ? ";
    String ORDER_SL_NO_DESC = " ORDER BY SL_NO DESC";

    ArrayList<InvVoucherMaster> sList = new ArrayList<>();
}
