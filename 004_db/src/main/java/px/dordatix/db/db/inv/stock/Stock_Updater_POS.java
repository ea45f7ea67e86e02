/*
 * Applies point-of-sale stock movements to the database with incremental UPDATE statements, adding
 * to or subtracting from stored totals instead of overwriting them. updatePO and updateSO adjust
 * pending order quantity and value on the voucher item's INVENTORY_MASTER row using bound
 * parameters. The inward and outward methods build an INVENTORY_STOCKS update as text from QUERY,
 * stamp LAST_VALUATION, and move quantity and value between the inward or outward columns and the
 * closing columns together. Overloads without a value argument read the voucher; overloads with
 * one read the pricing, godown and date fields.
 */
package px.dordatix.db.db.inv.stock;

import com.dordatix.desktop.db2.query.DbUpdater;

import px.dordatix.db.models.pos.InvVoucher;

public class Stock_Updater_POS {

    /**
     * Sets the pricing, godown and date fields that the value-taking updateInward and
     * updateOutward overloads build their WHERE clause and LAST_VALUATION from; it leaves voucher
     * null.
     */
    private Stock_Updater_POS(long pricingId, long godownId, int valuationDate) {
        this.priceId = pricingId;
        this.godownId = godownId;
        this.valuationDate = valuationDate;
    }

    /**
     * Supplies the voucher that updatePO, updateSO and the two-argument inward and outward methods
     * read item, stock, date and totals from.
     */
    public Stock_Updater_POS(InvVoucher vch) {
        this.voucher = vch;
    }

    /**
     * The quantity comes from the caller, but the value is the voucher's tax-inclusive item total;
     * add true raises the pending order figures and false takes the same amounts back off.
     */
    public void updatePO(double qnty, boolean add) {

        String query0 = "UPDATE INVENTORY_MASTER SET PO_QNTY = PO_QNTY + ?, PO_VALUE = PO_VALUE + ? WHERE ID = ? ";
        String query1 = "UPDATE INVENTORY_MASTER SET PO_QNTY = PO_QNTY - ?, PO_VALUE = PO_VALUE - ? WHERE ID = ? ";

        String query = add ? query0 : query1;

        DbUpdater db = new DbUpdater()
                .setQuery(query)
                .bindParam(qnty)
                .bindParam(voucher.getItemTotalInclTax())
                .bindParam(voucher.getItemId());

        db.execute();

    }

    /**
     * Same pattern as updatePO, applied to the sales order quantity and value columns of the
     * item's master row.
     */
    public void updateSO(double qnty, boolean add) {

        String query0 = "UPDATE INVENTORY_MASTER SET SO_QNTY = SO_QNTY + ?, SO_VALUE = SO_VALUE + ? WHERE ID = ? ";
        String query1 = "UPDATE INVENTORY_MASTER SET SO_QNTY = SO_QNTY - ?, SO_VALUE = SO_VALUE - ? WHERE ID = ? ";

        String query = add ? query0 : query1;

        DbUpdater db = new DbUpdater()
                .setQuery(query)
                .bindParam(qnty)
                .bindParam(voucher.getItemTotalInclTax())
                .bindParam(voucher.getItemId());

        db.execute();

    }

    /**
     * Example: a quantity of 5.0, an exclusive total of 100.0 and stock ID 7 build SET
     * LAST_VALUATION = date, INWARD_STOCK = INWARD_STOCK + 5.0 , INWARD_VALUE = INWARD_VALUE +
     * 100.0 , CLOSING_STOCK = CLOSING_STOCK + 5.0 , CLOSING_VALUE = CLOSING_VALUE + 100.0 WHERE ID
     * = 7.
     */
    public void updateInward(double qnty, boolean addClosing) {

        String where = " WHERE ID = " + voucher.getStockId();
        // LAST_VALUATION is written first and ends with a comma; each later segment also ends with
        // a comma except the last, which ends with the WHERE clause, keeping the SET list well
        // formed.
        StringBuilder qB = new StringBuilder(QUERY).append("LAST_VALUATION = ").append(voucher.getIntDate()).append(", ");

        if (addClosing) {
            qB = qB.append("INWARD_STOCK = INWARD_STOCK + ").append(qnty).append(" , ");
            qB = qB.append("INWARD_VALUE = INWARD_VALUE + ").append(voucher.getItemTotalExclTax()).append(" , ");
            qB = qB.append("CLOSING_STOCK = CLOSING_STOCK + ").append(qnty).append(" , ");
            qB = qB.append("CLOSING_VALUE = CLOSING_VALUE + ").append(voucher.getItemTotalExclTax()).append(where);

            new DbUpdater().runQuery(qB.toString());
        } else {

            qB = qB.append("INWARD_STOCK = INWARD_STOCK - ").append(qnty).append(" , ");
            qB = qB.append("INWARD_VALUE = INWARD_VALUE - ").append(voucher.getItemTotalExclTax()).append(" , ");
            qB = qB.append("CLOSING_STOCK = CLOSING_STOCK - ").append(qnty).append(" , ");
            qB = qB.append("CLOSING_VALUE = CLOSING_VALUE - ").append(voucher.getItemTotalExclTax()).append(where);

            new DbUpdater().runQuery(qB.toString());

        }

    }

