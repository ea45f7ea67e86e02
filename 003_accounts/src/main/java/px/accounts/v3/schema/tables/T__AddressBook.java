/*
 * Declares the ADDRESS_BOOK table as column-name constants paired with SQL type strings. Each row
 * carries a LEDGER_ID along with contact, address, tax-registration, customer-type, loyalty-point
 * and five spare text columns. LEDGER_ID is the only column marked @Index besides the primary key,
 * so lookups of address rows by ledger are the indexed path.
 */
package px.accounts.v3.schema.tables;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Index;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "ADDRESS_BOOK")
public interface T__AddressBook {

    @DataType(type = "BIGINT PRIMARY KEY")
    public String ID = "ID";

    /**
     * Without this index, finding the address rows for a ledger would scan the whole table.
     */
    @Index
    @DataType(type = "BIGINT")
    public String LEDGER_ID = "LEDGER_ID";

    @DataType(type = "VARCHAR(200)")
    public String CONTACT_PERSON = "CONTACT_PERSON";

    @DataType(type = "VARCHAR(300)")
    public String ADDRESS = "ADDRESS";

    @DataType(type = "VARCHAR(300)")
    public String ADDRESS2 = "ADDRESS2";

    @DataType(type = "VARCHAR(300)")
    public String ADDRESS3 = "ADDRESS3";

    @DataType(type = "VARCHAR(50)")
    public String STATE = "STATE";

    /**
     * STATE_CODE is INTEGER while STATE is text, so a code written with a leading zero loses it:
     * 07 is stored as 7.
     */
    @DataType(type = "INTEGER")
    public String STATE_CODE = "STATE_CODE";

    @DataType(type = "VARCHAR(50)")
    public String CITY = "CITY";

    /**
     * ZIP is text, so leading zeros survive, unlike in STATE_CODE.
     */
    @DataType(type = "VARCHAR(20)")
    public String ZIP = "ZIP";

    @DataType(type = "VARCHAR(100)")
    public String PHONE_NO = "PHONE_NO";

    @DataType(type = "VARCHAR(100)")
    public String EMAIL = "EMAIL";

    @DataType(type = "VARCHAR(100)")
    public String GSTN = "GSTN";

    @DataType(type = "VARCHAR(30)")
    public String GST_REG_TYPE = "GST_REG_TYPE";

    @DataType(type = "VARCHAR(100)")
    public String PAN_IT_NO = "PAN_IT_NO";

    @DataType(type = "VARCHAR(100)")
    public String SALES_TAX_NO = "SALES_TAX_NO";

    @DataType(type = "VARCHAR(100)")
    public String CST_NO = "CST_NO";

    @DataType(type = "VARCHAR(100)")
    public String LICENCE_NO = "LICENCE_NO";

    @DataType(type = "VARCHAR(30)")
    public String CUSTOMER_TYPE = "CUSTOMER_TYPE";

    /**
     * B_DAY and A_DAY are BIGINT, the same type as LONGDATE, not an SQL date type.
     */
    @DataType(type = "BIGINT")
    public String B_DAY = "B_DAY";

    @DataType(type = "BIGINT")
    public String A_DAY = "A_DAY";

    @DataType(type = "BIGINT")
    public String LONGDATE = "LONGDATE";

    /**
     * The five EXT_FIELD columns are generic 100-character text slots; the schema gives none of
     * them a fixed meaning.
     */
    @DataType(type = "VARCHAR(100)")
    public String EXT_FIELD_1 = "EXT_FIELD_1";

    @DataType(type = "VARCHAR(100)")
    public String EXT_FIELD_2 = "EXT_FIELD_2";

    @DataType(type = "VARCHAR(100)")
    public String EXT_FIELD_3 = "EXT_FIELD_3";

    @DataType(type = "VARCHAR(100)")
    public String EXT_FIELD_4 = "EXT_FIELD_4";

    @DataType(type = "VARCHAR(100)")
    public String EXT_FIELD_5 = "EXT_FIELD_5";

    /**
     * DOUBLE is binary floating point, unlike the DECIMAL columns elsewhere, so fractional points
     * can be inexact: 0.1 + 0.2 does not equal 0.3 exactly.
     */
    @DataType(type = "DOUBLE")
    public String LOYALTY_POINT_COLLECTED = "LOYALTY_POINT_COLLECTED";

    @DataType(type = "DOUBLE")
    public String LOYALTY_POINT_REDEEMED = "LOYALTY_POINT_REDEEMED";

    @DataType(type = "BIGINT")
    public String LOYALTY_POINT_REDEEMED_ON = "LOYALTY_POINT_REDEEMED_ON";

}
