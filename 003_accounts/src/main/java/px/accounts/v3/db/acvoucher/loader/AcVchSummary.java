/*
 * Builds a day-book summary: for a period, one AcVoucher per voucher group carrying its voucher
 * count and total amount.
 */
package px.accounts.v3.db.acvoucher.loader;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.accounts.v3.models.AcVoucher;

public class AcVchSummary {

    public AcVchSummary() {

    }

    /**
     * period[0] is the inclusive start and period[1] the exclusive end; the array needs at least
     * two elements.
     */
    public ArrayList<AcVoucher> getDayBook(long[] period) {
        String Q = ""
                + "SELECT VCH_GROUP,  COUNT(ID) AS VCH_COUNT,  SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
                + " FROM VIEW_AC_VOUCHER "
                + " WHERE LONGDATE >= ? AND LONGDATE < ? GROUP BY VCH_GROUP";

        DbList<AcVoucher> db = new DbList(AcVoucher.class);
        db.setQuery(Q);
        db.bindParam(period[0]);
        db.bindParam(period[1]);

        return db.getAll();
    }

}
