/*
 * Builds a statement for one ledger over period[0] to period[1]: a single opening row followed by
 * the period's vouchers, each carrying the running balance. getStatement calls setOpening,
 * setTransactions and loadList in that order, because each works on fields the one before it
 * fills. Those fields are opening, then list, then T_DEBIT and T_CREDIT, which the total and
 * balance getters read afterwards.
 */
package px.accounts.v3.db.account;

import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.db2.query.DbModel;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.accounts.v3.models.Accounts;

public class LedgerStmt {

    /**
     * period[0] is the start and period[1] the end, both inclusive in the transaction query; the
     * array reference is stored, not copied.
     */
    public LedgerStmt(long ledgerId, long[] period) {
        this.ledgerId = ledgerId;
        this.period = period;
    }

    public ArrayList<Accounts> getStatement() {
        setOpening();
        setTransactions();

        loadList();
        return list;

    }

    private void setOpening() {

        DbModel<Accounts> db = new DbModel<>(Accounts.class);
        db.setQuery(PREVIOUS_TRANSACTIONS);
        db.bindParam(ledgerId);
        db.bindParam(period[0]);

        // The sums of all rows before the start become the opening; the fixed labels and the start
        // date turn it into a display row.
        opening = db.get();
        opening.setLongdate(period[0]);
        opening.setSlNo(0l);
        opening.setVoucherType("OPP. BALANCE");
        opening.setVoucherNo("");
        opening.setParticulars("OPENING BALANCE");
        opening.setNote("");

    }

    private void setTransactions() {

        DbList<Accounts> db = new DbList<>(Accounts.class);
        db.setQuery(TRANSACTIONS);
        db.bindParam(ledgerId);
        db.bindParam(period[0]);
        db.bindParam(period[1]);

        ArrayList<Accounts> tList = db.getAll();

        list = new ArrayList<>();

        for (int i = 0; i < tList.size(); i++) {
            Accounts acc = tList.get(i);

            // Opening vouchers dated inside the period are folded into the opening row instead of
            // being listed.
            if (acc.getVoucherType().equals("OPP. BALANCE")) {
                opening.setDebit(opening.getDebit() + acc.getDebit());
                opening.setCredit(opening.getCredit() + acc.getCredit());
            } else {
                list.add(acc);
            }

        }

        // The opening is reduced to one side. Example: Dr 800 Cr 300 gives Dr 500 Cr 0, and Dr 100
        // Cr 400 gives Dr 0 Cr 300.
        double dr = opening.getDebit();
        double cr = opening.getCredit();
        double bl = (dr - cr);

        double bls = (bl >= 0 ? bl : (bl * -1));
        opening.setDebit(bl >= 0 ? bls : 0);
        opening.setCredit(bl >= 0 ? 0 : bls);

        list.add(0, opening);

    }

    /**
     * Running totals start from the opening row, so each row's balance is the ledger position
     * after that row; a zero net is shown as Dr.
     */
    private void loadList() {
        T_DEBIT = BigDecimal.ZERO;
        T_CREDIT = BigDecimal.ZERO;

        for (Accounts ac : list) {
            T_DEBIT = T_DEBIT.add(new BigDecimal(ac.getDebit()));
            T_CREDIT = T_CREDIT.add(new BigDecimal(ac.getCredit()));
            BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
            ac.setCrDr(bal.compareTo(ZERO) < 0 ? "Cr" : "Dr");
            BigDecimal newBal = bal.compareTo(ZERO) < 0 ? bal.multiply(MINUS_ONE) : bal;
            ac.setBalance(newBal.doubleValue());
        }

    }

    public double getTotalDebit() {
        return T_DEBIT.doubleValue();
    }

    public double getTotalCredit() {
        return T_CREDIT.doubleValue();
    }

    public String getCrDr() {
        BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
        return bal.compareTo(ZERO) < 0 ? "Cr" : "Dr";
    }

    public double getBalance() {
        BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
        BigDecimal newBal = bal.compareTo(ZERO) < 0 ? bal.multiply(MINUS_ONE) : bal;
        return newBal.doubleValue();
    }

    BigDecimal MINUS_ONE = new BigDecimal("-1");
    BigDecimal ZERO = BigDecimal.ZERO;

    BigDecimal T_DEBIT = BigDecimal.ZERO;
    BigDecimal T_CREDIT = BigDecimal.ZERO;

    String PREVIOUS_TRANSACTIONS = "SELECT SUM(DEBIT) AS DEBIT, "
            + " SUM(CREDIT) AS CREDIT, "
            + " SUM(DEBIT - CREDIT) AS BALANCE "
            + " FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND LONGDATE < ? ";

    String TRANSACTIONS
            = "SELECT * FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND (LONGDATE>= ? AND LONGDATE<=?) "
            + "ORDER BY LONGDATE ASC ";

    long period[] = {0L, 0L};
    Accounts opening = new Accounts();
    ArrayList<Accounts> list = new ArrayList<>();
    long ledgerId = 0l;
}
