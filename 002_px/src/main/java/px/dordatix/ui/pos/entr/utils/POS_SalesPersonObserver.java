/*
 * Callback told the new sales person id and the affected voucher.
 */
package px.dordatix.ui.pos.entr.utils;

import px.dordatix.db.models.pos.InvVoucher;

public interface POS_SalesPersonObserver {

    void onSalesPersonChange(int salesPersonId, InvVoucher voucher);

}
