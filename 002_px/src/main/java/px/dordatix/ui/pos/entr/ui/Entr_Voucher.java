package px.dordatix.ui.pos.entr.ui;

import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.models.Ledgers;
import px.dordatix.db.db.pos.vchmaster.VchMasterLoader;
import px.dordatix.db.db.pos.vchmaster.VchMaster_Save;
import px.dordatix.db.db.xtra.prefs.Preference;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.parts.OnLedgerPicked;
import px.dordatix.ui.pos.entr.utils.POSObserver;
import px.dordatix.ui.pos.entr.utils.POS_Components;
import px.dordatix.ui.pos.entr.utils.POS_Print;
import px.dordatix.ui.pos.entr.utils.POS_UI;
import px.dordatix.ui.pos.entr.utils.POS_toDb;

import uistyle.dtPiker.DatePicker;
import uistyle.tf.TextField;

/**
 * The frame of the entry windows: party fields, date, item search, the item table of POS_UI and
 * the totals. The window opens the voucher with the given id, or with 0 starts a new one, which is
 * saved at once so that its lines can be stored as they are entered; the subclass then builds its
 * entry layer and controller (wire). A new voucher left without lines is taken back when the
 * window closes or the next voucher starts. PREVIEW shows the voucher's report on screen.
 */
public abstract class Entr_Voucher extends JInternalFrame implements POSObserver, OnLedgerPicked {

    /**
     * Created in the constructor before open, because openVoucher and newVoucher fill it.
     */
    protected POS_Components pos;
    /**
     * The controller; a party added from this window (Add_Party) is handed to it.
     */
    protected OnLedgerPicked partyPicker;
    /**
     * open treats any id above 0 as a stored voucher. Only a window opened with 0 deletes an empty
     * new voucher.
     */
    protected final long voucherId;

    protected int vchGroup;
    protected String inventoryIO;
    protected String taxIO;
    protected final String printType;

    /**
     * @param ledgerVchType the group the ledger rows are filed under; 0 posts no ledgers
     * @param printType the report of the voucher (POS_Print); null where it has none
     */
    protected Entr_Voucher(String title, int vchGroup, int ledgerVchType, String inventoryIO, String taxIO, String printType, long id) {
        this(title, vchGroup, ledgerVchType, inventoryIO, taxIO, printType, id, true);
    }

    /**
     * With open false, the subclass first keeps what its wire needs, then calls open.
     */
    protected Entr_Voucher(String title, int vchGroup, int ledgerVchType, String inventoryIO, String taxIO, String printType, long id, boolean open) {
        super(title, true, true, true, true);
        this.vchGroup = vchGroup;
        this.inventoryIO = inventoryIO;
        this.taxIO = taxIO;
        this.printType = printType;
        this.voucherId = id;

        pos = new POS_Components(this, this);
        pos.setLedgerVchType(ledgerVchType);
        if (open) {
            open();
        }
    }

