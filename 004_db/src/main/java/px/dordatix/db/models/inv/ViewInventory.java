/*
 * Holds one row of an inventory listing: the item's identity, grouping, units, batch, tax, cost
 * and price tiers, closing stock, storage place and book details. Each setter carries an @Column
 * name that ties it to one result column, and a field whose setter is never called keeps its
 * initial default. Getters mostly return fields as stored. Two kinds of getter compute their
 * result: getStrStock formats the closing stock through StockFactory, and the int-taking price
 * getters pick one of eleven price slots by scheme number, falling back to the base price.
 */
package px.dordatix.db.models.inv;

import com.dordatix.desktop.db2.schema.Column;

public class ViewInventory {

    /**
     * Row key, filled from the ID column. It stays 0 until setId runs.
     */
    private long id = 0;

    /**
     * Filled from the INV_ID column, not a column named after the field, so the item key and the
     * row key in id can differ.
     */
    private long itemId = 0;
    private String itemCode = "";
    private String itemName = "";
    private String partNo = "";
    /**
     * The non-zero defaults here and below (group 2, category 3, brand 1, supplier 1, manufacturer
     * 1, salt 1, language 1, publisher 1) are what a caller sees when the matching column was not
     * set.
     */
    private long groupId = 2;

    private long categoryId = 3;
    private String hsnCode = "";
    private String description = "";
    private String groupName = "";
    private String categoryName = "";
    private long brandId = 1;
    private String brandName = "";
    private long supplierId = 1;
    private String supplierName = "";
    private String modelNo = "";

    /**
     * Both flags are upper-case word strings. getStrStock tests maintainStock only against the
     * exact text "NO", so "no", "N" or an empty string all count as stock being kept.
     */
    private String supplyType = "GOODS";
    private String maintainStock = "YES";

    /**
     * Weight and its unit are stored side by side as plain values; nothing in this class converts
     * between weight units.
     */
    private double weight = 0;
    private String weightUnit = "";

    /**
     * The field, column and accessor all use the spelling "warrenty", so any new mapping must
     * match it letter for letter.
     */
    private int warrenty = 0;
    private String warrentyUnit = "";

    private String packing = "";
    private long ledgerId = 0;
    /**
     * A "YES"/"NO" style flag filled from BILL_SUNDRY_IS_INCOME, returned as the raw string.
     */
    private String billSundryIsIncome = "YES";

    private String itemExtField01 = "";
    private String itemExtField02 = "";

    /**
     * Manufacturer id defaults to 1 with the placeholder name "--", the same pairing used for the
     * salt fields below.
     */
    private long mnfCompanyId = 1;
    private String mnfCompanyName = "--";

    private long medxSaltId = 1;
    private String medxSaltName = "--";
    /**
     * These flags default to "N" rather than "NO", unlike the has* and maintainStock flags, so
     * callers must compare against the form each column uses.
     */
    private String medxIsNarcotic = "N";
    private String medxIsProhibited = "N";
    private String medxIsScheduleH = "N";
    private String medxIsScheduleH1 = "N";

    /**
     * These four values are handed straight to StockFactory.getStrStock to build the stock text.
     * unitConversion starts at 1 and unitDecimalScale at 0, which is what StockFactory receives
     * when those columns are not set.
     */
    private String unit = "";
    private String altUnit = "";
    private double unitConversion = 1;
    private int unitDecimalScale = 0;

    /**
     * These three fields have no private modifier, so classes in the same package can read and
     * write them directly without the accessors.
     */
    String defaultSalesUnit = "";
    String defaultPurchaseUnit = "";
    String pkgingUnit = "";

    /**
     * Feature flags stored as "NO" by default and filled from the HAS_COLOR, HAS_SIZE and
     * HAS_SL_NO columns.
     */
    private String hasColor = "NO";
    private String hasSize = "NO";
    private String hasSlNo = "NO";
    private String sizeName = "";
    private String colorName = "";
    private String designName = "";
    private String barcode = "";

