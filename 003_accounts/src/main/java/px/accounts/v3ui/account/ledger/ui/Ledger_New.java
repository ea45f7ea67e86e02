/*
 * Creates or edits a ledger and its opening balance in one form. The constructor fills the group
 * combo from every ledger group in list order. For a positive id it also loads the ledger and its
 * opening posting into the form. save writes the ledger with LedgerSave, creating or updating
 * depending on whether it has an id. It then either re-saves the loaded opening posting through
 * AcUpdater or creates a new one through AcOpener.
 */
package px.accounts.v3ui.account.ledger.ui;

import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.utils.xtra.Decimals;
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

import px.accounts.v3.db.account.AcOpener;
import px.accounts.v3.db.account.AcUpdater;
import px.accounts.v3.db.account.StatementLoader;
import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.db.ledger.LedgerSave;
import px.accounts.v3.db.lgroup.GroupListLoader;
import px.accounts.v3.models.Accounts;
import px.accounts.v3.models.LedgerGroups;
import px.accounts.v3.models.Ledgers;
import px.accounts.v3.models.VoucherNames;

import uistyle.tf.TextField;

/**
 * Creates (id 0) or edits a ledger: name, group, credit limit and opening balance. The opening is
 * the ledger's OPP. BALANCE posting, created with AcOpener and re-saved under its own id on edit.
 */
public class Ledger_New extends JInternalFrame {

    public Ledger_New(long ledgerId) {
        initComponents();
        // Items are added in groups order, so combo index i is groups.get(i); save relies on this.
        groups = new GroupListLoader().all().get();
        for (LedgerGroups group : groups) {
            cbxGroup.addItem(new KeyValue(group.getId(), group.getGroupNmae()));
        }

        // An id of 0 or less keeps the new Ledgers and Accounts objects from the field
        // initialisers, whose id of 0 marks a new ledger in save.
        if (ledgerId > 0) {
            ledger = new LedgerLoader().getLedger(ledgerId);
            opening = new StatementLoader(ledgerId).getOpening();
            tfName.setText(ledger.getLedgerName());
            // The loop has no break, so if two groups shared an id the later one would be
            // selected.
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).getId() == ledger.getChildGroupId()) {
                    cbxGroup.setSelectedIndex(i);
                }
            }
            tfCreditLimit.setText(Decimals.get2(ledger.getCreditLimit()));
            // A negative balance is shown as its absolute value with Cr; e.g. debit 0 and credit
            // 500 shows 500.00 Cr, and 0 shows as Dr.
            double bal = opening.getDebit() - opening.getCredit();
            tfOpening.setText(Decimals.get2(Math.abs(bal)));
            cbxCrDr.setSelectedItem(bal < 0 ? "Cr" : "Dr");
        }
    }

    private void save() {
        String name = tfName.getText().trim().toUpperCase();
        // A blank name or no selected group makes SAVE do nothing, with no message.
        if (name.isEmpty() || cbxGroup.getSelectedIndex() < 0) {
            return;
        }
        LedgerGroups group = groups.get(cbxGroup.getSelectedIndex());
        boolean isNew = ledger.getId() == 0;

        ledger.setLedgerName(name);
        ledger.setLedgerAlias(name);
        ledger.setParentGroupId(group.getParentId());
        ledger.setChildGroupId(group.getId());
        ledger.setNature(group.getNature());
        // Only groups whose HasAddress is exactly "YES" make the ledger show in sales.
        ledger.setShowInSale(group.getHasAddress().equals("YES") ? "YES" : "NO");
        ledger.setCreditLimit(Double.parseDouble(tfCreditLimit.getText()));
        ledger.setModifyOn(System.currentTimeMillis());

        double amount = Double.parseDouble(tfOpening.getText());
        // Only one side gets the amount: 500 with Cr gives debit 0 and credit 500.
        double debit = cbxCrDr.getSelectedItem().equals("Dr") ? amount : 0;
        double credit = cbxCrDr.getSelectedItem().equals("Cr") ? amount : 0;

        int rows;
        // Only a new ledger gets an AutoIncrement id and the InventoryValue and CostCenter
        // defaults; an update keeps the values it was loaded with.
        if (isNew) {
            ledger.setId(AutoIncrement.get().getId());
            ledger.setInventoryValue("YES");
            ledger.setCostCenter("NO");
            rows = new LedgerSave(ledger).create();
        } else {
            rows = new LedgerSave(ledger).update();
        }
        // If no ledger row was written, the opening posting is left alone and the form stays open.
        if (rows == 0) {
            return;
        }

        // A positive id means an opening posting was loaded in the constructor; it is overwritten
        // under the same id and keeps its original date.
        if (opening.getId() > 0) {
            new AcUpdater()
                    .setId(opening.getId())
                    .setVoucher(0, 0L, VoucherNames.OPENING_BALANCE, "")
                    .setLedger(ledger.getId())
                    .setDate(opening.getLongdate())
                    .setParticulars("OPENING BALANCE")
                    .setDebit(debit)
                    .setCredit(credit)
                    .save();
        } else {
            // also at zero: the ledger pickers list only ledgers with a posting
            new AcOpener(ledger.getId()).create(debit, credit);
        }
        doDefaultCloseAction();
    }

    private void initComponents() {
        setTitle("LEDGER");
        setClosable(true);

        // Both amounts start at 0.00, so save can parse them even when the user leaves them
        // untouched.
        tfCreditLimit.setText("0.00");
        tfOpening.setText("0.00");
        JButton btnSave = new JButton("SAVE");
        btnSave.addActionListener(e -> save());

        JPanel form = new JPanel(new GridLayout(0, 2, 10, 5));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        form.add(new JLabel("LEDGER NAME"));
        form.add(tfName);
        form.add(new JLabel("UNDER GROUP"));
        form.add(cbxGroup);
        form.add(new JLabel("CREDIT LIMIT"));
        form.add(tfCreditLimit);
        form.add(new JLabel("OPENING BALANCE"));
        form.add(tfOpening);
        form.add(new JLabel("DR / CR"));
        form.add(cbxCrDr);
        form.add(new JLabel());
        form.add(btnSave);

        getContentPane().add(form);
        pack();
    }

    /**
     * Start as empty objects so that save works for a new ledger, where the constructor loads
     * nothing.
     */
    Ledgers ledger = new Ledgers();
    Accounts opening = new Accounts();
    ArrayList<LedgerGroups> groups;
    JTextField tfName = new TextField().text();
    JTextField tfCreditLimit = new TextField().decimal();
    JTextField tfOpening = new TextField().decimal();
    JComboBox<KeyValue> cbxGroup = new JComboBox<>();
    JComboBox<String> cbxCrDr = new JComboBox<>(new String[] { "Dr", "Cr" });

}
