/*
 * Wires the keyboard, mouse and picker callbacks of a counter-sale screen to a shared
 * POS_Components, which holds the voucher being built. The host frame calls the set-up methods in
 * order: setPosComponent, prepareTextField, prepareEntryLayer, setupUI, prepareGlass, setActions
 * and layerActions. Each later step reads fields stored by the earlier ones. Picked items either
 * go straight onto the counter or open the item entry layer. Hotkeys open side windows or change
 * the voucher.
 */
package px.supermart.pos.entr.utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.models.Ledgers;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.pos.entr.layers.Glass_ItemPicker_CS;
import px.dordatix.ui.pos.entr.parts.Change_InvoiceNumber;
import px.dordatix.ui.pos.entr.parts.Change_VchType;
import px.dordatix.ui.pos.entr.parts.Glass_CustomerPikr;
import px.dordatix.ui.pos.entr.parts.OnCustomerPicked;
import px.dordatix.ui.pos.entr.parts.OnItemPicked;
import px.dordatix.ui.pos.entr.parts.OnLedgerPicked;
import px.dordatix.ui.pos.entr.parts.SchemeSetter;
import px.dordatix.ui.pos.entr.parts.XtraWin_Discount;
import px.dordatix.ui.pos.entr.parts.XtraWin__Sale2;
import px.dordatix.ui.pos.entr.utils.POSObserver;
import px.dordatix.ui.pos.entr.utils.POS_Components;
import px.dordatix.ui.pos.entr.utils.POS_Counter;
import px.dordatix.ui.pos.entr.utils.POS_RemoveTax;
import px.dordatix.ui.pos.entr.utils.Pos_EntryUI;
import px.supermart.pos.entr.parts.Add_Customer;
import px.supermart.pos.entr.parts.Sale_PointRedeem;
import px.supermart.pos.entr.parts.Sale_Receipt2;

import uiAction.focus.TField;
import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;
import uiAction.win.LayerManager;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dialog.ui.InfoLayer;

/**
 * Acts as the callback target for both glass pickers (customer and item) and for Add_Customer, so
 * every selection flows back into pos.
 */
public class POS_CounterSaleActions implements OnCustomerPicked, OnItemPicked, OnLedgerPicked {

    POS_Components pos;
    POSObserver observer;
    JInternalFrame frame;

    JTable partyTable;
    JPanel partyGlass;
    JPanel itemGlass;
    JPanel layerPanel;
    JTextField TF_LedgerName, TF_PhoneNo, TF_ItemSearch, TF_Qnty;
    JComboBox Box_Batch;
    JButton BtnSave, BtnUpdate;
    JLabel L_LayerCloser, L_LedgerBalance;

    JCheckBox pricePolicy;
    Pos_EntryUI itemEntry;

