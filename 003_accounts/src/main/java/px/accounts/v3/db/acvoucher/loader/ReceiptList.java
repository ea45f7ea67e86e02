/*
 * Declares an empty receipt-list type that has only a no-argument constructor.
 */
package px.accounts.v3.db.acvoucher.loader;

public class ReceiptList {

    public ReceiptList() {

    }

}
