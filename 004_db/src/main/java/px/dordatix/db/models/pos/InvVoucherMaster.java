/*
 * Holds one row of INV_VOUCHER_MASTER as a mutable bean. Each table field carries its column name
 * through @Fields, and its setter carries the same name through @Column. Every field starts at a
 * default: 0 for numbers, empty text, "N/A", "N", "Y" or "NO" for flag text, the user id constant
 * from Application for creator and modifier, and the active status code. So a freshly built object
 * already holds a complete row. Getters and setters only read and assign: no method checks a
 * value, converts a date or recomputes a total. Amounts, links and paired flags therefore agree
 * only as far as the caller sets them.
 */
package px.dordatix.db.models.pos;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.dordatix.db.schema.tables.invvch.T__InvVoucherMaster;

/**
 * The head of an inventory voucher (sale, purchase, return, challan, journal, ...) with its totals,
 * ledgers and receipt links. Some members are named apart from their columns: name, address,
 * phoneNo and deliveryAddr are BUYER_NAME, BUYER_ADDRESS, BUYER_PHONE_NO and DELIVERY_ADDRESS;
 * rcpt* are the RECEIPT_ columns; salesPersonCmsnB/P/A are SALES_PERSON_CB/CP/CA; mdxDoctor* are
 * MDX_DOC_*; transporter is TRANSPORTER_NAME.
 */
@Table(tableName = "INV_VOUCHER_MASTER")
public class InvVoucherMaster implements T__InvVoucherMaster {

    // #### TABLE FIELDS [ INV VOUCHER MASTER ] ###############################
    @Identity
    @Fields(column = "ID")
    private long id = 0;

    /**
     * vchGroup and vchType are separate fields with separate setters. Changing one never adjusts
     * the other, so code that moves a voucher to another kind must set both.
     */
    @Fields(column = "VCH_GROUP")
    private int vchGroup = 0;

    @Fields(column = "VCH_TYPE")
    private String vchType = "";

    /**
     * Financial year kept as text, empty until set. Its accessors are spelled getfYear and
     * setfYear, with a lower-case f after get and set, and callers must use those names.
     */
    @Fields(column = "FYEAR")
    private String fYear = "";

    /**
     * The running number within the voucher type; 0 until a number is given.
     */
    @Fields(column = "SL_NO")
    private long slNo = 0;

    /**
     * prefix, slNo and vchNo are stored independently. Nothing here builds vchNo from prefix and
     * slNo. Setting slNo to 42 with prefix "S/" leaves vchNo as it was until setVchNo is called.
     */
    @Fields(column = "PREFIX")
    private String prefix = "";

    @Fields(column = "VCH_NO")
    private String vchNo = "";

    @Fields(column = "PRINT_NAME")
    private String printName = "";

    /**
     * "N/A" marks a voucher that moves no stock; the stock views leave such vouchers out.
     */
    @Fields(column = "INVENTORY_IO")
    private String inventoryIO = "N/A";

    /**
     * Starts at "N/A" like inventoryIO, but the two have their own setters. One can hold a
     * direction while the other still reads "N/A" if only one is set.
     */
    @Fields(column = "TAX_IO")
    private String taxIO = "N/A";

    /**
     * Y/N flag text that reads "N" on a new voucher. The class accepts any string here, so only
     * callers keep it to those two letters.
     */
    @Fields(column = "IS_INTERSTATE")
    private String isInterstate = "N";

    /**
     * creditTerm is an int and dueDate a long, both 0 until set. dueDate is not worked out from
     * creditTerm and longDate here, so all three are stored exactly as given.
     */
    @Fields(column = "CREDIT_TERM")
    private int creditTerm = 0;

    @Fields(column = "DUE_DATE")
    private long dueDate = 0;

    /**
     * Unlike the "N" defaults around it, this flag starts as "NO". A test written as equals("N")
     * does not match an untouched voucher, while equals("NO") does.
     */
    @Fields(column = "IS_INCLUSIVE_OF_TAX")
    private String isInclusiveOfTax = "NO";

    /**
     * Starts empty rather than "N". A new voucher therefore reads as neither yes nor no on this
     * flag until a caller sets it.
     */
    @Fields(column = "IS_DISC_IN_PERCENTAGE")
    private String isDiscInPercentage = "";

    /**
     * isGSTRegistered and isGSTRcm both start at "N". Each has its own setter and neither depends
     * on buyerGSTN being filled.
     */
    @Fields(column = "IS_GST_REGISTERED")
    private String isGSTRegistered = "N";

    @Fields(column = "IS_GST_RCM")
    private String isGSTRcm = "N";

    @Fields(column = "GST_PLACE_OF_SUPPLY")
    private String gstPlaceOfSupply = "";

    @Fields(column = "EWAY_BILL_NO")
    private String ewayBillNo = "";

    /**
     * The e-way bill date is kept as text, like the other *_DATE string fields. longDate, dueDate,
     * createOn and modifyOn are longs instead, and nothing here converts between the two kinds.
     */
    @Fields(column = "EWAY_BILL_DATE")
    private String ewayBillDate = "";

    @Fields(column = "TRANSPORTER_NAME")
    private String transporter = "";

    @Fields(column = "VEHICLE_NO")
    private String vehicleNo = "";

    /**
     * Stays 0 on a new object. No constructor or setter stamps the current time, so a caller that
     * saves without setting it stores 0.
     */
    @Fields(column = "LONGDATE")
    private long longDate = 0;

    /**
     * customerId and ledgerId are plain longs, each 0 until set. No setter ties one to the other
     * or refreshes the buyer text fields when either changes.
     */
    @Fields(column = "CUSTOMER_ID")
    private long customerId = 0;

    @Fields(column = "LEDGER_ID")
    private long ledgerId = 0;

    /**
     * The ledger ids for account, tax, extra charge, adjustment and round-off are each 0 until
     * set. A 0 amount elsewhere does not clear its ledger id, and a ledger id does not imply an
     * amount.
     */
    @Fields(column = "AC_LEDGER")
    private long acLedger = 0;

