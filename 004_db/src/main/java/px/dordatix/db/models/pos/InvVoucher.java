/*
 * Holds one row of the INV_VOUCHER_ITEM table as a plain mutable object, with no behaviour beyond
 * getting and setting values. Each stored field carries its column name in @Fields, and every one
 * of those columns is also named by the @Column annotation on its setter. Next to the stored
 * columns sit values that only a joined query can fill. For the voucher master these are the date,
 * ledger, voucher number, type and group; for the item they are code, name, units, HSN code,
 * group, category, brand, supplier, model and godown name. Those joined values have no @Fields and
 * are reached only through their setters' @Column names. No method computes anything: prices,
 * discounts, taxes and totals come back exactly as they were set, so whatever fills the object
 * decides whether they agree with one another.
 */
package px.dordatix.db.models.pos;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.dordatix.db.schema.tables.invvch.T__InvVoucherItem;

@Table(tableName = "INV_VOUCHER_ITEM")
public class InvVoucher implements T__InvVoucherItem {

    // #### TABLE FIELDS [ INV VOUCHER ITEM ] #################################
    // #########################################################################
    @Identity
    @Fields(column = "ID")
    private long id = 0;
    /**
     * The key and id columns all start at 0. A fresh object that is never given a master, item,
     * pricing, stock or item-ledger id reads back 0 for each of them.
     */
    @Fields(column = "MASTER_ID")
    private long masterId = 0;
    @Fields(column = "ITEM_ID")
    private long itemId = 0;
    @Fields(column = "PRICING_ID")
    private long pricingId = 0;
    @Fields(column = "STOCK_ID")
    private long stockId = 0;
    @Fields(column = "ITEM_LEDGER_ID")
    private long itemLedgerId = 0;
    /**
     * String columns start as "" rather than null, so a getter returns empty text until a setter
     * runs. The setters store whatever they are given, null included, and then the getter returns
     * that null.
     */
    @Fields(column = "BATCH_NO")
    private String batchNo = "";
    @Fields(column = "BARCODE")
    private String barcode = "";
    @Fields(column = "FSN_SIZE_NAME")
    private String fsnSizeName = "";
    @Fields(column = "FSN_COLOR_NAME")
    private String fsnColorName = "";

    /**
     * The currency text starts empty while its value starts at 1. The class never uses currencyVal
     * in any arithmetic: it is stored and returned exactly as set.
     */
    @Fields(column = "CURRENCY")
    private String currency = "";
    @Fields(column = "CURRENCY_VALUE")
    private double currencyVal = 1;
    /**
     * godownId starts at 1 and the joined godownName starts at "MAIN LOCATION", so a fresh
     * object's godown id and name match. Calling setGodownId alone does not change godownName, and
     * the reverse holds too.
     */
    @Fields(column = "GODOWN_ID")
    private long godownId = 1; // Main Location
    @Fields(column = "DESCRIPTION")
    private String description = "";
    /**
     * The manufacturer id starts at 1 but its name starts at "", so unlike the godown pair these
     * two do not start as a matching id and name.
     */
    @Fields(column = "MNF_COMPANY_ID")
    private long mnfCompanyId = 1;
    @Fields(column = "MNF_COMPANY")
    private String mnfCompany = "";
    @Fields(column = "EXP_DATE")
    private String expDate = "";
    /**
     * Each quantity is held twice: as a number here and as text in the QNTY_STR_ columns below.
     * The two forms are independent fields, so setQntyBilledd(5) leaves qntyStrBilled at "" until
     * setQntyStrBilled is called as well.
     */
    @Fields(column = "QNTY_BILLED")
    private double qntyBilledd = 0;
    @Fields(column = "QNTY_SHIPPED")
    private double qntyShipped = 0;
    /**
     * Billed, shipped and unbilled quantities are three separate stored values. No method checks
     * or derives one from the others: with billed 10 and shipped 6, qntyUnbilled still reads 0
     * unless it is set.
     */
    @Fields(column = "QNTY_UNBILLED")
    private double qntyUnbilled = 0;
    @Fields(column = "QNTY_STR_BILLED")
    private String qntyStrBilled = "";
    @Fields(column = "QNTY_STR_SHIPPED")
    private String qntyStrShipped = "";
    @Fields(column = "QNTY_STR_UNBILLED")
    private String qntyStrUnbilled = "";

