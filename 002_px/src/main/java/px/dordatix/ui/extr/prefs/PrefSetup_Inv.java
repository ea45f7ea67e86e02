/*
 * Shows inventory settings as seventeen combo boxes, each tied to a fixed numeric preference key,
 * and writes them back when SAVE is pressed. The constructor builds the widgets in initComponents.
 * LoadDefault then selects each combo from Preference.getValue under its key, adds autocomplete,
 * and links the combos one to the next through CBox.moveTo, ending at the save button. Saving
 * passes each combo with the same key to SavePrefs, calls Preference.loadList and closes the
 * frame; the "[x]" label closes it without saving. A combo's read key must equal its save key, so
 * any new setting needs an entry in both LoadDefault and saveAll.
 */
package px.dordatix.ui.extr.prefs;

import com.dordatix.desktop.conf.Application;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.dordatix.db.db.xtra.prefs.Preference;
import px.dordatix.db.models.data.PreferenceNos;

import uiAction.focus.CBox;

/**
 * Keeps no state of its own beyond its widgets. Between LoadDefault and saveAll, the combo
 * selections are the only copy of the user's unsaved edits, and they are lost if the frame closes
 * by any path other than SAVE.
 */
public class PrefSetup_Inv extends JInternalFrame implements PreferenceNos {

    /**
     * The order of these two calls matters. initComponents assigns every field and LoadDefault
     * dereferences them, so swapping the calls would throw NullPointerException at the first
     * setSelectedItem.
     */
    public PrefSetup_Inv() {
        initComponents();
        LoadDefault();
    }

    /**
     * Runs once, from the constructor, since it is private and called nowhere else here. It first
     * selects the stored value in each combo, then decorates the combos, then wires the chain;
     * each step depends on the combos and btnSave already existing.
     */
    private void LoadDefault() {
        
        // The frame background comes from a shared application constant. jPanel1 paints its own
        // teal over most of the content area.
        setBackground(Application.FRAME_TRANSPARENT);

        // A combo is not editable by default, so setSelectedItem only accepts one of the combo's
        // listed items. A stored value that is not listed leaves the selection unchanged. For
        // example, an unknown value under 1001 keeps "GOODS", the model's first item, and a YES/NO
        // combo keeps "YES".
        default_supply_type.setSelectedItem(Preference.getValue(1001));
        maintain_stock.setSelectedItem(Preference.getValue(1002));
        cbx_ItemCode.setSelectedItem(Preference.getValue(1022));
        cbx_ItemName.setSelectedItem(Preference.getValue(1021));

        // Keys are not read in numeric order here (1015 sits between 1004 and 1005). The order has
        // no effect on the result because each call touches only its own combo.
        maintain_batch.setSelectedItem(Preference.getValue(1003));
        multiple_godown.setSelectedItem(Preference.getValue(1004));
        itemGroup.setSelectedItem(Preference.getValue(1015));
        has_price.setSelectedItem(Preference.getValue(1005));
        different_pricing.setSelectedItem(Preference.getValue(1006));
        apply_tax.setSelectedItem(Preference.getValue(1007));
        default_tax.setSelectedItem(Preference.getValue(1008));

        // Keys 1009 to 1014 map to the last six combos out of numeric order, e.g. 1011 to
        // packaging and 1009 to secondary unit. Changing a key here but not in saveAll would show
        // one setting's stored value and save it over another's.
        enable_packaging.setSelectedItem(Preference.getValue(1011));
        use_secondary_unit.setSelectedItem(Preference.getValue(1009));
        inclusive_tax.setSelectedItem(Preference.getValue(1010));
        enable_sl_no.setSelectedItem(Preference.getValue(1014));
        enable_rack.setSelectedItem(Preference.getValue(1013));
        enable_company.setSelectedItem(Preference.getValue(1012));

        // Decoration comes after the selections above, so the stored values were applied while the
        // combos still took only their listed items. AutoCompleteDecorator then lets the user type
        // into each combo to pick an item.
        AutoCompleteDecorator.decorate(default_supply_type);
        AutoCompleteDecorator.decorate(maintain_stock);
        AutoCompleteDecorator.decorate(cbx_ItemCode);
        AutoCompleteDecorator.decorate(cbx_ItemName);
        AutoCompleteDecorator.decorate(maintain_batch);
        AutoCompleteDecorator.decorate(multiple_godown);
        AutoCompleteDecorator.decorate(itemGroup);
        AutoCompleteDecorator.decorate(has_price);
        AutoCompleteDecorator.decorate(different_pricing);
        AutoCompleteDecorator.decorate(apply_tax);
        AutoCompleteDecorator.decorate(default_tax);
        AutoCompleteDecorator.decorate(enable_packaging);
        AutoCompleteDecorator.decorate(use_secondary_unit);
        AutoCompleteDecorator.decorate(inclusive_tax);
        AutoCompleteDecorator.decorate(enable_sl_no);
        AutoCompleteDecorator.decorate(enable_rack);
        AutoCompleteDecorator.decorate(enable_company);

        // Wired last, because the chain refers to every combo and to btnSave, all of which exist
        // once initComponents has run.
        setActions();

    }