    private String batchNo = "";
    /**
     * Dates are kept as raw long values, with 0 when the column was not set; this class does no
     * date arithmetic on them.
     */
    private long mfgDate = 0;
    private long expDate = 0;
    private double MRP = 0;

    private long taxClass = 0;
    /**
     * taxType defaults to "GST", and the two GST flags default to "N".
     */
    private String taxType = "GST";
    private String taxName = "";
    private String isGSTRcm = "N";
    private String isGSTOnPrice = "N";
    private double taxPercentage = 0;
    private double cessPercentage = 0;

    /**
     * priceWithTax and priceWithoutTax are the base prices. The scheme getters return them for
     * scheme 0 and whenever a chosen slot holds 0.
     */
    private double costWithTax = 0;
    private double costWithoutTax = 0;
    private double priceWithTax = 0;
    private double priceWithoutTax = 0;

    /**
     * The SU set is filled from the *_SU columns. MRPSU is written by setMRPsu, whose name differs
     * in case from the field and from getMRPSU.
     */
    private double MRPSU = 0;
    private double costwithtaxSU = 0;
    private double costWithoutTaxSU = 0;
    private double priceWithTaxSU = 0;
    private double priceWithoutTaxSU = 0;

    private double saleDisc = 0;
    private double purchaseDisc = 0;

    /**
     * priceWithTax1 to priceWithTax10 and their without-tax twins are the numbered slots that
     * getPriceWithTax(int) and getPriceWithoutTax(int) choose from.
     */
    private double minMarginP = 0;
    private double ptr = 0;
    private double priceWithTax1 = 0;
    private double priceWithoutTax1 = 0;
    private double priceWithTax2 = 0;
    private double priceWithoutTax2 = 0;
    private double priceWithTax3 = 0;
    private double priceWithoutTax3 = 0;
    private double priceWithTax4 = 0;
    private double priceWithoutTax4 = 0;
    private double priceWithTax5 = 0;
    private double priceWithoutTax5 = 0;
    private double priceWithTax6 = 0;
    private double priceWithoutTax6 = 0;
    private double priceWithTax7 = 0;
    private double priceWithoutTax7 = 0;
    private double priceWithTax8 = 0;
    private double priceWithoutTax8 = 0;
    private double priceWithTax9 = 0;
    private double priceWithoutTax9 = 0;
    private double priceWithTax10 = 0;
    private double priceWithoutTax10 = 0;

    /**
     * Last purchase and sale prices are filled from their own columns and are independent of the
     * slot prices above.
     */
    private double lastPurchasePrice = 0;
    private double lastSalePrice = 0;
    private String currency = "";
    /**
     * Filled from APPLY_FROM and PRICING_ID. apply_from is a raw long like the other date fields.
     */
    private long apply_from = 0;
    private long pricingId = 0;

    /**
     * Storage place: godown id and name, plus rack and SELF_NO values stored as given.
     */
    private long godownId = 0;
    private String godownName = "";
    private String rackNo = "";
    private String selfNo = "";

    /**
     * Reorder values: rolQnty is a double, but rolDays and rolMaxQnty are ints, so a fractional
     * maximum would be cut off before it reached this object.
     */
    private double rolQnty = 0;
    private int rolDays = 0;
    private int rolMaxQnty = 0;

    /**
     * currentStock and currentStockValue are filled from the CLOSING_STOCK and CLOSING_STOCK_VALUE
     * columns. currentStock is the value getStrStock formats.
     */
    private double currentStock = 0;
    private double productValue = 0;
    private double currentStockValue = 0;
    private String strStock = "";

    /**
     * Filled from ITEM_COUNT. It stays 0 when the row has no such column.
     */
    private int itemCount = 0;

