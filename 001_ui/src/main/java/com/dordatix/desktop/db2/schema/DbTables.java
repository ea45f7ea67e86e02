package com.dordatix.desktop.db2.schema;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.DbUpdater;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

/**
 * Creates the tables and views at every start. An object that already exists in schema APP is
 * left as it is; errors are logged and skipped.
 */
public class DbTables {

    /**
     * CREATE TABLE from the Table name and the DataType constants of a T__ interface (column name =
     * the constant's value), then CREATE INDEX for each Index constant.
     */
    public void createTable(Class<?> table) {
        // The class must carry Table; without it this line throws NullPointerException.
        String name = table.getAnnotation(Table.class).tableName();
        // Existing tables are never altered, so a newly added DataType constant reaches only a
        // fresh database.
        if (exists(name)) {
            return;
        }
        StringJoiner cols = new StringJoiner(", ");
        List<String> indexes = new ArrayList<>();
        try {
            for (Field f : table.getDeclaredFields()) {
                DataType type = f.getAnnotation(DataType.class);
                if (type == null) {
                    continue;
                }
                // get(null) works because interface constants are static; the value, not the field
                // name, becomes the column.
                String col = (String) f.get(null);
                cols.add(col + " " + type.type().trim());
                if (f.isAnnotationPresent(Index.class)) {
                    // Index name is IDX_<table>_<column>, e.g. IDX_PRINT_PREF_FILE_GROUP.
                    indexes.add("CREATE INDEX IDX_" + name + "_" + col + " ON " + name + " (" + col + ")");
                }
            }
        } catch (IllegalAccessException e) {
            System.err.println("DbTables :: " + name + " :: " + e);
            return;
        }
        // Indexes run after the table because they need it to exist.
        new DbUpdater().runQuery("CREATE TABLE " + name + " (" + cols + ")");
        for (String index : indexes) {
            new DbUpdater().runQuery(index);
        }
    }

    /** Runs sql (a CREATE VIEW) only when no table or view called name exists. */
    public void CreateTable(String name, String sql) {
        if (!exists(name)) {
            new DbUpdater().runQuery(sql);
        }
    }

    private boolean exists(String name) {
        // TABLENAME is matched exactly, so name must be written as stored, e.g. PRINT_FORMATS;
        // views are counted too.
        return new DbLoader()
                .setQuery("SELECT COUNT(*) FROM SYS.SYSTABLES T JOIN SYS.SYSSCHEMAS S ON T.SCHEMAID = S.SCHEMAID"
                        + " WHERE S.SCHEMANAME = 'APP' AND T.TABLENAME = ?")
                .bindParam(name)
                .getCount() > 0;
    }
}
