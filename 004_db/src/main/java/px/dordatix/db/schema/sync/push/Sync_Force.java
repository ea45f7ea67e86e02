/*
 * Pushes every pending SYNC_LOG entry on demand, reporting progress in two labels. Each round
 * counts the log, sends a batch built by getData(true) and, on success, deletes the sent entries
 * by table and GEN_ID, then calls itself for the next batch. Rounds stop when the count is zero or
 * a post fails, and all work runs on the calling thread.
 */
package px.dordatix.db.schema.sync.push;

import app.http.connect.HttpPost;

import javax.swing.JLabel;

import org.json.JSONArray;
import org.json.JSONObject;

import px.dordatix.db.schema.sync.logs.SyncLoader;
import px.dordatix.db.schema.sync.logs.SyncSave;
import px.dordatix.db.schema.sync.utils.Sync_Urls;

public class Sync_Force {

    public void forceSync(JLabel lCount, JLabel lMessage) {

        lMessage.setText("Please wait. checking data..");

        int rowCount = new SyncLoader().getRowCount();

        lCount.setText(String.valueOf(rowCount));

        lMessage.setText("To Synchronise");

        // Zero leaves the labels showing the count and "To Synchronise"; a negative count also
        // returns, just below.
        if (rowCount == 0) {
            return;
        }

        if (rowCount > 0) {

            // nothing to do !
        } else {
            return;
        }

        lMessage.setText("Please wait. Sending data..");

        JSONObject json = new SyncLoader().getData(true);

        String url = Sync_Urls.get().getUrl("PUSH_DATA");

        int success;
        // Any failure in the post or in reading SUCCESS counts as 0 and takes the "Sync failed"
        // branch.
        try {
            String response = new HttpPost(url).postJSON(json);

            JSONObject resp = new JSONObject(response);

            success = resp.getInt("SUCCESS");
        } catch (Exception e) {
            success = 0;
        }

        if (success > 0) {
            // When every row in a batch was skipped there is no "data" key; those logs are gone
            // already, so the next batch follows.
            JSONArray data = json.has("data") ? json.getJSONArray("data") : new JSONArray();
            SyncSave save = new SyncSave();
            for (int i = 0; i < data.length(); i++) {
                JSONObject row = data.getJSONObject(i);
                String table = row.getString("tableName");
                // SyncLoader stored the id as a string, so "42" is parsed back to 42 for the
                // delete.
                long id = Long.parseLong(row.getString("id"));
                save.deleteSync(table, id);
            }
            // Each successful batch adds one level of recursion, so a large backlog nests one call
            // per batch.
            forceSync(lCount, lMessage);
        } else {
            lMessage.setText("Sync failed");
        }

    }
}
