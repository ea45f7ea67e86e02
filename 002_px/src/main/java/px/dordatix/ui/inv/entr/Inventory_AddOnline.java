/*
 * Imports one inventory item from an online lookup into the local inventory, through an internal
 * window where the user types an item code, reviews the fetched details and saves them. The
 * constructor fills the form from the given ViewInventory. Pressing Enter in the code field starts
 * loadItem, which replaces vInventory on a worker thread, refills the form, then runs
 * checkDuplicateCode to clear the form when that id already exists locally. Saving goes from
 * calculatePrice to Savable, then getInvMaster and getInvStock, then one InventorySave.createNew
 * call. After a successful write it opens the batch detail window and resets the form. The shared
 * vInventory, price, master and stock fields are mutated in place across these calls, so
 * calculatePrice must run before getInvStock reads the price cost.
 */
package px.dordatix.ui.inv.entr;

import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.utils.xtra.Decimals;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;

import px.accounts.v3.db.tax.TaxLoader;
import px.accounts.v3.models.Statutory;
import px.dordatix.db.db.inv.category.CategoryLoader;
import px.dordatix.db.db.inv.category.CategorySave;
import px.dordatix.db.db.inv.master.InventoryLoader;
import px.dordatix.db.db.inv.master.InventoryOnline;
import px.dordatix.db.db.inv.master.InventorySave;
import px.dordatix.db.db.inv.price.InvPriceFactory;
import px.dordatix.db.db.xtra.masters.SundryMasterLoader;
import px.dordatix.db.db.xtra.masters.SundryMasterSave;
import px.dordatix.db.models.data.PrefObserver;
import px.dordatix.db.models.data.PreferenceNos;
import px.dordatix.db.models.inv.InvCategory;
import px.dordatix.db.models.inv.InvMaster;
import px.dordatix.db.models.inv.InvPrice;
import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.db.models.xtra.AppPreference;
import px.dordatix.db.models.xtra.SundryMaster;
import px.dordatix.ui.inv.category.entr.Inventory_Category_Add;
import px.dordatix.ui.inv.category.entr.Inventory_Group_Add;
import px.dordatix.ui.inv.master.entr.Update_BatchDetail2;

import styles.TF;

import uiAction.focus.TField;
import uiAction.tfield.TFieldValue;
import uiAction.win.WindowOpener;

import uistyle.dialog.ui.InfoLayer;
import uistyle.tf.TextField;

/**
 * As an rxjava Observer of preference lists, this frame can subscribe to the shared preference
 * publisher; of the four observer callbacks, only onNext has a body.
 */
public class Inventory_AddOnline extends JInternalFrame implements PreferenceNos, Observer<ArrayList<AppPreference>> {

    /**
     * The given ViewInventory must not be null, because setData reads its getters straight away.
     * initComponents must run before loadDef, since loadDef wires and fills fields that
     * initComponents creates.
     */
    public Inventory_AddOnline(ViewInventory inv) {
        this.vInventory = inv;
        initComponents();
        loadDef();
    }

    /**
     * setAction runs before setData, so the focus chain and the duplicate layer exist before any
     * values appear. The subscription is made last, after the form is complete.
     */
    private void loadDef() {
        // The alpha of 100 makes the frame's own background partly transparent.
        this.setBackground(new Color(240, 240, 240, 100));
        setAction();
        setData();

        // From here on, preference reloads from the shared publisher arrive in onNext.
        PrefObserver.get().getPub().subscribe(this);
    }

    /**
     * Builds the duplicate-item layer and the Enter-key chain that walks the form in visual order.
     */
    private void setAction() {
        // A single layer is built here and reused by every later duplicate hit in
        // checkDuplicateCode; its message text is upper-cased once, at build time.
        duplicateItem = new InfoLayer(this, true).build("Item with same name/code already exist".toUpperCase());
        // loadItem replaces vInventory on a background thread and runs the duplicate check once
        // the fetched item is in place.
        new TField(tf_Code).moveToNextOnEnter(() -> {
            loadItem();
        });

        // Apart from the code field, each field just passes focus on when Enter is pressed; none
        // of them triggers a lookup or a recalculation.
        new TField(tf_ItemName).moveTo(tf_Packing);
        new TField(tf_Packing).moveTo(tf_Unit);
        new TField(tf_Unit).moveTo(tf_AltUnit);
        new TField(tf_AltUnit).moveTo(tf_UnitValue);
        new TField(tf_UnitValue).moveTo(tf_GroupName);
        new TField(tf_GroupName).moveTo(tf_CatsName);
        new TField(tf_CatsName).moveTo(tf_Brand);
        new TField(tf_Brand).moveTo(tf_TaxP);
        new TField(tf_TaxP).moveTo(tf_hsn);
        new TField(tf_hsn).moveTo(tf_Mrp);
        new TField(tf_Mrp).moveTo(tf_Cost);
        new TField(tf_Cost).moveTo(tf_Price);
        new TField(tf_Price).moveTo(tf_OpStock);
        // The chain ends on the Save button, so Enter in the opening stock field lands on Save
        // rather than wrapping back to the code field.
        new TField(tf_OpStock).moveTo(btn_Save);
    }

