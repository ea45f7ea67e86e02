package px.supermart.pos.entr.ui;

import px.dordatix.db.db.xtra.vch.VchGroupIds;
import px.dordatix.ui.pos.entr.actions.UIActions_POS;
import px.dordatix.ui.pos.entr.ui.Entr_Voucher;
import px.dordatix.ui.pos.entr.utils.POS_Print;
import px.supermart.pos.entr.parts.Layer_Item_Entry_P2;

/**
 * Purchase entry with cost, margin, sale price and new batches (Layer_Item_Entry_P2). Ctrl+P
 * prints the voucher.
 */
public class RStudio_Entr_P extends Entr_Voucher {

    public RStudio_Entr_P(long id) {
        super("PURCHASE", VchGroupIds.PURCHASE, VchGroupIds.PURCHASE, "I", "I", id);
    }

    @Override
    protected void wire() {
        pos.setGodowns();

        addField("SUPPLIER", tf_LedgerName);
        addField("ADDRESS", tf_Address);
        addField("PHONE", tf_PhoneNo);

        UIActions_POS actions = new UIActions_POS(this);
        partyPicker = actions;
        actions.setPosComponent(pos, this);
        actions.prepareTextField(tf_LedgerName, tf_Address, tf_PhoneNo, tf_ItemSearch);
        actions.prepareEntryLayer(new Layer_Item_Entry_P2(pos, this));
        actions.setLezerPicker();
        actions.setItemPicker();
        pos.setupUI(itemTable);
        actions.setupUI(itemTable, chk_TaxIncl);
        actions.setActions();
        actions.setAction(dt_Date);
        actions.layerActions();

        new POS_Print(this, pos).printWithShortcut(POS_Print.PURCHASE_INVOICE);
    }

}
