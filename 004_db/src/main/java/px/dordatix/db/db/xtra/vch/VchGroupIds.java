/*
 * Fixed integer ids for voucher groups, from SALE at 1 to VCH_JOURNAL at 31. As interface fields
 * they are implicitly public static final.
 */
package px.dordatix.db.db.xtra.vch;

public interface VchGroupIds {

    public int SALE = 1;
    public int SALE_RETURN = 2;
    public int PURCHASE = 3;
    public int GRN = 4;
    public int PURCHASE_RETURN = 5;
    public int PURCHASE_ESTIMATE = 6;
    public int CHALLAN = 7;
    public int PROFORMA = 8;
    public int SALES_ORDER = 9;
    public int PURCHASE_ORDER = 10;
    public int PRODUCTION = 11;
    public int CONSUMPTION = 12;
    public int STOCK_OUT = 13;
    public int STOCK_IN = 14;
    public int LOST = 15;
    public int ADJUSTMENT_IN = 16;
    public int ADJUSTMENT_OUT = 17;
    public int PAYMENT = 18;
    public int RECEIPT = 19;
    public int JOURNAL = 20;
    public int CREDIT_NOTE = 21;
    public int DEBIT_NOTE = 22;
    public int CONTRA = 23;
    public int MEMORANDUM = 24;
    public int QUOTATION = 25;
    /**
     * VCH_PAYMENT, VCH_RECEIPT and VCH_JOURNAL are separate ids from PAYMENT, RECEIPT and JOURNAL,
     * just as DR_NOTE and CR_NOTE differ from DEBIT_NOTE and CREDIT_NOTE.
     */
    public int VCH_PAYMENT = 26;
    public int VCH_RECEIPT = 27;
    public int DR_NOTE = 28;
    public int CR_NOTE = 29;
    public int JOB_ORDER = 30;
    public int VCH_JOURNAL = 31;
}
