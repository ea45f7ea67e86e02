/*
 * Reads item-level movement totals from VIEW_STOCK_IO within a date range. There is one unfiltered
 * method and one method each for a voucher group, a direction, a manufacturing company, a group, a
 * category, a brand and a supplier. Each method creates its own DbList of InvVoucher, sets a
 * grouped SUM query, binds the filter value if there is one, then binds the inclusive start and
 * end of the range, and returns getAll(). Methods that put INVENTORY_IO in both the select list
 * and GROUP BY split each item into separate inward and outward rows. The other methods merge
 * every matching row of an item into one row.
 */
package px.dordatix.db.db.inv.stock;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.db.inv.q.Q_StockIO;
import px.dordatix.db.models.pos.InvVoucher;

public class StkIOSummaryList implements Q_StockIO {

    /**
     * Totals per item for one voucher group between f and t, both inclusive. COUNT(VCH_NO) counts
     * matching rows with a non-null voucher number, not distinct vouchers, and returns the count
     * under the name VCH_NO. Three lines of the same voucher for one item therefore count as 3.
     */
    public ArrayList<InvVoucher> getItemSummary(long vchGrp, long f, long t) {

        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery("SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, COUNT(VCH_NO) AS VCH_NO, SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
                + "  SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
                + "  SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
                + "  SUM(TOTAL_TAX) AS TOTAL_TAX, "
                + "  SUM(MRP_TOTAL) AS MRP_TOTAL "
                + "  FROM VIEW_STOCK_IO WHERE  VCH_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE");
        db.bindParam(vchGrp);
        db.bindParam(f);
        db.bindParam(t);
        return db.getAll();
    }

    /**
     * No filter is applied beyond the date range. Because INVENTORY_IO is grouped on, an item with
     * both inward and outward rows in the range returns two rows, such as an 'I' row with
     * QNTY_SHIPPED 40 and an 'O' row with 25. No netting of the two is done here.
     */
    public ArrayList<InvVoucher> getItemSummary(long f, long t) {

        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery("SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, INVENTORY_IO, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
                + "  SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
                + "  SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
                + "  SUM(TOTAL_TAX) AS TOTAL_TAX, "
                + "  SUM(MRP_TOTAL) AS MRP_TOTAL "
                + "  FROM VIEW_STOCK_IO WHERE  LONGDATE >= ? AND LONGDATE <= ? "
                + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, INVENTORY_IO, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE");
         
        db.bindParam(f);
        db.bindParam(t);
        return db.getAll();
    }

  

    /**
     * Returns inward-only totals per item. The direction is bound as the first parameter, ahead of
     * f and t, because its ? comes first in the WHERE clause.
     */
    public ArrayList<InvVoucher> getItemInSummary(long f, long t) {
        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery("SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
                + "  SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
                + "  SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
                + "  SUM(TOTAL_TAX) AS TOTAL_TAX, "
                + "  SUM(MRP_TOTAL) AS MRP_TOTAL "
                + "  FROM VIEW_STOCK_IO WHERE  INVENTORY_IO = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE");
        db.bindParam("I");
        db.bindParam(f);
        db.bindParam(t);
        return db.getAll();
    }

    /**
     * This mirrors getItemInSummary but binds 'O', so only outward rows are summed.
     */
    public ArrayList<InvVoucher> getItemOutSummary(long f, long t) {
        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery("SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
                + "  SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
                + "  SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
                + "  SUM(TOTAL_TAX) AS TOTAL_TAX, "
                + "  SUM(MRP_TOTAL) AS MRP_TOTAL "
                + "  FROM VIEW_STOCK_IO WHERE  INVENTORY_IO = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE");
        db.bindParam("O");
        db.bindParam(f);
        db.bindParam(t);
        return db.getAll();
    }

    /**
     * Returns per-item, per-direction totals for one MNF_COMPANY_ID. The range is period[0] to
     * period[1] inclusive, so period needs at least two elements, start first.
     */
    public ArrayList<InvVoucher> getItemIOSummaryOfMnfCompany(long companyId, long[] period) {

        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery("SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, INVENTORY_IO, SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
                + "  SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
                + "  SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
                + "  SUM(TOTAL_TAX) AS TOTAL_TAX, "
                + "  SUM(MRP_TOTAL) AS MRP_TOTAL "
                + "  FROM VIEW_STOCK_IO WHERE  MNF_COMPANY_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, INVENTORY_IO");
        db.bindParam(companyId);
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        return db.getAll();
    }

    /**
     * This is the same per-item, per-direction query filtered on GROUP_ID.
     */
    public ArrayList<InvVoucher> getItemIOSummaryOfGroup(long groupId, long[] period) {

        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery("SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, INVENTORY_IO, SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
                + "  SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
                + "  SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
                + "  SUM(TOTAL_TAX) AS TOTAL_TAX, "
                + "  SUM(MRP_TOTAL) AS MRP_TOTAL "
                + "  FROM VIEW_STOCK_IO WHERE  GROUP_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, INVENTORY_IO");
        db.bindParam(groupId);
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        return db.getAll();
    }

    /**
     * This is the same per-item, per-direction query filtered on CATEGORY_ID.
     */
    public ArrayList<InvVoucher> getItemIOSummaryOfCats(long catId, long[] period) {

        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery("SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, INVENTORY_IO, SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
                + "  SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
                + "  SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
                + "  SUM(TOTAL_TAX) AS TOTAL_TAX, "
                + "  SUM(MRP_TOTAL) AS MRP_TOTAL "
                + "  FROM VIEW_STOCK_IO WHERE  CATEGORY_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, INVENTORY_IO");
        db.bindParam(catId);
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        return db.getAll();
    }

    /**
     * This is the same per-item, per-direction query filtered on BRAND_ID.
     */
    public ArrayList<InvVoucher> getItemIOSummaryOfBrands(long brandId, long[] period) {

        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery("SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, INVENTORY_IO, SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
                + "  SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
                + "  SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
                + "  SUM(TOTAL_TAX) AS TOTAL_TAX, "
                + "  SUM(MRP_TOTAL) AS MRP_TOTAL "
                + "  FROM VIEW_STOCK_IO WHERE  BRAND_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, INVENTORY_IO");
        db.bindParam(brandId);
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        return db.getAll();
    }

    /**
     * This is the same per-item, per-direction query filtered on SUPPLIER_ID, with the supplier
     * bound before the two period bounds.
     */
    public ArrayList<InvVoucher> getItemIOSummaryOfSupplier(long supplId, long[] period) {

        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery("SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, INVENTORY_IO, SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
                + "  SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
                + "  SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
                + "  SUM(TOTAL_TAX) AS TOTAL_TAX, "
                + "  SUM(MRP_TOTAL) AS MRP_TOTAL "
                + "  FROM VIEW_STOCK_IO WHERE  SUPPLIER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, INVENTORY_IO");
        db.bindParam(supplId);
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        return db.getAll();
    }

    ArrayList<InvVoucher> itemList = new ArrayList<>();

}