    /**
     * Builds the conversion sentence from the two unit fields. For example, unit "BOX" and alt
     * unit "PCS" give " 1 BOX contains " and " PCS", which sit on either side of the unit value
     * field.
     */
    private void setLabels() {
        String unit = tf_Unit.getText();
        String subUnit = tf_AltUnit.getText();

        L_MOU_Unit.setText(" 1 " + unit + " contains ");

        L_MOU_Alt.setText(" " + subUnit);
    }

    /**
     * Copies the current vInventory into the form. The opening stock field is not touched, so it
     * keeps whatever was typed or reset.
     */
    private void setData() {
        // The code field is overwritten with the code held by the fetched record.
        tf_Code.setText(vInventory.getItemCode());
        tf_ItemName.setText(vInventory.getItemName());
        tf_Packing.setText(vInventory.getPkgingUnit());

        tf_Unit.setText(vInventory.getUnit());
        tf_AltUnit.setText(vInventory.getAltUnit());
        // String concatenation turns the numeric conversion factor into text, without the
        // two-decimal formatting used for the amounts below.
        tf_UnitValue.setText("" + vInventory.getUnitConversion());

        tf_GroupName.setText(vInventory.getGroupName());
        tf_CatsName.setText(vInventory.getCategoryName());
        tf_Brand.setText(vInventory.getBrandName());

        // Decimals.get2 formats each amount to two decimals for display. The cost and sale price
        // shown are the with-tax values of the fetched item.
        tf_TaxP.setText(Decimals.get2(vInventory.getTaxPercentage()));
        tf_hsn.setText(vInventory.getHsnCode());
        tf_Mrp.setText(Decimals.get2(vInventory.getMRP()));
        tf_Cost.setText(Decimals.get2(vInventory.getCostWithTax()));
        tf_Price.setText(Decimals.get2(vInventory.getPriceWithTax()));

    }

