/*
 * Lists the ledgers of one group with opening, debit, credit and balance for the period in the two
 * pickers. The constructor builds the widgets and hands them, the pickers and the group id to
 * Utils__LedgerView_ByGroup. It binds that helper's shortcuts, lets the subclass bind table keys,
 * then loads. LOAD, PRINT and EXCEL all delegate to the helper, and subclasses reach the table and
 * the selected ledger id through getTable and getSelectedId.
 */
package px.accounts.v3ui.account.ledger.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3ui.account.ledger.util.Utils__LedgerView_ByGroup;

import uistyle.dtPiker.DatePkrs;

/**
 * Ledgers of one group with opening, debit, credit and balance for a period
 * (Utils__LedgerView_ByGroup). The subclass binds the table keys in setTableKeys.
 */
public abstract class LedgerView_ByGroup extends JInternalFrame {

    public LedgerView_ByGroup(long ledgerGroupId) {
        initComponents();
        // The helper needs the widgets and pickers before setGroup and shortcuts run, and
        // everything must be wired before the first loadAll.
        utils = new Utils__LedgerView_ByGroup(this);
        utils.setupUI(table, tfSearch);
        utils.setupUI(l_ledgerCount, l_debit, l_credit);
        utils.setPkrs(pkrF, pkrT);
        utils.setGroup(ledgerGroupId);
        utils.shortcuts();
        // The subclass binds its keys after the helper's shortcuts and before the first load, so
        // it can already use getTable and getSelectedId.
        setTableKeys();
        utils.loadAll();
    }

    public abstract void setTableKeys();

    public JTable getTable() {
        return table;
    }

    /**
     * Delegates to the helper, which knows how rows map to ledger ids.
     */
    public long getSelectedId() {
        return utils.getSelectedId();
    }

    private void initComponents() {
        setTitle("LEDGERS");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        pkrF.setFormats(DatePkrs.DATE_FORMAT);
        pkrT.setFormats(DatePkrs.DATE_FORMAT);
        // Seven read-only columns; ID comes first.
        table.setModel(new DefaultTableModel(new Object[][] {},
                new String[] { "ID", "LEDGER NAME", "LEDGER GROUP", "OPENING", "DEBIT", "CREDIT", "BALANCE" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JButton btnLoad = new JButton("LOAD");
        JButton btnPrint = new JButton("PRINT");
        JButton btnExport = new JButton("EXCEL");
        // The listeners read utils only when clicked, so assigning it after initComponents is
        // fine.
        btnLoad.addActionListener(e -> utils.loadAll());
        btnPrint.addActionListener(e -> utils.print());
        btnExport.addActionListener(e -> utils.exportXls());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(new JLabel("FROM"));
        top.add(pkrF);
        top.add(new JLabel("TO"));
        top.add(pkrT);
        top.add(btnLoad);
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        bottom.add(l_ledgerCount);
        bottom.add(new JLabel("DEBIT"));
        bottom.add(l_debit);
        bottom.add(new JLabel("CREDIT"));
        bottom.add(l_credit);
        // The keys in this hint are bound outside initComponents, by the subclass and the helper.
        bottom.add(new JLabel("ENTER = EDIT, CTRL+ENTER = STATEMENT, U = ADDRESS"));
        bottom.add(btnPrint);
        bottom.add(btnExport);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    Utils__LedgerView_ByGroup utils;
    JTable table = new JTable();
    JXDatePicker pkrF = new JXDatePicker();
    JXDatePicker pkrT = new JXDatePicker();
    JTextField tfSearch = new JTextField(15);
    /**
     * These labels go to the helper through setupUI; the texts here only show until the first
     * load.
     */
    JLabel l_ledgerCount = new JLabel("0 Ledgers");
    JLabel l_debit = new JLabel("0.00");
    JLabel l_credit = new JLabel("0.00");

}
