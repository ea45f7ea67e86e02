package px.dordatix.db.schema.tables.xtra;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

/**
 * One row per setting, keyed by its preference number (1001, 2014, ...). Values are text such as
 * "YES" or "NO".
 */
@Table(tableName = "APP_PREFERENCE")
public interface T__AppPreference {

    /**
     * The preference number itself is the key, so each setting has at most one row.
     */
    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

    /**
     * Text up to 250 characters; a setting that is not text is kept in its text form.
     */
    @DataType(type = "VARCHAR(250)")
    String CONFIG_VALUE = "CONFIG_VALUE";

}
