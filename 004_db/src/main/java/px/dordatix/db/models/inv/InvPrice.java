/*
 * Holds one INVENTORY_PRICING row as plain state. Each field names its column through @Fields,
 * each setter names the column it takes through @Column, and the getters return fields unchanged.
 * InvPriceFactory can fill the four cost and four sale figures together: it reads taxPercentage
 * from this object and writes the with-tax, without-tax and per-sub-unit values back through the
 * setters. No method here validates, rounds or relates two fields, so a caller that changes one
 * figure must update its partners itself.
 */
package px.dordatix.db.models.inv;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.dordatix.db.schema.tables.inv.T__InventoryPricing;

/**
 * One pricing row (batch) of an item. The "_SU" figures are per secondary unit; the numbered
 * prices are the extra price levels.
 */
@Table(tableName = "INVENTORY_PRICING")
public class InvPrice implements T__InventoryPricing {

    @Identity
    @Fields(column = "ID")
    private long id = 0;

    @Fields(column = "INV_ID")
    private long invId = 0;

    /**
     * "N/A" as in InvStock, so a stock row that copies this batch matches it when none was given.
     */
    @Fields(column = "BATCH_NO")
    private String batchNO = "N/A";

    @Fields(column = "P_BARCODE")
    private String barcode = "";

    /**
     * Color, size and design names start empty. ListData keeps colorList, sizeList and designList
     * of SundryMaster rows, but nothing in this class checks these names against those lists.
     */
    @Fields(column = "COLOR_NAME")
    private String colorName = "";

    @Fields(column = "SIZE_NAME")
    private String sizeName = "";

    @Fields(column = "DESIGN_NAME")
    private String designName = "";

    /**
     * mfgDate and expDate are longs that default to 0. This class has no date logic, so what 0
     * means is left to the code that reads them.
     */
    @Fields(column = "MFG_DATE")
    private long mfgDate = 0;

    @Fields(column = "EXP_DATE")
    private long expDate = 0;

    /**
     * taxClass and taxType are stored as given. Only taxPercentage feeds the arithmetic in
     * InvPriceFactory, so changing the class or type alone leaves every computed figure as it was.
     */
    @Fields(column = "TAX_CLASS")
    private long taxClass = 0;

    @Fields(column = "TAX_TYPE")
    private String taxType = "";

    /**
     * A percent written as a whole number, e.g. 18 for 18%. InvPriceFactory divides by 100 plus
     * this value, so at 18 a with-tax 236 becomes a without-tax 236 * 100 / 118 = 200.00. The
     * factory reads it through its decimal string, so 12.5 enters the arithmetic exactly as 12.5.
     */
    @Fields(column = "TAX_PERCENTAGE")
    private double taxPercentage = 0;

    /**
     * cessPercentage is kept apart from taxPercentage and InvPriceFactory does not read it, so
     * cess does not change the with-tax or without-tax figures the factory writes.
     */
    @Fields(column = "CESS_PERCENTAGE")
    private double cessPercentage = 0;

    /**
     * Both flags default to "N". They are stored and returned as given, with no check that they
     * hold "Y" or "N".
     */
    @Fields(column = "IS_GST_RCM")
    private String isGSTRcm = "N";

    @Fields(column = "IS_GST_ON_PRICE")
    private String isGSTOnPrice = "N";

    /**
     * mrp and mrpSu are separate columns that InvPriceFactory does not fill. The caller sets the
     * per-sub-unit MRP; it is not derived from mrp here.
     */
    @Fields(column = "MRP")
    private double mrp = 0;

    @Fields(column = "MRP_SU")
    private double mrpSu = 0;

    /**
     * InvPriceFactory.calculateCost writes the four cost columns together. Example: a without-tax
     * cost of 100 at taxPercentage 5 with conversion 4 gives costWithoutTax 100, costWithoutTaxSu
     * 25.000000, costWithTax 105.00 and costWithTaxSu 26.25.
     */
    @Fields(column = "COST_WITH_TAX")
    private double costWithTax = 0;

    /**
     * A sub-unit figure is the main figure divided by the conversion, so with conversion 1 it
     * equals the main figure up to rounding. With conversion 0 the division in InvPriceFactory
     * throws before any field is set.
     */
    @Fields(column = "COST_WITH_TAX_SU")
    private double costWithTaxSu = 0;

    /**
     * A figure derived across the tax line is rounded to two places, but the typed figure keeps
     * its own scale. For example, inclusive 99.999 at 0% gives costWithTax 99.999 but
     * costWithoutTax 100.00.
     */
    @Fields(column = "COST_WITHOUT_TAX")
    private double costWithoutTax = 0;

