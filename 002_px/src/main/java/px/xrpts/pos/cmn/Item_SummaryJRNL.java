package px.xrpts.pos.cmn;

import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.models.inv.StockFactory;
import px.dordatix.db.models.pos.InvVoucher;

import uistyle.dtPiker.DatePicker;
import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

/**
 * Stock-journal items of a period summed per item (rows of StkIOSummaryList.getItemSummary) for
 * one voucher group: 13 stock out or 14 stock in. The label heads the quantity column.
 */
public abstract class Item_SummaryJRNL extends JInternalFrame {

    /**
     * Abstract hooks called here run before the subclass's field initializers. Keys and buttons
     * all reload through loadData.
     */
    public Item_SummaryJRNL(int vchGroup, String label) {
        this.vchGroup = vchGroup;
        initComponents(label);
        // Right-aligns from column 3 (LINES) to TOTAL. The id column 0 is hidden.
        ts = ReportWin.styleTable(table, 3);
        ReportWin.appPeriod(pkrFrom, pkrTo);

        // Called before the subclass is built, so it must not depend on the subclass's fields.
        setHeadline();

        ReportWin.reportKeys(this, pkrFrom, table, tfSearch, () -> loadData());

        // The first load waits until the subclass is built, so its fields are ready.
        SwingUtilities.invokeLater(() -> loadData());
    }

    public abstract void setHeadline();

    public abstract void loadData();

    public abstract void print();

    public void setHeadLinE(String title) {
        l_Title.setText(title);
        setTitle(title);
    }

    /** {from, to} of the pickers, from the start of the first day to the end of the last. */
    public long[] getDuration() {
        return DatePkrs.getPeriod(pkrFrom, pkrTo);
    }

    public void setList(ArrayList<InvVoucher> list) {
        this.list = list;
    }

    /**
     * Prints the rows through the report fileName with the period; the headers of the columns after
     * the hidden id go in as HEAD_1 on.
     */
    public void print(String title, String fileGroup, String fileName) {
        ReportWin.printColumns(this, title, fileGroup, fileName, pkrFrom, pkrTo, table);
    }

    /** One row per item of the list given to setList; VCH_NO of each entry holds its line count. */
    public void setTableItems() {
        // Rows and totals are rebuilt from scratch, so loading the same list twice gives the same
        // figures.
        ts.clearRows();
        BigDecimal total = BigDecimal.ZERO;
        for (InvVoucher item : list) {
            // Summed as BigDecimal so the total is not thrown off by doubles added one after
            // another. For example, 0.10 plus 0.20 gives exactly 0.30.
            total = total.add(BigDecimal.valueOf(item.getItemTotalInclTax()));
            model.addRow(new Object[] { String.valueOf(item.getItemId()), item.getItemCode(), item.getItemName(),
                    item.getVchNo(), StockFactory.getBilledQnty(item), Decimals.get2(item.getItemTotalExclTax()),
                    Decimals.get2(item.getTotalTax()), Decimals.get2(item.getItemTotalInclTax()) });
        }
        // Counts items, not lines. An empty list shows 0 and 0.00.
        l_Items.setText(String.valueOf(list.size()));
        l_Total.setText(Decimals.get2(total));
    }

    private void initComponents(String label) {
        model = ReportWin.readOnly(table, "ID", "ITEM CODE", "ITEM NAME", "LINES", label, "VALUE", "TAX", "TOTAL");
        table.getTableHeader().setReorderingAllowed(false);
        ReportWin.styleTitle(l_Title);
        JPanel dates = ReportWin.bar(FlowLayout.LEFT, "FROM", pkrFrom, "TO", pkrTo,
                ReportWin.button("LOAD", () -> loadData()), "SEARCH [F3]", tfSearch);
        JPanel bottom = ReportWin.bar(FlowLayout.RIGHT, "ITEMS", l_Items, "TOTAL", l_Total,
                ReportWin.button("PRINT", () -> print()));
        ReportWin.build(this, l_Title, dates, table, bottom);
    }

    /** The voucher group the subclass lists: 13 stock out, 14 stock in. */
    final int vchGroup;

    JLabel l_Title = new JLabel();
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JTextField tfSearch = new JTextField(20);
    JTable table = new JTable();
    DefaultTableModel model;
    TableStyle ts;
    JLabel l_Items = new JLabel("0");
    JLabel l_Total = new JLabel("0.00");

    ArrayList<InvVoucher> list = new ArrayList<>();
}
