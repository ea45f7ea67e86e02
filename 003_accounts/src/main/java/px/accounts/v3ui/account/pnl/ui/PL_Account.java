/*
 * Shows the trading and profit and loss account for a chosen period in a read-only two-sided
 * table, with gross and net results below. PL_UIUtils sets up the table, the four result labels
 * and the date pickers and does the loading; a separate PL_Print, built on the same table and
 * pickers, does the printing. The constructor wires both helpers before the first load, and LOAD
 * and PRINT then reuse them.
 */
package px.accounts.v3ui.account.pnl.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3ui.account.pnl.utils.PL_Print;
import px.accounts.v3ui.account.pnl.utils.PL_UIUtils;

import uistyle.dtPiker.DatePkrs;

/**
 * Trading and profit and loss account for a period (PL_UIUtils): debit side in columns 0-3,
 * credit side in 4-7, gross and net result below. PRINT uses pnl_account.jasper (PL_Print).
 */
public class PL_Account extends JInternalFrame {

    /**
     * PL_UIUtils must receive the table, labels and pickers before loadByDate fills them, so the
     * load comes last.
     */
    public PL_Account() {
        initComponents();
        utils = new PL_UIUtils(this);
        utils.setupTable(table);
        // The caption labels go to the helper along with the value labels, so it can change their
        // text as well.
        utils.setUI(L_GrossPL, L_NetPL, L_GrossVal, L_NetVal);
        utils.setupDatePicker(dtFrom, dtTo);
        // The PL_Print returned by setupUI is kept in print for the PRINT button.
        print = new PL_Print(this).setupUI(table, dtFrom, dtTo);
        utils.loadByDate();
    }

    private void initComponents() {
        setTitle("PROFIT & LOSS");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        dtFrom.setFormats(DatePkrs.DATE_FORMAT);
        dtTo.setFormats(DatePkrs.DATE_FORMAT);
        // Eight columns, four per side, none editable; rows come only from the helper.
        table.setModel(new DefaultTableModel(new Object[][] {},
                new String[] { "DR ID", "DR PARTICULARS", "DR DETAIL", "DR AMOUNT",
                        "CR ID", "CR PARTICULARS", "CR DETAIL", "CR AMOUNT" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JButton btnLoad = new JButton("LOAD");
        JButton btnPrint = new JButton("PRINT");
        // Both listeners read their helper field on click, after the constructor has filled it.
        btnLoad.addActionListener(e -> utils.loadByDate());
        btnPrint.addActionListener(e -> print.print());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(new JLabel("FROM"));
        top.add(dtFrom);
        top.add(new JLabel("TO"));
        top.add(dtTo);
        top.add(btnLoad);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        bottom.add(L_GrossPL);
        bottom.add(L_GrossVal);
        bottom.add(L_NetPL);
        bottom.add(L_NetVal);
        bottom.add(btnPrint);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    PL_UIUtils utils;
    PL_Print print;
    JTable table = new JTable();
    JXDatePicker dtFrom = new JXDatePicker();
    JXDatePicker dtTo = new JXDatePicker();
    /**
     * Initial texts only; the helper receives these labels and fills them on load.
     */
    JLabel L_GrossPL = new JLabel("Gross Profit");
    JLabel L_GrossVal = new JLabel("0.00");
    JLabel L_NetPL = new JLabel("Net Profit");
    JLabel L_NetVal = new JLabel("0.00");

}
