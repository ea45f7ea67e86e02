/*
 * Declares the AC_VOUCHER_REFS table as column-name constants, each given its SQL type string by
 * @DataType. Every constant's value equals its own name, so it can be placed directly into SQL.
 */
package px.accounts.v3.schema.tables;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "AC_VOUCHER_REFS")
public interface T__AcVchRef {

    @DataType(type = "BIGINT PRIMARY KEY")
    public String ID = "ID";

    @DataType(type = "BIGINT")
    public String ACVCH_ID = "ACVCH_ID";

    @DataType(type = "BIGINT")
    public String REFVCH_ID = "REFVCH_ID";

    @DataType(type = "BIGINT")
    public String ACID_VCH = "ACID_VCH";

    @DataType(type = "BIGINT")
    public String ACID_REF = "ACID_REF";

    @DataType(type = "BIGINT")
    public String LEDGER_ID = "LEDGER_ID";

    @DataType(type = "VARCHAR(50)")
    public String VCH_TYPE = "VCH_TYPE";

    @DataType(type = "VARCHAR(50)")
    public String VCH_NO = "VCH_NO";

    /**
     * DEFAULT 0 means an insert that omits this column stores 0 rather than NULL; values are kept
     * to two decimal places.
     */
    @DataType(type = "DECIMAL(30, 2) DEFAULT 0 ")
    public String ADJUSTED_A = "ADJUSTED_A";

    /**
     * The audit columns are BIGINT rather than an SQL date type, so they are read back as numbers.
     */
    @DataType(type = "BIGINT")
    public String CREATE_ON = "CREATE_ON";

    @DataType(type = "BIGINT")
    public String CREATE_BY = "CREATE_BY";

    @DataType(type = "BIGINT")
    public String MODIFY_ON = "MODIFY_ON";

    @DataType(type = "BIGINT")
    public String MODIFY_BY = "MODIFY_BY";

    /**
     * No DEFAULT is declared here, so an insert that omits IS_ACTIVE leaves it NULL.
     */
    @DataType(type = "VARCHAR(3) ")
    public String IS_ACTIVE = "IS_ACTIVE";


}
