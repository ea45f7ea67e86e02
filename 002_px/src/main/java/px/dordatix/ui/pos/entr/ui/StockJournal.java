package px.dordatix.ui.pos.entr.ui;

import javax.swing.JComboBox;

import px.dordatix.db.db.xtra.vch.VchGroupIds;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.actions.UIActions_JRNL;
import px.dordatix.ui.pos.entr.itemui.ItemEntryUI_P;
import px.dordatix.ui.pos.entr.utils.POS_toDb;

/**
 * Stock journal: stock taken out (consumption, group 13) or brought in (production, group 14) at
 * cost, with no ledger postings. A new journal is a stock-out until switched, which it can be while
 * it has no lines. The journal lists open a journal by its parent id; a journal entered here is
 * its own parent.
 */
public class StockJournal extends Entr_Voucher {

    public StockJournal(long id) {
        // Ledger group 0 means the journal makes no ledger postings. It starts as a stock-out with
        // no tax and no report.
        super("STOCK JOURNAL", VchGroupIds.STOCK_OUT, 0, "O", "N/A", null, id);
    }

    @Override
    protected void newVoucher() {
        super.newVoucher();
        InvVoucherMaster master = pos.getMaster();
        // The journal lists find a journal by its parent id, so a new master points at itself and
        // is stored at once.
        master.setParentId(master.getId());
        new POS_toDb(pos, this).updateMaster();
    }

    @Override
    protected void wire() {
        box_Type = new JComboBox<>(new String[]{"STOCK OUT (CONSUMPTION)", "STOCK IN (PRODUCTION)"});
        // Any opened journal that is not a stock-in shows as a stock-out.
        box_Type.setSelectedIndex(pos.getMaster().getVchGroup() == VchGroupIds.STOCK_IN ? 1 : 0);
        // Only a journal not yet saved can change its type.
        box_Type.setEnabled(voucherId == 0);
        // The listener is added after the first selection, so loading the box does not call
        // changeType.
        box_Type.addActionListener(e -> changeType());
        addField("TYPE", box_Type);
        addField("LEDGER", tf_LedgerName);

        UIActions_JRNL actions = new UIActions_JRNL(this);
        partyPicker = actions;
        actions.setPosComponent(pos, this);
        // A journal has no address or phone field.
        actions.prepareTextField(tf_LedgerName, null, null, tf_ItemSearch);
        actions.prepareEntryLayer(new ItemEntryUI_P(pos));
        actions.setLedgerPicker();
        actions.setItemPicker();
        pos.setupUI(itemTable);
        actions.setupUI(itemTable, chk_TaxIncl);
        actions.setActions();
        actions.setAction(dt_Date);
        actions.layerActions();
    }

    /**
     * The new journal takes the other type, and a number of that type.
     */
    private void changeType() {
        boolean in = box_Type.getSelectedIndex() == 1;
        vchGroup = in ? VchGroupIds.STOCK_IN : VchGroupIds.STOCK_OUT;
        inventoryIO = in ? "I" : "O";

        InvVoucherMaster master = pos.getMaster();
        // The group is set before calculateMaster, so the new number comes from the new type's
        // series.
        pos.setInvVoucherType(vchGroup);
        master.setInventoryIO(inventoryIO);
        // Clearing the number lets calculateMaster give the journal a number of the new type.
        master.setSlNo(0);
        pos.calculateMaster();
        pos.updateMaster(true, false);
    }

    @Override
    public void onItemIO() {
        // The type locks once a line exists, because each line copies the master's group and
        // inventory direction when it is made.
        box_Type.setEnabled(voucherId == 0 && pos.getPosItems().getItemCount() == 0);
        super.onItemIO();
    }

    // built in wire, which runs inside the constructor of Entr_Voucher
    JComboBox<String> box_Type;

}
