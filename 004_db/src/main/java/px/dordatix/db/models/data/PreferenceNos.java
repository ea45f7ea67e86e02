package px.dordatix.db.models.data;

/**
 * Marks the classes that read preferences by their APP_PREFERENCE id (Preference.getValue). The
 * ids are written as literals where they are read; the rows ship in
 * px/dordatix/db/data/app_preference.sql.
 */
public interface PreferenceNos {

}
