/*
 * Sets up a UIActions window whose focus moves from ledger name to address, phone and item search,
 * with ledger and item pickers reporting back to this object. Item picks, through either process
 * or processUi, focus item search and open the inherited entry overlay; blank hits and
 * openMoreOptions do nothing. It matches UIActions_MEDX_P apart from the argument passed to
 * Add_Party.
 */
package px.dordatix.ui.pos.entr.actions;

import javax.swing.JInternalFrame;

import px.accounts.v3.models.Ledgers;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.pos.entr.layers.Glass_ItemPicker_P;
import px.dordatix.ui.pos.entr.parts.Add_Party;
import px.dordatix.ui.pos.entr.parts.Glass_LedgerPicker;
import px.dordatix.ui.pos.entr.parts.OnItemPicked;
import px.dordatix.ui.pos.entr.parts.OnLedgerPicked;

import uiAction.focus.TField;
import uiAction.win.WindowOpener;

public class UIActions_MEDX_S extends UIActions implements OnItemPicked, OnLedgerPicked {

    public UIActions_MEDX_S(JInternalFrame frame) {
        super(frame);
    }

    @Override
    public void setFocus() {
        new TField(tf_LedgerName)
                .moveTo(tf_Address);
        new TField(tf_Address)
                .moveTo(tf_PhoneNo);
        new TField(tf_PhoneNo)
                .moveTo(tf_ItemSearch);
    }

    @Override
    public void setActions2() {

    }

    @Override
    public void setLedgerPicker() {

        Glass_LedgerPicker ledger = new Glass_LedgerPicker(tf_LedgerName, frame);
        ledger.AddAction(this);
    }

    @Override
    public void setItemPicker() {
        Glass_ItemPicker_P iPicker = new Glass_ItemPicker_P(tf_ItemSearch, frame, pos);
        iPicker.setAction(this);
    }

    @Override
    public void openMoreOptions() {
    }

    @Override
    public void addParty() {
        // Passes the same argument as the Ctrl+N party form in UIActions_FSN_CS, not the one used
        // by UIActions_MEDX_P.
        new WindowOpener(frame).Open(new Add_Party(26l, observer));
    }

    @Override
    public void process(ViewInventory vInventory) {
        tf_ItemSearch.grabFocus();
        showLayer(vInventory);
    }

    @Override
    public void processUi(ViewInventory vInventory) {
        tf_ItemSearch.grabFocus();
        showLayer(vInventory);
    }

    @Override
    public void onBlankHit(int Key, String text) {

    }

    @Override
    public void process(Ledgers ledger) {
        // Picking a ledger fills name, address and phone, then moves focus to address; the balance
        // loads on a separate thread so the event thread stays free, and in edit mode updateMaster
        // runs right away.
        pos.setLedger(ledger);

        tf_LedgerName.setText(ledger.getLedgerName());
        tf_Address.setText(ledger.getAddress());
        tf_PhoneNo.setText(ledger.getPhoneNo());

        tf_Address.grabFocus();

        new Thread(() -> {
            pos.showBalance();
        }).start();

        if (pos.isEditMode()) {
            pos.updateMaster(true, true);
        }
    }

}
