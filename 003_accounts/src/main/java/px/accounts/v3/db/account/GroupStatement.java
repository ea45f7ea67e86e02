/*
 * Builds a statement for a group that also takes in rows whose parent group is that group, with an
 * opening row first and a running balance on every row. getStatement runs opening(),
 * opTransaction(f) and transact(f, t) in that order, and each stores its result in a shared field.
 * It then merges the opening vouchers and the earlier activity into one opening row at index 0.
 * T_DEBIT and T_CREDIT are shared with getTotalDebit, getTotalCredit, getCrDr and getBalance,
 * which report what the last getStatement left.
 */
package px.accounts.v3.db.account;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ArrayList;

import px.accounts.v3.models.Accounts;

/**
 * GET THE TRANSACTION OF ALL ACCOUNTS BASED ON GROUPS AND SUB GROUPS
 *
 */
public class GroupStatement {

    public GroupStatement(long groupId) {
        this.groupId = groupId;
    }

    /**
     * Period rows run from f to t inclusive, while earlier activity is taken strictly before f.
     * Example: opening vouchers of Dr 500 and earlier rows of Dr 200 and Cr 50 give an opening row
     * of Dr 700, Cr 50.
     */
    public ArrayList<Accounts> getStatement(long f, long t) {

        T_DEBIT = BigDecimal.ZERO;
        T_CREDIT = BigDecimal.ZERO;

        list = new ArrayList<>();

        opening();
        opTransaction(f);
        // transact replaces list with a fresh query result, so it must run before the opening row
        // is inserted.
        transact(f, t);

        BigDecimal _opDebit = new BigDecimal(opRow.getDebit());
        BigDecimal _opCredit = new BigDecimal(opRow.getCredit());
        BigDecimal _trDebit = new BigDecimal(opTrns.getDebit());
        BigDecimal _trCredit = new BigDecimal(opTrns.getCredit());

        _opDebit = _opDebit.add(_trDebit);
        _opCredit = _opCredit.add(_trCredit);

        T_DEBIT = _opDebit;
        T_CREDIT = _opDebit;

        opRow.setDebit(_opDebit.doubleValue());
        opRow.setCredit(_opCredit.doubleValue());

        opRow.setCrDr(getCrDr());
        opRow.setBalance(getBalance());
        opRow.setParticulars("OPENING BALANCE");
        opRow.setVoucherType("OPP. BALANCE");
        opRow.setVoucherNo("N/A");

        list.add(0, opRow);

        

        // Totals restart at zero so that each row gets the cumulative position of itself and all
        // rows above it. Example: an opening of Dr 700 Cr 50, then a Cr 1000 row, gives 650 Dr and
        // then 350 Cr.
        T_DEBIT = BigDecimal.ZERO;
        T_CREDIT = BigDecimal.ZERO;

        for (Accounts ac : list) {
            T_DEBIT = T_DEBIT.add(new BigDecimal(ac.getDebit()));
            T_CREDIT = T_CREDIT.add(new BigDecimal(ac.getCredit()));
            ac.setCrDr(getCrDr());
            ac.setBalance(getBalance());
        }

        return list;
    }

    /**
     * groupId is bound twice so that a row matches by its own group or by its parent group; rows
     * come back in date order.
     */
    private void transact(long dateFrom, long dateTo) {

        loader = new DbLoader().setQuery(TRANSACTIONS)
                .bindParam(1, groupId)
                .bindParam(2, groupId)
                .bindParam(3, dateFrom)
                .bindParam(4, dateTo);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {

                // list is replaced, not appended to.
                result = new Result<>(Accounts.class).setResult(rs).build();
                list = result.getList();

            }
        });
    }

    private void opening() {
        opRow = new Accounts();
        loader = new DbLoader().setQuery(OPENING_BALANCE)
                .bindParam(1, groupId)
                .bindParam(2, groupId);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                result = new Result<>(Accounts.class).setResult(rs).build();
                opRow = result.getModel();
            }
        });

    }

    private void opTransaction(long dateTo) {
        opTrns = new Accounts();
        loader = new DbLoader().setQuery(OPENING_TRANSACTION)
                .bindParam(1, groupId)
                .bindParam(2, groupId)
                .bindParam(3, dateTo);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                result = new Result<>(Accounts.class).setResult(rs).build();
                opTrns = result.getModel();
            }

        });

    }

    public Accounts getOpening() {
        opening();
        return opRow;
    }

    /**
     * Sums non-opening debit and credit for the group and its child groups over f to t inclusive.
     * It does not touch list or the running totals.
     */
    public Accounts getTransaction(long f, long t) {
        trns = new Accounts();
        loader = new DbLoader().setQuery(TRANSACTION_SUM)
                .bindParam(1, groupId)
                .bindParam(2, groupId)
                .bindParam(3, f)
                .bindParam(4, t);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                result = new Result<>(Accounts.class).setResult(rs).build();
                trns = result.getModel();
            }

        });
        return trns;
    }

    public double getTotalDebit() {
        return T_DEBIT.doubleValue();
    }

    public double getTotalCredit() {
        return T_CREDIT.doubleValue();
    }

    /**
     * A negative debit minus credit is a credit balance; zero counts as Dr.
     */
    public String getCrDr() {
        BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
        return bal.compareTo(ZERO) < 0 ? "Cr" : "Dr";
    }

    /**
     * Returns the magnitude of debit minus credit, and getCrDr gives the side. Example: Dr 100 and
     * Cr 250 give 150.
     */
    public double getBalance() {
        BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
        BigDecimal newBal = bal.compareTo(ZERO) < 0 ? bal.multiply(MINUS_ONE) : bal;
        return newBal.doubleValue();
    }

    String OPENING_BALANCE = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT "
            + "FROM VIEW_LEDGER_ACCOUNT "
            + " WHERE ( LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ) "
            + "AND VOUCHER_TYPE = 'OPP. BALANCE'";

    String OPENING_TRANSACTION = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT "
            + "FROM VIEW_LEDGER_ACCOUNT "
            + " WHERE ( LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ) "
            + "AND LONGDATE< ? AND VOUCHER_TYPE != 'OPP. BALANCE' ";

    String TRANSACTIONS = "SELECT * FROM VIEW_LEDGER_ACCOUNT "
            + " WHERE ( LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ) "
            + "AND (LONGDATE>= ? AND LONGDATE<=?) "
            + "AND VOUCHER_TYPE != 'OPP. BALANCE' "
            + "ORDER BY LONGDATE ASC ";

    String TRANSACTION_SUM = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT "
            + "FROM VIEW_LEDGER_ACCOUNT "
            + " WHERE ( LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ) "
            + "AND (LONGDATE>= ? AND LONGDATE<=?) "
            + "AND VOUCHER_TYPE != 'OPP. BALANCE' ";
    long groupId;
    DbLoader loader;
    Result<Accounts> result;
    Accounts opRow, opTrns;
    Accounts trns;
    ArrayList<Accounts> list;
    BigDecimal MINUS_ONE = new BigDecimal("-1");
    BigDecimal ZERO = BigDecimal.ZERO;
    BigDecimal T_DEBIT = BigDecimal.ZERO;
    BigDecimal T_CREDIT = BigDecimal.ZERO;
}
