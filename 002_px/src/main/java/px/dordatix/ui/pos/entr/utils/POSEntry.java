package px.dordatix.ui.pos.entr.utils;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.db2.query.DbUpdater;

import px.dordatix.db.models.pos.InvVoucherMaster;

/**
 * Saves the master of the voucher in POS_Components and posts its ledgers.
 */
public class POSEntry {

    POS_Components component;
    POSObserver observer;

    public POSEntry(POS_Components component, POSObserver observer) {
        this.component = component;
        this.observer = observer;
    }

    /**
     * The first save gives the master its id, and with it the ids of its ledger rows and of its
     * cash and bank receipts, so every later save rewrites the same rows. The totals are worked
     * out first, which also gives a new voucher its number.
     */
    public void saveMasterNLedger() {
        InvVoucherMaster master = component.getMaster();
        // An id of 0 marks a master that has never been saved.
        if (master.getId() == 0) {
            // Each getId call takes a new id, so the master, each ledger row and both receipts get
            // ids of their own.
            AutoIncrement ids = AutoIncrement.get();
            master.setId(ids.getId());
            master.setAcidParty(ids.getId());
            master.setAcidAccount(ids.getId());
            master.setAcidTax(ids.getId());
            master.setAcidExtCharge(ids.getId());
            master.setAcidAdjustment(ids.getId());
            master.setAcidRoff(ids.getId());
            master.setAcidCashRcpt(ids.getId());
            master.setAcidBankRcpt(ids.getId());
            master.setAcidCashRcptCr(ids.getId());
            master.setAcidBankRcptCr(ids.getId());
            master.setRcptCashVchId(ids.getId());
            master.setRcptBankVchId(ids.getId());
            // Creation is stamped once. updateMaster stamps a modification on every save.
            master.setCreateOn(System.currentTimeMillis());
            master.setCreateBy(Application.DORDATIX_USER_ID);
        }
        // This must come before updateMaster, so the stored totals and the number are current.
        component.calculateMaster();
        updateMaster();
        // Ledgers are posted after the master is saved, from the same master object.
        updateLedger();
    }

    public void updateMaster() {
        InvVoucherMaster master = component.getMaster();
        master.setModifyOn(System.currentTimeMillis());
        master.setModifyBy(Application.DORDATIX_USER_ID);
        new DbUpdater().save(master);
    }

    public void updateLedger() {
        new POS_Ledger(component.getMaster()).updateLedger(component.getLedgerVchType());
    }

}
