/*
 * A mutable row object for the VOUCHER_NOS table. It implements T__VchNo so that the column-name
 * constants can be written bare inside each @Fields annotation. Every field starts at 0, "" or
 * "Y", so a new instance holds no nulls until a setter is given one.
 */
package px.accounts.v3.models;

import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__VchNo;

@Table(tableName = "VOUCHER_NOS")
public class VchNos implements T__VchNo {

    @Identity
    @Fields(column = ID)
    private long id = 0;

    @Fields(column = T_NAME)
    private String tName = "";

    @Fields(column = T_ID)
    private long tId = 0;

    @Fields(column = FYEAR)
    private String fYear = "";

    @Fields(column = VCH_TYPE)
    private String vchType = "";

    /**
     * An int, matching the INTEGER type that T__VchNo gives SLNO.
     */
    @Fields(column = SLNO)
    private int slNo = 0;

    /**
     * Defaults to "Y", the same default the column declares, so a new object counts as active
     * unless it is set otherwise.
     */
    @Fields(column = IS_ACTIVE)
    private String isActive = "Y";

    public long getId() {
        return id;
    }

    /**
     * Accessors keep the field's lowercase second letter (gettName, getfYear), so reflection that
     * reads bean properties derives tName and fYear; renaming them changes those names.
     */
    public String gettName() {
        return tName;
    }

    public long gettId() {
        return tId;
    }

    public String getfYear() {
        return fYear;
    }

    public String getVchType() {
        return vchType;
    }

    public int getSlNo() {
        return slNo;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void settName(String tName) {
        this.tName = tName;
    }

    public void settId(long tId) {
        this.tId = tId;
    }

    public void setfYear(String fYear) {
        this.fYear = fYear;
    }

    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

}
