/*
 * Drives a point-of-sale entry window. It links the customer and item search fields to picker
 * overlays and binds window, table and field shortcuts to the shared POS_Components model. It also
 * shows or hides an item-entry overlay through a LayerManager. In counter-sale mode a picked item
 * goes straight onto the voucher through POS_Counter; otherwise the overlay opens with the item
 * loaded. Calls have an order: setPosComponent and prepareTextField come before prepareGlass and
 * setupUI, and prepareEntryLayer comes before setActions, layerActions or any pick, since later
 * steps dereference fields the earlier ones assign.
 */
package px.dordatix.ui.pos.entr.actions;

import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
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
import javax.swing.JComponent;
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
import px.dordatix.ui.pos.entr.layers.Glass_FSNItemPicker_CS;
import px.dordatix.ui.pos.entr.layers.Glass_Reconcile;
import px.dordatix.ui.pos.entr.parts.Add_Party;
import px.dordatix.ui.pos.entr.parts.Change_InvoiceNumber;
import px.dordatix.ui.pos.entr.parts.Change_VchType;
import px.dordatix.ui.pos.entr.parts.Glass_CustomerPikr;
import px.dordatix.ui.pos.entr.parts.OnCustomerPicked;
import px.dordatix.ui.pos.entr.parts.OnItemPicked;
import px.dordatix.ui.pos.entr.parts.OnLedgerPicked;
import px.dordatix.ui.pos.entr.parts.SalesPersonSettr;
import px.dordatix.ui.pos.entr.parts.SalesPersons;
import px.dordatix.ui.pos.entr.parts.SchemeSetter;
import px.dordatix.ui.pos.entr.parts.XtraWinFSN__CS;
import px.dordatix.ui.pos.entr.parts.XtraWin_Discount;
import px.dordatix.ui.pos.entr.utils.POSObserver;
import px.dordatix.ui.pos.entr.utils.POS_Components;
import px.dordatix.ui.pos.entr.utils.POS_Counter;
import px.dordatix.ui.pos.entr.utils.POS_Print;
import px.dordatix.ui.pos.entr.utils.Pos_EntryUI;
import px.supermart.pos.entr.parts.Sale_PointRedeem;
import px.supermart.pos.entr.parts.Sale_Receipt2;

import uiAction.focus.TField;
import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;
import uiAction.win.LayerManager;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

public class UIActions_FSN_CS implements OnCustomerPicked, OnItemPicked, OnLedgerPicked {

    POS_Components pos;
    POSObserver observer;

    JInternalFrame frame;
    JTable partyTable;

    JPanel partyGlass, itemGlass;
    JPanel layerPanel;

    JTextField TF_LedgerName, TF_PhoneNo, TF_ItemSearch, TF_Qnty;
    JComboBox Box_Batch;
    JButton BtnSave, BtnUpdate;

    JLabel L_LayerCloser, L_LedgerBalance;

    JCheckBox pricePolicy;

    Pos_EntryUI itemEntry;

    JTable itemTable;

