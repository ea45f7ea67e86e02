/*
 * Customises LedgerView_DebtorsNcreditors: onEntrKey opens a MonthlyStatement_Ledger for the
 * passed ledger id, and setColumns keeps the inherited column list.
 */
package px.dordatix.ui.acc.ledger;

import java.util.ArrayList;

import px.accounts.v3ui.account.ledger.ui.LedgerView_DebtorsNcreditors;
import px.dordatix.ui.acc.stmts.MonthlyStatement_Ledger;

import uiAction.win.WindowOpener;

import uistyle.table.style.TableColumnCtrl;

public class Ledger_DebtorNCreditor extends LedgerView_DebtorsNcreditors {

    @Override
    public void onEntrKey(long ledgerId) {
        new WindowOpener(this).OpenDown( new MonthlyStatement_Ledger( ledgerId ) );
    }

    @Override
    public void setColumns() {

        // Reads the current columns and sets the same list back without changing it.
        ArrayList<TableColumnCtrl> colCtl = getTColumns();
        setTColumns( colCtl );

    }
}
