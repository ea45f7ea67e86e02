/*
 * Holds one row of the INVENTORY_STOCKS table as a flat, mutable object that puts item master
 * data, batch and godown stock figures, and pricing side by side. Each persisted field carries a
 * @Fields column string, and its setter usually repeats the same string in @Column. The link
 * between a Java member and a column therefore lives in those strings, not in the member names.
 * Every getter returns its field unchanged and every setter overwrites it, with no checks. Keeping
 * related values consistent (stock totals, with-tax and without-tax prices, ids and their names)
 * is left to the code that fills the object.
 */
package px.dordatix.db.models.inv;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.dordatix.db.schema.tables.inv.T__InventoryStocks;

@Table(tableName = "INVENTORY_STOCKS")
public class InvStock implements T__InventoryStocks {
    // Inventory Stock Identity

    @Identity
    @Fields(column = "ID")
    private long id = 0;

    /**
     * INV_ID and PRICING_ID start at 0, as ID does. An object fresh from the constructor can be
     * told from one carrying real keys only if real keys are never 0.
     */
    @Fields(column = "INV_ID")
    private long invId = 0;

    @Fields(column = "PRICING_ID")
    private long pricingId = 0;

    // Item Data 

    @Fields(column = "ITEM_CODE")
    private String itemCode = "";

    /**
     * String fields start as "" rather than null, so getters return non-null until a setter is
     * handed null. No setter here rejects null.
     */
    @Fields(column = "ITEM_NAME")
    private String itemName = "";

    /**
     * Each id is stored next to a copied name: group, category, brand, supplier, manufacturer,
     * salt, language, publisher and godown. Nothing in this class keeps a name in step with its
     * id. Calling setGroupId(7) leaves groupName holding whatever it held before.
     */
    @Fields(column = "GROUP_ID")
    private long groupId = 0;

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
    
    /**
     * SUPPLIER_ID starts at 1, while GROUP_ID, CATEGORY_ID and BRAND_ID start at 0.
     * MNF_COMPANY_ID, MEDX_SALT_ID and GODOWN_ID also start at 1. A new object therefore points at
     * id 1 for these unless a setter replaces it.
     */
    @Fields(column = "SUPPLIER_ID")
    private long supplierId = 1;

    @Fields(column = "SUPPLIER_NAME")
    private String supplierName = "";

    /**
     * LEDGER_ID starts at 0, like the group and category ids. It gets no companion name field,
     * unlike most ids in this class.
     */
    @Fields(column = "LEDGER_ID")
    private long ledgerId = 0;

    @Fields(column = "HSN_CODE")
    private String hsnCode = "";

    @Fields(column = "PKGING_UNIT")
    private String pkgingUnit = "";

    @Fields(column = "RACK_NO")
    private String rackNo = "";

    /**
     * The field selfNo and the column SELF_NO use this spelling in both places. A search for the
     * column string must use it as written.
     */
    @Fields(column = "SELF_NO")
    private String selfNo = "";

    @Fields(column = "DESCRIPTION")
    private String description = "";

    /**
     * SUPPLY_TYPE starts as "GOODS". Of the item-data strings, only this one and the flag and
     * placeholder fields start with text instead of "".
     */
    @Fields(column = "SUPPLY_TYPE")
    private String supplyType = "GOODS";

    /**
     * The flags BILL_SUNDRY_IS_INCOME, MAINTAIN_STOCK, MAINTAIN_BATCH, ENABLE_TAX, HAS_SIZE and
     * HAS_COLOR use "YES" and "NO". The MEDX_* flags, IS_ACTIVE and IS_GST_ON_PRICE use the single
     * letters "Y" and "N". A comparison must use the spelling of the flag it reads: testing
     * maintainStock against "Y" never matches the default "YES".
     */
    @Fields(column = "BILL_SUNDRY_IS_INCOME")
    private String billSundryIsIncome = "YES";

    @Fields(column = "MAINTAIN_STOCK")
    private String maintainStock = "YES";

    @Fields(column = "MAINTAIN_BATCH")
    private String maintainBatch = "NO";

    @Fields(column = "ENABLE_TAX")
    private String enableTax = "YES";

    /**
     * The field name inventoryStatus differs from its column INV_STATUS. It is an int starting at
     * 1, and the class only stores the number without attaching a meaning to it.
     */
    @Fields(column = "INV_STATUS")
    private int inventoryStatus = 1;

    @Fields(column = "HAS_SIZE")
    private String hasSize = "NO";

    @Fields(column = "HAS_COLOR")
    private String hasColor = "NO";

    @Fields(column = "MNF_COMPANY_ID")
    private long mnfCompanyId = 1;

    /**
     * Manufacturer and salt names start as "--" while group, category, brand and supplier names
     * start as "". A check for an empty name behaves differently across these fields on a fresh
     * object.
     */
    @Fields(column = "MNF_COMPANY_NAME")
    private String mnfCompanyName = "--";
    
    /**
     * This field maps to UNIT, not ITEM_UNIT. Likewise itemAltUnit maps to ALT_UNIT,
     * itemUnitConversion to UNIT_CONVERSION and itemUnitScale to UNIT_DECIMAL_SCALE.
     */
    @Fields(column = "UNIT")
    private String itemUnit = "";
    
    @Fields(column = "ALT_UNIT")
    private String itemAltUnit = "";
    
