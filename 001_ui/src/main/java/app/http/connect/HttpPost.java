/*
 * A single client, built once and used by every instance, sends each request. postJSON builds a
 * POST to the URL given to the constructor or setUrl, with a JSON content type and a 30-second
 * timeout, so one instance can be pointed at other URLs in turn.
 */
package app.http.connect;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import org.json.JSONObject;

/**
 * Posts a JSON body and returns the response text. Never returns null: a failed request, a
 * non-2xx status or a missing URL gives "".
 */
public class HttpPost {

    private static final HttpClient CLIENT = HttpClient.newBuilder()
            .connectTimeout(Duration.ofSeconds(10))
            .build();

    private String url;

    public HttpPost() {
    }

    public HttpPost(String url) {
        this.url = url;
    }

    public HttpPost setUrl(String url) {
        this.url = url;
        return this;
    }

    public String postJSON(JSONObject body) {
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(url))
                    .timeout(Duration.ofSeconds(30))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(body.toString()))
                    .build();
            HttpResponse<String> response = CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
            // Integer division keeps any 2xx status: 201 / 100 == 2, while 404 / 100 == 4 falls
            // through to the log line and the method returns "".
            if (response.statusCode() / 100 == 2 && response.body() != null) {
                return response.body();
            }
            System.out.println("Error: HttpPost " + url + " status " + response.statusCode());
        } catch (InterruptedException ex) {
            // Restores the interrupt flag that the exception cleared, so code further up the
            // thread can still see it; the method then returns "".
            Thread.currentThread().interrupt();
        } catch (Exception ex) {
            System.out.println("Error: HttpPost " + url + " " + ex);
        }
        return "";
    }
}
