/*
 * Groups three callback interfaces that hand a ledger id, a created Ledgers object or an updated
 * one to implementers.
 */
package px.accounts.v3.models;

public class LedgerObsrv {

    public interface OnLedgerAdd {
        void setLedger(long ledger_id);
    }

    public interface OnLedgerCreate {
        void setLedger(Ledgers ledger);
    }

    public interface OnLedgerUpdate {
        void setUpdatedLedger(Ledgers ledger);
    }



}
