package px.accounts.v3ui.account.voucher.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uistyle.dtPiker.DatePkrs;

/**
 * The window of a voucher list between two dates (CrNote_ViewAll, DrNote_ViewAll, Payment_ViewAll,
 * Contra_ViewAll, Receipts_ViewAll): LOAD, CASH, BANK and a search field above the table, the
 * voucher count with cash, bank and total below it, with PRINT and EXCEL where the list prints.
 * The subclass fills it through its utils.
 */
public abstract class Vch_ViewAll extends JInternalFrame {

    /** printable: with PRINT and EXCEL, which run print and xlsExport. */
    protected Vch_ViewAll(String title, String[] columns, boolean printable) {
        // This runs before the subclass constructor, so the subclass's utils is still null here.
        // The buttons only call into it once they are clicked.
        initComponents(title, columns, printable);
    }

    /** LOAD. */
    protected abstract void loadDatewise();

    /** CASH (true) and BANK (false). */
    protected abstract void loadCashOrBank(boolean cash);

    /** PRINT of a printable list. */
    protected void print() {
    }

    /** EXCEL of a printable list. */
    protected void xlsExport() {
    }

    private void initComponents(String title, String[] columns, boolean printable) {
        setTitle(title);
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        dateFrom.setFormats(DatePkrs.DATE_FORMAT);
        dateTo.setFormats(DatePkrs.DATE_FORMAT);
        // Read-only cells, so Enter and Delete act on the row instead of editing a cell.
        table.setModel(new DefaultTableModel(new Object[][] {}, columns) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JButton btnLoad = new JButton("LOAD");
        JButton btnCash = new JButton("CASH");
        JButton btnBank = new JButton("BANK");
        // These call the subclass overrides, which go through the utils the subclass creates.
        btnLoad.addActionListener(e -> loadDatewise());
        btnCash.addActionListener(e -> loadCashOrBank(true));
        btnBank.addActionListener(e -> loadCashOrBank(false));

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(new JLabel("FROM"));
        top.add(dateFrom);
        top.add(new JLabel("TO"));
        top.add(dateTo);
        top.add(btnLoad);
        top.add(btnCash);
        top.add(btnBank);
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        bottom.add(new JLabel("VOUCHERS"));
        bottom.add(L_Invoice);
        bottom.add(new JLabel("CASH"));
        bottom.add(L_Cash);
        bottom.add(new JLabel("BANK"));
        bottom.add(L_Bank);
        bottom.add(new JLabel("TOTAL"));
        bottom.add(L_Total);
        // Without printable, the empty print and xlsExport defaults have no button that reaches
        // them.
        if (printable) {
            JButton btnPrint = new JButton("PRINT");
            JButton btnExport = new JButton("EXCEL");
            btnPrint.addActionListener(e -> print());
            btnExport.addActionListener(e -> xlsExport());
            bottom.add(btnPrint);
            bottom.add(btnExport);
        }

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Protected so that the subclass can pass these to its utils. Both pickers start at today.
     */
    protected JTable table = new JTable();
    protected JXDatePicker dateFrom = new JXDatePicker(new Date());
    protected JXDatePicker dateTo = new JXDatePicker(new Date());
    protected JTextField tfSearch = new JTextField(15);
    protected JLabel L_Invoice = new JLabel("0");
    protected JLabel L_Total = new JLabel("0.00");
    protected JLabel L_Cash = new JLabel("0.00");
    protected JLabel L_Bank = new JLabel("0.00");

}
