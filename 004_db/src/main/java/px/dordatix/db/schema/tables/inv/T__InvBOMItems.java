/*
 * Lists the INVENTORY_BOM_ITEM columns as interface constants named after themselves, each typed
 * by @DataType; none is indexed, and IS_ACTIVE has no default.
 */
package px.dordatix.db.schema.tables.inv;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_BOM_ITEM")
public interface T__InvBOMItems {

  @DataType(type = "BIGINT PRIMARY KEY")
  String ID = "ID";

  @DataType(type = "BIGINT")
  String MASTER_ID = "MASTER_ID";

  @DataType(type = "BIGINT")
  String ITEM_ID = "ITEM_ID";

  @DataType(type = "VARCHAR(250)")
  String ITEM_NAME = "ITEM_NAME";

  /**
   * Six decimal places, so a quantity such as 0.125 is held exactly.
   */
  @DataType(type = "DECIMAL(30, 6)")
  String ITEM_QNTY = "ITEM_QNTY";

  @DataType(type = "VARCHAR(50)")
  String ITEM_UNIT = "ITEM_UNIT";

  @DataType(type = "VARCHAR(3)")
  String IS_ACTIVE = "IS_ACTIVE";

}
