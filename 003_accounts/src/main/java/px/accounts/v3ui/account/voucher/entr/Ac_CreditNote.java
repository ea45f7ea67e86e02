/*
 * Credit note entry screen on the shared voucher form, with the credit ledger in the first field
 * and the debit ledger in the second. Opening it with an id loads a stored voucher; saving inserts
 * a new voucher with fresh ids and a number, or updates the loaded one. After a write that reports
 * at least one row, it shows a print preview, posts one credit and one debit ledger row, and
 * clears the form. Unlike the debit note, contra and journal screens, both ledger rows here post
 * the amount rather than the total.
 */
package px.accounts.v3ui.account.voucher.entr;

import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.db2.query.DbUpdater;

import java.text.DecimalFormat;

import px.accounts.v3.db.account.AcUpdater;
import px.accounts.v3.db.acvoucher.loader.AcVoucherLoader;
import px.accounts.v3.db.acvoucher.loader.VchNoUtils;
import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3ui.account.voucher.utils.UIAction__LedgerLoader;

public class Ac_CreditNote extends VoucherEntry {

    public Ac_CreditNote() {
        super();

    }

    /**
     * editMode is set after super(id) returns, because the field initializer runs in between and
     * would overwrite any earlier value.
     */
    public Ac_CreditNote(long id) {
        super(id);
        this.editMode = true;
    }

    @Override
    public void loadLedgers() {
        uiLedgerLoader = new UIAction__LedgerLoader(this, getTable());
        uiLedgerLoader.setSearchFields(getTfLedger1(), getTfLedger2());
        // Uses the same argument pair as the debit note screen.
        uiLedgerLoader.setLedgers(0, 0);
        uiLedgerLoader.setTFActions();
        uiLedgerLoader.setTableAction();
    }

    @Override
    public void setLabels() {
        getLHeadline().setText("CREDIT NOTE");
        getLLedger1().setText("Ledger A/c | Cr");
        getLLedger2().setText("Ledger A/c | Dr");
        getLMessage().setText("ENTER = NEXT | DOWN = SELECT LEDGER");
    }

    @Override
    public void setData() {
    }

    @Override
    public void loadToEdit(long __id) {
        acVoucher = new AcVoucherLoader().getAccountVoucher(__id);
        setAcVoucher(acVoucher);
        DecimalFormat df2 = new DecimalFormat("0.00");
        // ledger1 is read from the credit ledger id and ledger2 from the debit one, which mirrors
        // save. Changing only one of the two methods would flip the sides on the next save.
        ledger1 = new LedgerLoader().getLedger(acVoucher.getCrLedgerId());
        ledger2 = new LedgerLoader().getLedger(acVoucher.getDrLedgerId());
        getTfLedger1().setText(ledger1.getLedgerName());
        getTfLedgerGroup1().setText(ledger1.getGroupName());
        getTfLedger2().setText(ledger2.getLedgerName());
        getTfLedgerGroup2().setText(ledger2.getGroupName());
        getTfAmount().setText(df2.format(acVoucher.getAmount()));
        getTfTaxAmount().setText(df2.format(acVoucher.getTaxAmount()));
        // A zero stored total shows the amount instead: amount 80 with total 0 displays 80.00.
        getTfTotalAmount().setText(acVoucher.getTotalAmount() == 0 ? df2.format(acVoucher.getAmount()) : df2.format(acVoucher.getTotalAmount()));
        getTfNote().setText(acVoucher.getParticulars());
        getDtPiker().setDateInMillis(acVoucher.getLogdate());
        refDetail.setData(acVoucher);
        taxDetail.setData(acVoucher);
        instDetail.setData(acVoucher);
    }

