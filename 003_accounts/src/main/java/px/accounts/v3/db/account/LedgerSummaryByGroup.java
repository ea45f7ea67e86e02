/*
 * Returns per-ledger figures for the ledgers of one group: debit and credit sums for the period,
 * and net balances before it. setDuration must be called first, because both queries read
 * duration, which otherwise holds zeros.
 */
package px.accounts.v3.db.account;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.accounts.v3.models.Accounts;

public class LedgerSummaryByGroup {

    public LedgerSummaryByGroup(long ledgerGroup) {
        this.ledgerGroup = ledgerGroup;
    }

    public LedgerSummaryByGroup setDuration(long[] duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Both period ends are inclusive and opening vouchers are not filtered out, so they count in
     * the period sums.
     */
    public ArrayList<Accounts> getTransaction() {

        String TRANSACTION
                = "SELECT LEDGER_ID, LEDGER_NAME, GROUP_NAME, COALESCE(SUM(DEBIT), 0) AS DEBIT, COALESCE(SUM(CREDIT), 0) AS CREDIT "
                + " FROM VIEW_LEDGER_ACCOUNT "
                + " WHERE LEDGER_GROUP = ? AND LONGDATE >= ? AND LONGDATE <= ? "
                + " GROUP BY LEDGER_ID, LEDGER_NAME, GROUP_NAME ";

        DbList<Accounts> db = new DbList<>(Accounts.class);
        db.setQuery(TRANSACTION);
        db.bindParam(ledgerGroup);
        db.bindParam(duration[0]);
        db.bindParam(duration[1]);

        return db.getAll();

    }

    /**
     * BALANCE is summed per ledger over every row dated strictly before duration[0].
     */
    public ArrayList<Accounts> getOpening() {

        String OPENING
                = "SELECT LEDGER_ID, LEDGER_NAME, SUM(BALANCE) AS BALANCE "
                + " FROM VIEW_LEDGER_ACCOUNT "
                + " WHERE LEDGER_GROUP = ? AND LONGDATE < ? "
                + " GROUP BY LEDGER_ID, LEDGER_NAME, GROUP_NAME ";

        DbList<Accounts> db = new DbList<>(Accounts.class);
        db.setQuery(OPENING);
        db.bindParam(ledgerGroup);
        db.bindParam(duration[0]);

        return db.getAll();

    }

    long ledgerGroup = 1l;

    long[] duration = {0, 0};
}
