/*
 * Searches VIEW_LEDGER_LIST by partial ledger name under three filters: any group, only groups 13,
 * 14, 16 and 28, or any group except 13 and 16. Each search method stores a new DbLoader in the
 * shared loader field and returns this. get runs the stored loader and maps the rows to Ledgers,
 * so a search call must come before get.
 */
package px.accounts.v3.db.ledger;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.accounts.v3.models.Ledgers;

public class LedgerList__AcVoucher {

    DbLoader loader;
    ArrayList<Ledgers> ledgerList;

    String LIST_ALL = "SELECT * FROM VIEW_LEDGER_LIST ";

    String SEARCH_ANY = LIST_ALL + " WHERE LEDGER_NAME LIKE ? ";

    /**
     * The ORed group tests are in parentheses so the name filter applies to all four groups and
     * not only to 28.
     */
    String SEARCH_CASH_AND_BANK = LIST_ALL + " WHERE ( LEDGER_GROUP = 13  OR "
            + "LEDGER_GROUP = 14  OR "
            + "LEDGER_GROUP = 16  OR "
            + "LEDGER_GROUP = 28 ) AND LEDGER_NAME LIKE ? ORDER BY ID ASC";
    
    /**
     * Only groups 13 and 16 are excluded, so ledgers in groups 14 and 28 still match here. Rows
     * with a NULL LEDGER_GROUP fail the != tests in SQL and are left out.
     */
    String SEARCH_CASH_AND_BANK_EXCL = LIST_ALL + " WHERE "
            + "LEDGER_GROUP != 13  AND "
            + "LEDGER_GROUP != 16  AND "
            + "LEDGER_NAME LIKE ?  ORDER BY ID ASC";

    public LedgerList__AcVoucher searchAny(String name) {

        loader = new DbLoader()
                .setQuery(SEARCH_ANY)
                .bindParam(1, "%" + name + "%");

        return this;

    }
    
    public LedgerList__AcVoucher searchCashNBankExcluded(String name) {

        loader = new DbLoader()
                .setQuery(SEARCH_CASH_AND_BANK_EXCL)
                .bindParam(1, "%" + name + "%");

        return this;

    }

    public LedgerList__AcVoucher searchCashNBank(String name) {

        loader = new DbLoader()
                .setQuery(SEARCH_CASH_AND_BANK)
                .bindParam(1, "%" + name + "%");

        return this;

    }

    public ArrayList<Ledgers> get() {

        ledgerList = new ArrayList<Ledgers>();

        // The anonymous OnLoad writes the field because the callback cannot reassign a local of
        // get.
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {

                Result<Ledgers> result = new Result(Ledgers.class).setResult(rs).build();

                ledgerList = result.getList();

            }
        });

        return ledgerList;

    }

}
