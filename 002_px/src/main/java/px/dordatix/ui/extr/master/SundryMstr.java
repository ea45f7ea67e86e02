package px.dordatix.ui.extr.master;

import px.dordatix.db.models.xtra.SundryMaster;

/**
 * Told by a sundry master form after it has saved (inserted or updated) a record.
 */
public interface SundryMstr {

    /**
     * Called after the save, with the saved record.
     */
    void onMasterSave(SundryMaster master);

}
