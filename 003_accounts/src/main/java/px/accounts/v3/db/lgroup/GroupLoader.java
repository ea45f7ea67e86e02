/*
 * Looks up a single ledger group. byId or byName prepares a DbModel with the matching
 * Q_LedgerGroup query and returns this, and get runs that model, so one of the two must be called
 * before get.
 */
package px.accounts.v3.db.lgroup;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.DbModel;

import px.accounts.v3.models.LedgerGroups;

public class GroupLoader implements Q_LedgerGroup {

	LedgerGroups group;
	DbLoader loader;
	DbModel<LedgerGroups> db;

	public GroupLoader byId(long id) {

		db = new DbModel<>(LedgerGroups.class);
		db.setQuery(QUERY_SELECT_ALL_BY_ID);
		db.bindParam(id);
		return this;

	}

	public GroupLoader byName(String groupName) {
		db = new DbModel<>(LedgerGroups.class);
		db.setQuery(QUERY_SELECT_ALL_BY_NAME);
		db.bindParam(groupName);
		return this;
	}

	public LedgerGroups get() {
		return db.get();
	}

}
