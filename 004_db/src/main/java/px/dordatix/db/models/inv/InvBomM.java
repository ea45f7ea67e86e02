/*
 * Holds one row of the INVENTORY_BOM_MASTER table as a plain mutable object, shaped like the item
 * class beside it. Each field has a @Fields column name, and the setter that writes it has the
 * same name in @Column. Getters return stored values directly, with no computation, copying or
 * checks.
 */
package px.dordatix.db.models.inv;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_BOM_MASTER")
public class InvBomM {

    /**
     * Stays 0 until setId is called; this class never assigns it any other way.
     */
    @Identity
    @Fields(column = "ID")
    long id = 0;

    @Fields(column = "BOM_NAME")
    String bomName = "";

    @Fields(column = "ITEM_ID")
    long itemId = 0;

    @Fields(column = "ITEM_NAME")
    String itemName = "";

    /**
     * A plain double, so values such as 0.1 are held in binary approximation; nothing here rounds,
     * checks the sign or rejects NaN.
     */
    @Fields(column = "BOM_QNTY")
    double bomQnty = 0;

    /**
     * Defaults to NOS, and IS_ACTIVE to Y; passing null to either setter stores null.
     */
    @Fields(column = "BOM_UNIT")
    String bomUnit = "NOS";

    @Fields(column = "IS_ACTIVE")
    String isActive = "Y";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }
    @Column(name = "BOM_NAME")
    public void setBomName(String bomName) {
        this.bomName = bomName;
    }
    @Column(name = "ITEM_ID")
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }
    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
    @Column(name = "BOM_QNTY")
    public void setBomQnty(double bomQnty) {
        this.bomQnty = bomQnty;
    }
    @Column(name = "BOM_UNIT")
    public void setBomUnit(String bomUnit) {
        this.bomUnit = bomUnit;
    }
    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public long getId() {
        return id;
    }

    public String getBomName() {
        return bomName;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public double getBomQnty() {
        return bomQnty;
    }

    public String getBomUnit() {
        return bomUnit;
    }

    public String getIsActive() {
        return isActive;
    }

}
