package px.xrpts.inv.stmts;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.Duration;

import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.inv.StockFactory;
import px.dordatix.db.models.pos.InvVoucher;
import px.xrpts.pos.cmn.ReportWin;

import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePicker;
import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

/**
 * Inventory statement over a date range. The subclass loads the items (setItems), the movements
 * before the period (setOpenings) and those within it (setClosing), each in its own worker; the
 * rows are worked out once all three have arrived, in whatever order. Vouchers are matched to
 * items by stock id. The opening is rolled forward to the period start at weighted-average cost,
 * then the period's inward and outward give the closing the same way.
 */
public abstract class Stmt_AllItems extends JInternalFrame {

    public Stmt_AllItems() {
        this(0);
    }

    public Stmt_AllItems(long filterId) {
        this.filterId = filterId;
        initComponents();
        ts = new TableStyle(table);
        ts.changeHeader();
        // The stock id stays in the model for reference but is hidden. Columns OPENING (2) to
        // CLOSING_VALUE (9) are right-aligned.
        ts.HideColumn(STK_ID);
        for (int col = OPENING; col <= CLOSING_VALUE; col++) {
            ts.cellAlignRight(col);
        }

        // Both pickers start on the current month.
        long[] period = Duration.thisMonth();
        pkrFrom.setDateInMillis(period[0]);
        pkrTo.setDateInMillis(period[1]);

        setHeadLine();
        setOnEnter();
        WinKeysAction wKey = new WinKeysAction(this);
        wKey.setFocusDuration(pkrFrom);
        wKey.setFocusOnTable(table);
        wKey.setF5(() -> reload());
        wKey.setCTRL_P(() -> printReport());

        // The first load waits until the subclass is built, so its fields are ready.
        SwingUtilities.invokeLater(() -> {
            loadDetails();
            reload();
        });
    }

    public abstract void setHeadLine();

    public abstract void loadDetails();

    public abstract void loadAllItems();

    public abstract void loadOpenings();

    public abstract void loadClosing();

    public abstract void printReport();

    public abstract void setOnEnter();

    /** Loads the statement again for the dates in the pickers. */
    private void reload() {
        if (!btnLoad.isEnabled()) {
            return;
        }
        btnLoad.setEnabled(false);
        // All five lists are cleared first. The rows then wait for the three new deliveries and
        // never mix them with the previous period's.
        items = null;
        vchI0 = null;
        vchO0 = null;
        vchI = null;
        vchO = null;
        loadAllItems();
        loadOpenings();
        loadClosing();
    }

    public void setTitlE(String title) {
        l_Title.setText(title);
        setTitle(title);
    }

    /**
     * For example, a title and a name give "title | name".
     */
    public void setTitlE(String title, String name) {
        setTitlE(title + " | " + name);
    }

    public long getFilterId() {
        return filterId;
    }

    /** period[0] is the start of the from date and period[1] the end of the to date. */
    public long[] getPeriod() {
        return DatePkrs.getPeriod(pkrFrom, pkrTo);
    }

    public void setItems(ArrayList<InvStock> items) {
        this.items = items;
        setTableItems();
    }

    /** Inward and outward before the period start. */
    public void setOpenings(ArrayList<InvVoucher> in, ArrayList<InvVoucher> out) {
        this.vchI0 = in;
        this.vchO0 = out;
        setTableItems();
    }

    /** Inward and outward within the period. */
    public void setClosing(ArrayList<InvVoucher> in, ArrayList<InvVoucher> out) {
        this.vchI = in;
        this.vchO = out;
        setTableItems();
    }

    /**
     * Does nothing until the items and both voucher pairs are there. Example: opening 10 at 100.000
     * plus 5 inward at 80.000 before the period gives a rate of 12.000; after 6 outward the period
     * opens with 9 worth 108.000.
     */
    private void setTableItems() {
        if (items == null || vchI0 == null || vchO0 == null || vchI == null || vchO == null) {
            return;
        }
        ts.clearRows();
        BigDecimal totalOpening = BigDecimal.ZERO;
        BigDecimal totalClosing = BigDecimal.ZERO;
        for (InvStock stk : items) {
            long stockId = stk.getId();
            InvVoucher in0 = getVch(vchI0, stockId);
            InvVoucher out0 = getVch(vchO0, stockId);
            InvVoucher in = getVch(vchI, stockId);
            InvVoucher out = getVch(vchO, stockId);

            // The opening is rolled from the item's own opening stock and value through the
            // movements before the period. Only the pre-period outward quantity is used, because
            // its cost comes from the average rate.
            BigDecimal[] opening = rollForward(BigDecimal.valueOf(stk.getOpeningStock()), BigDecimal.valueOf(stk.getOpeningValue()),
                    BigDecimal.valueOf(in0.getQntyShipped()), BigDecimal.valueOf(in0.getItemTotalExclTax()),
                    BigDecimal.valueOf(out0.getQntyShipped()));
            BigDecimal inQ = BigDecimal.valueOf(in.getQntyShipped());
            BigDecimal inV = BigDecimal.valueOf(in.getItemTotalExclTax());
            BigDecimal outQ = BigDecimal.valueOf(out.getQntyShipped());
            // The outward value is shown in the row but takes no part in the closing. The closing
            // values the outward at the average rate instead.
            BigDecimal outV = BigDecimal.valueOf(out.getItemTotalExclTax());
            BigDecimal[] closing = rollForward(opening[0], opening[1], inQ, inV, outQ);

            // Only values are totalled, and only the last complete build sets the labels.
            totalOpening = totalOpening.add(opening[1]);
            totalClosing = totalClosing.add(closing[1]);

            model.addRow(new Object[] {
                String.valueOf(stockId),
                stk.getItemName(),
                StockFactory.getStrStock(opening[0].doubleValue(), stk, true),
                Decimals.get2(opening[1]),
                StockFactory.getStrStock(inQ.doubleValue(), stk, true),
                Decimals.get2(inV),
                StockFactory.getStrStock(outQ.doubleValue(), stk, true),
                Decimals.get2(outV),
                StockFactory.getStrStock(closing[0].doubleValue(), stk, true),
                Decimals.get2(closing[1])
            });
        }
        l_Opening.setText(Decimals.get2(totalOpening));
        l_Closing.setText(Decimals.get2(totalClosing));
        btnLoad.setEnabled(true);
    }

