/*
 * Shows the bill total with the receipt amounts and ledgers already on the master, and keeps a
 * Balance label updated as either amount is typed. save checks the bill and accounts, writes the
 * amounts and ledger ids onto the shared master, fills in the receipt ids if the bill has none
 * yet, saves the master through pos, then posts the receipts.
 */
package px.supermart.pos.entr.parts;

import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.KeyValue;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.models.Ledgers;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.parts.XtraWin;
import px.dordatix.ui.pos.entr.utils.POS_Components;
import px.dordatix.ui.pos.entr.utils.POS_Receipt;

import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;

/**
 * Money received on the bill, in cash and by bank (F8, or "++" in the item search). The amounts
 * and ledgers go on the master, which is saved, and POS_Receipt posts the two receipt vouchers.
 * The voucher and posting ids are given on the first receipt and kept, so a later change rewrites
 * the same rows.
 */
public class Sale_Receipt2 extends XtraWin {

    public Sale_Receipt2(POS_Components pos) {
        super("RECEIPT");
        this.pos = pos;
        this.master = pos.getMaster();

        addValue("Bill Amount", Decimals.get2(master.getGrandTotal()));
        tf_Cash = addDecimal("Cash", master.getRcptCash());
        cbx_Cash = addCombo("Cash Account", ledgers(new LedgerList2().getCash(), master.getRcptCashLedgerId()));
        tf_Bank = addDecimal("Bank / Card", master.getRcptBank());
        cbx_Bank = addCombo("Bank Account", ledgers(new LedgerList2().getBankAc(), master.getRcptBankLedgerId()));
        l_Balance = addValue("Balance", "");
        showBalance();

        new TFieldKeys(tf_Cash).onKeyRelease(this::showBalance);
        new TFieldKeys(tf_Bank).onKeyRelease(this::showBalance);
        finish();
    }

    /**
     * Each ledger becomes a KeyValue of id and name, and the one matching selectedId is selected.
     * If none matches, the combo keeps its default selection of the first ledger added. An empty
     * list leaves no selection, which save rejects when an amount is given.
     */
    private JComboBox<KeyValue> ledgers(ArrayList<Ledgers> list, long selectedId) {
        JComboBox<KeyValue> box = new JComboBox<>();
        for (Ledgers ledger : list) {
            box.addItem(new KeyValue(ledger.getId(), ledger.getLedgerName()));
            if (ledger.getId() == selectedId) {
                box.setSelectedIndex(box.getItemCount() - 1);
            }
        }
        return box;
    }

    private void showBalance() {
        // The balance is the grand total less cash plus bank. For example, a total of 500 with 300
        // cash and 150 bank shows 50.00, and overpaying shows a negative figure.
        double received = TFieldValue.getDouble(tf_Cash) + TFieldValue.getDouble(tf_Bank);
        l_Balance.setText(Decimals.get2(master.getGrandTotal() - received));
    }

    @Override
    protected void save() {
        // An id of 0 means the master has not been saved, so there is nothing to attach receipts
        // to.
        if (master.getId() == 0) {
            showMessage("The bill has no items yet");
            return;
        }
        double cash = TFieldValue.getDouble(tf_Cash);
        double bank = TFieldValue.getDouble(tf_Bank);
        // An account is needed only for a positive amount, so a zero amount passes even when its
        // combo is empty.
        if ((cash > 0 && cbx_Cash.getSelectedItem() == null) || (bank > 0 && cbx_Bank.getSelectedItem() == null)) {
            showMessage("Choose the account");
            return;
        }

        master.setRcptCash(cash);
        master.setRcptBank(bank);
        master.setRcptTotal(cash + bank);
        // With no selection, the ledger id already on the master is kept.
        if (cbx_Cash.getSelectedItem() != null) {
            master.setRcptCashLedgerId(((KeyValue) cbx_Cash.getSelectedItem()).getLong());
        }
        if (cbx_Bank.getSelectedItem() != null) {
            master.setRcptBankLedgerId(((KeyValue) cbx_Bank.getSelectedItem()).getLong());
        }
        // All six ids are drawn together here, so the cash voucher id alone shows whether the bill
        // has had a receipt.
        if (master.getRcptCashVchId() == 0) {
            master.setRcptCashVchId(AutoIncrement.get().getId());
            master.setRcptBankVchId(AutoIncrement.get().getId());
            master.setAcidCashRcpt(AutoIncrement.get().getId());
            master.setAcidCashRcptCr(AutoIncrement.get().getId());
            master.setAcidBankRcpt(AutoIncrement.get().getId());
            master.setAcidBankRcptCr(AutoIncrement.get().getId());
        }

        // The master, with its amounts and ids, is written first, and the receipt vouchers are
        // posted after it.
        pos.updateMaster(true, false);
        new POS_Receipt(pos).save();
        doDefaultCloseAction();
    }

    POS_Components pos;
    InvVoucherMaster master;

    JTextField tf_Cash, tf_Bank;
    JComboBox<KeyValue> cbx_Cash, cbx_Bank;
    JLabel l_Balance;

}
