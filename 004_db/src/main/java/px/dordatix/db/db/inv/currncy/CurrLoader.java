/*
 * Loads currencies from INVENTORY_CURRENCY in id order, either into the shared ListData.currList
 * cache or as a fresh list. The static lookups scan that cache, so loadCurrency has to run before
 * them for the lookups to see current rows.
 */
package px.dordatix.db.db.inv.currncy;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.data.ListData;
import px.dordatix.db.models.inv.InvCurrency;

public class CurrLoader {

    public static void loadCurrency() {
        String query = "SELECT * FROM INVENTORY_CURRENCY ORDER BY ID ASC";
        DbList<InvCurrency> db = new DbList<>(InvCurrency.class);
        db.setQuery(query);
        ListData.currList = db.getAll();
    }

    public ArrayList<InvCurrency> getCurrList() {
        String query = "SELECT * FROM INVENTORY_CURRENCY ORDER BY ID ASC";
        DbList<InvCurrency> db = new DbList<>(InvCurrency.class);
        db.setQuery(query);
        return db.getAll();
    }

    /**
     * Scans the whole list and keeps the last match. With no match it returns a new empty
     * InvCurrency rather than null.
     */
    public static InvCurrency getCurrById(long id) {
        InvCurrency curr = new InvCurrency();
        for (InvCurrency c : ListData.currList) {
            if (c.getId() == id) {
                curr = c;
            }
        }
        return curr;
    }

    /**
     * Same scan as above, matched on symbol with equals, so the comparison is case-sensitive.
     */
    public static InvCurrency getCurrBySymb(String symbol) {
        InvCurrency curr = new InvCurrency();
        for (InvCurrency c : ListData.currList) {
            if (c.getCurrSymbol().equals(symbol)) {
                curr = c;
            }
        }
        return curr;
    }
}
