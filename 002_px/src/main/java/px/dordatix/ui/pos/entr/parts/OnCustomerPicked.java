package px.dordatix.ui.pos.entr.parts;

import px.accounts.v3.models.Ledgers;

/**
 * Told by the customer picker which customer was chosen.
 */
public interface OnCustomerPicked {

    /**
     * Called after the picker list has been hidden.
     */
    void process(Ledgers customer);

}
