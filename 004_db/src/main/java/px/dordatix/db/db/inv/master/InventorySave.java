/*
 * Writes inventory item changes to the database: inserts of master, price and stock rows, column
 * updates, and soft removal through IS_ACTIVE flags. Most updates write the same column map twice,
 * to INVENTORY_MASTER matched on ID and to INVENTORY_STOCKS matched on INV_ID, so item fields
 * copied into stock rows stay in step with the master. Each statement runs on its own DbUpdater,
 * and methods return the sum of the row counts of all their statements, so the result counts rows
 * across tables, not items. The delete and de-activate methods check the user's rights first
 * (delete also checks voucher usage), show a Swing dialog and return -1 when refused, before
 * touching any table.
 */
package px.dordatix.db.db.inv.master;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.DbUpdater;
import com.dordatix.desktop.utils.xtra.UserAccess;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

import px.dordatix.db.db.inv.stock.Stock_Updater0;
import px.dordatix.db.db.pos.vchitems.VchItemCount;
import px.dordatix.db.db.xtra.prefs.Preference;
import px.dordatix.db.models.inv.InvMaster;
import px.dordatix.db.models.inv.InvPrice;
import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.inv.ViewInventory;

public class InventorySave {

    /**
     * The master row is inserted first and everything else runs only when that insert reports at
     * least one row, so a failed master insert leaves pricing and stock untouched and returns that
     * first count alone. Price and stock are inserted before the two Stock_Updater0 refreshes,
     * which then run by master id and price id; a full success returns 1 + 1 + 1 plus whatever the
     * two refreshes report.
     */
    public int createNew(InvMaster master, InvPrice price, InvStock stock) {

        DbUpdater updater = new DbUpdater();
        int rows = updater.insert(master);
        if (rows > 0) {
            rows += new DbUpdater().insert(price);
            rows += new DbUpdater().insert(stock);
            rows += new Stock_Updater0().updateInventoryDetail(master.getId());
            rows += new Stock_Updater0().updatePricingDetail(price.getId());
        }
        return rows;
    }

    /**
     * Inserts only the master row: no price or stock row is created and no Stock_Updater0 refresh
     * runs.
     */
    public int createNew(InvMaster master) {
        DbUpdater updater = new DbUpdater();
        return updater.insert(master);
    }

    /**
     * The inventory detail refresh runs even when the master update reports zero rows, and both
     * counts are added into the result.
     */
    public int update(InvMaster master) {

        DbUpdater updater = new DbUpdater();
        int rows = updater.update(master);
        int rows2 = new Stock_Updater0().updateInventoryDetail(master.getId());
        return rows + rows2;

    }

    /**
     * One column map feeds both tables: iPrms matches the master by ID and sPrms matches every
     * stock row of the same item by INV_ID. An item with three stock rows therefore yields 1 + 3 =
     * 4 when all rows match.
     */
    public int updateItemConfig(ViewInventory inventory) {
        Map iCols = new HashMap();
        Map iPrms = new HashMap();
        Map sPrms = new HashMap();

        iCols.put("SUPPLY_TYPE", inventory.getSupplyType());
        iCols.put("MAINTAIN_STOCK", inventory.getMaintainStock());
        iCols.put("UNIT", inventory.getUnit());
        iCols.put("ALT_UNIT", inventory.getAltUnit());
        iCols.put("UNIT_CONVERSION", inventory.getUnitConversion());
        iCols.put("DEFAULT_SALE_UNIT", inventory.getDefaultSalesUnit());
        iCols.put("DEFAULT_PURCHASE_UNIT", inventory.getDefaultPurchaseUnit());
        iCols.put("PKGING_UNIT", inventory.getPkgingUnit());
        // MODIFY_ON holds epoch milliseconds from System.currentTimeMillis(), and MODIFY_BY holds
        // the current application user id.
        iCols.put("MODIFY_ON", System.currentTimeMillis());
        iCols.put("MODIFY_BY", Application.DORDATIX_USER_ID);

        iPrms.put("ID", inventory.getItemId());
        sPrms.put("INV_ID", inventory.getItemId());
        DbUpdater mUpdater = new DbUpdater();
        int rows = 0;
        rows += mUpdater.update("INVENTORY_MASTER", iCols, iPrms);
        rows += mUpdater.update("INVENTORY_STOCKS", iCols, sPrms);
        return rows;
    }

