/*
 * Builds an item-wise stock and profit statement for a chosen date range inside an internal frame.
 * After setupTable, setDatePkr and setUis have stored the table, pickers, button and labels,
 * loadAllItems starts three background loads in a chain, each launched from the previous one's
 * done() on the Swing event thread: the item list, movements before the period, then movements
 * within it. The table cells themselves carry each row between stages: pre-period movements turn
 * the item's stored opening into the period opening, and period movements give the closing figures
 * at weighted average cost, then profit, unit-formatted quantities and footer totals. The fields
 * stockList, the voucher lists and period hold fetched data between stages. The finished table can
 * be exported to a spreadsheet or printed through a report template.
 */
package px.xrpts.inv.pnl;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.Calculator;
import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.Duration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.db.inv.stock.ItemStmtSummary;
import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.inv.StockFactory;
import px.dordatix.db.models.pos.InvVoucher;

import uiAction.win.WindowOpener;

import uistyle.dialog.ui.InfoLayer;
import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Utils__PNLStmt_Items {

    /**
     * Only the frame is kept here; setupTable, setDatePkr and setUis must all run before
     * loadAllItems, since the load chain uses the table, style, pickers, button, labels and info
     * layer they store.
     */
    public Utils__PNLStmt_Items(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupTable(JTable table) {
        this.table = table;
        // The cast requires a DefaultTableModel; rows are appended through model and later
        // rewritten cell by cell with table.setValueAt.
        model = (DefaultTableModel) table.getModel();
        style = new TableStyle(table);
        // Both id columns stay in the model because setOpenings, setClosing and setupUnits read
        // the stock id from each row; they are only hidden from view.
        style.HideColumn(ITEM_ID);
        style.HideColumn(STK_ID);
        style.cellAlign(OPENING, TableStyle.CELL_ALIGN_RIGHT);
        style.cellAlign(OP_VALUE, TableStyle.CELL_ALIGN_RIGHT);
        style.cellAlign(INWARD, TableStyle.CELL_ALIGN_RIGHT);
        style.cellAlign(IN_VALUE, TableStyle.CELL_ALIGN_RIGHT);
        style.cellAlign(OUTWARD, TableStyle.CELL_ALIGN_RIGHT);
        style.cellAlign(OUT_VALUE, TableStyle.CELL_ALIGN_RIGHT);
        style.cellAlign(CLOSING, TableStyle.CELL_ALIGN_RIGHT);
        style.cellAlign(CLOSING_VALUE, TableStyle.CELL_ALIGN_RIGHT);
        style.cellAlign(AVG_COST, TableStyle.CELL_ALIGN_RIGHT);
        style.cellAlign(AVG_PRICE, TableStyle.CELL_ALIGN_RIGHT);
        style.cellAlign(PNL_A, TableStyle.CELL_ALIGN_RIGHT);
        style.cellAlign(PNL_P, TableStyle.CELL_ALIGN_RIGHT);
        style.autoResize();

    }

    public void setDatePkr(JXDatePicker pkrFrom, JXDatePicker pkrTo) {
        this.pkrFrom = pkrFrom;
        this.pkrTo = pkrTo;
        // Duration.thisMonth gives the default range as a start and end in milliseconds, which the
        // pickers take through setDateInMillis.
        period = Duration.thisMonth();
        pkrFrom.setDateInMillis(period[0]);
        pkrTo.setDateInMillis(period[1]);
    }

    public void setUis(JButton btnLoad, JLabel l_Opening, JLabel l_Inward, JLabel l_Outward, JLabel l_Closing, JLabel l_Pnl) {
        this.btnLoad = btnLoad;
        this.l_Opening = l_Opening;
        this.l_Inward = l_Inward;
        this.l_Outward = l_Outward;
        this.l_Closing = l_Closing;
        this.l_Pnl = l_Pnl;
        // One info layer is built here and reused by every stage for its progress messages;
        // calculateTotal or loadFailed hides it.
        infoLayer = new InfoLayer(frame, false).build("PLEASE WAIT..");
    }

    public void loadAllItems() {
        style.clearRows();
        // The button stays disabled until the end of loadClosing's done() or until loadFailed, so
        // it cannot start a second chain while one is running.
        btnLoad.setEnabled(false);
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // Runs off the event thread; the result goes into the shared field that done()
                // reads afterwards.
                stockList = new ItemStmtSummary().loadItemSummary();
                return null;
            }

            @Override
            protected void process(List<Void> chunks) {
                infoLayer.setMessage("LOADING ITEMS. PLEASE WAIT");
            }

            @Override
            protected void done() {
                // done() runs on the event thread; loadFailed stops the chain here if
                // doInBackground threw.
                if (loadFailed(this)) {
                    return;
                }
                style.clearRows();
                l_Opening.setText("0.00");
                l_Inward.setText("0.00");
                l_Outward.setText("0.00");
                l_Closing.setText("0.00");
                l_Pnl.setText("0.00");

                for (InvStock item : stockList) {
                    // Each row has 20 cells, one per column index declared below: the two ids, the
                    // name, the item's stored opening quantity and value in the _0 columns, and
                    // zeros that later stages overwrite.
                    model.addRow(new Object[]{
                        item.getInvId(), item.getId(), item.getItemName(),
                        String.valueOf(item.getOpeningStock()), Decimals.get2(item.getOpeningValue()),
                        "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"});

                }
                infoLayer.setMessage("ITEMS LOADED. WILL CHECK OPENING");
                // Openings are loaded only after the rows exist, because setOpenings walks the
                // table rows.
                loadOpenings();
            }
        };
        task.execute();

    }

    private void loadOpenings() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // The range is read from the pickers again here, so the user's current choice
                // replaces the default month.
                period = DatePkrs.getPeriod(pkrFrom, pkrTo);
                // everything before the selected period
                long[] duration = new long[]{0, period[0] - 1};
                vchListI0 = new ItemStmtSummary().getInwardSummary(duration);
                vchListO0 = new ItemStmtSummary().getOutwardSummary(duration);
                return null;
            }

            @Override
            protected void process(List<Void> chunks) {
                infoLayer.setMessage("CALCULATING OPEING VALUE. PLEASE WAIT.");

            }

            @Override
            protected void done() {
                if (loadFailed(this)) {
                    return;
                }
                // setOpenings must finish first because setClosing reads the OPENING and OP_VALUE
                // cells it writes.
                setOpenings();
                loadClosing();

            }
        };
        task.execute();

    }

    private void loadClosing() {

        infoLayer.setMessage("CALCULATING INWARD AND OUTWARD. PLEASE WAIT.");
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                period = DatePkrs.getPeriod(pkrFrom, pkrTo);
                vchListI = new ItemStmtSummary().getInwardSummary(period);
                vchListO = new ItemStmtSummary().getOutwardSummary(period);
                return null;
            }

            @Override
            protected void process(List<Void> chunks) {
                infoLayer.setMessage("CALCULATING INWARD AND OUTWARD. PLEASE WAIT.");

            }

            @Override
            protected void done() {
                if (loadFailed(this)) {
                    return;
                }
                setClosing();
                setPnL();
                setupUnits();
                calculateTotal();
                btnLoad.setEnabled(true);
            }
        };
        task.execute();

    }

    /**
     * Turns each item's stored opening plus all pre-period movements into the period opening at
     * average cost. Example: stored opening 10 at value 100, inward 5 at value 80 gives 15 units
     * worth 180, a rate of 12.000; outward 6 leaves 9 units, so OPENING becomes 9 and OP_VALUE
     * 108.000.
     */
    private void setOpenings() {
        infoLayer.setMessage("SETTING UP OPENING VALUES. PLEASE WAIT.");

        for (int i = 0; i < table.getRowCount(); i++) {
            long stkId = style.getLong(i, STK_ID);
            InvVoucher vchIn = getVch(vchListI0, stkId);
            InvVoucher vchOu = getVch(vchListO0, stkId);

            table.setValueAt(String.valueOf(vchIn.getQntyShipped()), i, INWARD_0);
            table.setValueAt(Decimals.get3(vchIn.getItemTotalExclTax()), i, IN_VALUE_0);
            // Only the pre-period outward quantity is kept; its value is not needed because the
            // remaining stock is priced at the average rate, not at selling price.
            table.setValueAt(String.valueOf(vchOu.getQntyShipped()), i, OUTWARD_0);

            BigDecimal openingQnty = style.getBigDecimal(i, OPENING_0);
            BigDecimal openingValue = style.getBigDecimal(i, OP_VALUE_0);
            BigDecimal inQnty = style.getBigDecimal(i, INWARD_0);
            BigDecimal inValue = style.getBigDecimal(i, IN_VALUE_0);
            BigDecimal outQnty = style.getBigDecimal(i, OUTWARD_0);

            BigDecimal totalQ = openingQnty.add(inQnty);
            BigDecimal totalV = openingValue.add(inValue);
            // With no units the rate is zero instead of dividing; otherwise it has three decimals
            // with half-even rounding.
            BigDecimal avgRate = (totalQ.doubleValue() == 0) ? BigDecimal.ZERO : totalV.divide(totalQ, 3, RoundingMode.HALF_EVEN);
            BigDecimal closingQ = totalQ.subtract(outQnty);
            BigDecimal closingV = avgRate.multiply(closingQ).setScale(3, RoundingMode.HALF_EVEN);

            // String concatenation writes the BigDecimal's text form, which setClosing reads back
            // with style.getBigDecimal.
            table.setValueAt("" + closingQ, i, OPENING);
            table.setValueAt("" + closingV, i, OP_VALUE);

        }
    }

    /**
     * Applies the same average cost formula as setOpenings, starting from the period opening and
     * using period movements to fill CLOSING and CLOSING_VALUE.
     */
    private void setClosing() {
        infoLayer.setMessage("CALCULATING CLOSING VALUES. PLEASE WAIT.");
        for (int i = 0; i < table.getRowCount(); i++) {

            long stockId = style.getLong(i, STK_ID);
            InvVoucher vchIn = getVch(vchListI, stockId);
            InvVoucher vchOu = getVch(vchListO, stockId);

            table.setValueAt(String.valueOf(vchIn.getQntyShipped()), i, INWARD);
            table.setValueAt(Decimals.get3(vchIn.getItemTotalExclTax(), true), i, IN_VALUE);
            table.setValueAt(String.valueOf(vchOu.getQntyShipped()), i, OUTWARD);
            // Outward value is stored here because setPnL derives the average selling price from
            // it.
            table.setValueAt(Decimals.get3(vchOu.getItemTotalExclTax(), true), i, OUT_VALUE);

            BigDecimal openingQnty = style.getBigDecimal(i, OPENING);
            BigDecimal openingValue = style.getBigDecimal(i, OP_VALUE);
            BigDecimal inQnty = style.getBigDecimal(i, INWARD);
            BigDecimal inValue = style.getBigDecimal(i, IN_VALUE);
            BigDecimal outQnty = style.getBigDecimal(i, OUTWARD);

            BigDecimal totalQ = openingQnty.add(inQnty);
            BigDecimal totalV = openingValue.add(inValue);
            BigDecimal avgRate = (totalQ.doubleValue() == 0) ? BigDecimal.ZERO : totalV.divide(totalQ, 3, RoundingMode.HALF_EVEN);
            BigDecimal closingQ = totalQ.subtract(outQnty);
            BigDecimal closingV = avgRate.multiply(closingQ).setScale(3, RoundingMode.HALF_EVEN);

            table.setValueAt("" + closingQ, i, CLOSING);
            table.setValueAt("" + closingV, i, CLOSING_VALUE);
        }
    }

    /**
     * Profit uses the average cost of opening plus inward stock against the average selling price.
     * Example: opening 9 worth 108 plus inward 3 worth 36 gives cost 12.000; outward 6 worth 90
     * gives price 15.000, a difference of 3, so profit is 18.
     */
    private void setPnL() {
        infoLayer.setMessage("CALCULATING PROFINT AND LOSS. PLEASE WAIT.");
        for (int i = 0; i < table.getRowCount(); i++) {

            BigDecimal opQnty = style.getBigDecimal(i, OPENING);
            BigDecimal inQnty = style.getBigDecimal(i, INWARD);
            BigDecimal opValu = style.getBigDecimal(i, OP_VALUE);
            BigDecimal inValu = style.getBigDecimal(i, IN_VALUE);
            BigDecimal outQnty = style.getBigDecimal(i, OUTWARD);
            BigDecimal outValu = style.getBigDecimal(i, OUT_VALUE);

            BigDecimal totalIQnty = opQnty.add(inQnty);
            BigDecimal totalIValu = opValu.add(inValu);
            BigDecimal cost = (totalIQnty.doubleValue() == 0) ? BigDecimal.ZERO : totalIValu.divide(totalIQnty, 3, RoundingMode.HALF_EVEN);
            BigDecimal price = (outQnty.doubleValue() == 0) ? BigDecimal.ZERO : outValu.divide(outQnty, 3, RoundingMode.HALF_EVEN);
            // When nothing was sold the price is zero, and the difference is forced to zero so the
            // row shows no profit instead of a loss of its whole cost.
            BigDecimal diff = (price.doubleValue() == 0) ? BigDecimal.ZERO : price.subtract(cost);
            BigDecimal profit = diff.multiply(outQnty);
            // The percentage is computed by Calculator.getProfitP only when there is a selling
            // price; otherwise it is zero.
            BigDecimal profitP = (price.doubleValue() == 0) ? BigDecimal.ZERO : Calculator.getProfitP(cost, price);

            table.setValueAt(Decimals.get3(cost), i, AVG_COST);
            table.setValueAt(Decimals.get3(price), i, AVG_PRICE);
            table.setValueAt(Decimals.get3(profit), i, PNL_A);
            table.setValueAt(Decimals.get3(profitP) + " %", i, PNL_P);

        }
    }

    /**
     * Replaces the four quantity cells with text that StockFactory.getStrStock builds from the
     * item's stock record, which is why setClosing and setPnL, which read these cells as numbers,
     * run before it.
     */
    private void setupUnits() {
        infoLayer.setMessage("SETTING UP ITEMS...");
        for (int i = 0; i < table.getRowCount(); i++) {
            long stockId = style.getLong(i, STK_ID);
            BigDecimal opQ = style.getBigDecimal(i, OPENING);
            BigDecimal inQ = style.getBigDecimal(i, INWARD);
            BigDecimal ouQ = style.getBigDecimal(i, OUTWARD);
            BigDecimal clQ = style.getBigDecimal(i, CLOSING);

            // getStk gives a new InvStock when the row's stock id is not in stockList, so the
            // formatter always receives an object.
            InvStock stk = getStk(stockList, stockId);
            String STR_OPENING = StockFactory.getStrStock(opQ.doubleValue(), stk, true);
            String STR_INWARD = StockFactory.getStrStock(inQ.doubleValue(), stk, true);
            String STR_OUTWARD = StockFactory.getStrStock(ouQ.doubleValue(), stk, true);
            String STR_CLOSING = StockFactory.getStrStock(clQ.doubleValue(), stk, true);

            table.setValueAt(STR_OPENING, i, OPENING);
            table.setValueAt(STR_INWARD, i, INWARD);
            table.setValueAt(STR_OUTWARD, i, OUTWARD);
            table.setValueAt(STR_CLOSING, i, CLOSING);

        }
    }

    /**
     * Sums only the value columns, which setupUnits left untouched, shows each total with two
     * decimals and hides the info layer, ending the chain.
     */
    private void calculateTotal() {
        infoLayer.setMessage("CALCULATING TOTAL. PLEASE WAIT.");
        BigDecimal _OPENING = BigDecimal.ZERO;
        BigDecimal _INWARD = BigDecimal.ZERO;
        BigDecimal _OUTWARD = BigDecimal.ZERO;
        BigDecimal _CLOSING = BigDecimal.ZERO;
        BigDecimal _PNL = BigDecimal.ZERO;
        for (int i = 0; i < table.getRowCount(); i++) {
            BigDecimal opV = style.getBigDecimal(i, OP_VALUE);
            BigDecimal inV = style.getBigDecimal(i, IN_VALUE);
            BigDecimal ouV = style.getBigDecimal(i, OUT_VALUE);
            BigDecimal clV = style.getBigDecimal(i, CLOSING_VALUE);
            BigDecimal plV = style.getBigDecimal(i, PNL_A);

            _OPENING = _OPENING.add(opV);
            _INWARD = _INWARD.add(inV);
            _OUTWARD = _OUTWARD.add(ouV);
            _CLOSING = _CLOSING.add(clV);
            _PNL = _PNL.add(plV);

        }

        l_Opening.setText(Decimals.get2(_OPENING));
        l_Inward.setText(Decimals.get2(_INWARD));
        l_Outward.setText(Decimals.get2(_OUTWARD));
        l_Closing.setText(Decimals.get2(_CLOSING));
        l_Pnl.setText(Decimals.get2(_PNL));
        infoLayer.hideLayer();
    }
    /**
     * These lists are replaced in each doInBackground and read in the done() stages that follow;
     * the _0 lists hold movements before the period, the others movements within it.
     */
    ArrayList<InvStock> stockList = new ArrayList<>();
    ArrayList<InvVoucher> vchListI0 = new ArrayList<>();
    ArrayList<InvVoucher> vchListO0 = new ArrayList<>();

    ArrayList<InvVoucher> vchListI = new ArrayList<>();
    ArrayList<InvVoucher> vchListO = new ArrayList<>();

    /**
     * Linear search that returns the first voucher with the stock id; with no match it returns a
     * new InvVoucher, so callers never get null.
     */
    private InvVoucher getVch(ArrayList<InvVoucher> list, long stkId) {
        for (InvVoucher vch : list) {
            if (vch.getStockId() == stkId) {
                return vch;
            }
        }
        return new InvVoucher();
    }

    private InvStock getStk(ArrayList<InvStock> list, long stockId) {
        for (InvStock stk : list) {
            if (stk.getId() == stockId) {
                return stk;
            }
        }
        return new InvStock();
    }

    /**
     * get() on a worker that has finished returns at once or throws, for example an
     * ExecutionException wrapping what doInBackground threw. On failure it clears the rows, hides
     * the layer, enables the button and shows the message, and the caller returns without starting
     * the next stage.
     */
    private boolean loadFailed(SwingWorker<Void, Void> task) {
        try {
            task.get();
            return false;
        } catch (Exception e) {
            style.clearRows();
            infoLayer.hideLayer();
            btnLoad.setEnabled(true);
            JOptionPane.showMessageDialog(frame, "LOADING FAILED: " + e.getMessage());
            return true;
        }
    }
    JInternalFrame frame;
    JTable table;
    JButton btnLoad;
    DefaultTableModel model;
    JXDatePicker pkrFrom;
    JXDatePicker pkrTo;
    JLabel l_Opening;
    JLabel l_Closing;
    JLabel l_Inward;
    JLabel l_Outward;
    JLabel l_Pnl;
    /**
     * Shared by loadOpenings and loadClosing; each sets it from the pickers as a start and end in
     * milliseconds.
     */
    long[] period = new long[]{0, 0};

    InfoLayer infoLayer;

    private static int ITEM_ID = 0;
    private static int STK_ID = 1;
    private static int ITEM_NAME = 2;
    /**
     * The _0 columns hold the item's stored opening and the movements before the period; they only
     * feed setOpenings.
     */
    private static int OPENING_0 = 3;
    private static int OP_VALUE_0 = 4;
    private static int INWARD_0 = 5;
    private static int IN_VALUE_0 = 6;
    private static int OUTWARD_0 = 7;
    /**
     * OPENING and OP_VALUE hold the period opening computed by setOpenings, and from here on every
     * stage works from them.
     */
    private static int OPENING = 8;
    private static int OP_VALUE = 9;

    private static int INWARD = 10;
    private static int IN_VALUE = 11;
    private static int OUTWARD = 12;
    private static int OUT_VALUE = 13;
    private static int CLOSING = 14;
    private static int CLOSING_VALUE = 15;
    private static int AVG_COST = 16;
    private static int AVG_PRICE = 17;
    private static int PNL_A = 18;
    private static int PNL_P = 19;

    TableStyle style;

    public void exportToXL() {

        String[] headline = new String[]{
            "ITEM NAME", "OPENING QNTY", "OPENING VALUE", "INWARD QNTY", "INWARD VALUE", "OUTWARD QNTY", "OUTWARD VALUE",
            "CLOSING QNTY", "CLOSING VALUE", "AVG COST", "AVG PRICE", "PROFIT", "PROFIT %"
        };

        // Headings and column indices pair up position by position, 13 each, leaving the id and _0
        // columns out of the spreadsheet.
        int[] columns = new int[]{ITEM_NAME, OPENING, OP_VALUE, INWARD, IN_VALUE, OUTWARD, OUT_VALUE, CLOSING, CLOSING_VALUE, AVG_COST, AVG_PRICE, PNL_A, PNL_P};
        Table_XLSExport export = new Table_XLSExport(table, headline, columns);
        new WindowOpener(frame).OpenDown(export);
    }

    public void print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("DATE_FROM", DatePkrs.getStrDate(pkrFrom));
        hm.put("DATE_TO", DatePkrs.getStrDate(pkrTo));

        // Besides the two dates, each column's header name maps to the text COLUMN_ followed by
        // its index, and the map goes to Print_JTable with the report file.
        for (int col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "inv_item_pnl_statement.jasper";
        Print_JTable pTable = new Print_JTable(fileName, hm, table);
        new WindowOpener(frame).OpenDown(pTable);
    }

}
