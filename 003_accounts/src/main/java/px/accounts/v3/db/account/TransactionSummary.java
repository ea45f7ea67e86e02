/*
 * Sums debits and credits from VIEW_LEDGER_ACCOUNT, filtered by ledger, ledger group or nature,
 * with or without a date window. Each by… method only prepares a query in the shared loader and
 * returns this, so one must be called before getStrBalance or getBalance, which run it.
 * parseResult reads the single sum row into the totals, the debit-minus-credit balance, its Cr/Dr
 * side and a display string. A later by… call replaces the loader, and earlier results stay in the
 * fields until a new row is parsed.
 */
package px.accounts.v3.db.account;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import px.accounts.v3.db.query.Q_Account;

public class TransactionSummary implements Q_Account {

    public TransactionSummary() {

    }

    public TransactionSummary byLedger(long ledgerId) {

        loader = new DbLoader()
                .setQuery("SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? ")
                .bindParam(1, ledgerId);
        return this;

    }

    /**
     * The window is half-open in this and the other three-argument filters: rows dated f are
     * counted, rows dated t are not.
     */
    public TransactionSummary byLedger(long ledgerId, long f, long t) {

        loader = new DbLoader()
                .setQuery("SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE < ?) ")
                .bindParam(1, ledgerId)
                .bindParam(2, f)
                .bindParam(3, t);

        return this;

    }

    public TransactionSummary byGroup(long groupId) {

        loader = new DbLoader()
                .setQuery("SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_GROUP = ? ")
                .bindParam(1, groupId);

        return this;
    }

    public TransactionSummary byGroup(long groupId, long f, long t) {

        loader = new DbLoader()
                .setQuery("SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_GROUP = ?  AND (LONGDATE >= ? AND LONGDATE < ?) ")
                .bindParam(1, groupId)
                .bindParam(2, f)
                .bindParam(3, t);

        return this;
    }

    public TransactionSummary byNature(String nature) {

        loader = new DbLoader()
                .setQuery("SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE NATURE = ? ")
                .bindParam(1, nature);

        return this;
    }

    public TransactionSummary byNature(String nature, long f, long t) {

        loader = new DbLoader()
                .setQuery("SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE NATURE = ? AND (LONGDATE >= ? AND LONGDATE < ?) ")
                .bindParam(1, nature)
                .bindParam(2, f)
                .bindParam(3, t);

        return this;
    }

    public String getStrBalance() {

        // Reset so that when no row is parsed the result is this default and not the previous
        // run's string.
        strBalance = "0 Dr";

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                parseResult(rs);
            }

        });

        return strBalance;
    }

    /**
     * balance is not reset first, so if no row is parsed the value from the previous run is
     * returned.
     */
    public double getBalance(boolean alwaysPositive) {
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                parseResult(rs);
            }
        });
        
        if(alwaysPositive){
            // Drops the sign: -250.0 becomes 250.0, and the Cr/Dr side is lost.
            balance = balance<0?(balance*-1):balance;
        }
        
        return balance;
    }

    /**
     * Only the first row is read; the SUM queries yield one. On SQLException the error is logged
     * and the fields keep earlier values.
     */
    private void parseResult(ResultSet rs) {
        try {
            if (rs.next()) {
                // JDBC getDouble returns 0 for SQL NULL, so a filter that matches no rows gives a
                // balance of 0.0 and "0.0 Dr".
                totalCredit = rs.getDouble("CREDIT");
                totalDebit = rs.getDouble("DEBIT");
                balance = totalDebit - totalCredit;
                CrDr = (balance < 0) ? "Cr" : "Dr";
                // Debit 1200.0 and credit 1500.0 give balance -300.0, side "Cr" and the string
                // "300.0 Cr".
                strBalance = (balance < 0) ? (balance * -1) + " " + CrDr : balance + " " + CrDr;
            }
        } catch (SQLException ex) {
            Logger.getLogger(TransactionSummary.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    private String CrDr = "Dr";
    private String strBalance = "0";
    private double totalCredit = 0.0;
    private double totalDebit = 0.0;
    private double balance = 0.0;
    DbLoader loader;
    DecimalFormat df = new DecimalFormat("0.00");
}
