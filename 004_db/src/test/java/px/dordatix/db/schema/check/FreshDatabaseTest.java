/*
 * Builds a database in a new folder by running the three schema checks twice, then checks the
 * result. Each view that DordaTixViews' source creates must exist in schema APP, preference 1001
 * must have exactly one row, and a saved USD rate must survive a reload.
 */
package px.dordatix.db.schema.check;

import com.dordatix.desktop.db2.conn.Kanexon;
import com.dordatix.desktop.db2.query.DbLoader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import px.dordatix.db.db.inv.currncy.CurrLoader;
import px.dordatix.db.db.inv.currncy.CurrSave;
import px.dordatix.db.db.xtra.prefs.Preference;
import px.dordatix.db.db.xtra.vch.VoucherSetup;
import px.dordatix.db.models.inv.InvCurrency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The start's database steps on an empty database: every table and view is created, the first-start
 * data loads once, and a second start changes nothing; a currency saved there reads back.
 */
public class FreshDatabaseTest {

    @Test
    public void startCreatesEverythingOnceAndLoadsTheFirstStartData() throws Exception {
        // Set before any check runs; the path is a "db" entry inside a new empty temp folder, so
        // the first pass starts from nothing.
        System.setProperty(Kanexon.DB_DIR, Files.createTempDirectory("fresh").resolve("db").toString());
        // The second pass runs over what the first pass built; the one-row count for preference
        // 1001 below shows that the first-start data did not load twice.
        for (int run = 0; run < 2; run++) {
            new DordaTixTables().check();
            new DordaTixViews().check();
            new DordaTixData().check();
        }

        // This is a relative path, resolved from the working directory, so the test must run from
        // the folder that holds 004_db.
        String views = Files.readString(Path.of("004_db/src/main/java/px/dordatix/db/schema/check/DordaTixViews.java"));
        // Captures the uppercase name after CREATE VIEW; for example "CREATE VIEW ABC_1 AS" yields
        // ABC_1.
        Matcher m = Pattern.compile("CREATE VIEW ([A-Z][A-Z0-9_]+)\\b").matcher(views);
        int count = 0;
        try (Connection conn = new Kanexon().db()) {
            while (m.find()) {
                try (ResultSet rs = conn.getMetaData().getTables(null, "APP", m.group(1), null)) {
                    assertTrue(rs.next(), m.group(1) + " missing");
                }
                count++;
            }
        }
        // If the pattern matched nothing, the loop above would pass without checking any view.
        assertTrue(count > 40);

        assertEquals(1, new DbLoader().setQuery("SELECT COUNT(*) FROM APP_PREFERENCE WHERE ID = 1001").getCount());
        VoucherSetup.loadAll();
        assertTrue(VoucherSetup.getDefault(1).getVoucherId() > 0, "a default sale voucher type");
        assertFalse(Preference.getValue(1019).isEmpty());

        // a currency's rate saved by CurrSave is what CurrLoader reads back
        CurrLoader.loadCurrency();
        InvCurrency usd = CurrLoader.getCurrById(InvCurrency.CURR_USD);
        usd.setCurrValue(83.25);
        assertEquals(1, new CurrSave().save(usd));
        CurrLoader.loadCurrency();
        // The second loadCurrency reads the rates again, so finding 83.25 here shows that save
        // wrote it and not only changed the object in memory.
        assertEquals(83.25, CurrLoader.getCurrBySymb(usd.getCurrSymbol()).getCurrValue(), 0.001);
    }
}
