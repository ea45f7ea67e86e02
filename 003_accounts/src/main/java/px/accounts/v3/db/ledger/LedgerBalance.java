/*
 * Works out a ledger's balance as the sum of DEBIT minus CREDIT over its rows in
 * VIEW_LEDGER_ACCOUNT, either over all dates or up to a cut-off. It also formats the all-dates
 * figure as a Dr/Cr string. Each call builds a new DbLoader and stores it in the shared loader
 * field.
 */
package px.accounts.v3.db.ledger;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.utils.xtra.Decimals;

import px.accounts.v3.models.Ledgers;

public class LedgerBalance {

    DbLoader loader;
    Ledgers ledger = new Ledgers();

    public double getBalance(long ledgerId) {

        // COALESCE turns the NULL sum of a ledger with no postings into 0, so such a ledger reads
        // as 0.
        String QUERY = "SELECT COALESCE(SUM(DEBIT - CREDIT), 0) AS TOTAL FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? ";

        loader = new DbLoader().setQuery(QUERY).bindParam(ledgerId);

        double balance = loader.getSum();

        return balance;

    }

    /**
     * The cut-off is matched with LONGDATE <= ?, so postings whose LONGDATE equals tillDate are
     * counted.
     */
    public double getBalance(long ledgerId, long tillDate) {

        //add date less than or equal to
        String QUERY = "SELECT SUM(DEBIT - CREDIT) AS TOTAL FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND LONGDATE <= ? ";

        loader = new DbLoader()
                .setQuery(QUERY)
                .bindParam(ledgerId)
                .bindParam(tillDate);

        double balan = loader.getSum();

        System.out.println("LedgerId: " + ledgerId);
        System.out.println("Millis: " + tillDate);
        System.out.println("Balance: " + balan);

        return balan;

    }

    public String getStrBalance(long ledgerId) {

        String strBalance = "";
        double balance = getBalance(ledgerId);

        // Zero and positive sums are shown as debit. A negative sum is negated and marked credit:
        // -150.5 becomes 150.5 and gets the Cr suffix.
        if (balance >= 0) {

            strBalance = Decimals.get2(balance) + " Dr";

        } else {

            balance = balance * -1;
            strBalance = Decimals.get2(balance) + " Cr";

        }

        return strBalance;

    }

}
