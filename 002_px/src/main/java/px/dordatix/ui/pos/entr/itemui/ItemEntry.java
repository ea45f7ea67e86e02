/*
 * Drives one voucher line from the choice of item to the voucher's item list. A line starts either
 * from a picked item (setInventory, then loadItemDetails) or from an existing row (loadForEdit);
 * both clear the fields, fill units and price, and run calculator once. Every key released in
 * quantity, price or either discount reruns calculator, which builds the line through
 * POS_InvVoucher and keeps the result in invVch. The save button recomputes once more and passes
 * invVch to the voucher's add or update, chosen by editIndex. inclTax and the enabled discount
 * field are copied from pos only in resetConfig, so resetConfig has to run again whenever those
 * voucher settings change.
 */
package px.dordatix.ui.pos.entr.itemui;

import com.dordatix.desktop.utils.xtra.Calculator;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.dordatix.db.db.inv.master.InventoryLoader;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.ui.pos.entr.utils.POS_Components;
import px.dordatix.ui.pos.entr.utils.POS_InvVoucher;
import px.dordatix.ui.pos.entr.utils.Pos_EntryUI;

import uiAction.focus.CBox;
import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;

import uistyle.cbox.StyledBox;
import uistyle.tf.TextField;

/**
 * The item-entry layer of the entry windows: quantity, unit, price and trade discount of one line,
 * worked out on every key and added to (or, for a line opened to edit, replaced in) the voucher.
 * The subclass chooses the price (setPPrice or setSPrice) and the units.
 */
public abstract class ItemEntry extends JPanel implements Pos_EntryUI {

    POS_Components pos;
    /**
     * The stock row of the line. setInventory replaces it for a picked item, and loadForEdit
     * reloads it by stock id; the price, unit and stock checks all read it.
     */
    ViewInventory inventory;
    /**
     * Result of the last calculator run, or null after resetFields. save recomputes it before
     * passing it on.
     */
    InvVoucher invVch;
    /**
     * -1 for a new line; otherwise the index of the voucher row that save replaces. resetFields
     * and setInventory put it back to -1.
     */
    int editIndex = -1;
    /**
     * Copy of pos.isInclusiveOfTax taken in resetConfig. It decides whether the prices and totals
     * shown are with or without tax.
     */
    boolean inclTax = false;

    public ItemEntry(POS_Components pos) {
        // pos is set first because initComponents reads the voucher type from it for the headline,
        // and resetConfig reads the tax and discount settings from it.
        this.pos = pos;
        initComponents();
        resetConfig();
        setActions();
    }

    /**
     * Runs from loadItemDetails and again whenever the unit changes; it fills tf_Price and
     * tf_DiscP for the current inventory and unit.
     */
    public abstract void setPrice();

    /**
     * Has to fill box_Unit before the price is set, because perUnit and calculator read the
     * selected unit.
     */
    public abstract void loadUnits();

    /**
     * The purchase price: the last purchase price, else the cost, per chosen unit.
     */
    public void setPPrice() {
        BigDecimal cost = new BigDecimal(inventory.getLastPurchasePrice());
        // A last purchase price of zero falls back to the cost without tax.
        if (cost.signum() == 0) {
            cost = new BigDecimal(inventory.getCostWithoutTax());
        }
        if (inclTax) {
            // Tax and cess are added together into one rate, so 12% tax and 1% cess pass 13 to
            // Calculator.getTaxedA.
            cost = Calculator.getTaxedA(new BigDecimal(inventory.getTaxPercentage() + inventory.getCessPercentage()), cost);
        }
        tf_Price.setText(Decimals.get2(perUnit(cost)));
        tf_DiscP.setText(Decimals.get2(inventory.getPurchaseDisc()));
    }

    /**
     * The sale price of the voucher's scheme, per chosen unit.
     */
    public void setSPrice() {
        int scheme = pos.getSchemeId();
        // The voucher's price scheme picks the price column, and inclTax picks the with-tax or
        // without-tax figure.
        BigDecimal price = new BigDecimal(inclTax ? inventory.getPriceWithTax(scheme) : inventory.getPriceWithoutTax(scheme));
        tf_Price.setText(Decimals.get2(perUnit(price)));
        tf_DiscP.setText(Decimals.get2(inventory.getSaleDisc()));
    }

