package px.dordatix.db.db.xtra.prefs;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.data.PrefObserver;
import px.dordatix.db.models.xtra.AppPreference;

/**
 * Cached APP_PREFERENCE rows. The list is read on the first getValue call; after SavePrefs has
 * written new values, loadList() reads them again and publishes the new list through
 * PrefObserver.
 */
public class Preference {

    private static volatile ArrayList<AppPreference> list;

    /**
     * The CONFIG_VALUE stored under the id, e.g. "YES"; "" when no row has that id.
     */
    public static String getValue(int id) {
        // The volatile field is read once, so a reload that lands during the loop cannot switch
        // lists halfway through.
        ArrayList<AppPreference> prefs = list;
        if (prefs == null) {
            // Two threads calling at the same time before any load may each read the table; the
            // last one to finish sets list.
            prefs = load();
        }

        for (AppPreference pref : prefs) {
            if (pref.getId() == id) {
                return pref.getConfigValue();
            }
        }
        // Also returned when the table is empty.
        return "";
    }

    public static void loadList() {
        // Reads the table even if a list is already cached, and updates the cache before
        // subscribers receive the new list.
        PrefObserver.get().getPub().onNext(load());
    }

    private static ArrayList<AppPreference> load() {
        DbList<AppPreference> db = new DbList<>(AppPreference.class);
        db.setQuery("SELECT * FROM APP_PREFERENCE ORDER BY ID ASC");
        ArrayList<AppPreference> prefs = db.getAll();
        list = prefs;
        return prefs;
    }

}