    /**
     * Builds the widget tree. jPanel2 has a fixed size and holds jPanel3, which carries the close
     * mark, the headline, a separator and jPanel1. jPanel1 stacks jPanel10 (code, name, packing)
     * above jPanel4. jPanel4 holds the units panel jPanel6, the group panel jPanel5 and the
     * pricing panel jPanel7, with the Save bar at the bottom.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jLabel1 = new JLabel();
        jSeparator1 = new JSeparator();
        L_Headline = new JLabel();
        jPanel1 = new JPanel();
        jPanel10 = new JPanel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        // TextField and TF are factory helpers whose text, decimal, integerOnly, TF2 and AMOUNT
        // calls each return the JTextField assigned here, set up for that kind of input.
        tf_Code = new TextField().text();
        tf_ItemName = new TextField().text();
        chkCode = new JCheckBox();
        L_Packing = new JLabel();
        tf_Packing = new TextField().text();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        l_brand1 = new JLabel();
        tf_GroupName = new TextField().text();
        tf_CatsName = new TextField().text();
        tf_Brand = new TextField().text();
        jPanel6 = new JPanel();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        L_MOU_Unit = new JLabel();
        // Built with the decimal factory, so fractional conversion factors can be typed; its
        // starting text "1" is set further down.
        tf_UnitValue = new TextField().decimal();
        L_MOU_Alt = new JLabel();
        tf_Unit = new TextField().text();
        tf_AltUnit = new TextField().text();
        jPanel7 = new JPanel();
        L_PriceUnit = new JLabel();
        tf_hsn = new TF().TF2();
        tf_Cost = new TF().AMOUNT();
        // Built with the integer-only factory. getInvStock later parses this text with
        // Double.parseDouble, which accepts whole-number text.
        tf_OpStock = new TextField().integerOnly();
        jPanel8 = new JPanel();
        L_Message_1 = new JLabel();
        btn_Save = new JButton();
        L_TaxClass = new JLabel();
        jSeparator3 = new JSeparator();
        jLabel15 = new JLabel();
        jLabel26 = new JLabel();
        tf_TaxP = new TF().TF2();
        jLabel20 = new JLabel();
        tf_Mrp = new TF().TF2();
        jLabel21 = new JLabel();
        tf_Price = new TF().TF2();

        getContentPane().setLayout(new GridBagLayout());

        jPanel2.setBackground(new Color(0, 102, 102));
        // The minimum and preferred sizes are both 900 by 460, and the content pane below does not
        // stretch this panel, so the form keeps this size.
        jPanel2.setMinimumSize(new Dimension(900, 460));
        jPanel2.setPreferredSize(new Dimension(900, 460));
        jPanel2.setLayout(new GridBagLayout());

        jPanel3.setLayout(new GridBagLayout());

        jLabel1.setFont(new Font("Tahoma", 0, 14));
        // The "[x]" label acts as the close button through the mouse listener attached below.
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        // Row 0 with EAST anchor and a weightx of 1 pushes the close mark to the right edge, above
        // the headline in row 1 and the separator in row 2.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel3.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel3.add(jSeparator1, gridBagConstraints);

        L_Headline.setFont(new Font("Tahoma", 1, 20));
        L_Headline.setForeground(new Color(0, 102, 102));
        L_Headline.setText("INVENTORY MASTER | ADD ITEM");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel3.add(L_Headline, gridBagConstraints);

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setLayout(new GridBagLayout());

        jPanel10.setLayout(new GridBagLayout());

        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16));
        jLabel13.setText(" Item Code");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel10.add(jLabel13, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16));
        jLabel14.setText(" Item Name");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel10.add(jLabel14, gridBagConstraints);

        tf_Code.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 1, 1, 1);
        jPanel10.add(tf_Code, gridBagConstraints);

        tf_ItemName.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // The name field spans three columns, so it lines up under the code field and the disabled
        // check box.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel10.add(tf_ItemName, gridBagConstraints);

        chkCode.setBackground(new Color(204, 204, 204));
        chkCode.setFont(new Font("Tahoma", 0, 14));
        // The box is shown checked and disabled, so the user cannot change it; no shown code reads
        // its state.
        chkCode.setSelected(true);
        chkCode.setText("Search Online");
        chkCode.setEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        jPanel10.add(chkCode, gridBagConstraints);

        L_Packing.setBackground(new Color(204, 204, 204));
        L_Packing.setFont(new Font("Tahoma", 0, 16));
        L_Packing.setText(" Packing/Size");
        L_Packing.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel10.add(L_Packing, gridBagConstraints);

        tf_Packing.setFont(new Font("Tahoma", 0, 16));
        tf_Packing.setMinimumSize(new Dimension(120, 26));
        tf_Packing.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel10.add(tf_Packing, gridBagConstraints);

        // The identity panel takes row 0 of jPanel1 across four columns; the rest of the form goes
        // in row 3.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel1.add(jPanel10, gridBagConstraints);

        jPanel4.setLayout(new GridBagLayout());

        jPanel5.setBorder(BorderFactory.createEtchedBorder());
        jPanel5.setLayout(new GridBagLayout());

        jLabel16.setBackground(new Color(204, 204, 204));
        jLabel16.setFont(new Font("Tahoma", 0, 16));
        jLabel16.setText(" Category");
        jLabel16.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel5.add(jLabel16, gridBagConstraints);

        jLabel17.setBackground(new Color(204, 204, 204));
        jLabel17.setFont(new Font("Tahoma", 0, 16));
        jLabel17.setText(" Group");
        jLabel17.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel5.add(jLabel17, gridBagConstraints);

        l_brand1.setBackground(new Color(204, 204, 204));
        l_brand1.setFont(new Font("Tahoma", 0, 16));
        l_brand1.setText(" Brand");
        l_brand1.setMaximumSize(new Dimension(120, 20));
        l_brand1.setMinimumSize(new Dimension(120, 20));
        l_brand1.setOpaque(true);
        l_brand1.setPreferredSize(new Dimension(120, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel5.add(l_brand1, gridBagConstraints);

        tf_GroupName.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel5.add(tf_GroupName, gridBagConstraints);

        tf_CatsName.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel5.add(tf_CatsName, gridBagConstraints);

        tf_Brand.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel5.add(tf_Brand, gridBagConstraints);

        // The group, category and brand panel sits in column 1 of jPanel4, to the right of the
        // units panel in column 0, and takes all the spare width.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 3, 5, 10);
        jPanel4.add(jPanel5, gridBagConstraints);

        jPanel6.setBorder(BorderFactory.createEtchedBorder());
        // Equal maximum, minimum and preferred sizes keep the units panel at 350 by 99, however
        // the frame is laid out.
        jPanel6.setMaximumSize(new Dimension(350, 99));
        jPanel6.setMinimumSize(new Dimension(350, 99));
        jPanel6.setPreferredSize(new Dimension(350, 99));
        jPanel6.setLayout(new GridBagLayout());

        jLabel18.setBackground(new Color(204, 204, 204));
        jLabel18.setFont(new Font("Tahoma", 0, 16));
        jLabel18.setText(" Unit");
        jLabel18.setMaximumSize(new Dimension(80, 26));
        jLabel18.setMinimumSize(new Dimension(80, 26));
        jLabel18.setOpaque(true);
        jLabel18.setPreferredSize(new Dimension(80, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel6.add(jLabel18, gridBagConstraints);

        jLabel19.setBackground(new Color(204, 204, 204));
        jLabel19.setFont(new Font("Tahoma", 0, 16));
        jLabel19.setText(" Alt Unit");
        jLabel19.setMaximumSize(new Dimension(80, 26));
        jLabel19.setMinimumSize(new Dimension(80, 26));
        jLabel19.setOpaque(true);
        jLabel19.setPreferredSize(new Dimension(80, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel6.add(jLabel19, gridBagConstraints);

        L_MOU_Unit.setBackground(new Color(204, 204, 204));
        L_MOU_Unit.setFont(new Font("Tahoma", 0, 16));
        L_MOU_Unit.setText(" 1 Unit Contains");
        L_MOU_Unit.setMaximumSize(new Dimension(120, 20));
        L_MOU_Unit.setMinimumSize(new Dimension(120, 20));
        L_MOU_Unit.setOpaque(true);
        L_MOU_Unit.setPreferredSize(new Dimension(120, 20));
        // Row 3 of the units panel is read as one sentence: this label spans columns 0 and 1, the
        // unit value field sits in column 2 and L_MOU_Alt in column 3.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel6.add(L_MOU_Unit, gridBagConstraints);

        tf_UnitValue.setFont(new Font("Tahoma", 0, 16));
        // The default factor of 1 means one unit equals one alt unit until the user changes it.
        tf_UnitValue.setText("1");
        // Every key release in the conversion field recomputes the price, so the price always uses
        // the factor currently typed.
        tf_UnitValue.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent evt) {
                tf_UnitValueKeyReleased(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel6.add(tf_UnitValue, gridBagConstraints);

        L_MOU_Alt.setBackground(new Color(204, 204, 204));
        L_MOU_Alt.setFont(new Font("Tahoma", 0, 16));
        L_MOU_Alt.setText(" Alt Unit");
        L_MOU_Alt.setMaximumSize(new Dimension(80, 20));
        L_MOU_Alt.setMinimumSize(new Dimension(80, 20));
        L_MOU_Alt.setOpaque(true);
        L_MOU_Alt.setPreferredSize(new Dimension(80, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel6.add(L_MOU_Alt, gridBagConstraints);

        tf_Unit.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel6.add(tf_Unit, gridBagConstraints);

        tf_AltUnit.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel6.add(tf_AltUnit, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 5, 3);
        jPanel4.add(jPanel6, gridBagConstraints);

        jPanel7.setLayout(new GridBagLayout());

        L_PriceUnit.setBackground(new Color(204, 204, 204));
        L_PriceUnit.setFont(new Font("Tahoma", 0, 16));
        L_PriceUnit.setText(" Purchase Price");
        L_PriceUnit.setMaximumSize(new Dimension(120, 20));
        L_PriceUnit.setMinimumSize(new Dimension(120, 20));
        L_PriceUnit.setOpaque(true);
        L_PriceUnit.setPreferredSize(new Dimension(120, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel7.add(L_PriceUnit, gridBagConstraints);

        tf_hsn.setFont(new Font("Tahoma", 0, 16));
        tf_hsn.setMinimumSize(new Dimension(120, 26));
        tf_hsn.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel7.add(tf_hsn, gridBagConstraints);

        tf_Cost.setFont(new Font("Tahoma", 0, 16));
        // Cost starts at "0", which TFieldValue reads as zero when calculatePrice runs before the
        // user types anything.
        tf_Cost.setText("0");
        tf_Cost.setMinimumSize(new Dimension(100, 26));
        tf_Cost.setPreferredSize(new Dimension(100, 26));
        // The cost field shares the unit value handler, so each keystroke here also runs
        // calculatePrice. The tax, MRP and sale price fields have no such listener; their values
        // are picked up when save calls calculatePrice.
        tf_Cost.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent evt) {
                tf_UnitValueKeyReleased(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel7.add(tf_Cost, gridBagConstraints);

        tf_OpStock.setFont(new Font("Tahoma", 0, 16));
        tf_OpStock.setText("0");
        tf_OpStock.setMinimumSize(new Dimension(120, 26));
        tf_OpStock.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel7.add(tf_OpStock, gridBagConstraints);

        jPanel8.setLayout(new GridBagLayout());

        L_Message_1.setBackground(new Color(204, 204, 204));
        L_Message_1.setFont(new Font("Tahoma", 0, 16));
        L_Message_1.setForeground(new Color(255, 51, 0));
        L_Message_1.setHorizontalAlignment(SwingConstants.LEFT);
        // The same label later shows validation errors in red and save status in teal. This
        // starting text is replaced as soon as save clears it.
        L_Message_1.setText("Price is exclusive of taxes");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        jPanel8.add(L_Message_1, gridBagConstraints);

        btn_Save.setFont(new Font("Tahoma", 0, 14));
        btn_Save.setText("SAVE");
        btn_Save.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btn_Save.setContentAreaFilled(false);
        btn_Save.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                btn_SaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // Internal padding of 40 by 12 enlarges the Save button beyond its text size.
        gridBagConstraints.ipadx = 40;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanel8.add(btn_Save, gridBagConstraints);

        // The Save bar takes row 4 across eight columns. The separator in row 3 carries the
        // weighty of 1, which pushes the bar to the bottom of the panel.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 8;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        jPanel7.add(jPanel8, gridBagConstraints);

        L_TaxClass.setBackground(new Color(204, 204, 204));
        L_TaxClass.setFont(new Font("Tahoma", 0, 16));
        L_TaxClass.setText(" Tax %");
        L_TaxClass.setMaximumSize(new Dimension(120, 20));
        L_TaxClass.setMinimumSize(new Dimension(120, 20));
        L_TaxClass.setOpaque(true);
        L_TaxClass.setPreferredSize(new Dimension(120, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel7.add(L_TaxClass, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 8;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel7.add(jSeparator3, gridBagConstraints);

        jLabel15.setBackground(new Color(204, 204, 204));
        jLabel15.setFont(new Font("Tahoma", 0, 16));
        jLabel15.setText(" HSN/SAC");
        jLabel15.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel7.add(jLabel15, gridBagConstraints);

        jLabel26.setBackground(new Color(204, 204, 204));
        jLabel26.setFont(new Font("Tahoma", 0, 16));
        jLabel26.setText(" Opening Stock");
        jLabel26.setMaximumSize(new Dimension(120, 20));
        jLabel26.setMinimumSize(new Dimension(120, 20));
        jLabel26.setOpaque(true);
        jLabel26.setPreferredSize(new Dimension(120, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel7.add(jLabel26, gridBagConstraints);

        tf_TaxP.setFont(new Font("Tahoma", 0, 16));
        tf_TaxP.setMinimumSize(new Dimension(120, 26));
        tf_TaxP.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel7.add(tf_TaxP, gridBagConstraints);

        jLabel20.setBackground(new Color(204, 204, 204));
        jLabel20.setFont(new Font("Tahoma", 0, 16));
        jLabel20.setText(" MRP");
        jLabel20.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel7.add(jLabel20, gridBagConstraints);

        tf_Mrp.setFont(new Font("Tahoma", 0, 16));
        tf_Mrp.setMinimumSize(new Dimension(120, 26));
        tf_Mrp.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel7.add(tf_Mrp, gridBagConstraints);

        jLabel21.setBackground(new Color(204, 204, 204));
        jLabel21.setFont(new Font("Tahoma", 0, 16));
        jLabel21.setText(" Sale Price");
        jLabel21.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel7.add(jLabel21, gridBagConstraints);

        tf_Price.setFont(new Font("Tahoma", 0, 16));
        tf_Price.setMinimumSize(new Dimension(120, 26));
        tf_Price.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel7.add(tf_Price, gridBagConstraints);

        // The pricing panel takes row 1 of jPanel4 across both columns, below the units and group
        // panels.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        jPanel4.add(jPanel7, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jPanel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel3.add(jPanel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel2.add(jPanel3, gridBagConstraints);

        // There is no fill or weight here, so jPanel2 stays at its fixed size, centred in the
        // content pane.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        getContentPane().add(jPanel2, gridBagConstraints);

        // pack sizes the internal frame to the preferred size of its content.
        pack();
    }

    /**
     * Closing goes through the frame's default close operation, so whatever close behaviour the
     * frame was given applies here too.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {

        doDefaultCloseAction();

    }

    /**
     * This handler is shared by the unit value and cost fields. Recomputing the price on each key
     * release keeps the price current with what is typed.
     */
    private void tf_UnitValueKeyReleased(KeyEvent evt) {
        calculatePrice();
    }

