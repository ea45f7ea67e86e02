/*
 * Names the VSN_LENSE_DETAIL table; its one declared column is ID, a BIGINT primary key.
 */
package px.dordatix.db.schema.tables.vsn;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "VSN_LENSE_DETAIL")
public interface T__VSN_LenseDetail {

    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

}
