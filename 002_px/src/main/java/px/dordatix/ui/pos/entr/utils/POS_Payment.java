/*
 * Posts the cash and bank settlement of an inventory voucher to the accounts. From the
 * InvVoucherMaster it builds one cash and one bank receipt voucher and hands both to DbUpdater.
 * For each receipt it then writes a credit and a debit ledger entry through AcUpdater, and records
 * the receipt against the party reference through AcRefSave. save and delete share that path;
 * delete only zeroes and deactivates the receipts first. Every step reads the master given to the
 * constructor, and setAcVch must run first because the later steps read the receipt fields it
 * fills.
 */
package px.dordatix.ui.pos.entr.utils;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.DbUpdater;

import px.accounts.v3.db.acRef.sav.AcRefSave;
import px.accounts.v3.db.account.AcUpdater;
import px.accounts.v3.models.AcRef;
import px.accounts.v3.models.AcVoucher;
import px.accounts.v3.models.Accounts;
import px.dordatix.db.models.pos.InvVoucherMaster;

public class POS_Payment {

	/**
	 * Keeps the master object the components hold at construction, so if the components later hold
	 * a different master object this instance still works on the old one.
	 */
	public POS_Payment(POS_Components pos) {
		this.pos = pos;
		this.master = pos.getMaster();
	}

	public POS_Payment(InvVoucherMaster master) {
		this.master = master;
	}

	/**
	 * Both receipts are built and saved even when one amount is zero. For example, cash 500 and
	 * bank 0 still saves a bank receipt of 0 and posts zero-value ledger entries for it.
	 */
	public void save() {

		// Must come first: cashRcpt and bankRcpt are null until this creates them, and every later
		// step reads them.
		setAcVch();
		new DbUpdater().save(cashRcpt);
		new DbUpdater().save(bankRcpt);
		updateCash();
		updateBank();
		updateAcRef();

	}

	/**
	 * Reverses by rewriting rather than removing: the receipts are zeroed and marked "N", then the
	 * same ledger and reference updates run with zero amounts. The receipt vouchers themselves are
	 * saved in that state.
	 */
	public void delete() {

		setAcVch();
		cashRcpt.setAmount(0d);
		cashRcpt.setTotalAmount(0d);
		cashRcpt.setIsActive("N");

		bankRcpt.setAmount(0d);
		bankRcpt.setTotalAmount(0d);
		bankRcpt.setIsActive("N");

		new DbUpdater().save(cashRcpt);
		new DbUpdater().save(bankRcpt);
		updateCash();
		updateBank();
		updateAcRef();
	}

	/**
	 * Rebuilds both receipts from scratch on each call, reusing the voucher ids stored in master
	 * (getRcptCashVchId, getRcptBankVchId), so save and delete address the same receipt ids.
	 */
	private void setAcVch() {

		cashRcpt = new AcVoucher();
		cashRcpt.setId(master.getRcptCashVchId());
		cashRcpt.setaEid(master.getId());
		cashRcpt.setNum(master.getSlNo());
		cashRcpt.setVoucherGroup(26);
		cashRcpt.setVoucherType(VOUCHER_TYPE);
		cashRcpt.setVoucherNo(master.getVchNo());
		cashRcpt.setLogdate(master.getLongDate());
		// Cash side debits the cash-receipt ledger and credits the voucher's own ledger
		// (master.getLedgerId), with getRcptCash as both amount and total.
		cashRcpt.setDrLedgerId(master.getRcptCashLedgerId());
		cashRcpt.setCrLedgerId(master.getLedgerId());
		cashRcpt.setAcIdDr(master.getAcidCashRcpt());
		cashRcpt.setAcIdCr(master.getAcidCashRcptCr());
		cashRcpt.setAmount(master.getRcptCash());
		cashRcpt.setTotalAmount(master.getRcptCash());
		cashRcpt.setParticulars("PAID AGAINST " + master.getVchType() + " / No. " + master.getVchNo());
		cashRcpt.setMode("CASH");
		cashRcpt.setRefType("AGAINST REF");

		// bank

		bankRcpt = new AcVoucher();
		bankRcpt.setId(master.getRcptBankVchId());
		bankRcpt.setaEid(master.getId());
		bankRcpt.setNum(master.getSlNo());
		bankRcpt.setVoucherGroup(26);
		bankRcpt.setVoucherType(VOUCHER_TYPE);
		bankRcpt.setVoucherNo(master.getVchNo());
		bankRcpt.setLogdate(master.getLongDate());
		bankRcpt.setDrLedgerId(master.getRcptBankLedgerId());
		bankRcpt.setCrLedgerId(master.getLedgerId());
		bankRcpt.setAcIdDr(master.getAcidBankRcpt());
		bankRcpt.setAcIdCr(master.getAcidBankRcptCr());
		bankRcpt.setAmount(master.getRcptBank());
		bankRcpt.setTotalAmount(master.getRcptBank());
		bankRcpt.setParticulars("RECEIVED AGAINST " + master.getVchType() + " / No. " + master.getVchNo());
		bankRcpt.setMode("BANK");
		bankRcpt.setRefType("AGAINST REF");

	}

