package px.dordatix.ui.pos.entr.ui;

import px.dordatix.db.db.xtra.vch.VchGroupIds;
import px.dordatix.ui.pos.entr.itemui.ItemEntryUI_S;
import px.dordatix.ui.pos.entr.utils.POS_Print;
import px.dordatix.ui.pos.entr.utils.POS_UIActions;

/**
 * Sale return entry (POS_UIActions, sale prices), and the other vouchers of the customer side
 * (sale, orders, quotation, proforma, challan, job order, credit note). Ctrl+P prints the voucher.
 */
public class SaleR extends Entr_Voucher {

    public SaleR(long id) {
        // A sale return brings stock back in and reverses the output tax, so both directions are
        // "I".
        this("SALE RETURN", VchGroupIds.SALE_RETURN, "I", "I", POS_Print.SALE_RETURN, id);
    }

    /**
     * A voucher of the group, its ledger rows filed under the group; inventoryIO and taxIO "I",
     * "O" or "N/A", printType null where it has no report.
     */
    public SaleR(String title, int vchGroup, String inventoryIO, String taxIO, String printType, long id) {
        // The group is passed twice: the ledger rows are filed under the voucher's own group.
        super(title, vchGroup, vchGroup, inventoryIO, taxIO, printType, id);
    }

    @Override
    protected void wire() {
        addField("PARTY", tf_LedgerName);
        addField("ADDRESS", tf_Address);
        addField("PHONE", tf_PhoneNo);

        POS_UIActions actions = new POS_UIActions(this);
        partyPicker = actions;
        actions.setPosComponent(pos, this);
        actions.prepareTextField(tf_LedgerName, tf_Address, tf_PhoneNo, tf_ItemSearch);
        // The entry layer for sale prices.
        actions.prepareEntryLayer(new ItemEntryUI_S(pos));
        actions.setItemPicker();
        actions.setLedgerPicker();
        pos.setupUI(itemTable);
        actions.setupUI(itemTable, chk_TaxIncl);
        actions.setActions();
        actions.setAction(dt_Date);
        actions.layerActions();

        // A voucher with a null printType has no report and gets no Ctrl+P shortcut.
        if (printType != null) {
            new POS_Print(this, pos).printWithShortcut(printType);
        }
    }

}