    @Fields(column = "TAX_LEDGER")
    private long taxLedger = 0;

    @Fields(column = "EXTRA_CHARGE_LEDGER")
    private long extraChargeLedger = 0;

    @Fields(column = "ADJUSTMENT_LEDGER")
    private long adjustmentLedger = 0;

    @Fields(column = "ROUND_OFF_LEDGER")
    private long roundOffLedger = 0;

    /**
     * The ten ACID_ fields from here on are longs that start at 0. Each is set only through its
     * own setter; none is derived from the ledger ids above or from the receipt ledger ids below.
     */
    @Fields(column = "ACID_PARTY")
    private long acidParty = 0;

    @Fields(column = "ACID_ACCOUNT")
    private long acidAccount = 0;

    @Fields(column = "ACID_TAX")
    private long acidTax = 0;

    @Fields(column = "ACID_EXT_CHARGE")
    private long acidExtCharge = 0;

    @Fields(column = "ACID_ADJUSTMENT")
    private long acidAdjustment = 0;

    @Fields(column = "ACID_ROFF")
    private long acidRoff = 0;

    @Fields(column = "ACID_CASH_RCPT")
    private long acidCashRcpt = 0;

    @Fields(column = "ACID_BANK_RCPT")
    private long acidBankRcpt = 0;

    /**
     * The _CR variants are separate columns from ACID_CASH_RCPT and ACID_BANK_RCPT. Setting one of
     * a pair leaves the other as it was.
     */
    @Fields(column = "ACID_CASH_RCPT_CR")
    private long acidCashRcptCr = 0;

    @Fields(column = "ACID_BANK_RCPT_CR")
    private long acidBankRcptCr = 0;

    /**
     * A parent link spans three fields: id, type and voucher number. The class does not keep them
     * in step. Clearing a link means resetting all three to 0 and empty text, or the row keeps a
     * partial link.
     */
    @Fields(column = "PARENT_ID")
    private long parentId = 0;

    @Fields(column = "PARENT_TYPE")
    private String parentType = "";

    @Fields(column = "PARENT_VCH_NO")
    private String parentVchNo = "";

    /**
     * The child link is another id, type and number triple with the same rule as the parent link.
     * Its fields are independent of the parent fields, so a voucher can carry both at once.
     */
    @Fields(column = "CHILD_ID")
    private long childId = 0;

    @Fields(column = "CHILD_TYPE")
    private String childType = "";

    @Fields(column = "CHILD_VCH_NO")
    private String childVchNo = "";

    /**
     * The RETURN_ group records the linked return's id, type, number and amount, plus
     * RETURN_ADJUSTED_BY and RETURN_ADJUSTED_ON as longs. Each setter changes only its own field.
     */
    @Fields(column = "RETURN_VCH_ID")
    private long returnVchId = 0;

    @Fields(column = "RETURN_VCH_TYPE")
    private String returnVchType = "";

    @Fields(column = "RETURN_VCH_NO")
    private String returnVchNo = "";

    @Fields(column = "RETURN_VCH_AMOUNT")
    private double returnVchAmount = 0;

    @Fields(column = "RETURN_ADJUSTED_BY")
    private long returnAdjustedBy = 0;

    @Fields(column = "RETURN_ADJUSTED_ON")
    private long returnAdjustedOn = 0;

    /**
     * Receipt ledger ids and receipt voucher ids come in cash and bank pairs, all 0 until set.
     * Setting a cash amount below does not fill in its ledger or voucher id.
     */
    @Fields(column = "RECEIPT_CASH_LEDGER_ID")
    private long rcptCashLedgerId = 0;

    @Fields(column = "RECEIPT_BANK_LEDGER_ID")
    private long rcptBankLedgerId = 0;

    @Fields(column = "RECEIPT_CASH_VCH_ID")
    private long rcptCashVchId = 0;

    @Fields(column = "RECEIPT_BANK_VCH_ID")
    private long rcptBankVchId = 0;

    /**
     * rcptTotal is stored on its own, not summed. With rcptCash 300.0 and rcptBank 200.0,
     * getRcptTotal still returns 0.0 on a new object until the caller sets 500.0 itself.
     */
    @Fields(column = "RECEIPT_TO_CASH")
    private double rcptCash = 0;

    @Fields(column = "RECEIPT_TO_BANK")
    private double rcptBank = 0;

    @Fields(column = "RECEIPT_TOTAL")
    private double rcptTotal = 0;

    /**
     * Cash taken from and handed back to the customer are separate doubles, each 0.0 until set.
     * The class derives neither from the other nor from the totals.
     */
    @Fields(column = "CASH_FROM_CUSTOMER")
    private double cashFromCustomer = 0;

    @Fields(column = "CASH_TO_CUSTOMER")
    private double cashToCustomer = 0;

    /**
     * Loyalty point fields: calculatePoint is text starting empty, pointConfigId a long, and
     * pointCollected and pointRedeemed doubles, so fractional points are kept as given.
     */
    @Fields(column = "CALCULATE_POINT")
    private String calculatePoint = "";

    @Fields(column = "POINT_CONFIG_ID")
    private long pointConfigId = 0;

    @Fields(column = "POINT_COLLECTED")
    private double pointCollected = 0;

    @Fields(column = "POINT_REDEEMED")
    private double pointRedeemed = 0;

    /**
     * Bill, order, challan and reference numbers and dates are all text, empty by default. No
     * format is checked, and a date here is not tied to longDate.
     */
    @Fields(column = "BILL_NO")
    private String billNo = "";

    @Fields(column = "BILL_DATE")
    private String billDate = "";

    @Fields(column = "ORDER_NO")
    private String orderNo = "";

    @Fields(column = "ORDER_DATE")
    private String orderDate = "";

    /**
     * Two independent challan slots, each a number and a date. Filling the second does not require
     * the first, and each setter touches only its own field.
     */
    @Fields(column = "CHALLAN_NO1")
    private String challanNo1 = "";

