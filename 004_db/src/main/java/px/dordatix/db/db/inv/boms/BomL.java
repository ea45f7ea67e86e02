/*
 * Reads bill-of-materials master and line records. Each record is joined to INVENTORY_MASTER to
 * carry the item name, and only rows flagged IS_ACTIVE = 'Y' are returned. Single-row lookups go
 * through DbModel and lists through DbList, each built fresh per call with its SQL and bound id.
 */
package px.dordatix.db.db.inv.boms;

import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.db2.query.DbModel;

import java.util.ArrayList;

import px.dordatix.db.models.inv.InvBomI;
import px.dordatix.db.models.inv.InvBomM;

public class BomL {

    public InvBomM getBomMaster(long id) {
        DbModel<InvBomM> db = new DbModel<>(InvBomM.class);
        db.setQuery(Q_SELECT_MASTER_BY_ID);
        db.bindParam(id);
        return db.get();
    }

    public ArrayList<InvBomM> getBomMasters() {
        DbList<InvBomM> db = new DbList<>(InvBomM.class);
        // The active filter is appended inline here rather than kept in a constant. The inner join
        // drops any master whose ITEM_ID has no inventory row.
        db.setQuery(Q_SELECT_MASTER + " WHERE IBM.IS_ACTIVE = 'Y' ");
        return db.getAll();
    }

    public InvBomI getBomItem(long id) {
        DbModel<InvBomI> db = new DbModel<>(InvBomI.class);
        db.setQuery(Q_SELECT_ITEM_BY_ID);
        db.bindParam(id);
        return db.get();
    }

    public ArrayList<InvBomI> getBomItems(long masterId) {
        DbList<InvBomI> db = new DbList<>(InvBomI.class);
        db.setQuery(Q_SELECT_ITEM_BY_MASTER);
        // Lines removed by Bom_Save.delBomItem have IS_ACTIVE = 'N', so they are left out of this
        // list.
        db.bindParam(masterId);
        return db.getAll();
    }

    String TBL_INV_BOM_MASTER = "INVENTORY_BOM_MASTER";
    String TBL_INV_BOM_ITEM = "INVENTORY_BOM_ITEM";
    String Q_SELECT_MASTER = "SELECT IBM.*, IM.ITEM_NAME FROM INVENTORY_BOM_MASTER IBM "
            + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = IBM.ITEM_ID ";
    String Q_SELECT_ITEMS = "SELECT IBI.*, IM.ITEM_NAME FROM INVENTORY_BOM_ITEM IBI "
            + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = IBI.ITEM_ID ";
    /**
     * These derived queries must stay declared after the base strings they append to, because Java
     * field initializers read fields in textual order.
     */
    String Q_SELECT_MASTER_BY_ID = Q_SELECT_MASTER + " WHERE IBM.ID = ? AND IBM.IS_ACTIVE = 'Y' ";
    String Q_SELECT_ITEM_BY_ID = Q_SELECT_ITEMS + " WHERE IBI.ID = ? AND IBI.IS_ACTIVE = 'Y' ";
    String Q_SELECT_ITEM_BY_MASTER = Q_SELECT_ITEMS + " WHERE IBI.MASTER_ID = ? AND IBI.IS_ACTIVE = 'Y' ";
}
