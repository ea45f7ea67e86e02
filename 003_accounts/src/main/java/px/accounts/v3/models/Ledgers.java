/*
 * Holds one ledger account record as a plain bean: private fields with defaults, getters, and
 * setters that, all but setOpening, carry a @Column annotation naming the column each pairs with.
 * Debit and credit drive the two derived getters: getCrdr and getBalance recompute the side and
 * the absolute balance from them on every call, overwriting whatever setCrdr or setBalance stored.
 * Audit fields start from the clock and the current Application.USERNAME when the object is built.
 * Flag fields hold "YES"/"NO" strings rather than booleans.
 */
package px.accounts.v3.models;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.schema.Column;

public class Ledgers {
    /**
     * Zero in a fresh object until setId stores a value read from the ID column.
     */
    private long id = 0;

    /**
     * Most text fields start as empty strings rather than null, so a getter on a fresh object
     * returns "" for anything never set.
     */
    private String ledgerName = "";

    private String ledgerAlias = "";

    /**
     * Filled from PARENT_GROUP_ID; the sibling childGroupId is filled from a column with a
     * different-looking name, LEDGER_GROUP.
     */
    private long parentGroupId = 0;

    private long childGroupId = 0;

    private String nature = "";

    /**
     * Clock time in milliseconds since the epoch at construction; a loaded row replaces it through
     * setCreateOn, while a new ledger keeps the construction time.
     */
    private long createOn = System.currentTimeMillis();

    /**
     * Copied from Application.USERNAME when the object is constructed, so it names whoever that
     * value held at that moment; a later reassignment of USERNAME does not reach existing objects.
     */
    private String createBy = Application.USERNAME;

    /**
     * Same defaults as the create pair; nothing in this class refreshes the modify pair when other
     * fields change.
     */
    private long modifyOn = System.currentTimeMillis();

    private String modifyBy = Application.USERNAME;

    /**
     * New ledgers start active and visible.
     */
    private String isActive = "YES";

    private String isVisible = "YES";

    private String groupName = "";

    private String inventoryValue = "";

    private String costCenter = "";

    private double taxRate = 0;

    private double interestRate = 0;

    private double creditLimit = 0;

    private double incentiveP = 0;

    private double salesTarget = 0;

    /**
     * Defaults: editable from and shown in the ledger master, shown in sales, with outstanding
     * tracking off ("NO").
     */
    private String canEditFromLedgerMaster = "YES";

    private String showInLedgerMaster = "YES";

    private String showInSale = "YES";

    private String maintainOutstanding = "NO";

    private double opening = 0;

    /**
     * Debit and credit are the only inputs to getCrdr and getBalance.
     */
    private double debit = 0;

    private double credit = 0;

    /**
     * Holds the side last computed by getCrdr; a value stored through setCrdr lasts only until
     * that getter runs.
     */
    private String crdr = "";

    /**
     * Holds the magnitude last computed by getBalance, always zero or positive once that getter
     * has run.
     */
    private double balance = 0;

    private String address = "";

    private String address2 = "";

    private String address3 = "";

    private String contactPerson = "";

    private String state = "";

    /**
     * Starts at 18 rather than 0, so a ledger never given a STATE_CODE still carries 18.
     */
    private int stateCode = 18;

    private String city = "";

    private String zip = "";

    private String phoneNo = "";

    private String email = "";

    private String gstn = "";

    private String panItNo = "";

    private String salesTaxNo = "";

    private String cstNo = "";

    private String gstRegType = "";

    private String licenceNo = "";

    private String customerType = "";

    private int ledgerType = 0;

    /**
     * Starts as "NO", unlike the "YES" defaults of the visibility and edit flags.
     */
    private String gstApplicable = "NO";

    private String memberNo = "";

    private String memberType = "";

    /**
     * bDay, aDay and longdate are longs defaulting to 0, set from B_DAY, A_DAY and LONGDATE.
     */
    private long bDay = 0;

    private long aDay = 0;

    private long longdate = 0;

    /**
     * Loyalty points are doubles, so fractional points are kept; the redeemed-on value is a long
     * defaulting to 0.
     */
    private double loyaltyPointCollected = 0;

    private double loyaltyPointRedeemed = 0;

    private long loyaltyPointRedeemedOn = 0;
    
    /**
     * Five spare text fields set from EXT_FIELD_1 through EXT_FIELD_5; the field names are
     * zero-padded while the column names are not.
     */
    private String extField01 = "";
    
    private String extField02 = "";
    
    private String extField03 = "";

    private String extField04 = "";
    
    private String extField05 = "";
    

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

    public String getIsVisible() {
        return isVisible;
    }