    @Fields(column = "CHALLAN_DATE1")
    private String challanDate1 = "";

    @Fields(column = "CHALLAN_NO2")
    private String challanNo2 = "";

    @Fields(column = "CHALLAN_DATE2")
    private String challanDate2 = "";

    /**
     * Buyer details are text held on the voucher itself. Changing customerId leaves them as they
     * were, so a caller switching customers must set these fields too.
     */
    @Fields(column = "BUYER_NAME")
    private String name = "";

    @Fields(column = "BUYER_ADDRESS")
    private String address = "";

    @Fields(column = "BUYER_PHONE_NO")
    private String phoneNo = "";

    @Fields(column = "BUYER_GSTN")
    private String buyerGSTN = "";

    @Fields(column = "DELIVERY_MODE")
    private String deliveryMode = "";

    /**
     * The delivery address is stored apart from the buyer address. A new voucher holds empty text
     * in both, and neither is copied into the other.
     */
    @Fields(column = "DELIVERY_ADDRESS")
    private String deliveryAddr = "";

    @Fields(column = "DELIVERY_NOTE")
    private String deliveryNote = "";

    @Fields(column = "OTHER_NOTE")
    private String otherNote = "";

    /**
     * The label for the extra charge. It is stored separately from the extraCharge amount and its
     * ledger, each with its own setter.
     */
    @Fields(column = "EXTRA_CHARGE_HEAD")
    private String extraChargeHead = "";

    /**
     * itemCount and pktCount are ints, 0 until set. They are not counted from any line list here,
     * so they hold only what the caller passes.
     */
    @Fields(column = "ITEM_COUNT")
    private int itemCount = 0;

    @Fields(column = "PKT_COUNT")
    private int pktCount = 0;

    /**
     * Total weight is text rather than a number, so no arithmetic or unit handling happens on it
     * in this class.
     */
    @Fields(column = "TOTAL_WEIGHT")
    private String totalWeight = "";

    /**
     * Kept fractional here; the INTEGER column drops the fraction when stored.
     */
    @Fields(column = "TOTAL_QNTY")
    private double totalQnty = 0;

    @Fields(column = "SUM_MRP")
    private double sumMRP = 0;

    /**
     * Several amounts come in pairs: a plain value and one with the _INCL_TAX suffix. Each half
     * has its own setter, and setting one half leaves the other at its old value, 0.0 on a new
     * voucher.
     */
    @Fields(column = "SUM_BILLED_AMOUNT")
    private double sumBilledAmount = 0;

    @Fields(column = "SUM_BILLED_AMOUNT_INCL_TAX")
    private double sumBilledAmountInclTax = 0;

    /**
     * The tread discount total and its tax-inclusive twin are stored as given. They are not
     * recomputed from the percentage or from the cash discount.
     */
    @Fields(column = "SUM_TREAD_DISCOUNT")
    private double sumTreadDiscount = 0;

    @Fields(column = "SUM_TREAD_DISCOUNT_INCL_TAX")
    private double sumTreadDiscountInclTax = 0;

    /**
     * Percentage and amount are stored side by side and not derived from each other. Setting
     * cashDiscPercentage to 5.0 leaves cashDiscAmount at whatever it held, 0.0 on a new voucher.
     */
    @Fields(column = "CASH_DISC_PERCENTAGE")
    private double cashDiscPercentage = 0;

    @Fields(column = "CASH_DISC_AMOUNT")
    private double cashDiscAmount = 0;

    @Fields(column = "CASH_DISC_AMOUNT_INCL_TAX")
    private double cashDiscAmountInclTax = 0;

    /**
     * totalDiscAmount is not summed from the tread and cash discounts here. The caller must set
     * it, together with its _INCL_TAX twin.
     */
    @Fields(column = "TOTAL_DISC_AMOUNT")
    private double totalDiscAmount = 0;

    @Fields(column = "TOTAL_DISC_AMOUNT_INCL_TAX")
    private double totalDiscAmountInclTax = 0;

    /**
     * sumItemTotal and sumBillSundry are separate totals. Neither setter changes taxableValue,
     * totalAmount or grandTotal.
     */
    @Fields(column = "SUM_ITEM_TOTAL")
    private double sumItemTotal = 0;

    @Fields(column = "SUM_BILL_SUNDRY")
    private double sumBillSundry = 0;

    /**
     * taxableValue, taxAmount and totalAmount each start at 0.0 and are assigned directly. No tax
     * rate is applied in this class.
     */
    @Fields(column = "TAXABLE_VALUE")
    private double taxableValue = 0;

    @Fields(column = "TAX_AMOUNT")
    private double taxAmount = 0;

    @Fields(column = "TOTAL_AMOUNT")
    private double totalAmount = 0;

    /**
     * extraCharge, adjustment and roundOff are plain doubles. No setter rounds or clamps, so
     * roundOff holds exactly what the caller computed.
     */
    @Fields(column = "EXTRA_CHARGE")
    private double extraCharge = 0;

    @Fields(column = "ADJUSTMENT")
    private double adjustment = 0;

    @Fields(column = "ROUND_OFF")
    private double roundOff = 0;

    /**
     * grandTotal and payableAmount are separate columns. Setting one does not copy its value into
     * the other.
     */
    @Fields(column = "GRAND_TOTAL")
    private double grandTotal = 0;

    @Fields(column = "PAYABLE_AMOUNT")
    private double payableAmount = 0;

    /**
     * Creation and modification times are longs, 0 until set. Nothing here stamps them on save or
     * on change.
     */
    @Fields(column = "CREATE_ON")
    private long createOn = 0;

    /**
     * createBy and modifyBy start at the user id constant from Application. A row saved without
     * setting them records that id as both creator and modifier.
     */
    @Fields(column = "CREATE_BY")
    private long createBy = Application.DORDATIX_USER_ID;

    @Fields(column = "MODIFY_ON")
    private long modifyOn = 0;

