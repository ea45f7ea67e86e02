/*
 * Saves inventory categories, mostly through the category passed to the constructor. Removal only
 * sets IS_ACTIVE to 'N'.
 */
package px.dordatix.db.db.inv.category;

import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.db2.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.models.inv.InvCategory;

public class CategorySave {

    InvCategory category;

    /**
     * Leaves category null, so only create and delete(long) can be used on an instance built this
     * way.
     */
    public CategorySave() {

    }

    public CategorySave(InvCategory category) {
        this.category = category;

    }

    /**
     * Assigns a fresh id from AutoIncrement and marks the category active before inserting.
     * Returns that id when at least one row was written, otherwise 0.
     */
    public long insert() {
        category.setId(AutoIncrement.get().getId());
        category.setIsActive("Y");
        int rows = new DbUpdater().insert(category);
        return (rows > 0) ? category.getId() : 0;
    }

    /**
     * Forces IS_ACTIVE to 'Y', so saving also reactivates a deleted category.
     */
    public int update() {
        category.setIsActive("Y");
        return new DbUpdater().update(category);
    }

    public int delete() {
        category.setIsActive("N");
        return new DbUpdater().update(category);
    }
    
    /**
     * Inserts the category as given, without assigning an id or an active flag.
     */
    public int create(InvCategory ic) {
        return new DbUpdater().insert(ic);
    }
    
    /**
     * Flags the INVENTORY_CATEGORY row with this ID inactive, without needing a loaded model.
     */
    public int delete(long id) {
        Map col = new HashMap();
        Map prm = new HashMap();
        prm.put("ID", id);
        col.put("IS_ACTIVE", "N");
        return new DbUpdater().update("INVENTORY_CATEGORY", col, prm);
    }
}
