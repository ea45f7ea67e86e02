/*
 * Reads stock journal masters for one date range. byDate binds both bounds into a DbLoader query,
 * and the load callback maps the result set into InvVoucherMaster objects and stores them in
 * sList. byDate then returns that field.
 */
package px.dordatix.db.db.pos.jrnls;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.dordatix.db.models.pos.InvVoucherMaster;

/**
 * Stock journals (VIEW_STOCK_JOURNAL: voucher groups 13 stock out and 14 stock in).
 */
public class StockJournalList {

    /**
     * Journals in the inclusive LONGDATE range, oldest first.
     */
    public ArrayList<InvVoucherMaster> byDate(long f, long t) {

        new DbLoader().setQuery(
                "SELECT * FROM VIEW_STOCK_JOURNAL WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE ASC, SL_NO ASC"
        ).bindParam(1, f).bindParam(2, t).load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvVoucherMaster> res = new Result(InvVoucherMaster.class).setResult(rs).build();
                sList = res.getList();
            }
        });
        return sList;
    }

    /**
     * Starts empty, so byDate returns an empty list if the callback never assigns it. Each
     * callback replaces the list instead of adding to it.
     */
    ArrayList<InvVoucherMaster> sList = new ArrayList<>();
}
