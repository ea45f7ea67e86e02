/*
 * Finds ledgers in VIEW_LEDGER_MASTER by a search text checked against name, alias and phone, or
 * loads a single ledger by id. Each of the two query methods builds its own DbList or DbModel, so
 * those calls share no state.
 */
package px.accounts.v3.db.ledger;

import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.db2.query.DbModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import px.accounts.v3.db.query.Q_Ledgers;
import px.accounts.v3.models.Ledgers;

public class LedgerList__POS implements Q_Ledgers {

    Connection conn = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    ArrayList<Ledgers> ledgerList;
    Ledgers ledger;

    public ArrayList<Ledgers> search(String searchTxt) {

        DbList<Ledgers> db = new DbList(Ledgers.class);
        // Name and alias get % wildcards, while the phone number must equal the text exactly.
        // Results are sorted by name.
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_NAME LIKE ? OR LEDGER_ALIAS LIKE ? OR PHONE_NO = ? ORDER BY LEDGER_NAME ASC");
        db.bindParam("%" + searchTxt + "%");
        db.bindParam("%" + searchTxt + "%");
        db.bindParam(searchTxt);

        return db.getAll();

    }

    public Ledgers LoadDataById(long ledgerId) {

        DbModel<Ledgers> db = new DbModel(Ledgers.class);
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE ID = ? ");
        db.bindParam(ledgerId);

        return db.get();

    }

    public ArrayList<Ledgers> getList() {

        return ledgerList;
    }



}
