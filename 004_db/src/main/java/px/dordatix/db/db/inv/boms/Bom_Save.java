/*
 * Writes bill-of-materials records. Masters and lines are inserted or updated whole through
 * DbUpdater, while a line is removed by flagging it inactive, and each method returns the count
 * DbUpdater reports.
 */
package px.dordatix.db.db.inv.boms;

import com.dordatix.desktop.db2.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.models.inv.InvBomI;
import px.dordatix.db.models.inv.InvBomM;

public class Bom_Save {

    public int createBomMaster(InvBomM master) {
        return new DbUpdater().insert(master);
    }

    public int updateBomMaster(InvBomM master) {
        return new DbUpdater().update(master);
    }

    public int addBomItem(InvBomI item) {
        return new DbUpdater().insert(item);
    }

    /**
     * Soft delete: sets IS_ACTIVE to 'N' on the INVENTORY_BOM_ITEM row whose ID matches. The row
     * stays in the table, but the BomL readers stop returning it.
     */
    public int delBomItem(long _id) {
        Map cols = new HashMap();
        Map parm = new HashMap();
        cols.put("IS_ACTIVE", "N");
        parm.put("ID", _id);
        return new DbUpdater().update("INVENTORY_BOM_ITEM", cols, parm);
    }
}
