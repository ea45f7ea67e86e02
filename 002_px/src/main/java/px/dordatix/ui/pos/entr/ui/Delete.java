/*
 * Shows a voucher's type and number, date, party and grand total, and asks before deleting it. The
 * master is loaded by id in the constructor, before the labels that read it are built. DELETE puts
 * that master and its stored lines into a fresh POS_Components, calls deleteInvoice and closes;
 * CANCEL only closes.
 */
package px.dordatix.ui.pos.entr.ui;

import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import px.dordatix.db.db.pos.vchitems.VchItemLoader;
import px.dordatix.db.db.pos.vchmaster.VchMasterLoader;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.utils.POS_Components;

/**
 * Asks before deleting a voucher, then deletes it through POS_Components.deleteInvoice: lines and
 * master marked inactive, stock, charges, ledgers and receipts reversed.
 */
public class Delete extends JInternalFrame {

    InvVoucherMaster master;

    public Delete(long id) {
        // The window has a title and can be closed, but it cannot be resized, maximized or
        // iconified.
        super("DELETE VOUCHER", false, true, false, false);
        master = new VchMasterLoader().getById(id);
        initComponents();

        btn_Delete.addActionListener(e -> delete());
        btn_Cancel.addActionListener(e -> doDefaultCloseAction());
    }

    private void delete() {
        // no window shows this voucher, so there is nothing to report to
        POS_Components pos = new POS_Components(this, null);
        pos.setMaster(master);
        // deleteInvoice works from the master and lines held by pos, so both are set from the
        // database before it runs.
        pos.getPosItems().setItemList(new VchItemLoader().byMasterId(master.getId()).getList());
        pos.deleteInvoice();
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
        // The typed buyer name wins; when the name is empty, the party shown is the ledger's name.
        info.add(new JLabel(master.getName().isEmpty() ? master.getLedgerName() : master.getName()));
        info.add(new JLabel("GRAND TOTAL"));
        info.add(new JLabel(Decimals.get2(master.getGrandTotal())));
        // The grid has two columns, so this message fills the left cell of a row of its own.
        info.add(new JLabel("This voucher will be deleted. Proceed?"));

        JPanel foot = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        foot.add(btn_Cancel);
        foot.add(btn_Delete);

        add(info, BorderLayout.CENTER);
        add(foot, BorderLayout.SOUTH);
        pack();
    }

    JButton btn_Delete = new JButton("DELETE");
    JButton btn_Cancel = new JButton("CANCEL");

}
