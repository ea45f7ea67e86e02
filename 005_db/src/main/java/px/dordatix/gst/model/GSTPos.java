/*
 * Carries one GSTR-1 row from a GST query into Java. Each setter is tagged with the @Column name
 * of the query column it takes, and each getter returns the stored value unchanged. Nothing is
 * computed, checked or rounded here, so every amount arrives already summed by the query. Invoice
 * rows and B2CS totals share this one class.
 */
package px.dordatix.gst.model;

import com.dordatix.desktop.db2.schema.Column;

/**
 * One GSTR-1 row: an invoice per tax and cess rate (sales, purchases and returns) or, for B2CS,
 * a state, GSTN and rate total. Amounts are the sums over the row's lines.
 */
public class GSTPos {

    /**
     * All fields start at 0 or the empty string. A B2CS total belongs to no single invoice, so it
     * reads 0 from getMasterId and "" from getVchNo unless its query supplies them.
     */
    private long masterId = 0;
    private long longDate = 0;
    private String vchNo = "";
    private int vchGroup = 0;
    private String ledgerName = "";
    private String gstn = "";
    /**
     * The state code is kept beside the state name; 0 means that no code was set.
     */
    private int stateCode = 0;
    private String state = "";
    private double taxPercentage = 0;
    private double cessPercentage = 0;
    private double integratedTax = 0;
    private double cess = 0;
    private double grandTotal = 0;
    private double taxable = 0;
    private double igstTotal = 0;
    private double cessTotal = 0;

    @Column(name = "MASTER_ID")
    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    @Column(name = "VCH_NO")
    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    @Column(name = "VCH_GROUP")
    public void setVchGroup(int vchGroup) {
        this.vchGroup = vchGroup;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    @Column(name = "GSTN")
    public void setGstn(String gstn) {
        this.gstn = gstn;
    }

    @Column(name = "STATE_CODE")
    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    @Column(name = "STATE")
    public void setState(String state) {
        this.state = state;
    }

    /**
     * The tax and cess rates both split an invoice into rows. For example, an invoice with lines
     * at 5% and 18% tax gives two rows sharing masterId and vchNo, and each row's taxable sums
     * only its own rate's lines.
     */
    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    @Column(name = "CESS_PERCENTAGE")
    public void setCessPercentage(double cessPercentage) {
        this.cessPercentage = cessPercentage;
    }

    /**
     * integratedTax and cess are filled from their own query columns, apart from igstTotal and
     * cessTotal; the class does not derive either pair from the other.
     */
    @Column(name = "INTEGRATED_TAX")
    public void setIntegratedTax(double integratedTax) {
        this.integratedTax = integratedTax;
    }

    @Column(name = "CESS")
    public void setCess(double cess) {
        this.cess = cess;
    }

    /**
     * grandTotal is also summed over this row's lines only, so for an invoice spread over two
     * rates, the invoice-wide total is the sum of its rows with the same masterId.
     */
    @Column(name = "GRAND_TOTAL")
    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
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

    public long getMasterId() {
        return masterId;
    }

    public long getLongDate() {
        return longDate;
    }

    public String getVchNo() {
        return vchNo;
    }

    public int getVchGroup() {
        return vchGroup;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public String getGstn() {
        return gstn;
    }

    public int getStateCode() {
        return stateCode;
    }

    public String getState() {
        return state;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    public double getCessPercentage() {
        return cessPercentage;
    }

    public double getIntegratedTax() {
        return integratedTax;
    }

    public double getCess() {
        return cess;
    }

    public double getGrandTotal() {
        return grandTotal;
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
