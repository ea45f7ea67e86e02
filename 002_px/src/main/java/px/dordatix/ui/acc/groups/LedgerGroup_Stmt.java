/*
 * Opened from the group summary and cash-flow windows; forwards its id unchanged to
 * Group_Statement.
 */
package px.dordatix.ui.acc.groups;

import px.accounts.v3ui.account.lgroup.ui.Group_Statement;

public class LedgerGroup_Stmt extends Group_Statement {

    public LedgerGroup_Stmt( long ledgerId )
    {
        super( ledgerId );
    }

}
