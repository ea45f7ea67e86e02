/*
 * Maps a row of the INVENTORY_SCHEMES table onto a plain object with no logic of its own: @Table
 * names the table, @Fields ties each field to its column, @Identity marks ID, and each setter
 * repeats its column through @Column. Getters and setters only read and write the fields, so no
 * value is checked or converted here.
 */
package px.dordatix.db.models.inv;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName="INVENTORY_SCHEMES")
public class InvSchemes {
    
    /**
     * ID stays 0 until a value is set through setId.
     */
    @Identity
    @Fields(column = "ID")
    long id=0;
    
    @Fields(column = "SCHEME_NAME")
    String schemeName="";
    
    /**
     * APPLY_FROM and VALID_TILL are plain longs; nothing here requires APPLY_FROM to be at or
     * before VALID_TILL.
     */
    @Fields(column = "APPLY_FROM")
    long applyFrom=0;
    
    @Fields(column = "VALID_TILL")
    long validTill=0;
    
    /**
     * CREATE_ON, CREATE_BY, MODIFY_ON and MODIFY_BY start at 0 and this class never fills them in
     * itself.
     */
    @Fields(column = "CREATE_ON")
    long createOn=0;
    
    @Fields(column = "CREATE_BY")
    long createBy=0;
    
    @Fields(column = "MODIFY_ON")
    long modifyOn=0;
    
    @Fields(column = "MODIFY_BY")
    long modifyBy=0;
    
    /**
     * Starts as Y rather than empty, so a new object is marked active before any value is set.
     */
    @Fields(column = "IS_ACTIVE")
    String isActive="Y";

    public long getId() {
        return id;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public long getApplyFrom() {
        return applyFrom;
    }

    public long getValidTill() {
        return validTill;
    }

    public long getCreateOn() {
        return createOn;
    }

    public long getCreateBy() {
        return createBy;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    public long getModifyBy() {
        return modifyBy;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "SCHEME_NAME")
    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    @Column(name = "APPLY_FROM")
    public void setApplyFrom(long applyFrom) {
        this.applyFrom = applyFrom;
    }

    @Column(name = "VALID_TILL")
    public void setValidTill(long validTill) {
        this.validTill = validTill;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(long createBy) {
        this.createBy = createBy;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    @Column(name = "MODIFY_BY")
    public void setModifyBy(long modifyBy) {
        this.modifyBy = modifyBy;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
    
    
}
