package px.xrpts.pos.cmn;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.models.pos.InvVoucher;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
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
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        for (int col = 2; col < model.getColumnCount(); col++) {
            ts.cellAlignRight(col);
        }

        long[] period = Duration.getAppDuration();
        pkrFrom.setDateInMillis(period[0]);
        pkrTo.setDateInMillis(period[1]);

        setHeadline();

        WinKeysAction wKey = new WinKeysAction(this);
        wKey.setFocusDuration(pkrFrom);
        wKey.setFocusOnTable(table);
        wKey.setF5(() -> loadData());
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
            taxable = taxable.add(BigDecimal.valueOf(item.getTotalAmountExclTax()));
            tax = tax.add(BigDecimal.valueOf(item.getTotalTaxAmount()));
            total = total.add(BigDecimal.valueOf(item.getTotalAmountInclTax()));
            model.addRow(new Object[] { String.valueOf(keyId(item)), keyName(item),
                    String.valueOf(item.getId()), String.valueOf(item.getQntyBilledd()),
                    Decimals.get2(item.getMrpTotal()), Decimals.get2(item.getBilledAmountExclTax()),
                    Decimals.get2(item.getTotalTreadDiscExclTax() + item.getTotalCashDiscExclTax()),
                    Decimals.get2(item.getTotalAmountExclTax()), Decimals.get2(item.getTotalTaxAmount()),
                    Decimals.get2(item.getTotalAmountInclTax()) });
        }
    }

    public void setTotal() {
        l_Count.setText(String.valueOf(list.size()));
        l_Taxable.setText(Decimals.get2(taxable));
        l_Tax.setText(Decimals.get2(tax));
        l_Total.setText(Decimals.get2(total));
    }

    /** Prints the rows through the report fileName; its fields are COLUMN_1 to COLUMN_9. */
    public void print(String title, String fileGroup, String fileName) {
        Map<String, String> params = new HashMap<>();
        params.put("TITLE", title);
        params.put("DATE_FROM", DatePkrs.getStrDate(pkrFrom));
        params.put("DATE_TO", DatePkrs.getStrDate(pkrTo));
        params.put("TAXABLE", Decimals.get2(taxable));
        params.put("TAX", Decimals.get2(tax));
        params.put("TOTAL", Decimals.get2(total));
        new WindowOpener(this).Open(new Print_JTable(fileGroup, fileName, params, table));
    }

    private void initComponents(String keyColumn, String countLabel) {
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        model = new DefaultTableModel(new Object[][] {}, new String[] { "ID", keyColumn, "LINES", "QNTY",
                "MRP TOTAL", "AMOUNT", "DISCOUNT", "TAXABLE", "TAX", "TOTAL" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table.setModel(model);
        table.getTableHeader().setReorderingAllowed(false);

        l_Title.setFont(new Font("Tahoma", Font.BOLD, 20));
        l_Title.setForeground(new Color(0, 102, 102));
        l_Title.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));

        JButton btnLoad = new JButton("LOAD");
        btnLoad.addActionListener(e -> loadData());
        JPanel dates = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        dates.add(new JLabel("FROM"));
        dates.add(pkrFrom);
        dates.add(new JLabel("TO"));
        dates.add(pkrTo);
        dates.add(btnLoad);

        JPanel top = new JPanel(new BorderLayout());
        top.add(l_Title, BorderLayout.NORTH);
        top.add(dates, BorderLayout.CENTER);

        JButton btnPrint = new JButton("PRINT");
        btnPrint.addActionListener(e -> print());
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 5));
        bottom.add(new JLabel(countLabel));
        bottom.add(l_Count);
        bottom.add(new JLabel("TAXABLE"));
        bottom.add(l_Taxable);
        bottom.add(new JLabel("TAX"));
        bottom.add(l_Tax);
        bottom.add(new JLabel("TOTAL"));
        bottom.add(l_Total);
        bottom.add(btnPrint);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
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
