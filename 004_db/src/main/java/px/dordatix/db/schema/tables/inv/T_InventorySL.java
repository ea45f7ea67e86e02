/*
 * Maps the INVENTORY_IMEI table: each field's value is its column name, @DataType carries the
 * column's SQL type, and @Index marks indexed columns. Being a class, it has per-instance,
 * package-private fields rather than the implicit public static constants of an interface.
 */
package px.dordatix.db.schema.tables.inv;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Index;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_IMEI")
public class T_InventorySL {

  @DataType(type = "BIGINT PRIMARY KEY")
  String ID = "ID";

  @Index
  @DataType(type = "BIGINT")
  String INV_ID = "INV_ID";

  @Index
  @DataType(type = "BIGINT")
  String PRICING_ID = "PRICING_ID";

  @Index
  @DataType(type = "BIGINT")
  String STOCK_ID = "STOCK_ID";

  /**
   * Here IMEI_NO is VARCHAR(15) and BATCH_NO is present, whereas T__InventoryIMEI gives the same
   * table VARCHAR(30) and no BATCH_NO.
   */
  @Index
  @DataType(type = "VARCHAR(15)")
  String IMEI_NO = "IMEI_NO";

  @DataType(type = "VARCHAR(30)")
  String BATCH_NO = "BATCH_NO";

  @DataType(type = "BIGINT")
  String INWARD_DATE = "INWARD_DATE";

  @DataType(type = "BIGINT")
  String OUTWARD_DATE = "OUTWARD_DATE";

  @DataType(type = "BIGINT")
  String TRANSACTION_ID = "TRANSACTION_ID";

  @DataType(type = "VARCHAR(20)")
  String STATUS = "STATUS";

  @DataType(type = "BIGINT")
  String CREATE_ON = "CREATE_ON";

  @DataType(type = "BIGINT")
  String CREATE_BY = "CREATE_BY";

  @DataType(type = "BIGINT")
  String MODIFY_ON = "MODIFY_ON";

  @DataType(type = "BIGINT")
  String MODIFY_BY = "MODIFY_BY";

  @Index
  @DataType(type = "VARCHAR(1) DEFAULT 'Y'")
  String IS_ACTIVE = "IS_ACTIVE";

}
