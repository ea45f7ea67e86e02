package px.dordatix.db.schema.upgr;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.DbUpdater;

import px.dordatix.db.db.inv.stock.Stock_Updater0;

/**
 * One-off data upgrade that fills gaps in INVENTORY_STOCKS from master and pricing data.
 */
public class Merge_InvStock {

    /**
     * Zero-id rows go first, because the fill passes treat an id of 0 as "nothing left" and would
     * stop early on them.
     */
    public void startUpgrade() {
        deleteZeroId();
        upgradeFromMaster();
        upgradeFromPrice();
    }
    
     /**
      * Removes rows keyed or linked by id 0 in master, pricing and stocks; each statement runs on
      * its own, so an earlier one failing does not stop the later ones.
      */
     private void deleteZeroId() {
        String masterZero = "DELETE FROM INVENTORY_MASTER WHERE ID = 0";
        String pricingZero = "DELETE FROM INVENTORY_PRICING WHERE ID = 0";
        String pricingInvZero = "DELETE FROM INVENTORY_PRICING WHERE INV_ID = 0";
        String stocksZero = "DELETE FROM INVENTORY_STOCKS WHERE ID = 0";
        String stocksInvZero = "DELETE FROM INVENTORY_STOCKS WHERE INV_ID = 0";
        String stocksPricingZero = "DELETE FROM INVENTORY_STOCKS WHERE PRICING_ID = 0";
        new DbUpdater().setQuery(masterZero).execute();
        new DbUpdater().setQuery(pricingZero).execute();
        new DbUpdater().setQuery(pricingInvZero).execute();
        new DbUpdater().setQuery(stocksZero).execute();
        new DbUpdater().setQuery(stocksInvZero).execute();
        new DbUpdater().setQuery(stocksPricingZero).execute();
    }

    // Refreshes stock rows that still miss master data, one item at a time, until none is left
    private void upgradeFromMaster() {
        String query = "SELECT INV_ID FROM INVENTORY_STOCKS WHERE GROUP_ID IS NULL ";
        DbLoader db = new DbLoader().setQuery(query);
        // Takes the first column of the first matching row; a result of 0 or less ends the pass.
        long invId = db.getLongValue(1);
        // The update fills GROUP_ID for that item, so the query then gives the next one. A pass
        // also ends when an update writes no row, so one row is never picked forever.
        while (invId > 0 && new Stock_Updater0().updateInventoryDetail(invId) > 0) {
            System.out.println("MasterData Updated id: " + invId);
            invId = new DbLoader().setQuery(query).getLongValue(1);
        }

        // Reached only after the GROUP_ID pass has run dry.
        query = "SELECT INV_ID FROM INVENTORY_STOCKS WHERE BK_LANG_ID IS NULL ";
        db = new DbLoader().setQuery(query);
        invId = db.getLongValue(1);
        while (invId > 0 && new Stock_Updater0().updateInventoryDetail(invId) > 0) {
            System.out.println("MasterData Updated id: " + invId);
            invId = new DbLoader().setQuery(query).getLongValue(1);
        }

        query = "SELECT INV_ID FROM INVENTORY_STOCKS WHERE MEDX_SALT_ID IS NULL ";
        db = new DbLoader().setQuery(query);
        invId = db.getLongValue(1);
        while (invId > 0 && new Stock_Updater0().updateInventoryDetail(invId) > 0) {
            System.out.println("MasterData Updated id: " + invId);
            invId = new DbLoader().setQuery(query).getLongValue(1);
        }

    }

    private void upgradeFromPrice() {
        String query = "SELECT PRICING_ID FROM INVENTORY_STOCKS WHERE MRP IS NULL ";
        DbLoader db = new DbLoader().setQuery(query);
        // Like the master pass, a non-positive id or an update that writes no row ends it.
        long pId = db.getLongValue(1);
        while (pId > 0 && new Stock_Updater0().updatePricingDetail(pId) > 0) {
            System.out.println("Price data Updated id: " + pId);
            pId = new DbLoader().setQuery(query).getLongValue(1);
        }
    }

    int totalRows = 0;
    int updated = 0;
}
