package px.dordatix.ui.pos.entr.parts;

import java.util.ArrayList;

import javax.swing.JComboBox;

import px.dordatix.db.db.xtra.vch.VoucherSetup;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.db.models.pos.InvVoucherType;
import px.dordatix.ui.pos.entr.utils.POSObserver;
import px.dordatix.ui.pos.entr.utils.POS_Components;

/**
 * Switches the voucher to another type of the same group (its prefix, ledgers, godown and print
 * name). The party chosen before is kept. The voucher is numbered anew in the series of the new
 * type; a stored one at once, and saved with its ledgers.
 */
public class Change_VchType extends XtraWin {

    public Change_VchType(POS_Components pos, POSObserver observer) {
        super("VOUCHER TYPE");
        this.pos = pos;
        this.observer = observer;
        this.master = pos.getMaster();
        // Only types of the master's own voucher group are offered.
        this.types = VoucherSetup.getList(master.getVchGroup());

        cbx_Type = new JComboBox<>();
        for (InvVoucherType type : types) {
            cbx_Type.addItem(type.getVoucherName());
            if (type.getVoucherName().equals(master.getVchType())) {
                // The current type is preselected, so OK without a change just closes.
                cbx_Type.setSelectedIndex(cbx_Type.getItemCount() - 1);
            }
        }
        addValue("Current", master.getVchType());
        addCombo("Change to", cbx_Type);
        finish();
    }

    @Override
    protected void save() {
        int index = cbx_Type.getSelectedIndex();
        // With no selection, or the same type chosen, nothing changes.
        if (index < 0 || types.get(index).getVoucherName().equals(master.getVchType())) {
            doDefaultCloseAction();
            return;
        }

        pos.setInvVoucherType(types.get(index));
        // setInvVoucherType puts the type's default party on the master; the chosen one is put back.
        if (pos.getLedger().getId() > 0) {
            pos.setLedger(pos.getLedger());
        }

        // The number is given again in the new type's series.
        master.setSlNo(0);
        // A stored voucher is recalculated and saved at once. A new one only refreshes the screen,
        // and its serial of 0 leaves it to the automatic number.
        if (master.getId() > 0) {
            pos.calculateMaster();
            pos.updateMaster(true, true);
        } else {
            pos.getPosUI().setMaster(master);
            observer.updateUI(pos.getPosUI());
        }
        doDefaultCloseAction();
    }

    POS_Components pos;
    POSObserver observer;
    InvVoucherMaster master;
    /**
     * Kept in the same order as the combo items, so the selected index picks the type.
     */
    ArrayList<InvVoucherType> types;

    JComboBox<String> cbx_Type;

}
