/*
 * Fixed integer codes for voucher groups, numbered 1 to 31 with no gaps or repeats; the INTEGER
 * columns VCH_GROUP and VOUCHER_GROUP can hold them.
 */
package px.accounts.v3.models;

public interface VchGroupIds {

    /**
     * Interface fields are implicitly public static final, so each code is a compile-time constant
     * copied into the classes that use it; renumbering one means recompiling all of them.
     */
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
    public int STOCK_OUT = 13; // I.e Damage
    public int STOCK_IN = 14; // I.e Stock Inhand Adjustment
    public int LOST = 15; // I.e Lost/Theft
    public int ADJUSTMENT_IN = 16;   // Adj(+) Increase Qty
    public int ADJUSTMENT_OUT = 17; // Adj(-) Decrease Qty

    /**
     * PAYMENT (18) and VCH_PAYMENT (26), and likewise RECEIPT and VCH_RECEIPT, are distinct codes,
     * so a check against one never matches a row saved with the other.
     */
    public int PAYMENT = 18;
    public int RECEIPT = 19;
    public int JOURNAL = 20;
    public int CREDIT_NOTE = 21;
    public int DEBIT_NOTE = 22;
    public int CONTRA = 23;
    public int MEMORANDUM = 24;
    public int QUOTATION = 25;

    public int VCH_PAYMENT = 26;
    public int VCH_RECEIPT = 27;
    public int DR_NOTE = 28;
    public int CR_NOTE = 29;
    public int JOB_ORDER = 30;

    public int VCH_JOURNAL = 31;

}
