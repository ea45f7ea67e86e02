/*
 * Gives debit and credit sums for one ledger: an opening position at the start of the current
 * financial year, and the non-opening activity of any period. getOpening and getTransaction each
 * run their own queries and share only ledgerId.
 */
package px.accounts.v3.db.account;

import com.dordatix.desktop.db2.query.DbModel;
import com.dordatix.desktop.utils.xtra.DateTimes;

import px.accounts.v3.models.Accounts;

public class LedgerStmtMonthly {

    public LedgerStmtMonthly(long ledgerId) {
        this.ledgerId = ledgerId;

    }

    /**
     * Earlier activity runs from 0 to one less than the value DateTimes gives for the start of the
     * financial year, through the same query getTransaction uses, with both ends inclusive.
     */
    public Accounts getOpening() {

        long fy = new DateTimes().getFirstMillisOfFY() - 1;

        DbModel<Accounts> db = new DbModel<>(Accounts.class);
        db.setQuery(TRANSACTIONS);
        db.bindParam(ledgerId);
        db.bindParam(0L);
        db.bindParam(fy);

        Accounts previous = db.get();

        DbModel<Accounts> db2 = new DbModel<>(Accounts.class);
        db2.setQuery(OPENING_ONLY);
        db2.bindParam(ledgerId);

        Accounts opening = db2.get();

        // Opening vouchers are added to the earlier activity; the earlier activity leaves out
        // opening vouchers, so each is counted once.
        opening.setDebit(opening.getDebit() + previous.getDebit());
        opening.setCredit(opening.getCredit() + previous.getCredit());

        return opening;

    }

    /**
     * period[0] and period[1] are both inclusive. COALESCE makes a period with no rows return zero
     * sums rather than null.
     */
    public Accounts getTransaction(long period[]) {
        DbModel<Accounts> db = new DbModel<>(Accounts.class);
        db.setQuery(TRANSACTIONS);
        db.bindParam(ledgerId);
        db.bindParam(period[0]);
        db.bindParam(period[1]);

        return db.get();
    }

    String PREVIOUS_TRANSACTIONS = "SELECT COALESCE(SUM(DEBIT), 0) AS DEBIT, "
            + " COALESCE( SUM(CREDIT), 0) AS CREDIT "
            + " FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND LONGDATE < ? ";

    String OPENING_ONLY = "SELECT COALESCE(SUM(DEBIT), 0) AS DEBIT, "
            + " COALESCE( SUM(CREDIT), 0) AS CREDIT "
            + " FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND VOUCHER_TYPE = 'OPP. BALANCE' ";

    String TRANSACTIONS = "SELECT COALESCE(SUM(DEBIT), 0) AS DEBIT, "
            + " COALESCE( SUM(CREDIT), 0) AS CREDIT "
            + " FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? "
            + "AND (LONGDATE >= ? AND LONGDATE <= ?) AND VOUCHER_TYPE != 'OPP. BALANCE' ";

    long ledgerId = 0l;
}
