/*
 * Holds one row of the INVENTORY_MASTER table as a plain Java object and ties each value to its
 * column twice: once through a @Fields annotation on the private field, and again through a
 * @Column annotation on that field's setter. Every field starts with a default, so a newly built
 * object already carries empty strings, zero ids and preset flags before any setter runs. Getters
 * return fields as stored, and setters assign their argument without checks. Validation, and
 * keeping related fields such as an id and its name in step, is left to callers. The class adds no
 * behaviour beyond these accessors.
 */
package px.dordatix.db.models.inv;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.dordatix.db.schema.tables.inv.T__InventoryMaster;

@Table(tableName = "INVENTORY_MASTER")
public class InvMaster implements T__InventoryMaster {
	/*
	 * ------------------TABLE FIELDS STARTS HERE--------------------------
	 */
	@Identity
	@Fields(column = "ID")
	private long id = 0;
	@Fields(column = "COMPANY_ID")
	private long companyId = 0;
	@Fields(column = "ITEM_CODE")
	private String itemCode = "";
	@Fields(column = "ITEM_NAME")
	private String itemName = "";
	@Fields(column = "PART_NO")
	private String partNo = "";
	@Fields(column = "GROUP_ID")
	private long groupId = 0;
	/**
	 * groupName is stored beside groupId, but no code here links the two: setGroupId leaves the
	 * name untouched, and setGroupName leaves the id untouched. The same holds for the category,
	 * brand, manufacturer, salt, language and publisher pairs, so a caller changing one side must
	 * set the other as well.
	 */
	@Fields(column = "GROUP_NAME")
	private String groupName = "";
	@Fields(column = "CATEGORY_ID")
	private long categoryId = 0;
	@Fields(column = "CATEGORY_NAME")
	private String categoryName = "";
	@Fields(column = "BRAND_ID")
	private long brandId = 0;
	@Fields(column = "BRAND_NAME")
	private String brandName = "";
	@Fields(column = "MODEL_NO")
	private String modelNo = "";

	@Fields(column = "HSN_CODE")
	private String hsnCode = "";
	@Fields(column = "PACKING")
	private double packing = 0.00;
	@Fields(column = "PACKING_UNIT")
	private String packingUnit = "";
	@Fields(column = "RACK_NO")
	private String rackNo = "";
	@Fields(column = "SELF_NO")
	private String selfNo = "";
	@Fields(column = "DESCRIPTION")
	private String description = "";

	/**
	 * The column names end in 1 and 2, while the field and accessor names end in 01 and 02. Match
	 * the annotation, not the field name, when looking up the column.
	 */
	@Fields(column = "ITEM_EXT_FIELD_1")
	private String itemExtField01 = "";
	@Fields(column = "ITEM_EXT_FIELD_2")
	private String itemExtField02 = "";

	@Fields(column = "UNIT")
	private String unit = "";
	@Fields(column = "ALT_UNIT")
	private String altUnit = "";
	@Fields(column = "PKGING_UNIT")
	private String pkgingUnit = "";
	/**
	 * This defaults to 1 rather than 0, so a new item's factor leaves a quantity unchanged when it
	 * is used as a multiplier or divisor. For example, 12 times 1 is still 12, and dividing by 1
	 * cannot fail the way dividing by 0 would.
	 */
	@Fields(column = "UNIT_CONVERSION")
	private double unitConversion = 1;
	@Fields(column = "UNIT_DECIMAL_SCALE")
	private int unitDecimalScale = 0;
	/**
	 * Unlike the text flags further down, this flag is an int and starts at 1.
	 */
	@Fields(column = "UNIT_IS_SIMPLE")
	private int unitIsSimple = 1;

	/**
	 * These two fields have no private modifier, so any class in this package can read or write
	 * them without going through the accessors. The column says SALE, while the field and its
	 * accessors say Sales.
	 */
	@Fields(column = "DEFAULT_SALE_UNIT")
	String defaultSalesUnit = "";
	@Fields(column = "DEFAULT_PURCHASE_UNIT")
	String defaultPurchaseUnit = "";

	/**
	 * The text flags use different vocabularies: these use YES and NO (supplyType uses GOODS), the
	 * medical flags use N, and isActive uses Y. Any comparison against one of them must use the
	 * literal that belongs to that field.
	 */
	@Fields(column = "SUPPLY_TYPE")
	private String supplyType = "GOODS";
	@Fields(column = "MAINTAIN_STOCK")
	private String maintainStock = "YES";
	@Fields(column = "MAINTAIN_BATCH")
	private String maintainBatch = "NO";
	@Fields(column = "ENABLE_TAX")
	private String enableTax = "YES";
	@Fields(column = "HAS_COLOR")
	private String hasColor = "NO";
	@Fields(column = "HAS_SL_NO")
	private String hasSlNo = "NO";
	@Fields(column = "HAS_SIZE")
	private String hasSize = "NO";
	@Fields(column = "HAS_DESIGN")
	private String hasDesign = "NO";

