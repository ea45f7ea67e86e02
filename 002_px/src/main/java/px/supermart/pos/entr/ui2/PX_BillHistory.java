/*
 * Subclass of the bill history screen that reopens a held bill in a new sale entry window for that
 * voucher.
 */
package px.supermart.pos.entr.ui2;

import px.dordatix.ui.pos.entr.ui2.Bill_History;
import px.dordatix.ui.pos.entr.utils.POS_Components;
import px.supermart.pos.entr.ui.Entr_Sale2;

import uiAction.win.WindowOpener;

public class PX_BillHistory extends Bill_History{

    public PX_BillHistory(POS_Components posC) {
        super(posC);
    }

    @Override
    public void unholdBill(long vchNo) {

        new WindowOpener(this).OpenDown(new Entr_Sale2(vchNo));
    }
}
