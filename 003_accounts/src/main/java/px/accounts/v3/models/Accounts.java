/*
 * Holds one row that joins a ledger entry with its ledger and ledger group: entry columns (date,
 * voucher, debit, credit, balance, reference totals, audit stamps) sit beside ledger and group
 * columns, so one object can carry a joined result. Each setter with @Column gives the column name
 * tied to it, and the getters carry no annotation. The fields opening, activeLedger and
 * totalLedger have no annotated setter, so only direct setter calls change them.
 */
package px.accounts.v3.models;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.schema.Column;

public class Accounts {

	private long id = 0;
	private long sl_no = 0;
	private long longdate = 0;
	private String particulars = "";
	private String note = "";
	private int vchGroup = 0;
	private String voucherType = "";
	private String voucherNo = "";
	private long ledgerId = 0l;
	/**
	 * Stays 0 unless setOpening is called, because no column name is attached to its setter.
	 */
	private double opening = 0;
	private double credit = 0;
	private double debit = 0;
	/**
	 * Starts as "Dr", so an object whose CRDR column was never set still returns "Dr" from getCrDr
	 * rather than an empty string.
	 */
	private String crDr = "Dr";
	private double balance = 0;
	private String refType = "";
	private long refDueDate = 0l;
	private double refPaidTotal = 0;
	private double refBalanceTotal = 0;
	private double refAdjstTotal = 0;
	private double refOnAcTotal = 0;
	/**
	 * Both timestamps are epoch milliseconds read once when the object is built; they change only
	 * through setCreateOn or setModifyOn, for example when a loaded row overwrites them.
	 */
	private long createOn = System.currentTimeMillis();
	/**
	 * Application.USERNAME is read at construction time, so the object keeps the name current then
	 * even if USERNAME changes later.
	 */
	private String createBy = Application.USERNAME;
	private long modifyOn = System.currentTimeMillis();
	private String modifyBy = Application.USERNAME;
	/**
	 * Starts as "YES", while LedgerAccounts starts its IS_ACTIVE field as "Y".
	 */
	private String isActive = "YES";

	/**
	 * The fields from here down describe the ledger and its group rather than one entry; they hold
	 * their defaults unless the row source supplies columns such as LEDGER_NAME or GROUP_NAME.
	 */
	private String ledgerName = "";
	private String ledgerAlias = "";
	private String nature = "";
	private long parentGroupId = 0;
	private String parentGroupName = "";
	/**
	 * Group id of the ledger; the capitalised name is what setGroupId and getGroupId use.
	 */
	private long GroupId = 0L;
	private String groupName = "";
	private String activeLedger = "YES";
	private int totalLedger = 0;

	public long getId() {
		return id;
	}

	public long getSlNo() {
		return sl_no;
	}

	public long getLongdate() {
		return longdate;
	}

	public long getRefDueDate() {
		return refDueDate;
	}

	public String getParticulars() {
		return particulars;
	}

	public String getNote() {
		return note;
	}

	public String getRefType() {
		return refType;
	}

	public int getVchGroup() {
		return vchGroup;
	}