    /**
     * The main unit, then the alternate unit when it differs; selects the given index.
     */
    public void loadItemUnits(int index) {
        // Cleared first so that the units of the previous item do not remain.
        box_Unit.removeAllItems();
        box_Unit.addItem(inventory.getUnit());
        // A unit equal to the main unit is not added twice, so index 1 exists only for a distinct
        // alternate unit.
        if (!inventory.getUnit().equals(inventory.getAltUnit())) {
            box_Unit.addItem(inventory.getAltUnit());
        }
        // The index is capped at the last entry: asking for index 1 on an item with a single unit
        // selects index 0.
        box_Unit.setSelectedIndex(Math.min(index, box_Unit.getItemCount() - 1));
    }

    // prices are kept per main unit; the alternate unit (index 1) is a part of it
    private BigDecimal perUnit(BigDecimal value) {
        // Only the alternate unit is divided, and only when the conversion is positive. For
        // example, 100 per main unit with a conversion of 12 shows 8.33, rounded half up to two
        // places.
        if (box_Unit.getSelectedIndex() > 0 && inventory.getUnitConversion() > 0) {
            return value.divide(new BigDecimal(inventory.getUnitConversion()), 2, RoundingMode.HALF_UP);
        }
        return value;
    }

    private void setActions() {
        new TFieldKeys(tf_Qnty).setENTER(() -> {
            // With one unit there is nothing to choose, so Enter skips the unit box and goes to
            // the price with its text selected.
            if (box_Unit.getItemCount() > 1) {
                box_Unit.grabFocus();
            } else {
                tf_Price.grabFocus();
                tf_Price.selectAll();
            }
        });
        new CBox(box_Unit).moveTo(tf_Price, () -> {
            // The price is read again for the chosen unit before calculator runs, because
            // calculator reads tf_Price.
            setPrice();
            calculator();
        });
        new TFieldKeys(tf_Price).setENTER(() -> {
            // Enter on the price goes to whichever discount field resetConfig enabled, or straight
            // to save when item discounts are off.
            if (!pos.isItemDiscAllowed()) {
                btn_Save.grabFocus();
            } else if (pos.isItemDiscInP()) {
                tf_DiscP.grabFocus();
            } else {
                tf_DiscA.grabFocus();
            }
        });
        new TFieldKeys(tf_DiscP).setENTER(() -> btn_Save.grabFocus());
        new TFieldKeys(tf_DiscA).setENTER(() -> btn_Save.grabFocus());

        // A recalculation on every key release keeps the total and the derived discount field
        // current while the user types.
        new TFieldKeys(tf_Qnty).onKeyRelease(() -> calculator());
        new TFieldKeys(tf_Price).onKeyRelease(() -> calculator());
        new TFieldKeys(tf_DiscP).onKeyRelease(() -> calculator());
        new TFieldKeys(tf_DiscA).onKeyRelease(() -> calculator());

        btn_Save.addActionListener(e -> save());
    }

    private void calculator() {
        // Decides which discount field is the input and which one is written back below.
        boolean discInP = pos.isItemDiscInP();

        // The line is built from the quantity text and selected unit, the MRP and typed price, the
        // trade discounts, the voucher's cash discount percentage and the item's tax and cess.
        // loadUnits must have run first, since the selected unit is read here.
        POS_InvVoucher posInv = new POS_InvVoucher()
                .setPOS(pos)
                .setInv(inventory)
                .setQnty(tf_Qnty.getText(), "", box_Unit.getSelectedItem().toString())
                .setPrice(new BigDecimal(inventory.getMRP()), TFieldValue.getBigDecimal(tf_Price), inclTax)
                .setDiscPolicy(discInP, true)
                .setDiscounts(TFieldValue.getBigDecimal(tf_DiscP), TFieldValue.getBigDecimal(tf_DiscA),
                        new BigDecimal(pos.getMaster().getCashDiscPercentage()), BigDecimal.ZERO)
                .setTaxes(new BigDecimal(inventory.getTaxPercentage()), new BigDecimal(inventory.getCessPercentage()));
        posInv.calculate();

        invVch = posInv.getInvVoucher();
        // The voucher's godown is stamped on the line after each calculation.
        invVch.setGodownId(pos.getGodownId());

        // Only the field not being typed is overwritten. Typing a percentage writes the resulting
        // amount into tf_DiscA; typing an amount writes its percentage into tf_DiscP.
        if (discInP) {
            tf_DiscA.setText(Decimals.get2(invVch.getTreadDiscAmount()));
        } else {
            tf_DiscP.setText(Decimals.get2(invVch.getTreadDiscPercent()));
        }
        tf_Total.setText(Decimals.get2(inclTax ? invVch.getTotalAmountInclTax() : invVch.getTotalAmountExclTax()));
    }

