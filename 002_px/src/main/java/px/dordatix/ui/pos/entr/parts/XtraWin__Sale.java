/*
 * Edits the buyer, order, delivery and sales person details of the voucher held by POS_Components.
 * The constructor fills the text fields from the master and builds the sales person list from the
 * employee ledgers. save writes the trimmed text and the chosen sales person back, stores the
 * master and closes. Dates are kept as typed text, with no parsing.
 */
package px.dordatix.ui.pos.entr.parts;

import com.dordatix.desktop.utils.xtra.KeyValue;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.models.Ledgers;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.utils.POS_Components;

/**
 * The sale's buyer, order, delivery and sales person details on the voucher master (Ctrl+M).
 */
public class XtraWin__Sale extends XtraWin {

    public XtraWin__Sale(POS_Components pos) {
        super(pos.getMaster().getVchType() + " | INVOICE NO : " + pos.getMaster().getVchNo());
        this.pos = pos;
        this.master = pos.getMaster();

        tf_BuyerName = addText("Buyer Name", master.getName());
        tf_PhoneNo = addText("Phone No.", master.getPhoneNo());
        tf_Address = addText("Address", master.getAddress());
        tf_OrderNo = addText("Order No.", master.getOrderNo());
        tf_OrderDate = addText("Order Date", master.getOrderDate());
        tf_DelivMode = addText("Delivery Mode", master.getDeliveryMode());
        tf_DelivAddr = addText("Delivery Address", master.getDeliveryAddr());
        tf_Note = addText("Note", master.getDeliveryNote());

        // "N/A" (id 0) comes first, so a voucher without a sales person shows it.
        cbx_SalesP = new JComboBox<>();
        cbx_SalesP.addItem(new KeyValue(0L, "N/A"));
        for (Ledgers ledger : new LedgerList2().getEmployees()) {
            cbx_SalesP.addItem(new KeyValue(ledger.getId(), ledger.getLedgerName()));
            if (ledger.getId() == master.getSalesPersonId()) {
                // The row just added is the last one, so with N/A at index 0 the third employee
                // sits at index 3; an id that matches no employee leaves N/A selected.
                cbx_SalesP.setSelectedIndex(cbx_SalesP.getItemCount() - 1);
            }
        }
        addCombo("Sales Person", cbx_SalesP);
        finish();
    }

    @Override
    protected void save() {
        // The buyer name goes into the master's name, which the delete and receipt windows show in
        // place of the ledger name when it is not empty.
        master.setName(tf_BuyerName.getText().trim());
        master.setPhoneNo(tf_PhoneNo.getText().trim());
        master.setAddress(tf_Address.getText().trim());
        master.setOrderNo(tf_OrderNo.getText().trim());
        master.setOrderDate(tf_OrderDate.getText().trim());
        master.setDeliveryMode(tf_DelivMode.getText().trim());
        master.setDeliveryAddr(tf_DelivAddr.getText().trim());
        master.setDeliveryNote(tf_Note.getText().trim());

        KeyValue kv = (KeyValue) cbx_SalesP.getSelectedItem();
        // The combo always holds N/A, so some item is selected here; choosing N/A stores id 0 and
        // the name "N/A".
        master.setSalesPersonId(kv.getLong());
        master.setSalesPersonName(kv.getString());

        saveMaster(pos);
        doDefaultCloseAction();
    }

    POS_Components pos;
    InvVoucherMaster master;

    JTextField tf_BuyerName, tf_PhoneNo, tf_Address, tf_OrderNo, tf_OrderDate, tf_DelivMode, tf_DelivAddr, tf_Note;
    JComboBox<KeyValue> cbx_SalesP;

}
