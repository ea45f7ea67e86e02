package px.dordatix.db.schema.sync.push;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dordatix.desktop.company.db.CompanyData;
import com.dordatix.desktop.company.model.Company;
import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.DbUpdater;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import com.mongodb.client.model.Filters;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDesktopPane;

import org.bson.Document;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.accounts.AcUi;
import px.dordatix.db.db.xtra.sync.Push2Db;
import px.dordatix.db.schema.sync.logs.SyncLoader;
import px.dordatix.test.FreshDb;

/**
 * The sync of written rows: a ledger saved through its form is logged in SYNC_LOG, one push sends
 * its rows to the sync service (PushData) or to Mongo (Push2Db), and the sent logs are cleared. The
 * services are the stand-ins under stubs/, run as their own processes on loopback.
 */
class SyncJobsTest {

    static final long DEBTORS = 26;
    /** Read by MongoUpdater from the working directory; written here only for the Mongo push. */
    static final Path MONGO_SETTINGS = Path.of("info/files/sync.utils.json");

    /**
     * Every process started here is destroyed and waited for after each test.
     */
    final List<Process> started = new ArrayList<>();
    JDesktopPane desktop;

    @BeforeEach
    void start() {
        FreshDb.open();
        Company company = new Company();
        company.setCompanyName("T3 SYNC CO");
        CompanyData.save(company);
        Application.init();
        desktop = AcUi.desktop();
    }

    @AfterEach
    void stop() throws Exception {
        for (Process p : started) {
            p.destroy();
            p.waitFor();
        }
        AcUi.close(desktop);
    }

    @Test
    void aSavedLedgerIsPushedToTheSyncServiceAndItsLogsCleared() throws Exception {
        // the port of the committed info/files/urls.json, which the push reads
        Output api = launch("stubs/SyncApi.java", "8791");
        long id = ledgerLogged("T3 SYNC PARTY");

        SyncLoader loader = new SyncLoader();
        JSONObject payload = loader.getData();
        assertTrue(new PushData(payload, loader.getSyncId()).push());

        // The trailing space keeps an id of 1 from matching a line stored for id 12.
        String stored = api.line("stored " + Application.FS_COMPANY_ID + "/LEDGER_MASTER/" + id + " ");
        assertTrue(stored.contains("\"LEDGER_NAME\": \"T3 SYNC PARTY\""), stored);
        // A successful push leaves no rows in SYNC_LOG.
        assertEquals(0, AcUi.id("SELECT COUNT(*) FROM SYNC_LOG"));
    }

    @Test
    void aSavedLedgerIsCopiedToMongoAndItsLogsCleared() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        launch("stubs/MongoStub.java", String.valueOf(port));
        // The existing settings are kept and put back in finally. The file is removed if it did
        // not exist before.
        String before = Files.exists(MONGO_SETTINGS) ? Files.readString(MONGO_SETTINGS) : null;
        Files.writeString(MONGO_SETTINGS, "{\"MONGO_URI\": \"mongodb://127.0.0.1:" + port + "\", \"MONGO_DB\": \"t3\"}");
        try {
            long id = ledgerLogged("T3 MONGO PARTY");
            new Push2Db().push();

            // the document id is the row id followed by the company id
            try (MongoClient client = MongoClients.create("mongodb://127.0.0.1:" + port)) {
                Document doc = client.getDatabase("t3").getCollection("LEDGER_MASTER")
                        .find(Filters.eq("_id", id + Application.FS_COMPANY_ID)).first();
                assertEquals("T3 MONGO PARTY", doc.get("LEDGER_NAME"), String.valueOf(doc));
                assertEquals(Application.FS_COMPANY_ID, doc.get("cid"), String.valueOf(doc));
            }
            assertEquals(0, AcUi.id("SELECT COUNT(*) FROM SYNC_LOG"));
        } finally {
            if (before == null) {
                Files.deleteIfExists(MONGO_SETTINGS);
            } else {
                Files.writeString(MONGO_SETTINGS, before);
            }
        }
    }

    /**
     * A new ledger through the ledger form; the log holds only what that save wrote (the first
     * start's own logs are cleared before), its master row among them. Gives the ledger id.
     */
    static long ledgerLogged(String name) {
        new DbUpdater().runQuery("DELETE FROM SYNC_LOG");
        long id = AcUi.ledger(name, DEBTORS, 0, "Dr");
        // Exactly one log row points at the new master row.
        assertEquals(1, AcUi.id("SELECT COUNT(*) FROM SYNC_LOG WHERE GEN_ID = ? AND TABLE_NAME = 'LEDGER_MASTER'", id));
        return id;
    }

    /** The stand-in run from its source file with this test's class path (bson, mongo-java-server). */
    Output launch(String source, String port) throws Exception {
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        String classPath = System.getProperty("java.class.path");
        // The java launcher runs a single source file directly. Merged error output makes compile
        // errors show up in the collected lines.
        Process p = new ProcessBuilder(java, "-cp", classPath, source, port).redirectErrorStream(true).start();
        started.add(p);
        Output out = new Output(p);
        // "SyncApi on ..." once it listens
        out.line(new File(source).getName().replace(".java", " on "));
        return out;
    }

    /** What a started process prints, collected as it comes. */
    static class Output {

        final List<String> lines = new ArrayList<>();

        Output(Process p) {
            // Reading the output as it comes keeps the process from blocking on a full pipe.
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                    for (String line = in.readLine(); line != null; line = in.readLine()) {
                        synchronized (lines) {
                            lines.add(line);
                        }
                    }
                } catch (Exception e) {
                    // the process ended
                }
            });
            // As a daemon, the reader does not keep the JVM alive after the tests.
            reader.setDaemon(true);
            reader.start();
        }

        /** The first line that holds the text, waited for up to 30 s (the stand-in compiles first). */
        String line(String text) throws InterruptedException {
            // Lines are polled every 50 ms until the 30 s deadline.
            long end = System.currentTimeMillis() + 30_000;
            while (System.currentTimeMillis() < end) {
                synchronized (lines) {
                    for (String line : lines) {
                        if (line.contains(text)) {
                            return line;
                        }
                    }
                }
                Thread.sleep(50);
            }
            // The lines are printed under the lock so the reader cannot change the list while it
            // is being printed.
            synchronized (lines) {
                throw new AssertionError("no line with " + text + " in " + lines);
            }
        }
    }
}
