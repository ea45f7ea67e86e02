/*
 * Sets up a UIActions window whose ledger and item pickers both report back to this object, with
 * focus going straight from ledger name to item search. A picked item moves focus to item search
 * and opens the inherited entry overlay. A picked ledger sets the model's ledger, shows only its
 * name, loads the balance on a separate thread and, in edit mode, updates the master at once.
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

public class UIActions_JRNL extends UIActions implements OnItemPicked, OnLedgerPicked {

    public UIActions_JRNL(JInternalFrame frame) {
        super(frame);
    }

    @Override
    public void setFocus() {
        new TField(tf_LedgerName)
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
        new WindowOpener(frame).Open(new Add_Party(25l, observer));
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
        pos.setLedger(ledger);

        tf_LedgerName.setText(ledger.getLedgerName());

        tf_ItemSearch.grabFocus();
        new Thread(() -> {
            pos.showBalance();
        }).start();

        // Outside edit mode the new ledger is only held in pos until a later save.
        if (pos.isEditMode()) {
            pos.updateMaster(true, true);
        }
    }

}
