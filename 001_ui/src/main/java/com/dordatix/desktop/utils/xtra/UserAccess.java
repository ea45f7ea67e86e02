/*
 * Reports whether Application.ACCESS is exactly "ADMIN"; null or any other role gives false.
 */
package com.dordatix.desktop.utils.xtra;

import com.dordatix.desktop.conf.Application;

public class UserAccess {

    public static boolean isAdmin() {
        return "ADMIN".equals(Application.ACCESS);
    }
}
