/*
 * Loads account vouchers from VIEW_AC_VOUCHER by voucher type within an inclusive date range,
 * optionally narrowed to a debit or credit ledger group, plus a count-and-sum aggregate over the
 * same range. Each method builds a fresh loader, runs it, and returns what the callback stored in
 * ledgerList or accountVoucher. These fields are shared across calls and are overwritten by each
 * query. Lists come back newest first.
 */
package px.accounts.v3.db.acvoucher.loader;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.accounts.v3.db.query.Q_AcVoucher;
import px.accounts.v3.models.AcVoucher;

public class AcVchList implements Q_AcVoucher {

    AcVoucher accountVoucher;
    DbLoader loader;
    ArrayList<AcVoucher> ledgerList;

    /**
     * Both date bounds are inclusive; results are ordered by date, newest first.
     */
    public ArrayList<AcVoucher> LoadListByVch(long from, long to, String vchType) {

        loader = new DbLoader().setQuery("SELECT * FROM VIEW_AC_VOUCHER WHERE (LONGDATE>= ? AND LONGDATE <=?) AND VCH_TYPE = ? ORDER BY LONGDATE DESC ")
                .bindParam(1, from)
                .bindParam(2, to)
                .bindParam(3, vchType);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<AcVoucher> result = new Result(AcVoucher.class).setResult(rs).build();
                ledgerList = result.getList();
            }
        });

        return ledgerList;

    }

    public ArrayList<AcVoucher> filterDrLedgerGroup(long from, long to, long ledgerGroup, String vchType) {

        // The placeholders run type, group, from, to, so the bind indices follow the query and not
        // the order of the method's arguments.
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_AC_VOUCHER WHERE VCH_TYPE = ? AND DR_LEDGER_GROUP = ? AND (LONGDATE>= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC ")
                .bindParam(1, vchType)
                .bindParam(2, ledgerGroup)
                .bindParam(3, from)
                .bindParam(4, to);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<AcVoucher> result = new Result(AcVoucher.class).setResult(rs).build();
                ledgerList = result.getList();
            }
        });

        return ledgerList;

    }

    public ArrayList<AcVoucher> filterCrLedgerGroup(long from, long to, long ledgerGroup, String vchType) {

        // Same binding order as the debit filter; only the column tested is CR_LEDGER_GROUP.
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_AC_VOUCHER WHERE VCH_TYPE = ? AND CR_LEDGER_GROUP = ? AND (LONGDATE>= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC ")
                .bindParam(1, vchType)
                .bindParam(2, ledgerGroup)
                .bindParam(3, from)
                .bindParam(4, to);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<AcVoucher> result = new Result(AcVoucher.class).setResult(rs).build();
                ledgerList = result.getList();
            }
        });

        return ledgerList;

    }

    public AcVoucher countAndSum(long from, long to, String vchType) {
        // The aliases put the count under ID and the sum under AMOUNT, so 12 vouchers totalling
        // 5000 come back as a voucher with ID 12 and AMOUNT 5000.
        loader = new DbLoader().setQuery("SELECT COUNT(ID) AS ID , SUM(AMOUNT) AS AMOUNT FROM VIEW_AC_VOUCHER WHERE (LONGDATE>= ? AND LONGDATE <=?) AND VCH_TYPE = ? ")
                .bindParam(1, from)
                .bindParam(2, to)
                .bindParam(3, vchType);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<AcVoucher> result = new Result(AcVoucher.class).setResult(rs).build();
                accountVoucher = result.getModel();
            }
        });

        return accountVoucher;
    }

}
