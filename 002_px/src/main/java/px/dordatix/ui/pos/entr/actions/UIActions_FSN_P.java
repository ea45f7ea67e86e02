/*
 * Extends UIActions with a second item-entry overlay and wires this window's ledger and item
 * pickers, focus order and new-party form. Ledger picks fill name, address and phone and move
 * focus to the address field. Item picks from the picker open the second overlay through
 * layerManager2, while this class's own item callbacks open the inherited overlay. setEntryLayer2
 * must run before the first item pick, because the picker's callback uses layerManager2 and
 * itemEntry2, which it assigns.
 */
package px.dordatix.ui.pos.entr.actions;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import px.accounts.v3.models.Ledgers;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.pos.entr.itemui.EntryUIController_FSN_P;
import px.dordatix.ui.pos.entr.layers.FSNItemPicker_P;
import px.dordatix.ui.pos.entr.parts.Add_Party;
import px.dordatix.ui.pos.entr.parts.Glass_LedgerPicker;
import px.dordatix.ui.pos.entr.parts.OnItemPicked;
import px.dordatix.ui.pos.entr.parts.OnLedgerPicked;

import uiAction.focus.TField;
import uiAction.win.LayerManager;
import uiAction.win.WindowOpener;

public class UIActions_FSN_P extends UIActions implements OnItemPicked, OnLedgerPicked {

    public JPanel layerPanel2;
    public JLabel L_LayerCloser2;
    public LayerManager layerManager2;

    public EntryUIController_FSN_P itemEntry2;

    public UIActions_FSN_P(JInternalFrame frame) {
        super(frame);
    }

    @Override
    public void setFocus() {
        // Leaving each field moves to the next: ledger name, address, phone, then item search.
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
        FSNItemPicker_P iPicker = new FSNItemPicker_P(tf_ItemSearch, frame, pos);
        // The picker gets its own callback rather than this object: plain picks and blank hits are
        // ignored, and only processUi loads the item into the second entry UI inside its overlay.
        iPicker.setAction(
                new OnItemPicked() {
            @Override
            public void process(ViewInventory vInventory) {
            }

            @Override
            public void processUi(ViewInventory vInventory) {

                layerManager2.showLayer(() -> {
                    itemEntry2.setItem(vInventory);
                    
                });
            }

            @Override
            public void onBlankHit(int key, String text) {
            }
        });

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
        // Fields are filled from the picked ledger, the balance loads on a separate thread to keep
        // the event thread free, and in edit mode updateMaster runs at once for the existing
        // voucher.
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

    public void setEntryLayer2(EntryUIController_FSN_P itemEntry) {
        itemEntry2 = itemEntry;

        layerPanel2 = itemEntry.getRootPanel();

        L_LayerCloser2 = itemEntry.getL_LayerCloser();

        layerManager2 = new LayerManager(this.frame)
                .build(layerPanel2, false);

    }

    /**
     * Closes the second overlay, clears item search and puts focus back on it.
     */
    public void hideLayer2() {
        layerManager2.hideLayer(() -> {

            tf_ItemSearch.setText("");

            tf_ItemSearch.requestFocusInWindow();
            tf_ItemSearch.requestFocus();
            tf_ItemSearch.grabFocus();

        });
    }

}
