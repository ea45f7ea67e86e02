/*
 * Loads debit-note vouchers for a date range into a table as journal-style rows and fills labels
 * with the voucher count and the total, cash and bank amounts. setupTable and setupUI store the
 * style helper, model, pickers and labels, so they must run before any load. LoadDatewise queries
 * AcVchList, rebuilds the rows and recomputes the sums; LoadCashOrBank restricts the query to one
 * credit ledger group. Shortcuts open the debit-note editor or a delete window for the selected
 * voucher, and this object is the delete window's OnDelete observer, whose onDel reloads the list.
 */
package px.accounts.v3ui.account.voucher.drnote;

import com.dordatix.desktop.conf.Application;

import globals.DateSetter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.acvoucher.loader.AcVchList;
import px.accounts.v3.models.AcVoucher;
import px.accounts.v3ui.account.voucher.entr.Ac_DebitNote;
import px.accounts.v3ui.account.voucher.entr.VchDelete;
import px.accounts.v3ui.account.voucher.utils.EntryObserver;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__DrNote_ViewAll implements EntryObserver.OnDelete {

    public Utils__DrNote_ViewAll(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * These are model column indexes. ID carries the voucher id as text and is hidden, yet the
     * Enter and Delete shortcuts read it.
     */
    private static final int ID = 0;
    private static final int DATE = 1;
    private static final int VCH_NO = 2;
    private static final int DR_LEDGER = 3;
    private static final int REF_TYPE = 4;
    private static final int REF_NO = 5;
    private static final int REF_DATE = 6;
    private static final int DEBIT = 7;
    private static final int CREDIT = 8;

    /**
     * Existing model rows are cleared, so the table is empty until the first load.
     */
    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(ID);

        ts.cellAlign(DEBIT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(CREDIT, TableStyle.CELL_ALIGN_RIGHT);

        ts.ClearRows();
        ts.autoResize();
    }

    /**
     * Keeps references to the pickers, search field and labels, and sets the range from the first
     * day of the month to today as the default for LoadDatewise.
     */
    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JTextField tfSearch, JLabel L_Invoice, JLabel L_Total, JLabel L_Cash, JLabel L_Bank) {

        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.tfSearch = tfSearch;

        this.L_Invoice = L_Invoice;
        this.L_Total = L_Total;
        this.L_Cash = L_Cash;
        this.L_Bank = L_Bank;

        ds.setFirstDateOfMonth(dateFrom);
        ds.setDateToday(dateTo);
    }

    /**
     * Only the picker references change; their dates are not reset as in setupUI.
     */
    public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }
    
    /**
     * Sent with each AcVchList query, so set it before loading.
     */
    private String vchType = "";

    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    /**
     * From the first millisecond of the start day to the last millisecond of the end day, so both
     * end days are included.
     */
    public void LoadDatewise() {
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        list = new AcVchList().LoadListByVch(from, to,vchType);
        populateTable();
        loadCounter();
    }

    // true = cash group (16), false = bank group (13)
    public void LoadCashOrBank(boolean isCash) {
        // loadCounter is not called here, so cash, bank and total keep their previous values;
        // populateTable still updates the voucher count.
        long grup = isCash ? 16L : 13L;
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);
        list = new AcVchList().filterCrLedgerGroup(from, to, grup,vchType);
        populateTable();
    }

    /**
     * Requires a loaded list. Each amount goes into the total, and into cash for credit ledger
     * group 16 or bank for group 13; any other group counts in the total only. For example, 40
     * (group 13), 60 (group 16) and 10 (group 2) give bank 40.00, cash 60.00 and total 110.00.
     */
    public void loadCounter() {

        BigDecimal bank = BigDecimal.ZERO;
        BigDecimal cash = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;

        for (AcVoucher vch : list) {

            total = total.add(new BigDecimal(vch.getAmount()));

            if (vch.getCrLedgerGroup() == 16L) {
                cash = cash.add(new BigDecimal(vch.getAmount()));
            }

            if (vch.getCrLedgerGroup() == 13L) {
                bank = bank.add(new BigDecimal(vch.getAmount()));
            }
        }

        // The "0.00" pattern rounds to two decimals with no grouping, so 2500 shows as 2500.00.
        L_Cash.setText(df.format(cash));
        L_Bank.setText(df.format(bank));
        L_Total.setText(df.format(total));

    }

    public void addShortcut() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);
        actions.setCTRL_P(() -> {

        });

        TableKeysAction tKey = new TableKeysAction(table);
        // All rows of a voucher share the ID value, so selecting any of them opens the whole debit
        // note.
        tKey.onENTER(() -> {
            long id = ts.getLong(ID);
            new WindowOpener(frame).OpenDown(new Ac_DebitNote(id));

        });

        tKey.onDELETE(() -> {
            // The id and selected row index go to the delete window, and this object is the
            // observer whose onDel reloads.
            long _id = ts.getLong(ID);
             new WindowOpener(frame).Open(new VchDelete(_id, table.getSelectedRow(), this));
        });

        // Typing in the search field filters the visible rows.
        new TableRowFilter(table).filterOnKeyPress(tfSearch);

    }

    /**
     * Each voucher adds a header row with date, number, debit ledger, references and the total
     * under DEBIT. A second row shows the credit ledger with the amount under CREDIT. A tax row is
     * added under CREDIT only when the statutory ledger id is positive. totalAmount restarts at
     * zero and sums getAmount for LoadTotal. An empty list leaves a cleared table with a count of
     * 0.
     */
    public void populateTable() {
        totalAmount = BigDecimal.ZERO;
        ts.ClearRows();
        if (list.isEmpty()) {
            L_Invoice.setText("0");
            return;
        }

        for (AcVoucher vch : list) {
            totalAmount = totalAmount.add(new BigDecimal(vch.getAmount()));

            model.addRow(new Object[]{
                String.valueOf(vch.getId()),
                ds.LongToStrDate(vch.getLogdate()),
                vch.getVoucherNo(),
                vch.getDrLedgerName(),
                vch.getRefType(),
                vch.getRefNo(),
                vch.getRefDate(),
                df.format(vch.getTotalAmount()),
                ""
            });

            model.addRow(new Object[]{
                String.valueOf(vch.getId()),
                "", "",
                vch.getCrLedgerName(),
                "", "", "",
                "",
                df.format(vch.getAmount())
            });

            // The tax label joins the name and the formatted rate, so VAT at 12.5 reads "VAT |
            // @12.50%".
            if (vch.getStatutoryLedgerId() > 0) {
                model.addRow(new Object[]{
                    String.valueOf(vch.getId()),
                    "", "",
                    vch.getTaxName() + " | @" + df.format(vch.getTaxPercentage()) + "%",
                    "", "", "",
                    "",
                    df.format(vch.getTaxAmount())
                });

            }

        }

        model.fireTableDataChanged();
        // The count is vouchers, not rows: two vouchers filling five rows display 2.
        L_Invoice.setText(list.size() + "");
    }

    /**
     * A single countAndSum query over the given range fills both fields without using the pickers,
     * and the invoice field shows the returned object's id. L_Total takes totalAmount from the
     * last populateTable rather than from this query.
     */
    public void LoadTotal(JTextField tf_invoice, JTextField tf_amount, long dt_from, long dt_to) {
        AcVoucher counter = new AcVchList().countAndSum(dt_from, dt_to,vchType);
        tf_invoice.setText("" + counter.getId());
        tf_amount.setText(df.format(counter.getAmount()));
        L_Total.setText(df.format(totalAmount.doubleValue()));
    }

    /**
     * A voucher takes two or three rows, so the list is loaded again rather than a row removed.
     */
    @Override
    public void onDel(int rowIndex) {
        // rowIndex is ignored; the reload uses the current pickers and vchType and refreshes the
        // labels via loadCounter.
        LoadDatewise();
    }

    /**
     * totalAmount is rebuilt on every populateTable and is only read by LoadTotal.
     */
    DateSetter ds = new DateSetter();
    DecimalFormat df = new DecimalFormat("0.00");
    BigDecimal totalAmount = BigDecimal.ZERO;

    /**
     * list is null until LoadDatewise or LoadCashOrBank fills it, and populateTable and
     * loadCounter both depend on it.
     */
    ArrayList<AcVoucher> list;
    JXDatePicker dateFrom;
    JXDatePicker dateTo;
    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tfSearch;
    JLabel L_Invoice;
    JLabel L_Total;
    JLabel L_Bank;
    JLabel L_Cash;
    TableStyle ts;
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);

}
