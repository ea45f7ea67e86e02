/*
 * onEnter stores this view's period app-wide, then opens a LedgerGroup_Stmt for the fixed id 16.
 */
package px.dordatix.ui.acc.ledger;

import com.dordatix.desktop.utils.xtra.Duration;

import px.accounts.v3ui.account.ledger.ui.Cashflow_Monthly;
import px.dordatix.ui.acc.groups.LedgerGroup_Stmt;

import uiAction.win.WindowOpener;

public class CashFlow_Monthly extends Cashflow_Monthly {

    @Override
    public void onEnter() {

        long[] p1 = getPeriod();

        // The period is stored before the window is created, the same order LedgerGroup_Summary
        // uses.
        Duration.setAppDuration( p1[ 0 ], p1[ 1 ] );

        new WindowOpener( this ).OpenDown( new LedgerGroup_Stmt( 16 ) );

    }

}
