/*
 * Names the PLACE_LIST table; its one declared column is ID, a BIGINT primary key.
 */
package px.dordatix.db.schema.tables.xtra;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "PLACE_LIST")
public interface T__PlaceList {

    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

}
