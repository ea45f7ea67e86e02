/*
 * Describes the APP_COMPANY table as a set of string constants, each naming one column and
 * carrying that column's SQL type in its @DataType annotation. The value of every constant is the
 * same as its column name, so code can build SQL from the constant instead of repeating the
 * literal.
 */
package px.dordatix.db.schema.tables.xtra;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

/**
 * The annotation gives the table name. Fields in an interface are implicitly public static final,
 * so each column name is a compile-time constant that can be joined into query strings.
 */
@Table(tableName = "APP_COMPANY")
public interface T__AppCompany {

    /**
     * The company row is keyed by a 40-character string, not by the numeric SL_NO below. PRIMARY
     * KEY is written inside the type text, so the key constraint travels with the type string.
     */
    @DataType(type = "VARCHAR(40) PRIMARY KEY")
    String ID = "ID";
    /**
     * No constraint appears in this type text, so nothing here prevents a duplicate or null serial
     * number.
     */
    @DataType(type = "BIGINT")
    String SL_NO = "SL_NO";

    @DataType(type = "VARCHAR(40)")
    String USER_ID = "USER_ID";

    @DataType(type = "VARCHAR(40)")
    String PARENT_ID = "PARENT_ID";

    @DataType(type = "INTEGER")
    String PIN_NO = "PIN_NO";

    @DataType(type = "VARCHAR(40)")
    String PLAN_ID = "PLAN_ID";

    @DataType(type = "VARCHAR(100)")
    String APP_NAME = "APP_NAME";

    @DataType(type = "VARCHAR(250)")
    String COMPANY_NAME = "COMPANY_NAME";

    @DataType(type = "VARCHAR(250)")
    String TAG_LINE = "TAG_LINE";

    @DataType(type = "VARCHAR(100)")
    String EMAIL = "EMAIL";

    @DataType(type = "VARCHAR(100)")
    String PHONE_NO = "PHONE_NO";

    @DataType(type = "VARCHAR(100)")
    String GSTN = "GSTN";

    @DataType(type = "VARCHAR(50)")
    String GSTN_REG_TYPE = "GSTN_REG_TYPE";

    @DataType(type = "VARCHAR(100)")
    String PAN_NO = "PAN_NO";

    @DataType(type = "VARCHAR(100)")
    String TIN_NO = "TIN_NO";

    @DataType(type = "VARCHAR(100)")
    String CST_NO = "CST_NO"; // Central Sales Tax No

    @DataType(type = "VARCHAR(100)")
    String FSSAI_NO = "FSSAI_NO";

    @DataType(type = "VARCHAR(100)")
    String LICENSE_NO = "LICENSE_NO";

    @DataType(type = "VARCHAR(100)")
    String LICENSE_NO2 = "LICENSE_NO2";

    @DataType(type = "VARCHAR(100)")
    String SERVICE_TAX_NO = "SERVICE_TAX_NO";

    @DataType(type = "VARCHAR(250)")
    String ADDRESS = "ADDRESS";

    @DataType(type = "VARCHAR(100)")
    String CITY = "CITY";

    @DataType(type = "VARCHAR(50)")
    String STATE = "STATE";

    /**
     * Kept as text, so leading zeros in a postal code are not lost as they would be in a numeric
     * column.
     */
    @DataType(type = "VARCHAR(20)")
    String ZIP = "ZIP";

    @DataType(type = "VARCHAR(100)")
    String JURISDICTION = "JURISDICTION";

    @DataType(type = "VARCHAR(100)")
    String WEBSITE = "WEBSITE";

    /**
     * The financial year is stored as text of up to 20 characters, not as a number, so comparing
     * it orders it as a string.
     */
    @DataType(type = "VARCHAR(20)")
    String CURRENT_FYEAR = "CURRENT_FYEAR";

    @DataType(type = "VARCHAR(100)")
    String SYNC_URL = "SYNC_URL";

    @DataType(type = "VARCHAR(100)")
    String BACKUP_URL = "BACKUP_URL";

    @DataType(type = "VARCHAR(100)")
    String ONLINE_ACCESS_URL = "ONLINE_ACCESS_URL";

    @DataType(type = "VARCHAR(100)")
    String REGISTRANT_NAME = "REGISTRANT_NAME";

    @DataType(type = "VARCHAR(100)")
    String REGISTRANT_TYPE = "REGISTRANT_TYPE";

    /**
     * Registration and expiry moments are BIGINT values rather than a SQL date type, so any
     * comparison between them is numeric.
     */
    @DataType(type = "BIGINT")
    String REGISTER_ON = "REGISTER_ON";

    @DataType(type = "BIGINT")
    String VALID_TILL = "VALID_TILL";

    /**
     * A 64-bit count, so the balance is limited only by BIGINT's range.
     */
    @DataType(type = "BIGINT")
    String SMS_BALANCE = "SMS_BALANCE";

    @DataType(type = "VARCHAR(100)")
    String ACTIVATION_CODE = "ACTIVATION_CODE";

    /**
     * The account number is text, so leading zeros survive and it is never used in arithmetic.
     */
    @DataType(type = "VARCHAR(50)")
    String BANK_AC_NO = "BANK_AC_NO";

    @DataType(type = "VARCHAR(100)")
    String BANK_NAME = "BANK_NAME";

    @DataType(type = "VARCHAR(100)")
    String BANK_AC_HOLDER = "BANK_AC_HOLDER";

    @DataType(type = "VARCHAR(100)")
    String BANK_BRANCH_NAME = "BANK_BRANCH_NAME";

    @DataType(type = "VARCHAR(100)")
    String BANK_IFSC = "BANK_IFSC";

    @DataType(type = "VARCHAR(100)")
    String BANK_UPI_ID = "BANK_UPI_ID";

    @DataType(type = "VARCHAR(100)")
    String BANK_UPI_HOLDER = "BANK_UPI_HOLDER";

    @DataType(type = "BIGINT")
    String TOTAL_USAGE = "TOTAL_USAGE";

    @DataType(type = "INTEGER")
    String TOTAL_USERS = "TOTAL_USERS";

    @DataType(type = "VARCHAR(100)")
    String SERVER_NAME = "SERVER_NAME";

    @DataType(type = "VARCHAR(100)")
    String OS = "OS";

    @DataType(type = "VARCHAR(40)")
    String PARTNER_ID = "PARTNER_ID";

    @DataType(type = "VARCHAR(40)")
    String SOLD_BY = "SOLD_BY";

    @DataType(type = "VARCHAR(40)")
    String CONSULTANT_ID = "CONSULTANT_ID";

    // Y/N
    @DataType(type = "VARCHAR(3)")
    String IS_LICENCED = "IS_LICENCED";

    /**
     * Like the other moments in this table, the licence date is a plain BIGINT.
     */
    @DataType(type = "BIGINT")
    String LICENCED_DATE = "LICENCED_DATE";

    @DataType(type = "BIGINT")
    String LAST_BACKUP = "LAST_BACKUP";

    @DataType(type = "BIGINT")
    String LAST_ACTIVE = "LAST_ACTIVE";

    // Y/N
    @DataType(type = "VARCHAR(3)")
    String IS_ACTIVE = "IS_ACTIVE";

}