    /**
     * Quantity and value left after outward, valued at the average rate of opening plus inward (3
     * places, half-even); a zero quantity gives a zero rate.
     */
    private BigDecimal[] rollForward(BigDecimal opQ, BigDecimal opV, BigDecimal inQ, BigDecimal inV, BigDecimal outQ) {
        // If outward exceeds opening plus inward, the quantity left is negative. It is valued at
        // the rate, or at zero when both quantities sum to zero.
        BigDecimal totalQ = opQ.add(inQ);
        BigDecimal totalV = opV.add(inV);
        // The rate is rounded to 3 places before multiplying. For example, 3 units worth 10.000
        // give a rate of 3.333, and with no outward the value left is 9.999, not 10.000.
        BigDecimal avgRate = totalQ.signum() == 0 ? BigDecimal.ZERO : totalV.divide(totalQ, 3, RoundingMode.HALF_EVEN);
        BigDecimal closingQ = totalQ.subtract(outQ);
        BigDecimal closingV = avgRate.multiply(closingQ).setScale(3, RoundingMode.HALF_EVEN);
        return new BigDecimal[] { closingQ, closingV };
    }

    /** The voucher summary of the stock, or an empty one. */
    private InvVoucher getVch(ArrayList<InvVoucher> list, long stockId) {
        // This is a linear scan, and the first voucher with the stock id wins, so any later
        // duplicates are ignored. Building the rows scans each list once per item.
        for (InvVoucher vch : list) {
            if (vch.getStockId() == stockId) {
                return vch;
            }
        }
        return new InvVoucher();
    }

    /**
     * Previews the table through the report: the title, the dates and the value totals go in as
     * parameters.
     */
    public void print(String title, String fileGroup, String fileName) {
        Map<String, String> hm = new HashMap<>();
        hm.put("PAGE_TITLE", title);
        hm.put("DATE_FROM", DatePkrs.getStrDate(pkrFrom));
        hm.put("DATE_TO", DatePkrs.getStrDate(pkrTo));
        // The totals go in as the labels show them, at 2 places.
        hm.put("TOTAL_OPENING", l_Opening.getText());
        hm.put("TOTAL_CLOSING", l_Closing.getText());
        // Each header name maps to COLUMN_ plus its view index. These entries share the map with
        // the fixed keys above.
        for (int col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }
        new WindowOpener(this).OpenDown(new Print_JTable(fileGroup, fileName, hm, table));
    }

    private void initComponents() {
        setTitle("INVENTORY STATEMENT");
        model = ReportWin.readOnly(table, "STOCK ID", "ITEM NAME", "OPENING QNTY", "OPENING VALUE", "INWARD QNTY",
                "INWARD VALUE", "OUTWARD QNTY", "OUTWARD VALUE", "CLOSING QNTY", "CLOSING VALUE");
        // With reordering off, the view index equals the model index. Both the column constants
        // and print's COLUMN_ numbering rely on this.
        table.getTableHeader().setReorderingAllowed(false);

        ReportWin.styleTitle(l_Title);
        btnLoad.addActionListener(e -> reload());
        JPanel dates = ReportWin.bar(FlowLayout.LEFT, "FROM", pkrFrom, "TO", pkrTo, btnLoad);
        JPanel bottom = ReportWin.bar(FlowLayout.RIGHT, "OPENING VALUE", l_Opening, "CLOSING VALUE", l_Closing,
                ReportWin.button("PRINT", () -> printReport()));
        ReportWin.build(this, l_Title, dates, table, bottom);
    }

    long filterId;
    ArrayList<InvStock> items;
    ArrayList<InvVoucher> vchI0, vchO0, vchI, vchO;

    JLabel l_Title = new JLabel("INVENTORY STATEMENT");
    JLabel l_Opening = new JLabel("0.00");
    JLabel l_Closing = new JLabel("0.00");
    JButton btnLoad = new JButton("LOAD");
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JTable table = new JTable();
    DefaultTableModel model;
    TableStyle ts;

    /**
     * These indexes follow the header order in initComponents and must change with it.
     */
    private static final int STK_ID = 0;
    private static final int OPENING = 2;
    private static final int CLOSING_VALUE = 9;
}
