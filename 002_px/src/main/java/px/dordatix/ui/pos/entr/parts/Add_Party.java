/*
 * Collects a party's name, phone number, address, state and GSTN in an XtraWin form. On OK it
 * stores a new ledger under the chosen group, writes its opening, closes the window and passes the
 * ledger to a callback. The public constructor turns a POSObserver into that callback. The
 * protected one lets a subclass pre-fill the phone number and supply its own callback.
 */
package px.dordatix.ui.pos.entr.parts;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.AutoIncrement;

import javax.swing.JTextField;

import px.accounts.v3.db.account.AcOpener;
import px.accounts.v3.db.ledger.LedgerSave;
import px.accounts.v3.db.lgroup.GroupLoader;
import px.accounts.v3.models.DefaultLedgerGroups;
import px.accounts.v3.models.LedgerGroups;
import px.accounts.v3.models.Ledgers;
import px.dordatix.ui.pos.entr.utils.POSObserver;

/**
 * Creates a party ledger in the given group (25 suppliers, 26 customers) with a zero opening, as
 * the ledger import does, and hands it back. The state starts as the company's, so a local party
 * is not taken as interstate.
 */
public class Add_Party extends XtraWin {

    /**
     * The observer is the entry screen; the new party goes back to it when it takes ledger picks.
     */
    public Add_Party(long ledgerGroup, POSObserver observer) {
        // When the observer does not implement OnLedgerPicked, the ledger is still saved but
        // nobody is told of it.
        this(ledgerGroup, "", ledger -> {
            if (observer instanceof OnLedgerPicked) {
                ((OnLedgerPicked) observer).process(ledger);
            }
        });
    }

    protected Add_Party(long ledgerGroup, String phoneNo, OnLedgerPicked onSaved) {
        // The title follows the group id; any group other than the two named ones gets "NEW
        // PARTY".
        super(ledgerGroup == DefaultLedgerGroups.SUNDRY_CREDITOR ? "NEW SUPPLIER"
                : ledgerGroup == DefaultLedgerGroups.SUNDRY_DEBTOR ? "NEW CUSTOMER" : "NEW PARTY");
        this.ledgerGroup = ledgerGroup;
        this.onSaved = onSaved;

        tf_Name = addText("Name", "");
        tf_PhoneNo = addText("Phone No.", phoneNo);
        tf_Address = addText("Address", "");
        tf_State = addText("State", Application.getCompany().getState());
        tf_Gstn = addText("GSTN", "");
        finish();
    }

    @Override
    protected void save() {
        String name = tf_Name.getText().trim().toUpperCase();
        // The name is trimmed first, so a name of spaces only is rejected and focus goes back to
        // the name field.
        if (name.isEmpty()) {
            showMessage("Name is required");
            tf_Name.grabFocus();
            return;
        }

        // The group supplies the parent id, the nature and the address flag that the new ledger
        // copies.
        LedgerGroups group = new GroupLoader().byId(ledgerGroup).get();

        Ledgers ledger = new Ledgers();
        // The id comes from AutoIncrement before saving, so AcOpener and the callback can use it
        // afterwards.
        ledger.setId(AutoIncrement.get().getId());
        ledger.setLedgerName(name);
        ledger.setLedgerAlias(name);
        ledger.setParentGroupId(group.getParentId());
        ledger.setChildGroupId(ledgerGroup);
        ledger.setNature(group.getNature());
        ledger.setInventoryValue("YES");
        ledger.setCostCenter("NO");
        // Only a group whose HasAddress is exactly "YES" (the check is case-sensitive) makes the
        // ledger show in sales.
        ledger.setShowInSale(group.getHasAddress().equals("YES") ? "YES" : "NO");
        ledger.setPhoneNo(tf_PhoneNo.getText().trim());
        ledger.setAddress(tf_Address.getText().trim().toUpperCase());
        ledger.setState(tf_State.getText().trim().toUpperCase());
        ledger.setGstn(tf_Gstn.getText().trim().toUpperCase());

        // A result of 0 counts as failure: the window stays open, no opening is written and the
        // callback is not run.
        if (new LedgerSave(ledger).create() == 0) {
            showMessage("Could not save the party");
            return;
        }
        new AcOpener(ledger.getId()).create(0, 0);

        // The callback runs only after both the ledger and its opening were written and the window
        // was closed.
        doDefaultCloseAction();
        onSaved.process(ledger);
    }

    long ledgerGroup;
    OnLedgerPicked onSaved;

    JTextField tf_Name, tf_PhoneNo, tf_Address, tf_State, tf_Gstn;

}