    /**
     * Item fields (iCols) go to master and stocks, and tax fields (pCols) go to pricing and
     * stocks. INVENTORY_STOCKS is updated by two separate statements, one per map, so each stock
     * row counts twice in the returned total.
     */
    public int updateLedgerInfo(ViewInventory inventory) {
        Map iCols = new HashMap();
        Map iPrms = new HashMap();
        Map sPrms = new HashMap();

        iCols.put("SUPPLY_TYPE", inventory.getSupplyType());
        iCols.put("MAINTAIN_STOCK", inventory.getMaintainStock());
        iCols.put("LEDGER_ID", inventory.getLedgerId());
        iCols.put("BILL_SUNDRY_IS_INCOME", inventory.getBillSundryIsIncome());
        iCols.put("MODIFY_ON", System.currentTimeMillis());
        iCols.put("MODIFY_BY", Application.DORDATIX_USER_ID);
        iPrms.put("ID", inventory.getItemId());
        sPrms.put("INV_ID", inventory.getItemId());

        // Tax columns are kept in a separate map because INVENTORY_MASTER does not receive them;
        // only pricing and stock rows do.
        Map pCols = new HashMap();
        Map pPrms = new HashMap();

        pCols.put("TAX_CLASS", inventory.getTaxClass());
        pCols.put("TAX_PERCENTAGE", inventory.getTaxPercentage());
        pCols.put("CESS_PERCENTAGE", inventory.getCessPercentage());
        pPrms.put("INV_ID", inventory.getItemId());

        DbUpdater mUpdater = new DbUpdater();
        int rows = 0;
        rows += mUpdater.update("INVENTORY_MASTER", iCols, iPrms);
        rows += mUpdater.update("INVENTORY_PRICING", pCols, pPrms);
        rows += mUpdater.update("INVENTORY_STOCKS", iCols, sPrms);
        rows += mUpdater.update("INVENTORY_STOCKS", pCols, sPrms);
        return rows;
    }

    /**
     * Copies the manufacturer and drug flags onto the master row and onto all stock rows of the
     * item, each through its own DbUpdater, and returns both counts added.
     */
    public int updateMedxInfo(InvMaster master) {
        Map iCols = new HashMap();
        Map iPrms = new HashMap();
        Map sPrms = new HashMap();

        iCols.put("MNF_COMPANY_ID", master.getMnfCompanyId());
        iCols.put("MNF_COMPANY_NAME", master.getMnfCompanyName());
        iCols.put("MEDX_SALT_ID", master.getMedxSaltId());
        iCols.put("MEDX_SALT_NAME", master.getMedxSaltName());
        iCols.put("MEDX_IS_PROHIBITED", master.getMedxIsProhibited());
        iCols.put("MEDX_IS_NARCOTIC", master.getMedxIsNarcotic());
        iCols.put("MEDX_SCHEDULE_H", master.getMedxIsScheduleH());
        iCols.put("MEDX_SCHEDULE_H1", master.getMedxIsScheduleH1());
        iPrms.put("ID", master.getId());
        sPrms.put("INV_ID", master.getId());

        DbUpdater mUpdater = new DbUpdater();
        DbUpdater mUpdater1 = new DbUpdater();
        int rows = mUpdater.update("INVENTORY_MASTER", iCols, iPrms);
        int rows1 = mUpdater1.update("INVENTORY_STOCKS", iCols, sPrms);

        return rows + rows1;
    }

