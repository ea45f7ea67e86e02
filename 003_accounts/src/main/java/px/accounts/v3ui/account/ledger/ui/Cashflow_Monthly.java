/*
 * Shows a month-by-month cash statement for the cash-in-hand group over the financial year.
 * loadData reads the group's opening postings and everything before the year to get a starting
 * balance. It then walks the FYMonths list in order, adding one row per month and carrying each
 * closing forward as the next opening. Totals and the final closing go to the bottom labels. The
 * constructor styles the table, wires Enter to the subclass and loads once; getPeriod turns the
 * selected row back into that month's date range.
 */
package px.accounts.v3ui.account.ledger.ui;

import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.FYMonths;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.account.GroupStatement;
import px.accounts.v3.models.Accounts;
import px.accounts.v3.models.DefaultLedgerGroups;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

/**
 * Cash in hand (group 16) month by month over the financial year: opening, receipts (debit),
 * payments (credit) and closing of each month. Enter is left to the subclass, which reads the
 * selected month through getPeriod.
 */
public abstract class Cashflow_Monthly extends JInternalFrame {

    public Cashflow_Monthly() {
        initComponents();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.cellAlignRight(COL_OPENING);
        ts.cellAlignRight(COL_DEBIT);
        ts.cellAlignRight(COL_CREDIT);
        ts.cellAlignRight(COL_CLOSING);
        // Enter only calls the subclass's onEnter; it usually calls getPeriod to learn which month
        // was chosen.
        new TableKeysAction(table).onENTER(() -> onEnter());
        new WinKeysAction(this).setFocusOnTable(table);
        loadData();
    }

    public abstract void onEnter();

    /**
     * The selected month, {from, to}.
     */
    public long[] getPeriod() {
        // Row i is months.get(i) because loadData adds exactly one row per month in list order.
        FYMonths.FYDates month = months.get(table.getSelectedRow());
        return new long[] { month.getDatFrom(), month.getDatTo() };
    }

    /**
     * The opening is the opening-balance postings plus everything before the financial year;
     * each month's closing is the next month's opening.
     */
    private void loadData() {
        GroupStatement stmt = new GroupStatement(DefaultLedgerGroups.CASH_IN_HAND);
        months = new FYMonths().getMonths();

        Accounts opening = stmt.getOpening();
        // The range runs from 0 to one millisecond before the first month starts, so it covers
        // every posting dated before the financial year.
        Accounts before = stmt.getTransaction(0, months.get(0).getDatFrom() - 1);
        // Starting balance = opening debit − opening credit + earlier debit − earlier credit; e.g.
        // opening Dr 1000, earlier Dr 500 and Cr 200 gives 1300.
        BigDecimal balance = new BigDecimal(opening.getDebit()).subtract(new BigDecimal(opening.getCredit()))
                .add(new BigDecimal(before.getDebit())).subtract(new BigDecimal(before.getCredit()));
        l_opening.setText(Decimals.getBalance(balance));

        BigDecimal debit = BigDecimal.ZERO;
        BigDecimal credit = BigDecimal.ZERO;
        // The rows are cleared first so a reload does not append to the old months.
        ts.clearRows();
        for (int i = 0; i < months.size(); i++) {
            FYMonths.FYDates month = months.get(i);
            Accounts acc = stmt.getTransaction(month.getDatFrom(), month.getDatTo());
            BigDecimal closing = balance.add(new BigDecimal(acc.getDebit())).subtract(new BigDecimal(acc.getCredit()));
            model.addRow(new Object[] {
                String.valueOf(i + 1),
                month.getStrMonth(),
                Decimals.getBalance(balance),
                Decimals.get2(acc.getDebit(), true),
                Decimals.get2(acc.getCredit(), true),
                Decimals.getBalance(closing)
            });
            // Receipts and payments are summed across all months for the bottom labels, separately
            // from the running balance.
            debit = debit.add(new BigDecimal(acc.getDebit()));
            credit = credit.add(new BigDecimal(acc.getCredit()));
            balance = closing;
        }
        l_debit.setText(Decimals.get2(debit));
        l_credit.setText(Decimals.get2(credit));
        // After the loop balance holds the last month's closing; with an empty month list it stays
        // at the starting balance.
        l_closing.setText(Decimals.getBalance(balance));
    }

    private void initComponents() {
        setTitle("CASH FLOW - MONTHLY");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        model = new DefaultTableModel(new Object[][] {},
                new String[] { "#", "MONTH", "OPENING", "RECEIPTS", "PAYMENTS", "CLOSING" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table.setModel(model);

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(new JLabel("CASH IN HAND  OPENING"));
        top.add(l_opening);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        bottom.add(new JLabel("RECEIPTS"));
        bottom.add(l_debit);
        bottom.add(new JLabel("PAYMENTS"));
        bottom.add(l_credit);
        bottom.add(new JLabel("CLOSING"));
        bottom.add(l_closing);
        bottom.add(new JLabel("ENTER = STATEMENT OF THE MONTH"));

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Model column indexes of the money columns, used only to right-align them.
     */
    static final int COL_OPENING = 2, COL_DEBIT = 3, COL_CREDIT = 4, COL_CLOSING = 5;

    /**
     * Filled by loadData and read by getPeriod, so the row-to-month mapping depends on both using
     * this same list.
     */
    List<FYMonths.FYDates> months;
    TableStyle ts;
    DefaultTableModel model;
    JTable table = new JTable();
    JLabel l_opening = new JLabel("0.00");
    JLabel l_debit = new JLabel("0.00");
    JLabel l_credit = new JLabel("0.00");
    JLabel l_closing = new JLabel("0.00");

}
