package px.dordatix.ui.pos.entr.parts;

import px.accounts.v3.models.Ledgers;

/**
 * Told by a ledger picker, or a window that creates a party, which ledger was chosen.
 */
public interface OnLedgerPicked {

    /**
     * Add_Party calls this only after its window has closed and the ledger and its opening have
     * been saved.
     */
    void process(Ledgers ledger);

}
