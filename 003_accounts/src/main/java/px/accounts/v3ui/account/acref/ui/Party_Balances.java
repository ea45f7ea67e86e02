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

/**
 * The window of a list of party ledgers with their balance (Creditor_Payable, Debtor_Receivable):
 * a search field and UNPAID ONLY (ticked: ledgers with zero balance left out) above the table, the
 * count and total below it with PRINT and EXCEL. The subclass fills it through its utils.
 */
public abstract class Party_Balances extends JInternalFrame {

    /**
     * initComponents runs inside this constructor, before the subclass has set its utils, so
     * nothing here may call print or exportXLS.
     */
    protected Party_Balances(String title) {
        initComponents(title);
    }

    /** PRINT. */
    protected abstract void print();

    /** EXCEL. */
    protected abstract void exportXLS();

    private void initComponents(String title) {
        setTitle(title);
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        // BALANCE comes before CRDR. The balance is shown without a sign, and CRDR gives its side.
        table.setModel(new DefaultTableModel(new Object[][] {},
                new String[] { "ID", "LEDGER A/C", "GROUP", "ADDRESS", "STATE", "PHONE NO", "BALANCE", "CRDR" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JButton btnPrint = new JButton("PRINT");
        JButton btnExport = new JButton("EXCEL");
        // Dispatched to the subclass when clicked, after its constructor has finished.
        btnPrint.addActionListener(e -> print());
        btnExport.addActionListener(e -> exportXLS());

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

    JTable table = new JTable();
    JTextField tfSearch = new JTextField(20);
    JLabel l_total = new JLabel("0.00");
    /**
     * Shows this text until the subclass utils loads the list.
     */
    JLabel l_count = new JLabel("0 Ledgers");
    /**
     * Ticked by default, so zero-balance ledgers are hidden when the window opens.
     */
    JCheckBox chkUnPaidOnly = new JCheckBox("UNPAID ONLY", true);

}
