package px.supermart.pos.entr.ui;

import px.dordatix.db.db.xtra.vch.VchGroupIds;
import px.dordatix.ui.pos.entr.actions.UIActions_POS;
import px.dordatix.ui.pos.entr.ui.Entr_UIActions;
import px.dordatix.ui.pos.entr.utils.POS_Print;
import px.supermart.pos.entr.parts.Layer_Item_Entry_P2;

/**
 * Purchase entry with cost, margin, sale price and new batches (UIActions_POS with
 * Layer_Item_Entry_P2). Ctrl+P prints the voucher.
 */
public class RStudio_Entr_P extends Entr_UIActions {

    public RStudio_Entr_P(long id) {
        // "I" makes the purchase inward: the party is credited and the rest debited. The actions
        // and the entry layer are created through the constructor references.
        super("PURCHASE", VchGroupIds.PURCHASE, "I", "I", POS_Print.PURCHASE_INVOICE, UIActions_POS::new, Layer_Item_Entry_P2::new, id);
    }

}