    /**
     * The Save button and its Enter-key chain both end here.
     */
    private void btn_SaveActionPerformed(ActionEvent evt) {
        save();
    }

    /**
     * Rebuilds the shared price from the tax percentage, MRP, cost, price and conversion factor
     * in the form. Tax id, rates, cess and
     * reverse-charge flag come from the tax record that matches that percentage.
     */
    private void calculatePrice() {

        // tax calculations
        statutory = new TaxLoader().byPercentage(TFieldValue.getDouble(tf_TaxP)).get();
        // The tax record for the typed percentage is fetched just above. The conversion factor is
        // 1 when the field is empty; otherwise the trimmed text is parsed, so "12" gives 12.0.
        // Text of only spaces passes the isEmpty test and then throws NumberFormatException in
        // parseDouble.
        double suVal = tf_UnitValue.getText().isEmpty() ? 1 : Double.parseDouble(tf_UnitValue.getText().trim());

        // The apply-from time is stamped with the current epoch milliseconds on every
        // recalculation, so a saved price carries the time of the recalculation that save runs
        // first.
        price.setApplyFrom(System.currentTimeMillis());
        price.setTaxClass(statutory.getId());
        price.setTaxClass(statutory.getId());
        // The stored percentage is the integrated tax of the matched record, not the raw text
        // typed into the tax field.
        price.setTaxPercentage(statutory.getIntegratedTax());
        price.setCessPercentage(statutory.getCess());
        price.setIsGSTRcm(statutory.getIsReverseCharge());
        // MRP is copied from its field without going through the price factory.
        price.setMrp(TFieldValue.getDouble(tf_Mrp));

        // price factory
        InvPriceFactory pf = new InvPriceFactory(suVal, priceIsinclusiveOfTax).setPrice(price);
        // Cost and sale price are read as BigDecimal. How the factory turns them into with-tax and
        // without-tax amounts depends on InvPriceFactory, the conversion factor and the inclusive
        // flag, which is true in this form.
        pf.calculateCost(TFieldValue.getBigDecimal(tf_Cost));
        pf.calculatePrice(TFieldValue.getBigDecimal(tf_Price));

        // The shared price field is replaced by the factory's result, which the rest of save and
        // getInvStock then read.
        price = pf.getPrice();

    }