    /**
     * Starts at 1, not 0, unlike the other numeric fields in this group. The setter still accepts
     * any double, zero and negatives included.
     */
    @Fields(column = "UNIT_CONVERSION")
    private double itemUnitConversion = 1;
    
    /**
     * Held as an int, so only whole numbers fit. It starts at 0.
     */
    @Fields(column = "UNIT_DECIMAL_SCALE")
    private int itemUnitScale = 0;

    /**
     * Declared without private, unlike its neighbours, so other classes in
     * px.dordatix.db.models.inv can read or write it directly without the setter. The column is
     * DEFAULT_SALE_UNIT, with "SALE" singular, while the field says Sales.
     */
    @Fields(column = "DEFAULT_SALE_UNIT")
    String defaultSalesUnit = "";

    /**
     * Package-private like defaultSalesUnit, so it can also be reached from the same package
     * without the setter.
     */
    @Fields(column = "DEFAULT_PURCHASE_UNIT")
    String defaultPurchaseUnit = "";

    /**
     * ROL_QNTY and ROL_MAX_QNTY are ints although the stock quantities below are doubles. A
     * fractional amount such as 2.5 cannot be held here, and the caller must round or truncate
     * before calling setRolQnty. ROL_DAYS is a long starting at 1.
     */
    @Fields(column = "ROL_QNTY")
    private int rolQnty = 0;

    @Fields(column = "ROL_MAX_QNTY")
    private int rolMaxQnty = 0;

    @Fields(column = "ROL_DAYS")
    private long rolDays = 1;
    
    @Fields(column = "MEDX_SALT_ID")
    private long medxSaltId = 1;

    @Fields(column = "MEDX_SALT_NAME")
    private String medxSaltName = "--";

    /**
     * The MEDX_* flags start as "N" and the setters accept any string. Only the spelling the
     * callers agree on decides what counts as set.
     */
    @Fields(column = "MEDX_IS_NARCOTIC")
    private String medxIsNarcotic = "N";

    @Fields(column = "MEDX_IS_PROHIBITED")
    private String medxIsProhibited = "N";

    /**
     * The field medxIsScheduleH maps to MEDX_SCHEDULE_H, without the IS of the field name.
     * medxIsScheduleH1 likewise maps to MEDX_SCHEDULE_H1.
     */
    @Fields(column = "MEDX_SCHEDULE_H")
    private String medxIsScheduleH = "N";

    @Fields(column = "MEDX_SCHEDULE_H1")
    private String medxIsScheduleH1 = "N";

    //Book Info
    
@Fields(column = "BK_LANG_ID")
    private long bkLangId = 0;

    @Fields(column = "BK_LANG_NAME")
    private String bkLangName = "";

    /**
     * bkPubId starts at 0, matching bkLangId, while the salt and manufacturer ids above start at
     * 1.
     */
    @Fields(column = "BK_PUB_ID")
    private long  bkPubId = 0;

    @Fields(column = "BK_PUB_NAME")
    private String bkPubName = "";

    @Fields(column = "BK_AUTHOR")
    private String bkAuthor = "";

    @Fields(column = "BK_EDITION")
    private String bkEdition = "";

    /**
     * BK_YEAR is kept as a String, so any text fits and no numeric check is made. It starts as "".
     */
    @Fields(column = "BK_YEAR")
    private String bkYear = "";

    @Fields(column = "BK_CURRENCY")
    private String bkCurrency = "";

    /**
     * bkCurrValue and bkCurrency are separate from CURRENCY in the pricing group, which starts as
     * "Rs". Setting one currency leaves the other untouched.
     */
    @Fields(column = "BK_CURR_VALUE")
    private double bkCurrValue = 0;    
    
    @Fields(column = "MODEL_NO")
    private String modelNo = "";    
    
    /**
     * WARRENTY is an int and its unit is a separate String. Both keep the WARRENTY spelling in the
     * field, the column and the accessor names, so all three must match when searched or renamed.
     */
    @Fields(column = "WARRENTY")
    private int warrenty = 0;    
    
    @Fields(column = "WARRENTY_UNIT")
    private String warrentyUnit = "";    
    
    /**
     * WEIGHT is a double with its unit held separately in WEIGHT_UNIT. No conversion between units
     * happens here.
     */
    @Fields(column = "WEIGHT")
    private double weight = 0;    
    
    @Fields(column = "WEIGHT_UNIT")
    private String weightUnit = "";  
    
   /**
    * The field itemExtField01 maps to ITEM_EXT_FIELD_1, with no leading zero in the column, and
    * itemExtField02 maps to ITEM_EXT_FIELD_2.
    */
   @Fields(column = "ITEM_EXT_FIELD_1")
    private String itemExtField01 = "";  
   
   @Fields(column = "ITEM_EXT_FIELD_2")
    private String itemExtField02 = "";  
   
    // Stock Data    
    
    @Fields(column = "BATCH_NO")
    private String batchNO = "N/A";

    /**
     * BATCH_NO above starts as "N/A" rather than "", so a fresh object never reports an empty
     * batch. GODOWN_ID starts at 1 while GODOWN_NAME starts as "".
     */
    @Fields(column = "GODOWN_ID")
    private long godownId = 1;

    @Fields(column = "GODOWN_NAME")
    private String godownName = "";

