/*
 * Lists contra vouchers in the shared voucher-list window, with PRINT and EXCEL shown. It hands
 * the table, search field and total labels to Utils__Contra_ViewAll and forwards each base-class
 * button hook to it.
 */
package px.accounts.v3ui.account.voucher.contra.ui;

import px.accounts.v3ui.account.voucher.contra.Utils__Contra_ViewAll;
import px.accounts.v3ui.account.voucher.ui.Vch_ViewAll;

/**
 * Contra vouchers for a period, which starts as the application period
 * (Utils__Contra_ViewAll). Enter edits the voucher, Delete removes it.
 */
public class Contra_ViewAll extends Vch_ViewAll {

    public Contra_ViewAll() {
        super("CONTRA VOUCHERS", new String[] { "ID", "DATE", "VCH NO", "LEDGER A/C [DR]", "LEDGER A/C [CR]",
                "REF TYPE", "REF NO", "INST NO", "AMOUNT" }, true);
        // The field stays null until this line. The base constructor only binds the overrides to
        // buttons, so none of them runs before this assignment.
        utils = new Utils__Contra_ViewAll(this);
        utils.setupTable(table);
        utils.setupUI(tfSearch, L_Invoice, L_Total, L_Cash, L_Bank);
        // Unlike the other lists, the date pickers go through setDate rather than setupUI.
        utils.setDate(dateFrom, dateTo);
        utils.setVchType("CONTRA");
        utils.addShortcut();
        utils.loadByDate();
    }

    @Override
    protected void loadDatewise() {
        utils.loadByDate();
    }

    @Override
    protected void loadCashOrBank(boolean cash) {
        utils.loadCashOrBank(cash);
    }

    @Override
    protected void print() {
        utils.print();
    }

    @Override
    protected void xlsExport() {
        utils.xlsExport();
    }

    Utils__Contra_ViewAll utils;

}
