/*
 * Selects ledgers from VIEW_LEDGER_LIST in a builder style. Each selector method puts a new
 * DbLoader, holding its SQL and parameters, into the shared loader field and returns this. get
 * then runs that loader and maps the rows to Ledgers. A selector must therefore be called before
 * get, and a later selector replaces an earlier one. Most selectors use fixed group ids; the
 * debtor, creditor and employee selectors also left-join ADDRESS_BOOK to add contact and tax
 * columns.
 */
package px.accounts.v3.db.ledger;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.Result;

import java.util.ArrayList;

import px.accounts.v3.db.query.Q_Ledgers;
import px.accounts.v3.models.Ledgers;

public class LedgerList implements Q_Ledgers {

    DbLoader loader;
    ArrayList<Ledgers> ledgerList;

    /**
     * Matches ledgers in the group itself or in any group whose parent is that group. The same id
     * is bound to both placeholders by position.
     */
    public LedgerList getByGroup(long groupId) {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ")
                .bindParam(1, groupId)
                .bindParam(2, groupId);

        return this;
    }

    /**
     * Covers groups 25 and 26 together. Because of the LEFT JOIN, ledgers with no address row
     * still appear with null address columns, and a ledger with several address rows appears once
     * for each.
     */
    public LedgerList getDebtorNCreditor() {

        loader = new DbLoader()
                .setQuery("SELECT LMV.*,  ADDR.ADDRESS, ADDR.PHONE_NO, ADDR.STATE, ADDR.ZIP, "
                        + " ADDR.CITY, ADDR.EMAIL, ADDR.GSTN, ADDR.PAN_IT_NO, "
                        + " ADDR.SALES_TAX_NO, ADDR.CST_NO, ADDR.LICENCE_NO "
                        + " FROM VIEW_LEDGER_LIST LMV "
                        + " LEFT JOIN ADDRESS_BOOK ADDR ON ADDR.LEDGER_ID = LMV.ID"
                        + " WHERE LEDGER_GROUP = 25 OR LEDGER_GROUP = 26 ORDER BY LEDGER_NAME ASC");

        return this;
    }

    public LedgerList getDebtors() {
        loader = new DbLoader()
                .setQuery("SELECT LMV.*,  ADDR.ADDRESS, ADDR.PHONE_NO, ADDR.STATE, ADDR.ZIP, "
                        + " ADDR.CITY, ADDR.EMAIL, ADDR.GSTN, ADDR.PAN_IT_NO, "
                        + " ADDR.SALES_TAX_NO, ADDR.CST_NO, ADDR.LICENCE_NO "
                        + " FROM VIEW_LEDGER_LIST LMV "
                        + " LEFT JOIN ADDRESS_BOOK ADDR ON ADDR.LEDGER_ID = LMV.ID"
                        + " WHERE LEDGER_GROUP = 26 ORDER BY LEDGER_NAME ASC");

        return this;
    }

    public LedgerList getCreditors() {
        loader = new DbLoader()
                .setQuery("SELECT LMV.*,  ADDR.ADDRESS, ADDR.PHONE_NO, ADDR.STATE, ADDR.ZIP, "
                        + " ADDR.CITY, ADDR.EMAIL, ADDR.GSTN, ADDR.PAN_IT_NO, "
                        + " ADDR.SALES_TAX_NO, ADDR.CST_NO, ADDR.LICENCE_NO "
                        + " FROM VIEW_LEDGER_LIST LMV "
                        + " LEFT JOIN ADDRESS_BOOK ADDR ON ADDR.LEDGER_ID = LMV.ID"
                        + " WHERE LEDGER_GROUP = 25 ORDER BY LEDGER_NAME ASC");

        return this;
    }

    /**
     * The strict bounds take group ids 13, 14, 15 and 16.
     */
    public LedgerList getCashNBank() {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP > 12 AND LEDGER_GROUP < 17 ORDER BY ID ASC");

        return this;

    }

    public LedgerList getCash() {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP = 16 ORDER BY ID ASC");

        return this;
    }

    public LedgerList getBank() {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP = 13 ORDER BY ID ASC");

        return this;
    }

    public LedgerList getIndirectIncomeNExpense() {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP = 5  OR LEDGER_GROUP = 6  ORDER BY ID ASC");

        return this;
    }

    /**
     * Filters on the NATURE text column instead of a group id, so only rows whose NATURE equals
     * INCOME match.
     */
    public LedgerList getIncomes() {

        loader = new DbLoader()
                .setQuery("SELECT * "
                        + " FROM VIEW_LEDGER_LIST "
                        + " WHERE NATURE = 'INCOME' ORDER BY LEDGER_NAME ASC");

        return this;
    }

    public LedgerList getExpense() {

        loader = new DbLoader()
                .setQuery("SELECT * "
                        + " FROM VIEW_LEDGER_LIST "
                        + " WHERE NATURE = 'EXPENSES' ORDER BY LEDGER_NAME ASC");

        return this;

    }

    public LedgerList getEmployees() {

        loader = new DbLoader()
                .setQuery("SELECT LMV.*,  ADDR.ADDRESS, ADDR.PHONE_NO, ADDR.STATE, ADDR.ZIP, "
                        + " ADDR.CITY, ADDR.EMAIL, ADDR.GSTN, ADDR.PAN_IT_NO, "
                        + " ADDR.SALES_TAX_NO, ADDR.CST_NO, ADDR.LICENCE_NO "
                        + " FROM VIEW_LEDGER_LIST LMV "
                        + " LEFT JOIN ADDRESS_BOOK ADDR ON ADDR.LEDGER_ID = LMV.ID"
                        + " WHERE LEDGER_GROUP = 32 ORDER BY LEDGER_NAME ASC");

        return this;
    }

    public LedgerList all() {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_LIST");

        return this;
    }

    /**
     * The text is wrapped in % wildcards, so cash matches any name containing it. A null argument
     * becomes the pattern %null% by string concatenation, and any % or _ in the input keeps its
     * LIKE meaning.
     */
    public LedgerList getSearch(String search) {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_NAME LIKE ? ")
                .bindParam(1, "%" + search + "%");

        return this;
    }

    /**
     * The new empty list is what comes back if the callback never runs; otherwise the callback
     * replaces it with the mapped list. loader must already be set by a selector.
     */
    public ArrayList<Ledgers> get() {

        ledgerList = new ArrayList<Ledgers>();

        // The callback assigns the field, not a local, because a lambda cannot reassign a local
        // variable of the enclosing method.
        loader.load(rs -> {

            Result<Ledgers> result = new Result(Ledgers.class).setResult(rs).build();

            ledgerList = result.getList();

        });

        return ledgerList;
    }

}
