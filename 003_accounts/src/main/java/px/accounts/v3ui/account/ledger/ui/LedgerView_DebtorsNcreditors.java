/*
 * Shows debtor and creditor ledgers with counts and totals, and buttons that switch between all,
 * debtors only and creditors only. Before the table exists, the subclass chooses its columns in
 * setColumns, usually by passing getTColumns() to setTColumns. Table builds the JXTable from that
 * list and the columnCtrlFile name. Loading, filtering, printing and the selected id come from
 * Utils__LedgerView_DebtorsNcreditors, and Enter hands the selected ledger id to the subclass's
 * onEntrKey.
 */
package px.accounts.v3ui.account.ledger.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXTable;

import px.accounts.v3ui.account.ledger.util.Utils__LedgerView_DebtorsNcreditors;

import uiAction.table.TableKeysAction;

import uistyle.table.style.Table;
import uistyle.table.style.TableColumnCtrl;

/**
 * Debtor and creditor ledgers with their totals (Utils__LedgerView_DebtorsNcreditors). The
 * subclass picks the columns in setColumns (through setTColumns) and handles Enter in onEntrKey.
 */
public abstract class LedgerView_DebtorsNcreditors extends JInternalFrame {

    public LedgerView_DebtorsNcreditors() {
        // setColumns runs first because Table.build reads colCtl. If the subclass never calls
        // setTColumns, colCtl is still the empty list from its initialiser.
        setColumns();
        // The table has to exist before initComponents, which puts it in the scroll pane.
        tblGen = new Table(columnCtrlFile).build(colCtl);
        table = tblGen.get();
        initComponents();

        utils = new Utils__LedgerView_DebtorsNcreditors(this);
        utils.setupUI(table, tfSearch);
        utils.setupUI(l_ledgerCount, l_debtor, l_creditor);
        utils.addShortcut();
        // Enter passes the helper's selected id, not the row index, to the subclass.
        new TableKeysAction(table).onENTER(() -> onEntrKey(utils.getSelectedId()));

        utils.loadAll();
    }

    public abstract void onEntrKey(long ledgerId);

    public abstract void setColumns();

    /**
     * Replaces the list outright; it has to be called before Table.build reads colCtl in the
     * constructor.
     */
    public void setTColumns(ArrayList<TableColumnCtrl> colList) {
        this.colCtl = colList;
    }

    /**
     * Default layout, in the order Utils__LedgerView_DebtorsNcreditors fills the rows.
     */
    public ArrayList<TableColumnCtrl> getTColumns() {
        // The first argument of each column, 0 to 8, is its position in the row; LEDGER_NAME
        // supplies 1 so that index has a name elsewhere.
        ArrayList<TableColumnCtrl> cols = new ArrayList<>();
        cols.add(new TableColumnCtrl(0, "ID", "Y", true, 60, 60, 60));
        cols.add(new TableColumnCtrl(LEDGER_NAME, "LEDGER NAME", "Y", true, 200, -1, -1));
        cols.add(new TableColumnCtrl(2, "GROUP NAME", "Y", true, 150, 150, 150));
        cols.add(new TableColumnCtrl(3, "ADDRESS", "Y", true, 200, -1, -1));
        cols.add(new TableColumnCtrl(4, "PHONE NO", "Y", true, 120, 120, 120));
        cols.add(new TableColumnCtrl(5, "DEBIT", "Y", true, 120, 120, 120));
        cols.add(new TableColumnCtrl(6, "CREDIT", "Y", true, 120, 120, 120));
        cols.add(new TableColumnCtrl(7, "CRDR", "Y", true, 60, 60, 60));
        cols.add(new TableColumnCtrl(8, "BALANCE", "Y", true, 120, 120, 120));
        return cols;
    }

    private void initComponents() {
        setTitle("DEBTORS AND CREDITORS");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        JButton btnAll = new JButton("ALL");
        JButton btnDebtors = new JButton("DEBTORS");
        JButton btnCreditors = new JButton("CREDITORS");
        JButton btnPrint = new JButton("PRINT");
        // ALL, DEBTORS and CREDITORS reload through the helper; the listeners read utils at click
        // time, after the constructor has set it.
        btnAll.addActionListener(e -> utils.loadAll());
        btnDebtors.addActionListener(e -> utils.loadDebtors());
        btnCreditors.addActionListener(e -> utils.loadCreditors());
        btnPrint.addActionListener(e -> utils.Print());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);
        top.add(btnAll);
        top.add(btnDebtors);
        top.add(btnCreditors);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        bottom.add(l_ledgerCount);
        bottom.add(new JLabel("DEBTORS"));
        bottom.add(l_debtor);
        bottom.add(new JLabel("CREDITORS"));
        bottom.add(l_creditor);
        bottom.add(new JLabel("ENTER = MONTHLY STATEMENT"));
        bottom.add(btnPrint);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Column index of the ledger name, matching its position in getTColumns.
     */
    static final int LEDGER_NAME = 1;

    /**
     * Passed to Table together with colCtl when the table is built.
     */
    String columnCtrlFile = "ledgers-debtors-creditors";
    ArrayList<TableColumnCtrl> colCtl = new ArrayList<>();
    Utils__LedgerView_DebtorsNcreditors utils;
    Table tblGen;
    JXTable table;
    JTextField tfSearch = new JTextField(20);
    JLabel l_ledgerCount = new JLabel("0 Ledgers");
    JLabel l_debtor = new JLabel("0.00");
    JLabel l_creditor = new JLabel("0.00");

}
