/*
 * Builds the window of one ledger's outstanding items and hands its table and receivable and
 * payable labels to Utils__Outstanding_ByParty, together with the ledger id. The components come
 * from field initializers and initComponents, and the utils then takes the table and labels, binds
 * its actions and loads the rows.
 */
package px.accounts.v3ui.account.acref.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3ui.account.acref.utils.Utils__Outstanding_ByParty;

/**
 * Open items of one ledger (Utils__Outstanding_ByParty): adjusted, on-account, receivable and
 * payable amounts with due dates. J on an AGAINST REF row opens its adjustment.
 */
public class Outstanding_ByParty extends JInternalFrame {

    public Outstanding_ByParty(long ledgerId) {
        initComponents();
        utils = new Utils__Outstanding_ByParty(this, ledgerId);
        utils.setupTable(table);
        utils.setLabels(l_payable, l_receivable);
        utils.setActions();
        utils.loadAll();
    }

    private void initComponents() {
        setTitle("OUTSTANDING");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        // Thirteen read-only columns; REF TYPE and REF ID come last.
        table.setModel(new DefaultTableModel(new Object[][] {},
                new String[] { "SL_NO", "DATE", "VOUCHER TYPE", "VOUCHER NO", "VOUCHER AMOUNT", "ADJUSTED",
                        "ON-ACCOUNT", "RECEIVABLE", "PAYABLE", "DUE DATE", "DAYS", "REF TYPE", "REF ID" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JButton btnPrint = new JButton("PRINT");
        JButton btnExport = new JButton("EXCEL");
        // The listeners read utils only when clicked, so it does not matter that utils is still
        // null while initComponents runs; the constructor assigns it straight after.
        btnPrint.addActionListener(e -> utils.showPrint());
        btnExport.addActionListener(e -> utils.exportXL());

        // The bottom row holds the receivable and payable captions with their values, the J key
        // hint, then PRINT and EXCEL.
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        bottom.add(new JLabel("RECEIVABLE"));
        bottom.add(l_receivable);
        bottom.add(new JLabel("PAYABLE"));
        bottom.add(l_payable);
        bottom.add(new JLabel("   J = ADJUST AGAINST REF"));
        bottom.add(btnPrint);
        bottom.add(btnExport);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Assigned in the constructor after initComponents; the two buttons use it.
     */
    Utils__Outstanding_ByParty utils;
    JTable table = new JTable();
    JLabel l_payable = new JLabel("0.00");
    JLabel l_receivable = new JLabel("0.00");

}
