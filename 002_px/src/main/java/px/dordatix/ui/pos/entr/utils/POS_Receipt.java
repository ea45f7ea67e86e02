/*
 * Builds a cash receipt voucher and a bank receipt voucher from an inventory voucher master, then
 * writes them with their paired ledger rows and reference rows. save and delete both call setAcVch
 * first, because it rebuilds cashReceipt and bankReceipt from the master, and the saves and
 * updateCash, updateBank and updateAcRef all read those two fields. save does its writes on a
 * delayed background thread. delete does them at once on the caller's thread, after zeroing both
 * vouchers. For each voucher, one ledger row credits the master's ledger and one debits the cash
 * or bank ledger, both for the voucher's total amount.
 */
package px.dordatix.ui.pos.entr.utils;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.DbUpdater;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import px.accounts.v3.db.acRef.sav.AcRefSave;
import px.accounts.v3.db.account.AcUpdater;
import px.accounts.v3.models.AcRef;
import px.accounts.v3.models.AcVoucher;
import px.accounts.v3.models.Accounts;
import px.accounts.v3.models.LedgerAccounts;
import px.dordatix.db.models.pos.InvVoucherMaster;

public class POS_Receipt {

    /**
     * The master is read from pos once, here; save and delete use this same reference afterwards.
     */
    public POS_Receipt(POS_Components pos) {
        this.pos = pos;
        this.master = pos.getMaster();
    }

    /**
     * pos stays null with this constructor, and no method in this class reads it.
     */
    public POS_Receipt(InvVoucherMaster master) {
        this.master = master;
    }

    /**
     * The work runs one second later on a new single-thread scheduler, so save returns before
     * anything is written and callers cannot tell when or whether it finished. The executor is
     * shut down once the work is scheduled; the delayed work still runs.
     */
    public void save() {
        // setAcVch must run first, since every later step reads the vouchers it builds; the
        // vouchers are saved before their ledger rows and references.
        Runnable r = () -> {
            setAcVch();
            new DbUpdater().save(cashReceipt);
            new DbUpdater().save(bankReceipt);
            updateCash();
            updateBank();
            updateAcRef();
        };

        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(r, 1, TimeUnit.SECONDS);
        executor.shutdown();

    }

    /**
     * Runs synchronously, unlike save. Both vouchers are rebuilt from the master and then zeroed,
     * so the ledger rows get zero amounts and updateAcRef writes inactive references with nothing
     * adjusted. The master's own receipt amounts are left unchanged.
     */
    public void delete() {
        setAcVch();
        // Both amount and total must be zeroed: the ledger updates post getTotalAmount, and
        // updateAcRef tests getTotalAmount > 0.
        cashReceipt.setAmount(0);
        cashReceipt.setTotalAmount(0);
        // The vouchers are marked inactive and saved here; then the ledger rows and references
        // are rewritten.
        cashReceipt.setIsActive("N");

        bankReceipt.setAmount(0);
        bankReceipt.setTotalAmount(0);
        bankReceipt.setIsActive("N");

        new DbUpdater().save(cashReceipt);
        new DbUpdater().save(bankReceipt);
        updateCash();
        updateBank();
        updateAcRef();
    }