    public UIActions_FSN_CS(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setPosComponent(POS_Components pos, POSObserver observer) {
        this.pos = pos;
        this.observer = observer;
    }

    /**
     * Stores the three fields and sets the keyboard path: Enter in the ledger name moves to the
     * phone field, leaving the phone field moves to item search, and Up in item search goes back
     * to the ledger name.
     */
    public void prepareTextField(JTextField TF_LedgerName, JTextField TF_PhoneNo, JTextField TF_ItemSearch) {

        this.TF_LedgerName = TF_LedgerName;
        this.TF_PhoneNo = TF_PhoneNo;
        this.TF_ItemSearch = TF_ItemSearch;
        new TFieldKeys(TF_LedgerName).setENTER(() -> TF_PhoneNo.grabFocus());
        new TField(TF_PhoneNo).moveTo(TF_ItemSearch, () -> {
            TF_ItemSearch.grabFocus();
        });
        new TFieldKeys(TF_ItemSearch).setUP(
                () -> TF_LedgerName.grabFocus());
    }

    /**
     * Takes the overlay panel, quantity field, buttons and closer label from the entry UI and
     * builds layerManager around that panel; showLayer, hideLayer and the Ctrl+Space check all use
     * layerManager, so this must run first.
     */
    public void prepareEntryLayer(Pos_EntryUI itemEntry) {
        this.itemEntry = itemEntry;
        layerPanel = itemEntry.getGlassPanel();

        TF_Qnty = itemEntry.getTF_Qnty();
        BtnSave = itemEntry.getSaveButton();
        BtnUpdate = itemEntry.getUpdateButton();
        L_LayerCloser = itemEntry.getL_LayerCloser();

        layerManager = new LayerManager(this.frame).build(layerPanel, false);
    }

    /**
     * Both pickers attach to fields stored by prepareTextField and report back to this object:
     * customer choices arrive in process(Ledgers), item choices in process or
     * processUi(ViewInventory).
     */
    public void prepareGlass() {

        Glass_CustomerPikr cPicker = new Glass_CustomerPikr(TF_LedgerName, frame);
        cPicker.AddAction(this);

        Glass_FSNItemPicker_CS iPicker = new Glass_FSNItemPicker_CS(TF_ItemSearch, frame, pos);
        iPicker.setAction(this);
    }

    @Override
    public void process(ViewInventory vInventory) {
        // Counter sale adds the item directly, otherwise the entry layer is shown
        if (pos.isCounterSale()) {
            addToCounter(vInventory);
        } else {
            showLayer(vInventory);
        }
    }

    /**
     * Unlike process, this opens the entry overlay even in counter-sale mode.
     */
    @Override
    public void processUi(ViewInventory vInventory) {
        showLayer(vInventory);
    }

    /**
     * Only two exact texts do anything: "-+" resets the voucher, while "*" first prints a tax
     * invoice without a dialog and then resets; any other text is ignored.
     */
    @Override
    public void onBlankHit(int Key, String text) {
        if (text.equals("-+")) {

            pos.resetVoucher();
        }

        if (text.equals("*")) {
            // Printing runs before the reset so the invoice is built from the finished voucher
            // rather than a cleared one.
            new POS_Print(frame, pos).printSilent(POS_Print.TAX_INVOICE);
            pos.resetVoucher();
        }
    }

    @Override
    public void process(Ledgers customer) {

        // The name and phone shown are read back from pos.getMaster() after setLedger, so the
        // fields reflect what the model stored.
        pos.setLedger(customer);

        TF_LedgerName.setText(pos.getMaster().getName());
        TF_PhoneNo.setText(pos.getMaster().getPhoneNo());
        TF_ItemSearch.grabFocus();
        // The balance lookup runs on a new thread so the Swing event thread is not held while it
        // loads.
        new Thread(() -> {
            pos.showBalance();
        }).start();
    }

    /**
     * Needs pos already set; the checkbox starts from the model's tax mode, and because setActions
     * attaches the item listener later, this setSelected does not call back into pos.
     */
    public void setupUI(JTable itemTable, JCheckBox pricePolicy) {
        this.itemTable = itemTable;
        this.pricePolicy = pricePolicy;
        this.pricePolicy.setSelected(pos.isInclusiveOfTax());
    }

    /**
     * Needs pos, itemTable, pricePolicy, itemEntry and layerManager already set, since
     * registration and the handlers use them.
     */
    public void setActions() {

        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnSearch(TF_ItemSearch);

        wKey.setCTRL_SPACE(() -> {

            // Ctrl+Space does nothing while the overlay is open or the table is empty; the row
            // check matters because setRowSelectionInterval(0, 0) throws on a table with no rows.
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

        // Calculate All
        wKey.setF4(() -> {
            // Auto-save is switched on before the recalculation, and the master is updated after
            // it.
            pos.setAutoSave(true);
            pos.calculateAll();
            pos.updateMaster(true, true);
        });

        // Delete All
        wKey.setF5(() -> {

            // Clearing all items is refused once any receipt amount is recorded on the voucher.
            if (pos.getMaster().getRcptTotal() > 0) {
                JOptionPane.showMessageDialog(null, "Not allowed after receipt entry");
                return;
            }

            int ans = JOptionPane.showConfirmDialog(null, "All items will be removed. Proceed?");
            // showConfirmDialog returns 0 only for Yes; No (1), Cancel (2) or closing the dialog
            // (-1) leave the items untouched, and the same rule guards the row delete below.
            if (ans != 0) {
                return;
            }

            pos.deleteItems();
        });

        // Discount Xtra Win
        wKey.setF6(() -> {
            new WindowOpener(frame)
                    .Open(new XtraWin_Discount(pos));
        });

        // Point redemption
        wKey.setF7(() -> {
            new WindowOpener(frame)
                    .Open(new Sale_PointRedeem(pos));
        });

        // Voucher type change
        wKey.setF11(() -> {
            new WindowOpener(frame)
                    .OpenDown(new Change_VchType(pos, observer));
        });

        // Receipt Add Entry
        wKey.setF8(() -> {
            new WindowOpener(frame)
                    .Open(new Sale_Receipt2(pos));
        });

        // Reconcile Add Entry
        wKey.setCTRL_R(() -> {
            new WindowOpener(frame)
                    .OpenDown(new Glass_Reconcile(observer, pos));
        });

        // Extra Window Item Specific
        wKey.setCTRL_M(() -> {
            new WindowOpener(frame)
                    .Open(new XtraWinFSN__CS(pos));
        });

        // Scheme settr
        wKey.setCTRL_H(() -> {
            new WindowOpener(frame)
                    .Open(new SchemeSetter(pos));
        });

        // Invoice Number change
        wKey.setCTRL_U(() -> {
            new WindowOpener(frame)
                    .Open(new Change_InvoiceNumber(pos));
        });

        // Sales persons
        wKey.setCTRL_Y(() -> {

            // When pos reports incentive per item, the per-item SalesPersons screen opens;
            // otherwise SalesPersonSettr.
            if (pos.isIncentiveInItem()) {
                new WindowOpener(frame)
                        .OpenDown(new SalesPersons(pos));
            } else {
                new WindowOpener(frame)
                        .OpenDown(new SalesPersonSettr(pos));
            }
        });

        // Table Key Actions
        TableKeysAction tKey = new TableKeysAction(itemTable);

        tKey.onENTER(() -> {
            // The selected view row is passed straight through as the index into the voucher's
            // item list.
            showlayerToEdit(itemTable.getSelectedRow());

        });

        tKey.onDELETE(() -> {

            int ans = JOptionPane.showConfirmDialog(null, "Item will be removed. Proceed? ");
            if (ans != 0) {
                return;
            }

            int[] rows = itemTable.getSelectedRows();
            List<Integer> sRows = new ArrayList<>();
            for (int r : rows) {
                sRows.add(r);
            }

            // Delete from the last row so earlier indexes stay valid
            Collections.sort(sRows, Collections.reverseOrder());

            // Example: selecting rows 1 and 3 gives [3, 1]; removing 3 first leaves row 1 in
            // place, whereas removing 1 first would shift the old row 3 to index 2 and delete the
            // wrong item.
            for (int row : sRows) {
                pos.deleteItem(row);
            }

        });

        tKey.onU(() -> {

        });

        // ItemListener fires on both select and deselect; the new mode is written to pos first,
        // then the entry UI resets its configuration so later entries use it.
        pricePolicy.addItemListener((ItemEvent e) -> {
            if (e.getSource() == pricePolicy) {
                pos.setInclusiveOfTax(pricePolicy.isSelected());

                itemEntry.resetConfig();

                System.out.println("Price is inclusive of tax: " + (pos.isInclusiveOfTax() ? "YES" : "NO"));
            }
        });

        // Ctrl+N in the ledger name opens a new-party form, and Ctrl+H in item search opens the
        // same SchemeSetter as the window's Ctrl+H.
        new TFieldKeys(TF_LedgerName)
                .setCtrlN(() -> {
                    new WindowOpener(frame)
                            .OpenDown(new Add_Party(26l, observer));
                });

        new TFieldKeys(TF_ItemSearch)
                .setCtrlH(() -> new WindowOpener(frame)
                .OpenDown(new SchemeSetter(pos)));

    }

    public void setAction(JXDatePicker dt) {
        dt.addActionListener((ActionEvent evt) -> {
            // Only a committed pick changes the date; it is always copied into the master but
            // written back through updateMaster only when the master id is above 0, so with id 0
            // it stays in memory.
            if ("datePickerCommit".equals(evt.getActionCommand())) {
                pos.getMaster().setLongDate(dt.getDateInMillis());
                if (pos.getMaster().getId() > 0) {
                    pos.updateMaster(false, true);
                }

            }
        });
    }

    /**
     * Adds the item without opening the overlay and clears the search field for the next lookup.
     */
    private void addToCounter(ViewInventory inventory) {
        new POS_Counter(pos)
                .setInventory(inventory)
                .addItem();
        TF_ItemSearch.setText("");

    }

    /**
     * Gives the overlay three ways to close: focus returning to item search, a click on the closer
     * label, or Escape pressed anywhere inside the overlay panel, which the
     * WHEN_ANCESTOR_OF_FOCUSED_COMPONENT binding covers.
     */
    public void layerActions() {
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

        layerPanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "ESCAPE");
        layerPanel.getActionMap().put("ESCAPE", new AbstractAction() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                hideLayer();
            }
        });

    }

    private void showlayerToEdit(int listIndex) {
        layerManager.showLayer(() -> {
            itemEntry.loadForEdit(listIndex);
        });
    }

    public void showLayer(ViewInventory inventory) {
        layerManager.showLayer(() -> {
            // The inventory must be set before loadItemDetails, which fills the overlay from it.
            itemEntry.setInventory(inventory);

            itemEntry.loadItemDetails();
        });
    }

    public void hideLayer() {
        layerManager.hideLayer(() -> {

            // Ledger and phone fields are made unfocusable during the focus request so focus
            // cannot settle on them, then made focusable again.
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

    LayerManager layerManager;

}
