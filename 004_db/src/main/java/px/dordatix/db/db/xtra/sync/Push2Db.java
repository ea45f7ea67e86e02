/*
 * Copies rows named by SYNC_LOG entries into Mongo. get2Sync takes a batch, and getData reads each
 * referenced row by ID from the table the log names. save2Db then upserts that row with the
 * company id and a timestamp. A log entry is deleted only after its upsert succeeds, so a failed
 * entry stays for a later push.
 */
package px.dordatix.db.db.xtra.sync;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.db2.query.DbMap;
import com.dordatix.desktop.db2.query.DbUpdater;
import com.dordatix.desktop.mongo.MongoUpdater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.models.xtra.SyncLogs;

public class Push2Db {

    // pushes up to 10 pending sync log rows to Mongo
    // and deletes the log entries that were saved
    public void push() {

        ArrayList<SyncLogs> list = get2Sync();

        for (SyncLogs log : list) {
            Map data = getData(log.getGenId(), log.getTableName());
            boolean saved = save2Db(log.getGenId(),log.getTableName(), data);
            if (saved) {
                deleteSync(log.getId());
            }
        }
    }

    private Map getData(long id, String tableName) {

        DbMap db = new DbMap();
        db.setQuery("SELECT * FROM " + tableName + " WHERE ID  = ?");
        db.bindParam(id);
        return db.get();
    }

    private boolean save2Db(long id, String table, Map data) {

        // The row is copied into a new HashMap so the added keys do not change the map returned by
        // DbMap.
        Map<String, Object> row = new HashMap<>(data);
        row.put("cid", Application.FS_COMPANY_ID);
        row.put("updateOn", System.currentTimeMillis());
        // The document id is the row id and the company id joined as text, so id 42 with company 7
        // gives "427".
        String docId = String.valueOf(id)+Application.FS_COMPANY_ID;
        return new MongoUpdater().upsert2Mongo(table, docId, row);
    }

    private ArrayList<SyncLogs> get2Sync() {

        DbList<SyncLogs> db = new DbList<>(SyncLogs.class);
        db.setQuery("SELECT * FROM SYNC_LOG FETCH FIRST 10 ROWS ONLY");
        return db.getAll();
    }

    private void deleteSync(long id) {

        String q = "DELETE FROM SYNC_LOG WHERE ID = " + id;
        new DbUpdater().setQuery(q).execute();
    }

}
