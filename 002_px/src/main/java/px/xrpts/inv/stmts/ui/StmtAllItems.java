package px.xrpts.inv.stmts.ui;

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

import px.xrpts.inv.stmts.Utils__StmtAllItems;

import uistyle.dtPiker.DatePicker;
import uistyle.table.style.TableStyle;

/**
 * Statement of all items over a date range, through Utils__StmtAllItems.
 */
public class StmtAllItems extends JInternalFrame {

    public StmtAllItems() {
        initComponents();
        utils = new Utils__StmtAllItems(this);
        utils.setupTable(table);
        // the pre-period working columns, as in the export
        TableStyle ts = new TableStyle(table);
        for (int col = 2; col <= 6; col++) {
            ts.HideColumn(col);
        }
        utils.setDatePkr(pkrFrom, pkrTo);
        utils.setUis(btnLoad, l_Opening, l_Closing);
        utils.loadAllItems();
    }

    private void initComponents() {
        setTitle("ITEM STATEMENT");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        table.setModel(new DefaultTableModel(new Object[][] {}, new String[] {
            "STOCK ID", "ITEM NAME", "OPENING 0", "OP VALUE 0", "INWARD 0", "IN VALUE 0", "OUTWARD 0",
            "OPENING QNTY", "OPENING VALUE", "INWARD QNTY", "INWARD VALUE", "OUTWARD QNTY", "OUTWARD VALUE",
            "CLOSING QNTY", "CLOSING VALUE" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        table.getTableHeader().setReorderingAllowed(false);

        JLabel l_Title = new JLabel("ITEM STATEMENT");
        l_Title.setFont(new Font("Tahoma", Font.BOLD, 20));
        l_Title.setForeground(new Color(0, 102, 102));
        l_Title.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));

        btnLoad.addActionListener(e -> utils.loadAllItems());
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
        btnExport.addActionListener(e -> utils.exportToXL());
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 5));
        bottom.add(new JLabel("OPENING VALUE"));
        bottom.add(l_Opening);
        bottom.add(new JLabel("CLOSING VALUE"));
        bottom.add(l_Closing);
        bottom.add(btnPrint);
        bottom.add(btnExport);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    Utils__StmtAllItems utils;
    JTable table = new JTable();
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JButton btnLoad = new JButton("LOAD");
    JLabel l_Opening = new JLabel("0.00");
    JLabel l_Closing = new JLabel("0.00");
}
