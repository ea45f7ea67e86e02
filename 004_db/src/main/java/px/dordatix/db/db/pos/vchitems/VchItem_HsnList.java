/*
 * Returns voucher-item rows for one HSN_CODE, bound as a string, and one voucher group within an
 * inclusive LONGDATE range, with the highest ID first.
 */
package px.dordatix.db.db.pos.vchitems;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.pos.InvVoucher;

public class VchItem_HsnList {

    /**
     * The period array needs at least two elements: index 0 is the lower bound and index 1 the
     * upper.
     */
    public ArrayList<InvVoucher> getHsnWiseItems(String hsnNo, long vchGroup, long[] period) {
        String QUERY = "SELECT * FROM VIEW_INV_VOUCHER WHERE HSN_CODE = ? AND VCH_GROUP = ? "
                + " AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY ID DESC ";

        DbList<InvVoucher> db = new DbList(InvVoucher.class);
        db.setQuery(QUERY);
        db.bindParam(hsnNo);
        db.bindParam(vchGroup);
        db.bindParam(period[0]);
        db.bindParam(period[1]);

        return db.getAll();
    }
}