    /**
     * Creates one CBox per combo and calls moveTo with the next one. This gives a fixed sequence
     * that reads the grid row by row, left pair before right pair, from supply type and stock down
     * to rack and brand, and ends at btnSave. A new combo must be spliced in by pointing its
     * predecessor's moveTo at it and its own at the old successor.
     */
    private void setActions() {
        new CBox(default_supply_type).moveTo(maintain_stock);
        new CBox(maintain_stock).moveTo(cbx_ItemCode);
        new CBox(cbx_ItemCode).moveTo(cbx_ItemName);
        new CBox(cbx_ItemName).moveTo(maintain_batch);
        new CBox(maintain_batch).moveTo(multiple_godown);
        new CBox(multiple_godown).moveTo(itemGroup);
        new CBox(itemGroup).moveTo(has_price);
        new CBox(has_price).moveTo(different_pricing);
        new CBox(different_pricing).moveTo(apply_tax);
        new CBox(apply_tax).moveTo(default_tax);
        new CBox(default_tax).moveTo(enable_packaging);
        new CBox(enable_packaging).moveTo(use_secondary_unit);
        new CBox(use_secondary_unit).moveTo(inclusive_tax);
        new CBox(inclusive_tax).moveTo(enable_sl_no);
        new CBox(enable_sl_no).moveTo(enable_rack);
        new CBox(enable_rack).moveTo(enable_company);
        // The final link runs from the bottom-right combo to the save button rather than back to
        // the first combo.
        new CBox(enable_company).moveTo(btnSave);
    }

