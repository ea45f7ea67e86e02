/*
 * Reads active GST_ON_RATE rows into GstOnRate models, either as a full list or as a single row
 * picked by numeric id.
 */
package px.accounts.v3.db.tax;

import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.db2.query.DbModel;

import java.util.ArrayList;

import px.accounts.v3.models.GstOnRate;

public class GstOnRateLoadr {

    public ArrayList<GstOnRate> getRateList() {

        // Filters on IS_ACTIVE = 'Y' so that rows retired by delRate are left out.
        String query = "SELECT * FROM GST_ON_RATE WHERE IS_ACTIVE = 'Y' ";
        DbList<GstOnRate> db = new DbList(GstOnRate.class);

        db.setQuery(query);

        return db.getAll();
    }

    public GstOnRate getRate(long id) {
        String query = "SELECT * FROM GST_ON_RATE WHERE IS_ACTIVE = 'Y' AND ID = " + id;
        DbModel<GstOnRate> db = new DbModel(GstOnRate.class);
        db.setQuery(query);
        return db.get();
    }

}
