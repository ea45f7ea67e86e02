/*
 * Holds one balance-sheet line, either a group or a ledger, with ids, name, balance and trial
 * balance. Every field starts at zero, empty or "N", so an unset model is still readable.
 */
package px.accounts.v3ui.account.bsheet.utils;

public class BSModel {

	long groupId = 0L, ledgerId = 0L;
	/**
	 * The flags are plain strings; the setters accept any value, not only Y or N.
	 */
	String isLedger = "N", isPrimary = "N", isAsset = "N", groupName = "";
	double trBalance = 0, balance = 0;

	public long getGroupId() {
		return groupId;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	public String getIsLedger() {
		return isLedger;
	}

	public String getIsPrimary() {
		return isPrimary;
	}

	public String getIsAsset() {
		return isAsset;
	}

	public String getGroupName() {
		return groupName;
	}

	public double getBalance() {
		return balance;
	}

	public void setLedgerId(long ledgerId) {
		this.ledgerId = ledgerId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public void setIsLedger(String isLedger) {
		this.isLedger = isLedger;
	}

	public void setIsPrimary(String isPrimary) {
		this.isPrimary = isPrimary;
	}

	public void setIsAsset(String isAsset) {
		this.isAsset = isAsset;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public double getTrBalance() {
		return trBalance;
	}

	public void setTrBalance(double trBalance) {
		this.trBalance = trBalance;
	}

}
