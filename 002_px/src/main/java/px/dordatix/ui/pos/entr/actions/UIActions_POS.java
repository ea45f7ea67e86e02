/*
 * Wires a point-of-sale entry frame. Enter moves focus through the customer fields, Ctrl+H opens a
 * scheme window, and glass pickers for ledgers and items use this class as their callback. A
 * picked item returns focus to the item search field and goes to showLayer. A picked ledger fills
 * the customer fields, its balance loads on a separate thread, and in edit mode the master record
 * is updated.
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
import px.dordatix.ui.pos.entr.parts.SchemeSetter;

import uiAction.focus.TField;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

public class UIActions_POS extends UIActions implements OnItemPicked, OnLedgerPicked {

    public UIActions_POS(JInternalFrame frame) {
        super(frame);
    }

    @Override
    public void setFocus() {
        // Focus order runs ledger name, address, phone number, then item search.
        new TField(tf_LedgerName).moveTo(tf_Address);
        new TField(tf_Address).moveTo(tf_PhoneNo);
        new TField(tf_PhoneNo).moveTo(tf_ItemSearch);
        
    }

    @Override
    public void setActions2() {

        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setCTRL_H(() ->
        {
            // The scheme window is given the shared pos object.
            new WindowOpener(frame).Open(new SchemeSetter(pos));
        });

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
        new WindowOpener(frame).Open(new Add_Party(25, observer));
    }

    @Override
    public void process(ViewInventory vInventory) {
        // process and processUi do the same thing here, so both picker paths refocus item search
        // and show the item layer.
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
        pos.setLedger(ledger);

        tf_LedgerName.setText(ledger.getLedgerName());
        tf_Address.setText(ledger.getAddress());
        tf_PhoneNo.setText(ledger.getPhoneNo());
        tf_Address.grabFocus();
        
        // showBalance runs on its own thread, so the field updates and focus change above do not
        // wait for it.
        new Thread(() -> {
            pos.showBalance();
        }).start();

        // The picked ledger is pushed to the master record only while an existing entry is being
        // edited.
        if (pos.isEditMode()) {
            pos.updateMaster(true, true);
        }

    }

}