    /**
     * Builds the whole widget tree: content pane, then jPanel1 (teal, 900x500), then jPanel2
     * (close label, title, separator, settings), then jPanel3 (a four-column grid of label/combo
     * pairs plus the save row). Every panel uses GridBagLayout, and each add gets a fresh
     * GridBagConstraints object so no setting carries over from one cell to the next.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Every widget is created before any is configured or placed. Later steps can therefore
        // refer to any field regardless of the order in which cells are added.
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jSeparator1 = new JSeparator();
        jPanel3 = new JPanel();
        jLabel13 = new JLabel();
        default_supply_type = new JComboBox<>();
        jLabel14 = new JLabel();
        maintain_batch = new JComboBox<>();
        jLabel15 = new JLabel();
        has_price = new JComboBox<>();
        jLabel16 = new JLabel();
        apply_tax = new JComboBox<>();
        jLabel17 = new JLabel();
        enable_packaging = new JComboBox<>();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        jLabel20 = new JLabel();
        jLabel21 = new JLabel();
        jLabel22 = new JLabel();
        maintain_stock = new JComboBox<>();
        multiple_godown = new JComboBox<>();
        different_pricing = new JComboBox<>();
        default_tax = new JComboBox<>();
        use_secondary_unit = new JComboBox<>();
        jPanel5 = new JPanel();
        btnSave = new JButton();
        jLabel23 = new JLabel();
        inclusive_tax = new JComboBox<>();
        jLabel24 = new JLabel();
        jLabel25 = new JLabel();
        enable_rack = new JComboBox<>();
        enable_sl_no = new JComboBox<>();
        jLabel26 = new JLabel();
        enable_company = new JComboBox<>();
        jLabel27 = new JLabel();
        itemGroup = new JComboBox<>();
        jLabel28 = new JLabel();
        different_pricing1 = new JComboBox<>();
        jLabel29 = new JLabel();
        cbx_ItemCode = new JComboBox<>();
        jLabel30 = new JLabel();
        cbx_ItemName = new JComboBox<>();

        getContentPane().setLayout(new GridBagLayout());

        // Minimum and preferred are both 900x500, so GridBagLayout has no smaller size to fall
        // back to when space is short. The same RGB (0,102,102) is reused for the title text.
        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(900, 500));
        jPanel1.setPreferredSize(new Dimension(900, 500));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        // Font style 1 is Font.BOLD, and the 0 used elsewhere is Font.PLAIN. The title sits in row
        // 1, under the close label in row 0, and fill HORIZONTAL with weightx 1 stretches it
        // across jPanel2.
        jLabel2.setFont(new Font("Tahoma", 1, 20)); 
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("PREFERENCES | INVENTORY");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 1, 10);
        jPanel2.add(jLabel2, gridBagConstraints);

        // The "[x]" label acts as the close button: the hand cursor marks it clickable and
        // mouseClicked routes to jLabel1MouseClicked. Anchor EAST with weightx 1 pushes it to the
        // right end of row 0.
        jLabel1.setFont(new Font("Tahoma", 0, 14)); 
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        // The separator fills row 2 under the title. Row 3 of jPanel2 is left empty, and
        // GridBagLayout gives an empty row no height, so jPanel3 at row 4 follows the separator
        // directly.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        // The settings grid. Columns 0 and 2 hold grey labels and columns 1 and 3 hold combos,
        // with one pair per side in each of rows 0 to 8. The save row sits at row 10.
        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        // The grey background is painted only because setOpaque(true) is called; a JLabel is
        // transparent by default. Labels get weightx 1, so spare width is split between the two
        // label columns while combos keep their preferred width. Insets are 10 on the outer edges
        // of the grid and 1 elsewhere: top 10 on row 0, left 10 on column 0.
        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16)); 
        jLabel13.setText(" Default supply type");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel3.add(jLabel13, gridBagConstraints);

        // Combos are 120x26 at minimum and preferred size. ipadx and ipady of 6 make each cell ask
        // for 126x32. This model lists GOODS, SERVICE and SELECT, and starts on GOODS before
        // LoadDefault runs.
        default_supply_type.setFont(new Font("Tahoma", 0, 16)); 
        default_supply_type.setModel(new DefaultComboBoxModel<>(new String[]{"GOODS", "SERVICE", "SELECT"}));
        default_supply_type.setMinimumSize(new Dimension(120, 26));
        default_supply_type.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(10, 1, 1, 1);
        jPanel3.add(default_supply_type, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16)); 
        jLabel14.setText(" Maintain batch and expiry ?");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel14, gridBagConstraints);

        maintain_batch.setFont(new Font("Tahoma", 0, 16)); 
        // YES/NO combos are all built the same way. The model starts on "YES", which stays
        // selected if the stored value matches neither item.
        maintain_batch.setModel(new DefaultComboBoxModel<>(new String[] { "YES", "NO" }));
        maintain_batch.setMinimumSize(new Dimension(120, 26));
        maintain_batch.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(maintain_batch, gridBagConstraints);

        jLabel15.setBackground(new Color(204, 204, 204));
        jLabel15.setFont(new Font("Tahoma", 0, 16)); 
        jLabel15.setText(" Item has price");
        jLabel15.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel15, gridBagConstraints);

        has_price.setFont(new Font("Tahoma", 0, 16)); 
        has_price.setModel(new DefaultComboBoxModel<>(new String[] { "YES", "NO" }));
        has_price.setMinimumSize(new Dimension(120, 26));
        has_price.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(has_price, gridBagConstraints);

        jLabel16.setBackground(new Color(204, 204, 204));
        jLabel16.setFont(new Font("Tahoma", 0, 16)); 
        jLabel16.setText(" Enable item tax");
        jLabel16.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel16, gridBagConstraints);

        // The label above reads "Enable item tax", but the combo is apply_tax, read and saved
        // under key 1007.
        apply_tax.setFont(new Font("Tahoma", 0, 16)); 
        apply_tax.setModel(new DefaultComboBoxModel<>(new String[] { "YES", "NO" }));
        apply_tax.setMinimumSize(new Dimension(120, 26));
        apply_tax.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(apply_tax, gridBagConstraints);

        jLabel17.setBackground(new Color(204, 204, 204));
        jLabel17.setFont(new Font("Tahoma", 0, 16)); 
        jLabel17.setText(" Enable packaging in Items");
        jLabel17.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel17, gridBagConstraints);

        enable_packaging.setFont(new Font("Tahoma", 0, 16)); 
        enable_packaging.setModel(new DefaultComboBoxModel<>(new String[] { "YES", "NO" }));
        enable_packaging.setMinimumSize(new Dimension(120, 26));
        enable_packaging.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(enable_packaging, gridBagConstraints);

        // Labels in column 2 get left inset 1, not 10, because the left-hand pair's combo sits
        // directly beside them. Row 0 items alone have top inset 10.
        jLabel18.setBackground(new Color(204, 204, 204));
        jLabel18.setFont(new Font("Tahoma", 0, 16)); 
        jLabel18.setText(" Maintain stock ?");
        jLabel18.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 1, 1, 1);
        jPanel3.add(jLabel18, gridBagConstraints);

        jLabel19.setBackground(new Color(204, 204, 204));
        jLabel19.setFont(new Font("Tahoma", 0, 16)); 
        jLabel19.setText(" Multiple location/godown");
        jLabel19.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel19, gridBagConstraints);

        jLabel20.setBackground(new Color(204, 204, 204));
        jLabel20.setFont(new Font("Tahoma", 0, 16)); 
        jLabel20.setText(" Different sale/purchase Price");
        jLabel20.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel20, gridBagConstraints);

        jLabel21.setBackground(new Color(204, 204, 204));
        jLabel21.setFont(new Font("Tahoma", 0, 16)); 
        jLabel21.setText(" Default tax in inventory");
        jLabel21.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel21, gridBagConstraints);

        jLabel22.setBackground(new Color(204, 204, 204));
        jLabel22.setFont(new Font("Tahoma", 0, 16)); 
        jLabel22.setText(" Use secondary 'Unit of Measure'");
        jLabel22.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel22, gridBagConstraints);

        // Combos in column 3 get right inset 10 to mirror the 10-pixel left margin of column 0, so
        // the grid sits evenly inside jPanel3's etched border.
        maintain_stock.setFont(new Font("Tahoma", 0, 16));
        maintain_stock.setModel(new DefaultComboBoxModel<>(new String[] {"YES", "NO"}));
        maintain_stock.setMinimumSize(new Dimension(120, 26));
        maintain_stock.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        jPanel3.add(maintain_stock, gridBagConstraints);

        multiple_godown.setFont(new Font("Tahoma", 0, 16));
        multiple_godown.setModel(new DefaultComboBoxModel<>(new String[] { "YES", "NO" }));
        multiple_godown.setMinimumSize(new Dimension(120, 26));
        multiple_godown.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(multiple_godown, gridBagConstraints);

        different_pricing.setFont(new Font("Tahoma", 0, 16));
        different_pricing.setModel(new DefaultComboBoxModel<>(new String[] {"YES", "NO" }));
        different_pricing.setMinimumSize(new Dimension(120, 26));
        different_pricing.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(different_pricing, gridBagConstraints);

        default_tax.setFont(new Font("Tahoma", 0, 16));
        // default_tax offers GST and VAT instead of YES/NO, so key 1008 is expected to hold one of
        // those words. Any other stored value leaves GST selected.
        default_tax.setModel(new DefaultComboBoxModel<>(new String[]{"GST", "VAT"}));
        default_tax.setMinimumSize(new Dimension(120, 26));
        default_tax.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(default_tax, gridBagConstraints);

        use_secondary_unit.setFont(new Font("Tahoma", 0, 16));
        use_secondary_unit.setModel(new DefaultComboBoxModel<>(new String[]{"YES", "NO"}));
        use_secondary_unit.setMinimumSize(new Dimension(120, 26));
        use_secondary_unit.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(use_secondary_unit, gridBagConstraints);

        // jPanel5 holds the button so its padding and size are set apart from the four label and
        // combo columns.
        jPanel5.setLayout(new GridBagLayout());

        // With content area not filled, only the red line border and the text are drawn. ipadx 60
        // and ipady 12 make the button wider and taller than its text, and fill BOTH with weights
        // of 1 lets it fill jPanel5.
        btnSave.setFont(new Font("Tahoma", 0, 14));
        btnSave.setText("SAVE");
        btnSave.setBorder(BorderFactory.createLineBorder(new Color(255, 0, 0)));
        btnSave.setContentAreaFilled(false);
        // The listener calls btnSaveActionPerformed, the only path in this class that writes
        // settings.
        btnSave.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel5.add(btnSave, gridBagConstraints);

        // Row 9 is empty and gets no height, so the save row follows row 8. gridwidth 4 spans all
        // four columns. weighty 1 gives this row all spare height, and anchor SOUTH with fill
        // HORIZONTAL keeps the button at the bottom of that space instead of stretching it tall.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel3.add(jPanel5, gridBagConstraints);

        // Row 7 holds the inclusive-tax pair on the left (key 1010) and serial-number tracking on
        // the right (key 1014).
        jLabel23.setBackground(new Color(204, 204, 204));
        jLabel23.setFont(new Font("Tahoma", 0, 16)); 
        jLabel23.setText(" Inventory prices are inclusive of tax");
        jLabel23.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel23, gridBagConstraints);

        inclusive_tax.setFont(new Font("Tahoma", 0, 16)); 
        inclusive_tax.setModel(new DefaultComboBoxModel<>(new String[] { "YES", "NO" }));
        inclusive_tax.setMinimumSize(new Dimension(120, 26));
        inclusive_tax.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(inclusive_tax, gridBagConstraints);

        jLabel24.setBackground(new Color(204, 204, 204));
        jLabel24.setFont(new Font("Tahoma", 0, 16)); 
        jLabel24.setText(" Enable serial number tracking");
        jLabel24.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel24, gridBagConstraints);

        // Row 8 is the last settings row: rack on the left (key 1013) and brand on the right. The
        // brand combo is enable_company, saved under key 1012.
        jLabel25.setBackground(new Color(204, 204, 204));
        jLabel25.setFont(new Font("Tahoma", 0, 16)); 
        jLabel25.setText(" Enable rack /inhouse location");
        jLabel25.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel25, gridBagConstraints);

        enable_rack.setFont(new Font("Tahoma", 0, 16)); 
        enable_rack.setModel(new DefaultComboBoxModel<>(new String[] { "YES", "NO" }));
        enable_rack.setMinimumSize(new Dimension(120, 26));
        enable_rack.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(enable_rack, gridBagConstraints);

        enable_sl_no.setFont(new Font("Tahoma", 0, 16)); 
        enable_sl_no.setModel(new DefaultComboBoxModel<>(new String[] { "YES", "NO" }));
        enable_sl_no.setMinimumSize(new Dimension(120, 26));
        enable_sl_no.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(enable_sl_no, gridBagConstraints);

        jLabel26.setBackground(new Color(204, 204, 204));
        jLabel26.setFont(new Font("Tahoma", 0, 16)); 
        jLabel26.setText(" Maintain Brand of items");
        jLabel26.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel26, gridBagConstraints);

        enable_company.setFont(new Font("Tahoma", 0, 16)); 
        enable_company.setModel(new DefaultComboBoxModel<>(new String[] { "YES", "NO" }));
        enable_company.setMinimumSize(new Dimension(120, 26));
        enable_company.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(enable_company, gridBagConstraints);

        // Row 3 left pairs "Enable item grouping" with itemGroup, read and saved under key 1015.
        jLabel27.setBackground(new Color(204, 204, 204));
        jLabel27.setFont(new Font("Tahoma", 0, 16)); 
        jLabel27.setText(" Enable item grouping");
        jLabel27.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel27, gridBagConstraints);

        itemGroup.setFont(new Font("Tahoma", 0, 16)); 
        itemGroup.setModel(new DefaultComboBoxModel<>(new String[] { "YES", "NO" }));
        itemGroup.setMinimumSize(new Dimension(120, 26));
        itemGroup.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(itemGroup, gridBagConstraints);

        jLabel28.setBackground(new Color(204, 204, 204));
        jLabel28.setFont(new Font("Tahoma", 0, 16)); 
        jLabel28.setText(" Enable auto item code");
        jLabel28.setEnabled(false);
        jLabel28.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel28, gridBagConstraints);

        different_pricing1.setFont(new Font("Tahoma", 0, 16)); 
        different_pricing1.setModel(new DefaultComboBoxModel<>(new String[] { "YES", "NO" }));
        different_pricing1.setEnabled(false);
        different_pricing1.setMinimumSize(new Dimension(120, 26));
        different_pricing1.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(different_pricing1, gridBagConstraints);

        // Row 1 pairs the duplicate checks: item code on the left with key 1022, and item name on
        // the right with key 1021.
        jLabel29.setBackground(new Color(204, 204, 204));
        jLabel29.setFont(new Font("Tahoma", 0, 16)); 
        jLabel29.setText(" Allow duplicate item code?");
        jLabel29.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel29, gridBagConstraints);

        cbx_ItemCode.setFont(new Font("Tahoma", 0, 16)); 
        cbx_ItemCode.setModel(new DefaultComboBoxModel<>(new String[] { "YES", "NO" }));
        cbx_ItemCode.setMinimumSize(new Dimension(120, 26));
        cbx_ItemCode.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(cbx_ItemCode, gridBagConstraints);

        jLabel30.setBackground(new Color(204, 204, 204));
        jLabel30.setFont(new Font("Tahoma", 0, 16)); 
        jLabel30.setText(" Allow duplicate item name?");
        jLabel30.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel30, gridBagConstraints);

        cbx_ItemName.setFont(new Font("Tahoma", 0, 16)); 
        cbx_ItemName.setModel(new DefaultComboBoxModel<>(new String[] { "YES", "NO" }));
        cbx_ItemName.setMinimumSize(new Dimension(120, 26));
        cbx_ItemName.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(cbx_ItemName, gridBagConstraints);

        // jPanel3 goes to row 4 of jPanel2 with both weights 1, so it takes all the width and
        // height left after the header rows.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

        // jPanel2 fills jPanel1 less a 15-pixel margin on each side, leaving a teal band around
        // the form.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        // The content-pane cell has fill BOTH but no weight. pack sizes it to jPanel1's preferred
        // 900x500, and a larger frame leaves jPanel1 at that size, centred, rather than stretching
        // it.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack sizes the frame to the preferred sizes computed above: about 900x500 of content
        // plus whatever border and title bar the internal frame adds.
        pack();
    }

    /**
     * Closes through the frame's default close operation without calling saveAll, so changed
     * selections never reach SavePrefs.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {
        this.doDefaultCloseAction();
    }

    /**
     * Order: save every combo, then Preference.loadList, then close. If saveAll or loadList
     * throws, the exception leaves this listener before doDefaultCloseAction, so the frame stays
     * open with the user's selections intact.
     */
    private void btnSaveActionPerformed(ActionEvent evt) {
        saveAll();
        Preference.loadList();
        this.doDefaultCloseAction();
    }

