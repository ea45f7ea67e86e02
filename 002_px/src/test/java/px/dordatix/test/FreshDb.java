/*
 * Points the connection at a new, empty folder and prepares it in the start's order: tables, then
 * views, then data, then the application settings, vouchers and currencies.
 */
package px.dordatix.test;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.conn.Kanexon;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import px.dordatix.db.db.inv.currncy.CurrLoader;
import px.dordatix.db.db.xtra.vch.VoucherSetup;
import px.dordatix.db.schema.check.DordaTixData;
import px.dordatix.db.schema.check.DordaTixTables;
import px.dordatix.db.schema.check.DordaTixViews;

/** A new database in a temporary folder, prepared as the start prepares it. */
public final class FreshDb {

    private FreshDb() {
    }

    public static void open() {
        try {
            // The folder is named before any check runs, so every check below works on this new
            // database and not on one left by an earlier call.
            System.setProperty(Kanexon.DB_DIR, Files.createTempDirectory("px").resolve("db").toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        new DordaTixTables().check();
        new DordaTixViews().check();
        new DordaTixData().check();
        Application.init();
        VoucherSetup.loadAll();
        CurrLoader.loadCurrency();
    }
}
