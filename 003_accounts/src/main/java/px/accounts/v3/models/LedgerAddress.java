/*
 * Holds one address-book record as a mutable bean. Each private field carries an @Fields
 * annotation naming a column of the ADDRESS_BOOK table, and public getters and setters read and
 * replace those fields one at a time. No method checks or transforms a value, so whatever a setter
 * receives is exactly what the matching getter returns. Every String field starts as an empty
 * string and every numeric field starts at zero, except stateCode, which starts at 18. A few
 * setters also repeat their column name with @Column.
 */
package px.accounts.v3.models;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__AddressBook;

@Table(tableName = "ADDRESS_BOOK")
public class LedgerAddress implements T__AddressBook {
    @Identity
    @Fields(column = "ID")
    private long id = 0;

    @Fields(column = "LEDGER_ID")
    private long ledgerId = 0;

    @Fields(column = "CONTACT_PERSON")
    private String contactPerson = "";

    /**
     * ADDRESS, ADDRESS2 and ADDRESS3 each start empty, so an unused line reads as an empty string
     * unless a setter stores null in it.
     */
    @Fields(column = "ADDRESS")
    private String address = "";
    @Fields(column = "ADDRESS2")
    private String address2 = "";
    @Fields(column = "ADDRESS3")
    private String address3 = "";

    /**
     * state is text and stateCode is an int; they are set separately and nothing here keeps them
     * in agreement.
     */
    @Fields(column = "STATE")
    private String state = "";

    /**
     * Starts at 18, so a record whose state code is never set still carries 18, not 0.
     */
    @Fields(column = "STATE_CODE")
    private int stateCode = 18;

    @Fields(column = "CITY")
    private String city = "";

    @Fields(column = "ZIP")
    private String zip = "";

    @Fields(column = "PHONE_NO")
    private String phoneNo = "";

    @Fields(column = "EMAIL")
    private String email = "";

    /**
     * GSTN, GST_REG_TYPE, PAN_IT_NO, SALES_TAX_NO, CST_NO and LICENCE_NO are free text; no format
     * or length is checked before they are stored.
     */
    @Fields(column = "GSTN")
    private String gstn = "";

    @Fields(column = "GST_REG_TYPE")
    private String gstRegType = "";

    @Fields(column = "PAN_IT_NO")
    private String panITNo = "";

    @Fields(column = "SALES_TAX_NO")
    private String salesTaxNo = "";

    @Fields(column = "CST_NO")
    private String cstNo = "";

    @Fields(column = "LICENCE_NO")
    private String licenceNo = "";

    @Fields(column = "CUSTOMER_TYPE")
    private String customerType = "";

    /**
     * B_DAY, A_DAY and LONGDATE are plain long values; this class applies no unit, range or
     * conversion to them.
     */
    @Fields(column = "B_DAY")
    private long bDay = 0;

    @Fields(column = "A_DAY")
    private long aDay = 0;

    @Fields(column = "LONGDATE")
    private long longDate = 0;

    /**
     * Collected and redeemed points are kept as separate doubles and no remaining figure is
     * derived here; a caller wanting one must subtract, e.g. 120.0 collected and 45.5 redeemed
     * leave 74.5.
     */
    @Fields(column = "LOYALTY_POINT_COLLECTED")
    private double loyaltyPointCollected = 0;

    @Fields(column = "LOYALTY_POINT_REDEEMED")
    private double loyaltyPointRedeemed = 0;

    /**
     * Setting the redeemed amount does not touch this field, so a caller recording a redemption
     * must set it separately.
     */
    @Fields(column = "LOYALTY_POINT_REDEEMED_ON")
    private long loyaltyPointRedeemedOn = 0;

    /**
     * The five extension fields hold free text; field names pad the number to two digits while the
     * column names do not.
     */
    @Fields(column = "EXT_FIELD_1")
    private String extField01 = "";

    @Fields(column = "EXT_FIELD_2")
    private String extField02 = "";

    @Fields(column = "EXT_FIELD_3")
    private String extField03 = "";

    @Fields(column = "EXT_FIELD_4")
    private String extField04 = "";

    @Fields(column = "EXT_FIELD_5")
    private String extField05 = "";


    public long getId() {
        return id;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getAddress() {
        return address;
    }

    public String getState() {
        return state;
    }

    public int getStateCode() {
        return stateCode;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getEmail() {
        return email;
    }

    public String getGstn() {
        return gstn;
    }

    public String getPanITNo() {
        return panITNo;
    }

    public String getSalesTaxNo() {
        return salesTaxNo;
    }

    public String getCstNo() {
        return cstNo;
    }

    public String getLicenceNo() {
        return licenceNo;
    }

    public String getCustomerType() {
        return customerType;
    }

    /**
     * getbDay and getaDay keep the lower-case letter after get, matching the field names bDay and
     * aDay exactly.
     */
    public long getbDay() {
        return bDay;
    }

    public long getaDay() {
        return aDay;
    }

    public long getLongDate() {
        return longDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    /**
     * String setters store the argument as given, so passing null replaces the empty-string
     * default with null.
     */
    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGstn(String gstn) {
        this.gstn = gstn;
    }

    public void setPanITNo(String panITNo) {
        this.panITNo = panITNo;
    }

    public void setSalesTaxNo(String salesTaxNo) {
        this.salesTaxNo = salesTaxNo;
    }

    public void setCstNo(String cstNo) {
        this.cstNo = cstNo;
    }

    public void setLicenceNo(String licenceNo) {
        this.licenceNo = licenceNo;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setbDay(long bDay) {
        this.bDay = bDay;
    }

    public void setaDay(long aDay) {
        this.aDay = aDay;
    }

    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    public String getGstRegType() {
        return gstRegType;
    }

    @Column(name = "GST_REG_TYPE")
    public void setGstRegType(String gstRegType) {
        this.gstRegType = gstRegType;
    }

    public void setLoyaltyPointCollected(double loyaltyPointCollected) {
        this.loyaltyPointCollected = loyaltyPointCollected;
    }

    public void setLoyaltyPointRedeemed(double loyaltyPointRedeemed) {
        this.loyaltyPointRedeemed = loyaltyPointRedeemed;
    }

    public void setLoyaltyPointRedeemedOn(long loyaltyPointRedeemedOn) {
        this.loyaltyPointRedeemedOn = loyaltyPointRedeemedOn;
    }

    /**
     * Loyalty getters return the stored doubles unchanged, with no rounding.
     */
    public double getLoyaltyPointCollected() {
        return loyaltyPointCollected;
    }

    public double getLoyaltyPointRedeemed() {
        return loyaltyPointRedeemed;
    }

    public long getLoyaltyPointRedeemedOn() {
        return loyaltyPointRedeemedOn;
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

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    @Column(name = "ADDRESS2")
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    @Column(name = "ADDRESS3")
    public void setAddress3(String address3) {
        this.address3 = address3;
    }
}
