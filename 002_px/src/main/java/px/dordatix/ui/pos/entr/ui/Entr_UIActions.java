package px.dordatix.ui.pos.entr.ui;

import java.util.function.BiFunction;
import java.util.function.Function;

import javax.swing.JInternalFrame;

import px.dordatix.ui.pos.entr.actions.UIActions;
import px.dordatix.ui.pos.entr.actions.UIActions_FSN_P;
import px.dordatix.ui.pos.entr.itemui.BS09_ItemEntry_P;
import px.dordatix.ui.pos.entr.itemui.BS09_ItemEntry_S;
import px.dordatix.ui.pos.entr.itemui.ItemEntryUI_FSN_P;
import px.dordatix.ui.pos.entr.itemui.ItemEntryUI_S;
import px.dordatix.ui.pos.entr.layers.Glass_BkItemPkrs_P;
import px.dordatix.ui.pos.entr.layers.Glass_BkItemPkrs_S;
import px.dordatix.ui.pos.entr.layers.Glass_ItemPicker_S;
import px.dordatix.ui.pos.entr.layers.Glass_ItemPkrs;
import px.dordatix.ui.pos.entr.parts.OnItemPicked;
import px.dordatix.ui.pos.entr.parts.OnLedgerPicked;
import px.dordatix.ui.pos.entr.utils.POSObserver;
import px.dordatix.ui.pos.entr.utils.POS_Components;
import px.dordatix.ui.pos.entr.utils.POS_Print;
import px.dordatix.ui.pos.entr.utils.Pos_EntryUI;

/**
 * The entry window of the UIActions controllers (UIActions_POS, _MEDX_P, _MEDX_S, _VSN, _FSN_P),
 * given the controller and its entry layer. The item search is the controller's, except that the
 * window builds the sale-side search (Glass_ItemPicker_S) for the sale layer and the books search
 * (Glass_BkItemPkrs_S/P) for the books layers, which hand a picked item to the controller. The
 * clothing purchase gets its second layer (size and colour). Ctrl+P prints the voucher.
 */
public class Entr_UIActions extends Entr_Voucher {

    private final Function<JInternalFrame, UIActions> controller;
    private final BiFunction<POS_Components, POSObserver, Pos_EntryUI> entryLayer;

    public Entr_UIActions(String title, int vchGroup, String inventoryIO, String taxIO, String printType,
            Function<JInternalFrame, UIActions> controller, BiFunction<POS_Components, POSObserver, Pos_EntryUI> entryLayer, long id) {
        // vchGroup also serves as the ledger voucher type. open is false, so controller and
        // entryLayer are set before open runs wire.
        super(title, vchGroup, vchGroup, inventoryIO, taxIO, printType, id, false);
        this.controller = controller;
        this.entryLayer = entryLayer;
        // Must come after the fields above are set, because open calls wire, which uses them.
        open();
    }

    @Override
    protected void wire() {
        pos.setGodowns();

        // A taxIO of "I" labels the party SUPPLIER. Any other value labels it CUSTOMER.
        addField("I".equals(taxIO) ? "SUPPLIER" : "CUSTOMER", tf_LedgerName);
        addField("ADDRESS", tf_Address);
        addField("PHONE", tf_PhoneNo);

        UIActions actions = controller.apply(this);
        Pos_EntryUI layer = entryLayer.apply(pos, this);
        // The controller must also implement OnLedgerPicked, or this cast fails. It must also
        // implement OnItemPicked when a search is built below.
        partyPicker = (OnLedgerPicked) actions;
        actions.setPosComponent(pos, this);
        actions.prepareTextField(tf_LedgerName, tf_Address, tf_PhoneNo, tf_ItemSearch);
        actions.prepareEntryLayer(layer);
        actions.setLedgerPicker();
        // The checks run in this order and the first match wins. Any other layer gets the
        // controller's own item search.
        Glass_ItemPkrs picker = layer instanceof BS09_ItemEntry_S ? new Glass_BkItemPkrs_S(tf_ItemSearch, this, pos)
                : layer instanceof BS09_ItemEntry_P ? new Glass_BkItemPkrs_P(tf_ItemSearch, this, pos)
                : layer instanceof ItemEntryUI_S ? new Glass_ItemPicker_S(tf_ItemSearch, this, pos) : null;
        if (picker == null) {
            actions.setItemPicker();
        } else {
            picker.setAction((OnItemPicked) actions);
        }
        // Only the clothing purchase controller gets the second layer.
        if (actions instanceof UIActions_FSN_P fsn) {
            fsn.setEntryLayer2(new ItemEntryUI_FSN_P(fsn));
        }
        // POS_Components sets up the table before the controller adds its part.
        pos.setupUI(itemTable);
        actions.setupUI(itemTable, chk_TaxIncl);
        actions.setActions();
        actions.setAction(dt_Date);
        actions.layerActions();

        new POS_Print(this, pos).printWithShortcut(printType);
    }

}
