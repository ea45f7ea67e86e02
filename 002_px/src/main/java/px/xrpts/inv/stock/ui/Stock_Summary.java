package px.xrpts.inv.stock.ui;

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

import px.xrpts.inv.stock.Utils__Stock_Summary;

/**
 * Stock summary: opening, inward, outward and closing quantity and value per batch, through
 * Utils__Stock_Summary.
 */
public class Stock_Summary extends JInternalFrame {

    public Stock_Summary() {
        initComponents();
        utils = new Utils__Stock_Summary(this);
        utils.setupTable(table);
        utils.setupUI(tfSearch, ckZeroStock);
        utils.Shortcuts();
        load();
    }

    private void load() {
        utils.LoadAll();
        utils.calculateTotal(l_Opening, l_Inward, l_Outward, l_Closing);
    }

    private void initComponents() {
        setTitle("STOCK SUMMARY");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        table.setModel(new DefaultTableModel(new Object[][] {}, new String[] {
            "ID", "ITEM CODE", "ITEM NAME", "OPENING QNTY", "OPENING VALUE", "INWARD QNTY", "INWARD VALUE",
            "OUTWARD QNTY", "OUTWARD VALUE", "CLOSING QNTY", "CLOSING VALUE" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        table.getTableHeader().setReorderingAllowed(false);

        JLabel l_Title = new JLabel("STOCK SUMMARY");
        l_Title.setFont(new Font("Tahoma", Font.BOLD, 20));
        l_Title.setForeground(new Color(0, 102, 102));
        l_Title.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));

        JButton btnLoad = new JButton("LOAD");
        btnLoad.addActionListener(e -> load());
        JPanel search = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        search.add(new JLabel("SEARCH ITEM"));
        search.add(tfSearch);
        search.add(ckZeroStock);
        search.add(btnLoad);
        search.add(new JLabel("O = OPENING STOCK, CTRL + ENTER = EDIT ITEM"));

        JPanel top = new JPanel(new BorderLayout());
        top.add(l_Title, BorderLayout.NORTH);
        top.add(search, BorderLayout.CENTER);

        JButton btnPrint = new JButton("PRINT");
        btnPrint.addActionListener(e -> utils.print());
        JButton btnExport = new JButton("EXPORT");
        btnExport.addActionListener(e -> utils.exportToXL());
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 5));
        bottom.add(new JLabel("OPENING"));
        bottom.add(l_Opening);
        bottom.add(new JLabel("INWARD"));
        bottom.add(l_Inward);
        bottom.add(new JLabel("OUTWARD"));
        bottom.add(l_Outward);
        bottom.add(new JLabel("CLOSING"));
        bottom.add(l_Closing);
        bottom.add(btnPrint);
        bottom.add(btnExport);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    Utils__Stock_Summary utils;
    JTable table = new JTable();
    JTextField tfSearch = new JTextField(25);
    JCheckBox ckZeroStock = new JCheckBox("SHOW ZERO STOCK");
    JLabel l_Opening = new JLabel("0.00");
    JLabel l_Inward = new JLabel("0.00");
    JLabel l_Outward = new JLabel("0.00");
    JLabel l_Closing = new JLabel("0.00");
}
