/*
 * Turns pending SYNC_LOG entries into a JSON payload for the server. Each entry names a table and
 * a row id (GEN_ID); getTableData reads that row with SELECT *, and its columns go into a "data"
 * array next to appName and apiKey. Entries whose row no longer exists are deleted from SYNC_LOG
 * on the spot and left out. The no-argument getData also records the SYNC_LOG ids it included,
 * which callers read through getSyncId afterwards.
 */
package px.dordatix.db.schema.sync.logs;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.DbJSON;
import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.db2.query.DbLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import px.dordatix.db.models.xtra.SyncLogs;

public class SyncLoader {

    private static final String TABLE_NAME = "table_name";
    private static final String DB_NAME = "db_name";
    private static final String COLUMNS = "columns";
    private static final String PARAMS = "params";

    /**
     * The data key is added only when at least one log entry still points at an existing record.
     */
    public JSONObject getData() {
        ArrayList<SyncLogs> logs = getLogs();
        JSONObject map = new JSONObject();
        map.put("appName", Application.APP_NAME);
        map.put("apiKey", Application.FS_COMPANY_ID);

        JSONArray list = new JSONArray();
        // Reset on every call so getSyncId reports only this batch; for example, 20 logs of which
        // 3 point at deleted rows leave 17 ids here.
        this.syncIds = new ArrayList<>();
        for (SyncLogs log : logs) {
            JSONObject tableData = getTableData(log);
            if (!tableData.isEmpty()) {
                Map<String, Object> data = new HashMap<>();
                data.put("tableName", log.getTableName());
                data.put("id", String.valueOf(log.getGenId()));
                data.put("columns", tableData);
                list.put(data);
                this.syncIds.add(log.getId());
            }
        }
        if (list.length() > 0) {
            map.put("data", list);
            return map;
        }
        return map;
    }

    public JSONObject getData(boolean isUnique) {
        // True reads the first 20 log rows by ID, false the first 50 distinct GEN_ID and
        // TABLE_NAME pairs; this overload leaves syncIds untouched.
        ArrayList<SyncLogs> logs = isUnique ? getLogs() : getUniqLogs();
        JSONObject map = new JSONObject();
        map.put("appName", Application.APP_NAME);
        map.put("apiKey", Application.FS_COMPANY_ID);

        JSONArray list = new JSONArray();
        for (SyncLogs log : logs) {
            JSONObject tableData = getTableData(log);
            if (!tableData.isEmpty()) {
                Map<String, Object> data = new HashMap<>();
                data.put("tableName", log.getTableName());
                data.put("id", String.valueOf(log.getGenId()));
                data.put("columns", tableData);
                list.put(data);
            }
        }
        if (list.length() > 0) {
            map.put("data", list);
            return map;
        }
        return map;
    }

    public int getRowCount() {
        String query = "SELECT COUNT(*) AS TOTAL FROM SYNC_LOG";
        DbLoader db = new DbLoader().setQuery(query);
        return db.getCount();
    }

    private ArrayList<SyncLogs> getLogs() {
        // At most 20 entries per batch, oldest ID first.
        String query = "SELECT ID, GEN_ID, TABLE_NAME FROM SYNC_LOG ORDER BY ID ASC FETCH FIRST 20 ROWS ONLY";
        DbList<SyncLogs> db = new DbList(SyncLogs.class);
        db.setQuery(query);
        return db.getAll();
    }

 
    private ArrayList<SyncLogs> getUniqLogs() {
        String query = "SELECT DISTINCT GEN_ID, TABLE_NAME FROM SYNC_LOG ORDER BY GEN_ID ASC FETCH FIRST 50 ROWS ONLY";
        DbList<SyncLogs> db = new DbList(SyncLogs.class);
        db.setQuery(query);
        return db.getAll();
    }

    private JSONObject getTableData(SyncLogs logs) {

        JSONObject json = new JSONObject();

        // An id of 0 yields an empty object without any query, and getData drops it.
        if (logs.getId() == 0) {
            this.canProceed = false;
            return json;
        }

        // For TABLE_NAME X and GEN_ID 42 this reads SELECT * FROM X WHERE ID = 42, so the logged
        // table must have an ID column matching GEN_ID.
        String query = "SELECT * FROM " + logs.getTableName() + " WHERE ID = " + logs.getGenId();
        DbJSON db = new DbJSON();
        db.setQuery(query);
        json = db.get();

        if (json.isEmpty()) {
            // deleting a sync Id for which no row is available
            new SyncSave().deleteSync(logs.getId());
            this.canProceed = false;
            return json;
        }
        return json;

    }

    /**
     * Meaningful only after getData() has run; it hands back the field's own list.
     */
    public List<Long> getSyncId() {
        return this.syncIds;
    }

    List<Long> syncIds = new ArrayList<>();
    boolean canProceed = true;
}
