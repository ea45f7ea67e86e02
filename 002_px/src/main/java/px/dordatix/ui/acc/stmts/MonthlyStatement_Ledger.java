/*
 * Shows one ledger's totals month by month in a read-only table and lets the user open a single
 * month. The constructor first connects Ledger__Statement_Monthly to the table and the total
 * labels. It then loads the ledger to get its name and binds Enter, and only after that loads the
 * rows. Enter writes the selected month's bounds into the application-wide Duration and then opens
 * StatementOfLedger, which reads that Duration in its own constructor. If the window opened before
 * the Duration was set, it would show the previous period.
 */
package px.dordatix.ui.acc.stmts;

import com.dordatix.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.models.Ledgers;
import px.accounts.v3ui.account.ledger.util.Ledger__Statement_Monthly;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

/**
 * Month-wise statement of one ledger over the financial year (Ledger__Statement_Monthly). Enter on
 * a month opens the ledger's statement for that month.
 */
public class MonthlyStatement_Ledger extends JInternalFrame {

    public MonthlyStatement_Ledger(long ledgerId) {
        initComponents();
        // initComponents runs first, so the table already has its eight-column model when the
        // helper is handed the table and labels.
        utils = new Ledger__Statement_Monthly(this);
        utils.setupUI(table, l_ledgerName);
        utils.setupUI(l_debit, l_credit, l_balance);
        utils.setShortCut();

        Ledgers ledger = new LedgerLoader().getLedger(ledgerId);
        utils.setLedger(ledger);
        l_ledgerName.setText(ledger.getLedgerName());

        new TableKeysAction(table).onENTER(() -> {
            // The statement reads its period from the application-wide Duration.
            long[] p = utils.getSelectedDuration();
            // This changes the period that every later window reading Duration will see, not only
            // the statement opened on the next line.
            Duration.setAppDuration(p[0], p[1]);
            new WindowOpener(this).OpenDown(new StatementOfLedger(ledgerId));
        });

        utils.loadStatement(ledgerId);
    }

    private void initComponents() {
        setTitle("MONTHLY STATEMENT");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        // The anonymous model returns false for every cell, so keys reach the table actions
        // instead of starting a cell editor.
        table.setModel(new DefaultTableModel(new Object[][] {},
                new String[] { "#", "MONTH", "OPENING", "DEBIT", "CREDIT", "CRDR", "BALANCE", "NOTE" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(l_ledgerName);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        bottom.add(new JLabel("DEBIT"));
        bottom.add(l_debit);
        bottom.add(new JLabel("CREDIT"));
        bottom.add(l_credit);
        bottom.add(new JLabel("BALANCE"));
        bottom.add(l_balance);
        bottom.add(new JLabel("ENTER = STATEMENT OF THE MONTH"));

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Set once in the constructor. The Enter action reads the selected month through it.
     */
    Ledger__Statement_Monthly utils;
    JTable table = new JTable();
    JLabel l_ledgerName = new JLabel();
    JLabel l_debit = new JLabel("0.00");
    JLabel l_credit = new JLabel("0.00");
    JLabel l_balance = new JLabel("0.00");

}