    /**
     * Fresh objects are created on each call, so nothing from an earlier save or delete carries
     * over. The two vouchers share group 27, VOUCHER_TYPE, number, date, credit ledger and
     * particulars. They differ in debit ledger, account ids, amount and mode. For example,
     * rcptCash 300 and rcptBank 200 give a cash voucher of 300 and a bank voucher of 200.
     */
    private void setAcVch() {
        //CASH
        cashReceipt = new AcVoucher();
        cashReceipt.setId(master.getRcptCashVchId());
        cashReceipt.setaEid(master.getId());
        cashReceipt.setNum(master.getSlNo());
        cashReceipt.setVoucherGroup(27);
        cashReceipt.setVoucherType(VOUCHER_TYPE);
        cashReceipt.setVoucherNo(master.getVchNo());
        cashReceipt.setLogdate(master.getLongDate());
        cashReceipt.setDrLedgerId(master.getRcptCashLedgerId());
        cashReceipt.setCrLedgerId(master.getLedgerId());
        cashReceipt.setAcIdDr(master.getAcidCashRcpt());
        cashReceipt.setAcIdCr(master.getAcidCashRcptCr());
        // A zero receipt still yields a voucher, but updateAcRef then marks its reference
        // inactive.
        cashReceipt.setAmount(master.getRcptCash());
        cashReceipt.setTotalAmount(master.getRcptCash());
        cashReceipt.setParticulars("RECEIVED AGAINST " + master.getVchType() + " / No. " + master.getVchNo());
        cashReceipt.setMode("CASH");
        cashReceipt.setRefType("AGAINST REF");

        //BANK
        bankReceipt = new AcVoucher();
        bankReceipt.setId(master.getRcptBankVchId());
        bankReceipt.setaEid(master.getId());
        bankReceipt.setNum(master.getSlNo());
        bankReceipt.setVoucherGroup(27);
        bankReceipt.setVoucherType(VOUCHER_TYPE);
        bankReceipt.setVoucherNo(master.getVchNo());
        bankReceipt.setLogdate(master.getLongDate());
        bankReceipt.setDrLedgerId(master.getRcptBankLedgerId());
        bankReceipt.setCrLedgerId(master.getLedgerId());
        bankReceipt.setAcIdDr(master.getAcidBankRcpt());
        bankReceipt.setAcIdCr(master.getAcidBankRcptCr());
        bankReceipt.setAmount(master.getRcptBank());
        bankReceipt.setTotalAmount(master.getRcptBank());
        bankReceipt.setParticulars("RECEIVED AGAINST " + master.getVchType() + " / No. " + master.getVchNo());
        bankReceipt.setMode("BANK");
        bankReceipt.setRefType("AGAINST REF");

    }

    /**
     * getAcc returns each built row without writing it; the single list save below writes both. l0
     * credits the master's ledger under the credit account id and is tagged AGAINST REF with 0. l1
     * debits the cash ledger by the same total, so a total of 300 gives credit 300 and debit 300.
     */
    private void updateCash() {
        LedgerAccounts l0 = new AcUpdater()
                .setId(cashReceipt.getAcIdCr())
                .setRef("AGAINST REF", 0)
                .setVoucher(27, cashReceipt.getId(), VOUCHER_TYPE, master.getVchNo())
                .setLedger(cashReceipt.getCrLedgerId())
                .setDate(cashReceipt.getLogdate(), true)
                .setParticulars("RECEIVED AGAINST " + master.getVchType() + " / NO. " + master.getVchNo())
                .setCredit(cashReceipt.getTotalAmount())
                .getAcc();

        LedgerAccounts l1 = new AcUpdater()
                .setId(cashReceipt.getAcIdDr())
                .setVoucher(27, cashReceipt.getId(), VOUCHER_TYPE, master.getVchNo())
                .setLedger(cashReceipt.getDrLedgerId())
                .setDate(cashReceipt.getLogdate(), true)
                .setParticulars("RECEIVED FROM " + master.getName())
                .setNote("AGAINST " + master.getVchType() + " / NO. " + master.getVchNo())
                .setDebit(cashReceipt.getTotalAmount())
                .getAcc();

        ArrayList<LedgerAccounts> list = new ArrayList<>();
        list.add(l0);
        list.add(l1);
        new DbUpdater().save(list);

    }

    /**
     * Same two-row pattern as updateCash, driven by the bank voucher's ids, ledgers and total.
     */
    private void updateBank() {
        LedgerAccounts l0 = new AcUpdater()
                .setId(bankReceipt.getAcIdCr())
                .setRef("AGAINST REF", 0)
                .setVoucher(27, bankReceipt.getId(), VOUCHER_TYPE, master.getVchNo())
                .setLedger(bankReceipt.getCrLedgerId())
                .setDate(bankReceipt.getLogdate(), true)
                .setParticulars("RECEIVED AGAINST " + master.getVchType() + " / NO. " + master.getVchNo())
                .setCredit(bankReceipt.getTotalAmount())
                .getAcc();

        LedgerAccounts l1 = new AcUpdater()
                .setId(bankReceipt.getAcIdDr())
                .setVoucher(27, bankReceipt.getId(), VOUCHER_TYPE, master.getVchNo())
                .setLedger(bankReceipt.getDrLedgerId())
                .setDate(bankReceipt.getLogdate(), true)
                .setParticulars("RECEIVED FROM " + master.getName())
                .setNote("AGAINST " + master.getVchType() + " / NO. " + master.getVchNo())
                .setDebit(bankReceipt.getTotalAmount())
                .getAcc();

        ArrayList<LedgerAccounts> list = new ArrayList<>();
        list.add(l0);
        list.add(l1);
        new DbUpdater().save(list);

    }