    /**
     * Opening, inward, outward and closing quantities are independent doubles. Nothing here
     * derives the closing figure. With opening 10, inward 5 and outward 3, getClosingStock still
     * returns whatever setClosingStock stored, 0 on a fresh object, not 12.
     */
    @Fields(column = "OPENING_STOCK")
    private double openingStock = 0.00d;

    @Fields(column = "INWARD_STOCK")
    private double inwardStock = 0.00d;

    @Fields(column = "OUTWARD_STOCK")
    private double outwardStock = 0.00d;

    @Fields(column = "CLOSING_STOCK")
    private double closingStock = 0.00d;

    /**
     * The four values run parallel to the four quantities and are equally independent. Setting the
     * quantities never changes a value, and setting a value never changes a quantity.
     */
    @Fields(column = "OPENING_VALUE")
    private double openingValue = 0.00d;

    @Fields(column = "INWARD_VALUE")
    private double inwardValue = 0.00d;

    @Fields(column = "OUTWARD_VALUE")
    private double outwardValue = 0.00d;

    @Fields(column = "CLOSING_VALUE")
    private double closingValue = 0.00d;

     /**
      * LAST_VALUATION is an int starting at 0. The class only stores it.
      */
     @Fields(column = "LAST_VALUATION")
    private int lastValuation = 0;
      
    
    /**
     * CREATE_ON, CREATE_BY, MODIFY_ON and MODIFY_BY are longs starting at 0. No method fills them
     * on its own, so they stay 0 until the caller sets them.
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
     * IS_ACTIVE uses the single-letter form and starts as "Y".
     */
    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

   // Pricing Data 
    
    @Fields(column = "P_BARCODE")
    private String barcode = "";

    /**
     * The barcode field above maps to P_BARCODE. A search for BARCODE among column strings finds
     * it only with that prefix.
     */
    @Fields(column = "COLOR_NAME")
    private String colorName = "";

    @Fields(column = "SIZE_NAME")
    private String sizeName = "";
    
   /**
    * EXP_DATE is a long starting at 0. The class neither converts nor checks it.
    */
   @Fields(column = "EXP_DATE")
    private long expDate = 0;

/**
 * TAX_CLASS is a long starting at 0. It is held apart from TAX_PERCENTAGE, and nothing here
 * derives one from the other.
 */
@Fields(column = "TAX_CLASS")
    private long taxClass = 0;
 
    /**
     * The short field names taxP and cessP map to TAX_PERCENTAGE and CESS_PERCENTAGE. Values are
     * kept exactly as set, so no conversion between a figure like 18 and 0.18 takes place in this
     * class.
     */
    @Fields(column = "TAX_PERCENTAGE")
    private double taxP = 0;

    @Fields(column = "CESS_PERCENTAGE")
    private double cessP = 0;

    @Fields(column = "TAX_TYPE")
    private String taxType = "";
    
    /**
     * IS_GST_RCM starts as "" while IS_GST_ON_PRICE starts as "N". A fresh object holds neither
     * "Y" nor "N" for RCM.
     */
    @Fields(column = "IS_GST_RCM")
    private String isGstRCM = "";
    
    @Fields(column = "IS_GST_ON_PRICE")
    private String isGstOnPrice = "N";
    
   /**
    * Each price has an _SU twin, such as MRP and MRP_SU. No relation between the two is enforced:
    * calling setMrp(100) leaves mrpSU at its previous value.
    */
   @Fields(column = "MRP")
    private double mrp = 0;

   @Fields(column = "MRP_SU")
    private double mrpSU = 0;

   /**
    * PTR is a lone double with no _SU twin, unlike MRP and the cost and price fields.
    */
   @Fields(column = "PTR")
    private double ptr = 0;    
   
    /**
     * Cost with and without tax are stored separately, and the class never computes one from the
     * other using taxP. With costWithoutTax 100 and taxP 18 on a fresh object, costWithTax still
     * reads 0, not 118.
     */
    @Fields(column = "COST_WITH_TAX")
       private double costWithTax = 0;
    
    @Fields(column = "COST_WITH_TAX_SU")
    private double costWithTaxSu = 0;
    
    @Fields(column = "COST_WITHOUT_TAX")
       private double costWithoutTax = 0;
    
    @Fields(column = "COST_WITHOUT_TAX_SU")
    private double costWithoutTaxSu = 0;
    
    /**
     * The selling price pairs follow the same rule as the cost pairs: four independent doubles,
     * each changed only by its own setter.
     */
    @Fields(column = "PRICE_WITH_TAX")
    private double priceWithTax = 0;
    
    @Fields(column = "PRICE_WITH_TAX_SU")
    private double priceWithTaxSu = 0;
    
    @Fields(column = "PRICE_WITHOUT_TAX")
    private double priceWithoutTax = 0;
    
    @Fields(column = "PRICE_WITHOUT_TAX_SU")
    private double priceWithoutTaxSu = 0;
    
   /**
    * Purchase and sale discounts and MIN_MARGIN_P are plain doubles starting at 0. No method here
    * applies them to any price.
    */
   @Fields(column = "DEFAULT_PURCHASE_DISCOUNT")
    private double defaultPurchaseDiscount = 0;

    @Fields(column = "DEFAULT_SALE_DISCOUNT")
        private double defaultSaleDiscount = 0;
    
    @Fields(column = "MIN_MARGIN_P")
        private double minMarginP = 0;
    
