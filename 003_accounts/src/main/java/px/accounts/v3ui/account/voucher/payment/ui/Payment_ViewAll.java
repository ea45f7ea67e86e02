package px.accounts.v3ui.account.voucher.payment.ui;

import px.accounts.v3ui.account.voucher.payment.Utils__Payment_ViewAll;
import px.accounts.v3ui.account.voucher.ui.Vch_ViewAll;

/**
 * Payment vouchers between two dates with cash, bank and total (Utils__Payment_ViewAll).
 * Enter edits the voucher, Delete removes it.
 */
public class Payment_ViewAll extends Vch_ViewAll {

    public Payment_ViewAll() {
        super("PAYMENTS", new String[] { "ID", "DATE", "VCH NO", "DEBIT TO", "CREDIT BY", "REF TYPE",
                "REF NO", "INST NO", "AMOUNT" }, true);
        utils = new Utils__Payment_ViewAll(this);
        utils.setupTable(table);
        utils.setupUI(dateFrom, dateTo, tfSearch, L_Invoice, L_Total, L_Cash, L_Bank);
        utils.setVchType("PAYMENT");
        utils.addShortcut();
        utils.LoadDatewise();
    }

    /** The payments of a period, as Payments Monthly opens a month. */
    public Payment_ViewAll(long from, long to) {
        // this() already loads once with both pickers at today. The second load replaces that list
        // with the given period.
        this();
        dateFrom.setDateInMillis(from);
        dateTo.setDateInMillis(to);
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

    Utils__Payment_ViewAll utils;

}