    @Fields(column = "COST_WITHOUT_TAX_SU")
    private double costWithoutTaxSu = 0;

    /**
     * InvPriceFactory.calculatePrice writes the four sale columns with the same arithmetic as the
     * cost columns. One factory applies its single inclusiveOfTax choice to both, so a with-tax
     * cost and a without-tax sale price need two factories.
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
     * The last and average purchase and sale prices are plain stored figures. No method here
     * updates them from the cost or sale columns, so they change only through their setters.
     */
    @Fields(column = "LAST_PURCHASE_PRICE")
    private double lastPurchasePrice = 0;

    @Fields(column = "AVG_PURCHASE_PRICE")
    private double avgPurchasePrice = 0;

    @Fields(column = "LAST_SALE_PRICE")
    private double lastSalePrice = 0;

    @Fields(column = "AVG_SALE_PRICE")
    private double avgSalePrice = 0;

    /**
     * Discounts and the margin figure are stored as given, and no method in this class compares
     * one with another or with a price.
     */
    @Fields(column = "DEFAULT_PURCHASE_DISCOUNT")
    private double defaultPurchaseDiscount = 0;

    @Fields(column = "DEFAULT_SALE_DISCOUNT")
    private double defaultSaleDiscount = 0;

    @Fields(column = "MAX_SALE_DISCOUNT")
    private double maxSaleDiscount = 0;

    @Fields(column = "MIN_MARGIN_P")
    private double minMarginP = 0;

    /**
     * ptr is stored as given and takes no part in any calculation shown here.
     */
    @Fields(column = "PTR")
    private double ptr = 0;

    /**
     * Ten extra price levels, each a with-tax and a without-tax pair. InvPriceFactory writes only
     * the unnumbered pair, so a caller setting level n keeps its two halves consistent itself,
     * e.g. 118 with tax at 18% pairs with 100 without.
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

    @Fields(column = "PRICE_WITH_TAX_10")
    private double priceWithTax10 = 0;

    @Fields(column = "PRICE_WITHOUT_TAX_10")
    private double priceWithoutTax10 = 0;

    /**
     * salesUnit and purchaseUnit are ints, unlike the long ids elsewhere in this class, and both
     * default to 0.
     */
    @Fields(column = "SALES_UNIT")
    private int salesUnit = 0;

    @Fields(column = "PURCHASE_UNIT")
    private int purchaseUnit = 0;

    /**
     * Defaults to "Rs". It is plain text and is not checked against ListData.currList.
     */
    @Fields(column = "CURRENCY")
    private String currency = "Rs";

    /**
     * applyFrom and the create and modify stamps are longs that default to 0. Nothing in this
     * class sets them automatically, so a save that needs them must set them first.
     */
    @Fields(column = "APPLY_FROM")
    private long applyFrom = 0;

    @Fields(column = "CREATE_ON")
    private long createOn = 0;

    @Fields(column = "CREATE_BY")
    private long createBy = 0;

    @Fields(column = "MODIFY_ON")
    private long modifyOn = 0;

    @Fields(column = "MODIFY_BY")
    private long modifyBy = 0;

    /**
     * A text flag that defaults to "Y" for a new row.
     */
    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    public long getId() {
        return id;
    }

    public long getInvId() {
        return invId;
    }

