/*
 * Loads one item's master record by id into a form, lets the user change its identifying and
 * grouping fields, and writes the same record back. The constructor order matters: components
 * first, then the group, category and brand lists, then loadItem. loadItem can only select the
 * item's saved ids once the lists hold them. save edits the InvMaster held in master rather than
 * building a new one, so fields not on the form keep their loaded values in the update.
 */
package px.dordatix.ui.inv.entr;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.utils.xtra.KeyValue;

import java.awt.Color;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.dordatix.db.db.inv.category.CategoryLoader;
import px.dordatix.db.db.inv.master.InventoryLoader;
import px.dordatix.db.db.inv.master.InventorySave;
import px.dordatix.db.db.xtra.masters.SundryMasterLoader;
import px.dordatix.db.db.xtra.prefs.Preference;
import px.dordatix.db.models.inv.InvCategory;
import px.dordatix.db.models.inv.InvMaster;
import px.dordatix.db.models.xtra.SundryMaster;
import px.dordatix.ui.extr.uistyle.FramedWin;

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
    /**
     * Loaded once by loadItem and reused by save as the record to update.
     */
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
        // loadItem reads fields straight off the result, so the loader must return a record even
        // for an unknown id; save then sees id 0.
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

    /**
     * Finds the entry whose key equals id by a linear scan. When nothing matches, the box keeps
     * its current choice, which after loading is its first entry, and save would write that entry
     * back.
     */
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
        // Code and name are stored trimmed and upper-cased, and the duplicate checks compare that
        // form with the saved values.
        String code = tf_Code.getText().trim().toUpperCase();
        String name = tf_Name.getText().trim().toUpperCase();

        L_Message.setForeground(Color.RED);
        // An id of 0 means no item was found for itemId, so there is nothing to update.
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
        // Names of 150 characters or more are refused.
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
        // Group and category keep their loaded values when their list is empty and nothing is
        // selected.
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
        // Brand cannot be null here, because the N/A entry is always added first.
        master.setBrandId(brand.getLong());
        master.setBrandName(brand.getString());
        master.setHsnCode(tf_Hsn.getText().trim());
        master.setPkgingUnit(tf_Packing.getText().trim());
        master.setDescription(tf_Description.getText().trim());
        // The modification time is stored as epoch milliseconds, with Application.DORDATIX_USER_ID
        // as the modifier.
        master.setModifyOn(System.currentTimeMillis());
        master.setModifyBy(Application.DORDATIX_USER_ID);

        if (new InventorySave().update(master) > 0) {
            // A successful update closes the form; on failure it stays open with the entered
            // values for another try.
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
        FramedWin.addRow(form, 0, " Item Code", tf_Code);
        FramedWin.addRow(form, 1, " Item Name", tf_Name);
        FramedWin.addRow(form, 2, " Group", cbx_Group);
        FramedWin.addRow(form, 3, " Category", cbx_Category);
        FramedWin.addRow(form, 4, " Brand", cbx_Brand);
        FramedWin.addRow(form, 5, " HSN Code", tf_Hsn);
        FramedWin.addRow(form, 6, " Packing", tf_Packing);
        FramedWin.addRow(form, 7, " Description", tf_Description);

        FramedWin.addSaveBar(form, 8, L_Message, btn_Save, this::save);

        FramedWin.frameForm(this, "INVENTORY MASTER | UPDATE ITEM", form, 700, 480);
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
