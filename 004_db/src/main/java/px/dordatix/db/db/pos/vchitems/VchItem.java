/*
 * Looks up single voucher-item rows in VIEW_INV_VOUCHER for a pricing or stock id. Each method
 * sorts by ID and keeps one row with FETCH FIRST 1 ROW ONLY. So "first" means the lowest ID and
 * "last" the highest ID, not the earliest or latest date, and the voucher group is bound as 3 or
 * 1.
 */
package px.dordatix.db.db.pos.vchitems;

import com.dordatix.desktop.db2.query.DbModel;

import px.dordatix.db.models.pos.InvVoucher;

public class VchItem {

    /**
     * ID DESC picks the highest-ID row among this pricing id's group-3 rows.
     */
    public InvVoucher getLastPurchase(long pricingId) {
        String QUERY = "SELECT * FROM VIEW_INV_VOUCHER WHERE PRICING_ID = ? AND VCH_GROUP = ? "
                + " ORDER BY ID DESC FETCH FIRST 1 ROW ONLY";

        DbModel<InvVoucher> db = new DbModel(InvVoucher.class);
        db.setQuery(QUERY);
        db.bindParam(pricingId);
        // purchase voucher group
        db.bindParam(3);

        return db.get();
    }

    /**
     * Uses the same filter as getLastPurchase but with ID ASC, so the lowest-ID row is returned.
     */
    public InvVoucher getFirstPurchase(long pricingId) {
        String QUERY = "SELECT * FROM VIEW_INV_VOUCHER WHERE PRICING_ID = ? AND VCH_GROUP = ? "
                + " ORDER BY ID ASC FETCH FIRST 1 ROW ONLY";

        DbModel<InvVoucher> db = new DbModel(InvVoucher.class);
        db.setQuery(QUERY);
        db.bindParam(pricingId);
        // purchase voucher group
        db.bindParam(3);

        return db.get();
    }

    public InvVoucher getLastSale(long pricingId) {
        String QUERY = "SELECT * FROM VIEW_INV_VOUCHER WHERE PRICING_ID = ? AND VCH_GROUP = ? "
                + " ORDER BY ID DESC FETCH FIRST 1 ROW ONLY";

        DbModel<InvVoucher> db = new DbModel(InvVoucher.class);
        db.setQuery(QUERY);
        db.bindParam(pricingId);
        // sales voucher group
        db.bindParam(1);

        return db.get();
    }

    public InvVoucher getFirstSale(long pricingId) {
        String QUERY = "SELECT * FROM VIEW_INV_VOUCHER WHERE PRICING_ID = ? AND VCH_GROUP = ? "
                + " ORDER BY ID ASC FETCH FIRST 1 ROW ONLY";

        DbModel<InvVoucher> db = new DbModel(InvVoucher.class);
        db.setQuery(QUERY);
        db.bindParam(pricingId);
        // sales voucher group
        db.bindParam(1);

        return db.get();
    }

    /**
     * Selects only LEDGER_ID, LEDGER_NAME and ID, so other fields of the result stay unset. Rows
     * with QNTY_SHIPPED of zero or less are skipped, and group 3 is fixed in the SQL rather than
     * bound.
     */
    public InvVoucher getVendor(long stockId) {
        String QUERY = "SELECT LEDGER_ID, LEDGER_NAME, ID FROM VIEW_INV_VOUCHER WHERE STOCK_ID = ? "
                + " AND VCH_GROUP = 3 AND QNTY_SHIPPED > 0  ORDER BY ID DESC FETCH FIRST 1 ROW ONLY";

        DbModel<InvVoucher> db = new DbModel(InvVoucher.class);
        db.setQuery(QUERY);
        db.bindParam(stockId);

        return db.get();
    }
}
