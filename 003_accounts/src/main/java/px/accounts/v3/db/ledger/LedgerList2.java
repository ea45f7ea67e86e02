/*
 * Returns lists of ledgers from VIEW_LEDGER_MASTER. Each method builds its own DbList, binds
 * positional parameters in placeholder order and returns the Ledgers mapped by getAll. No state is
 * kept between calls, so the methods can be called in any order. Most category methods bind one
 * fixed group id twice, matching ledgers in that group or in groups whose parent is that group.
 * getCashNBank uses an id range instead, and getIndrectExpense(false) drops the parent match.
 */
package px.accounts.v3.db.ledger;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.accounts.v3.db.query.Q_Ledgers2;
import px.accounts.v3.models.Ledgers;

public class LedgerList2 implements Q_Ledgers2 {

    /**
     * Only this method sorts by name. getCashNBank sorts by ID, and the rest have no ORDER BY, so
     * their rows come in whatever order the database returns them.
     */
    public ArrayList<Ledgers> getAll() {

        DbList<Ledgers> db = new DbList(Ledgers.class);
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER ORDER BY LEDGER_NAME ASC");
        return db.getAll();
        
    }

    /**
     * The text is used twice: wrapped in % for a partial name match, and bound as-is for an exact
     * PHONE_NO match. For example, 98 finds any name containing 98 but only a phone number equal
     * to 98.
     */
    public ArrayList<Ledgers> search(String text) {
        
        DbList<Ledgers> db = new DbList(Ledgers.class);
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_NAME LIKE ? OR PHONE_NO = ? ");
        db.bindParam("%" + text + "%");
        db.bindParam(text);
        return db.getAll();
        
    }
    
    /**
     * The parentheses group each pair of OR tests, so both the text match and the group match must
     * hold. The four binds follow placeholder order: name pattern, phone, group, parent group.
     */
    public ArrayList<Ledgers> search(String text, long ledgerGroup) {
        
        DbList<Ledgers> db = new DbList(Ledgers.class);
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE "
                + "( LEDGER_NAME LIKE ? OR PHONE_NO = ? ) AND "
                + "( LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ) ");
        db.bindParam("%" + text + "%");
        db.bindParam(text);
        db.bindParam(ledgerGroup);
        db.bindParam(ledgerGroup);
        return db.getAll();
        
    }


    /**
     * 26 is bound once for each of the two placeholders; with fewer binds a placeholder would be
     * left unset.
     */
    public ArrayList<Ledgers> getDebtors() {
        
        DbList<Ledgers> db = new DbList(Ledgers.class);
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ");
        db.bindParam(26L);
        db.bindParam(26L);
        return db.getAll();
        
    }

    public ArrayList<Ledgers> getCreditors() {
        
        DbList<Ledgers> db = new DbList(Ledgers.class);
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ");
        db.bindParam(25L);
        db.bindParam(25L);
        return db.getAll();
        
    }

    public ArrayList<Ledgers> getCash() {
        
        DbList<Ledgers> db = new DbList(Ledgers.class);
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ");
        db.bindParam(16L);
        db.bindParam(16L);
        return db.getAll();
        
    }

    public ArrayList<Ledgers> getBankAc() {

        DbList<Ledgers> db = new DbList(Ledgers.class);
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ");
        db.bindParam(13L);
        db.bindParam(13L);
        return db.getAll();
        
    }

    public ArrayList<Ledgers> getCashNBank() {
        
        DbList<Ledgers> db = new DbList(Ledgers.class);
        // The strict bounds take groups 13 to 16 inclusive. Unlike the other category methods,
        // this one does not test PARENT_GROUP_ID.
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_GROUP > 12 AND LEDGER_GROUP < 17 ORDER BY ID ASC ");
        return db.getAll();
        
    }

    public ArrayList<Ledgers> getIndrectExpense() {

        DbList<Ledgers> db = new DbList(Ledgers.class);
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ");
        db.bindParam(5L);
        db.bindParam(5L);
        return db.getAll();
        
    }

    /**
     * With includeParent true this runs the same query as getIndrectExpense(). With false it
     * returns only ledgers whose own group is 5 and leaves out those in its child groups.
     */
    public ArrayList<Ledgers> getIndrectExpense(boolean includeParent) {
        
        if(includeParent) {
            DbList<Ledgers> db = new DbList(Ledgers.class);
            db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ");
            db.bindParam(5L);
            db.bindParam(5L);
            return db.getAll(); 
        }  else {
            DbList<Ledgers> db = new DbList(Ledgers.class);
            db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_GROUP = ? ");
            db.bindParam(5L);
            return db.getAll();
        }
        
    }

    public ArrayList<Ledgers> getDirectExpense() {

        DbList<Ledgers> db = new DbList(Ledgers.class);
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ");
        db.bindParam(29L);
        db.bindParam(29L);
        return db.getAll();
        
    }

    public ArrayList<Ledgers> getIndirectIncome() {
        
        DbList<Ledgers> db = new DbList(Ledgers.class);
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ");
        db.bindParam(6L);
        db.bindParam(6L);
        return db.getAll();
        
    }

    public ArrayList<Ledgers> getDirectIncome() {
        
        DbList<Ledgers> db = new DbList(Ledgers.class);
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ");
        db.bindParam(30L);
        db.bindParam(30L);
        return db.getAll();
        
    }
    
    public ArrayList<Ledgers> getFixedAssets() {

        DbList<Ledgers> db = new DbList(Ledgers.class);
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ");
        db.bindParam(31L);
        db.bindParam(31L);
        return db.getAll();
        
    }

    public ArrayList<Ledgers> getEmployees() {

        DbList<Ledgers> db = new DbList(Ledgers.class);
        db.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ");
        db.bindParam(32L);
        db.bindParam(32L);
        return db.getAll();
        
    }


    
}
