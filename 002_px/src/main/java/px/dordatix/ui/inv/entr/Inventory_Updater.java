package px.dordatix.ui.inv.entr;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.utils.xtra.KeyValue;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import px.dordatix.db.db.inv.category.CategoryLoader;
import px.dordatix.db.db.inv.master.InventoryLoader;
import px.dordatix.db.db.inv.master.InventorySave;
import px.dordatix.db.db.xtra.masters.SundryMasterLoader;
import px.dordatix.db.db.xtra.prefs.Preference;
import px.dordatix.db.models.inv.InvCategory;
import px.dordatix.db.models.inv.InvMaster;
import px.dordatix.db.models.xtra.SundryMaster;

import uiAction.focus.CBox;
import uiAction.focus.TField;

import uistyle.tf.TextField;

/**
 * Edits an item's master record (code, name, group, category, brand, HSN, packing, description)
 * and saves it with InventorySave.update, which also refreshes the item's stock rows. Units and
 * prices are not edited here.
 */
public class Inventory_Updater extends JInternalFrame {

    public Inventory_Updater(long itemId) {
        this.itemId = itemId;
        initComponents();
        loadLists();
        loadItem();
        setActions();
    }

    long itemId;
    InvMaster master;

    private void loadLists() {
        for (InvCategory group : new CategoryLoader().searchGroup("").getList()) {
            cbx_Group.addItem(new KeyValue(group.getId(), group.getCategoryName()));
        }
        for (InvCategory category : new CategoryLoader().searchCategory("").getList()) {
            cbx_Category.addItem(new KeyValue(category.getId(), category.getCategoryName()));
        }
        // Brand id 0 is "no brand", as the Excel import stores it.
        cbx_Brand.addItem(new KeyValue(0L, "N/A"));
        for (SundryMaster brand : new SundryMasterLoader().getByType("ITEM_BRAND")) {
            cbx_Brand.addItem(new KeyValue(brand.getId(), brand.getMasterName()));
        }
    }

    private void loadItem() {
        master = new InventoryLoader().getInvMaster(itemId);

        tf_Code.setText(master.getItemCode());
        tf_Name.setText(master.getItemName());
        select(cbx_Group, master.getGroupId());
        select(cbx_Category, master.getCategoryId());
        select(cbx_Brand, master.getBrandId());
        tf_Hsn.setText(master.getHsnCode());
        tf_Packing.setText(master.getPkgingUnit());
        tf_Description.setText(master.getDescription());
    }

    private void select(JComboBox<KeyValue> box, long id) {
        for (int i = 0; i < box.getItemCount(); i++) {
            if (box.getItemAt(i).getLong() == id) {
                box.setSelectedIndex(i);
                return;
            }
        }
    }

    private void setActions() {
        setBackground(Application.FRAME_TRANSPARENT);
        new TField(tf_Code).moveTo(tf_Name);
        new TField(tf_Name).moveTo(cbx_Group);
        new CBox(cbx_Group).moveTo(cbx_Category);
        new CBox(cbx_Category).moveTo(cbx_Brand);
        new CBox(cbx_Brand).moveTo(tf_Hsn);
        new TField(tf_Hsn).moveTo(tf_Packing);
        new TField(tf_Packing).moveTo(tf_Description);
        new TField(tf_Description).moveTo(btn_Save);
    }

    private void save() {
        String code = tf_Code.getText().trim().toUpperCase();
        String name = tf_Name.getText().trim().toUpperCase();

        L_Message.setForeground(Color.RED);
        if (master.getId() == 0) {
            L_Message.setText("Item not found.");
            return;
        }
        if (code.isEmpty()) {
            L_Message.setText("Item code is empty.");
            return;
        }
        if (name.isEmpty()) {
            L_Message.setText("Item name is empty.");
            return;
        }
        if (name.length() > 149) {
            L_Message.setText("Item name is too long.");
            return;
        }
        // Preferences 1022 and 1021 (inventory): allow duplicate item code / item name.
        if (!code.equals(master.getItemCode()) && "NO".equals(Preference.getValue(1022))
                && new InventoryLoader().itemCodeExists(code)) {
            L_Message.setText("Item code already exists.");
            return;
        }
        if (!name.equals(master.getItemName()) && "NO".equals(Preference.getValue(1021))
                && new InventoryLoader().itemNameExists(name)) {
            L_Message.setText("Item name already exists.");
            return;
        }

        KeyValue group = (KeyValue) cbx_Group.getSelectedItem();
        KeyValue category = (KeyValue) cbx_Category.getSelectedItem();
        KeyValue brand = (KeyValue) cbx_Brand.getSelectedItem();

        master.setItemCode(code);
        master.setItemName(name);
        if (group != null) {
            master.setGroupId(group.getLong());
            master.setGroupName(group.getString());
            // Stock tracking follows the group, as when an item is added.
            master.setMaintainStock(new CategoryLoader().getById(group.getLong()).get().getMaintainStock());
        }
        if (category != null) {
            master.setCategoryId(category.getLong());
            master.setCategoryName(category.getString());
        }
        master.setBrandId(brand.getLong());
        master.setBrandName(brand.getString());
        master.setHsnCode(tf_Hsn.getText().trim());
        master.setPkgingUnit(tf_Packing.getText().trim());
        master.setDescription(tf_Description.getText().trim());
        master.setModifyOn(System.currentTimeMillis());
        master.setModifyBy(Application.DORDATIX_USER_ID);

        if (new InventorySave().update(master) > 0) {
            doDefaultCloseAction();
        } else {
            L_Message.setText("Item not saved.");
        }
    }