    // addClosing reverses an outward movement, putting the quantity back into closing stock
    public void updateOutward(double qnty, boolean addClosing) {

        String where = " WHERE ID = " + voucher.getStockId();
        StringBuilder qB = new StringBuilder(QUERY).append("LAST_VALUATION = ").append(voucher.getIntDate()).append(", ");

        if (addClosing) {
            qB = qB.append("OUTWARD_STOCK = OUTWARD_STOCK - ").append(qnty).append(" , ");
            qB = qB.append("OUTWARD_VALUE = OUTWARD_VALUE - ").append(voucher.getItemTotalExclTax()).append(" , ");
            qB = qB.append("CLOSING_STOCK = CLOSING_STOCK + ").append(qnty).append(" , ");
            qB = qB.append("CLOSING_VALUE = CLOSING_VALUE + ").append(voucher.getItemTotalExclTax()).append(where);

            // The affected row count is only printed; callers get no result back to confirm a
            // stock row matched.
            int row = new DbUpdater().runQuery(qB.toString());
            System.out.println("Updated: " + row + " row. Qnty" + qnty);
        } else {

            qB = qB.append("OUTWARD_STOCK = OUTWARD_STOCK + ").append(qnty).append(" , ");
            qB = qB.append("OUTWARD_VALUE = OUTWARD_VALUE + ").append(voucher.getItemTotalExclTax()).append(" , ");
            qB = qB.append("CLOSING_STOCK = CLOSING_STOCK - ").append(qnty).append(" , ");
            qB = qB.append("CLOSING_VALUE = CLOSING_VALUE - ").append(voucher.getItemTotalExclTax()).append(where);

            int row = new DbUpdater().runQuery(qB.toString());
            System.out.println("Updated: " + row + " row. Qnty" + qnty);
        }

    }

    /**
     * Matches by pricing and godown rather than a stock ID, so every row with that pair changes,
     * and the value comes from the caller instead of a voucher.
     */
    public synchronized void updateInward(double qnty, double value, boolean addClosing) {

        String where = " WHERE PRICING_ID = " + priceId + " AND GODOWN_ID = " + godownId;
        StringBuilder qB = new StringBuilder(QUERY).append("LAST_VALUATION = ").append(valuationDate).append(", ");

        if (addClosing) {
            qB = qB.append("INWARD_STOCK = INWARD_STOCK + ").append(qnty).append(" , ");
            qB = qB.append("INWARD_VALUE = INWARD_VALUE + ").append(value).append(" , ");
            qB = qB.append("CLOSING_STOCK = CLOSING_STOCK + ").append(qnty).append(" , ");
            qB = qB.append("CLOSING_VALUE = CLOSING_VALUE + ").append(value).append(where);

            new DbUpdater().runQuery(qB.toString());
        } else {

            qB = qB.append("INWARD_STOCK = INWARD_STOCK - ").append(qnty).append(" , ");
            qB = qB.append("INWARD_VALUE = INWARD_VALUE - ").append(value).append(" , ");
            qB = qB.append("CLOSING_STOCK = CLOSING_STOCK - ").append(qnty).append(" , ");
            qB = qB.append("CLOSING_VALUE = CLOSING_VALUE - ").append(value).append(where);

            new DbUpdater().runQuery(qB.toString());

        }

    }

    /**
     * Mirrors updateOutward above, using the caller's value and the pricing and godown filter.
     */
    public void updateOutward(double qnty, double value, boolean addClosing) {

        String where = " WHERE PRICING_ID = " + priceId + " AND GODOWN_ID = " + godownId;
        StringBuilder qB = new StringBuilder(QUERY).append("LAST_VALUATION = ").append(valuationDate).append(", ");

        if (addClosing) {
            qB = qB.append("OUTWARD_STOCK = OUTWARD_STOCK - ").append(qnty).append(" , ");
            qB = qB.append("OUTWARD_VALUE = OUTWARD_VALUE - ").append(value).append(" , ");
            qB = qB.append("CLOSING_STOCK = CLOSING_STOCK + ").append(qnty).append(" , ");
            qB = qB.append("CLOSING_VALUE = CLOSING_VALUE + ").append(value).append(where);

            int row = new DbUpdater().runQuery(qB.toString());
            System.out.println("Updated: " + row + " row. Qnty" + qnty);
        } else {

            qB = qB.append("OUTWARD_STOCK = OUTWARD_STOCK + ").append(qnty).append(" , ");
            qB = qB.append("OUTWARD_VALUE = OUTWARD_VALUE + ").append(value).append(" , ");
            qB = qB.append("CLOSING_STOCK = CLOSING_STOCK - ").append(qnty).append(" , ");
            qB = qB.append("CLOSING_VALUE = CLOSING_VALUE - ").append(value).append(where);

            int row = new DbUpdater().runQuery(qB.toString());
            System.out.println("Updated: " + row + " row. Qnty" + qnty);
        }

    }

    /**
     * The trailing space lets the first SET assignment be appended directly; all four inward and
     * outward methods start their statement from this prefix.
     */
    String QUERY = "UPDATE INVENTORY_STOCKS SET ";

    long priceId = 0;
    long godownId = 0;
    int valuationDate = 0;
    boolean success = true;
    /**
     * Set only by the public constructor; the methods that read the voucher need an instance built
     * that way.
     */
    InvVoucher voucher;

}
