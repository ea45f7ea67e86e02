/*
 * Soft-deletes a voucher by loading it, setting its active flag to N and saving it through
 * DbUpdater. Only when that update changes at least one row does it re-save the credit, debit and
 * tax accounts the voucher names.
 */
package px.accounts.v3.db.acvoucher.sav;

import com.dordatix.desktop.db2.query.DbUpdater;

import px.accounts.v3.db.account.AcUpdater;
import px.accounts.v3.db.acvoucher.loader.AcVoucherLoader;
import px.accounts.v3.models.AcVoucher;

public class AcVoucher__Delete {

    public int delete(long voucherId) {

        AcVoucher voucher = new AcVoucherLoader().getAccountVoucher(voucherId);

        voucher.setIsActive("N");
        int affectedRows = new DbUpdater().update(voucher);

        if (affectedRows > 0) {
            removeLedgerPosting(voucher);
        }

        return affectedRows;

    }

    public void removeLedgerPosting(AcVoucher voucher) {

        // The three account saves run on a new thread, so delete returns its row count without
        // waiting for them.
        new Thread(() -> {

            new AcUpdater().setId(voucher.getAcIdCr()).save();
            new AcUpdater().setId(voucher.getAcIdDr()).save();
            new AcUpdater().setId(voucher.getAcIdTax()).save();

        }).start();

    }

}
