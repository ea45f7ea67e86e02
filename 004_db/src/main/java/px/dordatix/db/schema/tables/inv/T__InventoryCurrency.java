/*
 * Lists the INVENTORY_CURRENCY columns as self-named interface constants whose @DataType text
 * gives the SQL type.
 */
package px.dordatix.db.schema.tables.inv;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_CURRENCY")
public interface T__InventoryCurrency {

  @DataType(type = "BIGINT PRIMARY KEY ")
  String ID = "ID";

  @DataType(type = "VARCHAR(10)")
  String CURR_SYMBOL = "CURR_SYMBOL";

  @DataType(type = "VARCHAR(50)")
  String CURR_NAME = "CURR_NAME";

  /**
   * Two decimal places, so a value such as 1.005 cannot be stored exactly.
   */
  @DataType(type = "DECIMAL(30, 2)")
  String CURR_VALUE = "CURR_VALUE";

  @DataType(type = "VARCHAR(3) DEFAULT 'Y' ")
  String IS_ACTIVE = "IS_ACTIVE";

}
