package px.supermart.pos.entr.parts;

import px.accounts.v3.models.DefaultLedgerGroups;
import px.dordatix.ui.pos.entr.parts.Add_Party;
import px.dordatix.ui.pos.entr.parts.OnLedgerPicked;

/**
 * Creates a customer (sundry debtor) and hands it to the screen as if it had been picked.
 */
public class Add_Customer extends Add_Party {

    public Add_Customer(OnLedgerPicked picked) {
        // No phone number to start with.
        this("", picked);
    }

    /** The phone number typed on the screen, for which no customer was found. */
    public Add_Customer(String phoneNo, OnLedgerPicked picked) {
        // Every party created here goes under the sundry debtor group.
        super(DefaultLedgerGroups.SUNDRY_DEBTOR, phoneNo, picked);
    }

}