    protected final void open() {
        // The master is set before the components are built and wired. The stored lines and party
        // fields are filled in only after wire.
        if (voucherId > 0) {
            openVoucher(voucherId);
        } else {
            newVoucher();
        }

        initComponents();
        wire();
        // The preview button appears only when the voucher has a report type.
        if (printType != null) {
            JButton btn_Preview = new JButton("PREVIEW");
            btn_Preview.addActionListener(e -> new POS_Print(this, pos).printPreview(printType));
            pnl_Buttons.add(btn_Preview);
        }

        if (voucherId > 0) {
            pos.reloadItems();
            // Only a stored voucher fills the party fields. A new one starts blank.
            tf_LedgerName.setText(pos.getMaster().getName());
            tf_Address.setText(pos.getMaster().getAddress());
            tf_PhoneNo.setText(pos.getMaster().getPhoneNo());
        }
        showMaster();

        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameClosed(InternalFrameEvent e) {
                // Runs after the window has closed, whether through OK, Escape or the close
                // button.
                dropIfEmpty();
            }
        });
    }

    /**
     * Builds the entry layer and the controller, sets partyPicker, and adds the party fields they
     * bind (addField).
     */
    protected abstract void wire();

    protected void openVoucher(long id) {
        InvVoucherMaster master = new VchMasterLoader().getById(id);
        pos.setMaster(master);
        // Only "YES" means prices include tax. Any other value, including null, means they exclude
        // it.
        pos.setInclusiveOfTax("YES".equals(master.getIsInclusiveOfTax()));
        pos.setIsEditMode(true);
    }

    /**
     * A voucher of the first voucher type of the group, dated today, prices with or without tax as the
     * inventory keeps them (preference 1010).
     */
    protected void newVoucher() {
        InvVoucherMaster master = new InvVoucherMaster();
        pos.setMaster(master);
        // Called after setMaster, so the voucher type goes to the new master.
        pos.setInvVoucherType(vchGroup);
        master.setInventoryIO(inventoryIO);
        master.setTaxIO(taxIO);
        // The date is today, as milliseconds.
        master.setLongDate(System.currentTimeMillis());
        pos.setInclusiveOfTax("YES".equals(Preference.getValue(1010)));
        pos.setIsEditMode(false);
        // A new voucher gets its stored master here, so one left without lines has to be deleted
        // by dropIfEmpty.
        new POS_toDb(pos, this).saveMasterNLedger();
    }

    private void dropIfEmpty() {
        // A stored voucher opened for editing is never deleted here, even with no lines.
        if (voucherId == 0 && pos.getPosItems().getItemCount() == 0) {
            new VchMaster_Save(pos.getMaster()).delete();
        }
    }

    /**
     * Fields appear after DATE and NO., in the order they are added.
     */
    protected void addField(String title, JComponent field) {
        pnl_Party.add(new JLabel(title));
        pnl_Party.add(field);
    }

    private void showMaster() {
        pos.getPosUI().setMaster(pos.getMaster());
        pos.getPosUI().setInvoiceDate(dt_Date);
        updateUI(pos.getPosUI());
    }

    @Override
    public void onItemIO() {
        // back to the item search, which also closes the entry layer
        tf_ItemSearch.grabFocus();
    }

    @Override
    public void updateUI(POS_UI posUI) {
        posUI.setInvoiceNo(l_VchNo);
        posUI.setItemCounts(l_ItemCount);
        posUI.setItemTotal(l_Total);
        posUI.setDiscountAmount(l_Discount);
        posUI.setTaxAmount(l_Tax);
        posUI.setRoundOff(l_RoundOff);
        posUI.setGrandTotal(l_GrandTotal);
        posUI.setRcptTotal(l_Received);
        posUI.setBalance(l_Due);
    }

    @Override
    public void onLedgerBalanceChange(double balance, double creditLimit) {
        // The update runs on the event thread, so this may be called from any thread. The limit is
        // shown only when it is above 0.
        SwingUtilities.invokeLater(() -> l_LedgerBalance.setText("BALANCE " + Decimals.get2(balance)
                + (creditLimit > 0 ? "  LIMIT " + Decimals.get2(creditLimit) : "")));
    }

    @Override
    public void process(Ledgers ledger) {
        // partyPicker is set by wire. Before wire it is null.
        partyPicker.process(ledger);
    }

    /**
     * These windows keep no details of a line besides the line itself.
     */
    @Override
    public void showAdditional(InvVoucher voucher) {
    }

    /**
     * A window opened on a voucher closes; otherwise the next voucher starts.
     */
    @Override
    public void resetVoucher() {
        // A window opened on a stored voucher does not start a new one.
        if (voucherId > 0) {
            pos.resetVoucher(voucherId);
            return;
        }
        // This must run before the lines are cleared and before newVoucher. Clearing first would
        // delete the previous voucher even if it had lines. Running it after newVoucher would look
        // at the new master instead.
        dropIfEmpty();
        pos.getPosItems().removeItems();
        pos.getPosUI().updateTable(pos.getPosItems());
        newVoucher();
        // The checkbox follows the new voucher's tax preference.
        chk_TaxIncl.setSelected(pos.isInclusiveOfTax());
        tf_LedgerName.setText("");
        tf_Address.setText("");
        tf_PhoneNo.setText("");
        tf_ItemSearch.setText("");
        // A space rather than an empty string keeps the label's height.
        l_LedgerBalance.setText(" ");
        showMaster();
        tf_ItemSearch.grabFocus();
    }

    private void initComponents() {
        setSize(1100, 650);
        setLayout(new BorderLayout(5, 5));

        pnl_Party.add(new JLabel("DATE"));
        pnl_Party.add(dt_Date);
        pnl_Party.add(new JLabel("NO."));
        l_VchNo.setFont(l_VchNo.getFont().deriveFont(Font.BOLD));
        pnl_Party.add(l_VchNo);

        tf_LedgerName.setColumns(20);
        tf_Address.setColumns(20);
        tf_PhoneNo.setColumns(12);
        tf_ItemSearch.setColumns(40);

        JPanel search = new JPanel(new FlowLayout(FlowLayout.LEFT));
        search.add(new JLabel("ITEM"));
        search.add(tf_ItemSearch);
        search.add(chk_TaxIncl);
        search.add(l_LedgerBalance);

        JPanel top = new JPanel(new BorderLayout());
        top.add(pnl_Party, BorderLayout.NORTH);
        top.add(search, BorderLayout.CENTER);
        top.add(pnl_Buttons, BorderLayout.SOUTH);

        // Cells are not edited in place; lines change through the entry layer.
        itemTable.setModel(new DefaultTableModel(new Object[]{
            "#", "CODE", "ITEM", "BATCH", "SIZE", "QNTY", "MRP", "PRICE", "DISC %", "TAX %", "TOTAL"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        // The grid has two rows of eight. The titles fill the first row and the values the second,
        // so both arrays must keep the same length and order.
        JPanel totals = new JPanel(new GridLayout(2, 8, 8, 2));
        for (String title : new String[]{"ITEMS", "TOTAL", "DISCOUNT", "TAX", "ROUND OFF", "GRAND TOTAL", "RECEIVED", "DUE"}) {
            totals.add(new JLabel(title));
        }
        for (JLabel l : new JLabel[]{l_ItemCount, l_Total, l_Discount, l_Tax, l_RoundOff, l_GrandTotal, l_Received, l_Due}) {
            totals.add(l);
        }
        l_GrandTotal.setFont(l_GrandTotal.getFont().deriveFont(Font.BOLD, 18f));

        add(top, BorderLayout.NORTH);
        add(new JScrollPane(itemTable), BorderLayout.CENTER);
        add(totals, BorderLayout.SOUTH);
        setPreferredSize(new Dimension(1100, 650));
    }

    protected JTextField tf_LedgerName = new TextField().text();
    protected JTextField tf_Address = new TextField().text();
    protected JTextField tf_PhoneNo = new TextField().text();
    protected JTextField tf_ItemSearch = new TextField().text();
    protected JXDatePicker dt_Date = new DatePicker(this);
    protected JCheckBox chk_TaxIncl = new JCheckBox("PRICE INCL. TAX");
    protected JTable itemTable = new JTable();
    protected JPanel pnl_Party = new JPanel(new FlowLayout(FlowLayout.LEFT));
    protected JPanel pnl_Buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));

    JLabel l_VchNo = new JLabel();
    JLabel l_LedgerBalance = new JLabel(" ");
    JLabel l_ItemCount = new JLabel();
    JLabel l_Total = new JLabel();
    JLabel l_Discount = new JLabel();
    JLabel l_Tax = new JLabel();
    JLabel l_RoundOff = new JLabel();
    JLabel l_GrandTotal = new JLabel();
    JLabel l_Received = new JLabel();
    JLabel l_Due = new JLabel();

}
