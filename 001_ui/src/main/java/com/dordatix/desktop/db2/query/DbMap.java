package com.dordatix.desktop.db2.query;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the first row of a query as column label to value; an empty map when nothing matches.
 */
public class DbMap extends DbQuery<DbMap> {

    public Map<String, Object> get() {
        // A HashMap, so the column order kept by row() is lost here.
        Map<String, Object> row = new HashMap<>();
        read(rs -> {
            if (rs.next()) {
                row.putAll(row(rs));
            }
        });
        return row;
    }

    /** The current row as column label to value. */
    static Map<String, Object> row(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 1; i <= md.getColumnCount(); i++) {
            // Labels, so AS aliases become the keys; a repeated label keeps the later column's
            // value.
            row.put(md.getColumnLabel(i), rs.getObject(i));
        }
        return row;
    }
}