    @Fields(column = "MODIFY_BY")
    private long modifyBy = Application.DORDATIX_USER_ID;

    /**
     * New vouchers start active with "Y". Marking one inactive means setting this text;
     * vchStatusCode is not changed by it.
     */
    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    @Fields(column = "REF_ID")
    private long refId = 0;

    /**
     * Salesperson id and name are stored independently, so the name is not looked up from the id
     * here. The three commission doubles that follow start at 0.0.
     */
    @Fields(column = "SALES_PERSON_ID")
    private long salesPersonId = 0;

    @Fields(column = "SALES_PERSON_NAME")
    private String salesPersonName = "";

    @Fields(column = "SALES_PERSON_CB")
    private double salesPersonCmsnB = 0;

    @Fields(column = "SALES_PERSON_CP")
    private double salesPersonCmsnP = 0;

    @Fields(column = "SALES_PERSON_CA")
    private double salesPersonCmsnA = 0;

    /**
     * The journal id and number for the salesperson are independent fields. Setting one leaves the
     * other as it was.
     */
    @Fields(column = "SALES_PERSON_JRNL_ID")
    private long salesPersonJrnlId = 0;

    @Fields(column = "SALES_PERSON_JRNL_NO")
    private String salesPersonJrnlNo = "";

    @Fields(column = "REF_BY")
    private String refBy = "";

    @Fields(column = "REF_NO")
    private String refNo = "";

    @Fields(column = "REF_DATE")
    private String refDate = "";

    /**
     * The status text and status code are separate fields. setVchStatusCode does not touch
     * vchStatus, and the reverse holds, so code changing a voucher's status must set both for them
     * to agree.
     */
    @Fields(column = "VCH_STATUS")
    private String vchStatus = "";

    /**
     * InvVoucherStatus code; a new voucher is active, as after a hold is released.
     */
    @Fields(column = "VCH_STATUS_CODE")
    private int vchStatusCode = InvVoucherStatus.STATUS_ACTIVE;

    /**
     * Doctor, patient and prescription details are kept on the voucher as given: the id is a long
     * and the rest are text, including the prescription date. All start at 0 or empty text.
     */
    @Fields(column = "MDX_DOC_ID")
    private long mdxDoctorId = 0;

    @Fields(column = "MDX_DOC_NAME")
    private String mdxDoctorName = "";

    @Fields(column = "MDX_DOC_PHONE")
    private String mdxDoctorPhone = "";

    @Fields(column = "MDX_PATIENT_NAME")
    private String mdxPatientName = "";

    @Fields(column = "MDX_PATIENT_PHONE")
    private String mdxPatientPhone = "";

    @Fields(column = "MDX_PRESCRIPTION_NO")
    private String mdxPrescriptionNo = "";

    @Fields(column = "MDX_PRESCRIPTION_DT")
    private String mdxPrescriptionDt = "";

    // --------------------JOINED / SUMMARY FIELDS------------------------------
    // Read from the voucher views and the summary queries; never written.
    private String ledgerName = "";
    private String ledgerAlias = "";
    private int invoiceCount = 0;
    private long fromDate = 0;
    private long toDate = 0;

    /**
     * Returns 0 until setId is called. A new voucher therefore reports id 0.
     */
    public long getId() {
        return id;
    }

    public int getVchGroup() {
        return vchGroup;
    }

    public String getVchType() {
        return vchType;
    }

    /**
     * Returns the financial year text, which is empty on a new object.
     */
    public String getfYear() {
        return fYear;
    }

