/*
 * Carries one HSN summary row from a GST query into Java. Each setter is tagged with the @Column
 * name of the query column it takes, and each getter returns the stored value unchanged. Nothing
 * is computed, checked or rounded here, so every total arrives already summed by the query.
 */
package px.dordatix.gst.model;

import com.dordatix.desktop.db2.schema.Column;

/**
 * One HSN summary row: per HSN code, unit, rate and party (outward summary) or per invoice
 * (ID and VOUCHER_NO are the voucher's MASTER_ID and VCH_NO). Quantities and amounts are sums.
 */
public class GSTHsn {

    /**
     * Every field starts at 0 or the empty string, so a getter whose setter was never called
     * returns that default rather than null; a zero id or longDate can therefore mean the value
     * was never set.
     */
    private long id = 0;
    private long longDate = 0;
    private String voucherNo = "";
    private String ledgerName = "";
    private String gstn = "";
    private String state = "";
    private String hsnCode = "";
    private String hsnDescription = "";
    private String unit = "";
    private String gstUqc = "";
    private double taxPercentage = 0;
    private double qntyBilled = 0;
    private double taxable = 0;
    private double igstTotal = 0;
    private double cessTotal = 0;

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    @Column(name = "VOUCHER_NO")
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    @Column(name = "GSTN")
    public void setGstn(String gstn) {
        this.gstn = gstn;
    }

    @Column(name = "STATE")
    public void setState(String state) {
        this.state = state;
    }

    @Column(name = "HSN_CODE")
    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    @Column(name = "HSN_DESCRIPTION")
    public void setHsnDescription(String hsnDescription) {
        this.hsnDescription = hsnDescription;
    }

    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Column(name = "GST_UQC")
    public void setGstUqc(String gstUqc) {
        this.gstUqc = gstUqc;
    }

    /**
     * The tax rate is one of the values that group lines into a row, so one HSN code sold at two
     * rates to the same party gives two rows.
     */
    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    /**
     * Quantities and amounts are sums over the grouped lines. For example, lines of 2 and 3 units
     * with taxable 100 and 50, sharing HSN code, unit, rate and party, give one row with
     * qntyBilled 5 and taxable 150.
     */
    @Column(name = "QNTY_BILLED")
    public void setQntyBilled(double qntyBilled) {
        this.qntyBilled = qntyBilled;
    }

    @Column(name = "TAXABLE")
    public void setTaxable(double taxable) {
        this.taxable = taxable;
    }

    @Column(name = "IGST_TOTAL")
    public void setIgstTotal(double igstTotal) {
        this.igstTotal = igstTotal;
    }

    @Column(name = "CESS_TOTAL")
    public void setCessTotal(double cessTotal) {
        this.cessTotal = cessTotal;
    }

    public long getId() {
        return id;
    }

    public long getLongDate() {
        return longDate;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public String getGstn() {
        return gstn;
    }

    public String getState() {
        return state;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public String getUnit() {
        return unit;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    public double getQntyBilled() {
        return qntyBilled;
    }

    public double getTaxable() {
        return taxable;
    }

    public double getIgstTotal() {
        return igstTotal;
    }

    public double getCessTotal() {
        return cessTotal;
    }
}
