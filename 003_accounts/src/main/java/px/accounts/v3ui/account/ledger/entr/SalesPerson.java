/*
 * Creates a sales-person ledger from a name and phone number. The ledger goes in the EMPLOYEE
 * default group, and its parent group and nature are copied from that group's record. After a
 * successful insert the new ledger goes to the OnLedgerCreate callback and the window closes;
 * otherwise it stays open with the typed values.
 */
package px.accounts.v3ui.account.ledger.entr;

import com.dordatix.desktop.db2.query.AutoIncrement;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.accounts.v3.db.ledger.LedgerSave;
import px.accounts.v3.db.lgroup.GroupLoader;
import px.accounts.v3.models.DefaultLedgerGroups;
import px.accounts.v3.models.LedgerGroups;
import px.accounts.v3.models.LedgerObsrv;
import px.accounts.v3.models.Ledgers;

import uistyle.tf.TextField;

/**
 * Creates a sales-person ledger in the EMPLOYEE group, where LedgerList2.getEmployees looks for
 * them, and hands it to the caller through OnLedgerCreate.
 */
public class SalesPerson extends JInternalFrame {

    public SalesPerson(LedgerObsrv.OnLedgerCreate onCreate) {
        this.onCreate = onCreate;
        initComponents();
    }

    private void save() {
        // The name is trimmed and upper-cased, and also becomes the alias; a blank name makes SAVE
        // return without a message.
        String name = tfName.getText().trim().toUpperCase();
        if (name.isEmpty()) {
            return;
        }
        // The EMPLOYEE group is read on every save, and its parent id and nature are copied so the
        // ledger sits in that group's hierarchy.
        LedgerGroups group = new GroupLoader().byId(DefaultLedgerGroups.EMPLOYEE).get();

        Ledgers ledger = new Ledgers();
        // The id is taken from AutoIncrement before the insert, so the object handed to the
        // callback already carries it.
        ledger.setId(AutoIncrement.get().getId());
        ledger.setLedgerName(name);
        ledger.setLedgerAlias(name);
        ledger.setParentGroupId(group.getParentId());
        ledger.setChildGroupId(DefaultLedgerGroups.EMPLOYEE);
        ledger.setNature(group.getNature());
        ledger.setShowInSale("NO");
        ledger.setPhoneNo(tfPhone.getText().trim());

        // The callback and the close only run when create() reports at least one row; with 0
        // nothing is passed on and the form stays as typed.
        if (new LedgerSave(ledger).create() > 0) {
            onCreate.setLedger(ledger);
            doDefaultCloseAction();
        }
    }

    private void initComponents() {
        setTitle("NEW SALES PERSON");
        setClosable(true);

        JButton btnSave = new JButton("SAVE");
        btnSave.addActionListener(e -> save());

        JPanel form = new JPanel(new GridLayout(0, 2, 10, 5));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        form.add(new JLabel("NAME"));
        form.add(tfName);
        form.add(new JLabel("PHONE"));
        form.add(tfPhone);
        form.add(new JLabel());
        form.add(btnSave);

        getContentPane().add(form);
        pack();
    }

    LedgerObsrv.OnLedgerCreate onCreate;
    JTextField tfName = new TextField().text();
    JTextField tfPhone = new TextField().text();

}
