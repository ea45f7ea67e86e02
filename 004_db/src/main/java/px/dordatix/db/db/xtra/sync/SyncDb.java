/*
 * Starts a background push of sync logs, but only when the sync config file holds a non-empty JSON
 * object.
 */
package px.dordatix.db.db.xtra.sync;

import com.dordatix.desktop.utils.files.JsonReadr;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class SyncDb {

    public void startPush() {

        if (!isSyncable()) {
            return;
        }

        Runnable task = () -> {
            try {
                new Push2Db().push();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        // The first run comes after 20 seconds and then every 70. The catch stops a runtime
        // exception from cancelling all later runs.
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(task, 20, 70, TimeUnit.SECONDS);

    }

    private boolean isSyncable() {

        JsonReadr readr = new JsonReadr("info/files/sync.utils.json");

        return !readr.getJObject().isEmpty();
    }

}
