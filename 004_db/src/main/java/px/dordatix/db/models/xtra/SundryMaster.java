/*
 * Maps a row of the SUNDRY_MASTER table, holding a type, a name and two descriptions, onto a plain
 * object: @Fields ties each field to its column, @Identity marks ID, and each setter repeats its
 * column through @Column. The nested MasterTypes interface holds fixed type strings grouped by
 * prefix.
 */
package px.dordatix.db.models.xtra;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.dordatix.db.schema.tables.xtra.T__SundryMaster;

@Table(tableName = "SUNDRY_MASTER")
public class SundryMaster implements T__SundryMaster {

    @Identity
    @Fields(column = "ID")
    private long id = 0;

    @Fields(column = "MASTER_TYPE")
    private String masterType = "";

    @Fields(column = "MASTER_NAME")
    private String masterName = "";

    @Fields(column = "DESCRIPTION")
    private String description = "";

    @Fields(column = "DESCRIPTION2")
    private String description2 = "";

    /**
     * Starts as Y while the other text fields start empty, so new objects are marked active by
     * default.
     */
    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    public long getId() {
        return id;
    }

    public String getMasterType() {
        return masterType;
    }

    public String getMasterName() {
        return masterName;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription2() {
        return description2;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "MASTER_TYPE")
    public void setMasterType(String masterType) {
        this.masterType = masterType;
    }

    @Column(name = "MASTER_NAME")
    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    @Column(name = "DESCRIPTION")
    public void setDescription(String description) {
        this.description = description;
    }

    @Column(name = "DESCRIPTION2")
    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * Interface fields are implicitly public, static and final, so these values cannot be
     * reassigned; each value is spelled exactly like its constant's name.
     */
    public interface MasterTypes {

        public String MEDX_GENERICS = "MEDX_GENERICS";
        public String MEDX_DOCTORS = "MEDX_DOCTORS";
        
        public String MNF_COMPANY = "MNF_COMPANY";
        public String SALES_PERSON = "SALES_PERSON";
        
        public String BOOK_PUBLISHER = "BOOK_PUBLISHER";
        public String BOOK_LANGUAGE = "BOOK_LANGUAGE";
        
        public String FSN_COLOR = "FSN_COLOR";
        public String FSN_SIZE = "FSN_SIZE";
        public String FSN_DESIGN = "FSN_DESIGN";
        public String FSN_BRANDS = "FSN_BRANDS";
        
        public String ITEM_BRAND = "ITEM_BRAND";


    }

}
