package px.xrpts.pos.cmn;

import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.models.inv.StockFactory;
import px.dordatix.db.models.pos.InvVoucher;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;

import uistyle.dtPiker.DatePicker;
import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

/**
 * Stock-journal items of a period summed per item (rows of StkIOSummaryList.getItemSummary) for
 * one voucher group: 13 stock out or 14 stock in. The label heads the quantity column.
 */
public abstract class Item_SummaryJRNL extends JInternalFrame {

    public Item_SummaryJRNL(int vchGroup, String label) {
        this.vchGroup = vchGroup;
        initComponents(label);
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        for (int col = 3; col < model.getColumnCount(); col++) {
            ts.cellAlignRight(col);
        }

        long[] period = Duration.getAppDuration();
        pkrFrom.setDateInMillis(period[0]);
        pkrTo.setDateInMillis(period[1]);

        setHeadline();

        WinKeysAction wKey = new WinKeysAction(this);
        wKey.setFocusDuration(pkrFrom);
        wKey.setFocusOnTable(table);
        wKey.setFocusOnSearch(tfSearch);
        wKey.setF5(() -> loadData());
        new TableRowFilter(table).filterOnKeyPress(tfSearch);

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

    /** One row per item of the list given to setList; VCH_NO of each entry holds its line count. */
    public void setTableItems() {
        ts.clearRows();
        BigDecimal total = BigDecimal.ZERO;
        for (InvVoucher item : list) {
            total = total.add(BigDecimal.valueOf(item.getItemTotalInclTax()));
            model.addRow(new Object[] { String.valueOf(item.getItemId()), item.getItemCode(), item.getItemName(),
                    item.getVchNo(), StockFactory.getBilledQnty(item), Decimals.get2(item.getItemTotalExclTax()),
                    Decimals.get2(item.getTotalTax()), Decimals.get2(item.getItemTotalInclTax()) });
        }
        l_Items.setText(String.valueOf(list.size()));
        l_Total.setText(Decimals.get2(total));
    }

    private void initComponents(String label) {
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        model = new DefaultTableModel(new Object[][] {}, new String[] { "ID", "ITEM CODE", "ITEM NAME", "LINES",
                label, "VALUE", "TAX", "TOTAL" }) {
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
        dates.add(new JLabel("SEARCH [F3]"));
        dates.add(tfSearch);

        JPanel top = new JPanel(new BorderLayout());
        top.add(l_Title, BorderLayout.NORTH);
        top.add(dates, BorderLayout.CENTER);

        JButton btnPrint = new JButton("PRINT");
        btnPrint.addActionListener(e -> print());
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 5));
        bottom.add(new JLabel("ITEMS"));
        bottom.add(l_Items);
        bottom.add(new JLabel("TOTAL"));
        bottom.add(l_Total);
        bottom.add(btnPrint);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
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