    /**
     * The packaging quantity follows the same pattern as the item quantities, with a numeric
     * column, a unit column and a text column that are set and read independently.
     */
    @Fields(column = "PKGING_QNTY")
    private double pkgingQnty = 0;
    @Fields(column = "PKGING_UNIT")
    private String pkgingUnit = "";
    @Fields(column = "PKGING_STR_QNTY")
    private String pkgingStrQnty = "";    
    /**
     * UNIT is the unit stored on this row. itemUnit and itemAltUnit further down are joined values
     * with their own setters, and neither side is copied into the other.
     */
    @Fields(column = "UNIT")
    private String unit = "";    
    /**
     * MRP and PTR start at 0 and are never used here to produce price or mrpTotal. Each keeps
     * exactly the value passed to its setter.
     */
    @Fields(column = "MRP")
    private double mrp = 0;
    @Fields(column = "PTR")
    private double ptr = 0;
    @Fields(column = "PRICE") // [ PRICE in choosen PRICING LEVEL ]
    private double price = 0;
    /**
     * The price is kept in three forms and no method derives one from another. Setting price to
     * 100 with taxPercentage 18 leaves priceInclTax at 0, and priceExclTax too, until their own
     * setters are called.
     */
    @Fields(column = "PRICE_EXCL_TAX")
    private double priceExclTax = 0;
    @Fields(column = "PRICE_INCL_TAX")
    private double priceInclTax = 0;
    // [ COST AS PER INVOICE (Excluding ItemCost) ]
    @Fields(column = "COST_EXCL_TAX")
    private double costExclTax = 0;
    /**
     * The included-tax and excluded-tax costs are two independent columns. Nothing here computes
     * either one from costExclTax and taxPercentage.
     */
    @Fields(column = "COST_INCL_TAX")
    private double costInclTax = 0;
    // [ TRADE DISCOUNT ]
    @Fields(column = "TREAD_DISC_PERCENTAGE")
    private double treadDiscPercent = 0;
    /**
     * The trade discount is held both as a percentage and as an amount. Neither is derived from
     * the other, so a percentage of 10 on a price of 200 leaves treadDiscAmount at 0 unless 20 is
     * stored explicitly.
     */
    @Fields(column = "TREAD_DISC_AMOUNT")
    private double treadDiscAmount = 0;
    // [ NOTE : PRICE AS ENTERED IN VOUCHER BEFORE CASH-DISCOUNT ]
    @Fields(column = "TREAD_DISCOUNTED_PRICE")
    private double treadDiscPrice = 0;
    /**
     * The trade-discounted price has the same three forms as the base price: plain, including tax
     * and excluding tax. Each form is written only by its own setter.
     */
    @Fields(column = "TREAD_DISCOUNTED_PRICE_INCL_TAX")
    private double treadDiscPriceInclTax = 0;
    @Fields(column = "TREAD_DISCOUNTED_PRICE_EXCL_TAX")
    private double treadDiscPriceExclTax = 0;
    // [ CASH DISCOUNT ]
    @Fields(column = "CASH_DISC_PERCENTAGE")
    private double cashDiscPercent = 0;
    /**
     * The cash discount mirrors the trade discount, with a percentage and an amount stored
     * independently.
     */
    @Fields(column = "CASH_DISC_AMOUNT")
    private double cashDiscAmount = 0;
    /**
     * DISCOUNTED_PRICE and its including-tax and excluding-tax forms make the last price stage,
     * separate from the trade-discounted stage above. The class holds both stages and links them
     * in no way.
     */
    @Fields(column = "DISCOUNTED_PRICE")
    private double discountedPrice = 0;
    @Fields(column = "DISC_PRICE_INCL_TAX")
    private double discPriceInclTax = 0;
    @Fields(column = "DISC_PRICE_EXCL_TAX")
    private double discPriceExclTax = 0;

    /**
     * TAX_CLASS is a numeric id and TAX_TYPE is free text; both are stored as given. The class
     * does not check that taxPercentage agrees with either of them.
     */
    @Fields(column = "TAX_CLASS")
    private long taxClass = 0;
    @Fields(column = "TAX_TYPE")
    private String taxType = "";
    @Fields(column = "TAX_PERCENTAGE")
    private double taxPercentage = 0;
    /**
     * The per-unit tax and cess amounts are separate from their percentages. For example, 18
     * percent on 100 does not fill taxAmount with 18; whatever is stored is what is read back.
     */
    @Fields(column = "TAX_AMOUNT")
    private double taxAmount = 0;
    @Fields(column = "CESS_PERCENTAGE")
    private double cessPercentage = 0;
    @Fields(column = "CESS_AMOUNT")
    private double cessAmount = 0;
    /**
     * Yes/no columns are held as strings, and this one starts at "N". No method turns them into
     * booleans, so code reading the flags should compare the text.
     */
    @Fields(column = "IS_GST_RCM")
    private String isGSTRcm = "N";
    // [ MRP TOTAL : CALC_FIELD mrp x qnty ]
    @Fields(column = "MRP_TOTAL")
    private double mrpTotal = 0;
    /**
     * The amount columns follow the billed, shipped and unbilled quantities one for one, each with
     * an excluding-tax twin. None of them is multiplied out from quantity and price in this class.
     */
    @Fields(column = "BILLED_AMOUNT")
    private double billedAmount = 0;
    @Fields(column = "SHIPPED_AMOUNT")
    private double shippedAmount = 0;
    @Fields(column = "UNBILLED_AMOUNT")
    private double unbilledAmount = 0;
    @Fields(column = "BILLED_AMOUNT_EXCL_TAX")
    private double billedAmountExclTax = 0;
    @Fields(column = "SHIPPED_AMOUNT_EXCL_TAX")
    private double shippedAmountExclTax = 0;
    @Fields(column = "UNBILLED_AMOUNT_EXCL_TAX")
    private double unbilledAmountExclTax = 0;
    // ////// [DISCOUNT] ////////////////////////////////////////////////
    // [ TOTAL TREAD DISC ]
    @Fields(column = "TOTAL_TREAD_DISC")
    private double totalTreadDisc = 0;
    /**
     * Each discount total has a plain, an including-tax and an excluding-tax form, and all are set
     * independently of the per-unit discount fields above.
     */
    @Fields(column = "TOTAL_TREAD_DISC_INCL_TAX")
    private double totalTreadDiscInclTax = 0;
    @Fields(column = "TOTAL_TREAD_DISC_EXCL_TAX")
    private double totalTreadDiscExclTax = 0;
    // [ TOTAL CASH DISC ]
    @Fields(column = "TOTAL_CASH_DISC")
    private double totalCashDisc = 0;
    @Fields(column = "TOTAL_CASH_DISC_INCL_TAX")
    private double totalCashDiscInclTax = 0;
    @Fields(column = "TOTAL_CASH_DISC_EXCL_TAX")
    private double totalCashDiscExclTax = 0;
    // [ TOTAL DISC ]
    @Fields(column = "TOTAL_DISC_AMOUNT")
    private double totalDiscAmount = 0;
    /**
     * The combined discount total is not summed here. A row with totalTreadDisc 10 and
     * totalCashDisc 5 keeps totalDiscAmount at 0 until 15, or any other value, is set.
     */
    @Fields(column = "TOTAL_DISC_AMOUNT_INCL_TAX")
    private double totalDiscAmountInclTax = 0;
    @Fields(column = "TOTAL_DISC_AMOUNT_EXCL_TAX")
    private double totalDiscAmountExclTax = 0;

