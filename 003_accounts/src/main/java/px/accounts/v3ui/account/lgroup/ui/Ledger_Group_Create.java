/*
 * Form that creates a ledger group beneath an existing one. The constructor loads all groups and
 * fills the parent combo box in list order. SAVE takes the trimmed, upper-cased name, copies the
 * parent's nature onto the new group, gets a new id from AutoIncrement, sets the address flag from
 * the combo and interest to "NO", and inserts it; the window closes only when the insert reports a
 * positive count.
 */
package px.accounts.v3ui.account.lgroup.ui;

import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.utils.xtra.KeyValue;

import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.accounts.v3.db.lgroup.GroupListLoader;
import px.accounts.v3.db.lgroup.LGroupSave;
import px.accounts.v3.models.LedgerGroups;

/**
 * Creates a ledger group under an existing group; the new group takes its parent's nature.
 */
public class Ledger_Group_Create extends JInternalFrame {

    public Ledger_Group_Create() {
        initComponents();
        // The list is kept in a field because save maps the combo's selected index back onto it.
        groups = new GroupListLoader().all().get();
        for (LedgerGroups group : groups) {
            // Items go in the same order as the groups list, so combo index i always means
            // groups.get(i); reordering or filtering one without the other would pick the wrong
            // parent.
            cbxParent.addItem(new KeyValue(group.getId(), group.getGroupNmae()));
        }
    }

    private void save() {
        // Name is trimmed and upper-cased; "  cash  " is saved as "CASH".
        String name = tfName.getText().trim().toUpperCase();
        // An empty name or no chosen parent (index -1) ends save with nothing written and the form
        // left open.
        if (name.isEmpty() || cbxParent.getSelectedIndex() < 0) {
            return;
        }
        LedgerGroups parent = groups.get(cbxParent.getSelectedIndex());

        LedgerGroups group = new LedgerGroups();
        // A new id is taken only after the input checks pass.
        group.setId(AutoIncrement.get().getId());
        group.setParentId(parent.getId());
        group.setGroupNmae(name);
        // Nature comes from the parent, not from the user, so a child always shares its parent's
        // nature.
        group.setNature(parent.getNature());
        group.setHasAddress(cbxAddress.getSelectedItem().toString());
        group.setInterest("NO");

        // A result of 0 or less leaves the form open with the entered values.
        if (new LGroupSave().insert(group) > 0) {
            doDefaultCloseAction();
        }
    }

    private void initComponents() {
        setTitle("NEW LEDGER GROUP");
        setClosable(true);

        JButton btnSave = new JButton("SAVE");
        btnSave.addActionListener(e -> save());

        JPanel form = new JPanel(new GridLayout(0, 2, 10, 5));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        form.add(new JLabel("GROUP NAME"));
        form.add(tfName);
        form.add(new JLabel("UNDER GROUP"));
        form.add(cbxParent);
        form.add(new JLabel("HAS ADDRESS"));
        form.add(cbxAddress);
        form.add(new JLabel());
        form.add(btnSave);

        getContentPane().add(form);
        pack();
    }

    ArrayList<LedgerGroups> groups;
    JTextField tfName = new JTextField(20);
    JComboBox<KeyValue> cbxParent = new JComboBox<>();
    JComboBox<String> cbxAddress = new JComboBox<>(new String[] { "NO", "YES" });

}