    /**
     * The order of steps matters here. calculatePrice runs first so the price is current; Savable
     * may fill defaults that getInvStock then parses; the ids are assigned only after master and
     * stock are built.
     */
    private void save() {

        calculatePrice();
        // Clearing the message first means a stale error or success text does not stay visible
        // after this attempt.
        L_Message_1.setText("");
        if (!Savable()) {
            return;
        }

        // Disabling the button stops a second click while the save runs. Only ResetFields turns it
        // back on, and ResetFields runs after a successful save, a failed lookup or a duplicate
        // hit.
        btn_Save.setEnabled(false);
        L_Message_1.setForeground(new Color(0, 102, 102));

        // getInvMaster may insert a missing group, category or brand before the master record is
        // filled in.
        master = getInvMaster();
        stock = getInvStock();

        // Two fresh ids are drawn in turn, one for the price row and one for the stock row. The
        // item itself keeps the id that came with the online record.
        long pricingId = AutoIncrement.get().getId();
        long stockId = AutoIncrement.get().getId();

        // Keeping the online id lets price and stock link to the item, and lets checkDuplicateCode
        // find it on a later lookup.
        master.setId(vInventory.getItemId());

        price.setId(pricingId);
        price.setInvId(vInventory.getItemId());
        // The barcode is the upper-cased item code that getInvMaster took from the form.
        price.setBarcode(master.getItemCode());

        stock.setId(stockId);
        stock.setInvId(vInventory.getItemId());
        // The stock row links to the new price row through this id, as well as to the item through
        // its inventory id.
        stock.setPricingId(pricingId);
        // The batch number comes from the fetched record, not from any form field.
        stock.setBatchNO(vInventory.getBatchNo());
        stock.setItemCode(master.getItemCode());
        stock.setItemName(master.getItemName());
        stock.setDescription(master.getDescription());

        InventorySave save = new InventorySave();
        // The master, price and stock records are written by a single createNew call. A row count
        // above zero counts as success; a count of zero leaves the form as typed, with the message
        // cleared.
        int rows = save.createNew(master, price, stock);

        if (rows > 0) {
            L_Message_1.setText("Data saved successfully.");
            // The batch detail window opens for the saved item before the form is cleared.
            afterSave(vInventory.getItemId(), price.getBatchNO());
            ResetFields();
        }

    }