    // ////// [ TOTAL TAXABLE FIELDS ] ////////////////////////////////////
    // [ ITEM TOTAL ]
    @Fields(column = "ITEM_TOTAL")
    private double itemTotal = 0;
    /**
     * The item total and its tax forms are stored values, not computed ones. They stay at 0 on a
     * fresh object even when price and quantity are set.
     */
    @Fields(column = "ITEM_TOTAL_INCL_TAX")
    private double itemTotalInclTax = 0;
    @Fields(column = "ITEM_TOTAL_EXCL_TAX")
    private double itemTotalExclTax = 0;
    // [ TAX ]
    @Fields(column = "TOTAL_TAX")
    private double totalTax = 0;
    /**
     * TOTAL_TAX, TOTAL_TAX_AMOUNT and TOTAL_CESS_AMOUNT are three separate columns. The class
     * neither adds the cess into the tax nor checks how the three relate.
     */
    @Fields(column = "TOTAL_TAX_AMOUNT")
    private double totalTaxAmount = 0;
    @Fields(column = "TOTAL_CESS_AMOUNT")
    private double totalCessAmount = 0;
    // [ TOTAL ]
    @Fields(column = "TOTAL_AMOUNT")
    private double totalAmount = 0;
    /**
     * The grand total also comes in plain, excluding-tax and including-tax forms, and each is
     * written only through its own setter.
     */
    @Fields(column = "TOTAL_AMOUNT_EXCL_TAX")
    private double totalAmountExclTax = 0;
    @Fields(column = "TOTAL_AMOUNT_INCL_TAX")
    private double totalAmountInclTax = 0;

    // /// [ OTHER FIELDS ] //////////////////
    @Fields(column = "IS_STOCK_RECONCILED")
    private String isStockReconciled = "N";
    /**
     * Both discount flags start at "Y". No method reads them, so nothing in this class uses them
     * to choose between the percentage and amount fields of a discount.
     */
    @Fields(column = "IS_TREAD_DISC_IN_P")
    private String isTreadDiscInP = "Y";
    @Fields(column = "IS_CASH_DISC_IN_P")
    private String isCashDiscInP = "Y";

    /**
     * Starts at "N". The class holds no additional information of its own; the flag is only stored
     * and returned.
     */
    @Fields(column = "HAS_ADDITIONAL_INFO")
    private String hasAdditionalInfo = "N";
    // ----SALES-PERSON------------------------------------------------------
    @Fields(column = "SALES_PERSON_ID")
    private long salesPId = 0;
    /**
     * The sales person id and name are stored columns, starting at 0 and "". No lookup ties the
     * name to the id.
     */
    @Fields(column = "SALES_PERSON_NAME")
    private String salesPName = "";
    /**
     * The incentive base, P and A values are stored as given. No method derives A from the base
     * and P.
     */
    @Fields(column = "SALES_PERSON_INCENTIVE_BASE")
    private double salesPIncentiveBase = 0;
    @Fields(column = "SALES_PERSON_INCENTIVE_P")
    private double salesPIncentiveP = 0;
    @Fields(column = "SALES_PERSON_INCENTIVE_A")
    private double salesPIncentiveA = 0;

    // ----------------------------------------------------------------------
    // ------[ AUDIT FIELDS ]------------------------------------------------
    @Fields(column = "CREATE_ON")
    private long createOn = 0;
    /**
     * Both CREATE_BY and MODIFY_BY take Application.DORDATIX_USER_ID at the moment the object is
     * built. An object built before the user changes keeps the old id until the setters are
     * called.
     */
    @Fields(column = "CREATE_BY")
    private long createBy = Application.DORDATIX_USER_ID;
    /**
     * MODIFY_ON starts at 0, like CREATE_ON. Neither timestamp is filled automatically; only their
     * setters change them.
     */
    @Fields(column = "MODIFY_ON")
    private long modifyOn = 0;
    @Fields(column = "MODIFY_BY")
    private long modifyBy = Application.DORDATIX_USER_ID;
    /**
     * The row starts as active ("Y"), so an object that is never touched by setIsActive keeps that
     * value.
     */
    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    // --------------------------------------------------------------------------
    // --------------------JOINED FIELDS-----[ MASTER ]--------------------------
    private int intDate = 0; // SORT
    private long longDate = 0;
    private long ledgerId = 0; 
    private String ledgerName = ""; 
    /**
     * The inventory and tax direction values start at "N/A" rather than "". A row that never
     * received joined master data therefore reads back "N/A" from both getters.
     */
    private String inventoryIO = "N/A";
    private String taxIO = "N/A";
    private String vchNo = "";
    private String vchType = "";
    /**
     * The voucher group is an int that starts at 1, while the other joined master ids start at 0.
     */
    private int vchGroup = 1;

