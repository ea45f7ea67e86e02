package px.accounts.v3ui.account.acref.ui;

import px.accounts.v3ui.account.acref.utils.Utils__Debtor_Receivable;

/**
 * The debtor ledgers with their balance (Utils__Debtor_Receivable). Enter opens the ledger's
 * outstanding items, F5 reloads.
 */
public class Debtor_Receivable extends Party_Balances {

    public Debtor_Receivable() {
        // super builds the table, search field and labels first, so they already exist when they
        // are handed to the utils.
        super("RECEIVABLES");
        utils = new Utils__Debtor_Receivable(this);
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

    Utils__Debtor_Receivable utils;

}
