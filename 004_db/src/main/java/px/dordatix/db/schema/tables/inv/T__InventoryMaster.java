/*
 * Declares the INVENTORY_MASTER table as interface constants, which Java makes public, static and
 * final, so each can stand in SQL text directly. Every value equals its field name and is the
 * column name. @DataType carries the SQL type text with any default, and @Index marks indexed
 * columns. Several BIGINT id columns sit beside a VARCHAR name column, such as GROUP_ID with
 * GROUP_NAME.
 */
package px.dordatix.db.schema.tables.inv;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Index;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_MASTER")
public interface T__InventoryMaster {

  @DataType(type = "BIGINT PRIMARY KEY")
  String ID = "ID";

  @DataType(type = "BIGINT")
  String COMPANY_ID = "COMPANY_ID";

  /**
   * Both item code and item name are indexed for lookups; a code may hold at most 40 characters.
   */
  @Index
  @DataType(type = "VARCHAR(40)")
  String ITEM_CODE = "ITEM_CODE";

  @Index
  @DataType(type = "VARCHAR(250)")
  String ITEM_NAME = "ITEM_NAME";

  @DataType(type = "VARCHAR(50)")
  String PART_NO = "PART_NO";

  /**
   * The group, category, brand and manufacturer id columns are indexed, but their paired name
   * columns and COMPANY_ID are not.
   */
  @Index
  @DataType(type = "BIGINT")
  String GROUP_ID = "GROUP_ID";

  @DataType(type = "VARCHAR(100)")
  String GROUP_NAME = "GROUP_NAME";

  @Index
  @DataType(type = "BIGINT")
  String CATEGORY_ID = "CATEGORY_ID";

  @DataType(type = "VARCHAR(100)")
  String CATEGORY_NAME = "CATEGORY_NAME";

  @Index
  @DataType(type = "BIGINT")
  String BRAND_ID = "BRAND_ID";

  @DataType(type = "VARCHAR(100)")
  String BRAND_NAME = "BRAND_NAME";

  @DataType(type = "VARCHAR(100)")
  String MODEL_NO = "MODEL_NO";

  @DataType(type = "VARCHAR(100)")
  String ITEM_EXT_FIELD_1 = "ITEM_EXT_FIELD_1";

  @DataType(type = "VARCHAR(100)")
  String ITEM_EXT_FIELD_2 = "ITEM_EXT_FIELD_2";

  @DataType(type = "VARCHAR(30)")
  String HSN_CODE = "HSN_CODE";

  /**
   * DOUBLE is binary floating point, so sums of PACKING or UNIT_CONVERSION can pick up rounding,
   * unlike the fixed-point DECIMAL columns.
   */
  @DataType(type = "DOUBLE")
  String PACKING = "PACKING";

  @DataType(type = "VARCHAR(30)")
  String PACKING_UNIT = "PACKING_UNIT";

  @DataType(type = "VARCHAR(30)")
  String RACK_NO = "RACK_NO";

  @DataType(type = "VARCHAR(30)")
  String SELF_NO = "SELF_NO";

  @DataType(type = "VARCHAR(250)")
  String DESCRIPTION = "DESCRIPTION";

  @DataType(type = "VARCHAR(30)")
  String UNIT = "UNIT";

  @DataType(type = "VARCHAR(30)")
  String ALT_UNIT = "ALT_UNIT";

  @DataType(type = "VARCHAR(30)")
  String PKGING_UNIT = "PKGING_UNIT";

  @DataType(type = "DOUBLE")
  String UNIT_CONVERSION = "UNIT_CONVERSION";

  @DataType(type = "INTEGER")
  String UNIT_DECIMAL_SCALE = "UNIT_DECIMAL_SCALE";

  /**
   * Stored as an INTEGER rather than in the VARCHAR flag style used below.
   */
  @DataType(type = "INTEGER")
  String UNIT_IS_SIMPLE = "UNIT_IS_SIMPLE";

  @DataType(type = "VARCHAR(30)")
  String DEFAULT_SALE_UNIT = "DEFAULT_SALE_UNIT";

  @DataType(type = "VARCHAR(30)")
  String DEFAULT_PURCHASE_UNIT = "DEFAULT_PURCHASE_UNIT";

  @DataType(type = "VARCHAR(30)")
  String SUPPLY_TYPE = "SUPPLY_TYPE";

  /**
   * These flags are VARCHAR(3), while the MEDX flags are VARCHAR(1), so a three-letter value fits
   * here but not there.
   */
  @DataType(type = "VARCHAR(3)")
  String MAINTAIN_STOCK = "MAINTAIN_STOCK";

  @DataType(type = "VARCHAR(3)")
  String MAINTAIN_BATCH = "MAINTAIN_BATCH";

  @DataType(type = "VARCHAR(3)")
  String ENABLE_TAX = "ENABLE_TAX";

  @DataType(type = "VARCHAR(3)")
  String HAS_COLOR = "HAS_COLOR";

  @DataType(type = "VARCHAR(3)")
  String HAS_SIZE = "HAS_SIZE";

  @DataType(type = "VARCHAR(3)")
  String HAS_DESIGN = "HAS_DESIGN";

