/*
 * Loads a per-group account summary for a date range in the background and shows it in a Swing
 * table, along with four totals by nature. The owner creates it with its frame, then calls the
 * three setupUI overloads to hand over the table, the total labels and the date pickers. After
 * that, loadByDate reads the pickers and fetches rows through GroupSummary, and on the event
 * thread it fills the table and labels from the shared list. The picker overload must run before
 * loadByDate, because it creates the wait layer that loadByDate updates and hides. addShortcut and
 * export work on the same table and search field.
 */
package px.accounts.v3ui.account.lgroup.utils;

import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.account.GroupSummary;
import px.accounts.v3.models.Accounts;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dialog.ui.InfoLayer;
import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Group__Summary {

    /**
     * Running totals per nature are reset to zero in populateTable and summed by addSummary, and
     * setTotal reads them afterwards, so they stay null until the first load finishes.
     */
    BigDecimal asset;
    BigDecimal liability;
    BigDecimal expense;
    BigDecimal income;

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tf_search;
    JXDatePicker pickF;
    JXDatePicker pickT;
    JLabel l_assetTotal;
    JLabel l_liabilityTotal;
    JLabel l_expenseTotal;
    JLabel l_incomeTotal;

    public Group__Summary(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Alignment uses the column index fields declared at the end of the class: the four amount
     * columns align right and the Cr/Dr column is centred.
     */
    public void setupUI(JTable table, JTextField tf_search) {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        this.tf_search = tf_search;
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.cellAlign(_opening, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(_debit, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(_credit, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(_balance, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(_crdr, TableStyle.CELL_ALIGN_CENTER);
        ts.autoResize();
    }

    public void setupUI(JLabel l_assetTotal, JLabel l_liabilityTotal, JLabel l_expenseTotal, JLabel l_incomeTotal) {
        this.l_assetTotal = l_assetTotal;
        this.l_liabilityTotal = l_liabilityTotal;
        this.l_expenseTotal = l_expenseTotal;
        this.l_incomeTotal = l_incomeTotal;
    }

    /**
     * This overload also creates the wait layer, so it must be called before loadByDate.
     */
    public void setupUI(JXDatePicker pickF, JXDatePicker pickT) {
        this.pickF = pickF;
        this.pickT = pickT;
        this.infoLayer = new InfoLayer(frame, false).build("PLEASE WAIT...");
    }

    /**
     * The first call is scheduled 800 ms out, and done() sets delay to 0, so later reloads start
     * at once.
     */
    public void loadByDate() {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {

                SwingUtilities.invokeLater(() -> {
                    infoLayer.setMessage("PLEASE WAIT. CALCULATING DATA...");
                });
                // The pickers give a two-element start/end period, and the result replaces list,
                // which done() reads on the event thread.
                long[] period = DatePkrs.getPeriod(pickF, pickT);
                list = new GroupSummary().loadByDate(period[0], period[1]);
                return null;
            }

            @Override
            protected void done() {

                // populateTable must come before setTotal, since it resets and refills the totals
                // that setTotal formats.
                populateTable();
                setTotal();
                delay = 0;
                infoLayer.hideLayer();

            }
        };
        // A new single-thread executor is created on every call and shut down once the task is
        // scheduled; the delayed task still runs, then the thread ends.
        ScheduledExecutorService exe = Executors.newSingleThreadScheduledExecutor();
        exe.schedule(task, delay, TimeUnit.MILLISECONDS);
        exe.shutdown();

    }

    /**
     * Negative totals are shown as their absolute value with Cr, and zero or positive ones with
     * Dr; for example, an asset total of -1250.5 becomes Decimals.get2(1250.5) followed by " Cr".
     */
    private void setTotal() {

        String strAsset = (asset.doubleValue() < 0) ? Decimals.get2(asset.doubleValue() * -1) + " Cr" : Decimals.get2(asset.doubleValue()) + " Dr";
        String strLiability = (liability.doubleValue() < 0) ? Decimals.get2(liability.doubleValue() * -1) + " Cr" : Decimals.get2(liability.doubleValue()) + " Dr";
        String strExpense = (expense.doubleValue() < 0) ? Decimals.get2(expense.doubleValue() * -1) + " Cr" : Decimals.get2(expense.doubleValue()) + " Dr";
        String strIncome = (income.doubleValue() < 0) ? Decimals.get2(income.doubleValue() * -1) + " Cr" : Decimals.get2(income.doubleValue()) + " Dr";

        l_assetTotal.setText(strAsset);
        l_liabilityTotal.setText(strLiability);
        l_expenseTotal.setText(strExpense);
        l_incomeTotal.setText(strIncome);

    }

    public void addShortcut() {

        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusDuration(pickF);
        wKey.setFocusOnTable(table);
        wKey.setFocusOnSearch(tf_search);
        new TableRowFilter(table).filterOnKeyPress(tf_search);

    }

    private void populateTable() {
        ts.clearRows();
        asset = BigDecimal.ZERO;
        liability = BigDecimal.ZERO;
        income = BigDecimal.ZERO;
        expense = BigDecimal.ZERO;

        // Each account adds to the nature totals and yields one row. The opening column uses the
        // same sign-to-Cr/Dr rule as setTotal, and zero debit or credit cells stay blank.
        for (Accounts acc : list) {
            addSummary(acc);
            model.addRow(new Object[]{
                acc.getGroupId(),
                acc.getGroupName(),
                acc.getNature(),
                (acc.getOpening() < 0) ? Decimals.get2(acc.getOpening() * -1) + " Cr" : Decimals.get2(acc.getOpening()) + " Dr",
                ((acc.getDebit() == 0) ? "" : Decimals.get2(acc.getDebit())),
                ((acc.getCredit() == 0) ? "" : Decimals.get2(acc.getCredit())),
                acc.getCrDr(),
                Decimals.get2(acc.getBalance())
            });
        }
        model.fireTableDataChanged();
    }

    /**
     * Reads the id column of the selected row through TableStyle.
     */
    public long getSelectedId() {
        return ts.getLong(_id);
    }

    /**
     * The balance is recomputed as opening + debit - credit rather than taken from getBalance; for
     * example, opening -500, debit 200 and credit 100 give -400, which later shows as Cr. The
     * nature must match one of four exact strings, so any other nature adds to no total, and a
     * null nature throws.
     */
    private void addSummary(Accounts acc) {
        BigDecimal op = new BigDecimal(acc.getOpening());
        BigDecimal dr = new BigDecimal(acc.getDebit());
        BigDecimal cr = new BigDecimal(acc.getCredit());
        BigDecimal bal = op.add(dr).subtract(cr);

        if (acc.getNature().equals("ASSET")) {
            asset = asset.add(bal);
        }
        if (acc.getNature().equals("LIABILITY")) {
            liability = liability.add(bal);
        }
        if (acc.getNature().equals("INCOME")) {
            income = income.add(bal);
        }
        if (acc.getNature().equals("EXPENSES")) {
            expense = expense.add(bal);
        }
    }

    /**
     * Exports all eight columns in table order under fixed header labels, with the export window
     * opened over the frame.
     */
    public void export() {
        String[] header = {"#", "GROUP NAME", "NATURE", "OPENING", "DEBIT", "CREDIT", "CRDR", "BALANCE"};
        int[] columns = {0, 1, 2, 3, 4, 5, 6, 7};

        Table_XLSExport xport = new Table_XLSExport(table, header, columns);
        new WindowOpener(frame).OpenDown(xport);

    }

    private void print() {

    }
    /**
     * Start delay in milliseconds for the next load.
     */
    long delay = 800;
    InfoLayer infoLayer;
    TableStyle ts;
    ArrayList<Accounts> list = new ArrayList<>();

    /**
     * Column indexes of the summary table, matching the order of values in populateTable's rows.
     */
    int _id = 0;
    int _group_name = 1;
    int _nature = 2;
    int _opening = 3;
    int _debit = 4;
    int _credit = 5;
    int _crdr = 6;
    int _balance = 7;
}
