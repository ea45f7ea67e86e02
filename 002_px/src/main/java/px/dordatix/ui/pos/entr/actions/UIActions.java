package px.dordatix.ui.pos.entr.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.pos.entr.parts.Change_InvoiceNumber;
import px.dordatix.ui.pos.entr.parts.Change_VchType;
import px.dordatix.ui.pos.entr.utils.POSObserver;
import px.dordatix.ui.pos.entr.utils.POS_Components;
import px.dordatix.ui.pos.entr.utils.Pos_EntryUI;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldFocus;
import uiAction.tfield.TFieldKeys;
import uiAction.win.LayerManager;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

/**
 * The controller of an entry window, as POS_UIActions, with the parts that differ between voucher
 * kinds left to the subclass: field order, pickers, the extra window (Ctrl+M), adding a party
 * (Ctrl+N on the party name) and extra keys. The window calls, in this order: setPosComponent,
 * prepareTextField, prepareEntryLayer, setLedgerPicker and setItemPicker, setupUI, setActions,
 * setAction(date picker), layerActions.
 */
public abstract class UIActions {

    /**
     * Set by the constructor; the layer manager is built over this frame and the glass pane is
     * read from it.
     */
    public JInternalFrame frame;
    public POS_Components pos;
    public POSObserver observer;
    public JTextField tf_LedgerName, tf_Address, tf_PhoneNo, tf_ItemSearch;

    JPanel layerPanel;
    JTextField tf_Qnty;
    JLabel l_LayerCloser;
    JTable itemTable;
    JCheckBox pricePolicy;
    Pos_EntryUI itemEntry;
    LayerManager layerManager;

    public UIActions(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Enter order of the party fields and the item search.
     */
    public abstract void setFocus();

    /**
     * Keys of the voucher kind, set after the common ones.
     */
    public abstract void setActions2();

    public abstract void setLedgerPicker();

    public abstract void setItemPicker();

    public abstract void openMoreOptions();

    public abstract void addParty();

    public void setPosComponent(POS_Components pos, POSObserver observer) {
        this.pos = pos;
        this.observer = observer;
    }

    /**
     * A window without address or phone passes null for them.
     */
    public void prepareTextField(JTextField tf_LedgerName, JTextField tf_Address, JTextField tf_PhoneNo, JTextField tf_ItemSearch) {
        this.tf_LedgerName = tf_LedgerName;
        this.tf_Address = tf_Address;
        this.tf_PhoneNo = tf_PhoneNo;
        this.tf_ItemSearch = tf_ItemSearch;
        // Runs only after all four fields are stored, so setFocus can chain them; address and
        // phone may be null here.
        setFocus();
    }

    public void prepareEntryLayer(Pos_EntryUI itemEntry) {
        this.itemEntry = itemEntry;
        this.layerPanel = itemEntry.getGlassPanel();
        this.tf_Qnty = itemEntry.getTF_Qnty();
        this.l_LayerCloser = itemEntry.getL_LayerCloser();

        // The only layer manager, so prepareEntryLayer must run before setActions, layerActions,
        // showLayer and hideLayer.
        layerManager = new LayerManager(frame).build(layerPanel, false);
    }

    public void setupUI(JTable itemTable, JCheckBox pricePolicy) {
        this.itemTable = itemTable;
        this.pricePolicy = pricePolicy;
        // Reads pos, so setPosComponent must come first; the checkbox starts with the voucher's
        // tax setting.
        this.pricePolicy.setSelected(pos.isInclusiveOfTax());
    }

    public void setActions() {
        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnSearch(tf_ItemSearch);

        // Ctrl+Space moves into the item table while the entry layer is closed
        wKey.setCTRL_SPACE(() -> {
            // On an empty table setRowSelectionInterval(0, 0) would throw
            // IllegalArgumentException, so the key does nothing.
            if (layerManager.isVisible() || itemTable.getRowCount() == 0) {
                return;
            }
            itemTable.requestFocus();
            itemTable.setRowSelectionInterval(0, 0);
            itemTable.scrollRectToVisible(itemTable.getCellRect(0, 0, true));
        });

        wKey.setF11(() -> new WindowOpener(frame).OpenDown(new Change_VchType(pos, observer)));
        wKey.setCTRL_U(() -> new WindowOpener(frame).Open(new Change_InvoiceNumber(pos)));
        wKey.setCTRL_M(() -> openMoreOptions());

        TableKeysAction tKey = new TableKeysAction(itemTable);
        // The selected row becomes the edit index of the entry layer.
        tKey.onENTER(() -> showlayerToEdit(itemTable.getSelectedRow()));
        tKey.onDELETE(() -> {
            // Only Yes (0) removes the line; No, Cancel or closing the dialog keep it.
            if (JOptionPane.showConfirmDialog(null, "Item will be removed. Proceed? ") != 0) {
                return;
            }
            pos.deleteItem(itemTable.getSelectedRow());
        });

        new TFieldKeys(tf_LedgerName).setCtrlN(() -> addParty());

        pricePolicy.addItemListener((ItemEvent e) -> {
            pos.setInclusiveOfTax(pricePolicy.isSelected());
            // The entry layer rereads the tax and discount settings, so its next price and total
            // follow the new policy.
            itemEntry.resetConfig();
        });

        // Runs after every common key is bound.
        setActions2();
    }

    /**
     * A date picked for a saved voucher is written at once.
     */
    public void setAction(JXDatePicker dt) {
        dt.addActionListener((ActionEvent e) -> {
            // Only a committed pick acts; other action commands from the picker are ignored.
            if ("datePickerCommit".equals(e.getActionCommand())) {
                pos.getMaster().setLongDate(dt.getDateInMillis());
                // An id of 0 is an unsaved voucher; its date stays in the master until the voucher
                // is saved.
                if (pos.getMaster().getId() > 0) {
                    pos.updateMaster(false, true);
                }
            }
        });
    }

    public void layerActions() {
        // reaching the quantity clears the glass pane a picker left
        new TFieldFocus(tf_Qnty).onGain(() -> {
            if (frame.getGlassPane().isVisible()) {
                frame.getGlassPane().setVisible(false);
            }
        });

        // back in the item search, the entry layer closes
        new TFieldFocus(tf_ItemSearch).onGain(() -> hideLayer());

        l_LayerCloser.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                hideLayer();
            }
        });

        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Escape work while focus is on any field inside
        // the layer.
        layerPanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "ESCAPE");
        layerPanel.getActionMap().put("ESCAPE", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                hideLayer();
            }
        });
    }

    private void showlayerToEdit(int index) {
        layerManager.showLayer(() -> itemEntry.loadForEdit(index));
    }

    public void showLayer(ViewInventory inventory) {
        layerManager.showLayer(() -> {
            itemEntry.setInventory(inventory);
            itemEntry.loadItemDetails();
        });
    }

    public void hideLayer() {
        layerManager.hideLayer(() -> {
            // The search box is cleared before it gets focus, so the next search starts empty.
            tf_ItemSearch.setText("");
            tf_ItemSearch.grabFocus();
        });
    }

}
