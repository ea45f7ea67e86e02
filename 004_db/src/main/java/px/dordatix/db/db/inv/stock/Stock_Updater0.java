/*
 * Copies item and price details into INVENTORY_STOCKS rows and recomputes stock values.
 * updateInventoryDetail and updatePricingDetail each read one INVENTORY_MASTER or
 * INVENTORY_PRICING row by ID. They map its fields to column names and pass that map to
 * DbUpdater.update with a filter map, so every stock row carrying that INV_ID or PRICING_ID
 * receives the same copy. updateOpeningValue reads the stock rows of one pricing, recalculates
 * opening and closing value per row with BigDecimal, and writes both back row by row. Each method
 * prints and returns the row count the update reports.
 */
package px.dordatix.db.db.inv.stock;

import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.db2.query.DbModel;
import com.dordatix.desktop.db2.query.DbUpdater;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.models.inv.InvMaster;
import px.dordatix.db.models.inv.InvPrice;
import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.inv.StockFactory;

/**
 * Keeps no state between calls; each method builds its own DbModel, DbList and DbUpdater, so calls
 * do not depend on one another's order.
 */
public class Stock_Updater0 {
    
    /**
     * Returns how many stock rows the update changed, which is 0 when no stock row holds this
     * INV_ID.
     */
    public int updateInventoryDetail(long invId) {

        String query = "SELECT * FROM INVENTORY_MASTER WHERE ID = ? ";

        DbModel<InvMaster> db0 = new DbModel(InvMaster.class);
        // The single bound value fills the one ? placeholder, so exactly one master row is
        // selected by its primary ID.
        db0.setQuery(query).bindParam(invId);

        InvMaster master = db0.get();


        // Keys in cols are INVENTORY_STOCKS column names and become the SET list, while parm
        // becomes the WHERE condition; copying another master field to stock rows only needs
        // another put with the matching column name here.
        Map cols = new HashMap<String, Object>();
        Map parm = new HashMap<String, Object>();

        cols.put("ITEM_CODE", master.getItemCode());
        cols.put("ITEM_NAME", master.getItemName());
        cols.put("GROUP_ID", master.getGroupId());
        cols.put("GROUP_NAME", master.getGroupName());
        cols.put("CATEGORY_ID", master.getCategoryId());
        cols.put("CATEGORY_NAME", master.getCategoryName());
        cols.put("BRAND_ID", master.getBrandId());
        cols.put("BRAND_NAME", master.getBrandName());
        cols.put("LEDGER_ID", master.getLedgerId());
        cols.put("HSN_CODE", master.getHsnCode());
        cols.put("PACKING", master.getPacking());
        cols.put("RACK_NO", master.getRackNo());
        cols.put("SELF_NO", master.getSelfNo());
        cols.put("DESCRIPTION", master.getDescription());
        cols.put("SUPPLY_TYPE", master.getSupplyType());
        cols.put("BILL_SUNDRY_IS_INCOME", master.getBillSundryIsIncome());
        cols.put("MAINTAIN_STOCK", master.getMaintainStock());
        cols.put("MAINTAIN_BATCH", master.getMaintainBatch());
        cols.put("ENABLE_TAX", master.getEnableTax());
        cols.put("INV_STATUS", master.getInventoryStatus());
        cols.put("HAS_COLOR", master.getHasColor());
        cols.put("HAS_SIZE", master.getHasSize());
        cols.put("HAS_DESIGN", master.getHasDesign());
        cols.put("HAS_SL_NO", master.getHasSlNo());
        cols.put("MNF_COMPANY_ID", master.getMnfCompanyId());
        cols.put("MNF_COMPANY_NAME", master.getMnfCompanyName());
        cols.put("UNIT", master.getUnit());
        cols.put("ALT_UNIT", master.getAltUnit());
        cols.put("UNIT_CONVERSION", master.getUnitConversion());
        cols.put("UNIT_DECIMAL_SCALE", master.getUnitDecimalScale());
        cols.put("DEFAULT_SALE_UNIT", master.getDefaultSalesUnit());
        cols.put("DEFAULT_PURCHASE_UNIT", master.getDefaultPurchaseUnit());
        cols.put("PKGING_UNIT", master.getPkgingUnit());
        cols.put("ROL_QNTY", master.getRolQnty());
        cols.put("ROL_DAYS", master.getRolDays());
        cols.put("ROL_MAX_QNTY", master.getRolMaxQnty());
        cols.put("MODEL_NO", master.getModelNo());
        cols.put("WARRENTY", master.getWarrenty());
        cols.put("WARRENTY_UNIT", master.getWarrentyUnit());
        cols.put("WEIGHT", master.getWeight());
        cols.put("WEIGHT_UNIT", master.getWeightUnit());
        cols.put("ITEM_EXT_FIELD_1", master.getItemExtField01());
        cols.put("ITEM_EXT_FIELD_2", master.getItemExtField02());
        cols.put("MEDX_SALT_ID", master.getMedxSaltId());
        cols.put("MEDX_SALT_NAME", master.getMedxSaltName());
        cols.put("MEDX_IS_NARCOTIC", master.getMedxIsNarcotic());
        cols.put("MEDX_IS_PROHIBITED", master.getMedxIsProhibited());
        cols.put("MEDX_SCHEDULE_H", master.getMedxIsScheduleH());
        cols.put("MEDX_SCHEDULE_H1", master.getMedxIsScheduleH1());
        cols.put("BK_LANG_ID", master.getBkLangId());
        cols.put("BK_LANG_NAME", master.getBkLangName());
        cols.put("BK_PUB_ID", master.getBkPubId());
        cols.put("BK_PUB_NAME", master.getBkPubName());
        cols.put("BK_AUTHOR", master.getBkAuthor());
        cols.put("BK_EDITION", master.getBkEdition());
        cols.put("BK_YEAR", master.getBkYear());
        cols.put("BK_CURRENCY", master.getBkCurrency());

        // The filter is INV_ID rather than ID, so the master's ID reaches every stock row of this
        // item in one statement.
        parm.put("INV_ID", invId);

        int rows = new DbUpdater().update("INVENTORY_STOCKS", cols, parm);

        System.out.println(rows + " Rows updated in inventory stocks");

        return rows;

    }
    
    
    /**
     * Follows the same load, map and update pattern as updateInventoryDetail, but copies batch,
     * tax and price columns from one pricing row.
     */
    public int updatePricingDetail(long priceId) {

        String query = "SELECT * FROM INVENTORY_PRICING WHERE ID = ? ";

        DbModel<InvPrice> db0 = new DbModel(InvPrice.class);
        db0.setQuery(query).bindParam(priceId);

        InvPrice price = db0.get();

        Map cols = new HashMap<String, Object>();
        Map parm = new HashMap<String, Object>();

        cols.put("BATCH_NO", price.getBatchNO());
        cols.put("P_BARCODE", price.getBarcode());
        cols.put("COLOR_NAME", price.getColorName());
        cols.put("SIZE_NAME", price.getSizeName());
        cols.put("DESIGN_NAME", price.getDesignName());
        cols.put("EXP_DATE", price.getExpDate());
        cols.put("TAX_CLASS", price.getTaxClass());
        cols.put("TAX_TYPE", price.getTaxType());
        cols.put("TAX_PERCENTAGE", price.getTaxPercentage());
        cols.put("CESS_PERCENTAGE", price.getCessPercentage());
        cols.put("IS_GST_RCM", price.getIsGSTRcm());
        cols.put("IS_GST_ON_PRICE", price.getIsGSTOnPrice());
        cols.put("MRP", price.getMrp());
        cols.put("MRP_SU", price.getMrpSu());
        cols.put("PTR", price.getPtr());
        cols.put("COST_WITH_TAX", price.getCostWithTax());
        cols.put("COST_WITH_TAX_SU", price.getCostWithTaxSu());
        cols.put("COST_WITHOUT_TAX", price.getCostWithoutTax());
        cols.put("COST_WITHOUT_TAX_SU", price.getCostWithoutTaxSu());
        cols.put("PRICE_WITH_TAX", price.getPriceWithTax());
        cols.put("PRICE_WITH_TAX_SU", price.getPriceWithTaxSu());
        cols.put("PRICE_WITHOUT_TAX", price.getPriceWithoutTax());
        cols.put("PRICE_WITHOUT_TAX_SU", price.getPriceWithoutTaxSu());
        cols.put("DEFAULT_PURCHASE_DISCOUNT", price.getDefaultPurchaseDiscount());
        cols.put("DEFAULT_SALE_DISCOUNT", price.getDefaultSaleDiscount());
        cols.put("MIN_MARGIN_P", price.getMinMarginP());
        cols.put("CURRENCY", price.getCurrency());
        cols.put("APPLY_FROM", price.getApplyFrom());
        cols.put("PRICE_WITH_TAX_1", price.getPriceWithTax1());
        cols.put("PRICE_WITH_TAX_2", price.getPriceWithTax2());
        cols.put("PRICE_WITH_TAX_3", price.getPriceWithTax3());
        cols.put("PRICE_WITH_TAX_4", price.getPriceWithTax4());
        cols.put("PRICE_WITH_TAX_5", price.getPriceWithTax5());
        cols.put("PRICE_WITH_TAX_6", price.getPriceWithTax6());
        cols.put("PRICE_WITH_TAX_7", price.getPriceWithTax7());
        cols.put("PRICE_WITH_TAX_8", price.getPriceWithTax8());
        cols.put("PRICE_WITH_TAX_9", price.getPriceWithTax9());
        cols.put("PRICE_WITH_TAX_10", price.getPriceWithTax10());
        cols.put("PRICE_WITHOUT_TAX_1", price.getPriceWithoutTax1());
        cols.put("PRICE_WITHOUT_TAX_2", price.getPriceWithoutTax2());
        cols.put("PRICE_WITHOUT_TAX_3", price.getPriceWithoutTax3());
        cols.put("PRICE_WITHOUT_TAX_4", price.getPriceWithoutTax4());
        cols.put("PRICE_WITHOUT_TAX_5", price.getPriceWithoutTax5());
        cols.put("PRICE_WITHOUT_TAX_6", price.getPriceWithoutTax6());
        cols.put("PRICE_WITHOUT_TAX_7", price.getPriceWithoutTax7());
        cols.put("PRICE_WITHOUT_TAX_8", price.getPriceWithoutTax8());
        cols.put("PRICE_WITHOUT_TAX_9", price.getPriceWithoutTax9());
        cols.put("PRICE_WITHOUT_TAX_10", price.getPriceWithoutTax10());
        cols.put("LAST_PURCHASE_PRICE", price.getLastPurchasePrice());
        cols.put("AVG_PURCHASE_PRICE", price.getAvgPurchasePrice());
        cols.put("LAST_SALE_PRICE", price.getLastSalePrice());
        cols.put("AVG_SALE_PRICE", price.getAvgSalePrice());

        // Every stock row linked to this pricing ID is overwritten with the same values, whatever
        // else differs between those rows.
        parm.put("PRICING_ID", priceId);

        // Writes to the same INVENTORY_STOCKS table as updateInventoryDetail; the two methods
        // touch different column sets, so they can run in either order.
        int rows = new DbUpdater().update("INVENTORY_STOCKS", cols, parm);

        System.out.println(rows + " Rows updated in inventory stocks: "+priceId);

        return rows;

    }
    
    
    /**
     * Uses only the ID and cost without tax from the passed price object and does not reload the
     * pricing row, so the caller's object must already hold the cost to apply.
     */
    public int updateOpeningValue(InvPrice price){
        
       DbList<InvStock> stkdb = new DbList<>(InvStock.class);
       stkdb.setQuery("SELECT * FROM INVENTORY_STOCKS WHERE PRICING_ID = ? ");
       stkdb.bindParam(price.getId());
       
       ArrayList<InvStock> stocks = stkdb.getAll();
       
       int rows = 0;
       
       // With no stock rows for this pricing the loop does not run and the method returns 0.
       for(InvStock stk : stocks){
       
           // A conversion of 0 or below falls back to 1 so the later divide never divides by zero;
           // for example, a conversion of 12 stays 12, while 0 or -1 becomes 1.
           BigDecimal conv = (stk.getItemUnitConversion() > 0) ? new BigDecimal(stk.getItemUnitConversion()) : BigDecimal.ONE;
       
           BigDecimal opStock = new BigDecimal(stk.getOpeningStock()); 
           // new BigDecimal(double) keeps the exact binary value of the double, so a cost such as
           // 0.1 carries a long expansion until the divide below rounds it.
           BigDecimal cost = new BigDecimal(price.getCostWithoutTax());
           
           // cost per stock unit
           BigDecimal unitCost = cost.divide(conv, 3, RoundingMode.HALF_EVEN);
           
           // Worked example: cost 60 with conversion 12 gives a unit cost of 5.000 and, at an
           // opening stock of 24, an opening value of 120.000; at cost 10 with conversion 3 the
           // unit cost rounds to 3.333 before the multiply.
           BigDecimal opValue = unitCost.multiply(opStock);
           

           // The opening value is stored on the stock object before StockFactory is called, so the
           // object passed to it already carries the new value.
           stk.setOpeningValue(opValue.doubleValue());
           
           // The closing value is the product value per unit from StockFactory times the row's
           // current closing stock.
           BigDecimal productValue = StockFactory.getProductValue(stk);
           BigDecimal closingStok = new BigDecimal(stk.getClosingStock());
           BigDecimal closingValue = productValue.multiply(closingStok);
           
           stk.setClosingValue(closingValue.doubleValue());
           
           Map cols = new HashMap<String, Object>();
           Map parm = new HashMap<String, Object>();
           
           cols.put("OPENING_VALUE", stk.getOpeningValue());
           cols.put("CLOSING_VALUE", stk.getClosingValue());
           
           // The filter is the stock row's own ID, so each pass writes its values onto that row
           // only.
           parm.put("ID", stk.getId());
           
           // Summing the per-row results gives the total count printed and returned, one row per
           // stock record when its ID matches.
           rows += new DbUpdater().update("INVENTORY_STOCKS", cols, parm);
           
       }
       
       System.out.println( rows + " Rows updated in stock value: ");

        return rows;

       
    }

}
