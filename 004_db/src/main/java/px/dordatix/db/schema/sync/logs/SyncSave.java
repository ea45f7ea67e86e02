/*
 * Removes entries from SYNC_LOG by their own ID, by a list of IDs, or by the logged table and row
 * pair; each method returns true only when the delete touched at least one row.
 */
package px.dordatix.db.schema.sync.logs;

import com.dordatix.desktop.db2.query.DbUpdater;

import java.util.List;
import java.util.StringJoiner;

public class SyncSave {

    public boolean deleteSync(long id) {
        String query = "DELETE FROM SYNC_LOG  WHERE ID = " + id;
        int rows = new DbUpdater().setQuery(query).execute();
        return rows > 0;
    }

    public boolean deleteSync(String tableName, long id) {
        System.out.println("deleting data from sync log... " + tableName + " id: " + id);
        // GEN_ID and TABLE_NAME are bound as parameters, and every entry for that table row goes
        // in this one delete, however many there are.
        String query = "DELETE FROM SYNC_LOG  WHERE GEN_ID = ? AND TABLE_NAME = ? ";
        int rows = new DbUpdater().setQuery(query).bindParam(id).bindParam(tableName).execute();
        return rows > 0;
    }

    /**
     * Deletes by SYNC_LOG ID in one statement. For example, ids [4, 9] give "ID IN ( 4,9)". An
     * empty list runs no statement and returns false.
     */
    public boolean deleteSyncs(List<Long> idlist) {
        if (idlist.isEmpty()) {
            return false;
        }
        StringJoiner joiner = new StringJoiner(",");
        for (Long syncId : idlist) {
            joiner.add(String.valueOf(syncId));
        }
        String query = "DELETE FROM SYNC_LOG WHERE ID IN ( " + joiner.toString() + ")";
        int rows = new DbUpdater().setQuery(query).execute();
        return rows > 0;
    }
}