	@Fields(column = "WEIGHT")
	private double weight = 0.00;
	@Fields(column = "WEIGHT_UNIT")
	private String weightUnit = "";

	/**
	 * Manufacturer and salt ids start at 1 with the placeholder name --. Group, category, brand,
	 * language and publisher start at 0 with an empty name instead.
	 */
	@Fields(column = "MNF_COMPANY_ID")
	private long mnfCompanyId = 1;
	@Fields(column = "MNF_COMPANY_NAME")
	private String mnfCompanyName = "--";
	@Fields(column = "MEDX_SALT_ID")
	private long medxSaltId = 1;
	@Fields(column = "MEDX_SALT_NAME")
	private String medxSaltName = "--";
	@Fields(column = "MEDX_IS_NARCOTIC")
	private String medxIsNarcotic = "N";
	@Fields(column = "MEDX_IS_PROHIBITED")
	private String medxIsProhibited = "N";
	/**
	 * These two column names drop the Is that appears in the field and accessor names; for
	 * example, MEDX_SCHEDULE_H maps to medxIsScheduleH.
	 */
	@Fields(column = "MEDX_SCHEDULE_H")
	private String medxIsScheduleH = "N";
	@Fields(column = "MEDX_SCHEDULE_H1")
	private String medxIsScheduleH1 = "N";

	/**
	 * inventoryStatus is an int starting at 1, while isActive below is a separate text flag
	 * starting at Y. Nothing in this class relates the two.
	 */
	@Fields(column = "INV_STATUS")
	private int inventoryStatus = 1;

	@Fields(column = "LEDGER_ID")
	private long ledgerId = 0;
	@Fields(column = "BILL_SUNDRY_IS_INCOME")
	private String billSundryIsIncome = "YES";

	/* REORDER LEVEL QNTY */
	@Fields(column = "ROL_DAYS")
	private long rolDays = 1;
	/**
	 * warrenty holds only a count. Its unit is the separate free-text warrentyUnit, so a stored 6
	 * needs warrentyUnit read alongside it to mean anything.
	 */
	@Fields(column = "WARRENTY")
	private int warrenty = 0;
	@Fields(column = "WARRENTY_UNIT")
	private String warrentyUnit = "";
	/**
	 * The reorder values mix types: rolDays, declared above, is a long starting at 1, while
	 * rolQnty and rolMaxQnty are ints starting at 0. Their setters accept each value independently
	 * of the others.
	 */
	@Fields(column = "ROL_QNTY")
	private int rolQnty = 0;
	@Fields(column = "ROL_MAX_QNTY")
	private int rolMaxQnty = 0;

	/**
	 * The creation and modification stamps are plain longs that default to 0. Setters store
	 * whatever they are given, and nothing here fills the stamps in automatically.
	 */
	@Fields(column = "CREATE_ON")
	private long createOn = 0;
	@Fields(column = "CREATE_BY")
	private long createBy = 0;
	@Fields(column = "MODIFY_ON")
	private long modifyOn = 0;
	@Fields(column = "MODIFY_BY")
	private long modifyBy = 0;

	@Fields(column = "IS_ACTIVE")
	private String isActive = "Y";

	@Fields(column = "BK_LANG_ID")
	private long bkLangId = 0;
	@Fields(column = "BK_LANG_NAME")
	private String bkLangName = "";
	@Fields(column = "BK_PUB_ID")
	private long bkPubId = 0;
	@Fields(column = "BK_PUB_NAME")
	private String bkPubName = "";
	@Fields(column = "BK_AUTHOR")
	private String bkAuthor = "";
	@Fields(column = "BK_EDITION")
	private String bkEdition = "";
	@Fields(column = "BK_YEAR")
	private String bkYear = "";

	@Fields(column = "BK_CURRENCY")
	private String bkCurrency = "";
	/**
	 * bkCurrValue is the numeric partner of the free-text bkCurrency and defaults to 1. With that
	 * default, an amount multiplied by it is unchanged; for example, 250 times 1 gives 250.
	 */
	@Fields(column = "BK_CURR_VALUE")
	private double bkCurrValue = 1;
	/*
	 * ------------------------------------------------------------------------------
	 * TABLE FIELDS GETTER STARTS HERE
	 * ------------------------------------------------------------------------------
	 */
	public long getId() {
		// Returns 0 for an object whose id was never set, because the field starts at 0.
		return id;
	}

