package px.dordatix.db.schema.check;

import com.dordatix.desktop.db2.conn.Kanexon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Writes the rows the code takes as given into an empty database: default ledger groups and
 * ledgers, inventory root groups, godown, units and currencies, voucher groups and types with
 * their setup, and the preferences. The rows are plain INSERT statements in
 * px/dordatix/db/data/*.sql, one statement per line ending in ';'. Run after DordaTixTables and
 * DordaTixViews.
 */
public class DordaTixData {

    /**
     * The leading slash resolves the files from the classpath root, not from this class's package.
     */
    private static final String DIR = "/px/dordatix/db/data/";

    /**
     * APP_PREFERENCE is filled last, so it is empty until a complete load has been committed.
     */
    private static final String[] FILES = {
        "ledger_group.sql",
        "ledger_master.sql",
        "inventory.sql",
        "voucher.sql",
        "app_preference.sql"
    };

    /**
     * Loads every file in one transaction when APP_PREFERENCE has no rows; a failure rolls all of
     * it back, so the next start tries again.
     */
    public void check() {
        try (Connection conn = new Kanexon().db();
                Statement st = conn.createStatement()) {

            // This count is the only guard: any row in APP_PREFERENCE skips every file, even if an
            // earlier table is empty.
            try (ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM APP_PREFERENCE")) {
                if (rs.next() && rs.getInt(1) > 0) {
                    return;
                }
            }

            conn.setAutoCommit(false);
            try {
                for (String file : FILES) {
                    load(st, file);
                }
                conn.commit();
            } catch (SQLException | IOException e) {
                // The error is only printed, and check returns normally either way.
                conn.rollback();
                System.err.println("DordaTixData :: " + e);
            }
        } catch (SQLException e) {
            System.err.println("DordaTixData :: " + e);
        }
    }

    private void load(Statement st, String file) throws SQLException, IOException {
        // A missing file throws, so the whole load rolls back rather than committing part of the
        // data.
        InputStream in = DordaTixData.class.getResourceAsStream(DIR + file);
        if (in == null) {
            throw new IOException("missing " + DIR + file);
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            StringBuilder sql = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("--")) {
                    continue;
                }
                // Lines are joined with a space, so a statement may span several lines. Text after
                // the last ';' in a file never runs.
                sql.append(line).append(' ');
                if (line.endsWith(";")) {
                    // Drops the ';' and the trailing space, so "INSERT ... (1); " becomes "INSERT
                    // ... (1)".
                    sql.setLength(sql.lastIndexOf(";"));
                    st.executeUpdate(sql.toString());
                    sql.setLength(0);
                }
            }
        }
    }

}
