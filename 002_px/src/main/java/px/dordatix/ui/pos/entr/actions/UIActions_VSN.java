/*
 * Wires an entry frame where the phone number is typed first. Leaving the phone field looks up a
 * ledger by that number in the background. A match fills the customer fields; no match opens an
 * add-customer window preset with the number. The ledger picker sends its choice through the same
 * setLedgerDetail path as a phone match. A picked item refocuses item search and is shown with
 * showLayer.
 */
package px.dordatix.ui.pos.entr.actions;

import java.util.concurrent.ExecutionException;

import javax.swing.JInternalFrame;
import javax.swing.SwingWorker;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.models.Ledgers;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.pos.entr.layers.Glass_ItemPicker_P;
import px.dordatix.ui.pos.entr.parts.Glass_LedgerPicker;
import px.dordatix.ui.pos.entr.parts.OnItemPicked;
import px.dordatix.ui.pos.entr.parts.OnLedgerPicked;
import px.supermart.pos.entr.parts.Add_Customer;

import uiAction.focus.TField;
import uiAction.win.WindowOpener;

public class UIActions_VSN extends UIActions implements OnItemPicked, OnLedgerPicked {

    public UIActions_VSN(JInternalFrame frame) {
        super(frame);
    }

    @Override
    public void setFocus() {

        // When focus moves on from the phone field, addCustomer runs the phone lookup.
        new TField(tf_PhoneNo).moveTo(tf_LedgerName, () -> {
            addCustomer();
        });

        new TField(tf_LedgerName).moveTo(tf_Address);
        new TField(tf_Address).moveTo(tf_ItemSearch);

    }

    /**
     * The ledger is fetched in doInBackground, off the Swing thread. SwingWorker runs done on the
     * event dispatch thread, so opening a window or setting text fields there happens on the Swing
     * thread.
     */
    private void addCustomer() {

        SwingWorker<Ledgers, Ledgers> tasks = new SwingWorker<Ledgers, Ledgers>() {

            @Override
            protected Ledgers doInBackground() throws Exception {
                return new LedgerLoader().getByPhone(tf_PhoneNo.getText());
            }

            @Override
            protected void done() {

                try {
                    Ledgers ledger = get();
                    // An id of 0 is read as no ledger for this phone, so the add-customer window
                    // opens with the typed number; any other id fills the fields from the found
                    // ledger.
                    if (ledger.getId() == 0) {
                        new WindowOpener(frame).Open(new Add_Customer(tf_PhoneNo.getText(), UIActions_VSN.this));
                    } else {
                        setLedgerDetail(ledger);
                    }

                } catch (InterruptedException | ExecutionException ex) {
                    // A failed lookup is only printed, and the fields keep what they held.
                    System.out.println("Error: " + ex.toString());
                }

            }

        };

        // A blank phone field skips the lookup, so no add-customer window opens for empty input.
        if (!tf_PhoneNo.getText().isEmpty()) {
            tasks.execute();
        }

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
        // Opened without a phone number, unlike the lookup path above.
        new WindowOpener(frame).Open(new Add_Customer(this));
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
        setLedgerDetail(ledger);
    }

    /**
     * Shared by the ledger picker and the phone lookup. It sets the ledger on pos, copies name,
     * address and phone into the fields, and moves focus to address. It then starts the balance
     * load on a new thread and, in edit mode, updates the master record.
     */
    private void setLedgerDetail(Ledgers ledger) {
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
