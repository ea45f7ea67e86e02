/*
 * Wires the point-of-sale entry window's keys, mouse, focus and picker events to a shared
 * POS_Components instance and an item-entry layer. Picked items open the entry layer through a
 * LayerManager. Picked or loaded ledgers fill the party fields and refresh the balance on a
 * background thread. Setup is split across methods that each store references that later handlers
 * read. So setPosComponent, prepareTextField, setupUI and prepareEntryLayer must run before
 * setItemPicker, setLedgerPicker, setActions and layerActions, or those handlers read null fields.
 */
package px.dordatix.ui.pos.entr.utils;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.ledger.LedgerList__POS;
import px.accounts.v3.models.Ledgers;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.pos.entr.layers.Glass_ItemPicker_P;
import px.dordatix.ui.pos.entr.parts.Add_Party;
import px.dordatix.ui.pos.entr.parts.Change_InvoiceNumber;
import px.dordatix.ui.pos.entr.parts.Change_VchType;
import px.dordatix.ui.pos.entr.parts.Glass_LedgerPicker;
import px.dordatix.ui.pos.entr.parts.OnItemPicked;
import px.dordatix.ui.pos.entr.parts.OnLedgerPicked;
import px.dordatix.ui.pos.entr.parts.XtraWin__Purchase;
import px.dordatix.ui.pos.entr.parts.XtraWin__Sale;

import uiAction.focus.TField;
import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldFocus;
import uiAction.tfield.TFieldKeys;
import uiAction.win.LayerManager;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

public class POS_UIActions implements OnItemPicked, OnLedgerPicked {

    /**
     * Shared voucher state: every handler reads or changes the current master, ledger and item
     * list through it, so it must be set before any picker or action is attached.
     */
    POS_Components pos;
    POSObserver observer;
    JInternalFrame frame;
    JPanel layerPanel;
    JTextField TF_LedgerName, TF_Address, TF_PhoneNo, TF_ItemSearch, TF_Qnty;
    JComboBox Box_Batch;
    JButton BtnSave, BtnUpdate;
    JLabel L_LayerCloser, L_LedgerBalance;
    JCheckBox pricePolicy;
    Pos_EntryUI itemEntry;
    JTable itemTable;

    /**
     * Only the host frame is stored here; every other reference arrives through the later prepare
     * and setup methods.
     */
    public POS_UIActions(JInternalFrame frame) {
        this.frame = frame;

    }

    public void setPosComponent(POS_Components pos, POSObserver observer) {
        this.pos = pos;
        this.observer = observer;
    }

    public void prepareTextField(
            JTextField TF_LedgerName,
            JTextField TF_Address,
            JTextField TF_PhoneNo,
            JTextField TF_ItemSearch
    ) {

        this.TF_LedgerName
                = this.TF_LedgerName
                = TF_LedgerName;
        this.TF_Address
                = this.TF_Address
                = TF_Address;
        this.TF_PhoneNo
                = this.TF_PhoneNo
                = TF_PhoneNo;
        this.TF_ItemSearch
                = this.TF_ItemSearch
                = TF_ItemSearch;

        // Chains the party fields in the order ledger name, address, phone, item search; on the
        // middle fields the second TField argument is the field before it in that chain.
        new TField(this.TF_LedgerName).moveTo(this.TF_Address);
        new TField(this.TF_Address, this.TF_LedgerName).moveTo(this.TF_PhoneNo);
        new TField(this.TF_PhoneNo, this.TF_Address).moveTo(this.TF_ItemSearch);
        new TField(TF_ItemSearch).remember(TF_PhoneNo);

    }

    /**
     * Must run before layerActions and before any layer is shown, because it creates layerManager
     * and stores the quantity field, buttons and closer label those handlers use.
     */
    public void prepareEntryLayer(Pos_EntryUI itemEntry) {
        this.itemEntry = itemEntry;
        this.layerPanel = itemEntry.getGlassPanel();
        this.TF_Qnty = itemEntry.getTF_Qnty();

        this.BtnSave = itemEntry.getSaveButton();
        this.BtnUpdate = itemEntry.getUpdateButton();

        this.L_LayerCloser = itemEntry.getL_LayerCloser();

        // The layer manager is bound to the entry UI's glass panel; showLayer, hideLayer,
        // showlayerToEdit and the Ctrl+Space guard all use this one instance.
        layerManager = new LayerManager(frame).build(layerPanel, false);
    }