    private void initComponents() {
        tf_Code = new TextField().text();
        tf_Name = new TextField().text();
        cbx_Group = new JComboBox<>();
        cbx_Category = new JComboBox<>();
        cbx_Brand = new JComboBox<>();
        tf_Hsn = new TextField().text();
        tf_Packing = new TextField().text();
        tf_Description = new TextField().text();
        btn_Save = new JButton("UPDATE");
        L_Message = new JLabel(" ");

        JPanel form = new JPanel(new GridBagLayout());
        form.setBorder(BorderFactory.createEtchedBorder());
        addRow(form, 0, " Item Code", tf_Code);
        addRow(form, 1, " Item Name", tf_Name);
        addRow(form, 2, " Group", cbx_Group);
        addRow(form, 3, " Category", cbx_Category);
        addRow(form, 4, " Brand", cbx_Brand);
        addRow(form, 5, " HSN Code", tf_Hsn);
        addRow(form, 6, " Packing", tf_Packing);
        addRow(form, 7, " Description", tf_Description);

        JPanel bottom = new JPanel(new GridBagLayout());
        L_Message.setFont(new Font("Tahoma", 0, 14));
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.insets = new Insets(0, 10, 0, 10);
        bottom.add(L_Message, c);

        btn_Save.setFont(new Font("Tahoma", 0, 14));
        btn_Save.setBorder(BorderFactory.createLineBorder(new Color(255, 51, 51)));
        btn_Save.setContentAreaFilled(false);
        btn_Save.addActionListener(e -> save());
        c = new GridBagConstraints();
        c.ipadx = 40;
        c.ipady = 12;
        c.insets = new Insets(0, 10, 0, 10);
        bottom.add(btn_Save, c);

        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 8;
        c.gridwidth = 2;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(10, 0, 10, 0);
        form.add(bottom, c);

        JPanel inner = new JPanel(new GridBagLayout());
        JLabel close = new JLabel("[x]");
        close.setFont(new Font("Tahoma", 0, 14));
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        c = new GridBagConstraints();
        c.gridy = 0;
        c.anchor = GridBagConstraints.EAST;
        c.weightx = 1.0;
        c.insets = new Insets(10, 10, 0, 10);
        inner.add(close, c);

        JLabel headline = new JLabel("INVENTORY MASTER | UPDATE ITEM");
        headline.setFont(new Font("Tahoma", 1, 20));
        headline.setForeground(new Color(0, 102, 102));
        c = new GridBagConstraints();
        c.gridy = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 10, 5, 10);
        inner.add(headline, c);

        c = new GridBagConstraints();
        c.gridy = 2;
        c.fill = GridBagConstraints.HORIZONTAL;
        inner.add(new JSeparator(), c);

        c = new GridBagConstraints();
        c.gridy = 3;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.insets = new Insets(10, 10, 10, 10);
        inner.add(form, c);

        JPanel outer = new JPanel(new GridBagLayout());
        outer.setBackground(new Color(0, 102, 102));
        outer.setPreferredSize(new Dimension(700, 480));
        c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.insets = new Insets(15, 15, 15, 15);
        outer.add(inner, c);

        getContentPane().setLayout(new GridBagLayout());
        getContentPane().add(outer, new GridBagConstraints());
        pack();
    }

    private void addRow(JPanel form, int row, String text, JComponent field) {
        JLabel label = new JLabel(text);
        label.setBackground(new Color(204, 204, 204));
        label.setFont(new Font("Tahoma", 0, 16));
        label.setOpaque(true);
        field.setFont(new Font("Tahoma", 0, 16));

        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = row;
        c.fill = GridBagConstraints.BOTH;
        c.ipadx = 6;
        c.ipady = 6;
        c.insets = new Insets(row == 0 ? 10 : 1, 10, 1, 1);
        form.add(label, c);

        c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = row;
        c.fill = GridBagConstraints.BOTH;
        c.ipadx = 6;
        c.ipady = 6;
        c.weightx = 1.0;
        c.insets = new Insets(row == 0 ? 10 : 1, 1, 1, 10);
        form.add(field, c);
    }

    private JTextField tf_Code;
    private JTextField tf_Name;
    private JComboBox<KeyValue> cbx_Group;
    private JComboBox<KeyValue> cbx_Category;
    private JComboBox<KeyValue> cbx_Brand;
    private JTextField tf_Hsn;
    private JTextField tf_Packing;
    private JTextField tf_Description;
    private JButton btn_Save;
    private JLabel L_Message;
}
