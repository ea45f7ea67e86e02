/*
 * Declares the LEDGER_MASTER table: name and alias, two group ids, type and nature, rate and limit
 * figures, feature flags, opening and running totals, and audit fields. Only CHILD_GROUP_ID is
 * indexed, so queries for all ledgers under a group should filter on it rather than on
 * PARENT_GROUP_ID. The flags use two conventions: three-character columns defaulting to 'NO', and
 * one-character IS_VISIBLE and IS_ACTIVE defaulting to 'Y'.
 */
package px.accounts.v3.schema.tables;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Index;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "LEDGER_MASTER")
public interface T__LedgerMaster {

    @DataType(type = "BIGINT PRIMARY KEY")
    public String ID = "ID";

    @DataType(type = "VARCHAR(200)")
    public String LEDGER_NAME = "LEDGER_NAME";

    @DataType(type = "VARCHAR(200)")
    public String LEDGER_ALIAS = "LEDGER_ALIAS";

    @DataType(type = "BIGINT")
    public String PARENT_GROUP_ID = "PARENT_GROUP_ID";

    /**
     * The one indexed column besides the primary key.
     */
    @Index
    @DataType(type = "BIGINT")
    public String CHILD_GROUP_ID = "CHILD_GROUP_ID";

    @DataType(type = "VARCHAR(50)")
    public String NATURE = "NATURE";

    /**
     * An INTEGER code whose values are not defined in this schema.
     */
    @DataType(type = "INTEGER")
    public String LEDGER_TYPE = "LEDGER_TYPE";

    @DataType(type = "VARCHAR(3)")
    public String INVENTORY_VALUE = "INVENTORY_VALUE";

    @DataType(type = "VARCHAR(3)")
    public String COST_CENTER = "COST_CENTER";

    /**
     * TAX_RATE, INTEREST_RATE and CREDIT_LIMIT keep two decimal places, whereas the figures from
     * SALES_TARGET down keep six.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public String TAX_RATE = "TAX_RATE";       //In Percent

    @DataType(type = "DECIMAL(30, 2)")
    public String INTEREST_RATE = "INTEREST_RATE"; //In Percent

    @DataType(type = "DECIMAL(30, 2)")
    public String CREDIT_LIMIT = "CREDIT_LIMIT"; //In Amount

    @DataType(type = "VARCHAR(3)")
    public String CAN_EDIT_FROM_LEDGER_MASTER = "CAN_EDIT_FROM_LEDGER_MASTER";

    @DataType(type = "VARCHAR(3)")
    public String SHOW_IN_LEDGER_MASTER = "SHOW_IN_LEDGER_MASTER";

    /**
     * SHOW_IN_SALE, GST_APPLICABLE and MAINTAIN_OUTSTANDING default to 'NO', so a row inserted
     * without them has each feature off.
     */
    @DataType(type = "VARCHAR(3) DEFAULT 'NO' ")
    public String SHOW_IN_SALE = "SHOW_IN_SALE";

    @DataType(type = "VARCHAR(3) DEFAULT 'NO' ")
    public String GST_APPLICABLE = "GST_APPLICABLE";

    @DataType(type = "VARCHAR(3) DEFAULT 'NO' ")
    public String MAINTAIN_OUTSTANDING = "MAINTAIN_OUTSTANDING";

    @DataType(type = "DECIMAL(30, 6)")
    public String SALES_TARGET = "SALES_TARGET";

    @DataType(type = "DECIMAL(30, 6)")
    public String INCENTIVE_PERCENTAGE = "INCENTIVE_PERCENTAGE";

    /**
     * OPENING_BALANCE, TOTAL_DEBIT, TOTAL_CREDIT and BALANCE are all stored; nothing in the schema
     * ties BALANCE to the other three, so writers must keep them consistent.
     */
    @DataType(type = "DECIMAL(30, 6)")
    public String OPENING_BALANCE = "OPENING_BALANCE";

    @DataType(type = "DECIMAL(30, 6)")
    public String TOTAL_DEBIT = "TOTAL_DEBIT";

    @DataType(type = "DECIMAL(30, 6)")
    public String TOTAL_CREDIT = "TOTAL_CREDIT";

    @DataType(type = "DECIMAL(30, 6)")
    public String BALANCE = "BALANCE";

    @DataType(type = "BIGINT")
    public String CREATE_ON = "CREATE_ON";

    @DataType(type = "BIGINT")
    public String CREATE_BY = "CREATE_BY";

    @DataType(type = "BIGINT")
    public String MODIFY_ON = "MODIFY_ON";

    @DataType(type = "BIGINT")
    public String MODIFY_BY = "MODIFY_BY";

    /**
     * VARCHAR(1) fits one letter only, so 'Y' works here but "YES" would not fit.
     */
    @DataType(type = "VARCHAR(1) DEFAULT 'Y' ")
    public String IS_VISIBLE = "IS_VISIBLE";

    @DataType(type = "VARCHAR(1) DEFAULT 'Y' ")
    public String IS_ACTIVE = "IS_ACTIVE";


}
