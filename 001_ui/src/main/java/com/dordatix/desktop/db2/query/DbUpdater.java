package com.dordatix.desktop.db2.query;

import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Writes: models through their Fields, Identity and Table annotations, column maps, and plain
 * statements. Each returns the number of affected rows, 0 on error. A model written here is also
 * logged in SYNC_LOG (ID, GEN_ID = model id, TABLE_NAME) for the sync push.
 */
public class DbUpdater extends DbQuery<DbUpdater> {

    private static final String SYNC_LOG = "SYNC_LOG";

    public int execute() {
        return write();
    }

    public int runQuery(String query) {
        return setQuery(query).execute();
    }

    public int insert(Object model) {
        return write(model, true);
    }

    /** Updates the row whose Identity column equals the model's id. */
    public int update(Object model) {
        return write(model, false);
    }

    /** Updates the model's row, or inserts it when no row was updated. */
    public int save(Object model) {
        // Inserts only when the update touched no rows, whether no row has that id or the update
        // failed.
        int rows = update(model);
        return rows > 0 ? rows : insert(model);
    }

    /**
     * Returns the total of affected rows over all models.
     */
    public int save(List<?> models) {
        int rows = 0;
        for (Object model : models) {
            rows += save(model);
        }
        return rows;
    }

    /** UPDATE table SET col = ?, ... WHERE key = ? AND ... */
    public int update(String table, Map<?, ?> cols, Map<?, ?> where) {
        StringJoiner set = new StringJoiner(", ");
        StringJoiner cond = new StringJoiner(" AND ");
        List<Object> values = new ArrayList<>();
        // The values list is filled in the same order as the SET and WHERE text, so each ? gets
        // its value.
        cols.forEach((col, value) -> {
            set.add(col + " = ?");
            values.add(value);
        });
        where.forEach((col, value) -> {
            cond.add(col + " = ?");
            values.add(value);
        });
        return run("UPDATE " + table + " SET " + set + " WHERE " + cond, values);
    }

    private int write(Object model, boolean insert) {
        String table = tableName(model.getClass());
        StringJoiner cols = new StringJoiner(", ");
        StringJoiner marks = new StringJoiner(", ");
        List<Object> values = new ArrayList<>();
        String idColumn = null;
        Object id = null;
        try {
            // Only fields declared on the class itself, not inherited ones; columns, marks and
            // values grow in one loop and stay aligned.
            for (Field f : model.getClass().getDeclaredFields()) {
                Fields col = f.getAnnotation(Fields.class);
                if (col == null) {
                    continue;
                }
                f.setAccessible(true);
                // On update every Fields column, the identity too, goes into SET; the id is added
                // once more at the end for WHERE.
                cols.add(insert ? col.column() : col.column() + " = ?");
                marks.add("?");
                values.add(f.get(model));
                if (f.isAnnotationPresent(Identity.class)) {
                    idColumn = col.column();
                    id = f.get(model);
                }
            }
        } catch (IllegalAccessException e) {
            System.err.println("DbUpdater :: " + e);
            return 0;
        }
        String sql;
        if (insert) {
            sql = "INSERT INTO " + table + " (" + cols + ") VALUES (" + marks + ")";
        } else {
            sql = "UPDATE " + table + " SET " + cols + " WHERE " + idColumn + " = ?";
            values.add(id);
        }
        int rows = run(sql, values);
        // Writing a SYNC_LOG model is not logged again. The log row is a separate statement, so
        // its failure leaves the data row written.
        if (rows > 0 && !SYNC_LOG.equals(table)) {
            run("INSERT INTO SYNC_LOG (ID, GEN_ID, TABLE_NAME) VALUES (?, ?, ?)",
                    List.of(AutoIncrement.get().getId(), id, table));
        }
        return rows;
    }

    private static int run(String sql, List<Object> values) {
        // A new instance per statement, so the parameters bound on this instance stay untouched.
        DbUpdater db = new DbUpdater().setQuery(sql);
        values.forEach(db::bindParam);
        return db.execute();
    }

    /** The Table name on the class, else on one of its interfaces. */
    static String tableName(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        // The class's own annotation wins; otherwise the first directly implemented interface that
        // has one.
        for (Class<?> i : type.getInterfaces()) {
            if (table == null) {
                table = i.getAnnotation(Table.class);
            }
        }
        return table == null ? null : table.tableName();
    }
}
