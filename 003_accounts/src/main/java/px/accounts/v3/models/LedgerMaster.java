/*
 * Holds one LEDGER_MASTER row as a mutable bean: each field carries an @Fields column name, and
 * getters and setters read and replace fields one at a time with no checks. Option flags are
 * Strings holding "YES" or "NO", while isVisible and isActive hold "Y", so code comparing them
 * must match the exact spelling in use. Money and rate fields are doubles and audit fields are
 * longs. opening, debit, credit and balance are stored separately, with nothing here deriving one
 * from the others.
 */
package px.accounts.v3.models;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__LedgerMaster;

@Table(tableName = "LEDGER_MASTER")
public class LedgerMaster  implements T__LedgerMaster {
    @Identity
    @Fields(column = "ID")
    private long id = 0;

    @Fields(column = "LEDGER_NAME")
    private String ledgerName = "";

    @Fields(column = "LEDGER_ALIAS")
    private String ledgerAlias = "";

    /**
     * PARENT_GROUP_ID and CHILD_GROUP_ID both default to 0 and are set independently; no relation
     * between them is enforced here.
     */
    @Fields(column = "PARENT_GROUP_ID")
    private long parentGroupId = 0;

    @Fields(column = "CHILD_GROUP_ID")
    private long childGroupId = 0;

    @Fields(column = "NATURE")
    private String nature = "";

    /**
     * ledgerType defaults to 0 and any int is accepted.
     */
    @Fields(column = "LEDGER_TYPE")
    private int ledgerType = 0;

    /**
     * Flag defaults differ: INVENTORY_VALUE, COST_CENTER, CAN_EDIT_FROM_LEDGER_MASTER and
     * SHOW_IN_LEDGER_MASTER start as "YES", while SHOW_IN_SALE, GST_APPLICABLE and
     * MAINTAIN_OUTSTANDING start as "NO".
     */
    @Fields(column = "INVENTORY_VALUE")
    private String inventoryValue = "YES";

    @Fields(column = "COST_CENTER")
    private String costCenter = "YES";

    /**
     * taxRate and interestRate have no range check, so negative or very large values are stored as
     * given.
     */
    @Fields(column = "TAX_RATE")
    private double taxRate = 0;

    @Fields(column = "INTEREST_RATE")
    private double interestRate = 0;

    /**
     * creditLimit defaults to 0, and nothing in this class compares it with balance.
     */
    @Fields(column = "CREDIT_LIMIT")
    private double creditLimit = 0;

    @Fields(column = "CAN_EDIT_FROM_LEDGER_MASTER")
    private String canEditFromLedgerMaster = "YES";

    @Fields(column = "SHOW_IN_LEDGER_MASTER")
    private String showInLedgerMaster = "YES";

    @Fields(column = "SHOW_IN_SALE")
    private String showInSale = "NO";
    
    @Fields(column = "GST_APPLICABLE")
    private String gstApplicable = "NO";

    @Fields(column = "MAINTAIN_OUTSTANDING")
    private String maintainOutstanding = "NO";
    
    @Fields(column = "SALES_TARGET")
    private double salesTarget = 0;
    
    @Fields(column = "INCENTIVE_PERCENTAGE")
    private double incentivePercentage = 0;

    /**
     * Field names drop part of their column names: opening maps to OPENING_BALANCE, debit to
     * TOTAL_DEBIT and credit to TOTAL_CREDIT.
     */
    @Fields(column = "OPENING_BALANCE")
    private double opening = 0;

    @Fields(column = "TOTAL_DEBIT")
    private double debit = 0;

    @Fields(column = "TOTAL_CREDIT")
    private double credit = 0;

    /**
     * balance is stored, not computed: setting opening, debit or credit leaves it unchanged, so
     * callers that change those totals must also call setBalance.
     */
    @Fields(column = "BALANCE")
    private double balance = 0;

    /**
     * Creation and modification stamps and user ids are longs that start at 0; no setter fills
     * them automatically.
     */
    @Fields(column = "CREATE_ON")
    private long createOn = 0;

