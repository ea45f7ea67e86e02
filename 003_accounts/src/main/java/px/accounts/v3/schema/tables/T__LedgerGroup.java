/*
 * Declares the LEDGER_GROUP table, where PARENT_ID holds another group's id so that groups can
 * nest.
 */
package px.accounts.v3.schema.tables;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "LEDGER_GROUP")
public interface T__LedgerGroup {

    @DataType(type = "BIGINT PRIMARY KEY")
    public String ID = "ID";

    @DataType(type = "BIGINT")
    public String PARENT_ID = "PARENT_ID";

    @DataType(type = "VARCHAR(50)")
    public String GROUP_NAME = "GROUP_NAME";

    @DataType(type = "VARCHAR(50)")
    public String NATURE = "NATURE";

    /**
     * VARCHAR(3) holds at most three characters, enough for "YES" or "NO".
     */
    @DataType(type = "VARCHAR(3)")
    public String HAS_ADDRESS = "HAS_ADDRESS";

    @DataType(type = "VARCHAR(3)")
    public String INTEREST = "INTEREST"; // YES/NO

}
