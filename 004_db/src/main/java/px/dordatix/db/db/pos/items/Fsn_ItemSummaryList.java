/*
 * Builds per-item quantity and amount totals from VIEW_INV_VOUCHER for one voucher group over an
 * inclusive date range, optionally narrowed to one item group. Both methods assemble their query
 * from the shared VIEW_NAME and TOTAL_SUM fields. They then bind parameters in placeholder order
 * and return every grouped row as an InvVoucher.
 */
package px.dordatix.db.db.pos.items;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.pos.InvVoucher;

public class Fsn_ItemSummaryList {
    
    
    /**
     * Every non-aggregated column is in the GROUP BY, so each row is one distinct combination of
     * item, stock, size, colour and unit settings. COUNT(VCH_NO) is aliased to VCH_NO, which makes
     * that field a line count.
     */
    public ArrayList<InvVoucher> getItemSummary( long vchGroup,  long[] period ) {
        
        String q
                = "SELECT ITEM_ID, STOCK_ID, ITEM_CODE, ITEM_NAME, " 
                + " GROUP_NAME AS ITEM_GROUP_NAME, CATEGORY_NAME AS ITEM_CATEGORY_NAME, BRAND_NAME, SUPPLIER_NAME, " 
                + " FSN_SIZE_NAME, FSN_COLOR_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, COUNT(VCH_NO) AS VCH_NO, "
                + TOTAL_SUM + " FROM " + VIEW_NAME
                
                + " WHERE  VCH_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY ITEM_ID, STOCK_ID, ITEM_CODE, ITEM_NAME, GROUP_NAME, CATEGORY_NAME, BRAND_NAME, SUPPLIER_NAME, "
                + " FSN_SIZE_NAME, FSN_COLOR_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE";
        
        DbList<InvVoucher> db = new DbList<>( InvVoucher.class);
        db.setQuery( q );
        db.bindParam( vchGroup );
        db.bindParam( period[ 0 ]);
        db.bindParam( period[ 1 ]);
        return db.getAll();
        
    }
    
    
    /**
     * The GROUP_ID placeholder sits between VCH_GROUP and the dates, so groupId must be bound
     * second. For example, group 1, item group 7 and period {100, 200} bind as 1, 7, 100, 200.
     */
    public ArrayList<InvVoucher> getItemSummary_ByGroup( long vchGroup, long groupId, long[] period ) {
        
        String q
                = "SELECT ITEM_ID, STOCK_ID, ITEM_CODE, ITEM_NAME, " 
                + " GROUP_NAME AS ITEM_GROUP_NAME, CATEGORY_NAME AS ITEM_CATEGORY_NAME, BRAND_NAME, SUPPLIER_NAME, " 
                + " FSN_SIZE_NAME, FSN_COLOR_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, COUNT(VCH_NO) AS VCH_NO, "
                + TOTAL_SUM + " FROM " + VIEW_NAME
                
                + " WHERE  VCH_GROUP = ? AND GROUP_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY ITEM_ID, STOCK_ID, ITEM_CODE, ITEM_NAME, GROUP_NAME, CATEGORY_NAME, BRAND_NAME, SUPPLIER_NAME, "
                + " FSN_SIZE_NAME, FSN_COLOR_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE";
        
        DbList<InvVoucher> db = new DbList<>( InvVoucher.class);
        db.setQuery( q );
        
        db.bindParam( vchGroup );
        db.bindParam( groupId );
        
        db.bindParam( period[ 0 ]);
        db.bindParam( period[ 1 ]);
        return db.getAll();
        
    }
    
    
    String VIEW_NAME = "VIEW_INV_VOUCHER";  
    
    /**
     * This text is appended straight after the COUNT column and just before FROM. It must
     * therefore start with a column and end without a trailing comma.
     */
    String TOTAL_SUM = "SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,  " 
                + " SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX,  " 
                + " SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX,  " 
                + " SUM(TOTAL_TAX) AS TOTAL_TAX,  "
                + " SUM(MRP_TOTAL) AS MRP_TOTAL  ";
    
    
}
