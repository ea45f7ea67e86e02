/*
 * Loads receipt vouchers for a date range and voucher type into a table and shows the count and
 * the cash, bank and grand totals in labels. It also sets up keyboard shortcuts, search filtering,
 * spreadsheet export and printing. setupTable and setupUI must run before any load, since loading
 * uses the table style, model, date pickers and labels they store. Each load replaces the shared
 * list, which populateTable renders and loadCounter sums. A delete goes through a delete window
 * that calls back onDel, which reloads the whole range.
 */
package px.accounts.v3ui.account.voucher.receipts;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;

import globals.DateSetter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.acvoucher.loader.AcVchList;
import px.accounts.v3.models.AcVoucher;
import px.accounts.v3ui.account.voucher.entr.Ac_Receipt;
import px.accounts.v3ui.account.voucher.entr.VchDelete;
import px.accounts.v3ui.account.voucher.utils.EntryObserver;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Utils__Receipts_ViewAll implements EntryObserver.OnDelete {

    DateSetter ds = new DateSetter();
    /**
     * Formats every amount with exactly two decimals, so 1234.5 becomes 1234.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Running sum of raw amounts from the last populateTable; LoadTotal shows it later.
     */
    BigDecimal totalAmount = BigDecimal.ZERO;
    /**
     * Holds the result of the most recent load and is shared by populateTable and loadCounter.
     */
    ArrayList<AcVoucher> list;

    JXDatePicker dateFrom;
    JXDatePicker dateTo;

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tfSearch;
    JLabel L_Invoice, L_Total, L_Bank, L_Cash;

    TableStyle ts;
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);

    public Utils__Receipts_ViewAll(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupTable(JTable table) {

        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        // Column 0 holds the voucher id, kept in the model for lookups but hidden from view.
        ts.HideColumn(ID);
        ts.cellAlign(AMOUNT, TableStyle.CELL_ALIGN_RIGHT);
        ts.ClearRows();
        ts.autoResize();
    }

    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JTextField tfSearch, JLabel L_Invoice, JLabel L_Total, JLabel L_Cash, JLabel L_Bank) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.tfSearch = tfSearch;
        this.L_Invoice = L_Invoice;
        this.L_Total = L_Total;
        this.L_Cash = L_Cash;
        this.L_Bank = L_Bank;

        // The pickers get their starting dates here, so a load straight after setupUI already has
        // a range.
        ds.setFirstDateOfMonth(dateFrom);
        ds.setDateToday(dateTo);
    }

    public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }
    /**
     * Stays empty until setVchType is called, and is passed unchanged to every list and total
     * query.
     */
    private String vchType = "";

    public void setVchType(String vchType) {
        this.vchType = vchType;

    }

    public void LoadDatewise() {

        // The range runs from the first millisecond of the from day to the last millisecond of the
        // to day, so both end dates are included.
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);
        list = new AcVchList().LoadListByVch(from, to, vchType);
        populateTable();
        loadCounter();
    }

    public void LoadCashOrBank(boolean isCash) {

        // ledger group 16 is cash, 13 is bank
        final long grup = (isCash) ? 16L : 13L;
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);
        // Unlike LoadDatewise, this does not call loadCounter, so the cash, bank and total labels
        // keep the values of the last date-wise load.
        list = new AcVchList().filterDrLedgerGroup(from, to, grup, vchType);
        populateTable();
    }

    /**
     * Sums the raw amount of each voucher in list. A voucher counts toward cash only when its
     * debit ledger group is 16 and toward bank only when it is 13, while total takes all of them.
     * For example, amounts 100 (group 16), 50 (group 13) and 20 (group 7) give cash 100.00, bank
     * 50.00 and total 170.00.
     */
    public void loadCounter() {

        BigDecimal bank = BigDecimal.ZERO;
        BigDecimal cash = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;

        for (AcVoucher vch : list) {
            total = total.add(new BigDecimal(vch.getAmount()));
            if (vch.getDrLedgerGroup() == 16L) {
                cash = cash.add(new BigDecimal(vch.getAmount()));
            }
            if (vch.getDrLedgerGroup() == 13L) {
                bank = bank.add(new BigDecimal(vch.getAmount()));
            }
        }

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

        // ENTER opens the selected voucher's receipt window. DELETE opens a delete window with
        // this object as the OnDelete callback, so a completed delete reloads the list.
        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onENTER(() -> {
            long id = ts.getLong(ID);
            new WindowOpener(frame).OpenDown(new Ac_Receipt(id));
        });

        tKey.onDELETE(() -> {
            long _id = ts.getLong(ID);
            new WindowOpener(frame).Open(new VchDelete(_id, table.getSelectedRow(), this));
        });
        
        // Typing in the search field filters the rows the table shows.
        new TableRowFilter(table).filterOnKeyPress(tfSearch);
    }

    /**
     * Model column indexes, in the same order as the row array built in populateTable.
     */
    private static final int ID = 0;
    private static final int DATE = 1;
    private static final int VCH_NO = 2;
    private static final int CR_LEDGER = 3;
    private static final int DR_LEDGER = 4;
    private static final int REF_TYPE = 5;
    private static final int REF_NO = 6;
    private static final int INST_NO = 7;
    private static final int AMOUNT = 8;

    public void populateTable() {

        totalAmount = BigDecimal.ZERO;

        // Rows are cleared first, so an empty list leaves an empty table and a count of 0.
        ts.clearRows();

        if (list.isEmpty()) {
            L_Invoice.setText("0");
            return;
        }

        // The Amount cell shows getTotalAmount when it is nonzero and getAmount otherwise; for
        // example, a total of 0 and an amount of 250 shows 250.00.
        for (AcVoucher vch : list) {

            // The sum uses the raw amount, even when the Amount column shows the total amount
            // instead.
            totalAmount = totalAmount.add(new BigDecimal(vch.getAmount()));

            // Column 3 (CR_LEDGER) gets the credit ledger name, received from, and column 4
            // (DR_LEDGER) the debit ledger name, received by.
            model.addRow(new Object[]{
                vch.getId(),
                ds.LongToStrDate(vch.getLogdate()),
                vch.getVoucherNo(),
                vch.getCrLedgerName(),
                vch.getDrLedgerName(),
                vch.getRefType(),
                vch.getRefNo(),
                vch.getInstNo(),
                df.format((vch.getTotalAmount() == 0) ? vch.getAmount() : vch.getTotalAmount()),});
        }
        model.fireTableDataChanged();
        // The invoice label counts the vouchers in list, not the rows the search filter leaves
        // visible.
        L_Invoice.setText(list.size() + "");
    }

    /**
     * The invoice field gets the id of the voucher returned by the count query and the amount
     * field gets its amount, both for the given millisecond range. L_Total instead takes
     * totalAmount from the last populateTable, so it reflects the loaded list rather than dt_from
     * and dt_to.
     */
    public void LoadTotal(JTextField tf_invoice, JTextField tf_amount, long dt_from, long dt_to) {

        AcVoucher counter = new AcVchList().countAndSum(dt_from, dt_to, vchType);
        tf_invoice.setText(counter.getId() + "");
        tf_amount.setText(df.format(counter.getAmount()));

        L_Total.setText(df.format(totalAmount.doubleValue()));
    }

    /**
     * The row index is a view index under a search, so the list is loaded again rather than a row
     * removed.
     */
    @Override
    public void onDel(int rowIndex) {
        // Reloading with the current pickers and vchType also refreshes the counters.
        LoadDatewise();
    }

    public void xlsExport() {
        // The header and column arrays pair up by position. DEBIT TO takes DR_LEDGER and CREDIT BY
        // takes CR_LEDGER, so the export swaps their on-screen order, and the id column is left
        // out.
        String[] header = {"DATE", "VCH NO", "DEBIT TO", "CREDIT BY", "REF TYPE", "REF NO", "INST NO", "AMOUNT"};
        int[] columns = {DATE, VCH_NO, DR_LEDGER, CR_LEDGER, REF_TYPE, REF_NO, INST_NO, AMOUNT};
        Table_XLSExport export = new Table_XLSExport(table, header, columns);
        new WindowOpener(frame).OpenDown(export);
    }

    public void print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("DATE_FROM", DatePkrs.getStrDate(dateFrom));
        hm.put("DATE_TO", DatePkrs.getStrDate(dateTo));
        hm.put("PAGE_TITLE", "RECEIPT LIST");

        // Each table column name maps to COLUMN_ plus its position, so the first column's name
        // maps to COLUMN_0 and the report can look up which field holds that column.
        for (int col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/vch_receipt_datewise.jasper";

        Print_JTable PT = new Print_JTable(fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);

    }

}
