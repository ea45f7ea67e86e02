/*
 * Adds an item category under a chosen group. The constructor fills the group list from
 * CategoryLoader. save checks the form, rejects any name already used by a group or category, and
 * inserts the row with the selected group's id as parent.
 */
package px.dordatix.ui.inv.category.entr;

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
import px.dordatix.db.db.inv.category.CategorySave;
import px.dordatix.db.models.inv.InvCategory;
import px.dordatix.ui.extr.uistyle.FramedWin;

import uiAction.focus.CBox;
import uiAction.focus.TField;

import uistyle.tf.TextField;

/**
 * Adds an item category under a chosen group (the category's parent is the group). The form is
 * cleared after each save for the next category.
 */
public class Inventory_Category_Add extends JInternalFrame {

    public Inventory_Category_Add() {
        initComponents();
        loadGroups();
        setActions();
    }

    private void loadGroups() {
        // Each entry keeps the group id next to its name, and save reads that id back as the new
        // category's parent.
        for (InvCategory group : new CategoryLoader().searchGroup("").getList()) {
            cbx_Group.addItem(new KeyValue(group.getId(), group.getCategoryName()));
        }
    }

    private void setActions() {
        setBackground(Application.FRAME_TRANSPARENT);
        new CBox(cbx_Group).moveTo(tf_Name);
        new TField(tf_Name).moveTo(btn_Save);
    }

    private void save() {
        // Names are trimmed and stored in upper case, so "soap " and "SOAP" count as the same
        // name.
        String name = tf_Name.getText().trim().toUpperCase();
        // Red is the colour for the checks below; only a successful insert switches the message to
        // green-blue.
        L_Message.setForeground(Color.RED);
        if (cbx_Group.getSelectedItem() == null) {
            L_Message.setText("Select a group.");
            return;
        }
        if (name.isEmpty()) {
            L_Message.setText("Category name is empty.");
            return;
        }
        // Groups and categories are looked up by name, so a name may be used once.
        if (new CategoryLoader().getByName(name).get().getId() > 0) {
            L_Message.setText("A group or category with this name already exists.");
            return;
        }

        InvCategory category = new InvCategory();
        category.setPid(((KeyValue) cbx_Group.getSelectedItem()).getLong());
        category.setCategoryName(name);

        if (new CategorySave(category).insert() > 0) {
            L_Message.setForeground(new Color(0, 102, 102));
            L_Message.setText("Category " + name + " saved.");
            // Only the name is cleared; the group stays selected so several categories can be
            // added to it in turn.
            tf_Name.setText("");
            tf_Name.grabFocus();
        }
    }

    private void initComponents() {
        cbx_Group = new JComboBox<>();
        tf_Name = new TextField().text();
        btn_Save = new JButton("SAVE");
        L_Message = new JLabel(" ");

        JPanel form = new JPanel(new GridBagLayout());
        form.setBorder(BorderFactory.createEtchedBorder());
        FramedWin.addRow(form, 0, " Group", cbx_Group);
        FramedWin.addRow(form, 1, " Category Name", tf_Name);

        // The message and Save button go on row 2, below the two field rows, and the button is
        // wired to save.
        FramedWin.addSaveBar(form, 2, L_Message, btn_Save, this::save);

        FramedWin.frameForm(this, "INVENTORY | ADD CATEGORY", form, 600, 300);
    }

    private JComboBox<KeyValue> cbx_Group;
    private JTextField tf_Name;
    private JButton btn_Save;
    private JLabel L_Message;
}
