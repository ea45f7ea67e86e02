package px.dordatix.db.db.inv.godown;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.inv.InvGodown;

/**
 * Reads the table on every call; nothing is cached, so a new godown shows up on the next call.
 */
public class Godowns {

    /**
     * All INVENTORY_GODOWN rows in id order, so the default godown 1 comes first.
     */
    public static ArrayList<InvGodown> getList() {
        DbList<InvGodown> db = new DbList<>(InvGodown.class);
        db.setQuery("SELECT * FROM INVENTORY_GODOWN ORDER BY ID ASC");
        return db.getAll();
    }

}