    // --------------------JOINED FIELDS-------[ ITEM ]-------------------------
    private long itemGroupId = 0;
    /**
     * The joined item fields start at 0 or "" unless noted. They are copies supplied by whatever
     * fills the object and are never compared with itemId.
     */
    private long itemCategoryId = 0;
    private String itemCode = "";
    private String itemName = "";
    private String itemUnit = "";
    private String itemAltUnit = "";
    /**
     * The unit conversion starts at 0 and the scale at 0. Nothing in the class divides by the
     * conversion or rounds by the scale; both are only stored and returned.
     */
    private double itemUnitConversion = 0;
    private int itemUnitScale = 0;
    private String itemHSNCode = "";
    private String itemGroupName = "";
    private String itemCategoryName = "";
    /**
     * The supply type starts at "GOODS", so a row with no joined item data reports that value
     * rather than an empty one.
     */
    private String itemSupplyType = "GOODS";
    private String godownName = "MAIN LOCATION";
    /**
     * Brand and supplier ids start at 1 with empty names, the same id-without-name start as the
     * manufacturer fields.
     */
    private long itemBrandId = 1;
    private String itemBrandName = "";
    private long itemSupplierId = 1;
    private String itemSupplierName = "";
    private String itemModelNo = "";

    // Table Fields

    public long getId() {
        return id;
    }

    public long getMasterId() {
        return masterId;
    }

    public long getItemId() {
        return itemId;
    }

    public long getStockId() {
        return stockId;
    }

    public long getPricingId() {
        return pricingId;
    }

