/*
 * Base window that gets stock rows for one id from the subclass's loadList on a background thread,
 * then fills a read-only table and a total once the rows arrive. The constructor builds the
 * components, styles the table and starts the load, so a subclass only chooses the loader.
 */
package px.dordatix.ui.inv.stock.ui;

import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.dordatix.db.models.inv.StockFactory;
import px.dordatix.db.models.inv.ViewInventory;
import px.xrpts.pos.cmn.ReportWin;

import uistyle.table.style.TableStyle;

/**
 * Closing stock of the items of one category or group (Closing_Stock_By_Category,
 * Closing_Stock_By_Group): per item and batch the closing quantity, its cost without tax and their
 * value, with the total value.
 */
public abstract class Closing_Stock_Items extends JInternalFrame {

    protected Closing_Stock_Items(long id, String name) {
        // Components and the model must exist before TableStyle wraps the table. load runs last so
        // the rows arrive in a table that is already styled.
        initComponents();
        setTitle("CLOSING STOCK | " + name);
        l_Title.setText("CLOSING STOCK | " + name);
        ts = new TableStyle(table);
        ts.changeHeader();
        // The item id stays in the model at column 0 but is hidden. Columns 4 to 6 (stock, cost
        // and value) are right-aligned.
        ts.HideColumn(0);
        ts.cellAlignRight(4);
        ts.cellAlignRight(5);
        ts.cellAlignRight(6);
        load(id);
    }

    /** The stock rows of the category or group id; runs off the event thread. */
    protected abstract ArrayList<ViewInventory> loadList(long id);

    private void load(long id) {
        SwingWorker<ArrayList<ViewInventory>, Void> worker = new SwingWorker<ArrayList<ViewInventory>, Void>() {
            @Override
            protected ArrayList<ViewInventory> doInBackground() throws Exception {
                return loadList(id);
            }

            @Override
            protected void done() {
                // done runs on the event thread, so the table is filled there. If loading failed,
                // the error is only printed and the table stays as it was.
                try {
                    setTableItems(get());
                } catch (InterruptedException | ExecutionException ex) {
                    System.out.println("Error : " + ex.toString());
                }
            }
        };
        worker.execute();
    }

    /** Each value is rounded to 2 places before it is added, so the total is the sum of the rows. */
    private void setTableItems(ArrayList<ViewInventory> list) {
        // Cleared first so that a later call replaces the rows instead of adding to them.
        ts.clearRows();
        BigDecimal total = BigDecimal.ZERO;
        for (ViewInventory item : list) {
            // Example: stock 5 at cost 0.025 gives 0.125, which HALF_EVEN rounds to 0.12. Stock 3
            // at 12.345 gives 37.035, which rounds to 37.04.
            BigDecimal value = BigDecimal.valueOf(item.getCurrentStock())
                    .multiply(BigDecimal.valueOf(item.getProductValue())).setScale(2, RoundingMode.HALF_EVEN);
            total = total.add(value);
            // The stock column is formatted by StockFactory, while the value is computed from the
            // raw getCurrentStock.
            model.addRow(new Object[] {
                String.valueOf(item.getItemId()),
                item.getItemCode(),
                item.getItemName(),
                item.getBatchNo(),
                StockFactory.getCurrentStock(item),
                Decimals.get2(item.getProductValue()),
                Decimals.get2(value)
            });
        }
        l_Total.setText(Decimals.get2(total));
    }

    private void initComponents() {
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        model = ReportWin.readOnly(table, "ITEM ID", "ITEM CODE", "ITEM NAME", "BATCH NO", "CLOSING STOCK", "COST",
                "CLOSING VALUE");
        ReportWin.styleTitle(l_Title);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(l_Title, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(ReportWin.bar(FlowLayout.RIGHT, "CLOSING VALUE", l_Total), BorderLayout.SOUTH);
        pack();
    }

    JLabel l_Title = new JLabel();
    /**
     * Shows 0.00 until the first load completes.
     */
    JLabel l_Total = new JLabel("0.00");
    JTable table = new JTable();
    DefaultTableModel model;
    TableStyle ts;
}