    /**
     * For each of cash and bank, upserts one reference row whose id and voucher account id are the
     * receipt's credit account id. The row links the receipt voucher (acVchId) to the master
     * (refVchId) and to the party account. After that, addPendingRef is called for the master and
     * party, and addAdjustedRef for the receipt voucher and its credit account.
     */
    private void updateAcRef() {

        //CASH
        AcRef _cash = new AcRef();
        _cash.setId(master.getAcidCashRcptCr());
        _cash.setAcIdVch(master.getAcidCashRcptCr());
        _cash.setAcIdRef(master.getAcidParty());
        _cash.setAcVchId(master.getRcptCashVchId());
        _cash.setRefVchId(master.getId());
        _cash.setLedgerId(master.getLedgerId());
        _cash.setVchType(master.getVchType());
        _cash.setVchNo(master.getVchNo());
        // Worked case: after delete, the cash total is 0, so adjustedA becomes 0 even if the
        // master still holds rcptCash 300.
        _cash.setAdjustedA(cashReceipt.getTotalAmount() > 0 ? master.getRcptCash() : 0);
        // Both the create and modify stamps take the current time and user on every call,
        // including a re-save.
        _cash.setCreateOn(System.currentTimeMillis());
        _cash.setCreateBy(Application.DORDATIX_USER_ID);
        _cash.setModifyOn(System.currentTimeMillis());
        _cash.setModifyBy(Application.DORDATIX_USER_ID);
        // A zero payment leaves the row in place but inactive, which is also how delete clears it
        // through the zeroed vouchers.
        _cash.setIsActive(cashReceipt.getTotalAmount() > 0 ? "Y" : "N");

        AcRefSave saveCash = new AcRefSave();
        saveCash.upSert(_cash);
        saveCash.addPendingRef(master.getId(), master.getAcidParty());
        saveCash.addAdjustedRef(master.getRcptCashVchId(), master.getAcidCashRcptCr());

        //BANK
        AcRef _bank = new AcRef();
        _bank.setId(master.getAcidBankRcptCr());
        _bank.setAcIdVch(master.getAcidBankRcptCr());
        _bank.setAcIdRef(master.getAcidParty());
        _bank.setAcVchId(master.getRcptBankVchId());
        _bank.setRefVchId(master.getId());
        _bank.setLedgerId(master.getLedgerId());
        _bank.setVchType(master.getVchType());
        _bank.setVchNo(master.getVchNo());
        _bank.setAdjustedA(bankReceipt.getTotalAmount() > 0 ? master.getRcptBank() : 0);
        _bank.setCreateOn(System.currentTimeMillis());
        _bank.setCreateBy(Application.DORDATIX_USER_ID);
        _bank.setModifyOn(System.currentTimeMillis());
        _bank.setModifyBy(Application.DORDATIX_USER_ID);
        _bank.setIsActive(bankReceipt.getTotalAmount() > 0 ? "Y" : "N");

        AcRefSave saveBank = new AcRefSave();
        saveBank.upSert(_bank);
        saveBank.addPendingRef(master.getId(), master.getAcidParty());
        saveBank.addAdjustedRef(master.getRcptBankVchId(), master.getAcidBankRcptCr());
    }

    /**
     * Used for both vouchers and for every ledger row they produce.
     */
    String VOUCHER_TYPE = "VCH-RECEIPT";

    InvVoucherMaster master;
    POS_Components pos;

    AcVoucher cashReceipt;
    AcVoucher bankReceipt;

    Accounts acCash;
    Accounts acBank;
    Accounts acCashCr;
    Accounts acBankCr;

}
