/*
 * Shows the active held vouchers of the POS's voucher group in a read-only table, newest first. On
 * Enter it releases the chosen voucher into the POS and closes the frame. load keeps the fetched
 * vouchers in list in the same order as it adds the table rows, so the selected row index picks
 * the matching voucher.
 */
package px.dordatix.ui.pos.entr.ui2;

import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.dordatix.db.db.pos.vchmaster.VchMasterLoader;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.db.models.pos.InvVoucherStatus;
import px.dordatix.ui.pos.entr.utils.POS_Components;

import uiAction.table.TableKeysAction;

/**
 * The bills on hold of the voucher group of a POS. Enter takes the chosen bill off hold.
 */
public class Bill_History extends JInternalFrame {

    protected POS_Components posC;
    ArrayList<InvVoucherMaster> list;

    public Bill_History(POS_Components posC) {
        super("BILLS ON HOLD", true, true, false, false);
        this.posC = posC;
        // initComponents must run first, because it installs the five-column model that load casts
        // to DefaultTableModel and fills.
        initComponents();
        load();

        // The row index can be used as the list index because the rows were added in list order
        // and no sorter is set on the table.
        new TableKeysAction(table).onENTER(() -> {
            unholdBill(list.get(table.getSelectedRow()).getId());
            doDefaultCloseAction();
        });
    }

    private void load() {
        DbList<InvVoucherMaster> db = new DbList<>(InvVoucherMaster.class);
        // The parameters bind in order: the hold status code first, then the voucher group of the
        // master now open in the POS.
        db.setQuery("SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE IS_ACTIVE = 'Y' AND VCH_STATUS_CODE = ? AND VCH_GROUP = ? ORDER BY ID DESC")
                .bindParam(InvVoucherStatus.STATUS_HOLD)
                .bindParam(posC.getMaster().getVchGroup());
        list = db.getAll();

        DateTimes dt = new DateTimes();
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        for (InvVoucherMaster m : list) {
            model.addRow(new Object[]{
                dt.getStrDateTime(m.getCreateOn()), m.getVchNo(), m.getName(), m.getItemCount(), Decimals.get2(m.getGrandTotal())
            });
        }
    }

    /**
     * Takes the bill with that id off hold and opens it in the POS this list was opened from.
     */
    public void unholdBill(long id) {
        // The master is read again by id instead of taken from list, and is handed to posC before
        // its hold is cleared and its lines are reloaded.
        InvVoucherMaster master = new VchMasterLoader().getById(id);
        posC.setMaster(master);
        posC.holdVoucher(false);
        posC.reloadItems();
    }

    private void initComponents() {
        table.setModel(new DefaultTableModel(new Object[]{"TIME", "VCH NO", "NAME", "ITEMS", "TOTAL"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        setLayout(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);
        setSize(600, 400);
    }

    /**
     * Field initialisers run before the constructor body, so table already exists when
     * initComponents and load use it.
     */
    JTable table = new JTable();

}
