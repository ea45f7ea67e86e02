package px.xrpts.inv.stockio2.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.models.Ledgers;
import px.xrpts.inv.stockio2.Utils__Movement_SupplierItems;

import uistyle.dtPiker.DatePicker;
import uistyle.table.style.TableStyle;

/**
 * Movement of the items of one supplier over a date range, through
 * Utils__Movement_SupplierItems. Movement_SupplierItems0 picks the supplier.
 */
public class Movement_SupplierItems extends JInternalFrame {

    public Movement_SupplierItems(Ledgers ledger) {
        initComponents();
        setTitle("MOVEMENT ANALYSIS | " + ledger.getLedgerName());
        l_Title.setText("MOVEMENT ANALYSIS | " + ledger.getLedgerName());
        utils = new Utils__Movement_SupplierItems(this, ledger);
        utils.setTable(table);
        TableStyle ts = new TableStyle(table);
        ts.HideColumn(0);
        ts.HideColumn(1);
        utils.setDates(pkrFrom, pkrTo);
        utils.setupUI0(l_InValue, l_OutCost, l_OutValue);
        utils.loadItems();
    }

    private void initComponents() {
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        table.setModel(new DefaultTableModel(new Object[][] {}, new String[] {
            "ITEM ID", "STOCK ID", "#", "ITEM NAME", "COST", "VCH DATE", "VCH TYPE", "VCH NO",
            "INWARD QNTY", "INWARD VALUE", "OUTWARD QNTY", "OUTWARD COST", "OUTWARD VALUE" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        table.getTableHeader().setReorderingAllowed(false);

        l_Title.setFont(new Font("Tahoma", Font.BOLD, 20));
        l_Title.setForeground(new Color(0, 102, 102));
        l_Title.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));

        JButton btnLoad = new JButton("LOAD");
        btnLoad.addActionListener(e -> utils.loadTransactions());
        JPanel dates = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        dates.add(new JLabel("FROM"));
        dates.add(pkrFrom);
        dates.add(new JLabel("TO"));
        dates.add(pkrTo);
        dates.add(btnLoad);

        JPanel top = new JPanel(new BorderLayout());
        top.add(l_Title, BorderLayout.NORTH);
        top.add(dates, BorderLayout.CENTER);

        JButton btnPrint = new JButton("PRINT");
        btnPrint.addActionListener(e -> utils.print());
        JButton btnExport = new JButton("EXPORT");
        btnExport.addActionListener(e -> utils.exportXls());
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 5));
        bottom.add(new JLabel("INWARD VALUE"));
        bottom.add(l_InValue);
        bottom.add(new JLabel("OUTWARD COST"));
        bottom.add(l_OutCost);
        bottom.add(new JLabel("OUTWARD VALUE"));
        bottom.add(l_OutValue);
        bottom.add(btnPrint);
        bottom.add(btnExport);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    Utils__Movement_SupplierItems utils;
    JLabel l_Title = new JLabel();
    JTable table = new JTable();
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JLabel l_InValue = new JLabel("0.00");
    JLabel l_OutCost = new JLabel("0.00");
    JLabel l_OutValue = new JLabel("0.00");
}
