/*
 * Reads sales-person data from VIEW_INV_VOUCHER and VIEW_SALE_MASTER for reports and incentive
 * work. Each method builds a fresh DbList mapped to a model class, binds placeholders in the order
 * they appear in the SQL, and returns every matching row, with no state shared between calls.
 * Period arrays hold an inclusive lower bound at index 0 and upper bound at index 1, so they need
 * at least two elements.
 */
package px.dordatix.db.db.pos.sale;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.db.models.pos.InvVoucherMaster;

public class SalesPerson {

    /**
     * Yields one row per distinct SALES_PERSON_ID, SALES_PERSON_NAME and VCH_TYPE within the group
     * and period, with incentive base and amount summed; a person with two voucher types gives two
     * rows.
     */
    public ArrayList<InvVoucher> salesPersonSummary(int vchGroup, long[] period) {

        String query = "SELECT SALES_PERSON_ID, SALES_PERSON_NAME, VCH_TYPE,  SUM (SALES_PERSON_INCENTIVE_BASE ) AS SALES_PERSON_INCENTIVE_BASE,\n"
                + " SUM (SALES_PERSON_INCENTIVE_A) AS SALES_PERSON_INCENTIVE_A\n"
                + " FROM VIEW_INV_VOUCHER \n"
                + " WHERE VCH_GROUP = ? AND \n"
                + " ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY SALES_PERSON_ID, SALES_PERSON_NAME, VCH_TYPE";

        DbList<InvVoucher> db = new DbList(InvVoucher.class);
        db.setQuery(query);
        db.bindParam(vchGroup);
        db.bindParam(period[0]);
        db.bindParam(period[1]);

        return db.getAll();
    }

    /**
     * Filters by person and ignores voucher group, returning full rows with the oldest LONGDATE
     * first.
     */
    public ArrayList<InvVoucher> salesPersonwiseDetail(long salesPId, long[] period) {
        String query = "SELECT *  FROM VIEW_INV_VOUCHER \n"
                + " WHERE SALES_PERSON_ID = ? AND \n"
                + " ( LONGDATE >= ? AND LONGDATE <= ? ) ORDER BY LONGDATE ASC ";

        DbList<InvVoucher> db = new DbList(InvVoucher.class);
        db.setQuery(query);
        db.bindParam(salesPId);
        db.bindParam(period[0]);
        db.bindParam(period[1]);

        return db.getAll();
    }

    public ArrayList<InvVoucher> salesPersonwiseDatewise(int vchId, long[] period) {
        String query = "SELECT * FROM VIEW_INV_VOUCHER "
                + " WHERE VCH_GROUP = ? AND \n"
                + " ( LONGDATE >= ? AND LONGDATE <= ? ) ORDER BY LONGDATE ASC";

        DbList<InvVoucher> db = new DbList(InvVoucher.class);
        db.setQuery(query);
        db.bindParam(vchId);
        db.bindParam(period[0]);
        db.bindParam(period[1]);

        return db.getAll();
    }

    /**
     * NULL and 0 in SALES_PERSON_JRNL_ID are treated alike, so master rows with either value are
     * returned.
     */
    public ArrayList<InvVoucherMaster> getListToCalculateIncentive() {
        String query = "SELECT *  FROM VIEW_SALE_MASTER WHERE SALES_PERSON_JRNL_ID IS NULL OR SALES_PERSON_JRNL_ID = 0 ";

        DbList<InvVoucherMaster> db = new DbList(InvVoucherMaster.class);
        db.setQuery(query);
        return db.getAll();
    }

}