	public String getVoucherType() {
		return voucherType;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	public double getCredit() {
		return credit;
	}

	public double getDebit() {
		return debit;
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

	public String getCreateBy() {
		return createBy;
	}

	public long getModifyOn() {
		return modifyOn;
	}

	public String getModifyBy() {
		return modifyBy;
	}

	public String getIsActive() {
		return isActive;
	}

	public String getLedgerName() {
		return ledgerName;
	}

	public String getLedgerAlias() {
		return ledgerAlias;
	}

	public String getNature() {
		return nature;
	}

	public long getParentGroupId() {
		return parentGroupId;
	}

	public String getParentGroupName() {
		return parentGroupName;
	}

	public long getGroupId() {
		return GroupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getActiveLedger() {
		return activeLedger;
	}

	public int getTotalLedger() {
		return totalLedger;
	}

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	@Column(name = "SL_NO")
	public void setSlNo(long sl_no) {
		this.sl_no = sl_no;
	}

	@Column(name = "LONGDATE")
	public void setLongdate(long longdate) {
		this.longdate = longdate;
	}

	@Column(name = "PARTICULARS")
	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	@Column(name = "NOTE")
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * The field is vchGroup but the column is VOUCHER_GROUP; DayBook uses VCH_GROUP for its own
	 * group id.
	 */
	@Column(name = "VOUCHER_GROUP")
	public void setVchGroup(int vchGroup) {
		this.vchGroup = vchGroup;
	}

	@Column(name = "VOUCHER_TYPE")
	public void setVoucherType(String voucher_type) {
		this.voucherType = voucher_type;
	}

	@Column(name = "VOUCHER_NO")
	public void setVoucherNo(String voucher_no) {
		this.voucherNo = voucher_no;
	}

	@Column(name = "LEDGER_ID")
	public void setLedgerId(long ledger_id) {
		this.ledgerId = ledger_id;
	}

	@Column(name = "CREDIT")
	public void setCredit(double credit) {
		this.credit = credit;
	}

	@Column(name = "DEBIT")
	public void setDebit(double debit) {
		this.debit = debit;
	}

	@Column(name = "CRDR")
	public void setCrDr(String crdr) {
		this.crDr = crdr;
	}

	@Column(name = "BALANCE")
	public void setBalance(double balance) {
		this.balance = balance;
	}

	@Column(name = "CREATE_ON")
	public void setCreateOn(long create_on) {
		this.createOn = create_on;
	}

	@Column(name = "CREATE_BY")
	public void setCreateBy(String create_by) {
		this.createBy = create_by;
	}

	@Column(name = "MODIFY_ON")
	public void setModifyOn(long modify_on) {
		this.modifyOn = modify_on;
	}

	@Column(name = "MODIFY_BY")
	public void setModifyBy(String modify_by) {
		this.modifyBy = modify_by;
	}

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String is_active) {
		this.isActive = is_active;
	}

	@Column(name = "LEDGER_NAME")
	public void setLedgerName(String ledgerName) {
		this.ledgerName = ledgerName;
	}

	@Column(name = "LEDGER_ALIAS")
	public void setLedgerAlias(String ledgerAlias) {
		this.ledgerAlias = ledgerAlias;
	}

	@Column(name = "NATURE")
	public void setNature(String nature) {
		this.nature = nature;
	}

	@Column(name = "PARENT_GROUP_ID")
	public void setParentGroupId(long parentGroupId) {
		this.parentGroupId = parentGroupId;
	}

	@Column(name = "PARENT_GROUP_NAME")
	public void setParentGroupName(String parentGroupName) {
		this.parentGroupName = parentGroupName;
	}

	/**
	 * Mapped to LEDGER_GROUP rather than a GROUP_ID column, so a query must label the group id
	 * that way to fill getGroupId.
	 */
	@Column(name = "LEDGER_GROUP")
	public void setGroupId(long GroupId) {
		this.GroupId = GroupId;
	}

	@Column(name = "GROUP_NAME")
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setActiveLedger(String activeLedger) {
		this.activeLedger = activeLedger;
	}

	public void setTotalLedger(int totalLedger) {
		this.totalLedger = totalLedger;
	}

	public double getOpening() {
		return opening;
	}

	public void setOpening(double opening) {
		this.opening = opening;
	}

	@Column(name = "REF_TYPE")
	public void setRefType(String refType) {
		this.refType = refType;
	}

	@Column(name = "REF_DUE_DATE")
	public void setRefDueDate(long refDueDate) {
		this.refDueDate = refDueDate;
	}

	@Column(name = "REF_PAID_TOTAL")
	public void setRefPaidTotal(double refPaidTotal) {
		this.refPaidTotal = refPaidTotal;
	}

	@Column(name = "REF_BALANCE_TOTAL")
	public void setRefBalanceTotal(double refBalanceTotal) {
		this.refBalanceTotal = refBalanceTotal;
	}
	
	/**
	 * The column names spell out ADJUSTMENT and ON_ACCOUNT, while the fields use the short forms
	 * refAdjstTotal and refOnAcTotal.
	 */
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
