/*
 * Writes GstOnRate models through DbUpdater and passes its int result back for insert, update and
 * deactivation.
 */
package px.accounts.v3.db.tax;

import com.dordatix.desktop.db2.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.accounts.v3.models.GstOnRate;

public class GstOnRateSave {

    public int insertRate(GstOnRate rate) {
        DbUpdater upd = new DbUpdater();
        return upd.insert(rate);
    }

    public int updateRate(GstOnRate rate) {
        DbUpdater upd = new DbUpdater();
        return upd.update(rate);
    }

    /**
     * Soft delete: sets IS_ACTIVE to 'N' on the row with this ID, so the row stays stored but
     * GstOnRateLoadr stops returning it.
     */
    public int delRate(long id) {
        Map col = new HashMap<>();
        Map prm = new HashMap<>();

        col.put("IS_ACTIVE", "N");
        prm.put("ID", id);

        DbUpdater upd = new DbUpdater();
        return upd.update("GST_ON_RATE", col, prm);

    }

}
