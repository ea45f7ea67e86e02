/*
 * Groups three callback interfaces that voucher screens implement: ledger selection and field
 * focus, notice of a deleted row, and access to the voucher being edited.
 */
package px.accounts.v3ui.account.voucher.utils;

import px.accounts.v3.models.AcVoucher;
import px.accounts.v3.models.Ledgers;

public class EntryObserver {

    public interface UIChange {

        public void onLedger1Selected(Ledgers ledger);

        public void onLedger2Selected(Ledgers ledger);

        /**
         * UIAction__LedgerLoader passes 1 or 2 here to mark which ledger field is active.
         */
        public void setFocusedLedger(int ledgerNo);

        public int getFocusedLedger();

        public void onRefEntered();

        public void onInstEntered();

        public void onTaxEntered();

    }

    public interface OnDelete {
        void onDel(int rowIndex);
    }

    public interface VoucherModel {

        public void setAcVoucher(AcVoucher vch);

        public AcVoucher getAcVoucher();

    }

}
