/*
 * Maps one APP_PREFERENCE row to an object; the fields name their columns through @Fields and the
 * setters through @Column, and both use ID and CONFIG_VALUE.
 */
package px.dordatix.db.models.xtra;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.dordatix.db.schema.tables.xtra.T__AppPreference;

/**
 * One setting: the id is the preference number and the value its text.
 */
@Table(tableName = "APP_PREFERENCE")
public class AppPreference implements T__AppPreference {

    @Identity
    @Fields(column = "ID")
    private long id = 0;

    @Fields(column = "CONFIG_VALUE")
    private String configValue = "";

    public long getId() {
        return id;
    }

    public String getConfigValue() {
        return configValue;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "CONFIG_VALUE")
    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

}
