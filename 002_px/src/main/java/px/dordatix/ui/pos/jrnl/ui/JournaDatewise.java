package px.dordatix.ui.pos.jrnl.ui;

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
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.ui.pos.jrnl.utils.Utils__JournaDatewise;

import uiAction.table.TableRowFilter;

import uistyle.dtPiker.DatePicker;

/**
 * Stock journals of a period, date-wise, with consumption (stock out) and production (stock in)
 * totals, through Utils__JournaDatewise. Enter opens the journal; Ctrl+E exports; PRINT previews
 * the list.
 */
public class JournaDatewise extends JInternalFrame {

    public JournaDatewise() {
        initComponents();
        utils = new Utils__JournaDatewise(this);
        utils.setupTable(table);
        utils.setupUI(pkrFrom, pkrTo);
        utils.setupUI(tfSearch, l_Consumption, l_Production, l_Total, l_Count);
        utils.setActions();
        new TableRowFilter(table).filterOnKeyPress(tfSearch);
        utils.loadDatewise();
    }

    private void initComponents() {
        setTitle("STOCK JOURNAL | BY DATE");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        table.setModel(new DefaultTableModel(new Object[][] {}, new String[] {
            "ID", "DATE", "VCH NO", "LEDGER A/C", "VCH TYPE", "TOTAL" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        table.getTableHeader().setReorderingAllowed(false);

        JLabel l_Title = new JLabel("STOCK JOURNAL | BY DATE");
        l_Title.setFont(new Font("Tahoma", Font.BOLD, 20));
        l_Title.setForeground(new Color(0, 102, 102));
        l_Title.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));

        JButton btnLoad = new JButton("LOAD");
        btnLoad.addActionListener(e -> utils.loadDatewise());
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

        JButton btnExport = new JButton("EXPORT [CTRL+E]");
        btnExport.addActionListener(e -> utils.exportToXL());
        JButton btnPrint = new JButton("PRINT");
        btnPrint.addActionListener(e -> utils.Print());
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 5));
        bottom.add(new JLabel("VOUCHERS"));
        bottom.add(l_Count);
        bottom.add(new JLabel("CONSUMPTION"));
        bottom.add(l_Consumption);
        bottom.add(new JLabel("PRODUCTION"));
        bottom.add(l_Production);
        bottom.add(new JLabel("TOTAL"));
        bottom.add(l_Total);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 5));
        buttons.add(btnExport);
        buttons.add(btnPrint);
        JPanel south = new JPanel(new BorderLayout());
        south.add(bottom, BorderLayout.NORTH);
        south.add(buttons, BorderLayout.SOUTH);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        pack();
    }

    Utils__JournaDatewise utils;
    JTable table = new JTable();
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JTextField tfSearch = new JTextField(20);
    JLabel l_Count = new JLabel("0");
    JLabel l_Consumption = new JLabel("0.00");
    JLabel l_Production = new JLabel("0.00");
    JLabel l_Total = new JLabel("0.00");
}
