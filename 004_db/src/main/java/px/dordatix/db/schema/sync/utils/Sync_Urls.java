/*
 * Serves the sync service addresses from one shared map through a single lazily created instance.
 * The first get call creates the instance and loads built-in defaults. Every get call then asks
 * JsonReadr for the JSONObject of info/files/urls.json, prints it, and, when it is not empty,
 * installs a new map of its five values. Callers pass a URL_KEY constant to getUrl.
 */
package px.dordatix.db.schema.sync.utils;

import com.dordatix.desktop.utils.files.JsonReadr;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Sync_Urls {

	public static final String URL_KEY_BASE_URL = "BASE_URL";

	public static final String URL_KEY_PUSH_DATA = "PUSH_DATA";
	public static final String URL_KEY_ITEM_SEARCH = "ITEM_SEARCH";
	public static final String URL_KEY_ITEM_LIST = "ITEM_LIST";
	public static final String URL_KEY_ITEM_BY_CODE = "ITEM_BY_CODE";

	/**
	 * Static and replaced as a whole by get, so the one instance always reads the latest map;
	 * getUrl returns null for any key outside the five constants.
	 */
	private static Map<String, String> URL_MAPS;

	private static Sync_Urls URLS;

	private Sync_Urls() {
	}

	public static Sync_Urls get() {

		if (URLS == null) {
			URLS = new Sync_Urls();
			initMap();
		}

		// a non-empty urls.json replaces the built-in defaults on every call
		JsonReadr reader = new JsonReadr("info/files/urls.json");
		JSONObject jobj = reader.getJObject();
		System.out.println(jobj);
		if (!jobj.isEmpty()) {
			URL_MAPS = new HashMap<>();
			// getString throws JSONException when a key is absent or not a string, so a non-empty
			// file must carry all five keys.
			URL_MAPS.put(URL_KEY_BASE_URL, jobj.getString(URL_KEY_BASE_URL));
			URL_MAPS.put(URL_KEY_PUSH_DATA, jobj.getString(URL_KEY_PUSH_DATA));
			URL_MAPS.put(URL_KEY_ITEM_SEARCH, jobj.getString(URL_KEY_ITEM_SEARCH));
			URL_MAPS.put(URL_KEY_ITEM_LIST, jobj.getString(URL_KEY_ITEM_LIST));
			URL_MAPS.put(URL_KEY_ITEM_BY_CODE, jobj.getString(URL_KEY_ITEM_BY_CODE));
		}

		return URLS;
	}

	public String getUrl(String key) {
		return URL_MAPS.get(key);
	}

	private static void initMap() {

		URL_MAPS = new HashMap<>();

		URL_MAPS.put(URL_KEY_BASE_URL, "https://sync-api.example");

		URL_MAPS.put(URL_KEY_PUSH_DATA, "https://sync-api.example/fsdb/sync/from/soft");
		URL_MAPS.put(URL_KEY_ITEM_SEARCH, "https://sync-api.example/fsdb/sync/search/item");
		URL_MAPS.put(URL_KEY_ITEM_LIST, "https://sync-api.example/fsdb/sync/get/items");
		URL_MAPS.put(URL_KEY_ITEM_BY_CODE, "https://sync-api.example/fsdb/sync/item/code");

	}

}
