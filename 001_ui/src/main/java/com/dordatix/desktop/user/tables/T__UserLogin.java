package com.dordatix.desktop.user.tables;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

/**
 * One row per sign-in: which user, on which device, when (milliseconds).
 */
@Table(tableName = "USER_LOGIN")
public interface T__UserLogin {

    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

    @DataType(type = "BIGINT")
    String USER_ID = "USER_ID";

    @DataType(type = "BIGINT")
    String DEVICE_ID = "DEVICE_ID";

    /**
     * Epoch milliseconds, hence BIGINT.
     */
    @DataType(type = "BIGINT")
    String LOGIN_ON = "LOGIN_ON";

}
