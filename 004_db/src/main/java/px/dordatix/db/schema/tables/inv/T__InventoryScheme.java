/*
 * Declares the INVENTORY_SCHEMES columns as string constants equal to their names, each annotated
 * with its SQL type.
 */
package px.dordatix.db.schema.tables.inv;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

/**
 * The columns of InvSchemes; dates and users are stored as numbers, 0 meaning unset.
 */
@Table(tableName = "INVENTORY_SCHEMES")
public interface T__InventoryScheme {

    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

    @DataType(type = "VARCHAR(100)")
    String SCHEME_NAME = "SCHEME_NAME";

    /**
     * APPLY_FROM and VALID_TILL are BIGINT like the audit columns, so the validity window is
     * stored as two numbers rather than SQL dates.
     */
    @DataType(type = "BIGINT")
    String APPLY_FROM = "APPLY_FROM";

    @DataType(type = "BIGINT")
    String VALID_TILL = "VALID_TILL";

    @DataType(type = "BIGINT")
    String CREATE_ON = "CREATE_ON";

    @DataType(type = "BIGINT")
    String CREATE_BY = "CREATE_BY";

    @DataType(type = "BIGINT")
    String MODIFY_ON = "MODIFY_ON";

    @DataType(type = "BIGINT")
    String MODIFY_BY = "MODIFY_BY";

    /**
     * IS_ACTIVE is the only column here with a database default; a row inserted without it gets
     * 'Y'.
     */
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'")
    String IS_ACTIVE = "IS_ACTIVE";

}
