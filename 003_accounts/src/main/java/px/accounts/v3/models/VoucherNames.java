/*
 * Display texts for accounting voucher types as string constants; OPENING_BALANCE's text differs
 * from its constant's name.
 */
package px.accounts.v3.models;

public interface VoucherNames {

    public String OPENING_BALANCE = "OPP. BALANCE";
    public String PAYMENT = "PAYMENT";
    public String RECEIPT = "RECEIPT";
    public String CREDIT_NOTE = "CREDIT NOTE";
    public String DEBIT_NOTE = "DEBIT NOTE";
    public String JOURNAL = "JOURNAL";
    public String CONTRA = "CONTRA";

}
