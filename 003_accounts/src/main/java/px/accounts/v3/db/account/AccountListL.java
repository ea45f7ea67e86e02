package px.accounts.v3.db.account;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.accounts.v3.db.query.Q_Account;
import px.accounts.v3.models.Accounts;

/**
 * Lists postings of one ledger from VIEW_LEDGER_ACCOUNT with their bill-wise reference columns.
 */
public class AccountListL implements Q_Account {

    /**
     * The ledger's NEW REF postings on the side opposite to the voucher: credit references for a
     * debit voucher, debit references for a credit one. Fully paid ones are included; callers drop
     * them.
     */
    public ArrayList<Accounts> get4ByRefAdjustment(long ledgerId, boolean isDebit) {
        // A zero balance matches neither side, so a posting with equal debit and credit is never
        // offered. Oldest first.
        String query = "SELECT * FROM " + VIEW_NAME
                + " WHERE LEDGER_ID = ? AND REF_TYPE = 'NEW REF' AND BALANCE " + (isDebit ? "< 0" : "> 0")
                + " ORDER BY LONGDATE ASC ";
        DbList<Accounts> db = new DbList<>(Accounts.class);
        db.setQuery(query);
        db.bindParam(ledgerId);
        return db.getAll();
    }

    public ArrayList<Accounts> getByLedger(long ledgerId) {
        DbList<Accounts> db = new DbList<>(Accounts.class);
        db.setQuery(SELECT_ALL_BY_LEDGER_ID);
        db.bindParam(ledgerId);
        return db.getAll();
    }

}
