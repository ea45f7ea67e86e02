package px.dordatix.ui.pos.entr.ui;

import px.dordatix.db.db.xtra.vch.VchGroupIds;
import px.dordatix.ui.pos.entr.itemui.ItemEntryUI_P;
import px.dordatix.ui.pos.entr.utils.POS_Print;
import px.dordatix.ui.pos.entr.utils.POS_UIActions;

/**
 * Purchase entry (POS_UIActions, purchase prices), and the other vouchers of the supplier side
 * (purchase return and order, GRN, debit note). Ctrl+P prints the voucher.
 */
public class Purchase extends Entr_Voucher {

    public Purchase(long masterId) {
        // A purchase brings stock in and takes tax in, so both directions are "I".
        this("PURCHASE", VchGroupIds.PURCHASE, "I", "I", POS_Print.PURCHASE_INVOICE, masterId);
    }

    /**
     * As SaleR(title, vchGroup, inventoryIO, taxIO, printType, id), on the supplier side.
     */
    public Purchase(String title, int vchGroup, String inventoryIO, String taxIO, String printType, long masterId) {
        // The group is passed twice: the voucher's ledger rows are filed under its own group.
        super(title, vchGroup, vchGroup, inventoryIO, taxIO, printType, masterId);
    }

    @Override
    protected void wire() {
        addField("SUPPLIER", tf_LedgerName);
        addField("ADDRESS", tf_Address);
        addField("PHONE", tf_PhoneNo);

        POS_UIActions actions = new POS_UIActions(this);
        partyPicker = actions;
        actions.setPosComponent(pos, this);
        actions.prepareTextField(tf_LedgerName, tf_Address, tf_PhoneNo, tf_ItemSearch);
        // The entry layer for purchase prices, as opposed to ItemEntryUI_S on the sale side.
        actions.prepareEntryLayer(new ItemEntryUI_P(pos));
        actions.setItemPicker();
        actions.setLedgerPicker();
        pos.setupUI(itemTable);
        actions.setupUI(itemTable, chk_TaxIncl);
        actions.setActions();
        actions.setAction(dt_Date);
        actions.layerActions();

        // A voucher without a report gets no Ctrl+P shortcut.
        if (printType != null) {
            new POS_Print(this, pos).printWithShortcut(printType);
        }
    }

}
