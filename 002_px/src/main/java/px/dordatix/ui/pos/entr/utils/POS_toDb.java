/*
 * Persists point-of-sale voucher lines and their master record through DbUpdater, stamping writes
 * with the current user and time. Adding, updating or deleting lines is followed by a master save
 * whenever at least one row changed, so the master's modification stamp follows its lines. The
 * master is taken from the component once, at construction, and all methods share it. Single-line
 * add, update and delete run on a separate thread, but each blocks until that work ends and turns
 * failures into an error dialog and a 0 result.
 */
package px.dordatix.ui.pos.entr.utils;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.db2.query.DbUpdater;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.JOptionPane;

import px.dordatix.db.db.inv.master.InventorySave;
import px.dordatix.db.db.pos.vchitems.VchItem_Save;
import px.dordatix.db.db.pos.vchmaster.VchMaster_Save;
import px.dordatix.db.db.xtra.vch.VchGroupIds;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.db.models.pos.InvVoucherMaster;

public class POS_toDb {

    InvVoucher vch;
    /**
     * Captured from the component at construction, so a master object the component takes on later
     * is not seen here.
     */
    InvVoucherMaster master;
    POS_Components component;
    POSObserver observer;

    public POS_toDb() {
    }

    public POS_toDb(
            POS_Components component,
            POSObserver observer) {
        this.component = component;
        this.observer = observer;
        this.master = component.getMaster();
    }

    /**
     * Returns 0 without writing when the master has no id yet, since the line needs a saved master
     * to point at; on success it returns inserted rows plus the master save count, e.g. 1 + 1 = 2.
     */
    public int addItem(InvVoucher vch) {
        try {
            Callable<Integer> adds = () -> {

                if (master.getId() == 0) {
                    return 0;
                }

                // The line's date, number, type and IO flags are all copied from the master, so
                // the line always matches its voucher.
                vch.setId(AutoIncrement.get().getId());
                vch.setMasterId(master.getId());
                vch.setLongDate(master.getLongDate());
                vch.setVchNo(master.getVchNo());
                vch.setVchType(master.getVchType());
                vch.setInventoryIO(master.getInventoryIO());
                vch.setTaxIO(master.getTaxIO());
                vch.setIsStockReconciled("N");
                vch.setCreateBy(Application.DORDATIX_USER_ID);
                vch.setModifyBy(Application.DORDATIX_USER_ID);

                int rows = new DbUpdater().insert(vch);

                // A purchase line records the purchase's supplier on the stock row it is booked on.
                if (rows > 0 && master.getVchGroup() == VchGroupIds.PURCHASE) {
                    new InventorySave().updateSupplier(vch.getStockId(), master.getLedgerId(), master.getLedgerName());
                }

                // The master is saved only after a successful insert, so a failed insert leaves it
                // untouched.
                if (rows > 0) {
                    rows += updateMaster();
                }
                return rows;
            };

            // The work runs on a new single-thread executor, but get() blocks the caller until the
            // result is ready.
            Future<Integer> added = Executors.newSingleThreadExecutor().submit(adds);

            return added.get();
        } catch (InterruptedException | ExecutionException ex) {
            JOptionPane.showMessageDialog(
                    null,
                    "Error in adding data. Please retry");
            System.out.println("Error: " + ex.toString());
            return 0;

        }
    }

    /**
     * Runs on the calling thread; an empty list writes nothing and returns 0, and the master is
     * saved once after the loop, not once per line.
     */
    public int addItems(ArrayList<InvVoucher> vchList) {
        if (master.getId() == 0) {
            return 0;
        }
        int rows = 0;
        for (InvVoucher v : vchList) {
            v.setId(AutoIncrement.get().getId());
            v.setMasterId(master.getId());
            v.setLongDate(master.getLongDate());
            v.setVchNo(master.getVchNo());
            v.setVchType(master.getVchType());
            v.setInventoryIO(master.getInventoryIO());
            v.setTaxIO(master.getTaxIO());
            rows += new DbUpdater().insert(v);
        }
        if (rows > 0) {
            rows += updateMaster();
        }
        return rows;
    }

    public int updateItem(
            InvVoucher vch,
            InvVoucher oldVoucher
    ) {
        // The edited line is flagged unreconciled and stamped before saving, and the master is
        // saved only if the update hit a row.
        Callable<Integer> adds = () -> {
            vch.setIsStockReconciled("N");
            vch.setModifyOn(System.currentTimeMillis());
            vch.setModifyBy(Application.DORDATIX_USER_ID);

            int rows = new DbUpdater().update(vch);

            if (rows > 0) {
                rows += updateMaster();
            }
            return rows;
        };

        try {
            Future<Integer> added = Executors.newSingleThreadExecutor().submit(adds);
            return added.get();

        } catch (InterruptedException | ExecutionException ex) {
            JOptionPane.showMessageDialog(
                    null,
                    "Error in updating data. Please retry");
            System.out.println("Error: " + ex.toString());
            return 0;

        }
    }

    public int deleteItem(InvVoucher vch
    ) {
        // Removal is a soft delete: the line row is updated with IsActive set to N rather than
        // removed.
        Callable<Integer> adds = () -> {
            vch.setIsStockReconciled("N");
            vch.setIsActive("N");
            vch.setModifyOn(System.currentTimeMillis());
            vch.setModifyBy(Application.DORDATIX_USER_ID);
            int rows = new DbUpdater().update(vch);

            if (rows > 0) {
                rows += updateMaster();
            }
            return rows;
        };

        try {
            Future<Integer> added = Executors.newSingleThreadExecutor().submit(adds);
            return added.get();

        } catch (InterruptedException | ExecutionException ex) {
            JOptionPane.showMessageDialog(
                    null,
                    "Error in deleting data. Please retry");
            System.out.println("Error: " + ex.toString());
            return 0;

        }
    }

    /**
     * Deletes the master's lines and, only if at least one line row was deleted, stamps and
     * deletes the master as well; a master with no lines stays in place and 0 is returned.
     */
    public int deleteAllItems() {

        int rows = new VchItem_Save().deleteByMaster(master.getId());
        if (rows > 0) {
            master.setModifyOn(System.currentTimeMillis());
            master.setModifyBy(Application.DORDATIX_USER_ID);
            rows += new VchMaster_Save(master).delete();
        }

        return rows;
    }

    /**
     * Rewrites every line in the component's current item list without touching the master, and
     * returns the sum of updated rows.
     */
    public int updateAllItems() {
        int rows = 0;
        for (InvVoucher i : component.getPosItems().getItemList()) {
            i.setModifyOn(System.currentTimeMillis());
            i.setModifyBy(Application.DORDATIX_USER_ID);
            rows += new DbUpdater().update(i);
        }
        return rows;
    }

    /**
     * Every line-changing method calls this; the master is stamped before the save so the stored
     * record shows the latest editor and time.
     */
    public int updateMaster() {
        master.setModifyOn(System.currentTimeMillis());
        master.setModifyBy(Application.DORDATIX_USER_ID);
        return new DbUpdater().save(master);
    }

    /**
     * Each call builds a fresh POSEntry over the same component and observer, and it updates the
     * master before the ledger.
     */
    public void updateMasterNLedger() {
        POSEntry entry = new POSEntry(component, observer);
        entry.updateMaster();
        entry.updateLedger();
    }

    public void saveMasterNLedger() {
        POSEntry entry = new POSEntry(component, observer);
        entry.saveMasterNLedger();
    }
}