	/**
	 * Posts the cash receipt as two entries under the same voucher id, date and type. The first
	 * credits the account row getAcIdCr on the voucher's ledger and is tagged as an
	 * against-reference with reference 0. The second debits getAcIdDr on the cash ledger. Both use
	 * getTotalAmount, so a receipt of 500 credits 500 on one row and debits 500 on the other, and
	 * after delete's zeroing both post 0.
	 */
	private void updateCash() {

		new AcUpdater()
				.setId(cashRcpt.getAcIdCr())
				.setRef("AGAINST REF", 0L)
				.setVoucher(27, cashRcpt.getId(), VOUCHER_TYPE, master.getVchNo())
				.setLedger(cashRcpt.getCrLedgerId())
				.setDate(cashRcpt.getLogdate(), true)
				.setParticulars("RECEIVED AGAINST " + master.getVchType() + " / NO. " + master.getVchNo())
				.setCredit(cashRcpt.getTotalAmount())
				.save();

		new AcUpdater()
				.setId(cashRcpt.getAcIdDr())
				.setVoucher(27, cashRcpt.getId(), VOUCHER_TYPE, master.getVchNo())
				.setLedger(cashRcpt.getDrLedgerId())
				.setDate(cashRcpt.getLogdate(), true)
				.setParticulars("RECEIVED FROM " + master.getName())
				.setNote("AGAINST " + master.getVchType() + " / NO. " + master.getVchNo())
				.setDebit(cashRcpt.getTotalAmount())
				.save();

	}

	/**
	 * Same two-entry posting as updateCash, applied to bankRcpt and its ledgers.
	 */
	private void updateBank() {

		new AcUpdater()
				.setId(bankRcpt.getAcIdCr())
				.setRef("AGAINST REF", 0L)
				.setVoucher(27, bankRcpt.getId(), VOUCHER_TYPE, master.getVchNo())
				.setLedger(bankRcpt.getCrLedgerId())
				.setDate(bankRcpt.getLogdate(), true)
				.setParticulars("RECEIVED AGAINST " + master.getVchType() + " / NO. " + master.getVchNo())
				.setCredit(bankRcpt.getTotalAmount())
				.save();

		new AcUpdater()
				.setId(bankRcpt.getAcIdDr())
				.setVoucher(27, bankRcpt.getId(), VOUCHER_TYPE, master.getVchNo())
				.setLedger(bankRcpt.getDrLedgerId())
				.setDate(bankRcpt.getLogdate(), true)
				.setParticulars("RECEIVED FROM " + master.getName())
				.setNote("AGAINST " + master.getVchType() + " / NO. " + master.getVchNo())
				.setDebit(bankRcpt.getTotalAmount())
				.save();

	}

	/**
	 * Amounts and active flags here are read from master, not from cashRcpt or bankRcpt, so the
	 * zeroing done in delete does not change the values written to these records.
	 */
	private void updateAcRef() {

		AcRef _cash = new AcRef();
		// id and acIdVch both take the cash receipt's credit account id; acIdRef points at the
		// party account and refVchId at the inventory voucher.
		_cash.setId(master.getAcidCashRcptCr());
		_cash.setAcIdVch(master.getAcidCashRcptCr());
		_cash.setAcIdRef(master.getAcidParty());
		_cash.setAcVchId(master.getRcptCashVchId());
		_cash.setRefVchId(master.getId());
		_cash.setLedgerId(master.getLedgerId());
		_cash.setVchType(master.getVchType());
		_cash.setVchNo(master.getVchNo());
		_cash.setAdjustedA(master.getRcptCash());
		_cash.setCreateOn(System.currentTimeMillis());
		_cash.setCreateBy(Application.DORDATIX_USER_ID);
		_cash.setModifyOn(System.currentTimeMillis());
		_cash.setModifyBy(Application.DORDATIX_USER_ID);
		// Active only for a positive amount: a cash amount of 0 or less gives "N".
		_cash.setIsActive(master.getRcptCash() > 0 ? "Y" : "N");

		AcRefSave saveCash = new AcRefSave();
		saveCash.upSert(_cash);
		// Both AcRefSave objects get this call with the same inventory voucher id and party
		// account, once per receipt.
		saveCash.addPendingRef(master.getId(), master.getAcidParty());
		saveCash.addAdjustedRef(master.getRcptCashVchId(), master.getAcidCashRcptCr());

		AcRef _bank = new AcRef();
		_bank.setId(master.getAcidBankRcptCr());
		_bank.setAcIdVch(master.getAcidBankRcptCr());
		_bank.setAcIdRef(master.getAcidParty());
		_bank.setAcVchId(master.getRcptBankVchId());
		_bank.setRefVchId(master.getId());
		_bank.setLedgerId(master.getLedgerId());
		_bank.setVchType(master.getVchType());
		_bank.setVchNo(master.getVchNo());
		_bank.setAdjustedA(master.getRcptBank());
		_bank.setCreateOn(System.currentTimeMillis());
		_bank.setCreateBy(Application.DORDATIX_USER_ID);
		_bank.setModifyOn(System.currentTimeMillis());
		_bank.setModifyBy(Application.DORDATIX_USER_ID);
		_bank.setIsActive(master.getRcptBank() > 0 ? "Y" : "N");

		AcRefSave saveBank = new AcRefSave();
		saveBank.upSert(_bank);
		saveBank.addPendingRef(master.getId(), master.getAcidParty());
		saveBank.addAdjustedRef(master.getRcptBankVchId(), master.getAcidBankRcptCr());

	}

	/**
	 * Voucher type written on both receipts and on all four ledger entries.
	 */
	String VOUCHER_TYPE = "VCH-PAYMENT";
	AcVoucher cashRcpt, bankRcpt;
	Accounts acCash, acBank, acCashCr, acBankCr;
	InvVoucherMaster master;
	POS_Components pos;

}