    /**
     * Book-related details. The id fields default to 1 and the text fields to empty strings.
     */
    private long bkLangId = 1;
    private String bkLangName = "";
    private long bkPubId = 1;
    private String bkPubName = "";
    private String bkAuthor = "";
    private String bkEdition = "";
    private String bkYear = "";
    private String bkCurrency = "";
    private double bkCurrValue = 0;

    public long getId() {
        return id;
    }

    /**
     * Returns the value read from INV_ID.
     */
    public long getItemId() {
        return itemId;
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

    public long getCategoryId() {
        return categoryId;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public String getDescription() {
        return description;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getUnit() {
        return unit;
    }

    public String getAltUnit() {
        return altUnit;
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

    public String getPkgingUnit() {
        return pkgingUnit;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public long getMfgDate() {
        return mfgDate;
    }

    public long getExpDate() {
        return expDate;
    }

    public double getMRP() {
        return MRP;
    }

    public double getCostWithTax() {
        return costWithTax;
    }

    public double getCostWithoutTax() {
        return costWithoutTax;
    }

    public double getPriceWithTax() {
        return priceWithTax;
    }

    public double getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public double getCurrentStockValue() {
        return currentStockValue;
    }

    public String getCurrency() {
        return currency;
    }

    public long getApply_from() {
        return apply_from;
    }

    public long getPricingId() {
        return pricingId;
    }

    public long getGodownId() {
        return godownId;
    }

    public double getCurrentStock() {
        return currentStock;
    }

    /**
     * Builds the stock text for display. For example, with currentStock 0 or maintainStock "NO"
     * the result is "N/A". With 12.5 in stock and maintainStock "YES", the value is formatted by
     * StockFactory. maintainStock must not be null, because equals is called on it.
     */
    public String getStrStock() {
        // The zero test is an exact double comparison, so a tiny leftover such as 0.0001 still
        // goes to StockFactory, while -0.0 counts as zero. Negative stock is formatted rather than
        // shown as "N/A".
        if (currentStock == 0 || maintainStock.equals("NO")) {
            return "N/A";
        } else {
            // Passes the stock together with this row's conversion factor, decimal scale and both
            // unit names, so those columns must be loaded for the text to be right.
            return StockFactory.getStrStock(currentStock, unitConversion, unitDecimalScale, unit, altUnit);

        }
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "INV_ID")
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Column(name = "ITEM_CODE")
    public void setItemCode(String itemCode) {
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

    @Column(name = "HSN_CODE")
    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    @Column(name = "DESCRIPTION")
    public void setDescription(String description) {
        this.description = description;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Column(name = "CATEGORY_NAME")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * The parameter is named subUnit, but it is stored in altUnit and comes from ALT_UNIT.
     */
    @Column(name = "ALT_UNIT")
    public void setAltUnit(String subUnit) {
        this.altUnit = subUnit;
    }

    @Column(name = "UNIT_CONVERSION")
    public void setUnitConversion(double unitConversion) {
        this.unitConversion = unitConversion;
    }

    /**
     * The parameter name differs from the field, but the value is stored as the decimal scale that
     * StockFactory receives.
     */
    @Column(name = "UNIT_DECIMAL_SCALE")
    public void setUnitDecimalScale(int subUnitValue) {
        this.unitDecimalScale = subUnitValue;
    }

    /**
     * This column is DEFAULT_SALE_UNIT, singular, while the field says Sales.
     */
    @Column(name = "DEFAULT_SALE_UNIT")
    public void setDefaultSalesUnit(String defaultSalesUnit) {
        this.defaultSalesUnit = defaultSalesUnit;
    }

    @Column(name = "DEFAULT_PURCHASE_UNIT")
    public void setDefaultPurchaseUnit(String defaultPurchaseUnit) {
        this.defaultPurchaseUnit = defaultPurchaseUnit;
    }

    @Column(name = "PKGING_UNIT")
    public void setPkgingUnit(String pkgingUnit) {
        this.pkgingUnit = pkgingUnit;
    }

    @Column(name = "BATCH_NO")
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    @Column(name = "MFG_DATE")
    public void setMfgDate(long mfgDate) {
        this.mfgDate = mfgDate;
    }

    @Column(name = "EXP_DATE")
    public void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    @Column(name = "MRP")
    public void setMRP(double MRP) {
        this.MRP = MRP;
    }

    /**
     * Stores the MRP_SU column into MRPSU and leaves MRP untouched, even though the parameter is
     * called MRP.
     */
    @Column(name = "MRP_SU")
    public void setMRPsu(double MRP) {
        this.MRPSU = MRP;
    }

    @Column(name = "COST_WITH_TAX")
    public void setCostWithTax(double costWithTax) {
        this.costWithTax = costWithTax;
    }

    @Column(name = "COST_WITHOUT_TAX")
    public void setCostWithoutTax(double costWithoutTax) {
        this.costWithoutTax = costWithoutTax;
    }

    @Column(name = "PRICE_WITH_TAX")
    public void setPriceWithTax(double priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    @Column(name = "PRICE_WITHOUT_TAX")
    public void setPriceWithoutTax(double priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    @Column(name = "CURRENCY")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * CLOSING_STOCK_VALUE feeds currentStockValue. productValue comes from its own column.
     */
    @Column(name = "CLOSING_STOCK_VALUE")
    public void setCurrentStockValue(double currentStockValue) {
        this.currentStockValue = currentStockValue;
    }

    @Column(name = "APPLY_FROM")
    public void setApply_from(long apply_from) {
        this.apply_from = apply_from;
    }

    @Column(name = "PRICING_ID")
    public void setPricingId(long pricingId) {
        this.pricingId = pricingId;
    }

    @Column(name = "GODOWN_ID")
    public void setGodownId(long godownId) {
        this.godownId = godownId;
    }

    /**
     * CLOSING_STOCK is the value getStrStock tests for zero and formats.
     */
    @Column(name = "CLOSING_STOCK")
    public void setCurrentStock(double currentStock) {
        this.currentStock = currentStock;
    }

    public void setStrStock(String strStock) {
        this.strStock = strStock;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    /**
     * A percentage stored as given, with no range check. cessPercentage below is stored
     * separately.
     */
    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public String getPacking() {
        return packing;
    }

    @Column(name = "SUPPLY_TYPE")
    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    @Column(name = "PACKING")
    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getMaintainStock() {
        return maintainStock;
    }

    /**
     * Any value stored here is later compared with "NO" in getStrStock, and a null would make that
     * call throw.
     */
    @Column(name = "MAINTAIN_STOCK")
    public void setMaintainStock(String maintainStock) {
        this.maintainStock = maintainStock;
    }

    public String getGodownName() {
        return godownName;
    }

    @Column(name = "GODOWN_NAME")
    public void setGodownName(String godownName) {
        this.godownName = godownName;
    }

    public double getCostwithtaxSU() {
        return costwithtaxSU;
    }

    public double getCostWithoutTaxSU() {
        return costWithoutTaxSU;
    }

    public double getPriceWithTaxSU() {
        return priceWithTaxSU;
    }

    public double getPriceWithoutTaxSU() {
        return priceWithoutTaxSU;
    }

    @Column(name = "COST_WITH_TAX_SU")
    public void setCostwithtaxSU(double costwithtaxSU) {
        this.costwithtaxSU = costwithtaxSU;
    }

    @Column(name = "COST_WITHOUT_TAX_SU")
    public void setCostWithoutTaxSU(double costWithoutTaxSU) {
        this.costWithoutTaxSU = costWithoutTaxSU;
    }

    @Column(name = "PRICE_WITH_TAX_SU")
    public void setPriceWithTaxSU(double priceWithTaxSU) {
        this.priceWithTaxSU = priceWithTaxSU;
    }

    @Column(name = "PRICE_WITHOUT_TAX_SU")
    public void setPriceWithoutTaxSU(double priceWithoutTaxSU) {
        this.priceWithoutTaxSU = priceWithoutTaxSU;
    }

    public double getCessPercentage() {
        return cessPercentage;
    }

    @Column(name = "CESS_PERCENTAGE")
    public void setCessPercentage(double cessPercentage) {
        this.cessPercentage = cessPercentage;
    }

    public long getTaxClass() {
        return taxClass;
    }

    public String getTaxType() {
        return taxType;
    }

    public String getTaxName() {
        return taxName;
    }

    @Column(name = "TAX_CLASS")
    public void setTaxClass(long taxClass) {
        this.taxClass = taxClass;
    }

    @Column(name = "TAX_TYPE")
    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    @Column(name = "TAX_NAME")
    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    /**
     * Filled from DEFAULT_SALE_DISCOUNT. The purchase twin below uses DEFAULT_PURCHASE_DISCOUNT.
     */
    @Column(name = "DEFAULT_SALE_DISCOUNT")
    public void setSaleDisc(double saleDisc) {
        this.saleDisc = saleDisc;
    }

    @Column(name = "DEFAULT_PURCHASE_DISCOUNT")
    public void setPurchaseDisc(double purchaseDisc) {
        this.purchaseDisc = purchaseDisc;
    }

    @Column(name = "RACK_NO")
    public void setRackNo(String rackNo) {
        this.rackNo = rackNo;
    }

    /**
     * The column is SELF_NO, and the field and accessors keep that spelling.
     */
    @Column(name = "SELF_NO")
    public void setSelfNo(String selfNo) {
        this.selfNo = selfNo;
    }

    public double getSaleDisc() {
        return saleDisc;
    }

    public double getPurchaseDisc() {
        return purchaseDisc;
    }

    public String getRackNo() {
        return rackNo;
    }

    public String getSelfNo() {
        return selfNo;
    }

    public double getProductValue() {
        return productValue;
    }

    @Column(name = "PRODUCT_VALUE")
    public void setProductValue(double productValue) {
        this.productValue = productValue;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getBillSundryIsIncome() {
        return billSundryIsIncome;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    @Column(name = "BILL_SUNDRY_IS_INCOME")
    public void setBillSundryIsIncome(String billSundryIsIncome) {
        this.billSundryIsIncome = billSundryIsIncome;
    }

    /**
     * A minimum margin value stored as given. This class does not check prices against it.
     */
    @Column(name = "MIN_MARGIN_P")
    public void setMinMarginP(double minMarginP) {
        this.minMarginP = minMarginP;
    }

    public double getMinMarginP() {
        return minMarginP;
    }

    public String getIsGSTRcm() {
        return isGSTRcm;
    }

    /**
     * Takes the raw flag string, whose default is "N".
     */
    @Column(name = "IS_GST_RCM")
    public void setIsGSTRcm(String isGSTRcm) {
        this.isGSTRcm = isGSTRcm;
    }

    @Column(name = "ITEM_COUNT")
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getRolDays() {
        return rolDays;
    }

    public double getRolQnty() {
        return rolQnty;
    }

    public int getRolMaxQnty() {
        return rolMaxQnty;
    }

    @Column(name = "ROL_DAYS")
    public void setRolDays(int rolDays) {
        this.rolDays = rolDays;
    }

    @Column(name = "ROL_QNTY")
    public void setRolQnty(double rolQnty) {
        this.rolQnty = rolQnty;
    }

    @Column(name = "ROL_MAX_QNTY")
    public void setRolMaxQnty(int rolMaxQnty) {
        this.rolMaxQnty = rolMaxQnty;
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

    public double getMRPSU() {
        return MRPSU;
    }

    @Column(name = "SIZE_NAME")
    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    @Column(name = "COLOR_NAME")
    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getSizeName() {
        return sizeName;
    }

    public String getColorName() {
        return colorName;
    }

    /**
     * Picks the with-tax price for a scheme number. For example, with priceWithTax 120: scheme 3
     * with priceWithTax3 95 gives 95, while scheme 3 with priceWithTax3 0 gives 120. Scheme 0, 11
     * or -1 also gives 120.
     */
    public double getPriceWithTax(int schemeId) {
        double valu = 0;
        // Only the numbers 0 to 10 match a case. Any other number leaves valu at 0, which then
        // falls back to the base price.
        switch (schemeId) {
            case 0:
                valu = priceWithTax;
                break;
            case 1:
                valu = priceWithTax1;
                break;
            case 2:
                valu = priceWithTax2;
                break;
            case 3:
                valu = priceWithTax3;
                break;
            case 4:
                valu = priceWithTax4;
                break;
            case 5:
                valu = priceWithTax5;
                break;
            case 6:
                valu = priceWithTax6;
                break;
            case 7:
                valu = priceWithTax7;
                break;
            case 8:
                valu = priceWithTax8;
                break;
            case 9:
                valu = priceWithTax9;
                break;
            case 10:
                valu = priceWithTax10;
                break;
        }
        // A slot holding 0 counts as unset. So a scheme price of exactly 0 can never be returned,
        // while a negative slot value is returned as it is.
        return valu == 0 ? priceWithTax : valu;
    }

    /**
     * Mirrors getPriceWithTax(int) for prices without tax. For example, with priceWithoutTax 100
     * and priceWithoutTax2 90, scheme 2 gives 90. With priceWithoutTax2 0, or for scheme 12, it
     * gives 100.
     */
    public double getPriceWithoutTax(int schemeId) {
        double valu = 0;
        // A with-tax slot and a without-tax slot of the same number fall back on their own. One
        // call can use its slot while the other returns its base price.
        switch (schemeId) {
            case 0:
                valu = priceWithoutTax;
                break;
            case 1:
                valu = priceWithoutTax1;
                break;
            case 2:
                valu = priceWithoutTax2;
                break;
            case 3:
                valu = priceWithoutTax3;
                break;
            case 4:
                valu = priceWithoutTax4;
                break;
            case 5:
                valu = priceWithoutTax5;
                break;
            case 6:
                valu = priceWithoutTax6;
                break;
            case 7:
                valu = priceWithoutTax7;
                break;
            case 8:
                valu = priceWithoutTax8;
                break;
            case 9:
                valu = priceWithoutTax9;
                break;
            case 10:
                valu = priceWithoutTax10;
                break;
        }
        // Same zero-means-unset rule as the with-tax version, falling back to priceWithoutTax.
        return valu == 0 ? priceWithoutTax : valu;
    }

    /**
     * Each numbered slot has a matching PRICE_WITH_TAX_n or PRICE_WITHOUT_TAX_n column. A column
     * that is absent leaves its slot at 0, so that scheme uses the base price.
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

    @Column(name = "PRICE_WITHOUT_TAX_10")
    public void setPriceWithoutTax10(double priceWithoutTax10) {
        this.priceWithoutTax10 = priceWithoutTax10;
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
     * MEDX_SALT_ID pairs with MEDX_SALT_NAME, whose default is "--".
     */
    @Column(name = "MEDX_SALT_ID")
    public void setMedxSaltId(long medxSaltId) {
        this.medxSaltId = medxSaltId;
    }

    public long getMedxSaltId() {
        return medxSaltId;
    }

    @Column(name = "MNF_COMPANY_ID")
    public void setMnfCompanyId(long mnfCompanyId) {
        this.mnfCompanyId = mnfCompanyId;
    }

    @Column(name = "MNF_COMPANY_NAME")
    public void setMnfCompanyName(String mnfCompanyName) {
        this.mnfCompanyName = mnfCompanyName;
    }

    public long getMnfCompanyId() {
        return mnfCompanyId;
    }

    public String getMnfCompanyName() {
        return mnfCompanyName;
    }

    public double getPtr() {
        return ptr;
    }

    /**
     * Filled from the PTR column and stored as a plain double.
     */
    @Column(name = "PTR")
    public void setPtr(double ptr) {
        this.ptr = ptr;
    }

    /**
     * Returns the same field as getBkLangId further down.
     */
    public long getBkLongId() {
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

    /**
     * The year is held as a string, so it is not checked as a number.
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

    @Column(name = "HAS_COLOR")
    public void setHasColor(String hasColor) {
        this.hasColor = hasColor;
    }

    @Column(name = "HAS_SIZE")
    public void setHasSize(String hasSize) {
        this.hasSize = hasSize;
    }

    public String getHasColor() {
        return hasColor;
    }

    public String getHasSize() {
        return hasSize;
    }

    public String getIsGSTOnPrice() {
        return isGSTOnPrice;
    }

    /**
     * A flag stored as raw text with default "N". No price here is adjusted according to it.
     */
    @Column(name = "IS_GST_ON_PRICE")
    public void setIsGSTOnPrice(String isGSTOnPrice) {
        this.isGSTOnPrice = isGSTOnPrice;
    }

    /**
     * The column is P_BARCODE, not BARCODE.
     */
    @Column(name = "P_BARCODE")
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcode() {
        return barcode;
    }

    @Column(name = "BRAND_ID")
    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    @Column(name = "BRAND_NAME")
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    @Column(name = "MODEL_NO")
    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    @Column(name = "WEIGHT")
    public void setWeight(double weight) {
        this.weight = weight;
    }

    @Column(name = "WEIGHT_UNIT")
    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * The int type means a fractional warranty value in the column would be cut off, and the unit
     * is kept apart in warrentyUnit.
     */
    @Column(name = "WARRENTY")
    public void setWarrenty(int warrenty) {
        this.warrenty = warrenty;
    }

    @Column(name = "WARRENTY_UNIT")
    public void setWarrentyUnit(String warrentyUnit) {
        this.warrentyUnit = warrentyUnit;
    }

    /**
     * Two free-text extension columns, ITEM_EXT_FIELD_1 and ITEM_EXT_FIELD_2, stored without
     * parsing and returned by the matching getters.
     */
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

    public long getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getWarrenty() {
        return warrenty;
    }

    public String getWarrentyUnit() {
        return warrentyUnit;
    }

    public String getHasSlNo() {
        return hasSlNo;
    }

    public double getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public long getBkLangId() {
        return bkLangId;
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
     * Supplier id defaults to 1 and the name to an empty string when these columns are not set.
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

    /**
     * A book currency value kept as a double alongside the bkCurrency text. This class does not
     * convert any price with it.
     */
    @Column(name = "BK_CURR_VALUE")
    public void setBkCurrValue(double bkCurrValue) {
        this.bkCurrValue = bkCurrValue;
    }

    public double getBkCurrValue() {
        return bkCurrValue;
    }

    @Column(name = "DESIGN_NAME")
    public void setDesignName(String designName) {
        this.designName = designName;
    }

    public String getDesignName() {
        return designName;
    }

    /**
     * Stored straight from the column. The scheme getters never fall back to these prices.
     */
    @Column(name = "LAST_PURCHASE_PRICE")
    public void setLastPurchasePrice(double lastPurchasePrice) {
        this.lastPurchasePrice = lastPurchasePrice;
    }

    @Column(name = "LAST_SALE_PRICE")
    public void setLastSalePrice(double lastSalePrice) {
        this.lastSalePrice = lastSalePrice;
    }

    public double getLastPurchasePrice() {
        return lastPurchasePrice;
    }

    public double getLastSalePrice() {
        return lastSalePrice;
    }

}
