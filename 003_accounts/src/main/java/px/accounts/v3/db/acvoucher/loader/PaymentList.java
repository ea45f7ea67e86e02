/*
 * Loads every PAYMENT row whose date falls within a period, both ends included.
 */
package px.accounts.v3.db.acvoucher.loader;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.accounts.v3.models.AcVoucher;

public class PaymentList {

    public PaymentList() {

    }

    /**
     * period[0] is the start and period[1] the end; the array needs at least two elements.
     */
    public ArrayList<AcVoucher> getPayments(long[] period) {
        DbList<AcVoucher> db = new DbList(AcVoucher.class);
        db.setQuery(QUERY_ALL);
        db.bindParam(period[0]);
        db.bindParam(period[1]);

        return db.getAll();

    }

    String QUERY_ALL = "SELECT * FROM PAYMENT WHERE LONGDATE >= ? AND LONGDATE <= ?";

}
