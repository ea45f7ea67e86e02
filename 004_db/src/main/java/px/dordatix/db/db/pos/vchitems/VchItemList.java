/*
 * Lists VIEW_INV_VOUCHER rows by item, voucher group and inclusive LONGDATE range. Each method
 * appends its WHERE clause to the shared SELECT prefix, binds placeholders in their SQL order
 * through a fresh DbList and returns every match.
 */
package px.dordatix.db.db.pos.vchitems;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.pos.InvVoucher;

public class VchItemList {

    /**
     * Matches the period overload but takes the bounds as separate values, returning rows with the
     * highest ID first.
     */
    public ArrayList<InvVoucher> getItems(long itemId, long vchGroup, long f, long t) {
        String QUERY = SELECT + "WHERE ITEM_ID = ? AND VCH_GROUP = ? "
                + " AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY ID DESC ";

        DbList<InvVoucher> db = new DbList(InvVoucher.class);
        db.setQuery(QUERY);
        db.bindParam(itemId);
        db.bindParam(vchGroup);
        db.bindParam(f);
        db.bindParam(t);

        return db.getAll();
    }

    public ArrayList<InvVoucher> getItems(long itemId, long vchGroup, long[] period) {
        String QUERY = SELECT + "WHERE ITEM_ID = ? AND VCH_GROUP = ? "
                + " AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY ID DESC ";

        DbList<InvVoucher> db = new DbList(InvVoucher.class);
        db.setQuery(QUERY);
        db.bindParam(itemId);
        db.bindParam(vchGroup);
        db.bindParam(period[0]);
        db.bindParam(period[1]);

        return db.getAll();
    }

    /**
     * Drops the group filter, so rows of every voucher group for the item are returned.
     */
    public ArrayList<InvVoucher> getItems(long itemId, long[] period) {
        String QUERY = SELECT + "WHERE ITEM_ID = ? "
                + " AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY ID DESC ";

        DbList<InvVoucher> db = new DbList(InvVoucher.class);
        db.setQuery(QUERY);
        db.bindParam(itemId);
        db.bindParam(period[0]);
        db.bindParam(period[1]);

        return db.getAll();
    }

    /**
     * Covers all items and orders by LONGDATE ascending instead of by ID.
     */
    public ArrayList<InvVoucher> getItemList(long[] period) {
        String QUERY = SELECT + " WHERE LONGDATE >= ? AND LONGDATE <=? ORDER BY LONGDATE ASC ";

        DbList<InvVoucher> db = new DbList(InvVoucher.class);
        db.setQuery(QUERY);
        db.bindParam(period[0]);
        db.bindParam(period[1]);

        return db.getAll();
    }

    /**
     * Returns one row per ITEM_ID with QNTY_BILLED summed over the range, so only those two fields
     * are filled; billed quantities 4 and 6 for one item give 10.
     */
    public ArrayList<InvVoucher> getVchItemsForRol(long dateFrom, long dateTo) {

        String q = "SELECT ITEM_ID, SUM(QNTY_BILLED) AS QNTY_BILLED FROM VIEW_INV_VOUCHER WHERE ( LONGDATE >= ? AND LONGDATE <=? ) GROUP BY ITEM_ID ORDER BY ITEM_ID DESC";

        DbList<InvVoucher> db = new DbList(InvVoucher.class);
        db.setQuery(q);
        
        db.bindParam(dateFrom);
        db.bindParam(dateTo);

        return db.getAll();
    }

    /**
     * The trailing space keeps the appended WHERE apart from the view name.
     */
    String SELECT = "SELECT * FROM VIEW_INV_VOUCHER ";
}
