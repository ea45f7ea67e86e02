package px.dordatix.db.db.xtra.masters;

import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.db2.query.DbUpdater;

import px.dordatix.db.models.xtra.SundryMaster;

public class SundryMasterSave {

    SundryMaster sm;

    public SundryMasterSave() {

    }

    public SundryMasterSave(SundryMaster sm) {
        this.sm = sm;
    }

    /**
     * Returns the id set on sm before the call, or 0 when no row was written.
     */
    public long insert() {
        // Saving always marks the record active.
        sm.setIsActive("Y");
        int rows = new DbUpdater().insert(sm);
        return rows > 0 ? sm.getId() : 0;
    }

    public int update() {
        sm.setIsActive("Y");
        return new DbUpdater().update(sm);
    }

    /**
     * Soft delete: the row stays and is only flagged inactive through an update.
     */
    public int delete() {
        sm.setIsActive("N");
        return new DbUpdater().update(sm);
    }

    /**
     * Gives the id of the master of this type and name when one exists; else inserts it with a
     * fresh id from AutoIncrement and the name in capitals, as the masters screens store it,
     * replacing the sm passed to the constructor.
     */
    public long createIfNotExists(String type, String name) {

        long _id = new SundryMasterLoader().getByName(type, name).getId();
        if (_id > 0) {
            return _id;
        }
        _id = AutoIncrement.get().getId();

        sm = new SundryMaster();
        sm.setId(_id);
        sm.setMasterType(type);
        sm.setMasterName(name.toUpperCase());

        return insert();
    }

}
