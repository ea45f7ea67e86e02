package px.dordatix.db.schema.tables.invvch;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

/**
 * Voucher groups (PARENT_ID 0) and the voucher types under them. VOUCHER_NAME, PRINT_NAME and
 * VCH_PREFIX are copied into INV_VOUCHER_MASTER's VCH_TYPE, PRINT_NAME and PREFIX, so they keep
 * those widths.
 */
@Table(tableName = "VOUCHER_MASTER")
public interface T__VoucherMaster {

    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

    /**
     * 0 marks a voucher group; a voucher type keeps the ID of the group row it sits under.
     */
    @DataType(type = "BIGINT")
    String PARENT_ID = "PARENT_ID";

    @DataType(type = "VARCHAR(50)")
    String PARENT_TYPE = "PARENT_TYPE";

    /**
     * Must not grow wider than INV_VOUCHER_MASTER.VCH_TYPE, which receives a copy of it.
     */
    @DataType(type = "VARCHAR(50)")
    String VOUCHER_NAME = "VOUCHER_NAME";

    /**
     * Copied into INV_VOUCHER_MASTER.PRINT_NAME, so its width has to keep matching that column.
     */
    @DataType(type = "VARCHAR(40)")
    String PRINT_NAME = "PRINT_NAME";

    @DataType(type = "VARCHAR(250)")
    String DESCRIPTION = "DESCRIPTION";

    @DataType(type = "VARCHAR(3)")
    String AUTO_NUM = "AUTO_NUM";

    @DataType(type = "INTEGER")
    String START_NUM = "START_NUM";

    @DataType(type = "VARCHAR(3)")
    String ADD_FY = "ADD_FY";

    /**
     * Copied into INV_VOUCHER_MASTER.PREFIX; change both widths together.
     */
    @DataType(type = "VARCHAR(30)")
    String VCH_PREFIX = "VCH_PREFIX";

    @DataType(type = "VARCHAR(3)")
    String IS_DEFAULT = "IS_DEFAULT";

    @DataType(type = "VARCHAR(3)")
    String AFFECT_LEDGER = "AFFECT_LEDGER";

    @DataType(type = "VARCHAR(3)")
    String AFFECT_STOCK = "AFFECT_STOCK";

}