    /**
     * Returns the running number as a long. It stays 0 on a new object until setSlNo is called.
     */
    public long getSlNo() {
        return slNo;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getVchNo() {
        return vchNo;
    }

    public String getPrintName() {
        return printName;
    }

    public String getInventoryIO() {
        return inventoryIO;
    }

    public String getTaxIO() {
        return taxIO;
    }

    public int getCreditTerm() {
        return creditTerm;
    }

    public long getDueDate() {
        return dueDate;
    }

    /**
     * Returns "NO" on an untouched voucher, not "N". Callers comparing the result should expect
     * either spelling, depending on what was set.
     */
    public String getIsInclusiveOfTax() {
        return isInclusiveOfTax;
    }

    public String getIsGSTRcm() {
        return isGSTRcm;
    }

    public String getEwayBillNo() {
        return ewayBillNo;
    }

    public String getEwayBillDate() {
        return ewayBillDate;
    }

    public String getTransporter() {
        return transporter;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public long getLongDate() {
        return longDate;
    }

    public long getCustomerId() {
        return customerId;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public long getAcLedger() {
        return acLedger;
    }

    public long getTaxLedger() {
        return taxLedger;
    }

    public long getExtraChargeLedger() {
        return extraChargeLedger;
    }

    public long getAdjustmentLedger() {
        return adjustmentLedger;
    }

    public long getRoundOffLedger() {
        return roundOffLedger;
    }

    public long getAcidParty() {
        return acidParty;
    }

    public long getAcidAccount() {
        return acidAccount;
    }

    public long getAcidTax() {
        return acidTax;
    }

    public long getAcidExtCharge() {
        return acidExtCharge;
    }

    public long getAcidAdjustment() {
        return acidAdjustment;
    }

    public long getAcidRoff() {
        return acidRoff;
    }

    public long getAcidCashRcpt() {
        return acidCashRcpt;
    }

    public long getAcidBankRcpt() {
        return acidBankRcpt;
    }

    public long getAcidCashRcptCr() {
        return acidCashRcptCr;
    }

    public long getAcidBankRcptCr() {
        return acidBankRcptCr;
    }

    public long getParentId() {
        return parentId;
    }

    public String getParentVchNo() {
        return parentVchNo;
    }

    public String getChildVchNo() {
        return childVchNo;
    }

    public long getRcptCashLedgerId() {
        return rcptCashLedgerId;
    }

    public long getRcptBankLedgerId() {
        return rcptBankLedgerId;
    }

    public long getRcptCashVchId() {
        return rcptCashVchId;
    }

    public long getRcptBankVchId() {
        return rcptBankVchId;
    }

    public double getRcptCash() {
        return rcptCash;
    }

    public double getRcptBank() {
        return rcptBank;
    }

    /**
     * Returns only the stored total, never rcptCash plus rcptBank. The two can disagree if the
     * caller set them apart.
     */
    public double getRcptTotal() {
        return rcptTotal;
    }

    public double getPointRedeemed() {
        return pointRedeemed;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getChallanNo1() {
        return challanNo1;
    }

    public String getChallanDate1() {
        return challanDate1;
    }

    /**
     * Returns the BUYER_NAME text. This is the voucher's own copy, not a value read through
     * customerId.
     */
    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getBuyerGSTN() {
        return buyerGSTN;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public String getDeliveryAddr() {
        return deliveryAddr;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public String getOtherNote() {
        return otherNote;
    }

    public int getItemCount() {
        return itemCount;
    }

    /**
     * Returns the fraction as held in memory. A value that went through the INTEGER column comes
     * back whole.
     */
    public double getTotalQnty() {
        return totalQnty;
    }

    public double getSumMRP() {
        return sumMRP;
    }

    public double getSumBilledAmount() {
        return sumBilledAmount;
    }

    public double getSumTreadDiscount() {
        return sumTreadDiscount;
    }

    public double getCashDiscPercentage() {
        return cashDiscPercentage;
    }

    public double getCashDiscAmount() {
        return cashDiscAmount;
    }

    public double getTotalDiscAmount() {
        return totalDiscAmount;
    }

    public double getTotalDiscAmountInclTax() {
        return totalDiscAmountInclTax;
    }

    public double getSumItemTotal() {
        return sumItemTotal;
    }

    public double getTaxableValue() {
        return taxableValue;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getExtraCharge() {
        return extraCharge;
    }

    public double getAdjustment() {
        return adjustment;
    }

    public double getRoundOff() {
        return roundOff;
    }

    /**
     * Returns the stored grand total as last set. It is not rebuilt from the amounts above.
     */
    public double getGrandTotal() {
        return grandTotal;
    }

    public long getCreateOn() {
        return createOn;
    }

    /**
     * Returns the user id constant from Application unless setCreateBy has been called.
     */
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

    public long getSalesPersonId() {
        return salesPersonId;
    }

    public String getSalesPersonName() {
        return salesPersonName;
    }

    public double getSalesPersonCmsnB() {
        return salesPersonCmsnB;
    }

    public double getSalesPersonCmsnP() {
        return salesPersonCmsnP;
    }

    public double getSalesPersonCmsnA() {
        return salesPersonCmsnA;
    }

    public long getSalesPersonJrnlId() {
        return salesPersonJrnlId;
    }

    public String getSalesPersonJrnlNo() {
        return salesPersonJrnlNo;
    }

    public String getRefBy() {
        return refBy;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getRefDate() {
        return refDate;
    }

    public String getVchStatus() {
        return vchStatus;
    }

    /**
     * Returns the InvVoucherStatus code as stored. On a new object this is the active code,
     * whatever vchStatus holds.
     */
    public int getVchStatusCode() {
        return vchStatusCode;
    }

    public String getMdxDoctorName() {
        return mdxDoctorName;
    }

    public String getMdxDoctorPhone() {
        return mdxDoctorPhone;
    }

    public String getMdxPatientName() {
        return mdxPatientName;
    }

    public String getMdxPatientPhone() {
        return mdxPatientPhone;
    }

    public String getMdxPrescriptionNo() {
        return mdxPrescriptionNo;
    }

    public String getMdxPrescriptionDt() {
        return mdxPrescriptionDt;
    }

    /**
     * Empty text unless setLedgerName was called. A voucher built by hand never has a ledger name.
     */
    public String getLedgerName() {
        return ledgerName;
    }

    public String getLedgerAlias() {
        return ledgerAlias;
    }

    /**
     * Returns 0 unless setInvoiceCount was called.
     */
    public int getInvoiceCount() {
        return invoiceCount;
    }

    /**
     * Plain assignment. Setting an id on a new object makes it carry that key as given.
     */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "VCH_GROUP")
    public void setVchGroup(int vchGroup) {
        this.vchGroup = vchGroup;
    }

    @Column(name = "VCH_TYPE")
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    /**
     * Takes the year text as passed, null included. getfYear then returns that same reference.
     */
    @Column(name = "FYEAR")
    public void setfYear(String fYear) {
        this.fYear = fYear;
    }

    /**
     * Stores the number without touching prefix or vchNo.
     */
    @Column(name = "SL_NO")
    public void setSlNo(long slNo) {
        this.slNo = slNo;
    }

    @Column(name = "PREFIX")
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Column(name = "VCH_NO")
    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    @Column(name = "PRINT_NAME")
    public void setPrintName(String printName) {
        this.printName = printName;
    }

    /**
     * Accepts any string, null included. Passing null replaces the "N/A" default, so
     * getInventoryIO then returns null.
     */
    @Column(name = "INVENTORY_IO")
    public void setInventoryIO(String inventoryIO) {
        this.inventoryIO = inventoryIO;
    }

    @Column(name = "TAX_IO")
    public void setTaxIO(String taxIO) {
        this.taxIO = taxIO;
    }

    @Column(name = "IS_INTERSTATE")
    public void setIsInterstate(String isInterstate) {
        this.isInterstate = isInterstate;
    }

    @Column(name = "CREDIT_TERM")
    public void setCreditTerm(int creditTerm) {
        this.creditTerm = creditTerm;
    }

    @Column(name = "DUE_DATE")
    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Stores the flag text as given. "N" and "NO" are both kept unchanged.
     */
    @Column(name = "IS_INCLUSIVE_OF_TAX")
    public void setIsInclusiveOfTax(String isInclusiveOfTax) {
        this.isInclusiveOfTax = isInclusiveOfTax;
    }

    @Column(name = "IS_DISC_IN_PERCENTAGE")
    public void setIsDiscInPercentage(String isDiscInPercentage) {
        this.isDiscInPercentage = isDiscInPercentage;
    }

    @Column(name = "IS_GST_REGISTERED")
    public void setIsGSTRegistered(String isGSTRegistered) {
        this.isGSTRegistered = isGSTRegistered;
    }

    @Column(name = "IS_GST_RCM")
    public void setIsGSTRcm(String isGSTRcm) {
        this.isGSTRcm = isGSTRcm;
    }

    @Column(name = "GST_PLACE_OF_SUPPLY")
    public void setGstPlaceOfSupply(String gstPlaceOfSupply) {
        this.gstPlaceOfSupply = gstPlaceOfSupply;
    }

    @Column(name = "EWAY_BILL_NO")
    public void setEwayBillNo(String ewayBillNo) {
        this.ewayBillNo = ewayBillNo;
    }

    @Column(name = "EWAY_BILL_DATE")
    public void setEwayBillDate(String ewayBillDate) {
        this.ewayBillDate = ewayBillDate;
    }

    @Column(name = "TRANSPORTER_NAME")
    public void setTransporter(String transporter) {
        this.transporter = transporter;
    }

    @Column(name = "VEHICLE_NO")
    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    @Column(name = "CUSTOMER_ID")
    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    @Column(name = "AC_LEDGER")
    public void setAcLedger(long acLedger) {
        this.acLedger = acLedger;
    }

    @Column(name = "TAX_LEDGER")
    public void setTaxLedger(long taxLedger) {
        this.taxLedger = taxLedger;
    }

    @Column(name = "EXTRA_CHARGE_LEDGER")
    public void setExtraChargeLedger(long extraChargeLedger) {
        this.extraChargeLedger = extraChargeLedger;
    }

    @Column(name = "ADJUSTMENT_LEDGER")
    public void setAdjustmentLedger(long adjustmentLedger) {
        this.adjustmentLedger = adjustmentLedger;
    }

    @Column(name = "ROUND_OFF_LEDGER")
    public void setRoundOffLedger(long roundOffLedger) {
        this.roundOffLedger = roundOffLedger;
    }

    @Column(name = "ACID_PARTY")
    public void setAcidParty(long acidParty) {
        this.acidParty = acidParty;
    }

    @Column(name = "ACID_ACCOUNT")
    public void setAcidAccount(long acidAccount) {
        this.acidAccount = acidAccount;
    }

    @Column(name = "ACID_TAX")
    public void setAcidTax(long acidTax) {
        this.acidTax = acidTax;
    }

    @Column(name = "ACID_EXT_CHARGE")
    public void setAcidExtCharge(long acidExtCharge) {
        this.acidExtCharge = acidExtCharge;
    }

    @Column(name = "ACID_ADJUSTMENT")
    public void setAcidAdjustment(long acidAdjustment) {
        this.acidAdjustment = acidAdjustment;
    }

    @Column(name = "ACID_ROFF")
    public void setAcidRoff(long acidRoff) {
        this.acidRoff = acidRoff;
    }

    @Column(name = "ACID_CASH_RCPT")
    public void setAcidCashRcpt(long acidCashRcpt) {
        this.acidCashRcpt = acidCashRcpt;
    }

    @Column(name = "ACID_BANK_RCPT")
    public void setAcidBankRcpt(long acidBankRcpt) {
        this.acidBankRcpt = acidBankRcpt;
    }

    @Column(name = "ACID_CASH_RCPT_CR")
    public void setAcidCashRcptCr(long acidCashRcptCr) {
        this.acidCashRcptCr = acidCashRcptCr;
    }

    @Column(name = "ACID_BANK_RCPT_CR")
    public void setAcidBankRcptCr(long acidBankRcptCr) {
        this.acidBankRcptCr = acidBankRcptCr;
    }

    @Column(name = "PARENT_ID")
    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    @Column(name = "PARENT_TYPE")
    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    @Column(name = "PARENT_VCH_NO")
    public void setParentVchNo(String parentVchNo) {
        this.parentVchNo = parentVchNo;
    }

    @Column(name = "CHILD_ID")
    public void setChildId(long childId) {
        this.childId = childId;
    }

    @Column(name = "CHILD_TYPE")
    public void setChildType(String childType) {
        this.childType = childType;
    }

    @Column(name = "CHILD_VCH_NO")
    public void setChildVchNo(String childVchNo) {
        this.childVchNo = childVchNo;
    }

    @Column(name = "RETURN_VCH_ID")
    public void setReturnVchId(long returnVchId) {
        this.returnVchId = returnVchId;
    }

    @Column(name = "RETURN_VCH_TYPE")
    public void setReturnVchType(String returnVchType) {
        this.returnVchType = returnVchType;
    }

    @Column(name = "RETURN_VCH_NO")
    public void setReturnVchNo(String returnVchNo) {
        this.returnVchNo = returnVchNo;
    }

    @Column(name = "RETURN_VCH_AMOUNT")
    public void setReturnVchAmount(double returnVchAmount) {
        this.returnVchAmount = returnVchAmount;
    }

    @Column(name = "RETURN_ADJUSTED_BY")
    public void setReturnAdjustedBy(long returnAdjustedBy) {
        this.returnAdjustedBy = returnAdjustedBy;
    }

    @Column(name = "RETURN_ADJUSTED_ON")
    public void setReturnAdjustedOn(long returnAdjustedOn) {
        this.returnAdjustedOn = returnAdjustedOn;
    }

    @Column(name = "RECEIPT_CASH_LEDGER_ID")
    public void setRcptCashLedgerId(long rcptCashLedgerId) {
        this.rcptCashLedgerId = rcptCashLedgerId;
    }

    @Column(name = "RECEIPT_BANK_LEDGER_ID")
    public void setRcptBankLedgerId(long rcptBankLedgerId) {
        this.rcptBankLedgerId = rcptBankLedgerId;
    }

    @Column(name = "RECEIPT_CASH_VCH_ID")
    public void setRcptCashVchId(long rcptCashVchId) {
        this.rcptCashVchId = rcptCashVchId;
    }

    @Column(name = "RECEIPT_BANK_VCH_ID")
    public void setRcptBankVchId(long rcptBankVchId) {
        this.rcptBankVchId = rcptBankVchId;
    }

    @Column(name = "RECEIPT_TO_CASH")
    public void setRcptCash(double rcptCash) {
        this.rcptCash = rcptCash;
    }

    @Column(name = "RECEIPT_TO_BANK")
    public void setRcptBank(double rcptBank) {
        this.rcptBank = rcptBank;
    }

    /**
     * Sets only rcptTotal. rcptCash and rcptBank keep their values, so a caller changing either of
     * those must call this too.
     */
    @Column(name = "RECEIPT_TOTAL")
    public void setRcptTotal(double rcptTotal) {
        this.rcptTotal = rcptTotal;
    }

    @Column(name = "CASH_FROM_CUSTOMER")
    public void setCashFromCustomer(double cashFromCustomer) {
        this.cashFromCustomer = cashFromCustomer;
    }

    @Column(name = "CASH_TO_CUSTOMER")
    public void setCashToCustomer(double cashToCustomer) {
        this.cashToCustomer = cashToCustomer;
    }

    @Column(name = "CALCULATE_POINT")
    public void setCalculatePoint(String calculatePoint) {
        this.calculatePoint = calculatePoint;
    }

    @Column(name = "POINT_CONFIG_ID")
    public void setPointConfigId(long pointConfigId) {
        this.pointConfigId = pointConfigId;
    }

    @Column(name = "POINT_COLLECTED")
    public void setPointCollected(double pointCollected) {
        this.pointCollected = pointCollected;
    }

    @Column(name = "POINT_REDEEMED")
    public void setPointRedeemed(double pointRedeemed) {
        this.pointRedeemed = pointRedeemed;
    }

    @Column(name = "BILL_NO")
    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    @Column(name = "BILL_DATE")
    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    @Column(name = "ORDER_NO")
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Column(name = "ORDER_DATE")
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    @Column(name = "CHALLAN_NO1")
    public void setChallanNo1(String challanNo1) {
        this.challanNo1 = challanNo1;
    }

    @Column(name = "CHALLAN_DATE1")
    public void setChallanDate1(String challanDate1) {
        this.challanDate1 = challanDate1;
    }

    @Column(name = "CHALLAN_NO2")
    public void setChallanNo2(String challanNo2) {
        this.challanNo2 = challanNo2;
    }

    @Column(name = "CHALLAN_DATE2")
    public void setChallanDate2(String challanDate2) {
        this.challanDate2 = challanDate2;
    }

    /**
     * Null is stored as passed. getName then returns null instead of the empty default, so callers
     * comparing or joining it must allow for that.
     */
    @Column(name = "BUYER_NAME")
    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "BUYER_ADDRESS")
    public void setAddress(String address) {
        this.address = address;
    }

    @Column(name = "BUYER_PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    @Column(name = "BUYER_GSTN")
    public void setBuyerGSTN(String buyerGSTN) {
        this.buyerGSTN = buyerGSTN;
    }

    @Column(name = "DELIVERY_MODE")
    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    @Column(name = "DELIVERY_ADDRESS")
    public void setDeliveryAddr(String deliveryAddr) {
        this.deliveryAddr = deliveryAddr;
    }

    @Column(name = "DELIVERY_NOTE")
    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    @Column(name = "OTHER_NOTE")
    public void setOtherNote(String otherNote) {
        this.otherNote = otherNote;
    }

    @Column(name = "EXTRA_CHARGE_HEAD")
    public void setExtraChargeHead(String extraChargeHead) {
        this.extraChargeHead = extraChargeHead;
    }

    @Column(name = "ITEM_COUNT")
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Column(name = "PKT_COUNT")
    public void setPktCount(int pktCount) {
        this.pktCount = pktCount;
    }

    @Column(name = "TOTAL_WEIGHT")
    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    /**
     * Keeps any fraction, for example 2.5, in memory until the row is stored.
     */
    @Column(name = "TOTAL_QNTY")
    public void setTotalQnty(double totalQnty) {
        this.totalQnty = totalQnty;
    }

    @Column(name = "SUM_MRP")
    public void setSumMRP(double sumMRP) {
        this.sumMRP = sumMRP;
    }

    @Column(name = "SUM_BILLED_AMOUNT")
    public void setSumBilledAmount(double sumBilledAmount) {
        this.sumBilledAmount = sumBilledAmount;
    }

    @Column(name = "SUM_BILLED_AMOUNT_INCL_TAX")
    public void setSumBilledAmountInclTax(double sumBilledAmountInclTax) {
        this.sumBilledAmountInclTax = sumBilledAmountInclTax;
    }

    @Column(name = "SUM_TREAD_DISCOUNT")
    public void setSumTreadDiscount(double sumTreadDiscount) {
        this.sumTreadDiscount = sumTreadDiscount;
    }

    @Column(name = "SUM_TREAD_DISCOUNT_INCL_TAX")
    public void setSumTreadDiscountInclTax(double sumTreadDiscountInclTax) {
        this.sumTreadDiscountInclTax = sumTreadDiscountInclTax;
    }

    @Column(name = "CASH_DISC_PERCENTAGE")
    public void setCashDiscPercentage(double cashDiscPercentage) {
        this.cashDiscPercentage = cashDiscPercentage;
    }

    @Column(name = "CASH_DISC_AMOUNT")
    public void setCashDiscAmount(double cashDiscAmount) {
        this.cashDiscAmount = cashDiscAmount;
    }

    @Column(name = "CASH_DISC_AMOUNT_INCL_TAX")
    public void setCashDiscAmountInclTax(double cashDiscAmountInclTax) {
        this.cashDiscAmountInclTax = cashDiscAmountInclTax;
    }

    @Column(name = "TOTAL_DISC_AMOUNT")
    public void setTotalDiscAmount(double totalDiscAmount) {
        this.totalDiscAmount = totalDiscAmount;
    }

    @Column(name = "TOTAL_DISC_AMOUNT_INCL_TAX")
    public void setTotalDiscAmountInclTax(double totalDiscAmountInclTax) {
        this.totalDiscAmountInclTax = totalDiscAmountInclTax;
    }

    @Column(name = "SUM_ITEM_TOTAL")
    public void setSumItemTotal(double sumItemTotal) {
        this.sumItemTotal = sumItemTotal;
    }

    @Column(name = "SUM_BILL_SUNDRY")
    public void setSumBillSundry(double sumBillSundry) {
        this.sumBillSundry = sumBillSundry;
    }

    @Column(name = "TAXABLE_VALUE")
    public void setTaxableValue(double taxableValue) {
        this.taxableValue = taxableValue;
    }

    @Column(name = "TAX_AMOUNT")
    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    @Column(name = "TOTAL_AMOUNT")
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Column(name = "EXTRA_CHARGE")
    public void setExtraCharge(double extraCharge) {
        this.extraCharge = extraCharge;
    }

    @Column(name = "ADJUSTMENT")
    public void setAdjustment(double adjustment) {
        this.adjustment = adjustment;
    }

    @Column(name = "ROUND_OFF")
    public void setRoundOff(double roundOff) {
        this.roundOff = roundOff;
    }

    /**
     * Sets only grandTotal. payableAmount and roundOff keep their values.
     */
    @Column(name = "GRAND_TOTAL")
    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    @Column(name = "PAYABLE_AMOUNT")
    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    /**
     * Overrides the default user id taken from Application.
     */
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

    @Column(name = "REF_ID")
    public void setRefId(long refId) {
        this.refId = refId;
    }

    @Column(name = "SALES_PERSON_ID")
    public void setSalesPersonId(long salesPersonId) {
        this.salesPersonId = salesPersonId;
    }

    @Column(name = "SALES_PERSON_NAME")
    public void setSalesPersonName(String salesPersonName) {
        this.salesPersonName = salesPersonName;
    }

    @Column(name = "SALES_PERSON_CB")
    public void setSalesPersonCmsnB(double salesPersonCmsnB) {
        this.salesPersonCmsnB = salesPersonCmsnB;
    }

    @Column(name = "SALES_PERSON_CP")
    public void setSalesPersonCmsnP(double salesPersonCmsnP) {
        this.salesPersonCmsnP = salesPersonCmsnP;
    }

    @Column(name = "SALES_PERSON_CA")
    public void setSalesPersonCmsnA(double salesPersonCmsnA) {
        this.salesPersonCmsnA = salesPersonCmsnA;
    }

    @Column(name = "SALES_PERSON_JRNL_ID")
    public void setSalesPersonJrnlId(long salesPersonJrnlId) {
        this.salesPersonJrnlId = salesPersonJrnlId;
    }

    @Column(name = "SALES_PERSON_JRNL_NO")
    public void setSalesPersonJrnlNo(String salesPersonJrnlNo) {
        this.salesPersonJrnlNo = salesPersonJrnlNo;
    }

    @Column(name = "REF_BY")
    public void setRefBy(String refBy) {
        this.refBy = refBy;
    }

    @Column(name = "REF_NO")
    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    @Column(name = "REF_DATE")
    public void setRefDate(String refDate) {
        this.refDate = refDate;
    }

    @Column(name = "VCH_STATUS")
    public void setVchStatus(String vchStatus) {
        this.vchStatus = vchStatus;
    }

    /**
     * Changes only the numeric code. vchStatus keeps its old text until setVchStatus is called.
     */
    @Column(name = "VCH_STATUS_CODE")
    public void setVchStatusCode(int vchStatusCode) {
        this.vchStatusCode = vchStatusCode;
    }

    @Column(name = "MDX_DOC_ID")
    public void setMdxDoctorId(long mdxDoctorId) {
        this.mdxDoctorId = mdxDoctorId;
    }

    @Column(name = "MDX_DOC_NAME")
    public void setMdxDoctorName(String mdxDoctorName) {
        this.mdxDoctorName = mdxDoctorName;
    }

    @Column(name = "MDX_DOC_PHONE")
    public void setMdxDoctorPhone(String mdxDoctorPhone) {
        this.mdxDoctorPhone = mdxDoctorPhone;
    }

    @Column(name = "MDX_PATIENT_NAME")
    public void setMdxPatientName(String mdxPatientName) {
        this.mdxPatientName = mdxPatientName;
    }

    @Column(name = "MDX_PATIENT_PHONE")
    public void setMdxPatientPhone(String mdxPatientPhone) {
        this.mdxPatientPhone = mdxPatientPhone;
    }

    @Column(name = "MDX_PRESCRIPTION_NO")
    public void setMdxPrescriptionNo(String mdxPrescriptionNo) {
        this.mdxPrescriptionNo = mdxPrescriptionNo;
    }

    @Column(name = "MDX_PRESCRIPTION_DT")
    public void setMdxPrescriptionDt(String mdxPrescriptionDt) {
        this.mdxPrescriptionDt = mdxPrescriptionDt;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    @Column(name = "LEDGER_ALIAS")
    public void setLedgerAlias(String ledgerAlias) {
        this.ledgerAlias = ledgerAlias;
    }

    @Column(name = "INVOICE_COUNT")
    public void setInvoiceCount(int invoiceCount) {
        this.invoiceCount = invoiceCount;
    }

    /**
     * Takes the period start as a long. Like toDate, it starts at 0.
     */
    @Column(name = "FROM_DATE")
    public void setFromDate(long fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * Takes the period end as a long. No check keeps it at or after fromDate.
     */
    @Column(name = "TO_DATE")
    public void setToDate(long toDate) {
        this.toDate = toDate;
    }

}
