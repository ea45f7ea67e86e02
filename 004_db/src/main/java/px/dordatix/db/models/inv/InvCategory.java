/*
 * Maps one INVENTORY_CATEGORY row. Fields are tagged with @Fields column names and setters with
 * @Column names. A new object starts as an active, stock-keeping goods category with id 0 and no
 * parent. The setters for P_ID and GROUP_ID write the same pid field, so rows with either column
 * fill it.
 */
package px.dordatix.db.models.inv;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.dordatix.db.schema.tables.inv.T__InventoryCategory;

/**
 * An item group (parent 1) or an item category (parent = its group). A new instance has id 0,
 * which callers read as "not found".
 */
@Table(tableName = "INVENTORY_CATEGORY")
public class InvCategory implements T__InventoryCategory {

    @Identity
    @Fields(column = "ID")
    private long id = 0;

    @Fields(column = "P_ID")
    private long pid = 0;

    @Fields(column = "CATEGORY_NAME")
    private String categoryName = "";

    /**
     * The defaults "YES", "GOODS" and "Y" describe a new category until a setter overwrites them.
     * Any text is accepted, since no setter checks the value.
     */
    @Fields(column = "MAINTAIN_STOCK")
    private String maintainStock = "YES";

    @Fields(column = "SUPPLY_TYPE")
    private String supplyType = "GOODS";

    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    public long getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getMaintainStock() {
        return maintainStock;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "P_ID")
    public void setPid(long pid) {
        this.pid = pid;
    }

    /**
     * VIEW_INV_CATEGORY gives P_ID as GROUP_ID.
     */
    @Column(name = "GROUP_ID")
    public void setGroupId(long groupId) {
        // Writes pid, the same field that setPid writes. If a row carries both P_ID and GROUP_ID,
        // pid holds whichever value is applied last.
        this.pid = groupId;
    }

    @Column(name = "CATEGORY_NAME")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Column(name = "MAINTAIN_STOCK")
    public void setMaintainStock(String maintainStock) {
        this.maintainStock = maintainStock;
    }

    @Column(name = "SUPPLY_TYPE")
    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

}
