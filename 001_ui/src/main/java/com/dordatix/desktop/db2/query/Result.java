package com.dordatix.desktop.db2.query;

import com.dordatix.desktop.db2.schema.Column;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the rows of a ResultSet to models of type T. Each column is passed to every setter whose
 * Column annotation names it, converted by the setter's parameter type (long, int, double or
 * String). A NULL number arrives as 0; a NULL text leaves the model's default.
 */
public class Result<T> {

    private final Class<T> type;
    private ResultSet rs;
    /**
     * Starts empty so getList and getModel work before build runs.
     */
    private ArrayList<T> list = new ArrayList<>();

    public Result(Class<T> type) {
        this.type = type;
    }

    public Result(Class<T> type, ResultSet rs) {
        this.type = type;
        this.rs = rs;
    }

    public Result<T> setResult(ResultSet rs) {
        this.rs = rs;
        return this;
    }

    /** Reads the remaining rows, one new model (no-arg constructor) per row. */
    public Result<T> build() {
        // A fresh list per call, so a rebuild never appends to an earlier result; a failed query
        // leaves it empty.
        list = new ArrayList<>();
        // Keyed by Column name; only public one-parameter methods count, inherited ones included,
        // and several setters may share a name.
        Map<String, List<Method>> setters = new HashMap<>();
        for (Method m : type.getMethods()) {
            Column col = m.getAnnotation(Column.class);
            if (col != null && m.getParameterCount() == 1) {
                setters.computeIfAbsent(col.name(), k -> new ArrayList<>()).add(m);
            }
        }
        try {
            ResultSetMetaData md = rs.getMetaData();
            List<List<Method>> byColumn = new ArrayList<>();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                // Matched on the column label (an AS alias when given), case-sensitively;
                // unmatched columns get an empty list and are skipped.
                byColumn.add(setters.getOrDefault(md.getColumnLabel(i), List.of()));
            }
            while (rs.next()) {
                T model = newModel();
                for (int i = 0; i < byColumn.size(); i++) {
                    for (Method m : byColumn.get(i)) {
                        set(model, m, i + 1);
                    }
                }
                list.add(model);
            }
        } catch (SQLException e) {
            // Logged only; rows read before the failure stay in the list.
            System.err.println("Result :: " + type.getSimpleName() + " :: " + e.getMessage());
        }
        return this;
    }

    /** All rows read by build, empty when none. */
    public ArrayList<T> getList() {
        return list;
    }

    /** The first row, or a new empty model when there is none. */
    public T getModel() {
        // A new empty model on no rows spares callers a null check.
        return list.isEmpty() ? newModel() : list.get(0);
    }

    private void set(T model, Method setter, int col) {
        try {
            Class<?> p = setter.getParameterTypes()[0];
            Object value;
            // getLong, getInt and getDouble return 0 for SQL NULL, so only the String branch can
            // leave value null.
            if (p == long.class) {
                value = rs.getLong(col);
            } else if (p == int.class) {
                value = rs.getInt(col);
            } else if (p == double.class) {
                value = rs.getDouble(col);
            } else {
                // Every other parameter type is handed the column's text from getString.
                value = rs.getString(col);
            }
            if (value != null) {
                setter.invoke(model, value);
            }
        } catch (SQLException | ReflectiveOperationException e) {
            // One failed column is logged and the rest of the row still maps.
            System.err.println("Result :: " + setter.getName() + " :: " + e);
        }
    }

    private T newModel() {
        try {
            // The exception below is not an SQLException, so it escapes build's catch and ends the
            // whole build.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a no-arg constructor", e);
        }
    }
}
