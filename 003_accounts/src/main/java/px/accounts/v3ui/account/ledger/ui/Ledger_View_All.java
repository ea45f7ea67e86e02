/*
 * Shows every ledger in a read-only table with a search field, a ledger count and debtor, creditor
 * and cash totals, which the Ledger__View__All helper fills and filters. The constructor builds
 * the widgets, hands them to the helper, adds the helper's shortcuts, binds Enter to open
 * Ledger_New for the selected row, and loads the full list last. VIEW ALL, PRINT and EXCEL pass
 * straight to the helper.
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

import px.accounts.v3ui.account.ledger.util.Ledger__View__All;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

/**
 * All ledgers with the debtor, creditor and cash totals (Ledger__View__All). Enter edits the
 * ledger.
 */
public class Ledger_View_All extends JInternalFrame {

    /**
     * Order matters here: the helper gets only widgets that initComponents has already created,
     * and loadAll runs after the table, search field and labels are wired to it.
     */
    public Ledger_View_All() {
        initComponents();
        utils = new Ledger__View__All(this);
        utils.setupUI(table, tfSearch);
        utils.setupUI(l_ledgerCount, l_debtor, l_creditor, l_cash);
        utils.shortcuts();
        // Enter asks the helper for the selected ledger's id and opens Ledger_New with it through
        // WindowOpener, relative to this frame.
        new TableKeysAction(table).onENTER(() -> new WindowOpener(this).OpenDown(new Ledger_New(utils.getSelectedId())));
        utils.loadAll();
    }

    private void initComponents() {
        setTitle("ALL LEDGERS");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        // Every cell refuses editing, so typing or double clicking never opens an in-cell editor
        // and the rows stay as the helper loaded them.
        table.setModel(new DefaultTableModel(new Object[][] {},
                new String[] { "ID", "LEDGER NAME", "GROUP NAME", "DEBIT", "CREDIT", "CR/DR", "BALANCE" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JButton btnAll = new JButton("VIEW ALL");
        JButton btnPrint = new JButton("PRINT");
        JButton btnExport = new JButton("EXCEL");
        // utils is still null while initComponents runs; these lambdas read it only when a button
        // is clicked, after the constructor has assigned it.
        btnAll.addActionListener(e -> utils.loadAll());
        btnPrint.addActionListener(e -> utils.print());
        btnExport.addActionListener(e -> utils.exportToXL());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);
        top.add(btnAll);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        bottom.add(l_ledgerCount);
        bottom.add(new JLabel("DEBTORS"));
        bottom.add(l_debtor);
        bottom.add(new JLabel("CREDITORS"));
        bottom.add(l_creditor);
        bottom.add(new JLabel("CASH IN HAND"));
        bottom.add(l_cash);
        bottom.add(new JLabel("ENTER = EDIT LEDGER"));
        bottom.add(btnPrint);
        bottom.add(btnExport);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Created in the constructor and shared by the three buttons and the Enter action.
     */
    Ledger__View__All utils;
    JTable table = new JTable();
    JTextField tfSearch = new JTextField(20);
    JLabel l_ledgerCount = new JLabel("0 Ledgers");
    JLabel l_debtor = new JLabel("0.00");
    JLabel l_creditor = new JLabel("0.00");
    JLabel l_cash = new JLabel("0.00");

}
