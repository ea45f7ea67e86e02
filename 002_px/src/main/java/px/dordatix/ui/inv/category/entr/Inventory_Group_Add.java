/*
 * Adds an item group as a category row with parent id 1, taking its supply type and stock flag
 * from two fixed lists. save trims and upper-cases the name, then rejects a blank name or one
 * already used by any group or category. Only then does it insert the row.
 */
package px.dordatix.ui.inv.category.entr;

import com.dordatix.desktop.conf.Application;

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
 * Adds an item group: a category row under PRIMARY (parent 1) with its supply type and stock
 * flag, which items of the group take over. The form is cleared after each save for the next
 * group.
 */
public class Inventory_Group_Add extends JInternalFrame {

    public Inventory_Group_Add() {
        initComponents();
        setActions();
    }

    private void setActions() {
        setBackground(Application.FRAME_TRANSPARENT);
        new TField(tf_Name).moveTo(cbx_SupplyType);
        new CBox(cbx_SupplyType).moveTo(cbx_MaintainStock);
        new CBox(cbx_MaintainStock).moveTo(btn_Save);
    }

    private void save() {
        // Trimming and upper-casing here keep case or spacing from slipping a duplicate past the
        // name check.
        String name = tf_Name.getText().trim().toUpperCase();
        L_Message.setForeground(Color.RED);
        if (name.isEmpty()) {
            L_Message.setText("Group name is empty.");
            return;
        }
        // Groups and categories are looked up by name, so a name may be used once.
        if (new CategoryLoader().getByName(name).get().getId() > 0) {
            L_Message.setText("A group or category with this name already exists.");
            return;
        }

        InvCategory group = new InvCategory();
        // Parent 1 is what makes the row a group; a category instead takes a group's id as its
        // parent.
        group.setPid(1);
        group.setCategoryName(name);
        // Both lists are built from fixed arrays with the first entry selected, so neither
        // selection is null. The stored text is exactly GOODS or SERVICE, and YES or NO.
        group.setSupplyType(cbx_SupplyType.getSelectedItem().toString());
        group.setMaintainStock(cbx_MaintainStock.getSelectedItem().toString());

        if (new CategorySave(group).insert() > 0) {
            L_Message.setForeground(new Color(0, 102, 102));
            L_Message.setText("Group " + name + " saved.");
            // The two lists keep their choices after a save, so the next group starts with the
            // same settings.
            tf_Name.setText("");
            tf_Name.grabFocus();
        }
    }

    private void initComponents() {
        tf_Name = new TextField().text();
        cbx_SupplyType = new JComboBox<>(new String[]{"GOODS", "SERVICE"});
        cbx_MaintainStock = new JComboBox<>(new String[]{"YES", "NO"});
        btn_Save = new JButton("SAVE");
        L_Message = new JLabel(" ");

        JPanel form = new JPanel(new GridBagLayout());
        form.setBorder(BorderFactory.createEtchedBorder());
        FramedWin.addRow(form, 0, " Group Name", tf_Name);
        FramedWin.addRow(form, 1, " Supply Type", cbx_SupplyType);
        FramedWin.addRow(form, 2, " Maintain Stock", cbx_MaintainStock);

        // Save bar on row 3, below the three field rows, wired to save.
        FramedWin.addSaveBar(form, 3, L_Message, btn_Save, this::save);

        FramedWin.frameForm(this, "INVENTORY | ADD GROUP", form, 600, 300);
    }

    private JTextField tf_Name;
    private JComboBox<String> cbx_SupplyType;
    private JComboBox<String> cbx_MaintainStock;
    private JButton btn_Save;
    private JLabel L_Message;
}
