package com.dordatix.desktop.db2.query;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Finds a model of type T in its Table by column values: SELECT * FROM table WHERE col = ? AND ...
 */
public class DbObjects<T> {

    private final Class<T> type;
    /**
     * Insertion order keeps each "col = ?" in line with its bound value; binding a column again
     * replaces its value in place.
     */
    private final Map<String, Object> where = new LinkedHashMap<>();

    public DbObjects(Class<T> type) {
        this.type = type;
    }

    public DbObjects<T> bindParam(String column, Object value) {
        where.put(column, value);
        return this;
    }

    /** The first matching row, or an empty model when nothing matches. */
    public T getModel() {
        DbModel<T> db = new DbModel<>(type);
        StringJoiner cond = new StringJoiner(" AND ");
        where.forEach((column, value) -> {
            // Column names go into the SQL text as given; only the values are bound.
            cond.add(column + " = ?");
            db.bindParam(value);
        });
        return db.setQuery("SELECT * FROM " + DbUpdater.tableName(type) + " WHERE " + cond).get();
    }
}
