package com.dordatix.desktop.db2.query;

/**
 * Reads the first row of a query into a model of type T; an empty model when nothing matches.
 */
public class DbModel<T> extends DbQuery<DbModel<T>> {

    private final Class<T> type;

    public DbModel(Class<T> type) {
        this.type = type;
    }

    public T get() {
        Result<T> result = new Result<>(type);
        // On a query error the callback never runs, so getModel comes from a Result that was never
        // built.
        read(rs -> result.setResult(rs).build());
        return result.getModel();
    }
}
