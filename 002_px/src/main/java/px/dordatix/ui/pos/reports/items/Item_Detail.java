package px.dordatix.ui.pos.reports.items;

import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.db.inv.master.InventoryLoader;
import px.dordatix.db.models.inv.StockFactory;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.db.models.pos.InvVoucher;
import px.xrpts.pos.cmn.ReportWin;

import uistyle.dtPiker.DatePicker;
import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

/**
 * Voucher lines of one item over a period, newest first. The pickers start at the given dates;
 * the subclass loads the lines for getItemId and the picked period and binds the table keys in
 * setTableKeys (getMasterId gives the voucher of the selected row).
 */
public abstract class Item_Detail extends JInternalFrame {

    public Item_Detail(long inventoryId, long dateFrom, long dateTo) {
        this.itemId = inventoryId;
        initComponents();
        ts = ReportWin.styleTable(table, 6);
        // Column 1 is MASTER ID, hidden but still read by getMasterId.
        ts.HideColumn(1);

        // The pickers are set before setHeadline and before the first load, which reads them.
        pkrFrom.setDateInMillis(dateFrom);
        pkrTo.setDateInMillis(dateTo);

        setHeadline();

        ReportWin.reportKeys(this, pkrFrom, table, null, () -> loadData());
        // This runs from this constructor before the subclass's own field initialisers, so it must
        // not rely on them.
        setTableKeys();

        // The first load waits until the subclass is built, so its fields are ready.
        SwingUtilities.invokeLater(() -> loadData());
    }

    /**
     * Called from the constructor, so it must not rely on subclass fields either.
     */
    public abstract void setHeadline();

    public abstract void setTableKeys();

    public abstract void loadData();

    public abstract void exportToXL();

    public abstract void printReport();

    /** The headline; setItem adds the item's name to it. */
    public void setTitlE(String title) {
        // Kept so that setItem can add the item's name to it.
        headline = title;
        l_Title.setText(title);
        setTitle(title);
    }

    public JTable getTable() {
        return table;
    }

    /**
     * Prints the rows through the report fileName with the period; the headers of the columns after
     * the hidden id go in as HEAD_1 on.
     */
    public void print(String title, String fileGroup, String fileName) {
        ReportWin.printColumns(this, title, fileGroup, fileName, pkrFrom, pkrTo, table);
    }

    /** Voucher (master) id of the selected row. */
    public long getMasterId() {
        // Column 1 holds the master id as text.
        return ts.getLong(1);
    }

    public long getItemId() {
        return itemId;
    }

    /** Start of the from date. */
    public long getDateFrom() {
        return DatePkrs.getFirstMillis(pkrFrom);
    }

    /** End of the to date. */
    public long getDateTo() {
        return DatePkrs.getLastMillis(pkrTo);
    }

    public void setList(ArrayList<InvVoucher> list) {
        // The list itself is kept, not copied, and setTableItem and setItem read it.
        this.list = list;
    }

    /** One row per voucher line of the list given to setList. */
    public void setTableItem() {
        // Rows are cleared first, so a reload does not append to the old rows.
        ts.clearRows();
        double total = 0;
        for (InvVoucher vch : list) {
            total += vch.getTotalAmountInclTax();
            // The order of the values must match the headers in initComponents. Column 1 is read
            // back by getMasterId.
            model.addRow(new Object[] { String.valueOf(vch.getId()), String.valueOf(vch.getMasterId()),
                    dTimes.getStrDate(vch.getLongDate()), vch.getVchNo(), vch.getLedgerName(), vch.getBatchNo(),
                    StockFactory.getBilledQnty(vch), Decimals.get2(vch.getPrice()),
                    Decimals.get2(vch.getTotalDiscAmount()), Decimals.get2(vch.getTotalAmountExclTax()),
                    Decimals.get2(vch.getTotalTaxAmount()), Decimals.get2(vch.getTotalAmountInclTax()) });
        }
        l_Lines.setText(String.valueOf(list.size()));
        l_Total.setText(Decimals.get2(total));
    }

    /**
     * Completes the headline with the item's code and name, read from the loaded lines or, when
     * there are none, from the item itself.
     */
    public void setItem() {
        String name;
        // With no lines in the period, the name comes from the item record.
        if (list.isEmpty()) {
            ViewInventory item = new InventoryLoader().getInventory(itemId);
            name = item.getItemCode() + " " + item.getItemName();
        } else {
            name = list.get(0).getItemCode() + " " + list.get(0).getItemName();
        }
        // The headline is joined to the name with no space between, so it carries its own
        // separator.
        l_Title.setText(headline + name);
        setTitle(headline + name);
    }

    private void initComponents() {
        model = ReportWin.readOnly(table, "ID", "MASTER ID", "DATE", "VCH NO", "LEDGER", "BATCH NO", "QNTY", "PRICE",
                "DISCOUNT", "TAXABLE", "TAX", "TOTAL");
        table.getTableHeader().setReorderingAllowed(false);
        ReportWin.styleTitle(l_Title);
        JPanel dates = ReportWin.bar(FlowLayout.LEFT, "FROM", pkrFrom, "TO", pkrTo,
                ReportWin.button("LOAD", () -> loadData()));
        JPanel bottom = ReportWin.bar(FlowLayout.RIGHT, "LINES", l_Lines, "TOTAL", l_Total,
                ReportWin.button("EXPORT", () -> exportToXL()), ReportWin.button("PRINT", () -> printReport()));
        ReportWin.build(this, l_Title, dates, table, bottom);
    }

    /**
     * Set before initComponents and the first load, both of which use it.
     */
    final long itemId;
    String headline = "";

    JLabel l_Title = new JLabel();
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JTable table = new JTable();
    DefaultTableModel model;
    TableStyle ts;
    JLabel l_Lines = new JLabel("0");
    JLabel l_Total = new JLabel("0.00");

    DateTimes dTimes = new DateTimes();
    /**
     * Starts empty, so setTableItem and setItem also work before setList is called.
     */
    ArrayList<InvVoucher> list = new ArrayList<>();
}
