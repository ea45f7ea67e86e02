/*
 * Holds one LEDGER_GROUP row as a mutable bean whose fields carry @Fields column names and whose
 * setters carry matching @Column names. parentGroupNmae is the exception: only its setter names a
 * column, PARENT_GROUP_NAME. Getters and setters copy values straight through with no checks, and
 * all strings start empty.
 */
package px.accounts.v3.models;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__LedgerGroup;

/**
 * Mapper class for LEDGER_GROUP table
 */

@Table(tableName = "LEDGER_GROUP")
public class LedgerGroups implements T__LedgerGroup {

    /**
     * id and parentId both start at 0; the setters accept any long, including negatives, without
     * checking.
     */
    @Identity
    @Fields(column = "ID")
    private long id = 0;
    @Fields(column = "PARENT_ID")
    private long parentId = 0;
    private String parentGroupNmae = ""; // No @Fields column mapping

    @Fields(column = "GROUP_NAME")
    private String groupNmae = "";
    @Fields(column = "NATURE")
    private String nature = "";
    @Fields(column = "HAS_ADDRESS")
    private String hasAddress = "";
    /**
     * INTEREST is kept as a String rather than a number, so any arithmetic on it needs parsing
     * first.
     */
    @Fields(column = "INTEREST")
    private String interest = "";

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    @Column(name = "PARENT_ID")
    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getParentGroupNmae() {
        return parentGroupNmae;
    }

    @Column(name = "PARENT_GROUP_NAME")
    public void setParentGroupNmae(String parentGroupNmae) {
        this.parentGroupNmae = parentGroupNmae;
    }

    public String getGroupNmae() {
        return groupNmae;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupNmae(String groupNmae) {
        this.groupNmae = groupNmae;
    }

    public String getNature() {
        return nature;
    }

    @Column(name = "NATURE")
    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getHasAddress() {
        return hasAddress;
    }

    @Column(name = "HAS_ADDRESS")
    public void setHasAddress(String hasAddress) {
        this.hasAddress = hasAddress;
    }

    public String getInterest() {
        return interest;
    }

    @Column(name = "INTEREST")
    public void setInterest(String interest) {
        this.interest = interest;
    }
}