   /**
    * CURRENCY starts as "Rs", one of the few pricing fields with a non-empty default.
    */
   @Fields(column = "CURRENCY")
    private String currency = "Rs";

    /**
     * APPLY_FROM is a long starting at 0. Nothing in the class compares it against any date.
     */
    @Fields(column = "APPLY_FROM")
    private long applyFrom = 0;
    
    /**
     * Ten numbered tiers follow, each a with-tax and without-tax pair in separate fields rather
     * than an array. Adding another tier needs a new field, getter, setter and both column
     * strings.
     */
    @Fields(column = "PRICE_WITH_TAX_1")
    private double priceWithTax1 = 0;
    
    @Fields(column = "PRICE_WITHOUT_TAX_1")
    private double priceWithoutTax1 = 0;
    
    @Fields(column = "PRICE_WITH_TAX_2")
    private double priceWithTax2 = 0;
    
    @Fields(column = "PRICE_WITHOUT_TAX_2")
    private double priceWithoutTax2 = 0;
    
    @Fields(column = "PRICE_WITH_TAX_3")
    private double priceWithTax3 = 0;
    
    @Fields(column = "PRICE_WITHOUT_TAX_3")
    private double priceWithoutTax3 = 0;
    
    @Fields(column = "PRICE_WITH_TAX_4")
    private double priceWithTax4 = 0;
    
    @Fields(column = "PRICE_WITHOUT_TAX_4")
    private double priceWithoutTax4 = 0;
    
    @Fields(column = "PRICE_WITH_TAX_5")
    private double priceWithTax5 = 0;
    
    @Fields(column = "PRICE_WITHOUT_TAX_5")
    private double priceWithoutTax5 = 0;
    
    @Fields(column = "PRICE_WITH_TAX_6")
    private double priceWithTax6 = 0;
    
    @Fields(column = "PRICE_WITHOUT_TAX_6")
    private double priceWithoutTax6 = 0;
    
    @Fields(column = "PRICE_WITH_TAX_7")
    private double priceWithTax7 = 0;
    
    @Fields(column = "PRICE_WITHOUT_TAX_7")
    private double priceWithoutTax7 = 0;

    @Fields(column = "PRICE_WITH_TAX_8")
    private double priceWithTax8 = 0;
    
    @Fields(column = "PRICE_WITHOUT_TAX_8")
    private double priceWithoutTax8 = 0;
    
    @Fields(column = "PRICE_WITH_TAX_9")
    private double priceWithTax9 = 0;
    
    @Fields(column = "PRICE_WITHOUT_TAX_9")
    private double priceWithoutTax9 = 0;

    /**
     * Tier 10 is the last one, and its pair is as independent as all the others.
     */
    @Fields(column = "PRICE_WITH_TAX_10")
    private double priceWithTax10 = 0;
    
    @Fields(column = "PRICE_WITHOUT_TAX_10")
    private double priceWithoutTax10 = 0;
    
    
    
    private double productValue = 0.00d;

    /**
     * Sets nothing beyond the field initializers above. Every value an object carries comes from
     * those defaults or from later setter calls.
     */
    public InvStock() {
    }

    /**
     * The getters below all return the stored field as is. No getter computes, formats or defaults
     * anything beyond what the initializers and setters put there.
     */
    public long getId() {
        return id;
    }

    public long getInvId() {
        return invId;
    }

    public long getPricingId() {
        return pricingId;
    }

    /**
     * Returns "N/A" until setBatchNO stores something else.
     */
    public String getBatchNO() {
        return batchNO;
    }


    public long getGodownId() {
        return godownId;
    }

    public double getOpeningStock() {
        return openingStock;
    }

    public double getInwardStock() {
        return inwardStock;
    }

    public double getOutwardStock() {
        return outwardStock;
    }

    /**
     * Returns the stored closing quantity, not a sum of the opening, inward and outward figures.
     */
    public double getClosingStock() {
        return closingStock;
    }

    public double getOpeningValue() {
        return openingValue;
    }

    public double getInwardValue() {
        return inwardValue;
    }

    public double getOutwardValue() {
        return outwardValue;
    }

    public double getClosingValue() {
        return closingValue;
    }

