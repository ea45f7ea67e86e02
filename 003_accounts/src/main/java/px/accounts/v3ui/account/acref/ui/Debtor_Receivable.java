package px.accounts.v3ui.account.acref.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3ui.account.acref.utils.Utils__Debtor_Receivable;

/**
 * The debtor ledgers with their balance (Utils__Debtor_Receivable). Enter opens the ledger's
 * outstanding items, F5 reloads.
 */
public class Debtor_Receivable extends JInternalFrame {

    public Debtor_Receivable() {
        initComponents();
        utils = new Utils__Debtor_Receivable(this);
        utils.setupUI(table, tfSearch, l_total, l_count, chkUnPaidOnly);
        utils.addShortcut();
        utils.loadAll();
    }

    private void initComponents() {
        setTitle("RECEIVABLES");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        table.setModel(new DefaultTableModel(new Object[][] {},
                new String[] { "ID", "LEDGER A/C", "GROUP", "ADDRESS", "STATE", "PHONE NO", "BALANCE", "CRDR" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JButton btnPrint = new JButton("PRINT");
        JButton btnExport = new JButton("EXCEL");
        btnPrint.addActionListener(e -> utils.print());
        btnExport.addActionListener(e -> utils.exportXLS());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);
        top.add(chkUnPaidOnly);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        bottom.add(l_count);
        bottom.add(new JLabel("TOTAL"));
        bottom.add(l_total);
        bottom.add(btnPrint);
        bottom.add(btnExport);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    Utils__Debtor_Receivable utils;
    JTable table = new JTable();
    JTextField tfSearch = new JTextField(20);
    JLabel l_total = new JLabel("0.00");
    JLabel l_count = new JLabel("0 Ledgers");
    JCheckBox chkUnPaidOnly = new JCheckBox("UNPAID ONLY");

}
