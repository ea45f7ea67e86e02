package px.dordatix.ui.inv.stock.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.ui.inv.stock.utils.Stock__IO__Datewise;

import uistyle.dtPiker.DatePicker;

/**
 * Stock in and out per item over a date range, through Stock__IO__Datewise.
 */
public class Stock_IO_Datewise extends JInternalFrame {

    public Stock_IO_Datewise() {
        initComponents();
        utils = new Stock__IO__Datewise(this);
        utils.setupTable(table);
        utils.setupUI(pkrFrom, pkrTo, l_TotalItem, l_OutValue, l_InValue, tfSearch);
        utils.addShortCuts();
        load();
    }

    private void load() {
        utils.Load_All();
        utils.getInOutSummary(l_InValue, l_OutValue);
        l_TotalItem.setText(String.valueOf(table.getRowCount()));
    }

    private void initComponents() {
        setTitle("STOCK IN / OUT");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        table.setModel(new DefaultTableModel(new Object[][] {}, new String[] {
            "ITEM ID", "GODOWN ID", "ITEM CODE", "ITEM NAME", "BATCH NO",
            "INWARD QNTY", "INWARD VALUE", "OUTWARD QNTY", "OUTWARD VALUE" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        table.getTableHeader().setReorderingAllowed(false);
        // setupUI moves the from date to the first of its month, so it needs a date to start from
        pkrFrom.setDate(new Date());

        JLabel l_Title = new JLabel("STOCK IN / OUT");
        l_Title.setFont(new Font("Tahoma", Font.BOLD, 20));
        l_Title.setForeground(new Color(0, 102, 102));
        l_Title.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));

        JButton btnLoad = new JButton("LOAD");
        btnLoad.addActionListener(e -> load());
        JPanel dates = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        dates.add(new JLabel("FROM"));
        dates.add(pkrFrom);
        dates.add(new JLabel("TO"));
        dates.add(pkrTo);
        dates.add(btnLoad);
        dates.add(new JLabel("SEARCH [F3]"));
        dates.add(tfSearch);

        JPanel top = new JPanel(new BorderLayout());
        top.add(l_Title, BorderLayout.NORTH);
        top.add(dates, BorderLayout.CENTER);

        JButton btnPrint = new JButton("PRINT");
        btnPrint.addActionListener(e -> utils.Print());
        JButton btnExport = new JButton("EXPORT");
        btnExport.addActionListener(e -> utils.exportToXL());
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 5));
        bottom.add(new JLabel("ITEMS"));
        bottom.add(l_TotalItem);
        bottom.add(new JLabel("INWARD VALUE"));
        bottom.add(l_InValue);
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

    Stock__IO__Datewise utils;
    JTable table = new JTable();
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JTextField tfSearch = new JTextField(20);
    JLabel l_TotalItem = new JLabel("0");
    JLabel l_InValue = new JLabel("0.00");
    JLabel l_OutValue = new JLabel("0.00");
}
