/*
 * Lists a ledger's postings between two picked dates, each with its running balance, and shows
 * totals for the period. The constructor seeds the two date pickers from the application-wide
 * Duration, which MonthlyStatement_Ledger sets before opening this window. It then fills the
 * ledger and group labels, styles the table, wires the search and focus keys, and loads once. LOAD
 * reruns loadStatement with whatever dates the pickers hold, replacing every row and all three
 * totals. Picking dates here does not change the global Duration.
 */
package px.dordatix.ui.acc.stmts;

import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.account.LedgerStmt;
import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.models.Accounts;
import px.accounts.v3.models.Ledgers;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

/**
 * Date-wise statement of one ledger (LedgerStmt): the opening balance, then each posting of the
 * period with its running balance. The period starts as the application-wide Duration.
 */
public class StatementOfLedger extends JInternalFrame {

    public StatementOfLedger(long ledgerId) {
        this.ledgerId = ledgerId;
        initComponents();
        // period[0] goes to FROM and period[1] to TO. Both are set before loadStatement reads the
        // pickers.
        long[] period = Duration.getAppDuration();
        pkrF.setDateInMillis(period[0]);
        pkrT.setDateInMillis(period[1]);

        Ledgers ledger = new LedgerLoader().getLedger(ledgerId);
        l_ledgerName.setText(ledger.getLedgerName());
        l_groupName.setText(ledger.getGroupName());

        // ts must exist before the first loadStatement, which calls ts.clearRows().
        ts = new TableStyle(table);
        ts.changeHeader();
        // These indexes must match the header order in initComponents: DEBIT is 4, CREDIT is 5 and
        // BALANCE is 6.
        ts.cellAlignRight(COL_DEBIT);
        ts.cellAlignRight(COL_CREDIT);
        ts.cellAlignRight(COL_BALANCE);
        new TableRowFilter(table).filterOnKeyPress(tfSearch);
        WinKeysAction wKey = new WinKeysAction(this);
        wKey.setFocusOnTable(table);
        wKey.setFocusOnSearch(tfSearch);
        wKey.setFocusDuration(pkrF);

        loadStatement();
    }

    private void loadStatement() {
        // The period is read from the pickers on every call, so LOAD picks up dates edited since
        // the last load.
        LedgerStmt stmt = new LedgerStmt(ledgerId, DatePkrs.getPeriod(pkrF, pkrT));
        ArrayList<Accounts> list = stmt.getStatement();

        // Old rows are removed first, so repeated loads replace the result instead of appending to
        // it.
        ts.clearRows();
        DateTimes dt = new DateTimes();
        for (Accounts ac : list) {
            // Each Accounts becomes one row in header order. The balance cell joins the formatted
            // amount, a space and getCrDr(), so it holds text, not a number.
            model.addRow(new Object[] {
                dt.getStrDate(ac.getLongdate()),
                ac.getParticulars(),
                ac.getVoucherType(),
                ac.getVoucherNo(),
                Decimals.get2(ac.getDebit(), true),
                Decimals.get2(ac.getCredit(), true),
                Decimals.get2(ac.getBalance()) + " " + ac.getCrDr(),
                ac.getNote()
            });
        }
        // The totals come from the same LedgerStmt, not from summing table rows, so filtering rows
        // with the search field leaves them unchanged.
        l_debit.setText(Decimals.get2(stmt.getTotalDebit()));
        l_credit.setText(Decimals.get2(stmt.getTotalCredit()));
        l_balance.setText(Decimals.get2(stmt.getBalance()) + " " + stmt.getCrDr());
    }

    private void initComponents() {
        setTitle("LEDGER STATEMENT");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        pkrF.setFormats(DatePkrs.DATE_FORMAT);
        pkrT.setFormats(DatePkrs.DATE_FORMAT);
        // The model is kept in a field because loadStatement adds rows to it directly.
        model = new DefaultTableModel(new Object[][] {},
                new String[] { "DATE", "PARTICULARS", "VCH TYPE", "VCH NO", "DEBIT", "CREDIT", "BALANCE", "NOTE" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table.setModel(model);

        JButton btnLoad = new JButton("LOAD");
        // Reruns loadStatement with the dates currently in the pickers.
        btnLoad.addActionListener(e -> loadStatement());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(l_ledgerName);
        top.add(l_groupName);
        top.add(new JLabel("FROM"));
        top.add(pkrF);
        top.add(new JLabel("TO"));
        top.add(pkrT);
        top.add(btnLoad);
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        bottom.add(new JLabel("DEBIT"));
        bottom.add(l_debit);
        bottom.add(new JLabel("CREDIT"));
        bottom.add(l_credit);
        bottom.add(new JLabel("BALANCE"));
        bottom.add(l_balance);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    /**
     * These are indexes into the eight header columns. Keep them in step with the header array if
     * columns move.
     */
    static final int COL_DEBIT = 4, COL_CREDIT = 5, COL_BALANCE = 6;

    long ledgerId;
    TableStyle ts;
    DefaultTableModel model;
    JTable table = new JTable();
    JXDatePicker pkrF = new JXDatePicker();
    JXDatePicker pkrT = new JXDatePicker();
    JTextField tfSearch = new JTextField(15);
    JLabel l_ledgerName = new JLabel();
    JLabel l_groupName = new JLabel();
    JLabel l_debit = new JLabel("0.00");
    JLabel l_credit = new JLabel("0.00");
    JLabel l_balance = new JLabel("0.00");

}
