/*
 * Declares the LEDGER_ACCOUNT table, whose rows each carry a ledger id, the voucher group, type
 * and number of an entry, debit and credit amounts, a balance with a CRDR marker, and reference
 * totals. LEDGER_ID is indexed, so fetching all rows for a single ledger is the fast path. Every
 * amount is DECIMAL with two places.
 */
package px.accounts.v3.schema.tables;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Index;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "LEDGER_ACCOUNT")
public interface T__LedgerAccount {

    @DataType(type = "BIGINT PRIMARY KEY")
    public String ID = "ID";

    @DataType(type = "BIGINT")
    public String SL_NO = "SL_NO";

    @DataType(type = "BIGINT")
    public String LONGDATE = "LONGDATE";

    @Index
    @DataType(type = "BIGINT")
    public String LEDGER_ID = "LEDGER_ID";

    /**
     * INTEGER, able to hold the VchGroupIds codes.
     */
    @DataType(type = "INTEGER")
    public String VOUCHER_GROUP = "VOUCHER_GROUP";

    @DataType(type = "VARCHAR(100)")
    public String VOUCHER_TYPE = "VOUCHER_TYPE";

    @DataType(type = "VARCHAR(100)")
    public String VOUCHER_NO = "VOUCHER_NO";

    @DataType(type = "VARCHAR(300)")
    public String PARTICULARS = "PARTICULARS";

    @DataType(type = "VARCHAR(300)")
    public String NOTE = "NOTE";

    @DataType(type = "DECIMAL(30, 2)")
    public String DEBIT = "DEBIT";

    @DataType(type = "DECIMAL(30, 2)")
    public String CREDIT = "CREDIT";

    /**
     * At most two characters.
     */
    @DataType(type = "VARCHAR(2)")
    public String CRDR = "CRDR";

    /**
     * A stored figure; the schema does not recompute it from DEBIT and CREDIT, so anything that
     * changes those must update BALANCE too.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public String BALANCE = "BALANCE";

    @DataType(type = "VARCHAR(50)")
    public String REF_TYPE = "REF_TYPE";  // NEW/ON-A/AGAINST/OP.BALANCE

    /**
     * BIGINT here, whereas AC_VOUCHER stores REF_DUE_DATE as VARCHAR, so copying between them
     * needs a conversion.
     */
    @DataType(type = "BIGINT")
    public String REF_DUE_DATE = "REF_DUE_DATE";

    @DataType(type = "DECIMAL(30, 2)")
    public String REF_PAID_TOTAL = "REF_PAID_TOTAL";

    @DataType(type = "DECIMAL(30, 2)")
    public String REF_BALANCE_TOTAL = "REF_BALANCE_TOTAL"; // Balance Remaining

    @DataType(type = "DECIMAL(30, 2)")
    public String REF_ADJUSTMENT_TOTAL = "REF_ADJUSTMENT_TOTAL";

    @DataType(type = "DECIMAL(30, 2)")
    public String REF_ON_ACCOUNT_TOTAL = "REF_ON_ACCOUNT_TOTAL";

    @DataType(type = "BIGINT")
    public String CREATE_ON = "CREATE_ON";

    @DataType(type = "BIGINT")
    public String CREATE_BY = "CREATE_BY";

    @DataType(type = "BIGINT")
    public String MODIFY_ON = "MODIFY_ON";

    @DataType(type = "BIGINT")
    public String MODIFY_BY = "MODIFY_BY";

    /**
     * VARCHAR(3) with DEFAULT 'Y', so an insert that omits the column marks the row active.
     */
    @DataType(type = "VARCHAR(3) DEFAULT 'Y' ")
    public String IS_ACTIVE = "IS_ACTIVE";


}
