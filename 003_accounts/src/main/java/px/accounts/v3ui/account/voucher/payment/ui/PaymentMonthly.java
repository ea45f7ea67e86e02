/*
 * Monthly payment summary window. It builds a read-only table of serial, month, voucher count,
 * cash, bank and total, a search field and three total labels. It then hands them all to
 * Utils__PaymentMonthly, which sets up the table and UI, adds the shortcuts and loads the data.
 * The window itself holds only layout; search, totals and the Enter action named in the bottom
 * hint are left to the utils object.
 */
package px.accounts.v3ui.account.voucher.payment.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3ui.account.voucher.payment.Utils__PaymentMonthly;

/**
 * Payments month by month over the financial year: count, cash, bank and total
 * (Utils__PaymentMonthly). Enter on a month opens its payments.
 */
public class PaymentMonthly extends JInternalFrame {

    public PaymentMonthly() {
        // Layout comes first, because the utils receives the table, search field and labels that
        // it creates.
        initComponents();
        utils = new Utils__PaymentMonthly(this);
        utils.setupTable(table);
        utils.setupUI(tfSearch, L_CashTotal, L_BankTotal, L_Total);
        utils.addShortcut();
        // Loading comes after setupTable, setupUI and addShortcut, so the data lands in a
        // configured table.
        utils.loadData();
    }

    private void initComponents() {
        setTitle("PAYMENTS :: MONTHLY");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        // Cells are not editable; the table only displays the monthly rows.
        table.setModel(new DefaultTableModel(new Object[][] {},
                new String[] { "SL NO", "MONTH", "VOUCHERS", "CASH", "BANK", "TOTAL" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        bottom.add(new JLabel("CASH"));
        bottom.add(L_CashTotal);
        bottom.add(new JLabel("BANK"));
        bottom.add(L_BankTotal);
        bottom.add(new JLabel("TOTAL"));
        bottom.add(L_Total);
        bottom.add(new JLabel("ENTER = PAYMENTS OF THE MONTH"));

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    Utils__PaymentMonthly utils;
    JTable table = new JTable();
    JTextField tfSearch = new JTextField(15);
    /**
     * These show 0.00 before any data is loaded.
     */
    JLabel L_CashTotal = new JLabel("0.00");
    JLabel L_BankTotal = new JLabel("0.00");
    JLabel L_Total = new JLabel("0.00");

}
