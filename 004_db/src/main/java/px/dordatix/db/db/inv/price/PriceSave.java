/*
 * Saves an InvPrice together with its InvStock, then refreshes derived totals through
 * Stock_Updater0. Constructors set the price and stock that most methods act on. The no-argument
 * constructor leaves both null, so only addBatch and updateScheme work on such an instance.
 * Follow-up writes run only when the first write touched a row, and each method returns the sum of
 * all row counts.
 */
package px.dordatix.db.db.inv.price;

import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.db2.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.db.inv.stock.Stock_Updater0;
import px.dordatix.db.models.inv.InvPrice;
import px.dordatix.db.models.inv.InvStock;

public class PriceSave {

    InvPrice price;
    InvStock stock;

    public PriceSave() {
    }

    public PriceSave(InvPrice price) {
        this.price = price;
        // Starts from an empty stock so that insert can fill in its links.
        this.stock = new InvStock();
    }

    public PriceSave(InvPrice price, InvStock stock) {
        this.price = price;
        this.stock = stock;
    }

    public int insert() {

        // Both ids must be assigned before linking, because setPricingId reads the id just given
        // to the price.
        price.setId(AutoIncrement.get().getId());
        stock.setId(AutoIncrement.get().getId());

        stock.setPricingId(price.getId());
        stock.setInvId(price.getInvId());

        stock.setBatchNO(price.getBatchNO());
        // New stock rows are always placed in godown 1.
        stock.setGodownId(1L);

        int rows = new DbUpdater().insert(price);

        // If the pricing insert touched no row, nothing else is written and 0 is returned. On
        // success each step adds its count, so the stock insert adds 1 to the pricing insert's 1,
        // and so on.
        if (rows > 0) {

            rows += new DbUpdater().insert(stock);
            rows += new Stock_Updater0().updateInventoryDetail(price.getInvId());
            rows += new Stock_Updater0().updatePricingDetail(price.getId());
            rows += new Stock_Updater0().updateOpeningValue(price);
        }

        return rows;
    }

    public int update() {

        // Only the pricing row is written; the stock row is left as it is, apart from what the
        // Stock_Updater0 calls change.
        int rows = new DbUpdater().update(price);

        if (rows > 0) {
            rows += new Stock_Updater0().updateInventoryDetail(price.getInvId());
            rows += new Stock_Updater0().updatePricingDetail(price.getId());
            rows += new Stock_Updater0().updateOpeningValue(price);
        }

        return rows;
    }

    /**
     * Same steps as insert, but without the opening-value update.
     */
    public int insertPriceNStock() {

        price.setId(AutoIncrement.get().getId());
        stock.setId(AutoIncrement.get().getId());

        stock.setPricingId(price.getId());
        stock.setInvId(price.getInvId());

        stock.setBatchNO(price.getBatchNO());
        stock.setGodownId(1L);

        int rows = new DbUpdater().insert(price);

        if (rows > 0) {
            rows += new DbUpdater().insert(stock);
            rows += new Stock_Updater0().updateInventoryDetail(price.getInvId());
            rows += new Stock_Updater0().updatePricingDetail(price.getId());

        }

        return rows;
    }

    /**
     * Writes the price model, then the four opening and closing columns of the one stock row
     * matched by the stock's own ID.
     */
    public int updatePriceNStock() {
        Map<String, Object> cols = new HashMap<>();
        Map<String, Object> parm = new HashMap<>();

        cols.put("OPENING_STOCK", stock.getOpeningStock());
        cols.put("OPENING_VALUE", stock.getOpeningValue());
        cols.put("CLOSING_STOCK", stock.getClosingStock());
        cols.put("CLOSING_VALUE", stock.getClosingValue());

        parm.put("ID", stock.getId());

        int rows = new DbUpdater().update(price);

        if (rows > 0) {
            rows += new DbUpdater().update("INVENTORY_STOCKS", cols, parm);
            rows += new Stock_Updater0().updateInventoryDetail(price.getInvId());
            rows += new Stock_Updater0().updatePricingDetail(price.getId());

        }

        return rows;
    }

    /**
     * Nothing here assigns or links ids, so p and s must already carry their ids and PRICING_ID.
     * Only the pricing detail is refreshed.
     */
    public int addBatch(InvPrice p, InvStock s) {
        int rows = new DbUpdater().insert(p);

        if (rows > 0) {
            rows += new DbUpdater().insert(s);
            rows += new Stock_Updater0().updatePricingDetail(p.getId());

        }

        return rows;
    }

    /**
     * schemeId picks the column suffix, so 2 writes PRICE_WITH_TAX_2 and PRICE_WITHOUT_TAX_2. Both
     * tables are updated and their counts summed, even when the first touches no row.
     */
    public int updateScheme(double withTax, double withoutTax, int schemeId, long pricingId) {

        Map<String, Object> cols = new HashMap<>();
        Map<String, Object> prm = new HashMap<>();
        Map<String, Object> sprm = new HashMap<>();

        cols.put("PRICE_WITH_TAX_" + schemeId, withTax);
        cols.put("PRICE_WITHOUT_TAX_" + schemeId, withoutTax);
        prm.put("ID", pricingId);

        sprm.put("PRICING_ID", pricingId);

        int rows = 0;

        rows += new DbUpdater().update("INVENTORY_PRICING", cols, prm);
        rows += new DbUpdater().update("INVENTORY_STOCKS", cols, sprm);

        return rows;
    }

    /**
     * Copies MRP, sale prices and last purchase price from the held price into its pricing row and
     * every stock row linked by PRICING_ID.
     */
    public int updateSalePriceWhenPurchase() {

        Map<String, Object> cols = new HashMap<>();
        Map<String, Object> parm1 = new HashMap<>();
        Map<String, Object> parm2 = new HashMap<>();

        cols.put("MRP", price.getMrp());
        cols.put("MRP_SU", price.getMrpSu());
        cols.put("PRICE_WITH_TAX", price.getPriceWithTax());
        cols.put("PRICE_WITHOUT_TAX", price.getPriceWithoutTax());
        cols.put("PRICE_WITH_TAX_SU", price.getPriceWithTaxSu());
        cols.put("PRICE_WITHOUT_TAX_SU", price.getPriceWithoutTaxSu());
        cols.put("LAST_PURCHASE_PRICE", price.getLastPurchasePrice());

        parm1.put("ID", price.getId());
        parm2.put("PRICING_ID", price.getId());

        int rows = new DbUpdater().update("INVENTORY_PRICING", cols, parm1);
        rows += new DbUpdater().update("INVENTORY_STOCKS", cols, parm2);

        return rows;

    }

}
