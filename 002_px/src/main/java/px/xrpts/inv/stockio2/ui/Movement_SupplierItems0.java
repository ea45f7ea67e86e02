/*
 * Lets the user search sundry creditor ledgers by keyword and opens a movement window for the
 * supplier picked; every selection opens a new window.
 */
package px.xrpts.inv.stockio2.ui;

import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.models.DefaultLedgerGroups;
import px.accounts.v3.models.Ledgers;
import px.accounts.v3ui.account.ledger.ui.LedgerSelector;

import uiAction.win.WindowOpener;

/**
 * Supplier picker (sundry creditors) whose choice opens the movement analysis of its items.
 */
public class Movement_SupplierItems0 extends LedgerSelector {

    public Movement_SupplierItems0() {
        setTitle("SELECT SUPPLIER");
    }

    @Override
    public void loadData(String keyword) {
        // Each search lists only ledgers of the sundry creditor group.
        setList(new LedgerList2().search(keyword, DefaultLedgerGroups.SUNDRY_CREDITOR));
    }

    @Override
    public void onSelect(Ledgers ledger) {
        new WindowOpener(this).OpenDown(new Movement_SupplierItems(ledger));
    }

}
