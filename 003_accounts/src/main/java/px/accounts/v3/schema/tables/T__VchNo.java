/*
 * Declares the VOUCHER_NOS table whose constants VchNos uses in its @Fields annotations; SLNO is
 * INTEGER and IS_ACTIVE defaults to 'Y'.
 */
package px.accounts.v3.schema.tables;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "VOUCHER_NOS")
public interface T__VchNo {

    @DataType(type = "BIGINT PRIMARY KEY")
    public String ID = "ID";

    @DataType(type = "VARCHAR(100)")
    public String T_NAME = "T_NAME";

    @DataType(type = "VARCHAR(100)")
    public String T_ID = "T_ID";

    @DataType(type = "VARCHAR(20)")
    public String FYEAR = "FYEAR";

    @DataType(type = "VARCHAR(100)")
    public String VCH_TYPE = "VCH_TYPE";

    /**
     * INTEGER, matching the int slNo field in VchNos.
     */
    @DataType(type = "INTEGER")
    public String SLNO = "SLNO";

    @DataType(type = "VARCHAR(1) DEFAULT 'Y' ")
    public String IS_ACTIVE = "IS_ACTIVE";


}
