package com.dordatix.desktop.mongo;

import com.dordatix.desktop.utils.files.JsonReadr;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;
import com.mongodb.client.model.ReplaceOptions;

import java.util.Map;

import org.bson.Document;
import org.json.JSONObject;

/**
 * Copies table rows to MongoDB. The server and database come from info/files/sync.utils.json,
 * e.g. {"MONGO_URI": "mongodb://127.0.0.1:27017", "MONGO_DB": "dordatix"}; one client is kept for
 * the whole program.
 */
public class MongoUpdater {

    private static final String SETTINGS = "info/files/sync.utils.json";

    /**
     * Created on first use and shared by every instance.
     */
    private static MongoClient client;
    private static String dbName;

    /**
     * Replaces the document whose _id is docId in the collection named after the table with the
     * row, inserting it when there is none. Returns true when the server acknowledged the write,
     * false on any error.
     */
    public boolean upsert2Mongo(String table, String docId, Map<String, Object> row) {
        // Upsert turns an unknown docId into an insert, so repeated syncs of one row keep a single
        // document.
        try {
            return database().getCollection(table)
                    .replaceOne(Filters.eq("_id", docId), new Document(row), new ReplaceOptions().upsert(true))
                    .wasAcknowledged();
        } catch (RuntimeException ex) {
            // Settings and connection errors land here too, because the first call builds the
            // client.
            System.out.println("Error: MongoUpdater " + table + " " + docId + " " + ex);
            return false;
        }
    }

    /**
     * synchronized so two threads cannot each create a client.
     */
    private static synchronized MongoDatabase database() {
        if (client == null) {
            JSONObject settings = new JsonReadr(SETTINGS).getJObject();
            String uri = settings.getString("MONGO_URI");
            dbName = settings.getString("MONGO_DB");
            // If reading settings throws, client stays null and the next call tries again.
            client = MongoClients.create(uri);
        }
        return client.getDatabase(dbName);
    }
}
