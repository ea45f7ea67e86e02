/*
 * Reads ledgers from the database in two ways. Single-record lookups build a DbModel or DbJSON,
 * run it and return at once. The list queries work differently: getLedgers or getSearchResult
 * stores a prepared DbLoader in the loader field and returns this, so that getList can run it
 * next. getList therefore needs one of those two calls first on the same instance, and each new
 * call replaces the stored query.
 */
package px.accounts.v3.db.ledger;

import com.dordatix.desktop.db2.query.DbJSON;
import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.DbModel;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import org.json.JSONObject;

import px.accounts.v3.db.query.Q_Ledgers;
import px.accounts.v3.models.Ledgers;

public class LedgerLoader implements Q_Ledgers {

	ArrayList<Ledgers> ledgerList;

	Ledgers ledger;

	DbLoader loader;

	public Ledgers getLedger(long id) {

		DbModel<Ledgers> model = new DbModel<>(Ledgers.class);
		model.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE ID = ? ");
		model.bindParam(1, id);

		return model.get();

	}

	/**
	 * Same query as getLedger, but the row comes back as a JSONObject built by DbJSON instead of a
	 * Ledgers object.
	 */
	public JSONObject getJLedger(long id) {

		DbJSON model = new DbJSON();
		model.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE ID = ? ");
		model.bindParam(id);
		return model.get();

	}

	public Ledgers getByPhone(String phoneNo) {
		DbModel<Ledgers> model = new DbModel<>(Ledgers.class);
		model.setQuery(" SELECT * FROM VIEW_LEDGER_MASTER WHERE PHONE_NO = ? ");
		model.bindParam(phoneNo);
		return model.get();
	}

	/* ---[ Ledgers used in vouchers of a voucher group ]--- */
	public LedgerLoader getLedgers(int vchType) {
		// DISTINCT collapses repeated rows when a ledger appears on many vouchers of the group.
		// The inner joins leave out any ledger that has no LEDGER_MASTER or no ADDRESS_BOOK row.
		loader = new DbLoader().setQuery("SELECT DISTINCT MASTER.LEDGER_ID AS ID, LM.LEDGER_NAME, AB.ADDRESS, AB.PHONE_NO FROM INV_VOUCHER_MASTER MASTER INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID  INNER JOIN ADDRESS_BOOK AB ON AB.LEDGER_ID = MASTER.LEDGER_ID  WHERE MASTER.VCH_GROUP = ? ").bindParam(1, vchType);
		return this;
	}

	public LedgerLoader getSearchResult(int vchType, String search) {
		// The search text is wrapped in percent signs, so "ram" matches any ledger name containing
		// ram, within the given voucher group only.
		loader = new DbLoader().setQuery("SELECT DISTINCT MASTER.LEDGER_ID AS ID, LM.LEDGER_NAME, AB.ADDRESS, AB.PHONE_NO FROM INV_VOUCHER_MASTER MASTER INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID  INNER JOIN ADDRESS_BOOK AB ON AB.LEDGER_ID = MASTER.LEDGER_ID  WHERE MASTER.VCH_GROUP = ? AND LEDGER_NAME LIKE ? ").bindParam(1, vchType)
				.bindParam(2, "%" + search + "%");
		return this;
	}

	/* ---[ Ledgers List ]--- */

	public ArrayList<Ledgers> getList() {

		loader.load(new OnLoad() {

			@Override
			public void result(ResultSet rs) {

				Result<Ledgers> res = new Result<Ledgers>(Ledgers.class).setResult(rs).build();
				// ledgerList is assigned inside the callback, and getList returns whatever that
				// field holds after load returns.
				ledgerList = res.getList();

			}
		});
		return ledgerList;
	}

}
