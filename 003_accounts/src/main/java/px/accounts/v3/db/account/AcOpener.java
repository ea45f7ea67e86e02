package px.accounts.v3.db.account;

import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.utils.xtra.DateTimes;

import px.accounts.v3.models.VoucherNames;

/**
 * Posts a ledger's opening balance: a LEDGER_ACCOUNT row of voucher type OPP. BALANCE, which the
 * statements and the trial balance pick out by that type.
 */
public class AcOpener {

    public AcOpener(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    /**
     * Dated at the first moment of the financial year, so period reports from that day on count
     * it.
     */
    public int create(double debit, double credit) {
        // Voucher group 0, voucher id 0 and an empty number mean the opening belongs to no
        // voucher.
        return new AcUpdater()
                .setId(AutoIncrement.get().getId())
                .setVoucher(0, 0L, VoucherNames.OPENING_BALANCE, "")
                .setLedger(ledgerId)
                .setDate(new DateTimes().getFirstMillisOfFY())
                .setParticulars("OPENING BALANCE")
                .setDebit(debit)
                .setCredit(credit)
                .save();
    }

    long ledgerId;

}
