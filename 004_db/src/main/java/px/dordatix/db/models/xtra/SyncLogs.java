/*
 * Holds an ID, a GEN_ID and a table name; unlike the table models here it has no @Table, @Fields
 * or @Identity, only @Column on each setter.
 */
package px.dordatix.db.models.xtra;

import com.dordatix.desktop.db2.schema.Column;

public class SyncLogs {

    long id = 0;
    long genId = 0;
    String tableName = "";

    public long getId() {
        return id;
    }

    public long getGenId() {
        return genId;
    }

    public String getTableName() {
        return tableName;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "GEN_ID")
    public void setGenId(long genId) {
        this.genId = genId;
    }

    @Column(name = "TABLE_NAME")
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

}
