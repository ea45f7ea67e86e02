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
import java.nio.file.StandardOpenOption;

/**
 * Stand-in, on this machine only, for the two outside services the invoice sharing uses: the
 * document store (SendDocument.uploadDocument) and the WhatsApp message service
 * (WhatsappSender.send). It stores uploaded files and records the messages, and sends nothing on.
 * Both addresses are in info/files/share.json.
 *
 *   java stubs/DocStore.java [port] [folder]      (defaults 8790 and <tmp>/docstore)
 *
 *   PUT  /docfiles/NAME  stores the body as folder/docfiles/NAME     GET gives it back
 *   POST /messages       appends the JSON body as a line of folder/messages.log and answers
 *                        {"messages":[{"id":"stub-N"}]}              GET lists the lines
 */
public class DocStore {

    static Path root;
    static int count = 0;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8790;
        root = Paths.get(args.length > 1 ? args[1] : System.getProperty("java.io.tmpdir") + "/docstore")
                .toAbsolutePath().normalize();
        Files.createDirectories(root.resolve("docfiles"));

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/docfiles/", DocStore::document);
        server.createContext("/messages", DocStore::message);
        server.start();
        System.out.println("DocStore on http://127.0.0.1:" + port + "/ storing in " + root);
    }

    static void document(HttpExchange ex) throws IOException {
        Path file = root.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(root.resolve("docfiles")) || file.equals(root.resolve("docfiles"))) {
            reply(ex, 400, "bad name");
            return;
        }
        switch (ex.getRequestMethod()) {
            case "PUT", "POST" -> {
                try (InputStream in = ex.getRequestBody()) {
                    Files.write(file, in.readAllBytes());
                }
                System.out.println("stored " + file);
                reply(ex, 201, "{\"file\":\"" + root.relativize(file) + "\"}");
            }
            case "GET" -> {
                if (!Files.exists(file)) {
                    reply(ex, 404, "not found");
                    return;
                }
                byte[] data = Files.readAllBytes(file);
                ex.getResponseHeaders().set("Content-Type", "application/pdf");
                ex.sendResponseHeaders(200, data.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(data);
                }
            }
            default -> reply(ex, 405, "method not allowed");
        }
    }

    static synchronized void message(HttpExchange ex) throws IOException {
        Path log = root.resolve("messages.log");
        switch (ex.getRequestMethod()) {
            case "POST" -> {
                String body;
                try (InputStream in = ex.getRequestBody()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("\n", " ");
                }
                Files.writeString(log, body + "\n", StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                count++;
                System.out.println("message " + count + ": " + body);
                reply(ex, 200, "{\"messages\":[{\"id\":\"stub-" + count + "\"}]}");
            }
            case "GET" -> reply(ex, 200, Files.exists(log) ? Files.readString(log) : "");
            default -> reply(ex, 405, "method not allowed");
        }
    }

    static void reply(HttpExchange ex, int status, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
