/*
 * Persists a currency through DbUpdater.save and returns its reported count.
 */
package px.dordatix.db.db.inv.currncy;

import com.dordatix.desktop.db2.query.DbUpdater;

import px.dordatix.db.models.inv.InvCurrency;

public class CurrSave {

    public int save(InvCurrency curr) {
        return new DbUpdater().save(curr);
    }
}