    /**
     * Attaches the item picker to the item search field.
     */
    public void setItemPicker() {
        Glass_ItemPicker_P iPicker
                = new Glass_ItemPicker_P(TF_ItemSearch, frame, pos);

        // The picker calls back into process or processUi on this object, and both open the entry
        // layer for the chosen inventory row.
        iPicker.setAction(this);
    }

    public void setLedgerPicker() {
        Glass_LedgerPicker ledger = new Glass_LedgerPicker(TF_LedgerName, frame);
        ledger.AddAction(this);
    }

    /**
     * Fills the party fields from a ledger looked up by id and stores it on the voucher state;
     * unlike process(Ledgers), it neither moves focus nor rewrites a saved master.
     */
    public void loadLedger(long ledgerId) {
        Ledgers ledger = new LedgerList__POS().LoadDataById(ledgerId);
        TF_LedgerName.setText(ledger.getLedgerName());
        TF_Address.setText(ledger.getAddress());
        TF_PhoneNo.setText(ledger.getPhoneNo());
        pos.setLedger(ledger);

        // The balance lookup runs on its own thread so the caller does not wait for it.
        new Thread(() -> pos.showBalance()).start();
    }

    // action performs
    @Override
    public void process(ViewInventory vInventory) {
        showLayer(vInventory);
    }

    @Override
    public void processUi(ViewInventory vInventory) {
        showLayer(vInventory);
    }

    /**
     * A key reported on a blank search has no effect here.
     */
    @Override
    public void onBlankHit(int Key, String text
    ) {
    }

    @Override
    public void process(Ledgers ledger) {
        pos.setLedger(ledger);

        TF_LedgerName.setText(ledger.getLedgerName());
        TF_Address.setText(ledger.getAddress());
        TF_PhoneNo.setText(ledger.getPhoneNo());
        TF_ItemSearch.grabFocus();

        // In edit mode the already saved master is rewritten at once, so the newly chosen party is
        // stored and not only shown.
        new Thread(() -> pos.showBalance()).start();
        if (pos.isEditMode) {
            pos.updateMaster(true, true);
        }

    }

    /**
     * Must run before setActions, which reads both the table and the checkbox; the checkbox starts
     * from the current tax-inclusive setting.
     */
    public void setupUI(JTable itemTable, JCheckBox pricePolicy
    ) {
        this.itemTable = itemTable;
        this.pricePolicy = pricePolicy;
        this.pricePolicy.setSelected(pos.isInclusiveOfTax());
    }

    public void setActions() {

        // window key action here
        WinKeysAction wKey = new WinKeysAction(frame);

        wKey.setFocusOnSearch(TF_ItemSearch);

        // Ctrl+Space moves focus into the item table and selects the first row; it does nothing
        // while the entry layer is open or when the table has no rows, since row 0 would not
        // exist.
        wKey.setCTRL_SPACE(() -> {
            if (layerManager.isVisible()) {
                return;
            }
            if (itemTable.getRowCount() == 0) {
                return;
            }

            itemTable.requestFocus();
            itemTable.grabFocus();
            itemTable.setRowSelectionAllowed(true);

            itemTable.setRowSelectionInterval(0, 0);
            itemTable.scrollRectToVisible(itemTable.getCellRect(0, 0, true));
        });

        wKey.setF11(() -> {
            new WindowOpener(frame).OpenDown(new Change_VchType(pos, observer));
        });

        wKey.setCTRL_R(() -> {
        });

        // Ctrl+M opens the extra-details window that matches the voucher group; openXtra decides
        // which groups have one.
        wKey.setCTRL_M(() -> {
            int vchGrp = pos.getMaster().getVchGroup();
            openXtra(vchGrp);
        });

        wKey.setCTRL_U(() -> {
            new WindowOpener(frame).Open(new Change_InvoiceNumber(pos));
        });

        //table key action here
        TableKeysAction tKey = new TableKeysAction(itemTable);

        // Enter on a table row reopens that line in the entry layer for editing.
        tKey.onENTER(() -> {
            showlayerToEdit(itemTable.getSelectedRow());
        });

        tKey.onDELETE(() -> {
            // showConfirmDialog returns 0 only for Yes, so No, Cancel or closing the dialog all
            // keep the item.
            int ans = JOptionPane.showConfirmDialog(null, "Item will be removed. Proceed? ");
            if (ans != 0) {
                return;
            }
            pos.deleteItem(itemTable.getSelectedRow());
        });

        // TField keys action
        new TFieldKeys(TF_LedgerName).setCtrlN(() -> {
            // The new-party dialog gets ledger group 26 by default and 25 when the voucher group
            // is 3, 4, 5 or 10; for example, voucher group 1 gives 26 and group 5 gives 25.
            long ledgerGroup = 26;

            if (pos.getMaster().getVchGroup() == 3
                    || pos.getMaster().getVchGroup() == 5
                    || pos.getMaster().getVchGroup() == 10
                    || pos.getMaster().getVchGroup() == 4) {
                ledgerGroup = 25;
            }

            new WindowOpener(frame).Open(new Add_Party(ledgerGroup, observer));
        });

        new TFieldKeys(TF_ItemSearch).setCtrlN(() -> {
        });

        // An item listener fires on both checking and unchecking, so each toggle writes the new
        // tax-inclusive flag to the shared state and resets the entry UI's configuration.
        pricePolicy.addItemListener((ItemEvent e) -> {
            if (e.getSource() == pricePolicy) {
                pos.setInclusiveOfTax(pricePolicy.isSelected());
                itemEntry.resetConfig();

                System.out.println("Price is inclusive of tax: " + (pos.isInclusiveOfTax() ? "YES" : "NO"));
            }
        });
    }

