/*
 * Saves the godown given to the constructor; the counts from DbUpdater are discarded.
 */
package px.dordatix.db.db.inv.godown;

import com.dordatix.desktop.db2.query.DbUpdater;

import px.dordatix.db.db.inv.save.Stock_Save;
import px.dordatix.db.models.inv.InvGodown;

public class GodownSave {

    InvGodown godown;

    public GodownSave(InvGodown godown) {
        this.godown = godown;
    }

    public void insert() {
        new DbUpdater().insert(godown);
    }

    /**
     * After the godown row is updated, its id and name are passed to Stock_Save so that stock
     * records carry the new name.
     */
    public void update() {
        new DbUpdater().update(godown);
        new Stock_Save().updateGodown(godown.getId(), godown.getGodownName());
    }

}