    public String getBatchNO() {
        return batchNO;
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

    public String getDesignName() {
        return designName;
    }

    public long getMfgDate() {
        return mfgDate;
    }

    public long getExpDate() {
        return expDate;
    }

    public long getTaxClass() {
        return taxClass;
    }

    public String getTaxType() {
        return taxType;
    }

    /**
     * InvPriceFactory.calculate reads this getter once per call. Changing taxPercentage between
     * calculateCost and calculatePrice gives the two sets of figures different rates.
     */
    public double getTaxPercentage() {
        return taxPercentage;
    }

    public double getCessPercentage() {
        return cessPercentage;
    }

    public String getIsGSTRcm() {
        return isGSTRcm;
    }

    public String getIsGSTOnPrice() {
        return isGSTOnPrice;
    }

    public double getMrp() {
        return mrp;
    }

    public double getMrpSu() {
        return mrpSu;
    }

    /**
     * Values set by InvPriceFactory arrive as doubleValue() of BigDecimal results, so a decimal
     * scale such as 25.000000 is not kept here.
     */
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

    public double getLastPurchasePrice() {
        return lastPurchasePrice;
    }

    public double getAvgPurchasePrice() {
        return avgPurchasePrice;
    }

    public double getLastSalePrice() {
        return lastSalePrice;
    }

    public double getAvgSalePrice() {
        return avgSalePrice;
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

    public double getPtr() {
        return ptr;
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

    public String getCurrency() {
        return currency;
    }

    public long getApplyFrom() {
        return applyFrom;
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

    @Column(name = "INV_ID")
    public void setInvId(long invId) {
        this.invId = invId;
    }

    @Column(name = "BATCH_NO")
    public void setBatchNO(String batchNO) {
        this.batchNO = batchNO;
    }

    /**
     * The field is barcode but the column is P_BARCODE, so queries and column lists must use
     * P_BARCODE.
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

    @Column(name = "DESIGN_NAME")
    public void setDesignName(String designName) {
        this.designName = designName;
    }

    @Column(name = "MFG_DATE")
    public void setMfgDate(long mfgDate) {
        this.mfgDate = mfgDate;
    }

    @Column(name = "EXP_DATE")
    public void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    @Column(name = "TAX_CLASS")
    public void setTaxClass(long taxClass) {
        this.taxClass = taxClass;
    }

    @Column(name = "TAX_TYPE")
    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    /**
     * Setting a new rate does not recompute any stored figure. Run InvPriceFactory again after
     * changing it so the with-tax and without-tax columns match the rate.
     */
    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    @Column(name = "CESS_PERCENTAGE")
    public void setCessPercentage(double cessPercentage) {
        this.cessPercentage = cessPercentage;
    }

    @Column(name = "IS_GST_RCM")
    public void setIsGSTRcm(String isGSTRcm) {
        this.isGSTRcm = isGSTRcm;
    }

    @Column(name = "IS_GST_ON_PRICE")
    public void setIsGSTOnPrice(String isGSTOnPrice) {
        this.isGSTOnPrice = isGSTOnPrice;
    }

    @Column(name = "MRP")
    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    @Column(name = "MRP_SU")
    public void setMrpSu(double mrpSu) {
        this.mrpSu = mrpSu;
    }

    /**
     * Setting one cost column alone leaves the other three as they were.
     * InvPriceFactory.calculateCost sets all four in the order with tax, with tax per sub-unit,
     * without tax, without tax per sub-unit.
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

    /**
     * As with the cost setters, calculatePrice fills all four sale columns in one pass, while a
     * direct call changes only this one.
     */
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

    @Column(name = "LAST_PURCHASE_PRICE")
    public void setLastPurchasePrice(double lastPurchasePrice) {
        this.lastPurchasePrice = lastPurchasePrice;
    }

    @Column(name = "AVG_PURCHASE_PRICE")
    public void setAvgPurchasePrice(double avgPurchasePrice) {
        this.avgPurchasePrice = avgPurchasePrice;
    }

    @Column(name = "LAST_SALE_PRICE")
    public void setLastSalePrice(double lastSalePrice) {
        this.lastSalePrice = lastSalePrice;
    }

    @Column(name = "AVG_SALE_PRICE")
    public void setAvgSalePrice(double avgSalePrice) {
        this.avgSalePrice = avgSalePrice;
    }

    @Column(name = "DEFAULT_PURCHASE_DISCOUNT")
    public void setDefaultPurchaseDiscount(double defaultPurchaseDiscount) {
        this.defaultPurchaseDiscount = defaultPurchaseDiscount;
    }

    @Column(name = "DEFAULT_SALE_DISCOUNT")
    public void setDefaultSaleDiscount(double defaultSaleDiscount) {
        this.defaultSaleDiscount = defaultSaleDiscount;
    }

    @Column(name = "MAX_SALE_DISCOUNT")
    public void setMaxSaleDiscount(double maxSaleDiscount) {
        this.maxSaleDiscount = maxSaleDiscount;
    }

    @Column(name = "MIN_MARGIN_P")
    public void setMinMarginP(double minMarginP) {
        this.minMarginP = minMarginP;
    }

    @Column(name = "PTR")
    public void setPtr(double ptr) {
        this.ptr = ptr;
    }

    /**
     * The level setters follow the same pattern for levels 1 to 10. None of them touches the
     * unnumbered sale columns or another level.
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

    /**
     * SALES_UNIT and PURCHASE_UNIT take int values, so the column values must fit in an int.
     */
    @Column(name = "SALES_UNIT")
    public void setSalesUnit(int salesUnit) {
        this.salesUnit = salesUnit;
    }

    @Column(name = "PURCHASE_UNIT")
    public void setPurchaseUnit(int purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    @Column(name = "CURRENCY")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Column(name = "APPLY_FROM")
    public void setApplyFrom(long applyFrom) {
        this.applyFrom = applyFrom;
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

    /**
     * Any text is accepted; "Y" is only the default.
     */
    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

}
