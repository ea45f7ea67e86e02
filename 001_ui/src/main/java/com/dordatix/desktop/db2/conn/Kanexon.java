package com.dordatix.desktop.db2.conn;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens the embedded Derby database. The folder comes from the system property dordatix.db,
 * by default db/dordatix under the working directory; it is created on first use. Each call
 * gives a new connection in schema APP, which the caller closes.
 */
public class Kanexon {

    public static final String DB_DIR = "dordatix.db";

    public Connection db() throws SQLException {
        // Read on every call, so the property must be set before the first connection.
        String dir = System.getProperty(DB_DIR, System.getProperty("user.dir") + File.separator + "db" + File.separator + "dordatix");
        // create=true opens the database, creating it first if missing; user APP makes APP the
        // default schema for unqualified table names.
        return DriverManager.getConnection("jdbc:derby:" + dir + ";create=true", "APP", "");
    }
}
