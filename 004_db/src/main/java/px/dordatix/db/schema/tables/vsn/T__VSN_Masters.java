/*
 * Names the VSN_MASTERS table and declares only its ID column, a BIGINT primary key.
 */
package px.dordatix.db.schema.tables.vsn;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "VSN_MASTERS")
public interface T__VSN_Masters {

    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

}
