package px.accounts.v3.db.account;

import com.dordatix.desktop.db2.query.DbModel;

import px.accounts.v3.models.Accounts;

/**
 * Loads a single posting from VIEW_LEDGER_ACCOUNT, where BALANCE is debit minus credit.
 */
public class AccountLoader {

    /**
     * The posting of voucher vchId (its SL_NO) on ledger ledgerId; an empty Accounts when there is
     * none.
     */
    public Accounts getAccount(long vchId, long ledgerId) {
        DbModel<Accounts> db = new DbModel<>(Accounts.class);
        // Voucher and ledger together pick one posting, because a voucher has a posting on every
        // ledger it touches.
        db.setQuery("SELECT * FROM VIEW_LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ? ");
        db.bindParam(vchId);
        db.bindParam(ledgerId);
        return db.get();
    }

}
