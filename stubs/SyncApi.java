import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bson.Document;

/**
 * Stand-in, on this machine only, for the sync web service (the five keys of
 * info/files/urls.json). It keeps pushed rows in memory and answers the item catalogue from a JSON
 * file holding an array of items. Needs the bson jar (JSON is read and written with org.bson).
 *
 *   java -cp bson-5.15.0.jar stubs/SyncApi.java [port] [items file]   (defaults 8791, stubs/items.json)
 *
 *   POST /fsdb/sync/from/soft   {"appName","apiKey","data":[{"tableName","id","columns"}]}
 *                               stores each row under apiKey/tableName/id   -> {"SUCCESS":1}
 *   POST /fsdb/sync/get/items   {"apiKey"}             -> {"SUCCESS":1,"CONTENTS":[items]}
 *   POST /fsdb/sync/item/code   {"apiKey","itemCode"}  -> {"SUCCESS":1,"CONTENTS":{item}}
 *                                                         or {"SUCCESS":0} for an unknown code
 * A body that is not JSON gets status 400. Any request to another path (the reachability check
 * on BASE_URL) gets 404.
 */
public class SyncApi {

    static final Map<String, Document> rows = new ConcurrentHashMap<>();
    static List<Document> items = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8791;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/items.json");
        if (Files.exists(file)) {
            items = Document.parse("{\"items\":" + Files.readString(file) + "}").getList("items", Document.class);
        }

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/fsdb/sync/from/soft", ex -> answer(ex, SyncApi::push));
        server.createContext("/fsdb/sync/get/items", ex -> answer(ex, SyncApi::itemList));
        server.createContext("/fsdb/sync/item/code", ex -> answer(ex, SyncApi::itemByCode));
        server.start();
        System.out.println("SyncApi on http://127.0.0.1:" + port + "/ with " + items.size() + " items from " + file);
    }

    static Document push(Document req) {
        String apiKey = req.get("apiKey", "");
        for (Document row : req.getList("data", Document.class, List.of())) {
            String key = apiKey + "/" + row.getString("tableName") + "/" + row.getString("id");
            rows.put(key, row.get("columns", Document.class));
            System.out.println("stored " + key + " " + row.get("columns", Document.class).toJson());
        }
        return new Document("SUCCESS", 1);
    }

    static Document itemList(Document req) {
        return new Document("SUCCESS", 1).append("CONTENTS", items);
    }

    static Document itemByCode(Document req) {
        for (Document item : items) {
            if (item.get("itemCode", "").equals(req.get("itemCode", ""))) {
                return new Document("SUCCESS", 1).append("CONTENTS", item);
            }
        }
        return new Document("SUCCESS", 0);
    }

    interface Call {
        Document run(Document req);
    }

    static void answer(HttpExchange ex, Call call) throws IOException {
        Document req;
        try (InputStream in = ex.getRequestBody()) {
            req = Document.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            reply(ex, 400, "bad request: " + e.getMessage());
            return;
        }
        reply(ex, 200, call.run(req).toJson());
    }

    static void reply(HttpExchange ex, int status, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
