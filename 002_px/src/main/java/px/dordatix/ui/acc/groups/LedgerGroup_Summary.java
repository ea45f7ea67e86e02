/*
 * Overrides the two selection handlers of Group_Summary so each opens a new window for the
 * selected id: onEnter opens a LedgerGroup_Stmt and onCtrlEnter opens a Ledger_ViewByGroup.
 */
package px.dordatix.ui.acc.groups;

import com.dordatix.desktop.utils.xtra.Duration;

import px.accounts.v3ui.account.lgroup.ui.Group_Summary;
import px.dordatix.ui.acc.ledger.Ledger_ViewByGroup;

import uiAction.win.WindowOpener;

public class LedgerGroup_Summary extends Group_Summary {

    @Override
    public void onEnter() {

        long gId = getSelectedId();

        // The period bounds are stored app-wide first, before the statement window is constructed.
        long[] p1 = getPeriod();
        Duration.setAppDuration( p1[ 0 ], p1[ 1 ] );

        new WindowOpener( this ).OpenDown( new LedgerGroup_Stmt( gId ) );

    }

    @Override
    public void onCtrlEnter() {

        long gId = getSelectedId();

        new WindowOpener( this ).OpenDown( new Ledger_ViewByGroup( gId ) );

    }

}
