package px.dordatix.ui.pos.entr.parts;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.models.DefaultLedgerGroups;
import px.accounts.v3.models.Ledgers;

/**
 * Customer picker of the counter sale: searches the sundry debtors by name or phone number.
 */
public class Glass_CustomerPikr extends LedgerGlass {

    public Glass_CustomerPikr(JTextField tf_LedgerName, JInternalFrame frame) {
        super(tf_LedgerName, frame);
    }

    /**
     * The chosen customer goes to this callback; the list and keys come from LedgerGlass.
     */
    public void AddAction(OnCustomerPicked picked) {
        setOnPick(picked::process);
    }

    @Override
    ArrayList<Ledgers> find(String text) {
        // The search is limited to the sundry debtors group.
        return new LedgerList2().search(text, DefaultLedgerGroups.SUNDRY_DEBTOR);
    }

}