    public int getLastValuation() {
        return lastValuation;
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

    public String getGodownName() {
        return godownName;
    }

    /**
     * Returns 0 unless setProductValue was called, since the field has no other source in this
     * class.
     */
    public double getProductValue() {
        return productValue;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * Backed by the UNIT column, despite the item prefix in the accessor name.
     */
    public String getItemUnit() {
        return itemUnit;
    }
    
    public String getItemAltUnit() {
        return itemAltUnit;
    }
    
    public double getItemUnitConversion() {
        return itemUnitConversion;
    }
    
    public int getItemUnitScale() {
        return itemUnitScale;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public String getMaintainStock() {
        return maintainStock;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    /**
     * Setters carry the same column string as their field. If the two copies of a string drift
     * apart, the setter and the field name different columns.
     */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "INV_ID")
    public void setInvId(long invId) {
        this.invId = invId;
    }

    @Column(name = "PRICING_ID")
    public void setPricingId(long pricingId) {
        this.pricingId = pricingId;
    }

    
    /**
     * Stores the argument as given, so null or "" replaces the "N/A" default.
     */
    @Column(name = "BATCH_NO")
    public void setBatchNO(String batchNO) {
        this.batchNO = batchNO;
    }

    @Column(name = "GODOWN_ID")
    public void setGodownId(long godownId) {
        this.godownId = godownId;
    }

    /**
     * Changes only the opening quantity. The closing quantity and opening value keep their
     * previous contents.
     */
    @Column(name = "OPENING_STOCK")
    public void setOpeningStock(double openingStock) {
        this.openingStock = openingStock;
    }

    @Column(name = "INWARD_STOCK")
    public void setInwardStock(double inwardStock) {
        this.inwardStock = inwardStock;
    }

    @Column(name = "OUTWARD_STOCK")
    public void setOutwardStock(double outwardStock) {
        this.outwardStock = outwardStock;
    }

    @Column(name = "CLOSING_STOCK")
    public void setClosingStock(double closingStock) {
        this.closingStock = closingStock;
    }

    @Column(name = "OPENING_VALUE")
    public void setOpeningValue(double openingValue) {
        this.openingValue = openingValue;
    }

    @Column(name = "INWARD_VALUE")
    public void setInwardValue(double inwardValue) {
        this.inwardValue = inwardValue;
    }

    @Column(name = "OUTWARD_VALUE")
    public void setOutwardValue(double outwardValue) {
        this.outwardValue = outwardValue;
    }

    /**
     * Like the other value setters, it touches only its own field.
     */
    @Column(name = "CLOSING_VALUE")
    public void setClosingValue(double closingValue) {
        this.closingValue = closingValue;
    }

    /**
     * The caller supplies the number, since nothing stamps it here. The same holds for the other
     * three audit setters.
     */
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

    @Column(name = "GODOWN_NAME")
    public void setGodownName(String godownName) {
        this.godownName = godownName;
    }

    @Column(name = "PRODUCT_VALUE")
    public void setProductValue(double productValue) {
        this.productValue = productValue;
    }

    @Column(name = "ITEM_CODE")
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Column(name = "UNIT")
    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    @Column(name = "ALT_UNIT")
    public void setItemAltUnit(String itemAltUnit) {
        this.itemAltUnit = itemAltUnit;
    }

    /**
     * Accepts any double, including 0, which would replace the default of 1.
     */
    @Column(name = "UNIT_CONVERSION")
    public void setItemUnitConversion(double itemUnitConversion) {
        this.itemUnitConversion = itemUnitConversion;
    }

    @Column(name = "UNIT_DECIMAL_SCALE")
    public void setItemUnitScale(int itemUnitScale) {
        this.itemUnitScale = itemUnitScale;
    }

    @Column(name = "SUPPLY_TYPE")
    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    @Column(name = "MAINTAIN_STOCK")
    public void setMaintainStock(String maintainStock) {
        this.maintainStock = maintainStock;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Column(name = "CATEGORY_NAME")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Column(name = "GROUP_ID")
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Column(name = "CATEGORY_ID")
    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Takes an int, so only whole numbers fit.
     */
    @Column(name = "LAST_VALUATION")
    public void setLastValuation(int lastValuation) {
        this.lastValuation = lastValuation;
    }

    public long getExpDate() {
        return expDate;
    }

    /**
     * Stores the long as given. A later call replaces it, and 0 brings back the fresh-object
     * value.
     */
    @Column(name = "EXP_DATE")
    public void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public String getPkgingUnit() {
        return pkgingUnit;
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

    
    public String getBillSundryIsIncome() {
        return billSundryIsIncome;
    }

    public String getMaintainBatch() {
        return maintainBatch;
    }

    public String getEnableTax() {
        return enableTax;
    }

    public int getInventoryStatus() {
        return inventoryStatus;
    }

    public String getHasSize() {
        return hasSize;
    }

    public String getHasColor() {
        return hasColor;
    }

    public long getMnfCompanyId() {
        return mnfCompanyId;
    }

    public String getMnfCompanyName() {
        return mnfCompanyName;
    }

    public String getDefaultSalesUnit() {
        return defaultSalesUnit;
    }

    public String getDefaultPurchaseUnit() {
        return defaultPurchaseUnit;
    }

    public int getRolQnty() {
        return rolQnty;
    }

    public int getRolMaxQnty() {
        return rolMaxQnty;
    }

    public long getRolDays() {
        return rolDays;
    }


    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    @Column(name = "HSN_CODE")
    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    @Column(name = "PKGING_UNIT")
    public void setPkgingUnit(String pkgingUnit) {
        this.pkgingUnit = pkgingUnit;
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

    @Column(name = "BILL_SUNDRY_IS_INCOME")
    public void setBillSundryIsIncome(String billSundryIsIncome) {
        this.billSundryIsIncome = billSundryIsIncome;
    }

    @Column(name = "MAINTAIN_BATCH")
    public void setMaintainBatch(String maintainBatch) {
        this.maintainBatch = maintainBatch;
    }

    @Column(name = "ENABLE_TAX")
    public void setEnableTax(String enableTax) {
        this.enableTax = enableTax;
    }

    /**
     * Writes to INV_STATUS even though the accessor names say InventoryStatus.
     */
    @Column(name = "INV_STATUS")
    public void setInventoryStatus(int inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    @Column(name = "HAS_SIZE")
    public void setHasSize(String hasSize) {
        this.hasSize = hasSize;
    }

    @Column(name = "HAS_COLOR")
    public void setHasColor(String hasColor) {
        this.hasColor = hasColor;
    }

    @Column(name = "MNF_COMPANY_ID")
    public void setMnfCompanyId(long mnfCompanyId) {
        this.mnfCompanyId = mnfCompanyId;
    }

    @Column(name = "MNF_COMPANY_NAME")
    public void setMnfCompanyName(String mnfCompanyName) {
        this.mnfCompanyName = mnfCompanyName;
    }

    /**
     * The column string DEFAULT_SALE_UNIT must match the field's copy. The setter's Sales spelling
     * does not take part in the link.
     */
    @Column(name = "DEFAULT_SALE_UNIT")
    public void setDefaultSalesUnit(String defaultSalesUnit) {
        this.defaultSalesUnit = defaultSalesUnit;
    }

    @Column(name = "DEFAULT_PURCHASE_UNIT")
    public void setDefaultPurchaseUnit(String defaultPurchaseUnit) {
        this.defaultPurchaseUnit = defaultPurchaseUnit;
    }

    /**
     * Takes an int, unlike the double stock setters.
     */
    @Column(name = "ROL_QNTY")
    public void setRolQnty(int rolQnty) {
        this.rolQnty = rolQnty;
    }

    @Column(name = "ROL_MAX_QNTY")
    public void setRolMaxQnty(int rolMaxQnty) {
        this.rolMaxQnty = rolMaxQnty;
    }

    @Column(name = "ROL_DAYS")
    public void setRolDays(long rolDays) {
        this.rolDays = rolDays;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getColorName() {
        return colorName;
    }

    public String getSizeName() {
        return sizeName;
    }

    public long getTaxClass() {
        return taxClass;
    }

    public String getTaxType() {
        return taxType;
    }

    public String getIsGstRCM() {
        return isGstRCM;
    }

    public String getIsGstOnPrice() {
        return isGstOnPrice;
    }


    public double getMrp() {
        return mrp;
    }

    public double getMrpSU() {
        return mrpSU;
    }

    public double getPtr() {
        return ptr;
    }

    public double getCostWithTax() {
        return costWithTax;
    }

    public double getCostWithTaxSu() {
        return costWithTaxSu;
    }

    public double getCostWithoutTax() {
        return costWithoutTax;
    }

    public double getCostWithoutTaxSu() {
        return costWithoutTaxSu;
    }

    public double getPriceWithTax() {
        return priceWithTax;
    }

    public double getPriceWithTaxSu() {
        return priceWithTaxSu;
    }

    public double getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public double getPriceWithoutTaxSu() {
        return priceWithoutTaxSu;
    }

    public double getDefaultPurchaseDiscount() {
        return defaultPurchaseDiscount;
    }

    public double getDefaultSaleDiscount() {
        return defaultSaleDiscount;
    }

    public double getMinMarginP() {
        return minMarginP;
    }

    public String getCurrency() {
        return currency;
    }

    public long getApplyFrom() {
        return applyFrom;
    }

    public double getPriceWithTax1() {
        return priceWithTax1;
    }

    public double getPriceWithoutTax1() {
        return priceWithoutTax1;
    }

    public double getPriceWithTax2() {
        return priceWithTax2;
    }

    public double getPriceWithoutTax2() {
        return priceWithoutTax2;
    }

    public double getPriceWithTax3() {
        return priceWithTax3;
    }

    public double getPriceWithoutTax3() {
        return priceWithoutTax3;
    }

    public double getPriceWithTax4() {
        return priceWithTax4;
    }

    public double getPriceWithoutTax4() {
        return priceWithoutTax4;
    }

    public double getPriceWithTax5() {
        return priceWithTax5;
    }

    public double getPriceWithoutTax5() {
        return priceWithoutTax5;
    }

    public double getPriceWithTax6() {
        return priceWithTax6;
    }

    public double getPriceWithoutTax6() {
        return priceWithoutTax6;
    }

    public double getPriceWithTax7() {
        return priceWithTax7;
    }

    public double getPriceWithoutTax7() {
        return priceWithoutTax7;
    }

    public double getPriceWithTax8() {
        return priceWithTax8;
    }

    public double getPriceWithoutTax8() {
        return priceWithoutTax8;
    }

    public double getPriceWithTax9() {
        return priceWithTax9;
    }

    public double getPriceWithoutTax9() {
        return priceWithoutTax9;
    }

    public double getPriceWithTax10() {
        return priceWithTax10;
    }

    public double getPriceWithoutTax10() {
        return priceWithoutTax10;
    }

    /**
     * Carries P_BARCODE, the prefixed column name also used on the field.
     */
    @Column(name = "P_BARCODE")
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    @Column(name = "COLOR_NAME")
    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    @Column(name = "SIZE_NAME")
    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    @Column(name = "TAX_CLASS")
    public void setTaxClass(long taxClass) {
        this.taxClass = taxClass;
    }

    @Column(name = "TAX_TYPE")
    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    @Column(name = "IS_GST_RCM")
    public void setIsGstRCM(String isGstRCM) {
        this.isGstRCM = isGstRCM;
    }

    @Column(name = "IS_GST_ON_PRICE")
    public void setIsGstOnPrice(String isGstOnPrice) {
        this.isGstOnPrice = isGstOnPrice;
    }

    /**
     * Changes only MRP. MRP_SU and the other prices keep their previous values.
     */
    @Column(name = "MRP")
    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    @Column(name = "MRP_SU")
    public void setMrpSU(double mrpSU) {
        this.mrpSU = mrpSU;
    }

    @Column(name = "PTR")
    public void setPtr(double ptr) {
        this.ptr = ptr;
    }

    /**
     * Stores the with-tax cost as given. costWithoutTax and taxP are not consulted or updated.
     */
    @Column(name = "COST_WITH_TAX")
    public void setCostWithTax(double costWithTax) {
        this.costWithTax = costWithTax;
    }

    @Column(name = "COST_WITH_TAX_SU")
    public void setCostWithTaxSu(double costWithTaxSu) {
        this.costWithTaxSu = costWithTaxSu;
    }

    @Column(name = "COST_WITHOUT_TAX")
    public void setCostWithoutTax(double costWithoutTax) {
        this.costWithoutTax = costWithoutTax;
    }

    @Column(name = "COST_WITHOUT_TAX_SU")
    public void setCostWithoutTaxSu(double costWithoutTaxSu) {
        this.costWithoutTaxSu = costWithoutTaxSu;
    }

    @Column(name = "PRICE_WITH_TAX")
    public void setPriceWithTax(double priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    @Column(name = "PRICE_WITH_TAX_SU")
    public void setPriceWithTaxSu(double priceWithTaxSu) {
        this.priceWithTaxSu = priceWithTaxSu;
    }

    @Column(name = "PRICE_WITHOUT_TAX")
    public void setPriceWithoutTax(double priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    @Column(name = "PRICE_WITHOUT_TAX_SU")
    public void setPriceWithoutTaxSu(double priceWithoutTaxSu) {
        this.priceWithoutTaxSu = priceWithoutTaxSu;
    }

    @Column(name = "DEFAULT_PURCHASE_DISCOUNT")
    public void setDefaultPurchaseDiscount(double defaultPurchaseDiscount) {
        this.defaultPurchaseDiscount = defaultPurchaseDiscount;
    }

    @Column(name = "DEFAULT_SALE_DISCOUNT")
    public void setDefaultSaleDiscount(double defaultSaleDiscount) {
        this.defaultSaleDiscount = defaultSaleDiscount;
    }

    @Column(name = "MIN_MARGIN_P")
    public void setMinMarginP(double minMarginP) {
        this.minMarginP = minMarginP;
    }

    @Column(name = "CURRENCY")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Column(name = "APPLY_FROM")
    public void setApplyFrom(long applyFrom) {
        this.applyFrom = applyFrom;
    }

    /**
     * The tier setters below each write one field of one tier.
     */
    @Column(name = "PRICE_WITH_TAX_1")
    public void setPriceWithTax1(double priceWithTax1) {
        this.priceWithTax1 = priceWithTax1;
    }

    @Column(name = "PRICE_WITHOUT_TAX_1")
    public void setPriceWithoutTax1(double priceWithoutTax1) {
        this.priceWithoutTax1 = priceWithoutTax1;
    }

    @Column(name = "PRICE_WITH_TAX_2")
    public void setPriceWithTax2(double priceWithTax2) {
        this.priceWithTax2 = priceWithTax2;
    }

    @Column(name = "PRICE_WITHOUT_TAX_2")
    public void setPriceWithoutTax2(double priceWithoutTax2) {
        this.priceWithoutTax2 = priceWithoutTax2;
    }

    @Column(name = "PRICE_WITH_TAX_3")
    public void setPriceWithTax3(double priceWithTax3) {
        this.priceWithTax3 = priceWithTax3;
    }

    @Column(name = "PRICE_WITHOUT_TAX_3")
    public void setPriceWithoutTax3(double priceWithoutTax3) {
        this.priceWithoutTax3 = priceWithoutTax3;
    }

    @Column(name = "PRICE_WITH_TAX_4")
    public void setPriceWithTax4(double priceWithTax4) {
        this.priceWithTax4 = priceWithTax4;
    }

    @Column(name = "PRICE_WITHOUT_TAX_4")
    public void setPriceWithoutTax4(double priceWithoutTax4) {
        this.priceWithoutTax4 = priceWithoutTax4;
    }

    @Column(name = "PRICE_WITH_TAX_5")
    public void setPriceWithTax5(double priceWithTax5) {
        this.priceWithTax5 = priceWithTax5;
    }

    @Column(name = "PRICE_WITHOUT_TAX_5")
    public void setPriceWithoutTax5(double priceWithoutTax5) {
        this.priceWithoutTax5 = priceWithoutTax5;
    }

    @Column(name = "PRICE_WITH_TAX_6")
    public void setPriceWithTax6(double priceWithTax6) {
        this.priceWithTax6 = priceWithTax6;
    }

    @Column(name = "PRICE_WITHOUT_TAX_6")
    public void setPriceWithoutTax6(double priceWithoutTax6) {
        this.priceWithoutTax6 = priceWithoutTax6;
    }

    @Column(name = "PRICE_WITH_TAX_7")
    public void setPriceWithTax7(double priceWithTax7) {
        this.priceWithTax7 = priceWithTax7;
    }

    @Column(name = "PRICE_WITHOUT_TAX_7")
    public void setPriceWithoutTax7(double priceWithoutTax7) {
        this.priceWithoutTax7 = priceWithoutTax7;
    }

    @Column(name = "PRICE_WITH_TAX_8")
    public void setPriceWithTax8(double priceWithTax8) {
        this.priceWithTax8 = priceWithTax8;
    }

    @Column(name = "PRICE_WITHOUT_TAX_8")
    public void setPriceWithoutTax8(double priceWithoutTax8) {
        this.priceWithoutTax8 = priceWithoutTax8;
    }

    @Column(name = "PRICE_WITH_TAX_9")
    public void setPriceWithTax9(double priceWithTax9) {
        this.priceWithTax9 = priceWithTax9;
    }

    @Column(name = "PRICE_WITHOUT_TAX_9")
    public void setPriceWithoutTax9(double priceWithoutTax9) {
        this.priceWithoutTax9 = priceWithoutTax9;
    }

    @Column(name = "PRICE_WITH_TAX_10")
    public void setPriceWithTax10(double priceWithTax10) {
        this.priceWithTax10 = priceWithTax10;
    }

    /**
     * The last tier setter, with the same one-field behaviour as the rest.
     */
    @Column(name = "PRICE_WITHOUT_TAX_10")
    public void setPriceWithoutTax10(double priceWithoutTax10) {
        this.priceWithoutTax10 = priceWithoutTax10;
    }

    /**
     * Updates only the id. brandName is left as it was.
     */
    @Column(name = "BRAND_ID")
    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    @Column(name = "BRAND_NAME")
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Replaces the default of 1. supplierName is not touched.
     */
    @Column(name = "SUPPLIER_ID")
    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    @Column(name = "SUPPLIER_NAME")
    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public long getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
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

    @Column(name = "MEDX_SALT_ID")
    public void setMedxSaltId(long medxSaltId) {
        this.medxSaltId = medxSaltId;
    }

    @Column(name = "MEDX_SALT_NAME")
    public void setMedxSaltName(String medxSaltName) {
        this.medxSaltName = medxSaltName;
    }

    /**
     * Accepts any string, not just "Y" or "N".
     */
    @Column(name = "MEDX_IS_NARCOTIC")
    public void setMedxIsNarcotic(String medxIsNarcotic) {
        this.medxIsNarcotic = medxIsNarcotic;
    }

    @Column(name = "MEDX_IS_PROHIBITED")
    public void setMedxIsProhibited(String medxIsProhibited) {
        this.medxIsProhibited = medxIsProhibited;
    }

    /**
     * Writes to MEDX_SCHEDULE_H, dropping the IS of the accessor name.
     */
    @Column(name = "MEDX_SCHEDULE_H")
    public void setMedxIsScheduleH(String medxIsScheduleH) {
        this.medxIsScheduleH = medxIsScheduleH;
    }

    @Column(name = "MEDX_SCHEDULE_H1")
    public void setMedxIsScheduleH1(String medxIsScheduleH1) {
        this.medxIsScheduleH1 = medxIsScheduleH1;
    }

    public long getBkLangId() {
        return bkLangId;
    }
    
    /**
     * Like the other book setters, it writes only its own field. The matching name field stays as
     * it was.
     */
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

    /**
     * Stores the year as text, so "" or any other string is accepted.
     */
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
     * Writes only the weight. WEIGHT_UNIT keeps its previous contents.
     */
    @Column(name = "WEIGHT")
    public void setWeight(double weight) {
        this.weight = weight;
    }

     @Column(name = "WEIGHT_UNIT")
    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

     /**
      * Takes an int, so the unit must be stored separately through setWarrentyUnit.
      */
     @Column(name = "WARRENTY")
    public void setWarrenty(int warrenty) {
        this.warrenty = warrenty;
    }

    @Column(name = "WARRENTY_UNIT")
    public void setWarrentyUnit(String warrentyUnit) {
        this.warrentyUnit = warrentyUnit;
    }

    @Column(name = "MODEL_NO")
    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    
    /**
     * Carries ITEM_EXT_FIELD_1, without the leading zero of the Java name.
     */
    @Column(name = "ITEM_EXT_FIELD_1")
    public void setItemExtField01(String itemExtField01) {
        this.itemExtField01 = itemExtField01;
    }

    @Column(name = "ITEM_EXT_FIELD_2")
    public void setItemExtField02(String itemExtField02) {
        this.itemExtField02 = itemExtField02;
    }

    public double getWeight() {
        return weight;
    }

     public String getWeightUnit() {
        return weightUnit;
    }

    public int getWarrenty() {
        return warrenty;
    }

    public String getWarrentyUnit() {
        return warrentyUnit;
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

    /**
     * Writes only BK_CURR_VALUE. BK_CURRENCY and CURRENCY are unaffected.
     */
    @Column(name = "BK_CURR_VALUE")
    public void setBkCurrValue(double bkCurrValue) {
        this.bkCurrValue = bkCurrValue;
    }
    
    public double getBkCurrValue() {
        return bkCurrValue;
    }

    public double getTaxP() {
        return taxP;
    }

    public double getCessP() {
        return cessP;
    }

    /**
     * Stores the tax percentage as given. No price or cost is recalculated from it.
     */
    @Column(name = "TAX_PERCENTAGE")
    public void setTaxP(double taxP) {
        this.taxP = taxP;
    }

    /**
     * Stores the cess percentage as given. Like setTaxP, it changes no other field.
     */
    @Column(name = "CESS_PERCENTAGE")
    public void setCessP(double cessP) {
        this.cessP = cessP;
    }

    
}
