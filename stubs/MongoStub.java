import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.MongoVersion;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.util.List;

/**
 * Stand-in, on this machine only, for a MongoDB server as MongoUpdater uses it: mongo-java-server
 * (de.bwaldvogel, with its memory backend) on loopback, keeping the documents in memory until it
 * stops. Runs with that package and what it needs (netty, slf4j) on the class path; see README.
 * It says it is MongoDB 4.2 (wire version 8), the oldest the program's driver (5.15) talks to; the
 * package's own versions end at 4.0.
 *
 *   java -cp <class path> stubs/MongoStub.java [port]      (default 27017)
 */
public class MongoStub {

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 27017;
        MongoVersion v42 = new MongoVersion() {
            public List<Integer> getVersionArray() {
                return List.of(4, 2, 0);
            }

            public int getWireVersion() {
                return 8;
            }
        };
        new MongoServer(new MemoryBackend().version(v42)).bind("127.0.0.1", port);
        System.out.println("MongoStub on mongodb://127.0.0.1:" + port);
    }
}
