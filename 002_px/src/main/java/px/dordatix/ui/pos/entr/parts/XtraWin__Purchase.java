/*
 * Edits the supplier's bill and order numbers and dates of the voucher held by POS_Components. The
 * constructor fills one text field per value from the master. save writes the trimmed text back,
 * stores the master, hands it to POS_UI and lets the observer redraw before the window closes.
 */
package px.dordatix.ui.pos.entr.parts;

import javax.swing.JTextField;

import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.utils.POS_Components;

/**
 * The supplier's bill and order numbers and dates on the voucher master (Ctrl+M of purchases and
 * returns).
 */
public class XtraWin__Purchase extends XtraWin {

    public XtraWin__Purchase(POS_Components pos) {
        super(pos.getMaster().getVchType() + " | NO : " + pos.getMaster().getVchNo());
        this.pos = pos;
        this.master = pos.getMaster();

        tf_BillNo = addText("Bill No.", master.getBillNo());
        tf_BillDate = addText("Bill Date", master.getBillDate());
        tf_OrderNo = addText("Order No.", master.getOrderNo());
        tf_OrderDate = addText("Order Date", master.getOrderDate());
        finish();
    }

    @Override
    protected void save() {
        master.setBillNo(tf_BillNo.getText().trim());
        master.setBillDate(tf_BillDate.getText().trim());
        master.setOrderNo(tf_OrderNo.getText().trim());
        master.setOrderDate(tf_OrderDate.getText().trim());

        saveMaster(pos);
        // POS_UI takes the changed master first, because updateUI redraws the entry window from
        // POS_UI.
        pos.getPosUI().setMaster(master);
        pos.getObserver().updateUI(pos.getPosUI());
        doDefaultCloseAction();
    }

    POS_Components pos;
    InvVoucherMaster master;

    JTextField tf_BillNo, tf_BillDate, tf_OrderNo, tf_OrderDate;

}
