/*
 * Builds and runs per-item aggregate queries over VIEW_INV_VOUCHER for one voucher group within an
 * inclusive LONGDATE range, and returns each result row as an InvVoucher. Each method adds the
 * shared VIEW_NAME and TOTAL_SUM fragments to its own SELECT. It binds its parameters in the order
 * of the ? placeholders and reads every row through DbList. getItemSummary groups by the full item
 * description, including batch, size and colour. The group, category and brand variants each add
 * one id filter and group only by item identity and units.
 */
package px.dordatix.db.db.pos.vchitems;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.pos.InvVoucher;

public class VchItem_SummaryList {
    
    String VIEW_NAME = "VIEW_INV_VOUCHER";
    
    /**
     * Every SUM keeps its source column name as its alias, so the totals fill the same InvVoucher
     * fields that single lines use. The fragment ends without a comma because each query puts FROM
     * directly after it, so it must stay last in the select list.
     */
    String TOTAL_SUM = "SUM(QNTY_BILLED) AS QNTY_BILLED, "
            + "SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
            + "  SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
            + "  SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
            + "  SUM(TOTAL_TAX) AS TOTAL_TAX, "
            + "  SUM(MRP_TOTAL) AS MRP_TOTAL  ";
    
    
    /**
     * period[0] is the start and period[1] the end of the range, and both ends are included. A
     * null or one-element array fails when the parameters are bound, before the query runs.
     */
    public ArrayList<InvVoucher> getItemSummary(long vchGroup, long[] period){

        // Every column selected without an aggregate also appears in GROUP BY, so a column added
        // to one list must be added to the other. COUNT(VCH_NO) is returned under the VCH_NO
        // alias, so that field holds a line count, not a voucher number. For example, one item and
        // batch sold on three lines gives a single row with VCH_NO 3.
        String q = "SELECT ITEM_ID, PRICING_ID, ITEM_CODE, ITEM_NAME, BARCODE, FSN_SIZE_NAME, "
                + " FSN_COLOR_NAME, "
                + " HSN_CODE AS ITEM_HSN_CODE, "
                + " BATCH_NO, "
                + " GROUP_NAME AS ITEM_GROUP_NAME, "
                + "CATEGORY_NAME AS ITEM_CATEGORY_NAME, "
                + " BRAND_NAME, SUPPLIER_NAME, "
                + " ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
                + " COUNT(VCH_NO) AS VCH_NO, " + TOTAL_SUM
                + " FROM " + VIEW_NAME
                + " WHERE "
                + " VCH_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY "
                + " ITEM_ID, PRICING_ID, ITEM_CODE, ITEM_NAME, BARCODE, FSN_SIZE_NAME, "
                + " FSN_COLOR_NAME, HSN_CODE, BATCH_NO, GROUP_NAME, CATEGORY_NAME, BRAND_NAME, SUPPLIER_NAME, "
                + " ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE";
        
        DbList<InvVoucher> db = new DbList(InvVoucher.class);
        db.setQuery(q);
        // The bind order matches the placeholders: voucher group, then start, then end.
        db.bindParam(vchGroup);
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        
        return db.getAll();
    }
    
    public ArrayList<InvVoucher> getItemSummaryByGroup(long groupId, long vchGroup, long[] period){

        // Grouping only by item identity and units merges all batches, sizes and colours of an
        // item into one row.
        String q = "SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
                + "COUNT(VCH_NO) AS VCH_NO, " + TOTAL_SUM
                + " FROM " + VIEW_NAME
                + " WHERE "
                + " GROUP_ID = ? AND VCH_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY "
                + "ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE";
        
        DbList<InvVoucher> db = new DbList(InvVoucher.class);
        db.setQuery(q);
        // The extra id filter is the first placeholder, so it is bound before the voucher group
        // and the dates; the category and brand methods follow the same order.
        db.bindParam(groupId);
        db.bindParam(vchGroup);
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        
        return db.getAll();
    }
    
    public ArrayList<InvVoucher> getItemSummaryByCategory(long categoryId, long vchGroup, long[] period){

        String q = "SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
                + "COUNT(VCH_NO) AS VCH_NO, " + TOTAL_SUM
                + " FROM " + VIEW_NAME
                + " WHERE "
                + " CATEGORY_ID = ? AND VCH_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY "
                + "ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE";
        
        DbList<InvVoucher> db = new DbList(InvVoucher.class);
        db.setQuery(q);
        db.bindParam(categoryId);
        db.bindParam(vchGroup);
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        
        return db.getAll();
    }
    
    public ArrayList<InvVoucher> getItemSummaryByBrand(long brandId, long vchGroup, long[] period){

        String q = "SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
                + "COUNT(VCH_NO) AS VCH_NO, " + TOTAL_SUM
                + " FROM " + VIEW_NAME
                + " WHERE "
                + " BRAND_ID = ? AND VCH_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY "
                + "ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE";
        
        DbList<InvVoucher> db = new DbList(InvVoucher.class);
        db.setQuery(q);
        db.bindParam(brandId);
        db.bindParam(vchGroup);
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        
        return db.getAll();
    }
    
}
