/*
 * Lists credit notes in the shared voucher-list window with a right-click menu. It passes the date
 * pickers, search field and total labels to Utils__CrNote_ViewAll and forwards LOAD, CASH and BANK
 * to it.
 */
package px.accounts.v3ui.account.voucher.crnote.ui;

import px.accounts.v3ui.account.voucher.crnote.Popup_CrNote;
import px.accounts.v3ui.account.voucher.crnote.Utils__CrNote_ViewAll;
import px.accounts.v3ui.account.voucher.ui.Vch_ViewAll;

/**
 * Credit notes between two dates with totals (Utils__CrNote_ViewAll). Enter edits the note,
 * Delete removes it; the right-click menu is Popup_CrNote.
 */
public class CrNote_ViewAll extends Vch_ViewAll {

    public CrNote_ViewAll() {
        super("CREDIT NOTES", new String[] { "ID", "DATE", "VCH NO", "PARTICULARS", "REF TYPE", "REF NO",
                "REF DATE", "DEBIT", "CREDIT" }, false);
        table.setComponentPopupMenu(new Popup_CrNote(this, table));
        // utils is null until here; the overrides are only reached from buttons, after
        // construction.
        utils = new Utils__CrNote_ViewAll(this);
        utils.setupTable(table);
        utils.setupUI(dateFrom, dateTo, tfSearch, L_Invoice, L_Total, L_Cash, L_Bank);
        utils.setVchType("CREDIT NOTE");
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

    Utils__CrNote_ViewAll utils;

}
