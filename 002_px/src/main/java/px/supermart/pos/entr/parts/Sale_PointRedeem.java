package px.supermart.pos.entr.parts;

import com.dordatix.desktop.db2.query.DbUpdater;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JTextField;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.models.Ledgers;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.parts.XtraWin;
import px.dordatix.ui.pos.entr.utils.POS_Components;

import uiAction.tfield.TFieldValue;

/**
 * Redeems the customer's loyalty points on the bill (F7). A point counts as one unit of money: the
 * redeemed points become the bill's adjustment, which the grand total takes off. The customer's
 * redeemed count in the address book grows by what this bill redeems more than before.
 */
public class Sale_PointRedeem extends XtraWin {

    public Sale_PointRedeem(POS_Components pos) {
        super("REDEEM POINTS");
        this.pos = pos;
        this.master = pos.getMaster();
        this.customer = new LedgerLoader().getLedger(master.getLedgerId());

        // What this bill already redeemed is still the customer's to use here.
        available = customer.getLoyaltyPointCollected() - customer.getLoyaltyPointRedeemed() + master.getPointRedeemed();

        addValue("Customer", customer.getLedgerName());
        addValue("Points Available", Decimals.get2(available));
        tf_Points = addDecimal("Points to Redeem", master.getPointRedeemed());
        finish();
    }

    @Override
    protected void save() {
        double points = TFieldValue.getDouble(tf_Points);
        if (customer.getId() == 0) {
            showMessage("Choose the customer first");
            return;
        }
        // The limit includes what this bill already redeemed.
        if (points > available) {
            showMessage("Only " + Decimals.get2(available) + " points available");
            return;
        }

        Map<String, Object> cols = new HashMap<>();
        // Only the change is added. Example: 200 redeemed, 50 of them here, then 80 entered here
        // gives 200 + 80 - 50 = 230.
        cols.put("LOYALTY_POINT_REDEEMED", customer.getLoyaltyPointRedeemed() + points - master.getPointRedeemed());
        cols.put("LOYALTY_POINT_REDEEMED_ON", System.currentTimeMillis());
        Map<String, Object> where = new HashMap<>();
        where.put("LEDGER_ID", customer.getId());
        // The address book is written before the bill, so it changes even if the bill is not saved
        // yet.
        new DbUpdater().update("ADDRESS_BOOK", cols, where);

        master.setPointRedeemed(points);
        // The whole of the points becomes the adjustment, one point to one unit of money.
        master.setAdjustment(points);
        pos.calculateMaster();
        // An unsaved bill is only shown again; the points go on it when it is saved.
        if (master.getId() > 0) {
            pos.updateMaster(true, true);
        } else {
            pos.getPosUI().setMaster(master);
            pos.getObserver().updateUI(pos.getPosUI());
        }
        doDefaultCloseAction();
    }

    POS_Components pos;
    InvVoucherMaster master;
    Ledgers customer;
    double available;

    JTextField tf_Points;

}
