package px.dordatix.ui.acc.ledger;

import px.accounts.v3ui.account.ledger.ui.LedgerList_CreditLimit;
import px.accounts.v3ui.account.ledger.ui.Ledger_New;
import px.dordatix.ui.acc.stmts.StatementOfLedger;

import uiAction.win.WindowOpener;

/**
 * Credit-limit list; Enter opens the ledger's statement and Ctrl+Enter edits the ledger, as the
 * list's key legend reads.
 */
public class Ledger_CreditLimit extends LedgerList_CreditLimit {

    @Override
    public void setColumns() {
        // Passes the inherited columns back unchanged, so this list shows the same columns as the
        // base list.
        setTColumns( getTColumns() );
    }

    @Override
    public void onEntrKey(long LID) {
        // Enter opens the statement of the ledger on that row.
        new WindowOpener(this).OpenDown( new StatementOfLedger( LID ) );
    }

    @Override
    public void onCtrlEntrKey(long LID) {
        // Ctrl+Enter opens the same ledger in its edit form.
        new WindowOpener(this).OpenDown( new Ledger_New( LID ) );
    }

}
