package app.http.connect;

import com.dordatix.desktop.utils.files.JsonReadr;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

/**
 * Tells whether the sync service can be reached: its BASE_URL (from info/files/urls.json, else
 * the built-in default of Sync_Urls) answers a HEAD request, with any status, within 5 seconds.
 */
public class HttpCheck {

    /**
     * Used when urls.json has no BASE_URL.
     */
    private static final String DEFAULT_BASE_URL = "https://sync-api.example";

    public static boolean hasInternet() {
        String url = new JsonReadr("info/files/urls.json").getJObject().optString("BASE_URL", DEFAULT_BASE_URL);
        try {
            HttpClient client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();
            // A malformed BASE_URL makes URI.create throw inside the try, so it reads as
            // unreachable.
            HttpRequest request = HttpRequest.newBuilder(URI.create(url))
                    .timeout(Duration.ofSeconds(5))
                    .method("HEAD", HttpRequest.BodyPublishers.noBody())
                    .build();
            // Any answer counts, even 404 or 500; only a failed connection or the 5-second timeout
            // gives false.
            client.send(request, HttpResponse.BodyHandlers.discarding());
            return true;
        } catch (InterruptedException ex) {
            // Restores the interrupt flag so the caller still sees the interruption.
            Thread.currentThread().interrupt();
            return false;
        } catch (Exception ex) {
            return false;
        }
    }
}
