package px.accounts.v3ui.account.acref.ui;

import px.accounts.v3ui.account.acref.utils.Utils__Creditor_Payable;

/**
 * The creditor ledgers with their balance (Utils__Creditor_Payable). Enter opens the ledger's
 * outstanding items, F5 reloads.
 */
public class Creditor_Payable extends Party_Balances {

    public Creditor_Payable() {
        // super builds the table, search field and labels first, so they already exist when they
        // are handed to the utils.
        super("PAYABLES");
        utils = new Utils__Creditor_Payable(this);
        // The shortcuts are added before loadAll, and print and export go to the same utils.
        utils.setupUI(table, tfSearch, l_total, l_count, chkUnPaidOnly);
        utils.addShortcut();
        utils.loadAll();
    }

    @Override
    protected void print() {
        utils.print();
    }

    @Override
    protected void exportXLS() {
        utils.exportXLS();
    }

    Utils__Creditor_Payable utils;

}
