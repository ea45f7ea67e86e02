package com.dordatix.desktop.db2.query;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads query rows as JSON objects keyed by column label; NULL columns are left out.
 */
public class DbJSON extends DbQuery<DbJSON> {

    /** The first row, or an empty object when nothing matches. */
    public JSONObject get() {
        JSONArray rows = getAll();
        // Reads every row, then keeps only the first.
        return rows.isEmpty() ? new JSONObject() : rows.getJSONObject(0);
    }

    public JSONArray getAll() {
        JSONArray rows = new JSONArray();
        read(rs -> {
            while (rs.next()) {
                // JSONObject(Map) skips null values, so a NULL column has no key; read such
                // columns with opt methods.
                rows.put(new JSONObject(DbMap.row(rs)));
            }
        });
        return rows;
    }
}