    /**
     * Only the frame is stored here; pos, the text fields, the table and the layer stay null until
     * their set-up methods run.
     */
    public POS_CounterSaleActions(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setPosComponent(POS_Components pos, POSObserver observer) {
        this.pos = pos;
        this.observer = observer;
    }

    /**
     * Must run after setPosComponent, because the move callbacks read pos when Enter is pressed.
     * Ledger name moves to phone, and phone moves to item search. Each move first writes the
     * field's text into the master.
     */
    public void prepareTextField(
            JTextField TF_LedgerName,
            JTextField TF_PhoneNo,
            JTextField TF_ItemSearch) {

        this.TF_LedgerName = TF_LedgerName;
        this.TF_PhoneNo = TF_PhoneNo;
        this.TF_ItemSearch = TF_ItemSearch;

        // Keypress action: enter to go next etc.
        new TField(TF_PhoneNo).moveTo(TF_ItemSearch, () -> pos.getMaster().setPhoneNo(TF_PhoneNo.getText()));
        new TField(TF_LedgerName).moveTo(TF_PhoneNo, () -> pos.getMaster().setName(TF_LedgerName.getText()));
    }

    /**
     * Creates layerManager and infoLayer, so it must precede setActions, layerActions and any item
     * pick that reaches addToCounter or showLayer.
     */
    public void prepareEntryLayer(Pos_EntryUI itemEntry) {
        this.itemEntry = itemEntry;
        this.layerPanel = itemEntry.getGlassPanel();
        this.TF_Qnty = itemEntry.getTF_Qnty();
        this.BtnSave = itemEntry.getSaveButton();
        this.BtnUpdate = itemEntry.getUpdateButton();
        this.L_LayerCloser = itemEntry.getL_LayerCloser();

        this.layerManager = new LayerManager(frame).build(layerPanel, false);
        this.infoLayer = new InfoLayer(frame, true).build("");

    }

    public void prepareGlass() {
        Glass_CustomerPikr cPicker = new Glass_CustomerPikr(TF_LedgerName, frame);
        cPicker.AddAction(this);
        Glass_ItemPicker_CS iPicker = new Glass_ItemPicker_CS(TF_ItemSearch, frame, pos);
        iPicker.setAction(this);
    }

    /**
     * In counter-sale mode the picked item is added at once; otherwise the entry layer opens so
     * quantity and other details can be filled in.
     */
    @Override
    public void process(ViewInventory vInventory) {
        if (pos.isCounterSale()) {
            addToCounter(vInventory);
        } else {
            showLayer(vInventory);
        }
    }

    @Override
    public void processUi(ViewInventory vInventory) {
        showLayer(vInventory);
    }

    /**
     * The typed text acts as a command: "-+" resets the voucher and "++" opens the receipt window.
     * The key code is not used.
     */
    @Override
    public void onBlankHit(int Key, String text) {
        if (text.equals("-+")) {
            pos.resetVoucher();
        }

        if (text.equals("++")) {
            new WindowOpener(frame)
                    .OpenDown(new Sale_Receipt2(pos));
        }
    }

    /**
     * Name and phone are read back from the master after setLedger rather than copied from the
     * customer. The balance lookup runs on its own thread so the handler returns without waiting
     * for it.
     */
    @Override
    public void process(Ledgers customer) {
        pos.setLedger(customer);
        TF_LedgerName.setText(pos.getMaster().getName());
        TF_PhoneNo.setText(pos.getMaster().getPhoneNo());
        TF_ItemSearch.grabFocus();
        new Thread(() -> pos.showBalance()).start();
    }

    /**
     * Called before setActions registers the checkbox listener, so setting the initial state here
     * does not trigger the tax-mode change.
     */
    public void setupUI(JTable itemTable, JCheckBox pricePolicy) {
        this.itemTable = itemTable;
        this.pricePolicy = pricePolicy;

        this.pricePolicy.setSelected(pos.isInclusiveOfTax());
    }

    public void setActions() {

        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnSearch(TF_ItemSearch);

        wKey.setCTRL_SPACE(() -> {

            // Ignored while the entry layer is open. On an empty table, selecting row 0 would be
            // out of range, so nothing happens then either.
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

        wKey.setF4(() -> {
            pos.setAutoSave(true);
            pos.calculateAll();
            pos.updateMaster(true, true);
        });

        wKey.setF5(() -> {
            // showConfirmDialog returns 0 only for Yes; No, Cancel and closing the dialog (-1) all
            // abort.
            int ans = JOptionPane.showConfirmDialog(null, "All items will be removed. Proceed?");
            if (ans != 0)
                return;

            pos.deleteItems();

        });

        wKey.setF6(() -> new WindowOpener(frame).Open(new XtraWin_Discount(pos)));
        wKey.setF7(() -> new WindowOpener(frame).Open(new Sale_PointRedeem(pos)));
        wKey.setF11(() -> new WindowOpener(frame).OpenDown(new Change_VchType(pos, observer)));
        wKey.setF8(() -> new WindowOpener(frame).Open(new Sale_Receipt2(pos)));

        wKey.setCTRL_R(() -> {
            int ans = JOptionPane.showConfirmDialog(null, "All values will be reset. Proceed?");
            // As with F5, only a Yes answer (0) runs the tax removal.
            if (ans == 0)
                new POS_RemoveTax(observer, pos).remove();
        });

        wKey.setCTRL_M(() -> new WindowOpener(frame).Open(new XtraWin__Sale2(pos)));
        wKey.setCTRL_H(() -> new WindowOpener(frame).Open(new SchemeSetter(pos)));
        wKey.setCTRL_U(() -> new WindowOpener(frame).Open(new Change_InvoiceNumber(pos)));

        TableKeysAction tKey = new TableKeysAction(itemTable);
        tKey.onENTER(() -> {
            // If no row is selected, getSelectedRow passes -1 to the edit layer.
            showlayerToEdit(itemTable.getSelectedRow());
        });

        tKey.onDELETE(() -> {

            int ans = JOptionPane.showConfirmDialog(null, "Item will be removed. Proceed? ");
            if (ans != 0)
                return;

            int[] rows = itemTable.getSelectedRows();
            List<Integer> sRows = new ArrayList<>();

            for (int r : rows) {
                sRows.add(r);
            }

            // Delete from the bottom up so earlier indices stay valid
            Collections.sort(sRows, Collections.reverseOrder());
            for (int row : sRows) {
                pos.deleteItem(row);
            }
        });

        tKey.onU(() -> {
        });

        // An ItemListener fires on both select and deselect, so each toggle flips the tax mode and
        // then makes the entry layer reload its configuration.
        pricePolicy.addItemListener(e -> {

            if (e.getSource() == pricePolicy) {
                pos.setInclusiveOfTax(pricePolicy.isSelected());
                itemEntry.resetConfig();
                System.out.println("Price is inclusive of tax: " + (pos.isInclusiveOfTax() ? "YES" : "NO"));
            }
        });

        // Ctrl+N in the customer name field opens the new-customer window, with this object as the
        // callback.
        new TFieldKeys(TF_LedgerName).setCtrlN(() -> {

            new WindowOpener(frame).OpenDown(new Add_Customer(this));
        });

        // Repeats the window-level Ctrl+H for when focus is in the item search field.
        new TFieldKeys(TF_ItemSearch).setCtrlH(() -> {
            new WindowOpener(frame).OpenDown(new SchemeSetter(pos));
        });

    }

    public void setAction(JXDatePicker dt) {
        dt.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Only a committed date is acted on. The new date is always stored on the master,
                // but the master is saved only when its id is positive.
                if ("datePickerCommit".equals(e.getActionCommand())) {
                    pos.getMaster().setLongDate(dt.getDateInMillis());
                    if (pos.getMaster().getId() > 0) {
                        pos.updateMaster(false, true);
                    }
                }
            }
        });
    }