    public long getItemLedgerId() {
        return itemLedgerId;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public long getGodownId() {
        return godownId;
    }

    public String getDescription() {
        return description;
    }

    public String getExpDate() {
        return expDate;
    }

    /**
     * The getter keeps the field's spelling, getQntyBilledd. Callers must use that exact name.
     */
    public double getQntyBilledd() {
        return qntyBilledd;
    }

    public double getQntyShipped() {
        return qntyShipped;
    }

    public double getQntyUnbilled() {
        return qntyUnbilled;
    }

    public String getQntyStrBilled() {
        return qntyStrBilled;
    }

    public String getQntyStrShipped() {
        return qntyStrShipped;
    }

    public String getQntyStrUnbilled() {
        return qntyStrUnbilled;
    }

    public double getPkgingQnty() {
        return pkgingQnty;
    }

    public String getPkgingUnit() {
        return pkgingUnit;
    }

    public String getPkgingStrQnty() {
        return pkgingStrQnty;
    }

    public String getUnit() {
        return unit;
    }

    public double getMrp() {
        return mrp;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceExclTax() {
        return priceExclTax;
    }

    public double getPriceInclTax() {
        return priceInclTax;
    }

    public double getTreadDiscPercent() {
        return treadDiscPercent;
    }

    public double getTreadDiscAmount() {
        return treadDiscAmount;
    }

    public double getCashDiscPercent() {
        return cashDiscPercent;
    }

    public double getCashDiscAmount() {
        return cashDiscAmount;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public double getDiscPriceInclTax() {
        return discPriceInclTax;
    }

    public double getDiscPriceExclTax() {
        return discPriceExclTax;
    }

    public long getTaxClass() {
        return taxClass;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getCessPercentage() {
        return cessPercentage;
    }

    public double getCessAmount() {
        return cessAmount;
    }

    public double getMrpTotal() {
        return mrpTotal;
    }

    public double getBilledAmount() {
        return billedAmount;
    }

    public double getShippedAmount() {
        return shippedAmount;
    }

    public double getUnbilledAmount() {
        return unbilledAmount;
    }

    public double getBilledAmountExclTax() {
        return billedAmountExclTax;
    }

    public double getShippedAmountExclTax() {
        return shippedAmountExclTax;
    }

    public double getUnbilledAmountExclTax() {
        return unbilledAmountExclTax;
    }

    public double getTotalTreadDisc() {
        return totalTreadDisc;
    }

    public double getTotalTreadDiscInclTax() {
        return totalTreadDiscInclTax;
    }

    public double getTotalTreadDiscExclTax() {
        return totalTreadDiscExclTax;
    }

    public double getTotalCashDisc() {
        return totalCashDisc;
    }

    public double getTotalCashDiscInclTax() {
        return totalCashDiscInclTax;
    }

    public double getTotalCashDiscExclTax() {
        return totalCashDiscExclTax;
    }

    public double getTotalDiscAmount() {
        return totalDiscAmount;
    }

    public double getTotalDiscAmountInclTax() {
        return totalDiscAmountInclTax;
    }

    public double getTotalDiscAmountExclTax() {
        return totalDiscAmountExclTax;
    }

    public double getItemTotal() {
        return itemTotal;
    }

    public double getItemTotalInclTax() {
        return itemTotalInclTax;
    }

    public double getItemTotalExclTax() {
        return itemTotalExclTax;
    }

    public double getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public double getTotalCessAmount() {
        return totalCessAmount;
    }

    public double getTotalTax() {
        return totalTax;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getTotalAmountExclTax() {
        return totalAmountExclTax;
    }

    public double getTotalAmountInclTax() {
        return totalAmountInclTax;
    }

    public String getIsStockReconciled() {
        return isStockReconciled;
    }

    public String getIsTreadDiscInP() {
        return isTreadDiscInP;
    }

    public String getIsCashDiscInP() {
        return isCashDiscInP;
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

    // ------------------------TABLE-FIELDS-SET-METHODS------------------

    @Column(name = "ID")
    public void setId(long id) {
        // Every setter assigns its argument straight to one field, with no check, no rounding and
        // no effect on any other field. Setters may therefore be called in any order, and calling
        // one twice just keeps the last value.
        this.id = id;
    }

    @Column(name = "MASTER_ID")
    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    @Column(name = "ITEM_ID")
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Column(name = "BATCH_NO")
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    @Column(name = "GODOWN_ID")
    public void setGodownId(long godownId) {
        this.godownId = godownId;
    }

    @Column(name = "DESCRIPTION")
    public void setDescription(String description) {
        this.description = description;
    }

    @Column(name = "EXP_DATE")
    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    @Column(name = "QNTY_BILLED")
    public void setQntyBilledd(double qntyBilledd) {
        this.qntyBilledd = qntyBilledd;
    }

    @Column(name = "QNTY_SHIPPED")
    public void setQntyShipped(double qntyShipped) {
        this.qntyShipped = qntyShipped;
    }

    @Column(name = "QNTY_UNBILLED")
    public void setQntyUnbilled(double qntyUnbilled) {
        this.qntyUnbilled = qntyUnbilled;
    }

    @Column(name = "QNTY_STR_BILLED")
    public void setQntyStrBilled(String qntyStrBilled) {
        this.qntyStrBilled = qntyStrBilled;
    }

    @Column(name = "QNTY_STR_SHIPPED")
    public void setQntyStrShipped(String qntyStrShipped) {
        this.qntyStrShipped = qntyStrShipped;
    }

    @Column(name = "QNTY_STR_UNBILLED")
    public void setQntyStrUnbilled(String qntyStrUnbilled) {
        this.qntyStrUnbilled = qntyStrUnbilled;
    }

    @Column(name = "PKGING_QNTY")
    public void setPkgingQnty(double pkgingQnty) {
        this.pkgingQnty = pkgingQnty;
    }

    @Column(name = "PKGING_UNIT")
    public void setPkgingUnit(String pkgingUnit) {
        this.pkgingUnit = pkgingUnit;
    }

    @Column(name = "PKGING_STR_QNTY")
    public void setPkgingStrQnty(String pkgingStrQnty) {
        this.pkgingStrQnty = pkgingStrQnty;
    }

    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Column(name = "MRP")
    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    @Column(name = "PRICE")
    public void setPrice(double price) {
        this.price = price;
    }

    @Column(name = "TREAD_DISC_PERCENTAGE")
    public void setTreadDiscPercent(double treadDiscPercent) {
        this.treadDiscPercent = treadDiscPercent;
    }

    @Column(name = "TREAD_DISC_AMOUNT")
    public void setTreadDiscAmount(double treadDiscAmount) {
        this.treadDiscAmount = treadDiscAmount;
    }

    @Column(name = "CASH_DISC_PERCENTAGE")
    public void setCashDiscPercent(double cashDiscPercent) {
        this.cashDiscPercent = cashDiscPercent;
    }

    @Column(name = "CASH_DISC_AMOUNT")
    public void setCashDiscAmount(double cashDiscAmount) {
        this.cashDiscAmount = cashDiscAmount;
    }

    @Column(name = "DISCOUNTED_PRICE")
    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    @Column(name = "DISC_PRICE_INCL_TAX")
    public void setDiscPriceInclTax(double discPriceInclTax) {
        this.discPriceInclTax = discPriceInclTax;
    }

    @Column(name = "DISC_PRICE_EXCL_TAX")
    public void setDiscPriceExclTax(double discPriceExclTax) {
        this.discPriceExclTax = discPriceExclTax;
    }

    @Column(name = "TAX_CLASS")
    public void setTaxClass(long taxClass) {
        this.taxClass = taxClass;
    }

    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    @Column(name = "TAX_AMOUNT")
    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    @Column(name = "CESS_PERCENTAGE")
    public void setCessPercentage(double cessPercentage) {
        this.cessPercentage = cessPercentage;
    }

    @Column(name = "CESS_AMOUNT")
    public void setCessAmount(double cessAmount) {
        this.cessAmount = cessAmount;
    }

    @Column(name = "MRP_TOTAL")
    public void setMrpTotal(double mrpTotal) {
        this.mrpTotal = mrpTotal;
    }

    @Column(name = "BILLED_AMOUNT")
    public void setBilledAmount(double billedAmount) {
        this.billedAmount = billedAmount;
    }

    @Column(name = "SHIPPED_AMOUNT")
    public void setShippedAmount(double shippedAmount) {
        this.shippedAmount = shippedAmount;
    }

    @Column(name = "UNBILLED_AMOUNT")
    public void setUnbilledAmount(double unbilledAmount) {
        this.unbilledAmount = unbilledAmount;
    }

    @Column(name = "BILLED_AMOUNT_EXCL_TAX")
    public void setBilledAmountExclTax(double billedAmountExclTax) {
        this.billedAmountExclTax = billedAmountExclTax;
    }

    @Column(name = "SHIPPED_AMOUNT_EXCL_TAX")
    public void setShippedAmountExclTax(double shippedAmountExclTax) {
        this.shippedAmountExclTax = shippedAmountExclTax;
    }

    @Column(name = "UNBILLED_AMOUNT_EXCL_TAX")
    public void setUnbilledAmountExclTax(double unbilledAmountExclTax) {
        this.unbilledAmountExclTax = unbilledAmountExclTax;
    }

    @Column(name = "TOTAL_TREAD_DISC")
    public void setTotalTreadDisc(double totalTreadDisc) {
        this.totalTreadDisc = totalTreadDisc;
    }

    @Column(name = "TOTAL_TREAD_DISC_INCL_TAX")
    public void setTotalTreadDiscInclTax(double totalTreadDiscInclTax) {
        this.totalTreadDiscInclTax = totalTreadDiscInclTax;
    }

    @Column(name = "TOTAL_TREAD_DISC_EXCL_TAX")
    public void setTotalTreadDiscExclTax(double totalTreadDiscExclTax) {
        this.totalTreadDiscExclTax = totalTreadDiscExclTax;
    }

    @Column(name = "TOTAL_CASH_DISC")
    public void setTotalCashDisc(double totalCashDisc) {
        this.totalCashDisc = totalCashDisc;
    }

    @Column(name = "TOTAL_CASH_DISC_INCL_TAX")
    public void setTotalCashDiscInclTax(double totalCashDiscInclTax) {
        this.totalCashDiscInclTax = totalCashDiscInclTax;
    }

    @Column(name = "TOTAL_CASH_DISC_EXCL_TAX")
    public void setTotalCashDiscExclTax(double totalCashDiscExclTax) {
        this.totalCashDiscExclTax = totalCashDiscExclTax;
    }

    @Column(name = "TOTAL_DISC_AMOUNT")
    public void setTotalDiscAmount(double totalDiscAmount) {
        this.totalDiscAmount = totalDiscAmount;
    }

    @Column(name = "TOTAL_DISC_AMOUNT_INCL_TAX")
    public void setTotalDiscAmountInclTax(double totalDiscAmountInclTax) {
        this.totalDiscAmountInclTax = totalDiscAmountInclTax;
    }

    @Column(name = "TOTAL_DISC_AMOUNT_EXCL_TAX")
    public void setTotalDiscAmountExclTax(double totalDiscAmountExclTax) {
        this.totalDiscAmountExclTax = totalDiscAmountExclTax;
    }

    @Column(name = "ITEM_TOTAL")
    public void setItemTotal(double itemTotal) {
        this.itemTotal = itemTotal;
    }

    @Column(name = "ITEM_TOTAL_INCL_TAX")
    public void setItemTotalInclTax(double itemTotalInclTax) {
        this.itemTotalInclTax = itemTotalInclTax;
    }

    @Column(name = "ITEM_TOTAL_EXCL_TAX")
    public void setItemTotalExclTax(double itemTotalExclTax) {
        this.itemTotalExclTax = itemTotalExclTax;
    }

    @Column(name = "TOTAL_TAX_AMOUNT")
    public void setTotalTaxAmount(double totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    @Column(name = "TOTAL_CESS_AMOUNT")
    public void setTotalCessAmount(double totalCessAmount) {
        this.totalCessAmount = totalCessAmount;
    }

    @Column(name = "TOTAL_TAX")
    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }

    @Column(name = "IS_STOCK_RECONCILED")
    public void setIsStockReconciled(String isStockReconciled) {
        this.isStockReconciled = isStockReconciled;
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

    // INNER JOIN MASTER

    public long getLongDate() {
        return longDate;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public String getInventoryIO() {
        return inventoryIO;
    }

    public String getTaxIO() {
        return taxIO;
    }

    public String getVchNo() {
        return vchNo;
    }

    public String getVchType() {
        return vchType;
    }

    public int getVchGroup() {
        return vchGroup;
    }

    // INNER JOIN ITEM
    public long getItemGroupId() {
        return itemGroupId;
    }

    public long getItemCategoryId() {
        return itemCategoryId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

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

    public String getItemHSNCode() {
        return itemHSNCode;
    }

    public String getItemGroupName() {
        return itemGroupName;
    }

    public String getItemCategoryName() {
        return itemCategoryName;
    }

    // NOTE :ITEM SUPPLY-TYPE
    public String getItemSupplyType() {
        return itemSupplyType;
    }

    public long getMnfCompanyId() {
        return mnfCompanyId;
    }

    public String getMnfCompany() {
        return mnfCompany;
    }

    // Inner Join Effect
    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) {
        // LONGDATE is filled from a joined column into longDate. The class never converts it to or
        // from intDate: the two dates are separate fields.
        this.longDate = longDate;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    @Column(name = "INVENTORY_IO")
    public void setInventoryIO(String inventoryIO) {
        this.inventoryIO = inventoryIO;
    }

    @Column(name = "TAX_IO")
    public void setTaxIO(String taxIO) {
        this.taxIO = taxIO;
    }

    @Column(name = "VCH_NO")
    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    @Column(name = "VCH_TYPE")
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    /**
     * The voucher group arrives as an int, matching the field type, unlike the long ids around it.
     */
    @Column(name = "VCH_GROUP")
    public void setVchGroup(int vchGroup) {
        this.vchGroup = vchGroup;
    }

    @Column(name = "ITEM_GROUP_ID")
    public void setItemGroupId(long itemGroupId) {
        this.itemGroupId = itemGroupId;
    }

    @Column(name = "ITEM_CATEGORY_ID")
    public void setItemCategoryId(long itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    @Column(name = "ITEM_CODE")
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Column(name = "ITEM_UNIT")
    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    @Column(name = "ITEM_ALT_UNIT")
    public void setItemAltUnit(String itemAltUnit) {
        this.itemAltUnit = itemAltUnit;
    }

    /**
     * The joined conversion column is named UNIT_CONVERSION, not ITEM_UNIT_CONVERSION, so the
     * source query has to expose it under that name.
     */
    @Column(name = "UNIT_CONVERSION")
    public void setItemUnitConversion(double itemUnitConversion) {
        this.itemUnitConversion = itemUnitConversion;
    }

    /**
     * The scale column is named UNIT_DECIMAL_SCALE and is stored as an int.
     */
    @Column(name = "UNIT_DECIMAL_SCALE")
    public void setItemUnitScale(int itemUnitScale) {
        this.itemUnitScale = itemUnitScale;
    }

    @Column(name = "ITEM_HSN_CODE")
    public void setItemHSNCode(String itemHSNCode) {
        this.itemHSNCode = itemHSNCode;
    }

    @Column(name = "ITEM_GROUP_NAME")
    public void setItemGroupName(String itemGroupName) {
        this.itemGroupName = itemGroupName;
    }

    @Column(name = "ITEM_CATEGORY_NAME")
    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }

    @Column(name = "STOCK_ID")
    public void setStockId(long stockId) {
        this.stockId = stockId;
    }

    @Column(name = "PRICING_ID")
    public void setPricingId(long pricingId) {
        this.pricingId = pricingId;
    }

    @Column(name = "ITEM_SUPPLY_TYPE")
    public void setItemSupplyType(String itemSupplyType) {
        this.itemSupplyType = itemSupplyType;
    }

    @Column(name = "PRICE_EXCL_TAX")
    public void setPriceExclTax(double priceExclTax) {
        this.priceExclTax = priceExclTax;
    }

    @Column(name = "PRICE_INCL_TAX")
    public void setPriceInclTax(double priceInclTax) {
        this.priceInclTax = priceInclTax;
    }

    @Column(name = "TOTAL_AMOUNT")
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Column(name = "TOTAL_AMOUNT_EXCL_TAX")
    public void setTotalAmountExclTax(double totalAmountExclTax) {
        this.totalAmountExclTax = totalAmountExclTax;
    }

    @Column(name = "TOTAL_AMOUNT_INCL_TAX")
    public void setTotalAmountInclTax(double totalAmountInclTax) {
        this.totalAmountInclTax = totalAmountInclTax;
    }

    @Column(name = "ITEM_LEDGER_ID")
    public void setItemLedgerId(long itemLedgerId) {
        this.itemLedgerId = itemLedgerId;
    }

    @Column(name = "IS_CASH_DISC_IN_P")
    public void setIsCashDiscInP(String isCashDiscInP) {
        this.isCashDiscInP = isCashDiscInP;
    }

    @Column(name = "IS_TREAD_DISC_IN_P")
    public void setIsTreadDiscInP(String isTreadDiscInP) {
        this.isTreadDiscInP = isTreadDiscInP;
    }

    // --------------------------------TRAD DISCOUNTS-------------
    @Column(name = "TREAD_DISCOUNTED_PRICE") // Before Cash Discount
    public void setTreadDiscPrice(double treadDiscPrice) {
        this.treadDiscPrice = treadDiscPrice;
    }

    @Column(name = "TREAD_DISCOUNTED_PRICE_INCL_TAX")
    public void setTreadDiscPriceInclTax(double treadDiscPriceInclTax) {
        this.treadDiscPriceInclTax = treadDiscPriceInclTax;
    }

    @Column(name = "TREAD_DISCOUNTED_PRICE_EXCL_TAX")
    public void setTreadDiscPriceExclTax(double treadDiscPriceExclTax) {
        this.treadDiscPriceExclTax = treadDiscPriceExclTax;
    }

    public double getTreadDiscPrice() {
        return treadDiscPrice;
    }

    public double getTreadDiscPriceInclTax() {
        return treadDiscPriceInclTax;
    }

    public double getTreadDiscPriceExclTax() {
        return treadDiscPriceExclTax;
    }

    // ====IS-GST-RCM---------------------
    public String getIsGSTRcm() {
        return isGSTRcm;
    }

    @Column(name = "IS_GST_RCM")
    public void setIsGSTRcm(String isGSTRcm) {
        this.isGSTRcm = isGSTRcm;
    }

    // =====TAX-TYPE--------------
    public String getTaxType() {
        return taxType;
    }

    @Column(name = "TAX_TYPE")
    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    // GODOWN----------

    @Column(name = "GODOWN_NAME")
    public void setGodownName(String godownName) {
        // The godown name is a joined value named GODOWN_NAME. It overwrites the "MAIN LOCATION"
        // default without touching godownId.
        this.godownName = godownName;
    }

    public String getGodownName() {
        return godownName;
    }

    // hasAdditionalInfo
    public String getHasAdditionalInfo() {
        return hasAdditionalInfo;
    }

    @Column(name = "HAS_ADDITIONAL_INFO")
    public void setHasAdditionalInfo(String hasAdditionalInfo) {
        this.hasAdditionalInfo = hasAdditionalInfo;
    }

    // ----MANUFACTURING COMPANY
    @Column(name = "MNF_COMPANY_ID")
    public void setMnfCompanyId(long mnfCompanyId) {
        this.mnfCompanyId = mnfCompanyId;
    }

    @Column(name = "MNF_COMPANY")
    public void setMnfCompany(String mnfCompany) {
        this.mnfCompany = mnfCompany;
    }

    // ---p.TradeRate-----------------------------
    @Column(name = "PTR")
    public void setPtr(double ptr) {
        this.ptr = ptr;
    }

    public double getPtr() {
        return ptr;
    }

    // ----INT DATE
    // FOR SPECIAL CASE, WHERE DATE IS ALSO TO BE SENT TO SORT IN SAME FIRST ROW
    public void setIntDate(int intDate) {
        // intDate is the only field with neither a @Fields nor a @Column name, so it is never
        // reached through a column name. It changes only when code calls this setter directly.
        this.intDate = intDate;
    }

    public int getIntDate() {
        return intDate;
    }

    // ===BRAND---------------------------------------
    @Column(name = "BRAND_ID")
    public void setItemBrandId(long itemBrandId) {
        // The brand and model setters take BRAND_ID, BRAND_NAME and MODEL_NO, which are shorter
        // than the field names they fill.
        this.itemBrandId = itemBrandId;
    }

    @Column(name = "BRAND_NAME")
    public void setItemBrandName(String itemBrandName) {
        this.itemBrandName = itemBrandName;
    }

    @Column(name = "MODEL_NO")
    public void setItemModelNo(String modelNo) {
        // The parameter is called modelNo but is stored in itemModelNo.
        this.itemModelNo = modelNo;
    }

    public long getItemBrandId() {
        return itemBrandId;
    }

    public String getItemBrandName() {
        return itemBrandName;
    }

    public String getItemModelNo() {
        return itemModelNo;
    }

    @Column(name = "FSN_SIZE_NAME")
    public void setFsnSizeName(String fsnSizeName) {
        this.fsnSizeName = fsnSizeName;
    }

    @Column(name = "FSN_COLOR_NAME")
    public void setFsnColorName(String fsnColorName) {
        this.fsnColorName = fsnColorName;
    }

    public String getFsnSizeName() {
        return fsnSizeName;
    }

    public String getFsnColorName() {
        return fsnColorName;
    }

    @Column(name = "BARCODE")
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcode() {
        return barcode;
    }

    // ---------SUPPLIER_ID & NAME
    public long getItemSupplierId() {
        return itemSupplierId;
    }

    public String getItemSupplierName() {
        return itemSupplierName;
    }

    @Column(name = "SUPPLIER_ID")
    public void setItemSupplierId(long itemSupplierId) {
        this.itemSupplierId = itemSupplierId;
    }

    @Column(name = "SUPPLIER_NAME")
    public void setItemSupplierName(String itemSupplierName) {
        this.itemSupplierName = itemSupplierName;
    }

    public double getCostExclTax() {
        return costExclTax;
    }

    public double getCostInclTax() {
        return costInclTax;
    }

    // ------------------------

    @Column(name = "COST_INCL_TAX")
    public void setCostInclTax(double costInclTax) {
        // COST_INCL_TAX and COST_EXCL_TAX are set independently. Storing one leaves the other at
        // its earlier value, which starts at 0.
        this.costInclTax = costInclTax;
    }

    @Column(name = "COST_EXCL_TAX")
    public void setCostExclTax(double costExclTax) {
        this.costExclTax = costExclTax;
    }

    // ----------CURRENCY------------------------------------

    @Column(name = "CURRENCY")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    @Column(name = "CURRENCY_VALUE")
    public void setCurrencyVal(double currencyVal) {
        // The currency value keeps its default of 1 until this setter runs. Whatever is passed,
        // including 0, is stored unchanged.
        this.currencyVal = currencyVal;
    }

    public double getCurrencyVal() {
        return currencyVal;
    }

    @Column(name = "SALES_PERSON_ID")
    public void setSalesPId(long salesPId) {
        // The five sales-person setters each fill only their own column. Setting an id does not
        // clear or refresh a name stored earlier.
        this.salesPId = salesPId;
    }

    @Column(name = "SALES_PERSON_NAME")
    public void setSalesPName(String salesPName) {
        this.salesPName = salesPName;
    }

    @Column(name = "SALES_PERSON_INCENTIVE_BASE")
    public void setSalesPIncentiveBase(double salesPIncentiveBase) {
        this.salesPIncentiveBase = salesPIncentiveBase;
    }

    @Column(name = "SALES_PERSON_INCENTIVE_P")
    public void setSalesPIncentiveP(double salesPIncentiveP) {
        this.salesPIncentiveP = salesPIncentiveP;
    }

    @Column(name = "SALES_PERSON_INCENTIVE_A")
    public void setSalesPIncentiveA(double salesPIncentiveA) {
        this.salesPIncentiveA = salesPIncentiveA;
    }

    public long getSalesPId() {
        return salesPId;
    }

    public String getSalesPName() {
        return salesPName;
    }

    public double getSalesPIncentiveBase() {
        return salesPIncentiveBase;
    }

    public double getSalesPIncentiveP() {
        return salesPIncentiveP;
    }

    public double getSalesPIncentiveA() {
        return salesPIncentiveA;
    }

    @Deprecated
    public double getActualTaxable() {
        // Always returns 0 and reads no field, so callers get zero whatever the row holds.
        return 0;
    }

    @Deprecated
    public double getActualTaxAmount() {
        // Like getActualTaxable, returns a constant 0 and does not read taxAmount or
        // totalTaxAmount.
        return 0;
    }

}
