package px.accounts.v3ui.account.voucher.contra.ui;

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

import px.accounts.v3ui.account.voucher.contra.Utils__Contra_ViewAll;

import uistyle.dtPiker.DatePkrs;

/**
 * Contra vouchers for a period, which starts as the application period
 * (Utils__Contra_ViewAll). Enter edits the voucher, Delete removes it.
 */
public class Contra_ViewAll extends JInternalFrame {

    public Contra_ViewAll() {
        initComponents();
        utils = new Utils__Contra_ViewAll(this);
        utils.setupTable(table);
        utils.setupUI(tfSearch, L_Invoice, L_Total, L_Cash, L_Bank);
        utils.setDate(dateFrom, dateTo);
        utils.setVchType("CONTRA");
        utils.addShortcut();
        utils.loadByDate();
    }

    private void initComponents() {
        setTitle("CONTRA VOUCHERS");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        dateFrom.setFormats(DatePkrs.DATE_FORMAT);
        dateTo.setFormats(DatePkrs.DATE_FORMAT);
        table.setModel(new DefaultTableModel(new Object[][] {},
                new String[] { "ID", "DATE", "VCH NO", "LEDGER A/C [DR]", "LEDGER A/C [CR]",
                        "REF TYPE", "REF NO", "INST NO", "AMOUNT" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JButton btnLoad = new JButton("LOAD");
        JButton btnCash = new JButton("CASH");
        JButton btnBank = new JButton("BANK");
        btnLoad.addActionListener(e -> utils.loadByDate());
        btnCash.addActionListener(e -> utils.loadCashOrBank(true));
        btnBank.addActionListener(e -> utils.loadCashOrBank(false));
        JButton btnPrint = new JButton("PRINT");
        JButton btnExport = new JButton("EXCEL");
        btnPrint.addActionListener(e -> utils.print());
        btnExport.addActionListener(e -> utils.xlsExport());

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
        bottom.add(btnPrint);
        bottom.add(btnExport);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    Utils__Contra_ViewAll utils;
    JTable table = new JTable();
    JXDatePicker dateFrom = new JXDatePicker(new Date());
    JXDatePicker dateTo = new JXDatePicker(new Date());
    JTextField tfSearch = new JTextField(15);
    JLabel L_Invoice = new JLabel("0");
    JLabel L_Total = new JLabel("0.00");
    JLabel L_Cash = new JLabel("0.00");
    JLabel L_Bank = new JLabel("0.00");

}
