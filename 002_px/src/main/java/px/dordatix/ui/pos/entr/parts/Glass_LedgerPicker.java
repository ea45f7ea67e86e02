package px.dordatix.ui.pos.entr.parts;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import px.accounts.v3.db.ledger.LedgerList__POS;
import px.accounts.v3.models.Ledgers;

/**
 * Party picker of the POS screens: searches every ledger by name, alias or phone number.
 */
public class Glass_LedgerPicker extends LedgerGlass {

    public Glass_LedgerPicker(JTextField tf_LedgerName, JInternalFrame frame) {
        super(tf_LedgerName, frame);
    }

    /**
     * The chosen ledger goes to this callback; the list and keys come from LedgerGlass.
     */
    public void AddAction(OnLedgerPicked picked) {
        setOnPick(picked::process);
    }

    @Override
    ArrayList<Ledgers> find(String text) {
        // There is no group filter, unlike the customer picker.
        return new LedgerList__POS().search(text);
    }

}
