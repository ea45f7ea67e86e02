package px.supermart.pos.entr.ui;

import javax.swing.JButton;

import px.dordatix.db.db.xtra.vch.VchGroupIds;
import px.dordatix.db.models.pos.InvVoucherStatus;
import px.dordatix.ui.pos.entr.actions.UIActions_FSN_CS;
import px.dordatix.ui.pos.entr.parts.ShareInvoices;
import px.dordatix.ui.pos.entr.ui.Entr_Voucher;
import px.dordatix.ui.pos.entr.utils.POS_Print;
import px.supermart.pos.entr.parts.Layer_Item_Entry_S2;
import px.supermart.pos.entr.ui2.PX_BillHistory;
import px.supermart.pos.entr.utils.POS_CounterSaleActions;

import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

/**
 * Counter sale: a picked item goes straight onto the bill (POS_CounterSaleActions). Ctrl+P or F9
 * prints the invoice and starts the next bill; F2 holds the bill for later and starts the next
 * one; SHARE sends the invoice to the customer's phone. Opened with the id of a sale (a held one
 * is taken off hold), it edits that sale.
 */
public class Entr_Sale2 extends Entr_Voucher {

    public Entr_Sale2(long id) {
        this("COUNTER SALE", false, id);
    }

    /**
     * With fsn, the clothing counter sale (UIActions_FSN_CS): Ctrl+M the buyer and delivery window,
     * Ctrl+Y the sales persons, Ctrl+R the stock reconcile.
     */
    public Entr_Sale2(String title, boolean fsn, long id) {
        // "O" makes the sale outward: the party is debited and the rest credited.
        super(title, VchGroupIds.SALE, VchGroupIds.SALE, "O", "O", POS_Print.TAX_INVOICE, id, false);
        this.fsn = fsn;
        open();
    }

    @Override
    protected void wire() {
        // Set before the actions are built, so they see the counter-sale mode.
        pos.setIsCounterSale(true);
        pos.setGodowns();
        // Opening a held bill takes it off hold, so it is edited as a live sale.
        if (pos.getMaster().getVchStatusCode() == InvVoucherStatus.STATUS_HOLD) {
            pos.holdVoucher(false);
        }

        addField("CUSTOMER", tf_LedgerName);
        addField("PHONE", tf_PhoneNo);

        // Both branches make the same calls in the same order and differ only in the actions
        // class. setPosComponent comes first, and pos.setupUI runs before actions.setupUI.
        if (fsn) {
            UIActions_FSN_CS actions = new UIActions_FSN_CS(this);
            partyPicker = actions;
            actions.setPosComponent(pos, this);
            actions.prepareTextField(tf_LedgerName, tf_PhoneNo, tf_ItemSearch);
            actions.prepareEntryLayer(new Layer_Item_Entry_S2(pos, this));
            actions.prepareGlass();
            pos.setupUI(itemTable);
            actions.setupUI(itemTable, chk_TaxIncl);
            actions.setActions();
            actions.setAction(dt_Date);
            actions.layerActions();
        } else {
            POS_CounterSaleActions actions = new POS_CounterSaleActions(this);
            partyPicker = actions;
            actions.setPosComponent(pos, this);
            actions.prepareTextField(tf_LedgerName, tf_PhoneNo, tf_ItemSearch);
            actions.prepareEntryLayer(new Layer_Item_Entry_S2(pos, this));
            actions.prepareGlass();
            pos.setupUI(itemTable);
            actions.setupUI(itemTable, chk_TaxIncl);
            actions.setActions();
            actions.setAction(dt_Date);
            actions.layerActions();
        }

        // Ctrl+P or F9 prints the invoice and then resets the bill.
        new POS_Print(this, pos).printWithShorcutAndResetVoucher(printType);

        JButton btn_Hold = new JButton("HOLD (F2)");
        btn_Hold.addActionListener(e -> hold());
        // F2 does the same as the HOLD button.
        new WinKeysAction(this).setF2(() -> hold());
        JButton btn_Held = new JButton("HELD BILLS");
        btn_Held.addActionListener(e -> new WindowOpener(this).Open(new PX_BillHistory(pos)));
        JButton btn_Share = new JButton("SHARE");
        btn_Share.addActionListener(e -> new WindowOpener(this).Open(new ShareInvoices(pos)));
        pnl_Buttons.add(btn_Hold);
        pnl_Buttons.add(btn_Held);
        pnl_Buttons.add(btn_Share);
    }

    // set before open, which runs wire
    private boolean fsn;

    private void hold() {
        // An empty bill is not held.
        if (pos.getPosItems().getItemCount() == 0) {
            return;
        }
        pos.holdVoucher(true);
        // The held bill is put aside and a fresh one starts.
        resetVoucher();
    }

}
