/*
 * Produces one summary row per ledger group with its opening position, its period debit and
 * credit, and the resulting closing balance. loadByDate first fills opList with per-group sums of
 * opening vouchers and of vouchers dated before the start. It then fills groupList with per-group
 * sums of the other vouchers in the period and merges the two lists by group id. Both helpers
 * store their results in these fields, so they must run before the merge.
 */
package px.accounts.v3.db.account;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import px.accounts.v3.models.Accounts;

/**
 * Getting Summary of GROUP From Ledger Accounts
 */
public class GroupSummary {

    /**
     * opening receives from - 1 and compares with <, so it takes rows dated before from - 1
     * together with every opening voucher whatever its date. The period query includes from but
     * not to.
     */
    public ArrayList<Accounts> loadByDate(long from, long to) {
        opening(from - 1);
        all(from, to);
        ArrayList<Accounts> sList = new ArrayList<>();
        // Output follows opList; a group with period activity but no opening or earlier rows is
        // added to it with a zero opening.
        for (Accounts acc : groupList) {
            if (opList.stream().noneMatch(o -> o.getGroupId() == acc.getGroupId())) {
                Accounts o = new Accounts();
                o.setGroupId(acc.getGroupId());
                o.setGroupName(acc.getGroupName());
                o.setNature(acc.getNature());
                o.setDebit(0.0);
                o.setCredit(0.0);
                opList.add(o);
            }
        }
        // For each group the opening is debit minus credit. With no matching period row, the
        // closing balance is that opening alone, given as a magnitude with its side. Example:
        // opening Dr 300 Cr 100 and period Dr 50 Cr 400 give an opening of 200 and a closing of
        // 150 Cr.
        for (int i = 0; i < opList.size(); i++) {
            Accounts op = opList.get(i);

            BigDecimal _d = new BigDecimal(op.getDebit());
            BigDecimal _c = new BigDecimal(op.getCredit());
            BigDecimal _b = _d.subtract(_c);

            Accounts accounts = new Accounts();
            accounts.setGroupId(op.getGroupId());
            accounts.setGroupName(op.getGroupName());
            accounts.setNature(op.getNature());
            accounts.setOpening(_b.doubleValue());
            accounts.setCrDr((op.getDebit() - op.getCredit()) <= 0 ? "Cr" : "Dr");
            accounts.setBalance(_b.doubleValue() < 0 ? (_b.doubleValue() * -1) : _b.doubleValue());
            // A linear search for each group, so the merge costs the size of opList times the size
            // of groupList.
            for (Accounts acc : groupList) {

                if (acc.getGroupId() == op.getGroupId()) {

                    accounts.setDebit(acc.getDebit());
                    accounts.setCredit(acc.getCredit());

                    BigDecimal _debit = new BigDecimal(accounts.getDebit());
                    BigDecimal _credit = new BigDecimal(accounts.getCredit());

                    BigDecimal _balan = _debit.subtract(_credit).add(_b);

                    accounts.setCrDr(_balan.doubleValue() < 0 ? "Cr" : "Dr");
                    accounts.setBalance(_balan.doubleValue() < 0 ? (_balan.doubleValue() * -1) : _balan.doubleValue());
                }

            }

            sList.add(accounts);
        }
        return sList;
    }

    private void opening(long t) {
        DbLoader loader = new DbLoader().setQuery(LOAD_OPENING)
                .bindParam(1, t);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                opList = addToList(rs);
            }
        });
    }

    private void all(long f, long t) {
        DbLoader loader = new DbLoader().setQuery(LOAD_TRANSACTION)
                .bindParam(1, f)
                .bindParam(2, t);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                groupList = addToList(rs);
            }
        });
    }

    /**
     * Maps each row to an Accounts object with group id, name, nature, debit and credit. On an
     * SQLException it logs and returns the rows read so far.
     */
    private ArrayList<Accounts> addToList(ResultSet r) {

        ArrayList<Accounts> list = new ArrayList<>();

        try {
            while (r.next()) {

                Accounts lg = new Accounts();
                lg.setGroupId(r.getLong("LEDGER_GROUP"));
                lg.setGroupName(r.getString("GROUP_NAME"));
                lg.setNature(r.getString("NATURE"));
                lg.setDebit(r.getDouble("DEBIT"));
                lg.setCredit(r.getDouble("CREDIT"));
                list.add(lg);
            }
        } catch (SQLException ex) {
            Logger.getLogger(GroupSummary.class.getName()).log(Level.SEVERE, null, ex);
        }

        return list;
    }
    /**
     * The OR takes opening vouchers of any date together with every voucher dated before the
     * bound.
     */
    String LOAD_OPENING = "SELECT LEDGER_GROUP, GROUP_NAME, NATURE,  SUM(DEBIT) AS DEBIT, "
            + "SUM(CREDIT) AS CREDIT  FROM VIEW_LEDGER_ACCOUNT  "
            + "WHERE VOUCHER_TYPE = 'OPP. BALANCE' OR  LONGDATE < ?  GROUP BY LEDGER_GROUP, GROUP_NAME, NATURE";

    /**
     * Period sums leave out opening vouchers and cover rows from the first bound up to, but not
     * including, the second.
     */
    String LOAD_TRANSACTION = "SELECT LEDGER_GROUP, GROUP_NAME, NATURE,  SUM(DEBIT) AS DEBIT, "
            + "SUM(CREDIT) AS CREDIT  FROM VIEW_LEDGER_ACCOUNT  WHERE VOUCHER_TYPE != 'OPP. BALANCE' "
            + "AND ( LONGDATE >= ? AND LONGDATE < ? )  GROUP BY LEDGER_GROUP, GROUP_NAME, NATURE";

    ArrayList<Accounts> groupList;
    ArrayList<Accounts> opList;
}
