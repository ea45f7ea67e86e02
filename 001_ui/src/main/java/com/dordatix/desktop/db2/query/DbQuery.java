package com.dordatix.desktop.db2.query;

import com.dordatix.desktop.db2.conn.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Query text and parameters shared by the db2 readers and DbUpdater. Every call opens its own
 * connection and closes it, so instances may be used on any thread; SQL errors are logged and
 * never thrown.
 */
abstract class DbQuery<S extends DbQuery<S>> {

    /** Reads a ResultSet; may throw, unlike the public OnLoad. */
    interface Rows {

        void read(ResultSet rs) throws SQLException;
    }

    private String query;
    /**
     * Keyed by 1-based index; the values stay bound, so running the same instance again reuses
     * them.
     */
    private final Map<Integer, Object> params = new HashMap<>();

    public S setQuery(String query) {
        this.query = query;
        return self();
    }

    /** Binds the next parameter, in the order of the ? marks. */
    public S bindParam(Object value) {
        // Counts the entries, not the highest index: after bindParam(3, x) alone, the next value
        // goes to index 2.
        return bindParam(params.size() + 1, value);
    }

    /** Binds the parameter at a 1-based index. */
    public S bindParam(int index, Object value) {
        params.put(index, value);
        return self();
    }

    /** Runs the query and hands the unread ResultSet to rows; all is closed afterwards. */
    void read(Rows rows) {
        try (Connection conn = new Kanexon().db();
                PreparedStatement ps = prepare(conn);
                ResultSet rs = ps.executeQuery()) {
            // rows must finish reading here, because the ResultSet and its connection close on
            // return.
            rows.read(rs);
        } catch (SQLException e) {
            log(e);
        }
    }

    /** Runs an update/delete/DDL statement; returns the affected rows, 0 on error. */
    int write() {
        try (Connection conn = new Kanexon().db();
                PreparedStatement ps = prepare(conn)) {
            return ps.executeUpdate();
        } catch (SQLException e) {
            log(e);
            return 0;
        }
    }

    private PreparedStatement prepare(Connection conn) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(query);
        // Each value is bound by its own index, so the map's iteration order does not matter.
        for (Map.Entry<Integer, Object> p : params.entrySet()) {
            if (p.getValue() == null) {
                // setNull needs a SQL type, so the type is taken from the statement's parameter
                // metadata.
                ps.setNull(p.getKey(), ps.getParameterMetaData().getParameterType(p.getKey()));
            } else {
                ps.setObject(p.getKey(), p.getValue());
            }
        }
        return ps;
    }

    private void log(SQLException e) {
        System.err.println(getClass().getSimpleName() + " :: " + e.getMessage() + " :: " + query);
    }

    @SuppressWarnings("unchecked")
    private S self() {
        return (S) this;
    }
}
