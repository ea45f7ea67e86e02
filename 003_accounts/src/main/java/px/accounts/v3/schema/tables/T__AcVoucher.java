/*
 * Declares the AC_VOUCHER table as column-name constants, each with the SQL type its column gets.
 * The columns form blocks: numbering (PREFIX, FYEAR, VCH_NO, NUM), debit and credit ledgers with
 * the amount, payment instrument details, a reference to another voucher, tax figures tied to a
 * statutory entry, account ids, and audit fields. Each constant's value equals its name, so it
 * serves as the literal column name.
 */
package px.accounts.v3.schema.tables;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "AC_VOUCHER")
public interface T__AcVoucher {

    @DataType(type = "BIGINT PRIMARY KEY")
    public String ID = "ID";

    @DataType(type = "BIGINT")
    public String AE_ID = "AE_ID"; // ACE_ID Refernce to it's ACC_ENTRY

    @DataType(type = "BIGINT")
    public String LONGDATE = "LONGDATE";

    @DataType(type = "VARCHAR(20)")
    public String PREFIX = "PREFIX";

    @DataType(type = "VARCHAR(20)")
    public String FYEAR = "FYEAR";

    @DataType(type = "VARCHAR(50)")
    public String VCH_NO = "VCH_NO";

    /**
     * An INTEGER wide enough for the VchGroupIds codes; VCH_TYPE beside it is a separate text
     * column, and nothing in the schema keeps the two in step.
     */
    @DataType(type = "INTEGER")
    public String VCH_GROUP = "VCH_GROUP";

    @DataType(type = "VARCHAR(50)")
    public String VCH_TYPE = "VCH_TYPE";

    /**
     * NUM is a BIGINT, unlike the text VCH_NO, so it sorts numerically: 10 comes after 9, whereas
     * the text "10" sorts before "9".
     */
    @DataType(type = "BIGINT")
    public String NUM = "NUM";

    @DataType(type = "BIGINT")
    public String DR_LEDGER_ID = "DR_LEDGER_ID";

    @DataType(type = "BIGINT")
    public String CR_LEDGER_ID = "CR_LEDGER_ID";

    @DataType(type = "VARCHAR(200)")
    public String PARTICULARS = "PARTICULARS";

    @DataType(type = "VARCHAR(300)")
    public String NOTES = "NOTES";

    /**
     * DECIMAL(30, 2) keeps two decimal places, so an amount is held as, for example, 1250.50.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public String AMOUNT = "AMOUNT"; // Voucher's Full Amount

    @DataType(type = "VARCHAR(20)")
    public String MODE = "MODE"; // Cash/Bank/Upi

    @DataType(type = "VARCHAR(50)")
    public String INST_NO = "INST_NO";

    /**
     * INST_DATE, REF_DATE and REF_DUE_DATE are VARCHAR while LONGDATE is BIGINT, so these dates
     * are read back as strings and sort as text.
     */
    @DataType(type = "VARCHAR(50)")
    public String INST_DATE = "INST_DATE";

    @DataType(type = "VARCHAR(150)")
    public String BANK_NAME = "BANK_NAME";

    @DataType(type = "VARCHAR(50)")
    public String REF_TYPE = "REF_TYPE"; // AGAINST/ON-A

    @DataType(type = "VARCHAR(50)")
    public String REF_NO = "REF_NO"; // SAL/1

    @DataType(type = "VARCHAR(50)")
    public String REF_DATE = "REF_DATE";

    @DataType(type = "DECIMAL(30, 2)")
    public String REF_AMOUNT = "REF_AMOUNT";

    @DataType(type = "VARCHAR(50)")
    public String REF_DUE_DATE = "REF_DUE_DATE";

    @DataType(type = "BIGINT")
    public String STATUTORY_ID = "STATUTORY_ID"; // Tax ID

    @DataType(type = "BIGINT")
    public String STATUTORY_LEDGER_ID = "STATUTORY_LEDGER_ID";
    // Linking For CGST, SGST, IGST

    @DataType(type = "VARCHAR(50)")
    public String TAX_NAME = "TAX_NAME";

    @DataType(type = "VARCHAR(20)")
    public String TAX_TYPE = "TAX_TYPE";

    @DataType(type = "DECIMAL(30, 2)")
    public String TAX_PERCENTAGE = "TAX_PERCENTAGE";

    @DataType(type = "DECIMAL(30, 2)")
    public String TAX_AMOUNT = "TAX_AMOUNT";

    /**
     * A stored column; nothing in the schema derives it from AMOUNT and TAX_AMOUNT, so writers
     * must set it themselves.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public String TOTAL_AMOUNT = "TOTAL_AMOUNT";

    // ============ ACCOUNT ID =========================================
    @DataType(type = "BIGINT")
    public String ACID_DR = "ACID_DR";

    @DataType(type = "BIGINT")
    public String ACID_CR = "ACID_CR";

    @DataType(type = "BIGINT")
    public String ACID_TAX = "ACID_TAX";

    // ====================== SYSTEMS ============================
    @DataType(type = "BIGINT")
    public String CREATE_ON = "CREATE_ON";

    @DataType(type = "BIGINT")
    public String CREATE_BY = "CREATE_BY";

    @DataType(type = "BIGINT")
    public String MODIFY_ON = "MODIFY_ON";

    @DataType(type = "BIGINT")
    public String MODIFY_BY = "MODIFY_BY";

    /**
     * VARCHAR(1) fits a single-letter flag only; an insert that omits the column gets 'Y'.
     */
    @DataType(type = "VARCHAR(1) DEFAULT 'Y' ")
    public String IS_ACTIVE = "IS_ACTIVE";


}
