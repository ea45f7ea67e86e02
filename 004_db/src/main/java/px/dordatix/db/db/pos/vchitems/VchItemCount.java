/*
 * Counts VIEW_INV_VOUCHER rows matching one id with a single COUNT(*) query aliased TOTAL, which
 * DbLoader.getCount returns as an int.
 */
package px.dordatix.db.db.pos.vchitems;

import com.dordatix.desktop.db2.query.DbLoader;

public class VchItemCount {

    public int rowCountInVoucher(long itemId) {
        String query = "SELECT COUNT(*) AS TOTAL FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? ";

        DbLoader loader = new DbLoader().setQuery(query).bindParam(1, itemId);
        return loader.getCount();
    }

    /**
     * The result is a count rather than a flag, so existence means a value above zero; COUNT(*)
     * gives 0, not an empty result, when nothing matches.
     */
    public int pricingIdExistsInVoucher(long priceId) {
        String query = "SELECT COUNT(*) AS TOTAL FROM VIEW_INV_VOUCHER WHERE PRICING_ID = ? ";

        DbLoader loader = new DbLoader().setQuery(query).bindParam(1, priceId);
        return loader.getCount();
    }

    public int stockIdExistsInVoucher(long priceId) {
        String query = "SELECT COUNT(*) AS TOTAL FROM VIEW_INV_VOUCHER WHERE PRICING_ID = ? ";

        DbLoader loader = new DbLoader().setQuery(query).bindParam(1, priceId);
        return loader.getCount();
    }
}
