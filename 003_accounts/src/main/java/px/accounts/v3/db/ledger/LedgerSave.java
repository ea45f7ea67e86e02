/*
 * Writes one Ledgers object to the database by splitting it into a LedgerMaster row and a
 * LedgerAddress row. getMaster and getAddress build each row fresh from the ledger passed to the
 * constructor. create inserts both rows, update touches only the master, and the two combined
 * update methods update both. Each method returns the summed row counts reported by DbUpdater.
 */
package px.accounts.v3.db.ledger;

import com.dordatix.desktop.db2.query.DbUpdater;

import px.accounts.v3.models.LedgerAddress;
import px.accounts.v3.models.LedgerMaster;
import px.accounts.v3.models.Ledgers;

public class LedgerSave {

	Ledgers ledger;

	public LedgerSave(Ledgers ledger) {
		this.ledger = ledger;
	}

	public int create() {
		int rows = new DbUpdater().insert(getMaster());
		// The address is inserted only after the master insert reports rows. A failed master
		// insert therefore returns 0 and adds no address row, while a full success where each
		// insert affects one row returns 1 + 1 = 2.
		if (rows > 0) {
			rows += new DbUpdater().insert(getAddress());
		}
		return rows;

	}

	public int update() {
		return new DbUpdater().update(getMaster());
	}

	public int updateLedgerNAddress() {
		int rows = 0;
		// Unlike create, the address update runs even if the master update changes nothing.
		// Because the result is a sum, 1 means only one of the two rows matched.
		rows += new DbUpdater().update(getMaster());
		rows += new DbUpdater().update(getAddress());
		return rows;
	}

	public int updateMasterNLedger() {
		int rows = 0;
		// Runs the same two updates, in the same order, as updateLedgerNAddress.
		rows += new DbUpdater().update(getMaster());
		rows += new DbUpdater().update(getAddress());
		return rows;
	}



	public LedgerMaster getMaster() {
		LedgerMaster lm = new LedgerMaster();
		// Every field is copied on each call, so changes made to the Ledgers object after
		// construction show up in the next save.
		lm.setId(ledger.getId());
		lm.setLedgerName(ledger.getLedgerName());
		lm.setLedgerAlias(ledger.getLedgerAlias());
		lm.setParentGroupId(ledger.getParentGroupId());
		lm.setChildGroupId(ledger.getChildGroupId());
		lm.setNature(ledger.getNature());
		lm.setLedgerType(ledger.getLedgerType());
		lm.setInventoryValue(ledger.getInventoryValue());
		lm.setCostCenter(ledger.getCostCenter());
		lm.setTaxRate(ledger.getTaxRate());
		lm.setInterestRate(ledger.getInterestRate());
		lm.setCreditLimit(ledger.getCreditLimit());
		lm.setCanEditFromLedgerMaster(ledger.getCanEditFromLedgerMaster());
		lm.setShowInLedgerMaster(ledger.getShowInLedgerMaster());
		lm.setShowInSale(ledger.getShowInSale());
		lm.setGstApplicable(ledger.getGstApplicable());
		lm.setMaintainOutstanding(ledger.getMaintainOutstanding());
		lm.setSalesTarget(ledger.getSalesTarget());
		lm.setIncentivePercentage(ledger.getIncentiveP());
		lm.setOpening(ledger.getOpening());
		lm.setDebit(ledger.getDebit());
		lm.setCredit(ledger.getCredit());
		lm.setBalance(ledger.getBalance());
		lm.setCreateOn(ledger.getCreateOn());
		lm.setModifyOn(ledger.getModifyOn());
		return lm;
	}
	
	public LedgerAddress getAddress() {
		LedgerAddress addr = new LedgerAddress();
		// The address row takes the ledger's id both as its own id and as its ledger id, so it
		// shares its key with its ledger.
		addr.setId(ledger.getId());
		addr.setLedgerId(ledger.getId());
		addr.setAddress(ledger.getAddress());
		addr.setAddress2(ledger.getAddress2());
		addr.setAddress3(ledger.getAddress3());
		addr.setState(ledger.getState());
		addr.setStateCode(ledger.getStateCode());
		addr.setCity(ledger.getCity());
		addr.setZip(ledger.getZip());
		addr.setPhoneNo(ledger.getPhoneNo());
		addr.setEmail(ledger.getEmail());
		addr.setGstn(ledger.getGstn());
		addr.setPanITNo(ledger.getPanItNo());
		addr.setSalesTaxNo(ledger.getSalesTaxNo());
		addr.setCstNo(ledger.getCstNo());
		addr.setExtField01(ledger.getExtField01());
		addr.setExtField02(ledger.getExtField02());
		addr.setExtField03(ledger.getExtField03());
		addr.setExtField04(ledger.getExtField04());
		addr.setExtField05(ledger.getExtField05());
		return addr;
	}

}
