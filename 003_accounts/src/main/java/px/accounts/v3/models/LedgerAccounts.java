/*
 * Describes one stored row of the LEDGER_ACCOUNT table. @Table names the table, each field's
 * @Fields gives its column, and @Identity marks id as the key column. The setters repeat the same
 * column names with @Column, so renaming a column means changing both places. It carries the same
 * entry columns as Accounts but no ledger or group names, and its by-user audit fields are long
 * rather than String.
 */
package px.accounts.v3.models;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__LedgerAccount;

@Table(tableName = "LEDGER_ACCOUNT")
public class LedgerAccounts implements T__LedgerAccount {

	/**
	 * Stays 0 until setId or the ID column supplies a value.
	 */
	@Identity
	@Fields(column = "ID")
	private long id = 0l;

	@Fields(column = "SL_NO")
	private long slNo = 0l;

	/**
	 * Has no initializer, so Java gives it 0 until setLongdate or the LONGDATE column sets it.
	 */
	@Fields(column = "LONGDATE")
	private long longdate;

	@Fields(column = "LEDGER_ID")
	private long ledgerId = 0l;

	/**
	 * An int, matching Accounts.vchGroup.
	 */
	@Fields(column = "VOUCHER_GROUP")
	private int vchGroup = 0;
	
	@Fields(column = "VOUCHER_TYPE")
	private String voucherType = "";

	@Fields(column = "VOUCHER_NO")
	private String voucherNo = "";

	@Fields(column = "PARTICULARS")
	private String particulars = "";

	@Fields(column = "NOTE")
	private String note = "";

	@Fields(column = "DEBIT")
	private double debit = 0;

	@Fields(column = "CREDIT")
	private double credit = 0;

	/**
	 * Default "Dr", the same as in Accounts.
	 */
	@Fields(column = "CRDR")
	private String crDr = "Dr";

	@Fields(column = "BALANCE")
	private double balance = 0;

	/**
	 * Starts as "NEW REF", whereas Accounts starts refType empty, so a fresh object already
	 * carries a reference type.
	 */
	@Fields(column = "REF_TYPE")
	private String refType = "NEW REF";

	@Fields(column = "REF_PAID_TOTAL")
	private double refPaidTotal = 0;

	@Fields(column = "REF_BALANCE_TOTAL")
	private double refBalanceTotal = 0;

	@Fields(column = "REF_ADJUSTMENT_TOTAL")
	private double refAdjstTotal = 0;

	@Fields(column = "REF_ON_ACCOUNT_TOTAL")
	private double refOnAcTotal = 0;

	@Fields(column = "REF_DUE_DATE")
	private long refDueDate = 0;

	/**
	 * Read from the clock once when the object is built; a loaded row replaces it through
	 * setCreateOn.
	 */
	@Fields(column = "CREATE_ON")
	private long createOn = System.currentTimeMillis();

	/**
	 * A long here, while Accounts holds CREATE_BY and MODIFY_BY as String, so values moving
	 * between the two classes need conversion.
	 */
	@Fields(column = "CREATE_BY")
	private long createBy = 0l;

	@Fields(column = "MODIFY_ON")
	private long modifyOn = System.currentTimeMillis();

	@Fields(column = "MODIFY_BY")
	private long modifyBy = 0l;

	@Fields(column = "IS_ACTIVE")
	private String isActive = "Y";

	public long getId() {
		return id;
	}

	public long getSlNo() {
		return slNo;
	}

	public long getLongdate() {
		return longdate;
	}

	public long getRefDueDate() {
		return refDueDate;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	public String getRefType() {
		return refType;
	}

	public String getVoucherType() {
		return voucherType;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	public String getParticulars() {
		return particulars;
	}

	public String getNote() {
		return note;
	}

	public double getDebit() {
		return debit;
	}

	public double getCredit() {
		return credit;
	}

	public String getCrDr() {
		return crDr;
	}

	public double getBalance() {
		return balance;
	}

	public double getRefPaidTotal() {
		return refPaidTotal;
	}

	public double getRefBalanceTotal() {
		return refBalanceTotal;
	}

	public long getCreateOn() {
		return createOn;
	}

	public long getCreateBy() {
		return createBy;
	}

	public long getModifyOn() {
		return modifyOn;
	}

	public long getModifyBy() {
		return modifyBy;
	}

	public String getIsActive() {
		return isActive;
	}

	/**
	 * Each setter annotation repeats the column name already on its field.
	 */
	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	@Column(name = "SL_NO")
	public void setSlNo(long slNo) {
		this.slNo = slNo;
	}

	@Column(name = "LONGDATE")
	public void setLongdate(long longdate) {
		this.longdate = longdate;
	}

	@Column(name = "REF_DUE_DATE")
	public void setRefDueDate(long refDueDate) {
		this.refDueDate = refDueDate;
	}

	@Column(name = "REF_TYPE")
	public void setRefType(String refType) {
		this.refType = refType;
	}

	@Column(name = "LEDGER_ID")
	public void setLedgerId(long ledgerId) {
		this.ledgerId = ledgerId;
	}

	@Column(name = "VOUCHER_TYPE")
	public void setVoucherType(String voucherType) {
		this.voucherType = voucherType;
	}

	@Column(name = "VOUCHER_NO")
	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	@Column(name = "PARTICULARS")
	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	@Column(name = "NOTE")
	public void setNote(String note) {
		this.note = note;
	}

	@Column(name = "DEBIT")
	public void setDebit(double debit) {
		this.debit = debit;
	}

	@Column(name = "CREDIT")
	public void setCredit(double credit) {
		this.credit = credit;
	}

	@Column(name = "CRDR")
	public void setCrDr(String crDr) {
		this.crDr = crDr;
	}

	@Column(name = "BALANCE")
	public void setBalance(double balance) {
		this.balance = balance;
	}

	@Column(name = "REF_PAID_TOTAL")
	public void setRefPaidTotal(double refPaidTotal) {
		this.refPaidTotal = refPaidTotal;
	}

	@Column(name = "REF_BALANCE_TOTAL")
	public void setRefBalanceTotal(double refBalanceTotal) {
		this.refBalanceTotal = refBalanceTotal;
	}

	@Column(name = "CREATE_ON")
	public void setCreateOn(long createOn) {
		this.createOn = createOn;
	}

	@Column(name = "CREATE_BY")
	public void setCreateBy(long createBy) {
		this.createBy = createBy;
	}

	@Column(name = "MODIFY_ON")
	public void setModifyOn(long modifyOn) {
		this.modifyOn = modifyOn;
	}

	@Column(name = "MODIFY_BY")
	public void setModifyBy(long modifyBy) {
		this.modifyBy = modifyBy;
	}

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public int getVchGroup() {
		return vchGroup;
	}

	/**
	 * Declared after the other setters but mapped the same way, to VOUCHER_GROUP.
	 */
	@Column(name = "VOUCHER_GROUP")
	public void setVchGroup(int vchGroup) {
		this.vchGroup = vchGroup;
	}

	@Column(name = "REF_ADJUSTMENT_TOTAL")
	public void setRefAdjstTotal(double refAdjstTotal) {
		this.refAdjstTotal = refAdjstTotal;
	}

	@Column(name = "REF_ON_ACCOUNT_TOTAL")
	public void setRefOnAcTotal(double refOnAcTotal) {
		this.refOnAcTotal = refOnAcTotal;
	}

	public double getRefAdjstTotal() {
		return refAdjstTotal;
	}

	public double getRefOnAcTotal() {
		return refOnAcTotal;
	}

	
}
