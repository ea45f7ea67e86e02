/*
 * Loads lists of ledger groups. Each selector method prepares a DbLoader with one of the
 * Q_LedgerGroup queries, stores it in loader and returns this. get then runs whichever query was
 * set last and returns the rows built by Result, so a selector must be called first on the same
 * instance.
 */
package px.accounts.v3.db.lgroup;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.accounts.v3.models.LedgerGroups;

public class GroupListLoader implements Q_LedgerGroup {

	ArrayList<LedgerGroups> list;

	DbLoader loader;

	public GroupListLoader all() {
		String query = QUERY_SELECT_ALL;
		loader = new DbLoader().setQuery(query);
		return this;
	}

	public GroupListLoader primaryGroups() {
		// Primary groups are the groups whose PARENT_ID is 1.
		return byParentId(1L);
	}

	public GroupListLoader byParentId(long parentId) {
		String query = QUERY_SELECT_ALL_BY_PARENT_ID;
		loader = new DbLoader().setQuery(query).bindParam(parentId);
		return this;
	}
	
	public GroupListLoader assetNLiability() {
		String query = QUERY_SELECT_ASSET_N_LIBABILITY;
		loader = new DbLoader().setQuery(query);
		return this;
	}

	public GroupListLoader expenseNIncome() {
		String query = QUERY_SELECT_EXPENSE_N_INCOME;
		loader = new DbLoader().setQuery(query);
		return this;
	}

	public GroupListLoader byNature(String nature) {
		String query = QUERY_SELECT_ALL_BY_NATURE;
		loader = new DbLoader().setQuery(query).bindParam(1, nature);
		return this;
	}

	public GroupListLoader search(String searchString) {
		String query = QUERY_SEARCH_GROUP;
		// Wrapping the text in percent signs makes LIKE match it anywhere in GROUP_NAME, so "cash"
		// becomes "%cash%".
		loader = new DbLoader().setQuery(query).bindParam(1, "%" + searchString + "%");
		return this;
	}

	public ArrayList<LedgerGroups> get() {

		loader.load(new OnLoad() {

			@Override
			public void result(ResultSet rs) {

				Result<LedgerGroups> result = new Result<LedgerGroups>(LedgerGroups.class, rs).build();
				// list is filled inside the callback, and get returns that field after load
				// returns.
				list = result.getList();

			}
		});

		return list;
	}

}