  @DataType(type = "VARCHAR(3)")
  String HAS_SL_NO = "HAS_SL_NO";

  /**
   * At most three decimals, so 1.2345 cannot be held exactly.
   */
  @DataType(type = "DECIMAL(30, 3)")
  String WEIGHT = "WEIGHT";

  @DataType(type = "VARCHAR(20)")
  String WEIGHT_UNIT = "WEIGHT_UNIT";

  @DataType(type = "INTEGER")
  String WARRENTY = "WARRENTY";

  @DataType(type = "VARCHAR(20)")
  String WARRENTY_UNIT = "WARRENTY_UNIT";

  @Index
  @DataType(type = "BIGINT")
  String MNF_COMPANY_ID = "MNF_COMPANY_ID";

  @DataType(type = "VARCHAR(150)")
  String MNF_COMPANY_NAME = "MNF_COMPANY_NAME";

  @DataType(type = "BIGINT")
  String MEDX_SALT_ID = "MEDX_SALT_ID";

  @DataType(type = "VARCHAR(150)")
  String MEDX_SALT_NAME = "MEDX_SALT_NAME";

  @DataType(type = "VARCHAR(1)")
  String MEDX_IS_PROHIBITED = "MEDX_IS_PROHIBITED";

  @DataType(type = "VARCHAR(1)")
  String MEDX_IS_NARCOTIC = "MEDX_IS_NARCOTIC";

  @DataType(type = "VARCHAR(1)")
  String MEDX_SCHEDULE_H = "MEDX_SCHEDULE_H";

  @DataType(type = "VARCHAR(1)")
  String MEDX_SCHEDULE_H1 = "MEDX_SCHEDULE_H1";

  @DataType(type = "INTEGER")
  String INV_STATUS = "INV_STATUS";

  @DataType(type = "BIGINT")
  String LEDGER_ID = "LEDGER_ID";

  @DataType(type = "VARCHAR(3)")
  String BILL_SUNDRY_IS_INCOME = "BILL_SUNDRY_IS_INCOME";

  /**
   * The ROL columns are INTEGER, so a value such as 2.5 cannot be held, unlike SO_QNTY and PO_QNTY
   * below.
   */
  @DataType(type = "INTEGER")
  String ROL_QNTY = "ROL_QNTY";

  @DataType(type = "INTEGER")
  String ROL_DAYS = "ROL_DAYS";

  @DataType(type = "INTEGER")
  String ROL_MAX_QNTY = "ROL_MAX_QNTY";

  @DataType(type = "INTEGER")
  String ROL_DAILY_DEMAND = "ROL_DAILY_DEMAND";

  /**
   * These four columns default to 0, so a row inserted without them reads 0 rather than NULL.
   */
  @DataType(type = "DOUBLE DEFAULT 0")
  String SO_QNTY = "SO_QNTY";

  @DataType(type = "DOUBLE DEFAULT 0")
  String PO_QNTY = "PO_QNTY";

  @DataType(type = "DECIMAL(30, 3) DEFAULT 0")
  String SO_VALUE = "SO_VALUE";

  @DataType(type = "DECIMAL(30, 3) DEFAULT 0")
  String PO_VALUE = "PO_VALUE";

  @DataType(type = "BIGINT")
  String CREATE_ON = "CREATE_ON";

  @DataType(type = "BIGINT")
  String CREATE_BY = "CREATE_BY";

  @DataType(type = "BIGINT")
  String MODIFY_ON = "MODIFY_ON";

  @DataType(type = "BIGINT")
  String MODIFY_BY = "MODIFY_BY";

  /**
   * Indexed, and rows inserted without it read 'Y'.
   */
  @Index
  @DataType(type = "VARCHAR(1) DEFAULT 'Y'")
  String IS_ACTIVE = "IS_ACTIVE";

  /**
   * Of the BK_ columns, only BK_PUB_ID and BK_AUTHOR are indexed, and BK_YEAR is stored as text
   * rather than as a number.
   */
  @DataType(type = "BIGINT")
  String BK_LANG_ID = "BK_LANG_ID";

  @DataType(type = "VARCHAR(150)")
  String BK_LANG_NAME = "BK_LANG_NAME";

  @Index
  @DataType(type = "BIGINT")
  String BK_PUB_ID = "BK_PUB_ID";

  @DataType(type = "VARCHAR(150)")
  String BK_PUB_NAME = "BK_PUB_NAME";

  @Index
  @DataType(type = "VARCHAR(150)")
  String BK_AUTHOR = "BK_AUTHOR";

  @DataType(type = "VARCHAR(150)")
  String BK_EDITION = "BK_EDITION";

  @DataType(type = "VARCHAR(150)")
  String BK_YEAR = "BK_YEAR";

  @DataType(type = "VARCHAR(150)")
  String BK_CURRENCY = "BK_CURRENCY";

  /**
   * Same DECIMAL(30, 2) as CURR_VALUE in INVENTORY_CURRENCY, keeping two decimals.
   */
  @DataType(type = "DECIMAL(30, 2)")
  String BK_CURR_VALUE = "BK_CURR_VALUE";

}
