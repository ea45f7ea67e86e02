/*
 * Runs the background push loop: a lazily created singleton whose runPush task checks the network,
 * builds a batch with SyncLoader, sends it with PushData and publishes a status number through
 * RxSync. Instead of a fixed-rate schedule, each run ends by shutting down the current
 * single-thread executor and creating a new one with one delayed run: 300 seconds after an
 * offline, empty or successful round, 30 seconds after a failed push or an exception. The service
 * field therefore changes every round, and stop() shuts down whichever executor is current.
 */
package px.dordatix.db.schema.sync.push;

import app.http.connect.HttpCheck;

import com.dordatix.desktop.conf.Application;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import px.dordatix.db.rx.RxSync;
import px.dordatix.db.schema.sync.logs.SyncLoader;

public class Sync_Up {

    private static Sync_Up syncUp = null;
    private static ScheduledExecutorService service;

    private Sync_Up() {
    }

    public static Sync_Up getInstance() {
        if (syncUp == null) {
            syncUp = new Sync_Up();
        }
        return syncUp;
    }

    private static void sendData() {
        // Offline rounds publish 0 and wait the long delay, not the retry delay.
        boolean hasNetwork = HttpCheck.hasInternet();
        if (!hasNetwork) {
            System.out.println("No internet connection..");
            RxSync.get().getSyncStatus().onNext(0);
            stopAMinute();
            return;
        }

        SyncLoader sLoader = new SyncLoader();
        JSONObject map = sLoader.getData(); 
        // Read straight after getData, which refilled the list with this batch's ids.
        List<Long> syncIds = sLoader.getSyncId();
        if (map.isEmpty()) {
            System.out.println("No data to synchronize..");
            RxSync.get().getSyncStatus().onNext(1);
            stopAMinute();
        } else {
            // 2 is published before the post and replaced by 1 only if the push succeeds.
            RxSync.get().getSyncStatus().onNext(2);
            boolean dataSent = new PushData(map, syncIds).push();
            if (dataSent) {
                System.out.println("Data sent to server");
                RxSync.get().getSyncStatus().onNext(1);
                stopAMinute();
            } else {
                retry();
            }
        }
    }

    /**
     * Catches every exception and schedules a retry, unless the executor has been shut down.
     */
    static Runnable runPush = new Runnable() {

        @Override
        public void run() {
            try {
                sendData();
            } catch (Exception ex) {
                System.out.println("Error: " + ex.toString());
                if (!service.isShutdown()) {
                    retry();
                }
            }
        }
    };

    public void startPush() {
        System.out.println("Synchronization started");
        service = Executors.newSingleThreadScheduledExecutor();
        // The first run waits DELAY_INITIAL seconds; startPush must run before stop, stopAMinute
        // or retry touch the service field.
        service.schedule(runPush, DELAY_INITIAL, TimeUnit.SECONDS);
    }

    private static void stopAMinute() {
        System.out.println("Service shutting down...");
        // shutdown lets the running task finish, which matters because this is called from inside
        // runPush itself.
        service.shutdown();
        System.out.println("Service will start after " + DELAY_STOP + " sedonds...");
        service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(runPush, DELAY_STOP, TimeUnit.SECONDS);
    }

    public void stop() {
        stopRemoteDb();
        System.out.println("Service shutting down forever...");
        // shutdownNow also drops the pending delayed run, so this executor starts no further
        // rounds.
        service.shutdownNow();
    }

    private static void retry() {
        System.out.println("Service shutting down due to faild.");
        service.shutdown();
        stopRemoteDb();
        System.out.println("Service will restart after " + DELAY_RETRY + " seconds...");
        service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(runPush, DELAY_RETRY, TimeUnit.SECONDS);
    }

    private static void stopRemoteDb() {
        Map maps = new HashMap();
        maps.put("db_name", Application.COMPANY_ID + "/" + Application.FISCAL_YEAR);
        maps.put("query", "");
        maps.put("param", new JSONArray());
        JSONObject j = new JSONObject(maps);
        HashMap hm = new HashMap();
        hm.put("json", j.toString());
    }

    /**
     * All three delays are in seconds: 70 before the first run, 300 between normal rounds, 30
     * after a failure.
     */
    private static long DELAY_INITIAL = Long.valueOf(70);
    private static long DELAY_STOP = Long.valueOf(300);
    private static long DELAY_RETRY = Long.valueOf(30);

}
