/*
 * Inserts or updates a LedgerGroups row through DbUpdater, passing back the row count it reports.
 */
package px.accounts.v3.db.lgroup;

import com.dordatix.desktop.db2.query.DbUpdater;

import px.accounts.v3.models.LedgerGroups;

public class LGroupSave {

	public int insert(LedgerGroups lGroup) {
		return new DbUpdater().insert(lGroup);
	}

	public int update(LedgerGroups lGroup) {
		return new DbUpdater().update(lGroup);
	}

}
