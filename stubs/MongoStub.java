import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.bson.BsonArray;
import org.bson.BsonBinaryReader;
import org.bson.BsonBinaryWriter;
import org.bson.BsonBoolean;
import org.bson.BsonDateTime;
import org.bson.BsonDocument;
import org.bson.BsonDouble;
import org.bson.BsonInt32;
import org.bson.BsonObjectId;
import org.bson.BsonString;
import org.bson.BsonValue;
import org.bson.codecs.BsonDocumentCodec;
import org.bson.codecs.DecoderContext;
import org.bson.codecs.EncoderContext;
import org.bson.io.BasicOutputBuffer;

/**
 * Stand-in, on this machine only, for a MongoDB server as MongoUpdater uses it: a standalone
 * server that keeps documents in memory. It speaks enough of the wire protocol for the Java sync
 * driver: the first handshake (OP_QUERY isMaster, answered with OP_REPLY) and OP_MSG commands
 * hello/isMaster, buildInfo, ping, update (replacement documents, with upsert) and endSessions.
 * Needs the bson jar.
 *
 *   java -cp bson-5.15.0.jar stubs/MongoStub.java [port]      (default 27017)
 */
public class MongoStub {

    static final int OP_REPLY = 1;
    static final int OP_QUERY = 2004;
    static final int OP_MSG = 2013;