    /**
     * Only a committed date change is applied; the date always goes into the in-memory master, but
     * it is saved at once only when the master already has an id.
     */
    public void setAction(JXDatePicker dt) {
        dt.addActionListener((ActionEvent e) -> {
            // Check if the action is of the type "datePickerCommit"
            if ("datePickerCommit".equals(e.getActionCommand())) {
                pos.getMaster().setLongDate(dt.getDateInMillis());
                if (pos.getMaster().getId() > 0) {
                    pos.updateMaster(false, true);
                }
            }
        });
    }

    /**
     * Must run after prepareEntryLayer, which supplies the quantity field, the closer label and
     * the layer panel.
     */
    public void layerActions() {
        new TFieldFocus(TF_Qnty).onGain(() -> {
            hideGlass();
        });

        // Returning focus to the item search closes the entry layer, so the layer never stays open
        // behind a new search.
        new TFieldFocus(TF_ItemSearch).onGain(() -> {
            hideLayer();
        });

        L_LayerCloser.addMouseListener(new MouseAdapter() {// close layer
            @Override
            public void mouseClicked(MouseEvent e) {
                hideLayer();
            }

        });

        // Escape is bound for any focused component inside the layer panel and closes the layer
        // the same way as clicking the closer label.
        layerPanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "ESCAPE");
        layerPanel.getActionMap().put("ESCAPE", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                hideLayer();
            }
        });
    }

    // xtra window openers
    private void openXtra(int vchGroup) {
        // Group 1 opens the sale window, and groups 2, 3 and 5 share the purchase window; any
        // other group, such as 4 or 10, opens nothing.
        switch (vchGroup) {
            case 1 -> {
                new WindowOpener(frame).Open(new XtraWin__Sale(pos));

            }
            case 2 -> {
                new WindowOpener(frame).Open(new XtraWin__Purchase(pos));

            }
            case 3 -> {
                new WindowOpener(frame).Open(new XtraWin__Purchase(pos));
            }
            case 5 -> {
                new WindowOpener(frame).Open(new XtraWin__Purchase(pos));
            }
            default -> {
            }
        }
    }

    // layer management area
    private void showlayerToEdit(int listIndex) {
        layerManager.showLayer(() -> {
            itemEntry.loadForEdit(listIndex);
        });
    }

    /**
     * Both item-picker callbacks end here; inside the show callback, the inventory is set first
     * and its details are loaded after it.
     */
    public void showLayer(ViewInventory inventory) {
        layerManager.showLayer(() -> {
            itemEntry.setInventory(inventory);
            itemEntry.loadItemDetails();
        });
    }

    /**
     * Closing the layer clears the item search and refocuses it, so the next item can be typed
     * straight away.
     */
    public void hideLayer() {
        layerManager.hideLayer(() -> {
            TF_ItemSearch.setText("");
            TF_ItemSearch.grabFocus();
        });
    }

    /**
     * Only the frame's own glass pane is hidden here, not the entry layer that layerManager
     * controls.
     */
    private void hideGlass() {
        if (frame.getGlassPane().isVisible()) {
            frame.getGlassPane().setVisible(false);
        }
    }

    boolean inFullScreen = false;
    JPanel p;
    /**
     * Created in prepareEntryLayer and null until then.
     */
    LayerManager layerManager;
}
