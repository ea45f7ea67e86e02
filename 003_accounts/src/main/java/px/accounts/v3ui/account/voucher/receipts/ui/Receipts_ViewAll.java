/*
 * Lists receipt vouchers in the shared voucher-list window, with PRINT and EXCEL shown and a
 * right-click menu. It passes the table, date pickers, search field and total labels to
 * Utils__Receipts_ViewAll and forwards each base-class button hook to it.
 */
package px.accounts.v3ui.account.voucher.receipts.ui;

import px.accounts.v3ui.account.voucher.receipts.Popup_Receipt;
import px.accounts.v3ui.account.voucher.receipts.Utils__Receipts_ViewAll;
import px.accounts.v3ui.account.voucher.ui.Vch_ViewAll;

/**
 * Receipt vouchers between two dates with cash, bank and total (Utils__Receipts_ViewAll).
 * Enter edits the voucher, Delete removes it; the right-click menu is Popup_Receipt.
 */
public class Receipts_ViewAll extends Vch_ViewAll {

    public Receipts_ViewAll() {
        super("RECEIPTS", new String[] { "ID", "DATE", "VCH NO", "RECEIVED FROM", "RECEIVED BY", "REF TYPE",
                "REF NO", "INST NO", "AMOUNT" }, true);
        // The popup gets this window and the table, and is attached before the utils set up the
        // table.
        table.setComponentPopupMenu(new Popup_Receipt(this, table));
        // utils stays null until here. The base constructor only binds the buttons to the
        // overrides, so they are not reached before this assignment.
        utils = new Utils__Receipts_ViewAll(this);
        utils.setupTable(table);
        utils.setupUI(dateFrom, dateTo, tfSearch, L_Invoice, L_Total, L_Cash, L_Bank);
        utils.setVchType("RECEIPT");
        utils.addShortcut();
        utils.LoadDatewise();
    }

    @Override
    protected void loadDatewise() {
        utils.LoadDatewise();
    }

    @Override
    protected void loadCashOrBank(boolean cash) {
        utils.LoadCashOrBank(cash);
    }

    @Override
    protected void print() {
        utils.print();
    }

    @Override
    protected void xlsExport() {
        utils.xlsExport();
    }

    Utils__Receipts_ViewAll utils;

}