    /**
     * Same master-then-stocks pattern for the book fields, including BK_CURRENCY and
     * BK_CURR_VALUE, which updateCurrValue later rewrites across all items in a currency. Each
     * count is also printed to standard output.
     */
    public int updateBookInfo(InvMaster master) {
        Map iCols = new HashMap();
        Map iPrms = new HashMap();
        Map sPrms = new HashMap();

        iCols.put("BK_LANG_ID", master.getBkLangId());
        iCols.put("BK_LANG_NAME", master.getBkLangName());
        iCols.put("BK_PUB_ID", master.getBkPubId());
        iCols.put("BK_PUB_NAME", master.getBkPubName());
        iCols.put("BK_AUTHOR", master.getBkAuthor());
        iCols.put("BK_EDITION", master.getBkEdition());
        iCols.put("BK_YEAR", master.getBkYear());
        iCols.put("BK_CURRENCY", master.getBkCurrency());
        iCols.put("BK_CURR_VALUE", master.getBkCurrValue());
        iPrms.put("ID", master.getId());
        sPrms.put("INV_ID", master.getId());

        DbUpdater mUpdater = new DbUpdater();
        DbUpdater mUpdater1 = new DbUpdater();
        int rows = mUpdater.update("INVENTORY_MASTER", iCols, iPrms);
        System.out.println(rows + " rows updated inv master");
        int rows1 = mUpdater1.update("INVENTORY_STOCKS", iCols, sPrms);
        System.out.println(rows1 + " rows updated inv stocks");

        return rows + rows1;
    }

    /**
     * Reorder level, maximum and days are written to the master row by ID and to every stock row
     * of the item by INV_ID.
     */
    public int updateROL(ViewInventory master) {
        Map iCols = new HashMap();
        Map iPrms = new HashMap();
        Map sPrms = new HashMap();
        iCols.put("ROL_QNTY", master.getRolQnty());
        iCols.put("ROL_MAX_QNTY", master.getRolMaxQnty());
        iCols.put("ROL_DAYS", master.getRolDays());
        iPrms.put("ID", master.getItemId());
        sPrms.put("INV_ID", master.getItemId());

        DbUpdater mUpdater0 = new DbUpdater();
        DbUpdater mUpdater1 = new DbUpdater();
        int rows0 = mUpdater0.update("INVENTORY_MASTER", iCols, iPrms);
        int rows1 = mUpdater1.update("INVENTORY_STOCKS", iCols, sPrms);

        return rows0 + rows1;
    }

    /**
     * Matched by CATEGORY_ID, not item id, so one call renames the category on every master and
     * stock row in that category. The same parameter map serves both tables because both have a
     * CATEGORY_ID column.
     */
    public int updateCategoryName(long catId, String catName) {
        Map iCols = new HashMap();
        Map iPrms = new HashMap();

        iCols.put("CATEGORY_NAME", catName);
        iPrms.put("CATEGORY_ID", catId);
        int rows = new DbUpdater().update("INVENTORY_MASTER", iCols, iPrms);
        rows += new DbUpdater().update("INVENTORY_STOCKS", iCols, iPrms);
        return rows;
    }

    /**
     * Besides the name, SUPPLY_TYPE and MAINTAIN_STOCK are pushed to every item and stock row in
     * the group, overwriting any values set per item through updateItemConfig or updateLedgerInfo.
     */
    public int updateGroupName(long grpId, String grpName, String type, String stock) {
        Map iCols = new HashMap();
        Map iPrms = new HashMap();

        iCols.put("GROUP_NAME", grpName);
        iCols.put("SUPPLY_TYPE", type);
        iCols.put("MAINTAIN_STOCK", stock);

        iPrms.put("GROUP_ID", grpId);
        int rows = new DbUpdater().update("INVENTORY_MASTER", iCols, iPrms);
        rows += new DbUpdater().update("INVENTORY_STOCKS", iCols, iPrms);
        return rows;
    }

    public int updateBrandName(long brandId, String brandName) {
        Map iCols = new HashMap();
        Map iPrms = new HashMap();

        iCols.put("BRAND_NAME", brandName);
        iPrms.put("BRAND_ID", brandId);
        int rows = new DbUpdater().update("INVENTORY_MASTER", iCols, iPrms);
        rows += new DbUpdater().update("INVENTORY_STOCKS", iCols, iPrms);

        return rows;
    }

    /**
     * Only INVENTORY_STOCKS is written, and rows are matched on its ID column using the value
     * passed as invId; INVENTORY_MASTER is not changed.
     */
    public int updateSupplier(long invId, long supplierId, String supplierName) {
        Map iCols = new HashMap();
        Map sPrms = new HashMap();

        iCols.put("SUPPLIER_ID", supplierId);
        iCols.put("SUPPLIER_NAME", supplierName);

        sPrms.put("ID", invId);
        int rows = new DbUpdater().update("INVENTORY_STOCKS", iCols, sPrms);

        return rows;
    }

