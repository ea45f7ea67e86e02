package px.dordatix.db.schema.tables.inv;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

/**
 * Units of measure with the number of decimals a quantity in that unit keeps.
 */
@Table(tableName = "INVENTORY_UNITS")
public interface T__InventoryUnits {

    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

    @DataType(type = "VARCHAR(30)")
    String UNIT_NAME = "UNIT_NAME";

    /**
     * For example, a scale of 2 keeps 1.25 of a unit and 0 keeps whole units only; stored
     * quantities hold at most 6 decimals.
     */
    @DataType(type = "INTEGER")
    String UNIT_SCALE = "UNIT_SCALE";

}