    /** "db.collection" -> _id -> document */
    static final Map<String, Map<BsonValue, BsonDocument>> store = new ConcurrentHashMap<>();
    static final AtomicInteger requestIds = new AtomicInteger();
    static final AtomicInteger connectionIds = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 27017;
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("MongoStub on mongodb://127.0.0.1:" + port);
        while (true) {
            Socket socket = server.accept();
            int connectionId = connectionIds.incrementAndGet();
            new Thread(() -> serve(socket, connectionId)).start();
        }
    }

    static void serve(Socket socket, int connectionId) {
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte[] head = new byte[16];
                in.readFully(head);
                ByteBuffer h = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
                int length = h.getInt();
                int requestId = h.getInt();
                h.getInt();
                int opCode = h.getInt();
                byte[] body = new byte[length - 16];
                in.readFully(body);
                ByteBuffer b = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);

                if (opCode == OP_MSG) {
                    int flags = b.getInt();
                    int end = body.length - ((flags & 1) != 0 ? 4 : 0);
                    BsonDocument command = null;
                    BsonDocument sequences = new BsonDocument();
                    while (b.position() < end) {
                        if (b.get() == 0) {
                            command = readDocument(b);
                        } else {
                            int sectionEnd = b.position() + b.getInt();
                            String name = readCString(b);
                            BsonArray docs = new BsonArray();
                            while (b.position() < sectionEnd) {
                                docs.add(readDocument(b));
                            }
                            sequences.put(name, docs);
                        }
                    }
                    command.putAll(sequences);
                    byte[] reply = encode(run(command, connectionId));
                    ByteBuffer r = header(21 + reply.length, requestId, OP_MSG);
                    r.putInt(0).put((byte) 0).put(reply);
                    out.write(r.array());
                } else if (opCode == OP_QUERY) {
                    b.getInt();
                    String collection = readCString(b);
                    b.getInt();
                    b.getInt();
                    BsonDocument command = readDocument(b);
                    command.put("$db", new BsonString(collection.substring(0, collection.indexOf('.'))));
                    byte[] reply = encode(run(command, connectionId));
                    ByteBuffer r = header(36 + reply.length, requestId, OP_REPLY);
                    r.putInt(0).putLong(0).putInt(0).putInt(1).put(reply);
                    out.write(r.array());
                } else {
                    System.out.println("unsupported opCode " + opCode + ", closing connection " + connectionId);
                    return;
                }
                out.flush();
            }
        } catch (IOException ex) {
            // the driver closed the connection
        }
    }

    static BsonDocument run(BsonDocument command, int connectionId) {
        String name = command.getFirstKey();
        switch (name) {
            case "hello", "isMaster", "ismaster" -> {
                return new BsonDocument("helloOk", BsonBoolean.TRUE)
                        .append("isWritablePrimary", BsonBoolean.TRUE)
                        .append("ismaster", BsonBoolean.TRUE)
                        .append("maxBsonObjectSize", new BsonInt32(16 * 1024 * 1024))
                        .append("maxMessageSizeBytes", new BsonInt32(48000000))
                        .append("maxWriteBatchSize", new BsonInt32(100000))
                        .append("localTime", new BsonDateTime(System.currentTimeMillis()))
                        .append("logicalSessionTimeoutMinutes", new BsonInt32(30))
                        .append("connectionId", new BsonInt32(connectionId))
                        .append("minWireVersion", new BsonInt32(0))
                        .append("maxWireVersion", new BsonInt32(21))
                        .append("readOnly", BsonBoolean.FALSE)
                        .append("ok", new BsonDouble(1));
            }
            case "buildInfo", "buildinfo" -> {
                BsonArray version = new BsonArray();
                for (int part : new int[] {7, 0, 0, 0}) {
                    version.add(new BsonInt32(part));
                }
                return new BsonDocument("version", new BsonString("7.0.0"))
                        .append("versionArray", version)
                        .append("ok", new BsonDouble(1));
            }
            case "ping", "endSessions" -> {
                return new BsonDocument("ok", new BsonDouble(1));
            }
            case "update" -> {
                return update(command);
            }
            default -> {
                System.out.println("no such command: " + name);
                return new BsonDocument("ok", new BsonDouble(0))
                        .append("errmsg", new BsonString("no such command: '" + name + "'"))
                        .append("code", new BsonInt32(59))
                        .append("codeName", new BsonString("CommandNotFound"));
            }
        }
    }

    /** Each statement matches on the equality of every field of q, and replaces with u. */
    static BsonDocument update(BsonDocument command) {
        String ns = command.getString("$db").getValue() + "." + command.getString("update").getValue();
        Map<BsonValue, BsonDocument> docs = store.computeIfAbsent(ns, k -> new ConcurrentHashMap<>());
        int n = 0;
        int modified = 0;
        BsonArray upserted = new BsonArray();
        BsonArray updates = command.getArray("updates");
        for (int i = 0; i < updates.size(); i++) {
            BsonDocument stmt = updates.get(i).asDocument();
            BsonDocument q = stmt.getDocument("q");
            BsonDocument u = stmt.getDocument("u");
            if (!u.isEmpty() && u.getFirstKey().startsWith("$")) {
                return new BsonDocument("ok", new BsonDouble(0))
                        .append("errmsg", new BsonString("update operators are not supported here"))
                        .append("code", new BsonInt32(2))
                        .append("codeName", new BsonString("BadValue"));
            }
            BsonDocument match = null;
            for (BsonDocument doc : docs.values()) {
                if (q.entrySet().stream().allMatch(e -> e.getValue().equals(doc.get(e.getKey())))) {
                    match = doc;
                    break;
                }
            }
            BsonDocument doc = new BsonDocument();
            if (match != null) {
                doc.put("_id", match.get("_id"));
                n++;
                modified++;
            } else if (stmt.getBoolean("upsert", BsonBoolean.FALSE).getValue()) {
                doc.put("_id", q.containsKey("_id") ? q.get("_id") : u.containsKey("_id") ? u.get("_id") : new BsonObjectId());
                upserted.add(new BsonDocument("index", new BsonInt32(i)).append("_id", doc.get("_id")));
                n++;
            } else {
                continue;
            }
            u.forEach((key, value) -> {
                if (!key.equals("_id")) {
                    doc.put(key, value);
                }
            });
            docs.put(doc.get("_id"), doc);
            System.out.println((match != null ? "replaced " : "inserted ") + ns + " " + doc.toJson());
        }
        BsonDocument reply = new BsonDocument("n", new BsonInt32(n)).append("nModified", new BsonInt32(modified));
        if (!upserted.isEmpty()) {
            reply.append("upserted", upserted);
        }
        return reply.append("ok", new BsonDouble(1));
    }

    static BsonDocument readDocument(ByteBuffer b) {
        int size = b.getInt(b.position());
        ByteBuffer slice = ByteBuffer.wrap(b.array(), b.position(), size).slice().order(ByteOrder.LITTLE_ENDIAN);
        b.position(b.position() + size);
        return new BsonDocumentCodec().decode(new BsonBinaryReader(slice), DecoderContext.builder().build());
    }

    static String readCString(ByteBuffer b) {
        int start = b.position();
        while (b.get() != 0) {
            // up to the terminating zero
        }
        return new String(b.array(), start, b.position() - start - 1, StandardCharsets.UTF_8);
    }

    static byte[] encode(BsonDocument doc) {
        BasicOutputBuffer buffer = new BasicOutputBuffer();
        new BsonDocumentCodec().encode(new BsonBinaryWriter(buffer), doc, EncoderContext.builder().build());
        return buffer.toByteArray();
    }

    static ByteBuffer header(int length, int responseTo, int opCode) {
        return ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(length).putInt(requestIds.incrementAndGet()).putInt(responseTo).putInt(opCode);
    }
}