    /**
     * Uses one SavePrefs instance for every call and passes each combo with its key, grouped as in
     * LoadDefault. The seventeen pairs must stay identical to LoadDefault's; otherwise a setting
     * is read from one key and written to another.
     */
    private void saveAll() {

        SavePrefs save = new SavePrefs();

        save.save(default_supply_type, 1001);
        save.save(maintain_stock, 1002);
        save.save(cbx_ItemCode, 1022);
        save.save(cbx_ItemName, 1021);

        save.save(maintain_batch, 1003);
        save.save(multiple_godown, 1004);
        save.save(itemGroup, 1015);
        save.save(has_price, 1005);
        save.save(different_pricing, 1006);
        save.save(apply_tax, 1007);
        save.save(default_tax, 1008);

        save.save(enable_packaging, 1011);
        save.save(use_secondary_unit, 1009);
        save.save(inclusive_tax, 1010);
        save.save(enable_sl_no, 1014);
        save.save(enable_rack, 1013);
        save.save(enable_company, 1012);

    }

    // Variables declaration - do not modify
    private JComboBox<String> apply_tax;
    /**
     * The last link of the CBox chain, and the only control whose action writes settings.
     */
    private JButton btnSave;
    /**
     * Shown beside "Allow duplicate item code?"; read from and saved to key 1022.
     */
    private JComboBox<String> cbx_ItemCode;
    /**
     * Shown beside "Allow duplicate item name?"; key 1021.
     */
    private JComboBox<String> cbx_ItemName;
    /**
     * GOODS, SERVICE or SELECT under key 1001; the first combo in the chain.
     */
    private JComboBox<String> default_supply_type;
    /**
     * GST or VAT under key 1008, beside "Default tax in inventory".
     */
    private JComboBox<String> default_tax;
    /**
     * Beside "Different sale/purchase Price"; key 1006.
     */
    private JComboBox<String> different_pricing;
    private JComboBox<String> different_pricing1;
    /**
     * Beside "Maintain Brand of items"; key 1012, and the last combo before btnSave in the chain.
     */
    private JComboBox<String> enable_company;
    /**
     * Beside "Enable packaging in Items"; key 1011.
     */
    private JComboBox<String> enable_packaging;
    /**
     * Beside "Enable rack /inhouse location"; key 1013.
     */
    private JComboBox<String> enable_rack;
    /**
     * Beside "Enable serial number tracking"; key 1014.
     */
    private JComboBox<String> enable_sl_no;
    /**
     * Beside "Item has price"; key 1005.
     */
    private JComboBox<String> has_price;
    /**
     * Beside "Inventory prices are inclusive of tax"; key 1010.
     */
    private JComboBox<String> inclusive_tax;
    /**
     * Beside "Enable item grouping"; key 1015.
     */
    private JComboBox<String> itemGroup;
    /**
     * The clickable "[x]" that closes the frame without saving.
     */
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel30;
    /**
     * The outermost teal panel, fixed at 900x500, placed in the content pane.
     */
    private JPanel jPanel1;
    /**
     * Holds the close label, title and separator above the settings grid.
     */
    private JPanel jPanel2;
    /**
     * The etched-border settings grid of label and combo pairs, with the save row at the bottom.
     */
    private JPanel jPanel3;
    /**
     * Holder for btnSave inside the grid's full-width bottom row.
     */
    private JPanel jPanel5;
    private JSeparator jSeparator1;
    /**
     * Beside "Maintain batch and expiry ?"; key 1003.
     */
    private JComboBox<String> maintain_batch;
    /**
     * Beside "Maintain stock ?"; key 1002.
     */
    private JComboBox<String> maintain_stock;
    /**
     * Beside "Multiple location/godown"; key 1004.
     */
    private JComboBox<String> multiple_godown;
    /**
     * Beside "Use secondary 'Unit of Measure'"; key 1009.
     */
    private JComboBox<String> use_secondary_unit;
    // End of variables declaration
}
