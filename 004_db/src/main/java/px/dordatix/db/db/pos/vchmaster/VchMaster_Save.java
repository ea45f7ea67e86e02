/*
 * Writes changes for one InvVoucherMaster, supplied at construction, to INV_VOUCHER_MASTER through
 * DbUpdater, and returns DbUpdater's int result. delete marks the row inactive instead of removing
 * it. The two partial updates write only the status columns, or only the sales-person commission
 * and journal columns, for the row with the master's ID. save passes the whole model to
 * DbUpdater.save.
 */
package px.dordatix.db.db.pos.vchmaster;

import com.dordatix.desktop.db2.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.models.pos.InvVoucherMaster;

public class VchMaster_Save {

    InvVoucherMaster master;

    public VchMaster_Save(InvVoucherMaster master) {
        this.master = master;
    }

    /**
     * Soft delete: the row stays in the table and only IS_ACTIVE changes to 'N'.
     */
    public int delete() {
        String query = "UPDATE INV_VOUCHER_MASTER SET IS_ACTIVE = 'N' WHERE ID = " + master.getId();
        return new DbUpdater().runQuery(query);

    }

    public int changeStatus() {
        Map col = new HashMap();
        Map prm = new HashMap();

        col.put("VCH_STATUS", master.getVchStatus());
        col.put("VCH_STATUS_CODE", master.getVchStatusCode());

        // prm is the match condition, so only the row with this master's ID is changed.
        prm.put("ID", master.getId());

        DbUpdater db = new DbUpdater();
        return db.update("INV_VOUCHER_MASTER", col, prm);

    }

    public int updateSalesPersonCommission() {
        Map col = new HashMap();
        Map prm = new HashMap();

        col.put("SALES_PERSON_CB", master.getSalesPersonCmsnB());
        col.put("SALES_PERSON_CP", master.getSalesPersonCmsnP());
        col.put("SALES_PERSON_CA", master.getSalesPersonCmsnA());

        col.put("SALES_PERSON_JRNL_ID", master.getSalesPersonJrnlId());
        col.put("SALES_PERSON_JRNL_NO", master.getSalesPersonJrnlNo());

        // Writes the three commission values together with the journal id and number in one
        // update, keyed by ID.
        prm.put("ID", master.getId());

        DbUpdater db = new DbUpdater();
        return db.update("INV_VOUCHER_MASTER", col, prm);

    }

    public int save() {
        return new DbUpdater().save(master);

    }

}
