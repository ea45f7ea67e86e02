/*
 * Builds an item-wise sales profit and loss statement in a Swing table for the date range picked
 * by the user. The setup methods store the widgets in fields and must all run before loadAllItems.
 * A load then runs three SwingWorkers in a chain: loadAllItems, then loadOpenings, then
 * loadClosing, each started from the previous worker's done() on the event thread. Vouchers dated
 * before the range are netted and rolled, at weighted-average cost, into the period's opening
 * stock. In-range vouchers then give closing stock, average cost and price, and profit per item,
 * and the total profit is shown in a label. Steps pass results through fields and through the
 * table cells themselves, so later steps read numbers that earlier steps wrote into columns.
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
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.db.inv.stock.ItemStmtSummary;
import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.inv.StockFactory;
import px.dordatix.db.models.pos.InvVoucher;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dialog.ui.InfoLayer;
import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableCell_NegativeHighlighter;
import uistyle.table.style.TableStyle;

public class Utils__PNLStmt_Sales {

    /**
     * The frame owns the info layer, the key bindings and any window opened for export or print.
     */
    public Utils__PNLStmt_Sales(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Must run before setActions and any load, since both use the table, model and style kept
     * here. The hidden columns still hold the numbers that later calculations read back.
     */
    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        style = new TableStyle(table);

        style.HideColumn(ITEM_ID);
        style.HideColumn(OPENING);
        style.HideColumn(OP_VALUE);
        style.HideColumn(INWARD);
        style.HideColumn(IN_VALUE);
        style.HideColumn(CLOSING);
        style.HideColumn(CLOSING_VALUE);
        style.autoResize();

    }

    /**
     * Defaults both pickers to the current month from Duration.thisMonth, with period[0] as the
     * start and period[1] as the end in milliseconds.
     */
    public void setDatePkr(JXDatePicker pkrFrom, JXDatePicker pkrTo) {
        this.pkrFrom = pkrFrom;
        this.pkrTo = pkrTo;

        period = Duration.thisMonth();
        pkrFrom.setDateInMillis(period[0]);
        pkrTo.setDateInMillis(period[1]);
    }

    /**
     * The info layer is built here with the frame from the constructor, so the constructor must
     * come first.
     */
    public void setUis(JButton btnLoad, JLabel l_Pnl, JLabel l_Method, JCheckBox chkIncl, JCheckBox chkMargin, JTextField tf_Search) {
        this.btnLoad = btnLoad;
        this.l_Pnl = l_Pnl;
        this.l_Method = l_Method;
        this.chkIncl = chkIncl;
        this.chkMargin = chkMargin;
        this.tf_Search = tf_Search;

        infoLayer = new InfoLayer(frame, false).build("PLEASE WAIT..");
    }

    /**
     * Relies on fields set by setupTable, setDatePkr and setUis, so it must be called after all
     * three.
     */
    public void setActions() {

        WinKeysAction wkey = new WinKeysAction(frame);
        wkey.setFocusOnSearch(tf_Search);
        wkey.setFocusOnTable(table);
        wkey.setFocusDuration(pkrFrom);

        // Only the label changes here; the tax-inclusive setting takes effect in the numbers on
        // the next load.
        chkIncl.addItemListener((item -> {
            l_Method.setText((chkIncl.isSelected()) ? "Inclusive of Tax" : "Exclusive of Tax");
        }));

        new TableRowFilter(table).filterOnKeyPress(tf_Search);

        // Both renderers are built with the PNL_A column index; one serves the item name column
        // and the other serves the numeric result columns.
        TableCell_NegativeHighlighter hRendL = new TableCell_NegativeHighlighter(0, PNL_A);
        TableCell_NegativeHighlighter hRendR = new TableCell_NegativeHighlighter(1, PNL_A);

        table.getColumnModel().getColumn(ITEM_NAME).setCellRenderer(hRendL);
        table.getColumnModel().getColumn(OUTWARD).setCellRenderer(hRendR);
        table.getColumnModel().getColumn(OUT_VALUE).setCellRenderer(hRendR);
        table.getColumnModel().getColumn(AVG_COST).setCellRenderer(hRendR);
        table.getColumnModel().getColumn(AVG_PRICE).setCellRenderer(hRendR);
        table.getColumnModel().getColumn(PNL_A).setCellRenderer(hRendR);
        table.getColumnModel().getColumn(PNL_P).setCellRenderer(hRendR);

    }

    /**
     * Starts the load chain. Rows are cleared first so that a repeat load starts from an empty
     * table.
     */
    public void loadAllItems() {

        style.clearRows();
        // Stays disabled until the end of loadClosing, or until loadOpenings hits a failed fetch.
        btnLoad.setEnabled(false);

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {

                stockList = new ItemStmtSummary().getItemOpening();

                return null;
            }

            @Override
            protected void process(List<Void> chunks) {
                infoLayer.setMessage("LOADING ITEMS. PLEASE WAIT");
            }

            @Override
            protected void done() {

                style.clearRows();
                l_Pnl.setText("0.00");

                for (InvStock item : stockList) {
                    // The row has 20 cells, one for each column index constant: id, name, the
                    // item's opening quantity and value, fifteen "0" placeholders for columns 4 to
                    // 18, and in column 19 the sum of the tax and cess percentages used for
                    // tax-inclusive values.
                    model.addRow(new Object[]{
                        item.getId(),
                        item.getItemName(),
                        String.valueOf(item.getOpeningStock()),
                        Decimals.get2(item.getOpeningValue()),
                        "0", "0", "0",
                        "0", "0", "0",
                        "0", "0", "0",
                        "0", "0", "0",
                        "0", "0", "0",
                        item.getTaxP() + item.getCessP()

                    });
                }

                infoLayer.setMessage("ITEMS LOADED. WILL CHECK OPENING");
                // Runs on the event thread after the rows exist, because setOpenings iterates over
                // table rows.
                loadOpenings();
            }
        };
        task.execute();

    }

    /**
     * Computes each item's stock position just before the chosen start date; the result becomes
     * the period's opening in columns OPENING and OP_VALUE.
     */
    private void loadOpenings() {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                period = DatePkrs.getPeriod(pkrFrom, pkrTo);
                // Spans from epoch zero to one millisecond before the start date, so every voucher
                // before the range is counted and none from the start day itself.
                long[] duration = {0, period[0] - 1};

                ItemStmtSummary summary = new ItemStmtSummary();

                p0 = summary.getVchSummary(3, duration);
                pr0 = summary.getVchSummary(5, duration);
                s0 = summary.getVchSummary(1, duration);
                sr0 = summary.getVchSummary(2, duration);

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
                // get() rethrows any exception from doInBackground; on failure the chain stops
                // here with the button re-enabled and the layer hidden.
                try {
                    get();
                } catch (Exception e) {
                    btnLoad.setEnabled(true);
                    infoLayer.hideLayer();
                    return;
                }
                vchListI0 = new ArrayList<>();
                vchListO0 = new ArrayList<>();

                Map<Long, InvVoucher> inward = new HashMap<>();
                Map<Long, InvVoucher> outward = new HashMap<>();

                // Keyed by stock id; if a list holds two entries for one id, the later one
                // replaces the earlier.
                for (InvVoucher v : p0) {
                    inward.put(v.getStockId(), v);
                }

                for (InvVoucher v : s0) {
                    outward.put(v.getStockId(), v);
                }

                // net purchase returns against purchases
                for (InvVoucher v : pr0) {
                    // Example: a matched entry of 10 qty worth 500 with a return of 2 qty worth
                    // 100 becomes 8 qty worth 400. The matched voucher object is changed in place.
                    InvVoucher vch = inward.get(v.getStockId());
                    if (vch != null) {
                        vch.setQntyShipped(vch.getQntyShipped() - v.getQntyShipped());
                        vch.setItemTotalExclTax(vch.getItemTotalExclTax() - v.getItemTotalExclTax());
                    } else {
                        // With no matching entry, the return is entered negated, so 3 qty worth
                        // 150 becomes -3 and -150. This changes the same object held in the return
                        // list.
                        InvVoucher ret = v;
                        ret.setQntyShipped(v.getQntyShipped() * -1);
                        ret.setItemTotalExclTax(v.getItemTotalExclTax() * -1);
                        inward.put(ret.getStockId(), ret);
                    }

                }

                // net sales returns against sales
                for (InvVoucher v : sr0) {
                    InvVoucher vch = outward.get(v.getStockId());
                    if (vch != null) {
                        vch.setQntyShipped(vch.getQntyShipped() - v.getQntyShipped());
                        vch.setItemTotalExclTax(vch.getItemTotalExclTax() - v.getItemTotalExclTax());

                    } else {
                        InvVoucher ret = v;
                        ret.setQntyShipped(v.getQntyShipped() * -1);
                        ret.setItemTotalExclTax(v.getItemTotalExclTax() * -1);
                        outward.put(ret.getStockId(), ret);
                    }

                }

                // The netted maps replace the lists read by setOpenings through getVch.
                vchListI0 = new ArrayList<>(inward.values());
                vchListO0 = new ArrayList<>(outward.values());

                // setOpenings must finish first, because setClosing starts from the OPENING and
                // OP_VALUE cells it writes.
                setOpenings();
                loadClosing();
            }
        };
        task.execute();

    }

    /**
     * Does the same netting as loadOpenings for vouchers inside the chosen range, then runs the
     * remaining calculation steps in order.
     */
    private void loadClosing() {

        infoLayer.setMessage("CALCULATING INWARD AND OUTWARD. PLEASE WAIT.");
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // The period is read again from the pickers.
                period = DatePkrs.getPeriod(pkrFrom, pkrTo);

                ItemStmtSummary summary = new ItemStmtSummary();

                p1 = summary.getVchSummary(3, period);
                pr1 = summary.getVchSummary(5, period);
                s1 = summary.getVchSummary(1, period);
                sr1 = summary.getVchSummary(2, period);

                return null;
            }

            @Override
            protected void process(List<Void> chunks) {

                infoLayer.setMessage("CALCULATING INWARD AND OUTWARD. PLEASE WAIT.");

            }

            @Override
            protected void done() {
                vchListI = new ArrayList<>();
                vchListO = new ArrayList<>();

                Map<Long, InvVoucher> inward = new HashMap<>();
                Map<Long, InvVoucher> outward = new HashMap<>();

                // Same rules as the pre-period netting: the last entry per stock id is kept,
                // returns are subtracted from matched entries, and unmatched returns are entered
                // negated.
                for (InvVoucher v : p1) {
                    inward.put(v.getStockId(), v);
                }

                for (InvVoucher v : s1) {
                    outward.put(v.getStockId(), v);
                }

                for (InvVoucher v : pr1) {
                    InvVoucher vch = inward.get(v.getStockId());
                    if (vch != null) {
                        vch.setQntyShipped(vch.getQntyShipped() - v.getQntyShipped());
                        vch.setItemTotalExclTax(vch.getItemTotalExclTax() - v.getItemTotalExclTax());
                    } else {
                        InvVoucher ret = v;
                        ret.setQntyShipped(v.getQntyShipped() * -1);
                        ret.setItemTotalExclTax(v.getItemTotalExclTax() * -1);
                        inward.put(ret.getStockId(), ret);
                    }
                }

                for (InvVoucher v : sr1) {
                    InvVoucher vch = outward.get(v.getStockId());
                    if (vch != null) {
                        vch.setQntyShipped(vch.getQntyShipped() - v.getQntyShipped());
                        vch.setItemTotalExclTax(vch.getItemTotalExclTax() - v.getItemTotalExclTax());
                    } else {
                        InvVoucher ret = v;
                        ret.setQntyShipped(v.getQntyShipped() * -1);
                        ret.setItemTotalExclTax(v.getItemTotalExclTax() * -1);
                        outward.put(ret.getStockId(), ret);
                    }
                }

                vchListI = new ArrayList<>(inward.values());
                vchListO = new ArrayList<>(outward.values());

                // Order matters: setClosing and setPnL read the quantity columns as numbers,
                // setupUnits then turns them into unit text, and removeBlank tests that text.
                setClosing();
                setPnL();
                setupUnits();
                removeBlank();
                calculateTotal();
                // The chain ends here, so the button is enabled again.
                btnLoad.setEnabled(true);
            }
        };
        task.execute();

    }

    /**
     * Per row this is a weighted-average roll-forward. Example: opening 5 worth 250 plus inward 10
     * worth 600 gives 15 worth 850 at 56.667; outward 8 leaves 7, valued at 396.669.
     */
    private void setOpenings() {
        infoLayer.setMessage("SETTING UP OPENING VALUES. PLEASE WAIT.");
        for (int i = 0; i < table.getRowCount(); i++) {

            long itemId = style.getLong(i, ITEM_ID);
            InvVoucher vchIn = getVch(vchListI0, itemId);
            InvVoucher vchOu = getVch(vchListO0, itemId);

            // The inward and outward figures go into the row first, so the lines below can read
            // them back with style.getBigDecimal.
            table.setValueAt(String.valueOf(vchIn.getQntyShipped()), i, INWARD_0);
            table.setValueAt(Decimals.get3(vchIn.getItemTotalExclTax()), i, IN_VALUE_0);

            table.setValueAt(String.valueOf(vchOu.getQntyShipped()), i, OUTWARD_0);

            BigDecimal openingQnty = style.getBigDecimal(i, OPENING_0);
            BigDecimal openingValue = style.getBigDecimal(i, OP_VALUE_0);
            BigDecimal taxP = style.getBigDecimal(i, TAX_P);

            BigDecimal inQnty = style.getBigDecimal(i, INWARD_0);
            BigDecimal inValue = style.getBigDecimal(i, IN_VALUE_0);
            BigDecimal outQnty = style.getBigDecimal(i, OUTWARD_0);

            BigDecimal totalQ = openingQnty.add(inQnty);
            BigDecimal totalV = openingValue.add(inValue);
            // A zero total quantity gives a rate of zero instead of a division by zero.
            BigDecimal avgRate = (totalQ.doubleValue() == 0) ? BigDecimal.ZERO : totalV.divide(totalQ, 3, RoundingMode.HALF_EVEN);
            // Outward quantity lowers the quantity but is not part of the rate; only opening and
            // inward set the average.
            BigDecimal closingQ = totalQ.subtract(outQnty);
            BigDecimal closingV = avgRate.multiply(closingQ).setScale(3, RoundingMode.HALF_EVEN);
            BigDecimal closingVIncl = Calculator.getTaxedA(taxP, closingV);

            table.setValueAt(closingQ + "", i, OPENING);
            // The tax-inclusive figure is derived from the exclusive closing value using the row's
            // combined tax percentage in TAX_P.
            table.setValueAt((chkIncl.isSelected()) ? closingVIncl : closingV, i, OP_VALUE);
        }
    }

    /**
     * Writes in-range inward and outward into the row, then rolls the opening forward at
     * weighted-average cost to get the closing quantity and value.
     */
    private void setClosing() {
        infoLayer.setMessage("CALCULATING CLOSING VALUES. PLEASE WAIT.");
        for (int i = 0; i < table.getRowCount(); i++) {
            long itemId = style.getLong(i, ITEM_ID);
            BigDecimal taxP = style.getBigDecimal(i, TAX_P);

            InvVoucher vchIn = getVch(vchListI, itemId);
            InvVoucher vchOu = getVch(vchListO, itemId);

            // The voucher totals are doubles; new BigDecimal keeps their exact binary value, and
            // rounding is left to Decimals.get3 when the cell is written.
            BigDecimal inVal = (!chkIncl.isSelected()) ? new BigDecimal(vchIn.getItemTotalExclTax()) : Calculator.getTaxedA(taxP, new BigDecimal(vchIn.getItemTotalExclTax()));
            BigDecimal ouVal = (!chkIncl.isSelected()) ? new BigDecimal(vchOu.getItemTotalExclTax()) : Calculator.getTaxedA(taxP, new BigDecimal(vchOu.getItemTotalExclTax()));

            table.setValueAt(String.valueOf(vchIn.getQntyShipped()), i, INWARD);
            table.setValueAt(Decimals.get3(inVal, true), i, IN_VALUE);
            table.setValueAt(String.valueOf(vchOu.getQntyShipped()), i, OUTWARD);
            table.setValueAt(Decimals.get3(ouVal, true), i, OUT_VALUE);

            // These are the values setOpenings stored, already tax-inclusive when chkIncl is
            // selected, so both sides of the average use the same tax basis.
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
            table.setValueAt(closingQ + "", i, CLOSING);
            table.setValueAt(closingV + "", i, CLOSING_VALUE);

        }
    }

    /**
     * Average cost comes from opening plus inward; average price comes from outward value over
     * outward quantity.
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

            // Example: opening plus inward of 15 worth 850 gives a cost of 56.667; outward 8 worth
            // 560 gives a price of 70.000.
            BigDecimal cost = (totalIQnty.doubleValue() == 0) ? BigDecimal.ZERO : totalIValu.divide(totalIQnty, 3, RoundingMode.HALF_EVEN);
            BigDecimal price = (outQnty.doubleValue() == 0) ? BigDecimal.ZERO : outValu.divide(outQnty, 3, RoundingMode.HALF_EVEN);

            // With no sales price the difference is forced to zero, so unsold items show no profit
            // or loss instead of a negative cost.
            BigDecimal diff = (price.doubleValue() == 0) ? BigDecimal.ZERO : price.subtract(cost);

            // Continuing the example: (70.000 − 56.667) × 8 = 106.664.
            BigDecimal profit = diff.multiply(outQnty);
            // The checkbox chooses between Calculator's margin and profit percentage on the same
            // cost and price.
            BigDecimal profitP = (chkMargin.isSelected()) ? Calculator.getMarginP(cost, price) : Calculator.getProfitP(cost, price);

            table.setValueAt(Decimals.get3(cost), i, AVG_COST);
            table.setValueAt(Decimals.get3(price), i, AVG_PRICE);
            table.setValueAt(Decimals.get3(profit), i, PNL_A);
            table.setValueAt(Decimals.get3(profitP) + " %", i, PNL_P);

        }
    }

    /**
     * Turns the four quantity columns into unit text using each item's stock record; after this
     * the cells no longer hold plain numbers.
     */
    private void setupUnits() {

        infoLayer.setMessage("SETTING UP ITEMS...");
        for (int i = 0; i < table.getRowCount(); i++) {

            long itemId = style.getLong(i, ITEM_ID);

            BigDecimal opQ = style.getBigDecimal(i, OPENING);
            BigDecimal inQ = style.getBigDecimal(i, INWARD);
            BigDecimal ouQ = style.getBigDecimal(i, OUTWARD);
            BigDecimal clQ = style.getBigDecimal(i, CLOSING);

            // A stock id missing from stockList yields a new InvStock rather than null.
            InvStock stk = getStk(stockList, itemId);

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
     * Runs after setupUnits, so it tests the formatted outward text rather than a number.
     */
    private void removeBlank() {
        int rows = table.getRowCount() - 1;

        // Walks from the last row up, so removing a row does not shift the indices of rows still
        // to be checked.
        for (int i = rows; i > -1; i--) {
            String str = style.getString(i, OUTWARD);

            if (str.isEmpty()) {
                model.removeRow(i);
            }
        }
    }

    /**
     * Adds up the value and profit columns of the rows left after removeBlank.
     */
    private void calculateTotal() {

        infoLayer.setMessage("CALCULATING TOTAL. PLEASE WAIT.");

        BigDecimal _OPENING = BigDecimal.ZERO;
        BigDecimal _INWARD = BigDecimal.ZERO;
        BigDecimal _OUTWARD = BigDecimal.ZERO;
        BigDecimal _CLOSING = BigDecimal.ZERO;
        BigDecimal _PNL = BigDecimal.ZERO;

        for (int i = 0; i < table.getRowCount(); i++) {
            BigDecimal opV = style.getBigDecimal(i, Utils__PNLStmt_Sales.OP_VALUE);
            BigDecimal inV = style.getBigDecimal(i, Utils__PNLStmt_Sales.IN_VALUE);
            BigDecimal ouV = style.getBigDecimal(i, Utils__PNLStmt_Sales.OUT_VALUE);
            BigDecimal clV = style.getBigDecimal(i, Utils__PNLStmt_Sales.CLOSING_VALUE);
            BigDecimal plV = style.getBigDecimal(i, Utils__PNLStmt_Sales.PNL_A);
            _OPENING = _OPENING.add(opV);
            _INWARD = _INWARD.add(inV);
            _OUTWARD = _OUTWARD.add(ouV);
            _CLOSING = _CLOSING.add(clV);
            _PNL = _PNL.add(plV);
        }

        // Only the profit total is shown; hiding the layer here ends the progress display for the
        // whole load.
        l_Pnl.setText(Decimals.get3(_PNL));

        infoLayer.hideLayer();
    }

    /**
     * Linear search by stock id. Returns a new InvVoucher instead of null when nothing matches, so
     * callers never null-check.
     */
    private InvVoucher getVch(ArrayList<InvVoucher> list, long StockId) {
        for (InvVoucher vch : list) {
            if (vch.getStockId() == StockId) {
                return vch;
            }
        }

        return new InvVoucher();
    }

    /**
     * Same lookup as getVch, but for stock records; an unmatched id gives a new InvStock.
     */
    private InvStock getStk(ArrayList<InvStock> list, long StockId) {
        for (InvStock stk : list) {
            if (stk.getId() == StockId) {
                return stk;
            }
        }

        return new InvStock();

    }

    /**
     * Exports only the seven result columns, with headers matched by position to the column
     * indices.
     */
    public void exportToXL() {
        String[] headline = {"ITEM NAME", "OUTWARD QNTY", "OUTWARD VALUE", "COST", "PRICE", "PROFIT", "PROFIT %"};
        int[] columns = {Utils__PNLStmt_Sales.ITEM_NAME, Utils__PNLStmt_Sales.OUTWARD, Utils__PNLStmt_Sales.OUT_VALUE, Utils__PNLStmt_Sales.AVG_COST, Utils__PNLStmt_Sales.AVG_PRICE, Utils__PNLStmt_Sales.PNL_A, Utils__PNLStmt_Sales.PNL_P};

        Table_XLSExport export = new Table_XLSExport(table, headline, columns);
        new WindowOpener(frame).OpenDown(export);

    }

    public void print() {

        Map<String, String> hm = new HashMap<>();

        hm.put("PAGE_TITLE", "STATEMENT OF PROFINT AND LOSS");
        hm.put("DATE_FROM", DatePkrs.getStrDate(pkrFrom));
        hm.put("DATE_TO", DatePkrs.getStrDate(pkrTo));

        for (int col = 0; col < table.getColumnCount(); col++) {
            // Each column's name is mapped to a placeholder of the form COLUMN_n for the report
            // template.
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "pos_item_pnl_statement.jasper";

        Print_JTable pTable = new Print_JTable(fileName, hm, table);
        new WindowOpener(frame).OpenDown(pTable);
    }

    /**
     * Filled by loadAllItems and read later by setupUnits to format quantities.
     */
    ArrayList<InvStock> stockList = new ArrayList<>();

    /**
     * Raw voucher summaries dated before the range; loadOpenings nets them and may change their
     * entries in place.
     */
    ArrayList<InvVoucher> p0 = new ArrayList<>();
    ArrayList<InvVoucher> pr0 = new ArrayList<>();
    ArrayList<InvVoucher> s0 = new ArrayList<>();
    ArrayList<InvVoucher> sr0 = new ArrayList<>();

    /**
     * Raw voucher summaries inside the range, netted in loadClosing.
     */
    ArrayList<InvVoucher> p1 = new ArrayList<>();
    ArrayList<InvVoucher> pr1 = new ArrayList<>();
    ArrayList<InvVoucher> s1 = new ArrayList<>();
    ArrayList<InvVoucher> sr1 = new ArrayList<>();

    /**
     * Netted pre-period inward and outward per stock id, read by setOpenings.
     */
    ArrayList<InvVoucher> vchListI0 = new ArrayList<>();
    ArrayList<InvVoucher> vchListO0 = new ArrayList<>();

    /**
     * Netted in-range inward and outward per stock id, read by setClosing.
     */
    ArrayList<InvVoucher> vchListI = new ArrayList<>();
    ArrayList<InvVoucher> vchListO = new ArrayList<>();

    JInternalFrame frame;
    JTable table;
    JButton btnLoad;

    TableStyle style;

    DefaultTableModel model;
    JXDatePicker pkrFrom;
    JXDatePicker pkrTo;
    JLabel l_Pnl;
    JLabel l_Method;

    JTextField tf_Search;
    JCheckBox chkIncl;
    JCheckBox chkMargin;

    /**
     * Start and end of the range in milliseconds; set from the pickers and rewritten by each load.
     */
    long[] period = {0L, 0L};
    InfoLayer infoLayer;

    /**
     * Column indices of the table model. 2–6 hold pre-period figures, 7–14 hold period figures,
     * 15–18 hold results and 19 the tax rate; they must match the order of cells added in
     * loadAllItems.
     */
    private static int ITEM_ID = 0;
    private static int ITEM_NAME = 1;
    private static int OPENING_0 = 2;
    private static int OP_VALUE_0 = 3;

    private static int INWARD_0 = 4;
    private static int IN_VALUE_0 = 5;
    private static int OUTWARD_0 = 6;

    private static int OPENING = 7;
    private static int OP_VALUE = 8;
    private static int INWARD = 9;
    private static int IN_VALUE = 10;
    private static int OUTWARD = 11;
    private static int OUT_VALUE = 12;
    private static int CLOSING = 13;
    private static int CLOSING_VALUE = 14;

    private static int AVG_COST = 15;
    private static int AVG_PRICE = 16;

    private static int PNL_A = 17;
    private static int PNL_P = 18;

    private static int TAX_P = 19;

}
