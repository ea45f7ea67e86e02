/*
 * Fills the POS item table and copies totals and identifiers from an invoice master into Swing
 * labels, fields and date pickers. setupTable must run before the row, selection and count
 * methods, because they use itemTable, model and ts. setMaster must run before any setter that
 * reads master. Rows come from getTableRow, whose price column follows the components'
 * tax-inclusive setting. setNextVchNo loads the next voucher number off the event thread and shows
 * it later.
 */
package px.dordatix.ui.pos.entr.utils;

import com.dordatix.desktop.utils.xtra.Decimals;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.db.xtra.vch.VchNoUtils;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.db.models.pos.InvVoucherMaster;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

public class POS_UI {

    public POS_UI(JInternalFrame frame, POS_Components posComponents) {
        this.frame = frame;
        this.posComponents = posComponents;
    }

    /**
     * The table's model must be a DefaultTableModel, or the cast throws ClassCastException. The
     * numeric columns named by the constants are right-aligned, then any existing rows are
     * cleared.
     */
    public void setupTable(JTable table) {
        this.itemTable = table;
        this.model = (DefaultTableModel) itemTable.getModel();
        this.ts = new TableStyle(itemTable);
        ts.cellAlign(COL_MRP, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_PRICE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_DISC, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_TAX, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
        ts.clearRows();
        ts.autoResize();
    }

    public void initActions() {
        wKey = new WinKeysAction(frame);
        tKey = new TableKeysAction(itemTable);

    }

    /**
     * The serial number is the current row count plus one. Only items with item ledger id 0 are
     * appended here; any other item is skipped.
     */
    public void AddToTable(InvVoucher item) {
        int slNo = itemTable.getRowCount() + 1;
        if(item.getItemLedgerId()==0) {
            model.addRow(getTableRow(item, slNo));
        }

    }

    /**
     * Rebuilds the whole table, numbering rows from 1; an empty list leaves the table empty.
     */
    public void updateTable(POS_Items posItem) {
        ArrayList<InvVoucher> list = posItem.getItemList();
        ts.clearRows();
        int slNo = 0;
        if (list.size() > 0) {
            for (InvVoucher item : list) {
                slNo++;
                model.addRow(getTableRow(item, slNo));
            }
        }
    }

    /**
     * The quantity shows the billed string, then " + " and the unbilled string when the unbilled
     * quantity is above 0. Billed "2" with unbilled "1" gives "2 + 1", followed by a space and the
     * unit.
     */
    public Object[] getTableRow(InvVoucher item, int slNo) {
        String qntyB = item.getQntyStrBilled();
        String qntyS = (item.getQntyUnbilled() > 0) ? (" + " + item.getQntyStrUnbilled()) : ("");
        String qnty = qntyB + qntyS;
        String unit = item.getUnit();
        String mrp = Decimals.get2(item.getMrp());

        String price = posComponents.isInclusiveOfTax()
                ? Decimals.get2(item.getPriceInclTax())
                : Decimals.get2(item.getPriceExclTax());
        
        String total = posComponents.isInclusiveOfTax()
                ? df.format(item.getTotalAmount())
                : df.format(item.getTotalAmount());

        // Ledger-type lines blank quantity, unit, price and MRP, so their quantity cell holds only
        // the separating space.
        if (item.getItemLedgerId() > 0) {
            qnty="";
            unit="";
            price="";
            mrp="";
        }

        // The barcode falls back to the item code when empty, and a non-empty description is
        // appended as " /description". Both strings must be non-null for isEmpty.
        String barcode = item.getBarcode().isEmpty() ? item.getItemCode() : item.getBarcode();
        String itemName = item.getDescription().isEmpty() ? item.getItemName() : (item.getItemName() + " /" + item.getDescription());
        String batchNo = item.getBatchNo();
        String sizeName = item.getFsnSizeName();

        Object[] obj = {
            slNo,
            barcode,
            itemName,
            batchNo,
            sizeName,
            qnty + " " + unit,
            mrp,
            price,
            Decimals.get2(item.getTreadDiscPercent()),
            Decimals.get2(item.getTaxPercentage()),
            total
        };

        return obj;
    }

    /**
     * On an empty table this returns at once. Otherwise row must be within range, or
     * setRowSelectionInterval throws IllegalArgumentException.
     */
    public void showRowSelected(int row) {
        if (itemTable.getRowCount() == 0) {
            return;
        }
        itemTable.setRowSelectionAllowed(true);
        itemTable.setRowSelectionInterval(row, row);
        itemTable.scrollRectToVisible(itemTable.getCellRect(row, 0, true));
    }

    public void setMaster(InvVoucherMaster mst) {
        this.master = mst;
    }

    public void setInvoiceDate(JXDatePicker picker) {
        picker.setDateInMillis(master.getLongDate());
    }

    public void setItemCount(JLabel l) {
        l.setText(itemTable.getRowCount() + "");
    }

    /**
     * Counts above 1 use the plural: 3 gives "3 ITEMS", while 1 and 0 give "1 ITEM" and "0 ITEM".
     */
    public void setItemCounts(JLabel l) {
        l.setText(itemTable.getRowCount()>1?(itemTable.getRowCount() + " ITEMS"):(itemTable.getRowCount() + " ITEM"));
    }

    public void setInvoiceNo(JLabel l) {
        l.setText(master.getVchNo());
    }

    public void setDate(JXDatePicker dt) {
        dt.setDateInMillis(master.getLongDate());
    }

    public void setOrderNo(JTextField l) {
        l.setText(master.getOrderNo());
    }

    public void setOrderDate(JTextField l) {
        l.setText(master.getOrderDate());
    }

    public void setBillNo(JTextField l) {
        l.setText(master.getBillNo());
    }

    public void setBillNo(JLabel l) {
        l.setText(master.getBillNo());
    }

    public void setBillDate(JTextField l) {
        l.setText(master.getBillDate());
    }

    public void setBillDate(JLabel l) {
        l.setText(master.getBillDate());
    }

    public void setTotalBilled(JLabel l) {
        l.setText(df.format(master.getSumBilledAmount()));
    }

    public void setItemTotal(JLabel l) {
        l.setText(df.format(master.getTotalAmount()));
    }

    public void setDiscountAmount(JLabel l) {
        l.setText(df.format(master.getCashDiscAmount()));
    }

    public void setTaxAmount(JLabel l) {
        l.setText(df.format(master.getTaxAmount()));
    }

    public void setChargedAmount(JLabel l) {
        l.setText(df.format(master.getExtraCharge()));
    }

    public void setAdjustment(JLabel l) {
        l.setText(df.format(master.getAdjustment()));
    }

    public void setGrandTotal(JLabel l) {
        l.setText(df.format(master.getGrandTotal()));
    }

    public void setRoundOff(JLabel l) {
        l.setText(df.format(master.getRoundOff()));
    }

    public void setRcptTotal(JLabel l) {
        l.setText(df.format(master.getRcptTotal()));
    }

    /**
     * Grand total minus receipts, so 1000 and 600 give "400.00"; over-payment shows a negative
     * value.
     */
    public void setBalance(JLabel l) {
        l.setText(df.format((master.getGrandTotal() - master.getRcptTotal())));
    }

    /**
     * Written by the background load and read by done, which runs after it finishes.
     */
    String vchNumber;

    /**
     * The number loads in the background after an 800 ms delay, and done sets the label on the
     * Swing event thread. The scheduler is shut down after scheduling, and the delayed load still runs.
     */
    public void setNextVchNo(JLabel l) {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                VchNoUtils utils = new VchNoUtils();
                utils.loadMaxNum(master.getVchType());
                vchNumber = utils.getVchNo();
                return null;
            }

            @Override
            protected void done() {
                l.setText(vchNumber);
            }
        };

        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(task, 800, TimeUnit.MILLISECONDS);
        scheduler.shutdown();

    }

    /**
     * Always two decimals and no grouping, so 1234.5 shows as "1234.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    POS_Components posComponents;

    WinKeysAction wKey;
    TableKeysAction tKey;

    InvVoucherMaster master;

    JInternalFrame frame;
    JTable itemTable;

    DefaultTableModel model;
    TableStyle ts;

    private static final int COL_SL_NO = 0;
    private static final int COL_ITEM_CODE = 1;
    private static final int COL_ITEM_NAME = 2;
    private static final int COL_SIZE_COLOR = 3;
    private static final int COL_BATCH_NO = 4;
    private static final int COL_MRP = 5;
    private static final int COL_PRICE = 6;
    private static final int COL_QNTY = 7;
    private static final int COL_DISC = 8;
    private static final int COL_TAX = 9;
    private static final int COL_TOTAL = 10;

}
