/*
 * Records the cash and bank amounts received against one sale. The constructor loads the master
 * and the bank ledgers, builds the form, then shows the stored amounts and bank. save checks that
 * a bank amount has an account, writes the amounts and ledgers into the master, stores it, and has
 * POS_Receipt post the receipts. The combo's indexes follow the order of the banks list, which
 * both filling and saving rely on.
 */
package px.dordatix.ui.pos.entr.ui;

import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.accounts.v3.db.ledger.LedgerList;
import px.accounts.v3.models.DefaultLedgers;
import px.accounts.v3.models.Ledgers;
import px.dordatix.db.db.pos.vchmaster.VchMasterLoader;
import px.dordatix.db.db.pos.vchmaster.VchMaster_Save;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.utils.POS_Receipt;

import uiAction.focus.CBox;
import uiAction.focus.TField;
import uiAction.tfield.TFieldValue;

import uistyle.tf.TextField;

/**
 * The money received against one sale, in cash and through a bank. The amounts replace what was
 * received before; POS_Receipt posts them as the sale's cash and bank receipts.
 */
public class Entr_Receipt extends JInternalFrame {

    InvVoucherMaster master;
    ArrayList<Ledgers> banks;

    public Entr_Receipt(long masterId) {
        super("RECEIPT AGAINST SALE", false, true, false, false);
        master = new VchMasterLoader().getById(masterId);
        banks = new LedgerList().getBank().get();
        initComponents();

        // The stored amounts are set after initComponents, which has already filled the combo from
        // banks.
        tf_Cash.setText(Decimals.get2(master.getRcptCash()));
        tf_Bank.setText(Decimals.get2(master.getRcptBank()));
        // Each bank whose id equals the stored bank ledger is selected, so a later match wins;
        // with no match the index stays at -1 from initComponents.
        for (int i = 0; i < banks.size(); i++) {
            if (banks.get(i).getId() == master.getRcptBankLedgerId()) {
                box_Bank.setSelectedIndex(i);
            }
        }

        // Focus moves from the cash amount to the bank amount, then to the bank account, then to
        // SAVE.
        new TField(tf_Cash).moveTo(tf_Bank);
        new TField(tf_Bank).moveTo(box_Bank);
        new CBox(box_Bank).moveTo(btn_Save);
        btn_Save.addActionListener(e -> save());
    }

    private void save() {
        double cash = TFieldValue.getDouble(tf_Cash);
        double bank = TFieldValue.getDouble(tf_Bank);
        // A bank amount above zero needs an account. A cash-only receipt may leave the account
        // empty, and a chosen account is kept even when the bank amount is zero.
        if (bank > 0 && box_Bank.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(this, "Choose the bank");
            return;
        }

        // An existing cash ledger is kept; only a voucher without one gets the default cash
        // ledger.
        if (master.getRcptCashLedgerId() == 0) {
            master.setRcptCashLedgerId(DefaultLedgers.CASH);
        }
        master.setRcptBankLedgerId(box_Bank.getSelectedIndex() < 0 ? 0 : banks.get(box_Bank.getSelectedIndex()).getId());
        master.setRcptCash(cash);
        master.setRcptBank(bank);
        // The total is the sum of the two amounts, replacing any earlier total; for example, 300
        // cash and 200 bank give 500.
        master.setRcptTotal(cash + bank);
        new VchMaster_Save(master).save();
        // POS_Receipt is given the master only after it has been stored with the new amounts.
        new POS_Receipt(master).save();
        doDefaultCloseAction();
    }

    private void initComponents() {
        setLayout(new BorderLayout(5, 5));

        JPanel info = new JPanel(new GridLayout(0, 2, 8, 4));
        info.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        info.add(new JLabel("VOUCHER"));
        info.add(new JLabel(master.getVchType() + " / " + master.getVchNo()));
        info.add(new JLabel("DATE"));
        info.add(new JLabel(new DateTimes().getStrDate(master.getLongDate())));
        info.add(new JLabel("PARTY"));
        info.add(new JLabel(master.getName().isEmpty() ? master.getLedgerName() : master.getName()));
        info.add(new JLabel("GRAND TOTAL"));
        info.add(new JLabel(Decimals.get2(master.getGrandTotal())));
        info.add(new JLabel("CASH"));
        info.add(tf_Cash);
        info.add(new JLabel("BANK"));
        info.add(tf_Bank);
        info.add(new JLabel("BANK A/C"));
        for (Ledgers l : banks) {
            box_Bank.addItem(l.getLedgerName());
        }
        // No bank appears chosen until the constructor matches the stored one.
        box_Bank.setSelectedIndex(-1);
        info.add(box_Bank);

        JPanel foot = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        foot.add(btn_Save);

        add(info, BorderLayout.CENTER);
        add(foot, BorderLayout.SOUTH);
        pack();
    }

    JTextField tf_Cash = new TextField().decimal();
    JTextField tf_Bank = new TextField().decimal();
    JComboBox<String> box_Bank = new JComboBox<>();
    JButton btn_Save = new JButton("SAVE");

}
