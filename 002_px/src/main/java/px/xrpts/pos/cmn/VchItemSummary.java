package px.xrpts.pos.cmn;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.models.pos.InvVoucher;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePicker;
import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

/**
 * Voucher items of a period summed per key (an item category or group: CatSummary, GroupSummary),
 * one row per key with its id and name. Enter on a row calls onTKeyEnter with the key's id; the
 * PRINT button calls print().
 */
public abstract class VchItemSummary extends JInternalFrame {

    /**
     * @param keyColumn header of the name column
     * @param countLabel label of the row count
     */
    protected VchItemSummary(String keyColumn, String countLabel) {
        initComponents(keyColumn, countLabel);
        // Right-aligns from column 2 (LINES) through TOTAL. The key id column 0 is hidden.
        ts = ReportWin.styleTable(table, 2);
        ReportWin.appPeriod(pkrFrom, pkrTo);

        // Runs before the subclass's field initializers, so it must not use them.
        setHeadline();

        // With no search field, F3 focus and the row filter are left out.
        ReportWin.reportKeys(this, pkrFrom, table, null, () -> loadData());
        // Model column 0 holds keyId of the row, so the key's id is passed on.
        new TableKeysAction(table).onENTER(() -> onTKeyEnter(ts.getLong(0)));

        // The first load waits until the subclass is built, so its fields are ready.
        SwingUtilities.invokeLater(() -> loadData());
    }

    public abstract void setHeadline();

    public abstract void loadData();

    public abstract void onTKeyEnter(long id);

    public abstract void print();

    /** The id of the row's key. */
    protected abstract long keyId(InvVoucher item);

    /** The name of the row's key. */
    protected abstract String keyName(InvVoucher item);

    public void setHeadlinE(String title) {
        l_Title.setText(title);
        setTitle(title);
    }

    /** {from, to} of the pickers, from the start of the first day to the end of the last. */
    public long[] getPeriod() {
        return DatePkrs.getPeriod(pkrFrom, pkrTo);
    }

    public void setItems(ArrayList<InvVoucher> list) {
        this.list = list;
    }

    /**
     * One row per key of the list given to setItems; each entry's id holds its item-line count
     * (LINES).
     */
    public void setTableItems() {
        ts.clearRows();
        taxable = BigDecimal.ZERO;
        tax = BigDecimal.ZERO;
        total = BigDecimal.ZERO;
        for (InvVoucher item : list) {
            // Only the totals of TAXABLE, TAX and TOTAL are kept. print and setTotal read them
            // from the last call here.
            taxable = taxable.add(BigDecimal.valueOf(item.getTotalAmountExclTax()));
            tax = tax.add(BigDecimal.valueOf(item.getTotalTaxAmount()));
            total = total.add(BigDecimal.valueOf(item.getTotalAmountInclTax()));
            // keyId and keyName are called once per entry, on the event thread.
            model.addRow(new Object[] { String.valueOf(keyId(item)), keyName(item),
                    String.valueOf(item.getId()), String.valueOf(item.getQntyBilledd()),
                    Decimals.get2(item.getMrpTotal()), Decimals.get2(item.getBilledAmountExclTax()),
                    Decimals.get2(item.getTotalTreadDiscExclTax() + item.getTotalCashDiscExclTax()),
                    Decimals.get2(item.getTotalAmountExclTax()), Decimals.get2(item.getTotalTaxAmount()),
                    Decimals.get2(item.getTotalAmountInclTax()) });
        }
    }

    public void setTotal() {
        // The count is the number of keys, not of item lines.
        l_Count.setText(String.valueOf(list.size()));
        l_Taxable.setText(Decimals.get2(taxable));
        l_Tax.setText(Decimals.get2(tax));
        l_Total.setText(Decimals.get2(total));
    }

    /** Prints the rows through the report fileName; its fields are COLUMN_1 to COLUMN_9. */
    public void print(String title, String fileGroup, String fileName) {
        Map<String, String> params = ReportWin.periodParams(title, pkrFrom, pkrTo);
        // Unlike ReportWin.printColumns, no HEAD_ parameters are sent, so the report carries its
        // own headers. The totals are those of the last setTableItems.
        params.put("TAXABLE", Decimals.get2(taxable));
        params.put("TAX", Decimals.get2(tax));
        params.put("TOTAL", Decimals.get2(total));
        new WindowOpener(this).Open(new Print_JTable(fileGroup, fileName, params, table));
    }

    private void initComponents(String keyColumn, String countLabel) {
        model = ReportWin.readOnly(table, "ID", keyColumn, "LINES", "QNTY", "MRP TOTAL", "AMOUNT", "DISCOUNT",
                "TAXABLE", "TAX", "TOTAL");
        table.getTableHeader().setReorderingAllowed(false);
        ReportWin.styleTitle(l_Title);
        JPanel dates = ReportWin.bar(FlowLayout.LEFT, "FROM", pkrFrom, "TO", pkrTo,
                ReportWin.button("LOAD", () -> loadData()));
        JPanel bottom = ReportWin.bar(FlowLayout.RIGHT, countLabel, l_Count, "TAXABLE", l_Taxable, "TAX", l_Tax,
                "TOTAL", l_Total, ReportWin.button("PRINT", () -> print()));
        ReportWin.build(this, l_Title, dates, table, bottom);
    }

    JLabel l_Title = new JLabel();
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JTable table = new JTable();
    DefaultTableModel model;
    TableStyle ts;
    JLabel l_Count = new JLabel("0");
    JLabel l_Taxable = new JLabel("0.00");
    JLabel l_Tax = new JLabel("0.00");
    JLabel l_Total = new JLabel("0.00");

    ArrayList<InvVoucher> list = new ArrayList<>();
    BigDecimal taxable = BigDecimal.ZERO;
    BigDecimal tax = BigDecimal.ZERO;
    BigDecimal total = BigDecimal.ZERO;
}
