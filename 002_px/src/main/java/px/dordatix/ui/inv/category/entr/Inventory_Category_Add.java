package px.dordatix.ui.inv.category.entr;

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
import px.dordatix.db.db.inv.category.CategorySave;
import px.dordatix.db.models.inv.InvCategory;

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
        String name = tf_Name.getText().trim().toUpperCase();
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
        addRow(form, 0, " Group", cbx_Group);
        addRow(form, 1, " Category Name", tf_Name);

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
        c.gridy = 2;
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

        JLabel headline = new JLabel("INVENTORY | ADD CATEGORY");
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
        outer.setPreferredSize(new Dimension(600, 300));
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

    private JComboBox<KeyValue> cbx_Group;
    private JTextField tf_Name;
    private JButton btn_Save;
    private JLabel L_Message;
}
