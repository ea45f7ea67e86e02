/*
 * Sends one prepared sync payload to the PUSH_DATA endpoint and, when the server answers with a
 * positive SUCCESS value, deletes the SYNC_LOG ids passed in with it.
 */
package px.dordatix.db.schema.sync.push;

import app.http.connect.HttpPost;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import px.dordatix.db.schema.sync.logs.SyncSave;
import px.dordatix.db.schema.sync.utils.Sync_Urls;

public class PushData {

    JSONObject json;

    public PushData(JSONObject json, List<Long> syncId) {
        this.json = json;
        this.syncIds = syncId;
    }

    public boolean push() {

        String url = Sync_Urls.get().getUrl("PUSH_DATA");

        System.out.println("pushing data: " + url);

        String response = new HttpPost(url).postJSON(json);

        try {
            // This local hides the payload field of the same name; a non-JSON reply or missing
            // SUCCESS throws here, so push returns false and the log entries stay for a later try.
            JSONObject json = new JSONObject(response);
            long success = json.getInt("SUCCESS");
            if (success > 0) {
                new SyncSave().deleteSyncs(this.syncIds);
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            System.out.println("Error: " + ex.toString());
        }

        return false;
    }

    List<Long> syncIds = new ArrayList<>();

    boolean ok = false;

}
