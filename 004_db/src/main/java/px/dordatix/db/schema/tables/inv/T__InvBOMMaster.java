/*
 * Lists the INVENTORY_BOM_MASTER columns as self-named interface constants typed by @DataType,
 * with no indexes and no default for IS_ACTIVE.
 */
package px.dordatix.db.schema.tables.inv;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_BOM_MASTER")
public interface T__InvBOMMaster {

  @DataType(type = "BIGINT PRIMARY KEY")
  String ID = "ID";

  @DataType(type = "VARCHAR(250)")
  String BOM_NAME = "BOM_NAME";

  @DataType(type = "BIGINT")
  String ITEM_ID = "ITEM_ID";

  @DataType(type = "VARCHAR(250)")
  String ITEM_NAME = "ITEM_NAME";

  /**
   * Six decimals, the same scale as ITEM_QNTY in INVENTORY_BOM_ITEM.
   */
  @DataType(type = "DECIMAL(30, 6)")
  String BOM_QNTY = "BOM_QNTY";

  @DataType(type = "VARCHAR(50)")
  String BOM_UNIT = "BOM_UNIT";

  @DataType(type = "VARCHAR(3)")
  String IS_ACTIVE = "IS_ACTIVE";

}
