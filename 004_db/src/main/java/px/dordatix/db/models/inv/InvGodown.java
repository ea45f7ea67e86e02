/*
 * Maps one INVENTORY_GODOWN row to an id and a godown name. Fields carry @Fields column names and
 * setters carry @Column names. A fresh object has id 0 and an empty name, and the setters store
 * values unchanged.
 */
package px.dordatix.db.models.inv;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.dordatix.db.schema.tables.inv.T__InventoryGodown;

@Table(tableName = "INVENTORY_GODOWN")
public class InvGodown implements T__InventoryGodown {

    @Identity
    @Fields(column = "ID")
    private long id = 0;

    @Fields(column = "GODOWN_NAME")
    private String godownName = "";

    public long getId() {
        return id;
    }

    public String getGodownName() {
        return godownName;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "GODOWN_NAME")
    public void setGodownName(String godownName) {
        this.godownName = godownName;
    }

}
