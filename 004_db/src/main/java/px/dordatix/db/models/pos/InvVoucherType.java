/*
 * Holds one row of voucher setup: a group and voucher id, six ledger ids, a default godown, and
 * the naming and numbering values. Each setter carries, in @Column, the view column it is filled
 * from. Each getter returns its field as last set, with no checks or conversion. Fields start at 0
 * or "", so any value never set reads as 0 or empty rather than null.
 */
package px.dordatix.db.models.pos;

import com.dordatix.desktop.db2.schema.Column;

/**
 * A voucher type as read from VIEW_INV_VOUCHER_SETUP: its setup ledgers and default godown next to
 * its VOUCHER_MASTER name, prefix and numbering. Read only; VoucherSetup_S writes the values back
 * by column.
 */
public class InvVoucherType {

    /**
     * groupId is an int while every id below is a long, so a GROUP_ID above Integer.MAX_VALUE does
     * not fit this field.
     */
    private int groupId = 0;
    private long voucherId = 0;
    private long partyLedgerId = 0;
    private long acLedgerId = 0;
    private long taxLedgerId = 0;
    private long extChargeLedgerId = 0;
    private long adjustmentLedgerId = 0;
    private long roundOffLedgerId = 0;
    /**
     * 0 means none; POS_Components then uses godown 1.
     */
    private long defaultGodown = 0;

    /**
     * The strings start as "" rather than null, so getters return "" until a setter runs; a setter
     * given null stores null.
     */
    private String voucherName = "";
    private String printName = "";
    private String autoNum = "";
    /**
     * startNum is an int, unlike autoNum, which is kept as text.
     */
    private int startNum = 0;
    private String vchPrefix = "";
    /**
     * "YES" marks the type VoucherSetup.getDefault picks for its group.
     */
    private String isDefault = "";

    public int getGroupId() {
        return groupId;
    }

    public long getVoucherId() {
        return voucherId;
    }

    public long getPartyLedgerId() {
        return partyLedgerId;
    }

    public long getAcLedgerId() {
        return acLedgerId;
    }

    public long getTaxLedgerId() {
        return taxLedgerId;
    }

    public long getExtChargeLedgerId() {
        return extChargeLedgerId;
    }

    public long getAdjustmentLedgerId() {
        return adjustmentLedgerId;
    }

    public long getRoundOffLedgerId() {
        return roundOffLedgerId;
    }

    public long getDefaultGodown() {
        return defaultGodown;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public String getPrintName() {
        return printName;
    }

    public String getAutoNum() {
        return autoNum;
    }

    public int getStartNum() {
        return startNum;
    }

    public String getVchPrefix() {
        return vchPrefix;
    }

    /**
     * Returns the raw text; callers compare it themselves, so case and spacing from the view pass
     * through unchanged.
     */
    public String getIsDefault() {
        return isDefault;
    }

    @Column(name = "GROUP_ID")
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Column(name = "VOUCHER_ID")
    public void setVoucherId(long voucherId) {
        this.voucherId = voucherId;
    }

    @Column(name = "PARTY_LEDGER_ID")
    public void setPartyLedgerId(long partyLedgerId) {
        this.partyLedgerId = partyLedgerId;
    }

    @Column(name = "AC_LEDGER_ID")
    public void setAcLedgerId(long acLedgerId) {
        this.acLedgerId = acLedgerId;
    }

    @Column(name = "TAX_LEDGER_ID")
    public void setTaxLedgerId(long taxLedgerId) {
        this.taxLedgerId = taxLedgerId;
    }

    /**
     * The column EXTRA_CHARGE_LEDGER_ID does not match the property name extChargeLedgerId, so
     * only this annotation ties the two together.
     */
    @Column(name = "EXTRA_CHARGE_LEDGER_ID")
    public void setExtChargeLedgerId(long extChargeLedgerId) {
        this.extChargeLedgerId = extChargeLedgerId;
    }

    @Column(name = "ADJUSTMENT_LEDGER_ID")
    public void setAdjustmentLedgerId(long adjustmentLedgerId) {
        this.adjustmentLedgerId = adjustmentLedgerId;
    }

    @Column(name = "ROUND_OFF_LEDGER_ID")
    public void setRoundOffLedgerId(long roundOffLedgerId) {
        this.roundOffLedgerId = roundOffLedgerId;
    }

    @Column(name = "DEFAULT_GODOWN")
    public void setDefaultGodown(long defaultGodown) {
        this.defaultGodown = defaultGodown;
    }

    @Column(name = "VOUCHER_NAME")
    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    @Column(name = "PRINT_NAME")
    public void setPrintName(String printName) {
        this.printName = printName;
    }

    @Column(name = "AUTO_NUM")
    public void setAutoNum(String autoNum) {
        this.autoNum = autoNum;
    }

    @Column(name = "START_NUM")
    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    @Column(name = "VCH_PREFIX")
    public void setVchPrefix(String vchPrefix) {
        this.vchPrefix = vchPrefix;
    }

    @Column(name = "IS_DEFAULT")
    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

}
