/*
 * Declares the INVENTORY_IMEI columns as self-named interface constants typed by @DataType, with
 * @Index on INV_ID, PRICING_ID, STOCK_ID, IMEI_NO and IS_ACTIVE.
 */
package px.dordatix.db.schema.tables.inv;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Index;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_IMEI")
public interface T__InventoryIMEI {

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

  @Index
  @DataType(type = "VARCHAR(30)")
  String IMEI_NO = "IMEI_NO";

  /**
   * TRANSACTION_ID and the date and audit columns that follow are plain BIGINT columns with no
   * index.
   */
  @DataType(type = "BIGINT")
  String TRANSACTION_ID = "TRANSACTION_ID";

  @DataType(type = "BIGINT")
  String INWARD_DATE = "INWARD_DATE";

  @DataType(type = "BIGINT")
  String OUTWARD_DATE = "OUTWARD_DATE";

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

  /**
   * Rows inserted without IS_ACTIVE get 'Y', and the one-character width holds a single letter
   * only.
   */
  @Index
  @DataType(type = "VARCHAR(1) DEFAULT 'Y'")
  String IS_ACTIVE = "IS_ACTIVE";

}