    /**
     * Validation stops at the first failed check and shows its message in red. Once the three
     * checks pass, the result is true; the later steps only fill defaults.
     */
    private boolean Savable() {

        boolean ok = true;
        L_Message_1.setForeground(Color.red);

        if (tf_Code.getText().isEmpty()) {
            L_Message_1.setText("Item code is empty.");
            return false;
        }

        if (tf_ItemName.getText().isEmpty()) {
            L_Message_1.setText("Item name is empty.");
            return false;
        }

        // The limit counts characters: a 149-character name passes and a 150-character name is
        // rejected.
        if (tf_ItemName.getText().length() > 149) {
            L_Message_1.setText("Item name is too long.");
            return false;
        }

        // Filling "1" and "0" here lets getInvStock parse both fields without failing on empty
        // text.
        if (tf_UnitValue.getText().isEmpty()) {
            tf_UnitValue.setText("1");
        }

        if (tf_OpStock.getText().isEmpty()) {
            tf_OpStock.setText("0");
        }

        return ok;
    }

    /**
     * Only code, name, packing, HSN, unit value, opening stock and cost are cleared. Group,
     * category, brand, unit, tax, MRP and price fields keep their previous text until the next
     * lookup refills them.
     */
    private void ResetFields() {
        tf_Code.setText("");
        tf_ItemName.setText("");
        tf_Packing.setText("");
        tf_hsn.setText("");
        tf_UnitValue.setText("1");
        tf_OpStock.setText("0");
        tf_Cost.setText("0");

        // After this line, vInventory no longer holds the previous item, so a save without a new
        // lookup works from an empty record.
        this.vInventory = new ViewInventory();
        // Focus returns to the code field, ready for the next lookup.
        tf_Code.grabFocus();
        btn_Save.setEnabled(true);
    }

