package px.dordatix.db.schema.tables.invvch;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

/**
 * Point schemes a voucher refers to through INV_VOUCHER_MASTER.POINT_CONFIG_ID. DordaTixViews
 * names this table in its last CreateTable call; the table exists by then, so that call's SQL is
 * not run.
 */
@Table(tableName = "INV_VOUCHER_POINT_CONFIG")
public interface T__Point_System_Config {

    /**
     * Editing this type alters nothing, since the table exists before DordaTixViews names it and
     * none of its SQL runs.
     */
    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

}
