/*
 * Names the INVENTORY_GODOWN columns; each constant holds its column name, @DataType its SQL
 * column type.
 */
package px.dordatix.db.schema.tables.inv;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_GODOWN")
public interface T__InventoryGodown {

    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

    @DataType(type = "VARCHAR(50)")
    String GODOWN_NAME = "GODOWN_NAME";

}