    private void addToCounter(ViewInventory inventory) {

        new POS_Counter(pos)
                .setInventory(inventory)
                .addItem();

        // Clearing the search text readies the field for the next scan or entry.
        TF_ItemSearch.setText("");

        // The warning needs a positive re-order level and stock below it. For example, a level of
        // 10 with 4 in stock shows "… REQUIRES RE-ORDER. 4 LEFT". Stock of 10 shows nothing, and a
        // level of 0 never warns.
        if (inventory.getCurrentStock() < inventory.getRolQnty() && inventory.getRolQnty() > 0)
            infoLayer.setMessage(
                    inventory.getItemName() + " REQUIRES RE-ORDER. " + inventory.getCurrentStock() + " LEFT");
    }

    // Layer related:

    public void layerActions() {

        // Three ways close the entry layer: focus returning to item search, a click on the closer
        // label, or Escape.
        TF_ItemSearch.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                hideLayer();
            }
        });

        L_LayerCloser.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                hideLayer();
            }
        });

        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Escape work while any component inside the
        // layer has focus, not only the panel itself.
        layerPanel.getInputMap(JPanel.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
                "ESCAPE");

        layerPanel.getActionMap().put("ESCAPE", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                hideLayer();
            }
        });

    }

    private void showlayerToEdit(int listIndex) {
        // The row index is passed to the entry UI, which loads that existing line for editing.
        layerManager.showLayer(() -> itemEntry.loadForEdit(listIndex));
    }

    public void showLayer(ViewInventory inventory) {
        layerManager.showLayer(() -> {
            // The inventory is set before loading details, since loadItemDetails works on the item
            // just set.
            itemEntry.setInventory(inventory);
            itemEntry.loadItemDetails();
        });
    }

    public void hideLayer() {
        layerManager.hideLayer(() -> {

            // The phone and name fields are made unfocusable while focus is requested for item
            // search. This keeps focus from settling on them, and they are made focusable again at
            // the end.
            TF_PhoneNo.setFocusable(false);
            TF_LedgerName.setFocusable(false);
            TF_ItemSearch.setText("");
            TF_ItemSearch.requestFocusInWindow();
            TF_ItemSearch.grabFocus();
            TF_PhoneNo.setFocusable(true);
            TF_LedgerName.setFocusable(true);
        });

    }

    boolean inFullScreen = false;

    JPanel p;

    /**
     * Null until prepareEntryLayer runs, so Ctrl+Space and the layer methods depend on that call.
     */
    LayerManager layerManager;
    InfoLayer infoLayer;
    /**
     * Set by setupUI and read by the Ctrl+Space, Enter and Delete handlers added in setActions.
     */
    JTable itemTable;

}
