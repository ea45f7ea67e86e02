/*
 * Declares a callback for reacting to a changed voucher line quantity.
 */
package px.dordatix.ui.pos.entr.utils;

import px.dordatix.db.models.pos.InvVoucher;

public class POSListener {

    public interface OnQntyChange {

        public void onQntyChange( InvVoucher invVch );
    }

}
