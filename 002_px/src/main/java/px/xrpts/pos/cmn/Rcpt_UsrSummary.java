/*
 * Shows, per user who entered them, the sales of the period picked: invoice count, amount, cash
 * and bank received, and balance. The constructor builds the window, and then loadSummary runs the
 * grouped query on a SwingWorker thread. setRows then fills the table on the event thread, naming
 * each user from the user list and summing the footer totals. The subclass provides the headline,
 * the Enter search, the table keys and the print call.
 */
package px.xrpts.pos.cmn;

import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.models.pos.InvVoucherMaster;

import uiAction.tfield.TFieldKeys;

import uistyle.dtPiker.DatePicker;
import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

/**
 * Sales of a period summed per user who entered them (CREATE_BY): invoice count, amount, cash and
 * bank received and balance. The subclass binds the table keys in setTableActions.
 */
public abstract class Rcpt_UsrSummary extends JInternalFrame {

    public Rcpt_UsrSummary() {
        initComponents();
        // Must follow initComponents, because styleTable reads the model's column count. It hides
        // column 0 and right-aligns INVOICES through BALANCE.
        ts = ReportWin.styleTable(table, 3);
        ReportWin.appPeriod(pkrFrom, pkrTo);

        setHeadLine();

        // F5 reloads through loadSummary, and typing in tfSearch filters the rows already shown.
        ReportWin.reportKeys(this, pkrFrom, table, tfSearch, () -> loadSummary());
        new TFieldKeys(tfSearch).setENTER(() -> search());
        setTableActions();

        // The first load is queued on the event thread instead of running inside the constructor.
        SwingUtilities.invokeLater(() -> loadSummary());
    }

    public abstract void setHeadLine();

    public abstract void search();

    public abstract void setTableActions();

    public abstract void printReport();

    public void setTitlE(String title) {
        l_Title.setText(title);
        setTitle(title);
    }

    public JTable getTable() {
        return table;
    }

    /** Sums the sales of the period per user, off the event thread, and shows them. */
    void loadSummary() {
        // The pickers are read here on the calling thread, so the background work never touches
        // Swing components.
        long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);
        new SwingWorker<Void, Void>() {
            // Both fields are set on the worker thread and read in done().
            ArrayList<InvVoucherMaster> rows;
            ArrayList<Rcpt_FromSale.User> users;

            @Override
            protected Void doInBackground() {
                DbList<InvVoucherMaster> db = new DbList<>(InvVoucherMaster.class);
                // The query returns one row per CREATE_BY, ordered by it, with LONGDATE inclusive
                // at both ends.
                db.setQuery("SELECT CREATE_BY, COUNT(ID) AS INVOICE_COUNT, SUM(GRAND_TOTAL) AS GRAND_TOTAL, "
                        + " SUM(RECEIPT_TO_CASH) AS RECEIPT_TO_CASH, SUM(RECEIPT_TO_BANK) AS RECEIPT_TO_BANK, "
                        + " SUM(RECEIPT_TOTAL) AS RECEIPT_TOTAL "
                        + " FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? "
                        + " GROUP BY CREATE_BY ORDER BY CREATE_BY");
                // The binds follow the order of the two placeholders: the period start, then its
                // end.
                db.bindParam(period[0]);
                db.bindParam(period[1]);
                rows = db.getAll();
                users = Rcpt_FromSale.User.users();
                return null;
            }

            @Override
            protected void done() {
                // done() runs on the event thread, where the table and labels may be changed.
                setRows(rows, users);
            }
        }.execute();
    }

    private void setRows(ArrayList<InvVoucherMaster> rows, ArrayList<Rcpt_FromSale.User> users) {
        // Old rows go first, so a reload replaces the table instead of adding to it.
        ts.clearRows();
        double amount = 0;
        double rcpt = 0;
        for (InvVoucherMaster row : rows) {
            // A user id with no matching user keeps an empty name. Since the loop does not break,
            // the last matching user wins.
            String name = "";
            for (Rcpt_FromSale.User user : users) {
                if (user.getContSlNo() == row.getCreateBy()) {
                    name = user.getContactName();
                }
            }
            amount += row.getGrandTotal();
            rcpt += row.getRcptTotal();
            // Nine cells for the nine columns. The hidden ID and the USER ID both hold CREATE_BY,
            // and BALANCE is the amount less the receipts, for example 500.00 - 300.00 = 200.00.
            model.addRow(new Object[] { String.valueOf(row.getCreateBy()), String.valueOf(row.getCreateBy()), name,
                    String.valueOf(row.getInvoiceCount()), Decimals.get2(row.getGrandTotal()),
                    Decimals.get2(row.getRcptCash()), Decimals.get2(row.getRcptBank()),
                    Decimals.get2(row.getRcptTotal()), Decimals.get2(row.getGrandTotal() - row.getRcptTotal()) });
        }
        // The footer sums every loaded row, whatever the search filter hides. For example, amounts
        // 500 and 250 with receipts 300 and 250 give 750.00, 550.00 and 200.00.
        l_Amount.setText(Decimals.get2(amount));
        l_Rcpt.setText(Decimals.get2(rcpt));
        l_Balance.setText(Decimals.get2(amount - rcpt));
    }

    /** Prints the rows through the report fileName, as Rcpt_FromSale.print does. */
    public void print(String title, String fileGroup, String fileName) {
        // The report gets HEAD_1 to HEAD_8, from USER ID to BALANCE.
        ReportWin.printColumns(this, title, fileGroup, fileName, pkrFrom, pkrTo, table);
    }

    private void initComponents() {
        model = ReportWin.readOnly(table, "ID", "USER ID", "USER", "INVOICES", "AMOUNT", "CASH RCPT", "BANK RCPT",
                "TOTAL RCPT", "BALANCE");
        table.getTableHeader().setReorderingAllowed(false);
        ReportWin.styleTitle(l_Title);
        JPanel filters = ReportWin.bar(FlowLayout.LEFT, "FROM", pkrFrom, "TO", pkrTo,
                ReportWin.button("LOAD", () -> loadSummary()), "SEARCH [F3]", tfSearch);
        // PRINT hands over to the subclass's printReport.
        JPanel bottom = ReportWin.bar(FlowLayout.RIGHT, "AMOUNT", l_Amount, "RECEIVED", l_Rcpt, "BALANCE", l_Balance,
                ReportWin.button("PRINT", () -> printReport()));
        ReportWin.build(this, l_Title, filters, table, bottom);
    }

    JLabel l_Title = new JLabel();
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JTextField tfSearch = new JTextField(20);
    JTable table = new JTable();
    /**
     * Set by initComponents. Its column order is the one setRows fills.
     */
    DefaultTableModel model;
    /**
     * Set in the constructor after initComponents, then used by setRows to clear rows.
     */
    TableStyle ts;
    JLabel l_Amount = new JLabel("0.00");
    JLabel l_Rcpt = new JLabel("0.00");
    JLabel l_Balance = new JLabel("0.00");
}