    /**
     * WindowOpener opens the batch detail window relative to this frame, passing the item id, the
     * batch number and two fixed flags.
     */
    private void afterSave(long inventoryId, String batchNo) {
        new WindowOpener(this).Open(new Update_BatchDetail2(inventoryId, batchNo, false, true));
    }

    /**
     * A returned id of 0 from a loader is taken to mean the record is not present locally. Such a
     * record is then created with the id and name from vInventory before the master is filled.
     */
    private InvMaster getInvMaster() {

        InvCategory group = new CategoryLoader().getById(vInventory.getGroupId()).get();
        InvCategory categ = new CategoryLoader().getById(vInventory.getCategoryId()).get();
        SundryMaster brand = new SundryMasterLoader().getById(vInventory.getBrandId());

        if (group.getId() == 0) {
            group.setId(vInventory.getGroupId());
            // A new group is created under parent id 1 and is active, with its name upper-cased.
            group.setPid(1);
            group.setCategoryName(vInventory.getGroupName().toUpperCase());
            group.setIsActive("Y");
            new CategorySave().create(group);

        }

        if (categ.getId() == 0) {
            categ.setId(vInventory.getCategoryId());
            // A new category is placed under the group id, so the group must exist first; that is
            // why the group check runs before this one.
            categ.setPid(vInventory.getGroupId());
            categ.setCategoryName(vInventory.getCategoryName().toUpperCase());
            categ.setIsActive("Y");
            new CategorySave().create(categ);

        }

        if (brand.getId() == 0) {
            brand.setId(vInventory.getBrandId());
            // A missing brand is stored as a sundry master of type "ITEM_BRAND"; unlike the group
            // and category names, its name is kept as fetched, not upper-cased.
            brand.setMasterType("ITEM_BRAND");
            brand.setMasterName(vInventory.getBrandName());
            new SundryMasterSave(brand).insert();
        }

        // The shared master instance is overwritten field by field, so values from an earlier save
        // only survive in fields this method does not set.
        master.setId(vInventory.getItemId());
        // Code, name, HSN and packing come from the form. Group, category, brand and unit values
        // come from vInventory, so text typed into those fields does not reach the saved master.
        master.setItemCode(tf_Code.getText().toUpperCase());
        master.setItemName(tf_ItemName.getText().toUpperCase());
        master.setSupplyType("GOODS");
        master.setGroupId(vInventory.getGroupId());
        master.setGroupName(vInventory.getGroupName());
        master.setCategoryId(vInventory.getCategoryId());
        master.setCategoryName(vInventory.getCategoryName());
        master.setBrandId(vInventory.getBrandId());
        master.setBrandName(vInventory.getBrandName());
        master.setHsnCode(tf_hsn.getText());
        // The maintain-stock flag is taken from the group record, whether it was loaded or has
        // just been created.
        master.setMaintainStock(group.getMaintainStock());
        master.setUnit(vInventory.getUnit());
        master.setAltUnit(vInventory.getAltUnit());
        master.setUnitConversion(vInventory.getUnitConversion());
        master.setUnitDecimalScale(vInventory.getUnitDecimalScale());
        master.setPkgingUnit(tf_Packing.getText());
        master.setUnitIsSimple(0);
        // Purchases default to the main unit and sales to the alt unit.
        master.setDefaultPurchaseUnit(vInventory.getUnit());
        master.setDefaultSalesUnit(vInventory.getAltUnit());

        return this.master;

    }

    /**
     * This needs Savable to have filled empty fields and calculatePrice to have set the price. For
     * example, opening stock 5 with conversion 12 stores 60 as opening and closing stock. With a
     * without-tax cost of 100, the value is 100 × 5 = 500, because the value uses the main-unit
     * count, not the alt-unit count.
     */
    private InvStock getInvStock() {

        double unitStock = Double.parseDouble(tf_OpStock.getText());
        double unitValue = Double.parseDouble(tf_UnitValue.getText());
        double subUnitStock = unitStock * unitValue;
        stock.setOpeningStock(subUnitStock);
        stock.setClosingStock(subUnitStock);
        double opValue = price.getCostWithoutTax();
        stock.setOpeningValue(opValue * unitStock);
        stock.setClosingValue(opValue * unitStock);

        return stock;
    }

