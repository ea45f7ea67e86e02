package com.dordatix.desktop.db2.query;

import java.util.ArrayList;

/**
 * Reads every row of a query into models of type T; an empty list when nothing matches.
 */
public class DbList<T> extends DbQuery<DbList<T>> {

    private final Class<T> type;

    public DbList(Class<T> type) {
        this.type = type;
    }

    public ArrayList<T> getAll() {
        Result<T> result = new Result<>(type);
        // On a query error the callback never runs, so getList comes from a Result that was never
        // built.
        read(rs -> result.setResult(rs).build());
        return result.getList();
    }
}
