/*
 * Runs targeted updates on INV_VOUCHER_MASTER. It recomputes the receipt total from AC_VOUCHER,
 * sets a held voucher back to active after a delay, and offers generic column updates keyed either
 * by ID or by a caller-supplied condition map.
 */
package px.dordatix.db.db.pos.vchmaster;

import com.dordatix.desktop.db2.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.db.models.pos.InvVoucherStatus;

public class VchMaster_Updater {

    InvVoucherMaster master;

    public void updateParentId(long id, String vchType) {
        String query = "UPDATE INV_VOUCHER_MASTER SET CHILD_ID = ?, "
                + "CHILD_VCH_TYPE = ? ";

    }

    public int updateTotalPaid(long id) {

        // RECEIPT_TOTAL becomes the sum of TOTAL_AMOUNT over AC_VOUCHER rows whose AE_ID equals
        // this voucher's ID. The same id fills both placeholders, hence the two binds. If no such
        // rows exist, the subquery gives NULL.
        String query = "UPDATE INV_VOUCHER_MASTER SET RECEIPT_TOTAL = "
                + "(SELECT SUM(TOTAL_AMOUNT) FROM AC_VOUCHER WHERE AE_ID = ? ) "
                + "WHERE ID = ? ";

        DbUpdater db = new DbUpdater();
        db.setQuery(query);
        db.bindParam(id);
        db.bindParam(id);
        return db.execute();

    }

    // sets the voucher back to active after a two second delay
    public void unholdBill(long id) {

        Map cols = new HashMap();
        cols.put("VCH_STATUS", "ACTIVE");
        cols.put("VCH_STATUS_CODE", InvVoucherStatus.STATUS_ACTIVE);

        // Each call creates its own single-thread executor. Calling shutdown() right after
        // schedule blocks new tasks, but by default the delayed update still runs and the thread
        // then ends. The method returns at once and the update's result is discarded.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(() -> this.update(cols, id), 2, TimeUnit.SECONDS);
        executor.shutdown();

    }

    /**
     * Turns the id into an ID condition and delegates to DbUpdater with the caller's column map.
     */
    public int update(Map cols, long id) {
        Map parms = new HashMap();
        parms.put("ID", id);
        return new DbUpdater().update("INV_VOUCHER_MASTER", cols, parms);
    }

    /**
     * Works like the id version, but the caller chooses the condition columns and values.
     */
    public int update(Map cols, Map prms) {
        return new DbUpdater().update("INV_VOUCHER_MASTER", cols, prms);
    }

}
