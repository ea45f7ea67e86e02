package px.dordatix.ui.pos.entr.parts;

import java.math.BigDecimal;

import javax.swing.JTextField;

import px.dordatix.ui.pos.entr.utils.POS_Components;

import uiAction.tfield.TFieldValue;

/**
 * Cash discount on the whole voucher, in percent. Every line is worked out again with it and a
 * stored voucher is saved with its ledgers.
 */
public class XtraWin_Discount extends XtraWin {

    public XtraWin_Discount(POS_Components pos) {
        super("DISCOUNT");
        this.pos = pos;

        tf_CashDiscP = addDecimal("Cash Discount %", pos.getMaster().getCashDiscPercentage());
        // A user without the right sees the percent as read-only, and OK then only closes the
        // window.
        if (!pos.isUserCanDiscountVch()) {
            tf_CashDiscP.setEditable(false);
            showMessage("Not allowed for this user");
        }
        finish();
    }

    @Override
    protected void save() {
        // This is checked again here because OK stays active for a user without the right.
        if (!pos.isUserCanDiscountVch()) {
            doDefaultCloseAction();
            return;
        }
        BigDecimal p = TFieldValue.getBigDecimal(tf_CashDiscP);
        // A value over 100 keeps the window open with a message.
        if (p.compareTo(new BigDecimal("100")) > 0) {
            showMessage("At most 100");
            return;
        }

        pos.getMaster().setCashDiscPercentage(p.doubleValue());
        // The lines are worked out again with the new percent before a stored voucher is written,
        // so the saved totals match.
        pos.calculateAll();
        if (pos.getMaster().getId() > 0) {
            pos.updateMaster(true, true);
        }
        doDefaultCloseAction();
    }

    POS_Components pos;

    JTextField tf_CashDiscP;

}
