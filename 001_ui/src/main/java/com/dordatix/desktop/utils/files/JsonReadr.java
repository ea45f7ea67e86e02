package com.dordatix.desktop.utils.files;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a JSON object from a file, relative paths against the working directory. A missing,
 * unreadable or blank file, or text that is not a JSON object, gives an empty JSONObject.
 */
public class JsonReadr {

    private final String path;

    public JsonReadr(String path) {
        this.path = path;
    }

    public JSONObject getJObject() {
        try {
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            // A JSON array or malformed text makes JSONObject throw a JSONException, which gives
            // the empty object below.
            return text.isBlank() ? new JSONObject() : new JSONObject(text);
        } catch (IOException | JSONException ex) {
            // Callers cannot tell a missing file from a file holding {}.
            return new JSONObject();
        }
    }
}
