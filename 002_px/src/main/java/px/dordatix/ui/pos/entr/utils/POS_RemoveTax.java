package px.dordatix.ui.pos.entr.utils;

import java.math.BigDecimal;

import px.dordatix.db.models.pos.InvVoucher;

/**
 * Takes the tax off every line of the voucher: each line is sold at its price without tax, with
 * no tax or cess on it, and the lines and the master are saved again.
 */
public class POS_RemoveTax {

    POSObserver observer;
    POS_Components pos;

    public POS_RemoveTax(POSObserver observer, POS_Components pos) {
        this.observer = observer;
        this.pos = pos;
    }

    public void remove() {
        // The master's cash discount is applied to each line again once its tax is gone.
        BigDecimal cashDiscP = new BigDecimal(pos.getMaster().getCashDiscPercentage());

        for (InvVoucher vch : pos.getPosItems().getItemList()) {
            vch.setTaxPercentage(0);
            vch.setCessPercentage(0);
            // With no tax on the line, the inclusive price equals the exclusive one.
            vch.setPriceInclTax(vch.getPriceExclTax());
            new POS_InvVoucher().calculateCashDisc(cashDiscP, pos.isInclusiveOfTax(), vch);
        }

        // Line totals first, then the master from them. The lines are saved before the master, and
        // the screen is refreshed last.
        pos.getPosItems().calculateTotal();
        pos.calculateMaster();
        pos.updateAllItems();
        pos.updateMaster(false, true);

        pos.getPosUI().updateTable(pos.getPosItems());
        pos.getPosUI().setMaster(pos.getMaster());
        observer.updateUI(pos.getPosUI());
    }

}
