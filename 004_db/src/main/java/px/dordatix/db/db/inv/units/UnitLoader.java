package px.dordatix.db.db.inv.units;

import com.dordatix.desktop.db2.query.DbModel;

import px.dordatix.db.models.inv.InvUnit;

public class UnitLoader {

    /**
     * The INVENTORY_UNITS row with this name; a name not listed gives scale 0 (whole numbers).
     */
    public static InvUnit getUnit(String unitName) {
        DbModel<InvUnit> db = new DbModel<>(InvUnit.class);
        db.setQuery("SELECT * FROM INVENTORY_UNITS WHERE UNIT_NAME = ?");
        // The name is bound as a parameter, so a quote in it needs no escaping and is matched as
        // text.
        db.bindParam(unitName);
        return db.get();
    }

}
