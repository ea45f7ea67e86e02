/*
 * Opens a framed window, then loads the data on a SwingWorker so the database reads stay off the
 * event thread. The background step reads the item's name and all of its sale and purchase lines
 * for the party, merges them and sorts them. The done step then fills the title label and the
 * table. The worker's own list and itemName fields carry the results from one step to the other,
 * and done runs only after the background step ends.
 */
package px.xrpts.inv.itemio;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.dordatix.db.db.inv.master.InventoryLoader;
import px.dordatix.db.db.pos.vchitems.VchItemLoader;
import px.dordatix.db.db.xtra.vch.VchGroupIds;
import px.dordatix.db.models.inv.StockFactory;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.ui.extr.uistyle.FramedWin;

import uistyle.table.style.TableStyle;

/**
 * The item's sales to and purchases from one party, newest first, so the price last given or paid
 * can be seen while the item is being entered.
 */
public class IO_LatestHistory extends JInternalFrame {

    public IO_LatestHistory(long itemId, long ledgerId) {
        // The ids must be set before load, because the worker reads them.
        this.itemId = itemId;
        this.ledgerId = ledgerId;
        initComponents();
        setBackground(Application.FRAME_TRANSPARENT);
        load();
    }

    long itemId;
    long ledgerId;

    private void load() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            // These are written in doInBackground and read in done, which SwingWorker runs on the
            // event thread after the background work has finished.
            ArrayList<InvVoucher> list = new ArrayList<>();
            String itemName = "";

            @Override
            protected Void doInBackground() throws Exception {
                itemName = new InventoryLoader().getInventory(itemId).getItemName();
                // The range 0 to Long.MAX_VALUE takes lines of every date. Sales and purchases
                // come from two queries and are appended into one list.
                list.addAll(new VchItemLoader().ByPartyByVoucherByItem(itemId, ledgerId, VchGroupIds.SALE, 0, Long.MAX_VALUE).getList());
                list.addAll(new VchItemLoader().ByPartyByVoucherByItem(itemId, ledgerId, VchGroupIds.PURCHASE, 0, Long.MAX_VALUE).getList());
                // The reversed comparator puts the latest date first, and within a date the higher
                // id first. For example, lines (date 10, id 5), (10, 7) and (12, 3) are ordered
                // (12, 3), (10, 7), (10, 5).
                list.sort(Comparator.comparingLong(InvVoucher::getLongDate).thenComparingLong(InvVoucher::getId).reversed());
                return null;
            }

            @Override
            protected void done() {
                L_Item.setText(itemName);
                // The rows are cleared before the merged list is added.
                ts.clearRows();
                for (InvVoucher vch : list) {
                    model.addRow(new Object[]{
                        new DateTimes().getStrDate(vch.getLongDate()),
                        vch.getVchGroup() == VchGroupIds.SALE ? "SALE" : "PURCHASE",
                        vch.getVchNo(),
                        StockFactory.getBilledQnty(vch),
                        Decimals.get2(vch.getPrice()),
                        Decimals.get2(vch.getTreadDiscPercent()),
                        Decimals.get2(vch.getTotalAmount())});
                }
            }
        };
        worker.execute();
    }

    private void initComponents() {
        // Overriding isCellEditable to return false keeps every cell read-only.
        model = new DefaultTableModel(new Object[][]{}, new String[]{
            "DATE", "VOUCHER", "VCH NO", "QUANTITY", "PRICE", "DISC %", "TOTAL"}) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        JTable table = new JTable(model);
        table.setRowHeight(26);
        table.setFont(new Font("Tahoma", 0, 14));
        ts = new TableStyle(table);
        ts.changeHeader();
        // Price, discount and total are columns 4 to 6 of the header array.
        ts.cellAlignRight(4);
        ts.cellAlignRight(5);
        ts.cellAlignRight(6);

        JPanel inner = new JPanel(new GridBagLayout());
        FramedWin.addHeader(this, inner, "ITEM HISTORY | THIS PARTY", 1);

        L_Item = new JLabel(" ");
        L_Item.setFont(new Font("Tahoma", 1, 14));
        GridBagConstraints c = new GridBagConstraints();
        // The label goes in row 3 and the table in row 4 of inner, so both sit below what
        // addHeader adds.
        c.gridy = 3;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(10, 10, 5, 10);
        inner.add(L_Item, c);

        c = new GridBagConstraints();
        c.gridy = 4;
        c.fill = GridBagConstraints.BOTH;
        // Only the table has weight, so any extra space on resize goes to the table and the label
        // keeps its height.
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.insets = new Insets(5, 10, 10, 10);
        inner.add(new JScrollPane(table), c);

        FramedWin.frame(this, inner, 850, 450);
    }

    private DefaultTableModel model;
    private TableStyle ts;
    private JLabel L_Item;
}