    /**
     * Rewrites the exchange value on every master and stock row whose BK_CURRENCY equals
     * currSymbol. The binds follow placeholder order, value first and then symbol, so swapping the
     * two bindParam calls would match on the wrong column.
     */
    public int updateCurrValue(String currSymbol, double currValue) {

        String Q1 = "UPDATE INVENTORY_MASTER SET BK_CURR_VALUE = ? WHERE BK_CURRENCY = ? ";
        String Q2 = "UPDATE INVENTORY_STOCKS SET BK_CURR_VALUE = ? WHERE BK_CURRENCY = ? ";

        int row = 0;
        row += new DbUpdater().setQuery(Q1).bindParam(currValue).bindParam(currSymbol).execute();
        row += new DbUpdater().setQuery(Q2).bindParam(currValue).bindParam(currSymbol).execute();

        return row;

    }

    /**
     * True only when the item has two or more pricing rows, so an item's last remaining price row
     * is never reported deletable; zero or one row gives false.
     */
    public boolean isPriceDeletable(long invId) {
        String query = "SELECT COUNT(*) AS TOTAL FROM INVENTORY_PRICING WHERE INV_ID = ? ";
        int rows = new DbLoader().setQuery(query).bindParam(invId).getIntValue();
        return rows > 1;
    }

    /**
     * Same rule for stock rows: a count of 2 gives true, and a count of 1 gives false.
     */
    public boolean isStockDeletable(long invId) {
        String query = "SELECT COUNT(*) AS TOTAL FROM INVENTORY_STOCKS WHERE INV_ID = ? ";
        int rows = new DbLoader().setQuery(query).bindParam(invId).getIntValue();
        return rows > 1;
    }

    /**
     * Allowed when the user is an admin or when preference 1203 is exactly "YES"; a missing
     * preference counts as not allowed because the comparison runs on the literal.
     */
    public int deleteItem(long invId) {
        boolean isAdmin = UserAccess.isAdmin();
        boolean canDel = "YES".equals(Preference.getValue(1203));

        if (!(isAdmin || canDel)) {
            JOptionPane.showMessageDialog(null, "You do not have permission to delete this item");
            return -1;
        }

        // Any voucher row that uses the item blocks the delete, and the dialog points the user to
        // de-activation instead.
        int rowCountInVoucher = new VchItemCount().rowCountInVoucher(invId);
        if (rowCountInVoucher > 0) {
            JOptionPane.showMessageDialog(null, "Items with active transaction cannot be deleted. You can de-activate its");
            return -1;
        }

        // Deletion is soft: rows stay in all three tables with IS_ACTIVE set to 'N'. The id is a
        // long, so it is appended to the SQL text as a plain number.
        String QUERY_DELETE1 = "UPDATE INVENTORY_MASTER SET IS_ACTIVE = 'N' WHERE ID =" + invId;
        String QUERY_DELETE2 = "UPDATE INVENTORY_PRICING SET IS_ACTIVE = 'N' WHERE INV_ID =" + invId;
        String QUERY_DELETE3 = "UPDATE INVENTORY_STOCKS SET IS_ACTIVE = 'N' WHERE INV_ID =" + invId;

        int rows = new DbUpdater().runQuery(QUERY_DELETE1);
        rows += new DbUpdater().runQuery(QUERY_DELETE2);
        rows += new DbUpdater().runQuery(QUERY_DELETE3);
        System.out.println(rows + " Deleted.");
        return rows;

    }

    public int deletePricing(long pricingId) {

        boolean isAdmin = UserAccess.isAdmin();
        // canDel is fixed to false here, so only admins get past the check.
        boolean canDel = false;

        if (!(isAdmin || canDel)) {
            JOptionPane.showMessageDialog(null, "You do not have permission to delete this price");
            return -1;
        }

        int rowCountInVoucher = new VchItemCount().pricingIdExistsInVoucher(pricingId);
        if (rowCountInVoucher > 0) {
            JOptionPane.showMessageDialog(null, "Items with active transaction cannot be deleted");
            return -1;
        }

        // Marks the pricing row by its ID and every stock row linked to it by PRICING_ID; the
        // item's master row stays active.
        String QUERY_DELETE2 = "UPDATE INVENTORY_PRICING SET IS_ACTIVE = 'N' WHERE ID =" + pricingId;
        String QUERY_DELETE3 = "UPDATE INVENTORY_STOCKS SET IS_ACTIVE = 'N' WHERE PRICING_ID =" + pricingId;

        int rows = new DbUpdater().runQuery(QUERY_DELETE2);
        rows += new DbUpdater().runQuery(QUERY_DELETE3);
        System.out.println("Deleted " + rows);
        return rows;

    }

