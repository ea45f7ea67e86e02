package px.dordatix.db.schema.tables.xtra;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

/**
 * One row per written row still to be pushed: GEN_ID is that row's id in TABLE_NAME.
 */
@Table(tableName = "SYNC_LOG")
public interface T__SyncLog {

    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

    /**
     * GEN_ID with TABLE_NAME has no unique constraint, so the same row can be listed more than
     * once.
     */
    @DataType(type = "BIGINT")
    String GEN_ID = "GEN_ID";

    @DataType(type = "VARCHAR(100)")
    String TABLE_NAME = "TABLE_NAME";

}