    public String getGroupName() {
        return groupName;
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

    public double getDebit() {
        return debit;
    }

    public double getCredit() {
        return credit;
    }

    public String getCrdr() {
        // The side comes from the sign of debit minus credit and is written back into crdr: debit
        // 100 and credit 150 give -50, so "Cr"; equal debit and credit give 0, which is not below
        // zero, so "Dr".
        crdr = debit - credit < 0 ? "Cr" : "Dr";
        return crdr;
    }

    public double getBalance() {
        // Recomputed from debit and credit on every call and stored, replacing anything set
        // through setBalance.
        balance = (debit - credit);
        // Turns a negative difference positive so the side is reported only by getCrdr: debit 100
        // and credit 150 give -50, returned as 50.
        balance = balance < 0 ? balance * -1 : balance;
        return balance;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    /**
     * The getters carry no annotations; only setters pair a property with a column name.
     */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    @Column(name = "LEDGER_ALIAS")
    public void setLedgerAlias(String ledgerAlias) {
        this.ledgerAlias = ledgerAlias;
    }

    @Column(name = "PARENT_GROUP_ID")
    public void setParentGroupId(long parentGroupId) {
        this.parentGroupId = parentGroupId;
    }

    /**
     * Reads the LEDGER_GROUP column into childGroupId; the parent group comes from PARENT_GROUP_ID
     * instead.
     */
    @Column(name = "LEDGER_GROUP")
    public void setChildGroupId(long childGroupId) {
        this.childGroupId = childGroupId;
    }

    @Column(name = "NATURE")
    public void setNature(String nature) {
        this.nature = nature;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    @Column(name = "MODIFY_BY")
    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @Column(name = "IS_VISIBLE")
    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Column(name = "INVENTORY_VALUE")
    public void setInventoryValue(String inventoryValue) {
        this.inventoryValue = inventoryValue;
    }

    @Column(name = "COST_CENTER")
    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    @Column(name = "TAX_RATE")
    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    @Column(name = "INTEREST_RATE")
    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    @Column(name = "CREDIT_LIMIT")
    public void setCreditLimit(double credit_limit) {
        this.creditLimit = credit_limit;
    }

    @Column(name = "CAN_EDIT_FROM_LEDGER_MASTER")
    public void setCanEditFromLedgerMaster(String canEditFromLedgerMaster) {
        this.canEditFromLedgerMaster = canEditFromLedgerMaster;
    }

    @Column(name = "SHOW_IN_LEDGER_MASTER")
    public void setShowInLedgerMaster(String showInLedgerMaster) {
        this.showInLedgerMaster = showInLedgerMaster;
    }

    @Column(name = "SHOW_IN_SALE")
    public void setShowInSale(String showInSale) {
        this.showInSale = showInSale;
    }

    @Column(name = "DEBIT")
    public void setDebit(double debit) {
        this.debit = debit;
    }

    @Column(name = "CREDIT")
    public void setCredit(double credit) {
        this.credit = credit;
    }

    /**
     * getCrdr recomputes the side before returning it, so the value passed here is replaced on the
     * next read.
     */
    @Column(name = "CRDR")
    public void setCrdr(String crdr) {
        this.crdr = crdr;
    }

    /**
     * getBalance recomputes from debit and credit before returning, so the value passed here is
     * replaced on the next read.
     */
    @Column(name = "BALANCE")
    public void setBalance(double balance) {
        this.balance = balance;
    }

    @Column(name = "ADDRESS")
    public void setAddress(String address) {
        this.address = address;
    }

    @Column(name = "ADDRESS2")
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    @Column(name = "ADDRESS3")
    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    @Column(name = "CONTACT_PERSON")
    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getState() {
        return state;
    }

    @Column(name = "STATE")
    public void setState(String state) {
        this.state = state;
    }

    public int getStateCode() {
        return stateCode;
    }

    @Column(name = "STATE_CODE")
    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public String getCity() {
        return city;
    }

    @Column(name = "CITY")
    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    @Column(name = "ZIP")
    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getEmail() {
        return email;
    }

    @Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }

    public String getGstn() {
        return gstn;
    }

    @Column(name = "GSTN")
    public void setGstn(String gstn) {
        this.gstn = gstn;
    }

    public String getPanItNo() {
        return panItNo;
    }

    @Column(name = "PAN_IT_NO")
    public void setPanItNo(String panItNo) {
        this.panItNo = panItNo;
    }

    public String getSalesTaxNo() {
        return salesTaxNo;
    }

    @Column(name = "SALES_TAX_NO")
    public void setSalesTaxNo(String salesTaxNo) {
        this.salesTaxNo = salesTaxNo;
    }

    public String getCstNo() {
        return cstNo;
    }

    @Column(name = "CST_NO")
    public void setCstNo(String cstNo) {
        this.cstNo = cstNo;
    }

    public String getCustomerType() {
        return customerType;
    }

    @Column(name = "CUSTOMER_TYPE")
    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public int getLedgerType() {
        return ledgerType;
    }

    @Column(name = "LEDGER_TYPE")
    public void setLedgerType(int ledgerType) {
        this.ledgerType = ledgerType;
    }

    public String getMemberNo() {
        return memberNo;
    }

    @Column(name = "MEMBER_NO")
    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getMemberType() {
        return memberType;
    }

    @Column(name = "MEMBER_TYPE")
    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public long getbDay() {
        return bDay;
    }

    @Column(name = "B_DAY")
    public void setbDay(long bDay) {
        this.bDay = bDay;
    }

    public long getaDay() {
        return aDay;
    }

    @Column(name = "A_DAY")
    public void setaDay(long aDay) {
        this.aDay = aDay;
    }

    public long getLongdate() {
        return longdate;
    }

    @Column(name = "LONGDATE")
    public void setLongdate(long longdate) {
        this.longdate = longdate;
    }

    public String getGstApplicable() {
        return gstApplicable;
    }

    @Column(name = "GST_APPLICABLE")
    public void setGstApplicable(String gstApplicable) {
        this.gstApplicable = gstApplicable;
    }

    public double getOpening() {
        return opening;
    }

    public void setOpening(double opening) {
        this.opening = opening;
    }

    public String getGstRegType() {
        return gstRegType;
    }

    @Column(name = "GST_REG_TYPE")
    public void setGstRegType(String gstRegType) {
        this.gstRegType = gstRegType;
    }

    public String getMaintainOutstanding() {
        return maintainOutstanding;
    }

    @Column(name = "MAINTAIN_OUTSTANDING")
    public void setMaintainOutstanding(String maintainOutstanding) {
        this.maintainOutstanding = maintainOutstanding;
    }

    public String getLicenceNo() {
        return licenceNo;
    }

    @Column(name = "LICENCE_NO")
    public void setLicenceNo(String licenceNo) {
        this.licenceNo = licenceNo;
    }

    public double getLoyaltyPointCollected() {
        return loyaltyPointCollected;
    }

    public double getLoyaltyPointRedeemed() {
        return loyaltyPointRedeemed;
    }

    public long getLoyaltyPointRedeemedOn() {
        return loyaltyPointRedeemedOn;
    }

    @Column(name = "LOYALTY_POINT_COLLECTED")
    public void setLoyaltyPointCollected(double loyaltyPointCollected) {
        this.loyaltyPointCollected = loyaltyPointCollected;
    }

    @Column(name = "LOYALTY_POINT_REDEEMED")
    public void setLoyaltyPointRedeemed(double loyaltyPointRedeemed) {
        this.loyaltyPointRedeemed = loyaltyPointRedeemed;
    }

    @Column(name = "LOYALTY_POINT_REDEEMED_ON")
    public void setLoyaltyPointRedeemedOn(long loyaltyPointRedeemedOn) {
        this.loyaltyPointRedeemedOn = loyaltyPointRedeemedOn;
    }

	public String getExtField01() {
		return extField01;
	}

	public String getExtField02() {
		return extField02;
	}

	public String getExtField03() {
		return extField03;
	}

	public String getExtField04() {
		return extField04;
	}

	public String getExtField05() {
		return extField05;
	}
	
    @Column(name = "EXT_FIELD_1")
	public void setExtField01(String extField01) {
		this.extField01 = extField01;
	}

    @Column(name = "EXT_FIELD_2")
	public void setExtField02(String extField02) {
		this.extField02 = extField02;
	}

    @Column(name = "EXT_FIELD_3")
	public void setExtField03(String extField03) {
		this.extField03 = extField03;
	}

    @Column(name = "EXT_FIELD_4")
	public void setExtField04(String extField04) {
		this.extField04 = extField04;
	}

    @Column(name = "EXT_FIELD_5")
	public void setExtField05(String extField05) {
		this.extField05 = extField05;
	}

	
    @Column(name = "SALES_TARGET")
	public void setSalesTarget(double salesTarget) {
		this.salesTarget = salesTarget;
	}

    /**
     * INCENTIVE_PERCENTAGE feeds incentiveP as given, with no scaling between a percentage and a
     * fraction.
     */
    @Column(name = "INCENTIVE_PERCENTAGE")
	public void setIncentiveP(double incentiveP) {
		this.incentiveP = incentiveP;
	}

	public double getSalesTarget() {
		return salesTarget;
	}
	public double getIncentiveP() {
		return incentiveP;
	}
}
