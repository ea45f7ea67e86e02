/*
 * Names the INV_VOUCHER_SETUP table and its columns: each String constant is a column name equal
 * to its own identifier, and its @DataType holds the SQL type text for that column.
 */
package px.dordatix.db.schema.tables.invvch;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

/**
 * The ledgers and default godown of each voucher type; VOUCHER_ID is the VOUCHER_MASTER id and
 * GROUP_ID one of the VchGroupIds values.
 */
@Table(tableName = "INV_VOUCHER_SETUP")
public interface T__InvVoucherSetup {

    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

    @DataType(type = "INTEGER")
    String GROUP_ID = "GROUP_ID";

    @DataType(type = "BIGINT")
    String VOUCHER_ID = "VOUCHER_ID";

    @DataType(type = "BIGINT")
    String PARTY_LEDGER_ID = "PARTY_LEDGER_ID";

    @DataType(type = "BIGINT")
    String AC_LEDGER_ID = "AC_LEDGER_ID";

    @DataType(type = "BIGINT")
    String TAX_LEDGER_ID = "TAX_LEDGER_ID";

    @DataType(type = "BIGINT")
    String EXTRA_CHARGE_LEDGER_ID = "EXTRA_CHARGE_LEDGER_ID";

    @DataType(type = "BIGINT")
    String ADJUSTMENT_LEDGER_ID = "ADJUSTMENT_LEDGER_ID";

    @DataType(type = "BIGINT")
    String ROUND_OFF_LEDGER_ID = "ROUND_OFF_LEDGER_ID";

    @DataType(type = "BIGINT")
    String DEFAULT_GODOWN = "DEFAULT_GODOWN";

    /**
     * A one-character flag whose type text gives new rows 'Y'; no other column here declares a
     * default.
     */
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'")
    String IS_ACTIVE = "IS_ACTIVE";

}
