package px.dordatix.db.schema.tables.inv;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

/**
 * Groups and categories share this table: a group has P_ID 1, a category has its group's id as
 * P_ID.
 */
@Table(tableName = "INVENTORY_CATEGORY")
public interface T__InventoryCategory {

    /**
     * The database does not generate the id; inserts supply it.
     */
    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

    @DataType(type = "BIGINT")
    String P_ID = "P_ID";

    @DataType(type = "VARCHAR(100)")
    String CATEGORY_NAME = "CATEGORY_NAME";

    @DataType(type = "VARCHAR(3)")
    String MAINTAIN_STOCK = "MAINTAIN_STOCK";

    @DataType(type = "VARCHAR(30)")
    String SUPPLY_TYPE = "SUPPLY_TYPE";

    /**
     * Defaults to 'Y' when an insert omits it. It is one character, unlike three-character flags
     * such as MAINTAIN_STOCK.
     */
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'")
    String IS_ACTIVE = "IS_ACTIVE";

}