    private void save() {
        // Recomputed first so that invVch matches the fields at the moment of saving.
        calculator();
        // A row opened for edit replaces its row directly; only a new line goes through isSavable.
        if (editIndex >= 0) {
            pos.updateItem(invVch, editIndex);
        } else {
            if (!isSavable()) {
                return;
            }
            pos.addItem(invVch);
        }
        // Clearing sets editIndex back to -1, so the next save adds a new line unless loadForEdit
        // runs again.
        resetFields();
    }

    private boolean isSavable() {
        // A zero item id is refused with the empty-item message.
        if (inventory.getItemId() == 0) {
            l_Message.setText("Item cannot be empty");
            return false;
        }
        // The stock check applies only to outgoing vouchers ("O") when negative stock is not
        // allowed. With 5 in stock, shipping 6 is refused.
        if (!pos.isNegativeAllowed() && pos.getMaster().getInventoryIO().equals("O")
                && invVch.getQntyShipped() > inventory.getCurrentStock()) {
            l_Message.setText("Item out of stock!");
            return false;
        }
        if (!pos.isDuplicateItemAllowed()) {
            // alreadyAdded returns the matching row or -1. The existing row is selected in the
            // table so that the user can see it.
            int row = pos.getPosItems().alreadyAdded(inventory.getId());
            if (row > -1) {
                l_Message.setText("Item already added");
                pos.getPosUI().showRowSelected(row);
                return false;
            }
        }
        return true;
    }

    private void resetFields() {
        tf_ItemName.setText("");
        tf_Qnty.setText("");
        // The numeric fields go back to 0, but the quantity is left empty.
        tf_Price.setText("0");
        tf_DiscP.setText("0");
        tf_DiscA.setText("0");
        tf_Total.setText("0");
        l_Message.setText(" ");
        invVch = null;
        editIndex = -1;
    }

    @Override
    public void loadItemDetails() {
        // Expects setInventory to have run, since the name, units and price come from inventory.
        resetFields();
        tf_ItemName.setText(inventory.getItemName());
        loadUnits();
        setPrice();
        // A default quantity of 1 lets calculator show a total at once, and the selected text is
        // replaced by the first key typed.
        tf_Qnty.setText("1");
        calculator();
        tf_Qnty.grabFocus();
        tf_Qnty.selectAll();
    }

    /**
     * Opens the line at that row; its stock row is read again for the units and the stock.
     */
    @Override
    public void loadForEdit(int index) {
        // resetFields runs before editIndex is set, because it puts editIndex back to -1.
        resetFields();
        editIndex = index;
        InvVoucher vch = pos.getPosItems().getVoucher(index);
        inventory = new InventoryLoader().getInventoryByStockId(vch.getStockId());

        tf_ItemName.setText(vch.getItemName());
        loadUnits();
        // The unit is matched by its text after loadUnits has filled the box with the reloaded
        // row's units.
        box_Unit.setSelectedItem(vch.getUnit());
        tf_Qnty.setText(vch.getQntyStrBilled());
        // The stored price is shown in the current tax mode, so a line saved in one mode opens in
        // the other if the setting has changed since.
        tf_Price.setText(Decimals.get2(inclTax ? vch.getPriceInclTax() : vch.getPriceExclTax()));
        tf_DiscP.setText(Decimals.get2(vch.getTreadDiscPercent()));
        tf_DiscA.setText(Decimals.get2(vch.getTreadDiscAmount()));
        // Recomputes from the restored fields so that invVch and the total are current before
        // anything is changed.
        calculator();
        tf_Qnty.grabFocus();
        tf_Qnty.selectAll();
    }