    @Fields(column = "CREATE_BY")
    private long createBy = 0;

    @Fields(column = "MODIFY_ON")
    private long modifyOn = 0;

    @Fields(column = "MODIFY_BY")
    private long modifyBy = 0;

    /**
     * isVisible and isActive default to "Y", unlike the "YES" and "NO" flags above.
     */
    @Fields(column = "IS_VISIBLE")
    private String isVisible = "Y";

    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    /**
     * Getters return stored values directly; none of them computes a value.
     */
    public long getId() {
        return id;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public String getLedgerAlias() {
        return ledgerAlias;
    }

    public long getParentGroupId() {
        return parentGroupId;
    }

    public long getChildGroupId() {
        return childGroupId;
    }

    public String getNature() {
        return nature;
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

    public String getIsVisible() {
        return isVisible;
    }

    public String getIsActive() {
        return isActive;
    }

    /**
     * Setters store arguments as given, so a String setter passed null replaces the non-empty
     * default with null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public void setLedgerAlias(String ledgerAlias) {
        this.ledgerAlias = ledgerAlias;
    }

    public void setParentGroupId(long parentGroupId) {
        this.parentGroupId = parentGroupId;
    }

    public void setChildGroupId(long childGroupId) {
        this.childGroupId = childGroupId;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public void setCreateBy(long createBy) {
        this.createBy = createBy;
    }

    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    public void setModifyBy(long modifyBy) {
        this.modifyBy = modifyBy;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public int getLedgerType() {
        return ledgerType;
    }

    public String getInventoryValue() {
        return inventoryValue;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public double getCreditLimit() {
        return creditLimit;
    }

    public String getCanEditFromLedgerMaster() {
        return canEditFromLedgerMaster;
    }

    public String getShowInLedgerMaster() {
        return showInLedgerMaster;
    }

    public String getShowInSale() {
        return showInSale;
    }

    public String getGstApplicable() {
        return gstApplicable;
    }

    /**
     * debit, opening, credit and balance getters each return only their own field; none combines
     * them.
     */
    public double getDebit() {
        return debit;
    }

    public double getOpening() {
        return opening;
    }

    public double getCredit() {
        return credit;
    }

    public double getBalance() {
        return balance;
    }

    public void setLedgerType(int ledgerType) {
        this.ledgerType = ledgerType;
    }

    public void setInventoryValue(String inventoryValue) {
        this.inventoryValue = inventoryValue;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public void setCreditLimit(double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setCanEditFromLedgerMaster(String canEditFromLedgerMaster) {
        this.canEditFromLedgerMaster = canEditFromLedgerMaster;
    }

    public void setShowInLedgerMaster(String showInLedgerMaster) {
        this.showInLedgerMaster = showInLedgerMaster;
    }

    public void setShowInSale(String showInSale) {
        this.showInSale = showInSale;
    }

    public void setGstApplicable(String gstApplicable) {
        this.gstApplicable = gstApplicable;
    }

    /**
     * Changing opening here does not adjust balance.
     */
    public void setOpening(double opening) {
        this.opening = opening;
    }

    public void setDebit(double debit) {
        this.debit = debit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    /**
     * Whatever value is passed becomes balance, even if it disagrees with opening, debit and
     * credit.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * Defaults to "NO" until changed.
     */
    public String getMaintainOutstanding() {
        return maintainOutstanding;
    }

    public void setMaintainOutstanding(String maintainOutstanding) {
        this.maintainOutstanding = maintainOutstanding;
    }

    @Column(name = "SALES_TARGET")
	public void setSalesTarget(double salesTarget) {
		this.salesTarget = salesTarget;
	}

    @Column(name = "INCENTIVE_PERCENTAGE")
	public void setIncentivePercentage(double incentivePercentage) {
		this.incentivePercentage = incentivePercentage;
	}

    /**
     * Returns the stored target with no rounding.
     */
    public double getSalesTarget() {
		return salesTarget;
	}

	public double getIncentivePercentage() {
		return incentivePercentage;
	}
}