	public long getCompanyId() {
		return companyId;
	}

	public String getItemCode() {
		return itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public String getPartNo() {
		return partNo;
	}

	public long getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public long getBrandId() {
		return brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getHsnCode() {
		return hsnCode;
	}

	public double getPacking() {
		return packing;
	}

	public String getPackingUnit() {
		return packingUnit;
	}

	public String getRackNo() {
		return rackNo;
	}

	public String getSelfNo() {
		return selfNo;
	}

	public String getDescription() {
		return description;
	}

	public String getUnit() {
		return unit;
	}

	public String getAltUnit() {
		return altUnit;
	}

	public String getPkgingUnit() {
		return pkgingUnit;
	}

	public int getUnitIsSimple() {
		return unitIsSimple;
	}

	public double getUnitConversion() {
		return unitConversion;
	}

	public int getUnitDecimalScale() {
		return unitDecimalScale;
	}

	public String getDefaultSalesUnit() {
		return defaultSalesUnit;
	}

	public String getDefaultPurchaseUnit() {
		return defaultPurchaseUnit;
	}

	public String getSupplyType() {
		return supplyType;
	}

	public String getMaintainStock() {
		return maintainStock;
	}

	public String getMaintainBatch() {
		return maintainBatch;
	}

	public String getEnableTax() {
		return enableTax;
	}

	public String getHasColor() {
		return hasColor;
	}

	public String getHasSize() {
		return hasSize;
	}

	public double getWeight() {
		return weight;
	}

	public String getWeightUnit() {
		return weightUnit;
	}

	public int getInventoryStatus() {
		return inventoryStatus;
	}

	public long getMnfCompanyId() {
		return mnfCompanyId;
	}

	public String getMnfCompanyName() {
		return mnfCompanyName;
	}

	public long getMedxSaltId() {
		return medxSaltId;
	}

	public String getMedxSaltName() {
		return medxSaltName;
	}

	public String getMedxIsNarcotic() {
		return medxIsNarcotic;
	}

	public String getMedxIsProhibited() {
		return medxIsProhibited;
	}

	public String getMedxIsScheduleH() {
		return medxIsScheduleH;
	}

	public String getMedxIsScheduleH1() {
		return medxIsScheduleH1;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	public String getBillSundryIsIncome() {
		return billSundryIsIncome;
	}

	public int getRolQnty() {
		return rolQnty;
	}

	public long getRolDays() {
		return rolDays;
	}

	public int getRolMaxQnty() {
		return rolMaxQnty;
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

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	@Column(name = "COMPANY_ID")
	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}

	@Column(name = "ITEM_CODE")
	public void setItemCode(String itemCode) {
		// Like every setter here, this assigns its argument as is. A null or blank code replaces
		// the empty-string default, so the getter can later return null.
		this.itemCode = itemCode;
	}

	@Column(name = "ITEM_NAME")
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	@Column(name = "PART_NO")
	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	@Column(name = "GROUP_ID")
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	@Column(name = "CATEGORY_ID")
	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	@Column(name = "BRAND_ID")
	public void setBrandId(long brandId) {
		this.brandId = brandId;
	}

	@Column(name = "BRAND_NAME")
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	@Column(name = "HSN_CODE")
	public void setHsnCode(String hsnCode) {
		this.hsnCode = hsnCode;
	}

	@Column(name = "PACKING")
	public void setPacking(double packing) {
		this.packing = packing;
	}

	@Column(name = "PACKING_UNIT")
	public void setPackingUnit(String packingUnit) {
		this.packingUnit = packingUnit;
	}

	@Column(name = "RACK_NO")
	public void setRackNo(String rackNo) {
		this.rackNo = rackNo;
	}

	@Column(name = "SELF_NO")
	public void setSelfNo(String selfNo) {
		this.selfNo = selfNo;
	}

	@Column(name = "DESCRIPTION")
	public void setDescription(String description) {
		this.description = description;
	}

	@Column(name = "UNIT")
	public void setUnit(String unit) {
		this.unit = unit;
	}

	@Column(name = "ALT_UNIT")
	public void setAltUnit(String altUnit) {
		this.altUnit = altUnit;
	}

	@Column(name = "PKGING_UNIT")
	public void setPkgingUnit(String pkgingUnit) {
		this.pkgingUnit = pkgingUnit;
	}

	/**
	 * Any double is accepted, including 0 or a negative number, and the default of 1 is
	 * overwritten as soon as this runs.
	 */
	@Column(name = "UNIT_CONVERSION")
	public void setUnitConversion(double unitConversion) {
		this.unitConversion = unitConversion;
	}

	@Column(name = "UNIT_DECIMAL_SCALE")
	public void setUnitDecimalScale(int unitDecimalScale) {
		this.unitDecimalScale = unitDecimalScale;
	}

	@Column(name = "UNIT_IS_SIMPLE")
	public void setUnitIsSimple(int unitIsSimple) {
		this.unitIsSimple = unitIsSimple;
	}

	@Column(name = "DEFAULT_SALE_UNIT")
	public void setDefaultSalesUnit(String defaultSalesUnit) {
		this.defaultSalesUnit = defaultSalesUnit;
	}

	@Column(name = "DEFAULT_PURCHASE_UNIT")
	public void setDefaultPurchaseUnit(String defaultPurchaseUnit) {
		this.defaultPurchaseUnit = defaultPurchaseUnit;
	}

	@Column(name = "SUPPLY_TYPE")
	public void setSupplyType(String supplyType) {
		this.supplyType = supplyType;
	}

	@Column(name = "MAINTAIN_STOCK")
	public void setMaintainStock(String maintainStock) {
		this.maintainStock = maintainStock;
	}

	@Column(name = "MAINTAIN_BATCH")
	public void setMaintainBatch(String maintainBatch) {
		this.maintainBatch = maintainBatch;
	}

	@Column(name = "ENABLE_TAX")
	public void setEnableTax(String enableTax) {
		this.enableTax = enableTax;
	}

	@Column(name = "HAS_COLOR")
	public void setHasColor(String hasColor) {
		this.hasColor = hasColor;
	}

	@Column(name = "HAS_SIZE")
	public void setHasSize(String hasSize) {
		this.hasSize = hasSize;
	}

	@Column(name = "WEIGHT")
	public void setWeight(double weight) {
		this.weight = weight;
	}

	@Column(name = "WEIGHT_UNIT")
	public void setWeightUnit(String weightUnit) {
		this.weightUnit = weightUnit;
	}

	@Column(name = "MNF_COMPANY_ID")
	public void setMnfCompanyId(long mnfCompanyId) {
		this.mnfCompanyId = mnfCompanyId;
	}

	@Column(name = "MNF_COMPANY_NAME")
	public void setMnfCompanyName(String mnfCompanyName) {
		this.mnfCompanyName = mnfCompanyName;
	}

	@Column(name = "MEDX_SALT_ID")
	public void setMedxSaltId(long medxSaltId) {
		this.medxSaltId = medxSaltId;
	}

	@Column(name = "MEDX_SALT_NAME")
	public void setMedxSaltName(String medxSaltName) {
		this.medxSaltName = medxSaltName;
	}

	@Column(name = "MEDX_IS_NARCOTIC")
	public void setMedxIsNarcotic(String medxIsNarcotic) {
		this.medxIsNarcotic = medxIsNarcotic;
	}

	@Column(name = "MEDX_IS_PROHIBITED")
	public void setMedxIsProhibited(String medxIsProhibited) {
		this.medxIsProhibited = medxIsProhibited;
	}

	@Column(name = "MEDX_SCHEDULE_H")
	public void setMedxIsScheduleH(String medxIsScheduleH) {
		this.medxIsScheduleH = medxIsScheduleH;
	}

	@Column(name = "MEDX_SCHEDULE_H1")
	public void setMedxIsScheduleH1(String medxIsScheduleH1) {
		this.medxIsScheduleH1 = medxIsScheduleH1;
	}

	@Column(name = "INV_STATUS")
	public void setInventoryStatus(int inventoryStatus) {
		this.inventoryStatus = inventoryStatus;
	}

	@Column(name = "LEDGER_ID")
	public void setLedgerId(long ledgerId) {
		this.ledgerId = ledgerId;
	}

	@Column(name = "BILL_SUNDRY_IS_INCOME")
	public void setBillSundryIsIncome(String billSundryIsIncome) {
		this.billSundryIsIncome = billSundryIsIncome;
	}

	@Column(name = "ROL_QNTY")
	public void setRolQnty(int rolQnty) {
		this.rolQnty = rolQnty;
	}

	@Column(name = "ROL_MAX_QNTY")
	public void setRolMaxQnty(int rolMaxQnty) {
		this.rolMaxQnty = rolMaxQnty;
	}

	/**
	 * This overload takes an int and widens it into the long field. The long overload further down
	 * writes the same field and names the same column. A call such as setRolDays(7) picks this
	 * version and setRolDays(7L) picks the other, and both leave the same stored value.
	 */
	@Column(name = "ROL_DAYS")
	public void setRolDays(int rolDays) {
		this.rolDays = rolDays;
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

	public long getBkLangId() {
		return bkLangId;
	}

	@Column(name = "BK_LANG_ID")
	public void setBkLangId(long bkLangId) {
		this.bkLangId = bkLangId;
	}

	public String getBkLangName() {
		return bkLangName;
	}

	@Column(name = "BK_LANG_NAME")
	public void setBkLangName(String bkLangName) {
		this.bkLangName = bkLangName;
	}

	public long getBkPubId() {
		return bkPubId;
	}

	@Column(name = "BK_PUB_ID")
	public void setBkPubId(long bkPubId) {
		this.bkPubId = bkPubId;
	}

	public String getBkPubName() {
		return bkPubName;
	}

	@Column(name = "BK_PUB_NAME")
	public void setBkPubName(String bkPubName) {
		this.bkPubName = bkPubName;
	}

	public String getBkAuthor() {
		return bkAuthor;
	}

	@Column(name = "BK_AUTHOR")
	public void setBkAuthor(String bkAuthor) {
		this.bkAuthor = bkAuthor;
	}

	public String getBkEdition() {
		return bkEdition;
	}

	@Column(name = "BK_EDITION")
	public void setBkEdition(String bkEdition) {
		this.bkEdition = bkEdition;
	}

	public String getBkYear() {
		return bkYear;
	}

	@Column(name = "BK_YEAR")
	public void setBkYear(String bkYear) {
		this.bkYear = bkYear;
	}

	public String getBkCurrency() {
		return bkCurrency;
	}

	@Column(name = "BK_CURRENCY")
	public void setBkCurrency(String bkCurrency) {
		this.bkCurrency = bkCurrency;
	}

	/**
	 * Only the stored name changes here; the groupId field keeps whatever value it already had.
	 */
	@Column(name = "GROUP_NAME")
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	@Column(name = "CATEGORY_NAME")
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getModelNo() {
		return modelNo;
	}

	public String getItemExtField01() {
		return itemExtField01;
	}

	public String getItemExtField02() {
		return itemExtField02;
	}

	public String getHasSlNo() {
		return hasSlNo;
	}

	public int getWarrenty() {
		return warrenty;
	}

	public String getWarrentyUnit() {
		return warrentyUnit;
	}

	@Column(name = "MODEL_NO")
	public void setModelNo(String modelNo) {
		this.modelNo = modelNo;
	}

	@Column(name = "ITEM_EXT_FIELD_1")
	public void setItemExtField01(String itemExtField01) {
		this.itemExtField01 = itemExtField01;
	}

	@Column(name = "ITEM_EXT_FIELD_2")
	public void setItemExtField02(String itemExtField02) {
		this.itemExtField02 = itemExtField02;
	}

	@Column(name = "HAS_SL_NO")
	public void setHasSlNo(String hasSlNo) {
		this.hasSlNo = hasSlNo;
	}

	/**
	 * This has the same effect as the int overload above, but only this version accepts values
	 * outside the int range.
	 */
	@Column(name = "ROL_DAYS")
	public void setRolDays(long rolDays) {
		this.rolDays = rolDays;
	}

	@Column(name = "WARRENTY")
	public void setWarrenty(int warrenty) {
		this.warrenty = warrenty;
	}

	@Column(name = "WARRENTY_UNIT")
	public void setWarrentyUnit(String warrentyUnit) {
		this.warrentyUnit = warrentyUnit;
	}

	/**
	 * As with unitConversion, calling this replaces the default of 1 with any value, 0 included.
	 */
	@Column(name = "BK_CURR_VALUE")
	public void setBkCurrValue(double bkCurrValue) {
		this.bkCurrValue = bkCurrValue;
	}

	public double getBkCurrValue() {
		return bkCurrValue;
	}

	@Column(name = "HAS_DESIGN")
	public void setHasDesign(String hasDesign) {
		this.hasDesign = hasDesign;
	}

	/**
	 * hasDesign follows the YES and NO vocabulary and defaults to NO. Because setHasDesign stores
	 * null as given, this getter can return null after setHasDesign(null).
	 */
	public String getHasDesign() {
		return hasDesign;
	}
}
