package px.dordatix.ui.pos.entr.parts;

import com.dordatix.desktop.conf.Application;

import javax.swing.JTextField;

import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.utils.POS_Components;

import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;

/**
 * Sets the voucher's serial and invoice number by hand. Typing a serial number proposes the
 * invoice number the numbering would give it (fiscal year / number). A new voucher keeps a number
 * set here: the automatic number is only given while the serial number is 0.
 */
public class Change_InvoiceNumber extends XtraWin {

    public Change_InvoiceNumber(POS_Components pos) {
        super("INVOICE NUMBER");
        this.pos = pos;
        this.master = pos.getMaster();

        tf_SlNo = addInteger("Serial No.", master.getSlNo());
        tf_VchNo = addText("Invoice No.", master.getVchNo());
        // Each key released in the serial field overwrites the invoice number. For example, serial
        // 15 gives the fiscal year followed by "/15".
        new TFieldKeys(tf_SlNo).onKeyRelease(() -> tf_VchNo.setText(Application.FISCAL_YEAR + "/" + tf_SlNo.getText().trim()));
        finish();
    }

    @Override
    protected void save() {
        long slNo = TFieldValue.getBigDecimal(tf_SlNo).longValue();
        String vchNo = tf_VchNo.getText().trim();
        // A serial of 0 or below is refused, since 0 would let the automatic number replace the
        // one set here.
        if (slNo <= 0 || vchNo.isEmpty()) {
            showMessage("Enter the serial and invoice number");
            return;
        }

        master.setSlNo(slNo);
        master.setVchNo(vchNo);
        // A voucher with no fiscal year yet takes the current one.
        if (master.getfYear().isEmpty()) {
            master.setfYear(Application.FISCAL_YEAR);
        }

        // The master is saved before the screen is refreshed from it.
        saveMaster(pos);
        pos.getPosUI().setMaster(master);
        pos.getObserver().updateUI(pos.getPosUI());
        doDefaultCloseAction();
    }

    POS_Components pos;
    InvVoucherMaster master;

    JTextField tf_SlNo, tf_VchNo;

}