    @Override
    public void setInventory(ViewInventory inventory) {
        this.inventory = inventory;
        // A newly set item always starts a new line, even if a row was open for edit.
        editIndex = -1;
    }

    @Override
    public void resetConfig() {
        inclTax = pos.isInclusiveOfTax();
        boolean disc = pos.isItemDiscAllowed();
        // When discounts are allowed exactly one discount field is enabled, and when they are not,
        // neither is.
        tf_DiscP.setEnabled(disc && pos.isItemDiscInP());
        tf_DiscA.setEnabled(disc && !pos.isItemDiscInP());
    }

    @Override
    public JPanel getGlassPanel() {
        // The panel itself is the layer that the window's LayerManager shows and hides.
        return this;
    }

    @Override
    public JTextField getTF_Qnty() {
        return tf_Qnty;
    }

    @Override
    public JButton getSaveButton() {
        return btn_Save;
    }

    @Override
    public JButton getUpdateButton() {
        // The same button serves saving and updating; save chooses between them by editIndex.
        return btn_Save;
    }

    @Override
    public JLabel getL_LayerCloser() {
        return l_Close;
    }

    /**
     * The look of the entry layers: a framed white panel, the headline and the close label on top.
     */
    static void frameLayer(JPanel layer, String headline, JLabel close, Dimension size) {
        // Shared by both entry layers. The head goes in NORTH, which leaves CENTER and SOUTH to
        // the caller.
        layer.setLayout(new BorderLayout(5, 5));
        layer.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(new Color(0, 102, 102), 3),
                BorderFactory.createEmptyBorder(10, 10, 10, 10)));
        layer.setBackground(Color.WHITE);
        layer.setPreferredSize(size);

        JLabel l_Headline = new JLabel(headline);
        l_Headline.setFont(new Font("Tahoma", Font.BOLD, 18));
        l_Headline.setForeground(new Color(0, 102, 102));
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));

        JPanel head = new JPanel(new BorderLayout());
        head.setOpaque(false);
        head.add(l_Headline, BorderLayout.WEST);
        head.add(close, BorderLayout.EAST);
        layer.add(head, BorderLayout.NORTH);
    }

    private void initComponents() {
        // The headline is the voucher type, so pos has to be set before this runs.
        frameLayer(this, pos.getMaster().getVchType(), l_Close, new Dimension(900, 170));

        tf_ItemName.setEditable(false);

        // Two rows of seven cells: the titles first, then the fields in the same order, so each
        // title sits above its field.
        JPanel fields = new JPanel(new GridLayout(2, 7, 4, 2));
        fields.setOpaque(false);
        for (String title : new String[]{"ITEM", "QNTY", "UNIT", "PRICE", "DISC %", "DISC", "TOTAL"}) {
            fields.add(new JLabel(title));
        }
        fields.add(tf_ItemName);
        fields.add(tf_Qnty);
        fields.add(box_Unit);
        fields.add(tf_Price);
        fields.add(tf_DiscP);
        fields.add(tf_DiscA);
        fields.add(tf_Total);
        // Read-only because calculator alone writes the total.
        tf_Total.setEditable(false);

        JPanel foot = new JPanel(new BorderLayout());
        foot.setOpaque(false);
        l_Message.setForeground(Color.RED);
        foot.add(l_Message, BorderLayout.CENTER);
        foot.add(btn_Save, BorderLayout.EAST);

        add(fields, BorderLayout.CENTER);
        add(foot, BorderLayout.SOUTH);
    }

    /**
     * These initializers run before the constructor body, so the components exist when
     * initComponents and resetConfig use them.
     */
    JLabel l_Close = new JLabel("[x]");
    JLabel l_Message = new JLabel(" ");
    JTextField tf_ItemName = new TextField().text();
    JTextField tf_Qnty = new TextField().decimal();
    JComboBox<Object> box_Unit = new StyledBox();
    JTextField tf_Price = new TextField().decimal();
    JTextField tf_DiscP = new TextField().decimal();
    JTextField tf_DiscA = new TextField().decimal();
    JTextField tf_Total = new TextField().decimal();
    JButton btn_Save = new JButton("SAVE");

}
