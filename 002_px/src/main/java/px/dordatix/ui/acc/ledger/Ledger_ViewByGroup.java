/*
 * Ledger list for one group, with three table keys that each open a window for the selected row: a
 * StatementOfLedger, the Ledger_New form, or the Ledger_Address form.
 */
package px.dordatix.ui.acc.ledger;

import px.accounts.v3ui.account.ledger.ui.LedgerView_ByGroup;
import px.accounts.v3ui.account.ledger.ui.Ledger_Address;
import px.accounts.v3ui.account.ledger.ui.Ledger_New;
import px.dordatix.ui.acc.stmts.StatementOfLedger;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Ledger_ViewByGroup extends LedgerView_ByGroup {

    public Ledger_ViewByGroup(long ledgerGroupId) {
        super(ledgerGroupId);
    }

    @Override
    public void setTableKeys() {

        TableKeysAction tKey = new TableKeysAction( getTable() );
        // getSelectedId is read inside the lambda when the key is pressed, not when the binding is
        // made, so each press uses the row selected at that moment.
        tKey.onCtrlEnter( () -> {
            new WindowOpener( this )
                    .OpenDown( new StatementOfLedger( getSelectedId() ) );
        } );

        tKey.onENTER( () -> new WindowOpener( this )
                .OpenDown( new Ledger_New( getSelectedId() ) ) );

        tKey.onU( () -> {
            new WindowOpener( this )
                    .OpenDown( new Ledger_Address( getSelectedId() ) );
        } );

    }
}
