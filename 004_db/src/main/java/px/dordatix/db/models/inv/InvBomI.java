/*
 * Holds one row of the INVENTORY_BOM_ITEM table as a plain mutable object. Each field carries a
 * @Fields column name and each setter a @Column name, and these names match pair by pair. No
 * setter validates or converts its argument, so each getter returns exactly what the last setter
 * call or the field's default stored.
 */
package px.dordatix.db.models.inv;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_BOM_ITEM")
public class InvBomI {

    /**
     * Starts at 0, and nothing in this class changes it except setId.
     */
    @Identity
    @Fields(column = "ID")
    long id = 0;

    @Fields(column = "MASTER_ID")
    long masterId = 0;

    @Fields(column = "ITEM_ID")
    long itemId = 0;

    @Fields(column = "ITEM_NAME")
    String itemName = "";

    @Fields(column = "ITEM_QNTY")
    double itemQnty = 0;

    /**
     * Defaults to NOS, and IS_ACTIVE defaults to Y, so an object whose setters are never called
     * reports these values instead of empty strings.
     */
    @Fields(column = "ITEM_UNIT")
    String itemUnit = "NOS";

    @Fields(column = "IS_ACTIVE")
    String isActive = "Y";

    /**
     * The String setters accept null unchanged; nothing restores the defaults. The fields are
     * package-private, so other classes in this package can also bypass the setters.
     */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }
    @Column(name = "MASTER_ID")
    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    @Column(name = "ITEM_ID")
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }
    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
    @Column(name = "ITEM_QNTY")
    public void setItemQnty(double itemQnty) {
        this.itemQnty = itemQnty;
    }
    @Column(name = "ITEM_UNIT")
    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }
    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public long getId() {
        return id;
    }

    public long getMasterId() {
        return masterId;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public double getItemQnty() {
        return itemQnty;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public String getIsActive() {
        return isActive;
    }

}
