package px.accounts.v3.db.account;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.accounts.v3.db.query.Q_Account;
import px.accounts.v3.models.Ledgers;

/**
 * Debit and credit totals per ledger for the trial balance; Ledgers works out the balance and its
 * side from them.
 */
public class AccountSumary implements Q_Account {

    /**
     * Covers every posting, whatever its date.
     */
    public ArrayList<Ledgers> getAll() {
        DbList<Ledgers> db = new DbList<>(Ledgers.class);
        db.setQuery(SELECT_SUMMARY);
        return db.getAll();
    }

    /**
     * Postings dated in [from, to). This query keeps LEDGER_ID unaliased, so the ledgers come back
     * with id 0.
     */
    public ArrayList<Ledgers> getAll(long from, long to) {
        DbList<Ledgers> db = new DbList<>(Ledgers.class);
        db.setQuery(SELECT_SUMMARY_BY_DATE);
        // Binding order is from, then to.
        db.bindParam(from);
        db.bindParam(to);
        return db.getAll();
    }

    /**
     * The opening-balance postings, one row each.
     */
    public ArrayList<Ledgers> getOpening() {
        // Only the opening-balance postings, so later vouchers do not change these rows.
        DbList<Ledgers> db = new DbList<>(Ledgers.class);
        db.setQuery(SELECT_OPENING);
        return db.getAll();
    }

}
