/*
 * Ledger picker that refills its list from a keyword search and, once a ledger is chosen, opens a
 * StatementOfLedger window for that ledger's id.
 */
package px.dordatix.ui.acc.ledger;

import java.util.ArrayList;

import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.models.Ledgers;
import px.accounts.v3ui.account.ledger.ui.LedgerSelector;
import px.dordatix.ui.acc.stmts.StatementOfLedger;

import uiAction.win.WindowOpener;

public class LedgerStatement0 extends LedgerSelector {

    @Override
    public void loadData( String keyword ) {
        // A fresh LedgerList2 runs each search, and its result goes to setList.
        ArrayList<Ledgers> list = new LedgerList2().search( keyword );
        setList( list );
    }

    @Override
    public void onSelect( Ledgers ledger ) {

        new WindowOpener( this )
            .OpenDown( new StatementOfLedger( ledger.getId() ) );

    }

}
