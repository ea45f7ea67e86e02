/*
 * Journal voucher entry screen on the shared voucher form, with the debit ledger in the first
 * field and the credit ledger in the second. Opened with an id, it loads a stored voucher and its
 * ledgers into the form. On save it copies the form into the voucher, then inserts a new one with
 * fresh ids and a voucher number, or updates the loaded one. A write that affects at least one row
 * is followed by a debit and a credit ledger row and a cleared form; this screen shows no print
 * preview.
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

public class Ac_Journal extends VoucherEntry {

    public Ac_Journal() {
        super();
    }

    /**
     * This assignment sits after super(id), when the editMode initializer has already run, so the
     * value holds.
     */
    public Ac_Journal(long id) {
        super(id);
        this.editMode = true;
    }

    @Override
    public void loadLedgers() {
        uiLedgerLoader = new UIAction__LedgerLoader(this, getTable());
        uiLedgerLoader.setSearchFields(getTfLedger1(), getTfLedger2());
        // Passes the pair 1, 1 to both search fields; the other screens here use 0 or 2.
        uiLedgerLoader.setLedgers(1, 1);
        uiLedgerLoader.setTFActions();
        uiLedgerLoader.setTableAction();
    }

    @Override
    public void setLabels() {
        getLHeadline().setText("JOURNAL");
        getLLedger1().setText("Ledger A/c | Dr");
        getLLedger2().setText("Ledger A/c | Cr");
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
        // ledger1 comes from the debit ledger id and ledger2 from the credit one, the same way
        // round as in save.
        ledger1 = new LedgerLoader().getLedger(acVoucher.getDrLedgerId());
        ledger2 = new LedgerLoader().getLedger(acVoucher.getCrLedgerId());
        getTfLedger1().setText(ledger1.getLedgerName());
        getTfLedgerGroup1().setText(ledger1.getGroupName());
        getTfLedger2().setText(ledger2.getLedgerName());
        getTfLedgerGroup2().setText(ledger2.getGroupName());
        getTfAmount().setText(df2.format(acVoucher.getAmount()));
        getTfTaxAmount().setText(df2.format(acVoucher.getTaxAmount()));
        // A stored total of zero is shown as the amount, so amount 1234.5 with total 0 reads
        // 1234.50.
        getTfTotalAmount().setText(acVoucher.getTotalAmount() == 0 ? df2.format(acVoucher.getAmount()) : df2.format(acVoucher.getTotalAmount()));
        getTfNote().setText(acVoucher.getParticulars());
        getDtPiker().setDateInMillis(acVoucher.getLogdate());
        refDetail.setData(acVoucher);
        taxDetail.setData(acVoucher);
        instDetail.setData(acVoucher);
    }

    @Override
    public void save() {

        // A failed check leaves the voucher unwritten and draws no ids or number.
        if (!savable()) {
            return;
        }

        acVoucher.setLogdate(getSelectedDate());
        // Group 20 is repeated in both setVoucher calls in updateLedgers and must stay in step
        // with them.
        acVoucher.setVoucherGroup(20);
        acVoucher.setVoucherType(VOUCHER_TYPE);
        acVoucher.setDrLedgerId(ledger1.getId());
        acVoucher.setCrLedgerId(ledger2.getId());
        acVoucher.setAmount(getAmount());
        acVoucher.setTaxAmount(getTaxAmount());
        acVoucher.setTotalAmount(getTotalAmount());
        acVoucher.setParticulars(getParticulars());

        // A new journal draws four ids from separate AutoIncrement calls, for the voucher and its
        // credit, debit and tax rows. An edit keeps the stored ids, so its ledger rows are saved
        // under the same ids.
        if (!editMode) {
            acVoucher.setId(AutoIncrement.get().getId());
            acVoucher.setAcIdCr(AutoIncrement.get().getId());
            acVoucher.setAcIdDr(AutoIncrement.get().getId());
            acVoucher.setAcIdTax(AutoIncrement.get().getId());
            // Must follow setVoucherType, since numbering is looked up by voucher type.
            setVoucherNo();
            insert();

        } else {
            update();
        }

    }

    /**
     * Reads the highest stored number for the type, stores the formatted voucher number and the
     * next counter on the voucher, and shows the number in the header label.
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

        // Ledger rows are posted only when the insert affected a row; otherwise the form stays
        // filled.
        if (rows > 0) {
            updateLedgers();
            System.out.println(rows + " rows inserted..");
            clearFields();

        }
    }

    private void update() {
        int rows = new DbUpdater().update(acVoucher);
        if (rows > 0) {
            updateLedgers();
            System.out.println(rows + " rows inserted..");
            clearFields();
            // Clearing edit mode makes the next save on the empty form an insert.
            editMode = false;
        }
    }

    private void updateLedgers() {

        // The debit row for ledger1 is written first under acIdDr, with 0 as the second reference
        // argument.
        AcUpdater dbc = new AcUpdater();

        // Only the debit row carries the reference type. Both rows post the total amount.
        dbc.setId(acVoucher.getAcIdDr())
                .setRef(acVoucher.getRefType(),0)
                .setVoucher(20, acVoucher.getId(), acVoucher.getVoucherType(), acVoucher.getVoucherNo())
                .setLedger(ledger1.getId())
                .setDate(getSelectedDate())
                .setParticulars(ledger2.getLedgerName())
                .setNote(getParticulars())
                .setDebit(getTotalAmount())
                .save();

        AcUpdater dbc2 = new AcUpdater();
        // The credit row posts to ledger2 under acIdCr and names ledger1 as its particulars, with
        // the same group, voucher id, type and number as the debit row.
        dbc2.setId(acVoucher.getAcIdCr())
                .setVoucher(20, acVoucher.getId(), acVoucher.getVoucherType(), acVoucher.getVoucherNo())
                .setLedger(ledger2.getId())
                .setDate(getSelectedDate())
                .setParticulars(ledger1.getLedgerName())
                .setNote(getParticulars())
                .setCredit(getTotalAmount())
                .save();

    }

    /**
     * True from the id constructor until the first successful update.
     */
    boolean editMode = false;
    /**
     * Stored as the voucher type and used as the key for the next voucher number.
     */
    String VOUCHER_TYPE = "JOURNAL";

}
