package px.xrpts.inv.pnl.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.xrpts.inv.pnl.Utils__PNLStmt_Sales;

import uistyle.dtPiker.DatePicker;
import uistyle.table.style.TableStyle;

/**
 * Profit on the items sold over a date range, through Utils__PNLStmt_Sales.
 */
public class PNLStmt_Sales extends JInternalFrame {

    public PNLStmt_Sales() {
        initComponents();
        utils = new Utils__PNLStmt_Sales(this);
        utils.setupTable(table);
        // the pre-period working columns, as in the export
        TableStyle ts = new TableStyle(table);
        for (int col = 2; col <= 6; col++) {
            ts.HideColumn(col);
        }
        utils.setDatePkr(pkrFrom, pkrTo);
        utils.setUis(btnLoad, l_Pnl, l_Method, chkIncl, chkMargin, tfSearch);
        utils.setActions();
        utils.loadAllItems();
    }

    private void initComponents() {
        setTitle("SALES PROFIT AND LOSS");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        table.setModel(new DefaultTableModel(new Object[][] {}, new String[] {
            "ID", "ITEM NAME", "OPENING 0", "OP VALUE 0", "INWARD 0", "IN VALUE 0", "OUTWARD 0",
            "OPENING QNTY", "OPENING VALUE", "INWARD QNTY", "INWARD VALUE", "OUTWARD QNTY", "OUTWARD VALUE",
            "CLOSING QNTY", "CLOSING VALUE", "COST", "PRICE", "PROFIT", "PROFIT %", "TAX %" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        table.getTableHeader().setReorderingAllowed(false);

        JLabel l_Title = new JLabel("SALES PROFIT AND LOSS");
        l_Title.setFont(new Font("Tahoma", Font.BOLD, 20));
        l_Title.setForeground(new Color(0, 102, 102));
        l_Title.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));

        btnLoad.addActionListener(e -> utils.loadAllItems());
        JPanel dates = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        dates.add(new JLabel("FROM"));
        dates.add(pkrFrom);
        dates.add(new JLabel("TO"));
        dates.add(pkrTo);
        dates.add(chkIncl);
        dates.add(chkMargin);
        dates.add(btnLoad);
        dates.add(new JLabel("SEARCH [F3]"));
        dates.add(tfSearch);

        JPanel top = new JPanel(new BorderLayout());
        top.add(l_Title, BorderLayout.NORTH);
        top.add(dates, BorderLayout.CENTER);

        JButton btnPrint = new JButton("PRINT");
        btnPrint.addActionListener(e -> utils.print());
        JButton btnExport = new JButton("EXPORT");
        btnExport.addActionListener(e -> utils.exportToXL());
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 5));
        bottom.add(l_Method);
        bottom.add(new JLabel("PROFIT"));
        bottom.add(l_Pnl);
        bottom.add(btnPrint);
        bottom.add(btnExport);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    Utils__PNLStmt_Sales utils;
    JTable table = new JTable();
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JButton btnLoad = new JButton("LOAD");
    JCheckBox chkIncl = new JCheckBox("INCLUSIVE OF TAX");
    JCheckBox chkMargin = new JCheckBox("PROFIT % ON PRICE (MARGIN)");
    JTextField tfSearch = new JTextField(20);
    JLabel l_Method = new JLabel("Exclusive of Tax");
    JLabel l_Pnl = new JLabel("0.00");
}