    @Override
    public void save() {

        // A failed check returns before any id or voucher number is taken.
        if (!savable()) {
            return;
        }

        acVoucher.setLogdate(getSelectedDate());
        // Group 21 is repeated as a literal in updateLedgers, so the two values must change
        // together.
        acVoucher.setVoucherGroup(21);
        acVoucher.setVoucherType(VOUCHER_TYPE);
        acVoucher.setCrLedgerId(ledger1.getId());
        acVoucher.setDrLedgerId(ledger2.getId());
        acVoucher.setAmount(getAmount());
        acVoucher.setTaxAmount(getTaxAmount());
        acVoucher.setTotalAmount(getTotalAmount());
        acVoucher.setParticulars(getParticulars());

        // A new voucher gets four ids from separate AutoIncrement calls. An edit keeps the ids it
        // was loaded with, so the ledger rows are saved under the same ids again.
        if (!editMode) {
            acVoucher.setId(AutoIncrement.get().getId());
            acVoucher.setAcIdCr(AutoIncrement.get().getId());
            acVoucher.setAcIdDr(AutoIncrement.get().getId());
            acVoucher.setAcIdTax(AutoIncrement.get().getId());
            // This must run after setVoucherType, since numbering is looked up by the voucher
            // type.
            setVoucherNo();
            insert();

        } else {
            update();
        }

    }

    /**
     * Takes the highest stored number for the type, stores the formatted voucher number and the
     * next counter on the voucher, and shows the number in the header.
     */
    private void setVoucherNo() {
        VchNoUtils vchNoUtils = new VchNoUtils();
        vchNoUtils.loadMaxNum(acVoucher.getVoucherType());
        acVoucher.setVoucherNo(vchNoUtils.getVchNo());
        acVoucher.setNum(vchNoUtils.getNextNum());
        getLVoucherNo().setText(acVoucher.getVoucherNo());
    }

    private void insert() {
        DbUpdater dbu2 = new DbUpdater();
        int rows = dbu2.insert(acVoucher);

        if (rows > 0) {
            // The preview runs before the ledger rows and before clearFields, while the form still
            // holds the saved values.
            showPrintPreview();
            updateLedgers();
            System.out.println(rows + " rows inserted..");
            clearFields();

        }
    }

    private void update() {
        int rows = new DbUpdater().update(acVoucher);
        if (rows > 0) {
            showPrintPreview();
            updateLedgers();
            System.out.println(rows + " rows inserted..");
            clearFields();
            // Resetting edit mode makes the next save on the cleared form insert a new voucher.
            editMode = false;
        }
    }

    private void updateLedgers() {

        AcUpdater dbc2 = new AcUpdater();
        // The credit row for ledger1 is written first and is the only one that carries the
        // reference type, with 0 as the second reference argument. Both rows post getAmount(), so
        // with amount 100 each side posts 100, whatever the tax or total is.
        dbc2.setId(acVoucher.getAcIdCr())
                .setRef(acVoucher.getRefType(), 0)
                .setVoucher(21, acVoucher.getId(), acVoucher.getVoucherType(), acVoucher.getVoucherNo())
                .setLedger(ledger1.getId())
                .setDate(getSelectedDate())
                .setParticulars(ledger2.getLedgerName())
                .setNote(getParticulars())
                .setCredit(getAmount())
                .save();

        AcUpdater dbc = new AcUpdater();
        // The debit row uses acIdDr, posts to ledger2 and names ledger1 as its particulars.
        dbc.setId(acVoucher.getAcIdDr())
                .setVoucher(21, acVoucher.getId(), acVoucher.getVoucherType(), acVoucher.getVoucherNo())
                .setLedger(ledger2.getId())
                .setDate(getSelectedDate())
                .setParticulars(ledger1.getLedgerName())
                .setNote(getParticulars())
                .setDebit(getAmount())
                .save();

    }

    /**
     * True only after the id constructor, and only until the first successful update.
     */
    boolean editMode = false;
    /**
     * Saved as the voucher type and used as the numbering key.
     */
    String VOUCHER_TYPE = "CREDIT NOTE";

}