    /**
     * These three records are created once per frame and reused by every save. Each save
     * overwrites their fields and ids rather than starting from new objects.
     */
    InvStock stock = new InvStock();
    InvMaster master = new InvMaster();
    InvPrice price = new InvPrice();

    private JLabel L_Headline;
    private JLabel L_MOU_Alt;
    private JLabel L_MOU_Unit;
    private JLabel L_Message_1;
    private JLabel L_Packing;
    private JLabel L_PriceUnit;
    private JLabel L_TaxClass;
    private JButton btn_Save;
    private JCheckBox chkCode;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel26;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JSeparator jSeparator1;
    private JSeparator jSeparator3;
    private JLabel l_brand1;
    private JTextField tf_AltUnit;
    private JTextField tf_Brand;
    private JTextField tf_CatsName;
    private JTextField tf_Code;
    private JTextField tf_Cost;
    private JTextField tf_GroupName;
    private JTextField tf_ItemName;
    private JTextField tf_Mrp;
    private JTextField tf_OpStock;
    private JTextField tf_Packing;
    private JTextField tf_Price;
    private JTextField tf_TaxP;
    private JTextField tf_Unit;
    private JTextField tf_UnitValue;
    private JTextField tf_hsn;

    /**
     * The online fetch runs on a SwingWorker thread; done runs on the event thread afterwards.
     * done never calls get, so an exception in the fetch is not reported, and done then tests
     * whatever vInventory held before.
     */
    private void loadItem() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // The code field is read from the worker thread, and the result replaces
                // vInventory wholesale.
                vInventory = new InventoryOnline().getItemByCode(tf_Code.getText());
                return null;
            }

            @Override
            protected void done() {
                // An item id above zero marks a found item. Anything else clears the form and
                // tells the user.
                if (vInventory.getItemId() > 0) {
                    setData();
                    // The duplicate check starts only after setData, so on a hit ResetFields
                    // clears values that have already been shown.
                    checkDuplicateCode();
                } else {
                    ResetFields();
                    // A null parent lets JOptionPane pick a default frame for the dialog.
                    JOptionPane.showMessageDialog(null, "Item not found.");
                }
            }

        };
        task.execute();
    }

    /**
     * Checks, once the online lookup has finished, whether the fetched online id already exists locally. The
     * check runs on a new single-thread scheduler, not on the event thread.
     */
    private void checkDuplicateCode() {
        Executors.newSingleThreadScheduledExecutor().schedule(new Runnable() {
            @Override
            public void run() {
                // The local inventory is looked up by the fetched online id. A non-zero id in the
                // result means the item already exists here, so the layer is shown and the form
                // cleared.
                ViewInventory inv = new InventoryLoader().getInventory(vInventory.getItemId());
                if (inv.getItemId() > 0) {
                    duplicateItem.showLayer();
                    ResetFields();
                }
            }
        }, 0, TimeUnit.SECONDS);
    }

    /**
     * The Disposable passed in here is not stored.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * Passed as the second argument of InvPriceFactory in calculatePrice; it is true here, and
     * nothing in this form changes it.
     */
    boolean priceIsinclusiveOfTax = true;
    boolean altUnitIsActive = false;
    boolean maintainBatch = false;
    boolean standardPrice = false;
    boolean allowPacking = false;
    boolean allowItemGroup = false;
    boolean allowItemCode = false;
    boolean altUnitIsDefaultSalesUnit = false;

    String itemType = "GOODS";
    boolean enableItemType = false;
    boolean enableBrand = false;
    Inventory_Group_Add addGroup;
    Inventory_Category_Add addCategory;
    InvCategory invGroup;
    InvCategory invCategory;
    /**
     * The current item is set by the constructor, by loadItem on a worker thread and by
     * ResetFields. setData, save, getInvMaster and checkDuplicateCode read it.
     */
    ViewInventory vInventory;
    /**
     * Starts as an empty record; each calculatePrice replaces it with the tax record matching the
     * typed percentage.
     */
    Statutory statutory = new Statutory();
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Assigned in setAction and shown by checkDuplicateCode whenever the fetched id already exists
     * locally.
     */
    InfoLayer duplicateItem;
    List<String> nameList = new ArrayList<>();
    int selectedName = 0;

    /**
     * Each reload from the preference publisher only prints a line; no field of the form is
     * updated.
     */
    @Override
    public void onNext(ArrayList<AppPreference> t) {
        System.out.println("Preference reloaded..");
    }

    /**
     * Errors from the preference publisher are ignored here.
     */
    @Override
    public void onError(Throwable e) {

    }

    /**
     * Completion of the preference publisher needs no action in this frame.
     */
    @Override
    public void onComplete() {

    }

}
