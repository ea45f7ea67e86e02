package app.http.wapp;

import app.http.connect.HttpPost;

import com.dordatix.desktop.utils.files.JsonReadr;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends a WhatsApp template message: a document header and text parameters for the body.
 * Built step by step, then buildTemplate makes the request body and send posts it to
 * WHATSAPP_URL of info/files/share.json.
 * <pre>
 * new WhatsappSender(phone).templateName(name, category).docHeader(link, fileName)
 *         .body(new String[]{...}).buildTemplate().send();
 * </pre>
 */
public class WhatsappSender {

    private static final String SETTINGS = "info/files/share.json";
    /**
     * Used when share.json has no WHATSAPP_URL.
     */
    private static final String DEFAULT_URL = "http://127.0.0.1:8790/messages";

    private final String phoneNo;
    private String template = "";
    private String category = "";
    private String docLink = "";
    private String docName = "";
    /**
     * Defaults let buildTemplate run with any step skipped: empty strings and no body parameters.
     */
    private String[] bodyParams = new String[0];
    /**
     * Stays an empty object until buildTemplate runs; send before it posts {}.
     */
    private JSONObject message = new JSONObject();

    public WhatsappSender(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public WhatsappSender templateName(String template, String category) {
        this.template = template;
        this.category = category;
        return this;
    }

    public WhatsappSender docHeader(String link, String fileName) {
        this.docLink = link;
        this.docName = fileName;
        return this;
    }

    /** The body's parameters, in the order the template numbers them. */
    public WhatsappSender body(String[] params) {
        // The array is kept, not copied, so changes to it before buildTemplate are included.
        this.bodyParams = params;
        return this;
    }

    /**
     * Uses the values set so far; a setter called afterwards needs another buildTemplate before
     * send.
     */
    public WhatsappSender buildTemplate() {
        JSONObject document = new JSONObject()
                .put("link", docLink)
                .put("filename", docName);
        JSONObject header = new JSONObject()
                .put("type", "header")
                .put("parameters", new JSONArray().put(new JSONObject().put("type", "document").put("document", document)));

        JSONArray texts = new JSONArray();
        // Parameters follow array order; an empty array gives a body with no parameters.
        for (String param : bodyParams) {
            texts.put(new JSONObject().put("type", "text").put("text", param));
        }
        JSONObject body = new JSONObject()
                .put("type", "body")
                .put("parameters", texts);

        JSONObject tpl = new JSONObject()
                .put("name", template)
                .put("category", category)
                .put("language", new JSONObject().put("code", "en"))
                .put("components", new JSONArray().put(header).put(body));

        message = new JSONObject()
                .put("messaging_product", "whatsapp")
                .put("to", phoneNo)
                .put("type", "template")
                .put("template", tpl);
        return this;
    }

    /**
     * Posts the message and returns the service's answer. Throws (unchecked) when the service
     * could not be reached or refused it, so a caller's task does not report it as sent.
     */
    public String send() {
        // Read on every send, so an edited share.json takes effect without a restart.
        String url = new JsonReadr(SETTINGS).getJObject().optString("WHATSAPP_URL", DEFAULT_URL);
        String response = new HttpPost(url).postJSON(message);
        // HttpPost gives "" on any failure; turning it into an exception keeps a failed message
        // from looking sent.
        if (response.isEmpty()) {
            throw new IllegalStateException("Message to " + phoneNo + " was not sent");
        }
        return response;
    }
}
