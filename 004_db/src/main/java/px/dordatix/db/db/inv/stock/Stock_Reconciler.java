/*
 * Rewrites the stored inward, outward and closing figures of INVENTORY_STOCKS rows from the
 * voucher lines in VIEW_INV_VOUCHER, and separately sets opening values. The batch methods gather
 * stock IDs from one voucher's item lines, a given voucher list, or every stock row of an item,
 * and call reconcile once for each ID. reconcile is synchronized on the instance, so two calls on
 * the same reconciler cannot interleave their update sequences. updateOpeningValue stands apart
 * and writes OPENING_VALUE for a single row.
 */
package px.dordatix.db.db.inv.stock;

import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.db2.query.DbModel;
import com.dordatix.desktop.db2.query.DbUpdater;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.db.models.pos.InvVoucher;

public class Stock_Reconciler {

    /**
     * Each line of the voucher triggers a reconcile of its stock ID. A stock ID that appears on
     * two lines is therefore reconciled twice.
     */
    public void reconcileVoucherItems(long masterId) {
        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery("SELECT * FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ? ");
        db.bindParam(masterId);
        ArrayList<InvVoucher> list = db.getAll();

        for (InvVoucher item : list) {
            reconcile(item.getStockId());
        }
    }

    public void reconcileVoucherItems(ArrayList<InvVoucher> list) {

        for (InvVoucher item : list) {
            reconcile(item.getStockId());
        }
    }

    /**
     * Reconciles every VIEW_STOCK row of the item, covering each godown and batch row it has.
     */
    public void reconcileItem(long itemId) {
        DbList<InvStock> db = new DbList<>(InvStock.class);
        db.setQuery("SELECT * FROM VIEW_STOCK WHERE INV_ID = ? ");
        db.bindParam(itemId);
        ArrayList<InvStock> list = db.getAll();

        for (InvStock item : list) {
            reconcile(item.getId());
        }
    }

    // Recomputes inward, outward and closing figures of one stock row from the voucher items.
    public synchronized void reconcile(long stockId) {

        String query = "SELECT * FROM VIEW_STOCK WHERE ID = ? ";
        DbModel<InvStock> db = new DbModel<>(InvStock.class);
        db.setQuery(query);
        db.bindParam(stockId);
        InvStock stock = db.get();

        // A loaded stock with ID 0 counts as absent, and nothing is updated.
        if (stock.getId() == 0) {
            return;
        }

        long stkId = stock.getId();
        // Quantities are cast to the item unit's decimal scale, while the value columns use a
        // fixed scale of 6.
        int scale = stock.getItemUnitScale();

        // COALESCE turns the NULL sum from a stock with no inward lines into 0, so the column is
        // reset rather than left NULL. Lines marked 'I' are inward, and lines marked 'O' are
        // outward.
        String STOCK_INWARD
                = "UPDATE INVENTORY_STOCKS STK SET INWARD_STOCK = "
                + " (SELECT COALESCE(CAST(SUM(QNTY_SHIPPED) AS DECIMAL(30, " + stock.getItemUnitScale() + ")), 0)"
                + " FROM VIEW_INV_VOUCHER IO "
                + " WHERE IO.STOCK_ID = " + stock.getId() + " AND IO.INVENTORY_IO = 'I') "
                + " WHERE STK.ID = " + stock.getId() + " ";

        String VALUE_INWARD
                = "UPDATE INVENTORY_STOCKS STK SET INWARD_VALUE = "
                + " (SELECT COALESCE(CAST(SUM(TOTAL_AMOUNT_EXCL_TAX) AS DECIMAL(30, 6)), 0) "
                + " FROM VIEW_INV_VOUCHER IO "
                + " WHERE IO.STOCK_ID = " + stock.getId() + " AND IO.INVENTORY_IO = 'I') "
                + " WHERE STK.ID = " + stock.getId() + " ";

        String STOCK_OUTWARD
                = "UPDATE INVENTORY_STOCKS STK SET OUTWARD_STOCK = "
                + " (SELECT COALESCE(CAST(SUM(QNTY_SHIPPED) AS DECIMAL(30, " + stock.getItemUnitScale() + ")), 0)"
                + " FROM VIEW_INV_VOUCHER IO"
                + " WHERE IO.STOCK_ID = " + stock.getId() + " AND IO.INVENTORY_IO = 'O') "
                + " WHERE STK.ID = " + stock.getId() + " ";

        String VALUE_OUTWARD
                = "UPDATE INVENTORY_STOCKS STK SET OUTWARD_VALUE = "
                + " (SELECT COALESCE(CAST(SUM(TOTAL_AMOUNT_EXCL_TAX) AS DECIMAL(30, 6)), 0) "
                + " FROM VIEW_INV_VOUCHER IO"
                + " WHERE IO.STOCK_ID = " + stock.getId() + " AND IO.INVENTORY_IO = 'O') "
                + " WHERE STK.ID = " + stock.getId() + " ";

        // This must run last because it reads the INWARD_STOCK and OUTWARD_STOCK values just
        // written. For example, opening 10 plus inward 5 minus outward 3 gives closing 12.
        String STOCK_CLOSING
                = "UPDATE INVENTORY_STOCKS SET CLOSING_STOCK = "
                + "CAST(INWARD_STOCK AS DECIMAL(30, " + scale + ")) - "
                + " CAST(OUTWARD_STOCK AS DECIMAL(30, " + scale + ")) + "
                + " CAST(OPENING_STOCK AS DECIMAL(30, " + scale + ")) "
                + " WHERE ID = " + stkId;

        int rows = 0;
        rows += new DbUpdater().setQuery(STOCK_INWARD).execute();
        rows += new DbUpdater().setQuery(VALUE_INWARD).execute();
        rows += new DbUpdater().setQuery(STOCK_OUTWARD).execute();
        rows += new DbUpdater().setQuery(VALUE_OUTWARD).execute();
        rows += new DbUpdater().setQuery(STOCK_CLOSING).execute();

        System.out.println("Reconciled item: " + stock.getItemName());
    }

    /**
     * Per-unit cost is the cost without tax divided by the unit conversion, at 3 decimals with
     * HALF_EVEN rounding. For example, 100 / 3 gives 33.333. A conversion of 0 makes
     * BigDecimal.divide throw ArithmeticException.
     */
    public void updateOpeningValue(ViewInventory inv) {
        BigDecimal cost = new BigDecimal(inv.getCostWithoutTax());
        BigDecimal conv = new BigDecimal(inv.getUnitConversion());
        BigDecimal val = cost.divide(conv, 3, RoundingMode.HALF_EVEN);

        // Multiplies the row's existing OPENING_STOCK by the per-unit cost, for the row whose ID
        // equals the ViewInventory ID.
        String STOCK_OPENING_VALUE
                = "UPDATE INVENTORY_STOCKS SET OPENING_VALUE = OPENING_STOCK * ? WHERE ID = ? ";

        DbUpdater db = new DbUpdater()
                .setQuery(STOCK_OPENING_VALUE)
                .bindParam(val.doubleValue())
                .bindParam(inv.getId());

        db.execute();

    }
}
