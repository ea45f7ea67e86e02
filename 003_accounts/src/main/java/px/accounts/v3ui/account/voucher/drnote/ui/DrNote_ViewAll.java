/*
 * Lists debit notes in the shared voucher-list window with a right-click menu. It passes the date
 * pickers, search field and total labels to Utils__DrNote_ViewAll and forwards LOAD, CASH and BANK
 * to it.
 */
package px.accounts.v3ui.account.voucher.drnote.ui;

import px.accounts.v3ui.account.voucher.drnote.Popup_DrNote;
import px.accounts.v3ui.account.voucher.drnote.Utils__DrNote_ViewAll;
import px.accounts.v3ui.account.voucher.ui.Vch_ViewAll;

/**
 * Debit notes between two dates with totals (Utils__DrNote_ViewAll). Enter edits the note,
 * Delete removes it; the right-click menu is Popup_DrNote.
 */
public class DrNote_ViewAll extends Vch_ViewAll {

    public DrNote_ViewAll() {
        super("DEBIT NOTES", new String[] { "ID", "DATE", "VCH NO", "PARTICULARS", "REF TYPE", "REF NO",
                "REF DATE", "DEBIT", "CREDIT" }, false);
        table.setComponentPopupMenu(new Popup_DrNote(this, table));
        // utils is null until here; the overrides are only reached from buttons, after
        // construction.
        utils = new Utils__DrNote_ViewAll(this);
        utils.setupTable(table);
        utils.setupUI(dateFrom, dateTo, tfSearch, L_Invoice, L_Total, L_Cash, L_Bank);
        utils.setVchType("DEBIT NOTE");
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

    Utils__DrNote_ViewAll utils;

}
