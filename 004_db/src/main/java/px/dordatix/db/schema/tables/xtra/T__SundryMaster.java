/*
 * Names the SUNDRY_MASTER table: each constant is a column name, and its @DataType holds that
 * column's SQL type text.
 */
package px.dordatix.db.schema.tables.xtra;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Index;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "SUNDRY_MASTER")
public interface T__SundryMaster {

    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

    @Index
    @DataType(type = "VARCHAR(50)")
    String MASTER_TYPE = "MASTER_TYPE";

    @DataType(type = "VARCHAR(150)")
    String MASTER_NAME = "MASTER_NAME";

    @DataType(type = "VARCHAR(250)")
    String DESCRIPTION = "DESCRIPTION";

    @DataType(type = "VARCHAR(250)")
    String DESCRIPTION2 = "DESCRIPTION2";

    /**
     * New rows get 'Y' here unless they give a value.
     */
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'")
    String IS_ACTIVE = "IS_ACTIVE";

}
