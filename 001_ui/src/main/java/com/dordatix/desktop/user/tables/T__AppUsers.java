package com.dordatix.desktop.user.tables;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

/**
 * Users of the program; ACCESS holds the role ("ADMIN" may delete and edit preferences).
 */
@Table(tableName = "APP_USERS")
public interface T__AppUsers {

    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

    @DataType(type = "VARCHAR(100)")
    String USER_NAME = "USER_NAME";

    /**
     * UserAccess.isAdmin compares this with "ADMIN" exactly.
     */
    @DataType(type = "VARCHAR(20)")
    String ACCESS = "ACCESS";

    /**
     * Rows inserted without it are active.
     */
    @DataType(type = "VARCHAR(3) DEFAULT 'Y'")
    String IS_ACTIVE = "IS_ACTIVE";

}
