/*
 * Shows the trial balance, one debit or credit row per ledger, in a read-only table with a search
 * field and debit, credit and difference totals at the bottom. The Trial__Balance helper receives
 * the table, the search field and the four labels, adds its shortcuts and fills everything. The
 * window opens on the per-ledger load; ALL repeats that load and OPENING switches to the opening
 * balances.
 */
package px.accounts.v3ui.account.ledger.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3ui.account.ledger.util.Trial__Balance;

/**
 * Debit or credit balance of every ledger with the difference and grand total rows
 * (Trial__Balance). OPENING shows the opening balances only.
 */
public class Trial_Balance extends JInternalFrame {

    /**
     * The helper is built only after initComponents, so both setupUI calls receive existing
     * widgets, and loadByLedger runs last, once the table and labels are wired.
     */
    public Trial_Balance() {
        initComponents();
        utils = new Trial__Balance(this);
        utils.setupUI(table);
        utils.setupUI(tfSearch, L_Debit, L_Credit, L_DebitDiff, L_CreditDiff);
        utils.setShortcuts();
        utils.loadByLedger();
    }

    private void initComponents() {
        setTitle("TRIAL BALANCE");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        // Columns are #, ledger, group, debit and credit; no cell is editable.
        table.setModel(new DefaultTableModel(new Object[][] {},
                new String[] { "#", "LEDGER NAME", "GROUP NAME", "DEBIT", "CREDIT" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JButton btnAll = new JButton("ALL");
        JButton btnOpening = new JButton("OPENING");
        // ALL and OPENING reload the same table and labels, so whichever was pressed last decides
        // what the totals show.
        btnAll.addActionListener(e -> utils.loadByLedger());
        btnOpening.addActionListener(e -> utils.loadOpening());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);
        top.add(btnAll);
        top.add(btnOpening);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        bottom.add(new JLabel("DEBIT"));
        bottom.add(L_Debit);
        bottom.add(new JLabel("CREDIT"));
        bottom.add(L_Credit);
        bottom.add(new JLabel("DIFFERENCE DR"));
        bottom.add(L_DebitDiff);
        bottom.add(new JLabel("DIFFERENCE CR"));
        bottom.add(L_CreditDiff);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    /**
     * utils is null until the constructor assigns it; the button lambdas read it only on a click.
     */
    Trial__Balance utils;
    JTable table = new JTable();
    JTextField tfSearch = new JTextField(20);
    JLabel L_Debit = new JLabel("0.00");
    JLabel L_Credit = new JLabel("0.00");
    JLabel L_DebitDiff = new JLabel("0.00");
    JLabel L_CreditDiff = new JLabel("0.00");

}