    /**
     * Only admins pass, and a stock row that appears in any voucher is refused before the single
     * stock row is marked 'N'.
     */
    public int deleteStock(long stockId) {

        boolean isAdmin = UserAccess.isAdmin();
        boolean canDel = false;
        if (!(isAdmin || canDel)) {
            JOptionPane.showMessageDialog(null, "You do not have permission to delete.");
            return -1;
        }

        int rowCountInVoucher = new VchItemCount().stockIdExistsInVoucher(stockId);
        if (rowCountInVoucher > 0) {
            JOptionPane.showMessageDialog(null, "Items with active transaction cannot be deleted");
            return -1;
        }

        String QUERY_DELETE3 = "UPDATE INVENTORY_STOCKS SET IS_ACTIVE = 'N' WHERE ID =" + stockId;

        int rows = new DbUpdater().runQuery(QUERY_DELETE3);
        System.out.println("Deleted " + rows);
        return rows;

    }

    /**
     * De-activation checks only admin rights and skips the voucher check, so items with
     * transactions can be hidden this way. It writes 'D' rather than the 'N' used by deleteItem,
     * which keeps the two states apart.
     */
    public int deActivateItem(long invId) {

        boolean isAdmin = UserAccess.isAdmin();

        if (!isAdmin) {
            JOptionPane.showMessageDialog(null, "You do not have permission to de-activate");
            return -1;
        }

        String QUERY_DELETE1 = "UPDATE INVENTORY_MASTER SET IS_ACTIVE   = 'D' WHERE ID =" + invId;
        String QUERY_DELETE2 = "UPDATE INVENTORY_PRICING SET IS_ACTIVE  = 'D' WHERE INV_ID =" + invId;
        String QUERY_DELETE3 = "UPDATE INVENTORY_STOCKS SET IS_ACTIVE   = 'D' WHERE INV_ID =" + invId;

        int rows = new DbUpdater().runQuery(QUERY_DELETE1);
        rows += new DbUpdater().runQuery(QUERY_DELETE2);
        rows += new DbUpdater().runQuery(QUERY_DELETE3);
        System.out.println(rows + " Deleted.");
        return rows;

    }

    /**
     * Marks one pricing row and its stock rows with 'D', admin only, with no voucher check.
     */
    public int deActivatePricing(long pricingId) {

        boolean isAdmin = UserAccess.isAdmin();

        if (!isAdmin) {
            JOptionPane.showMessageDialog(null, "You do not have permission to de-activate");
            return -1;
        }

        String QUERY_DELETE2 = "UPDATE INVENTORY_PRICING SET IS_ACTIVE  = 'D' WHERE ID =" + pricingId;
        String QUERY_DELETE3 = "UPDATE INVENTORY_STOCKS SET IS_ACTIVE   = 'D' WHERE PRICING_ID =" + pricingId;

        int rows = new DbUpdater().runQuery(QUERY_DELETE2);
        rows += new DbUpdater().runQuery(QUERY_DELETE3);
        System.out.println("Deleted " + rows);
        return rows;

    }

    /**
     * Marks a single stock row with 'D' after the admin check; nothing else is changed.
     */
    public int deActivateStock(long stockId) {

        boolean isAdmin = UserAccess.isAdmin();

        if (!isAdmin) {
            JOptionPane.showMessageDialog(null, "You do not have permission to de-activate");
            return -1;
        }

        String QUERY_DELETE3 = "UPDATE INVENTORY_STOCKS SET IS_ACTIVE = 'D' WHERE ID =" + stockId;

        int rows = new DbUpdater().runQuery(QUERY_DELETE3);
        System.out.println("Deleted " + rows);
        return rows;

    }

}
