/*
 * A Swing internal frame that assigns one sales person and an incentive percentage to every item
 * of the current POS voucher. The constructors capture the shared POS components and the item
 * list, build the widgets, then attach key bindings and start a background load of employee
 * ledgers into the combo box. On save, each item gets the chosen person's id and name, its
 * tax-exclusive total as incentive base, the percentage and a computed amount. The new list
 * replaces the POS item list, the master records the person, and the items are persisted before
 * the frame closes. F4 opens a ledger-creation window whose callback appends and selects the new
 * person.
 */
package px.dordatix.ui.pos.entr.parts;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.utils.xtra.Calculator;
import com.dordatix.desktop.utils.xtra.KeyValue;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingWorker;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.models.LedgerObsrv;
import px.accounts.v3.models.Ledgers;
import px.accounts.v3ui.account.ledger.entr.SalesPerson;
import px.dordatix.db.db.pos.vchitems.VchItem_Save;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.ui.pos.entr.utils.POS_Components;
import px.dordatix.ui.pos.entr.utils.POS_SalesPersonObserver;

import uiAction.cbox.CBoxKeys;
import uiAction.focus.TField;
import uiAction.tfield.TFieldValue;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.tf.TextField;

public class SalesPersonSettr extends JInternalFrame {

    /**
     * Shared POS context: the source of the item list, the voucher master that stores the chosen
     * person, and the target of the master update after saving.
     */
    POS_Components comp;
    /**
     * Optional listener told about each changed item; it stays null when the single-argument
     * constructor is used, which save() checks for.
     */
    POS_SalesPersonObserver observer;

    /**
     * itemList is taken before initComponents, and the widgets must exist before loadDef, because
     * setAction and the loader's done() use cbx_SalesP, tf_Percentage and btnSave.
     */
    public SalesPersonSettr(POS_Components comp, POS_SalesPersonObserver observer) {
        this.comp = comp;
        this.observer = observer;
        this.itemList = comp.getPosItems().getItemList();
        initComponents();
        loadDef();
    }

    public SalesPersonSettr(POS_Components comp) {
        this.comp = comp;
        this.itemList = comp.getPosItems().getItemList();
        initComponents();
        loadDef();
    }

    private void loadDef() {
        setBackground(Application.FRAME_TRANSPARENT);
        setAction();
        loadSalesPersons();
    }

    /**
     * The employee query runs off the event thread and fills the shared ledgers field; done() then
     * rebuilds the combo on the event thread, so the combo stays empty until loading finishes.
     */
    private void loadSalesPersons() {

        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {

                ledgers = new LedgerList2().getEmployees();

                return null;

            }

            @Override
            protected void done() {

                System.out.println("Sales Person Name: " + comp.getMaster().getSalesPersonName());

                // Index 0 is always the N/A entry with id 0, so ledger n (counting from 0) lands
                // at combo index n+1. For example, with employees A (id 5) and B (id 9) and a
                // master person id of 9, index becomes 2 and B is selected. With no match the
                // index stays 0 and N/A is shown; if two ledgers share the id, the later one wins.
                cbx_SalesP.removeAllItems();
                cbx_SalesP.addItem(new KeyValue(0L, "N/A"));
                int index = 0;
                int count = 0;
                for (Ledgers ledger : ledgers) {
                    count++;
                    cbx_SalesP.addItem(new KeyValue(ledger.getId(), ledger.getLedgerName()));

                    if (ledger.getId() == comp.getMaster().getSalesPersonId()) {
                        index = count;
                    }
                }

                cbx_SalesP.setSelectedIndex(index);
            }
        };

        worker.execute();

    }

    /**
     * Window F4 and combo F4 both open the same creation window, so a new person can be added
     * whether or not the combo has focus. Enter in the combo moves on to the percentage field, and
     * TField links the percentage field on to the save button.
     */
    private void setAction() {
        WinKeysAction wKey = new WinKeysAction(this);
        wKey.setF4(() -> {
            new WindowOpener(this).OpenDown(new SalesPerson(new OnLedgerCreate()));

        });

        new CBoxKeys(cbx_SalesP).setENTER(() -> {
            tf_Percentage.grabFocus();
        });

        new CBoxKeys(cbx_SalesP).setF4(() -> {
            new WindowOpener(this).OpenDown(new SalesPerson(new OnLedgerCreate()));

        });

        new TField(tf_Percentage).moveTo(btnSave);

        // SwingX decoration makes the combo editable with type-ahead matching against the KeyValue
        // entries.
        AutoCompleteDecorator.decorate(cbx_SalesP);

    }

    /**
     * Relies on the combo having a selection, which exists once loading has added at least the N/A
     * entry; choosing N/A writes id 0 and the name N/A onto every item. The items are changed in
     * place and also collected into a new list, which then replaces the POS item list.
     */
    private void save() {
        KeyValue kv = cbx_SalesP.getItemAt(cbx_SalesP.getSelectedIndex());
        long _id = kv.getLong();
        String _nm = kv.getString();
        BigDecimal p = TFieldValue.getBigDecimal(tf_Percentage);

        ArrayList<InvVoucher> list = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            InvVoucher vch = itemList.get(i);

            // new BigDecimal(double) keeps the exact binary value of the double total, and the
            // same base is stored back as a double, so the stored base equals the item's total.
            BigDecimal base = new BigDecimal(vch.getItemTotalExclTax());
            // The incentive amount comes from Calculator.getDiscA using the entered percentage and
            // this item's base; one percentage is applied to every item.
            BigDecimal amnt = Calculator.getDiscA(p, base);
            vch.setSalesPId(_id);
            vch.setSalesPName(_nm);
            vch.setSalesPIncentiveBase(base.doubleValue());
            vch.setSalesPIncentiveP(p.doubleValue());
            vch.setSalesPIncentiveA(amnt.doubleValue());
            list.add(vch);

            // The observer gets the position and the updated item for each row, so it can refresh
            // that row as it goes.
            if (observer != null)
                observer.onSalesPersonChange(i, vch);
        }

        btnSave.setEnabled(false);
        comp.getPosItems().setItemList(list);
        // The master keeps the chosen person so that reopening this frame preselects it through
        // loadSalesPersons.
        comp.getMaster().setSalesPersonId(_id);
        comp.getMaster().setSalesPersonName(_nm);

        btnSave.setEnabled(true);

        // All items are persisted even when the voucher master is new; with an empty item list,
        // the master fields are still set and an empty list is passed.
        new VchItem_Save().updateSalesPersons(list);

        // The master record is only updated when it already has a database id greater than zero.
        if (comp.getMaster().getId() > 0) {
            comp.updateMaster(true, false);
        }

        // Closing here ends each save; the button was disabled by the click handler, so a second
        // click cannot start another pass before the frame closes.
        doDefaultCloseAction();
    }

    /**
     * Builds a fixed 480x280 teal panel holding a title row with a clickable [x] close label, a
     * bordered form with the name combo in row 0, the incentive percentage in row 2 and the save
     * button in row 3, and an F4 hint row beneath it.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jSeparator1 = new JSeparator();
        jPanel4 = new JPanel();
        jLabel13 = new JLabel();
        cbx_SalesP = new JComboBox<>();
        jPanel6 = new JPanel();
        btnSave = new JButton();
        jLabel14 = new JLabel();
        // The percentage field comes from uistyle TextField's decimal() builder, and TFieldValue
        // later reads it as a BigDecimal in save().
        tf_Percentage = new TextField().decimal();
        jPanel5 = new JPanel();
        jLabel7 = new JLabel();
        L_ViewCategories = new JLabel();

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(480, 280));
        jPanel1.setPreferredSize(new Dimension(480, 280));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jPanel3.setLayout(new GridBagLayout());

        jLabel2.setFont(new Font("Tahoma", 0, 24));
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel2.setText("SALES PERSON");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        jPanel3.add(jLabel2, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel3.add(jLabel1, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel3.add(jSeparator1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jPanel3, gridBagConstraints);

        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(new GridBagLayout());

        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16));
        jLabel13.setText(" Name");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel4.add(jLabel13, gridBagConstraints);

        cbx_SalesP.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        jPanel4.add(cbx_SalesP, gridBagConstraints);

        jPanel6.setLayout(new GridBagLayout());

        btnSave.setFont(new Font("Tahoma", 0, 14));
        btnSave.setText("SAVE");
        btnSave.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnSave.setContentAreaFilled(false);
        btnSave.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 120;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        jPanel6.add(btnSave, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel4.add(jPanel6, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16));
        jLabel14.setText(" Incentive %");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel14, gridBagConstraints);

        tf_Percentage.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(tf_Percentage, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jPanel4, gridBagConstraints);

        jPanel5.setLayout(new GridBagLayout());

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 16));
        jLabel7.setForeground(new java.awt.Color(204, 51, 0));
        jLabel7.setText("F4 =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel5.add(jLabel7, gridBagConstraints);

        L_ViewCategories.setFont(new Font("Tahoma", 1, 16));
        L_ViewCategories.setForeground(new Color(0, 102, 102));
        L_ViewCategories.setText("NEW SALES PERSON");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel5.add(L_ViewCategories, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jPanel5, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        getContentPane().add(jPanel1, gridBagConstraints);

        pack();
    }

    /**
     * The [x] label acts as the frame's close control by running the default close action.
     */
    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_jLabel1MouseClicked
        doDefaultCloseAction();
    }// GEN-LAST:event_jLabel1MouseClicked

    /**
     * Disabling the button before save() means only one save can start from repeated clicks.
     */
    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnSaveActionPerformed

        btnSave.setEnabled(false);
        save();
    }// GEN-LAST:event_btnSaveActionPerformed

    /**
     * Callback for the F4 creation window: the new ledger is appended to the end of the combo and
     * that last index is selected, so the new person is chosen without reloading the employee
     * list.
     */
    class OnLedgerCreate implements LedgerObsrv.OnLedgerCreate {

        @Override
        public void setLedger(Ledgers ledger) {
            SalesPersonSettr.this.cbx_SalesP.addItem(new KeyValue(ledger.getId(), ledger.getLedgerName()));
            SalesPersonSettr.this.cbx_SalesP.setSelectedIndex(SalesPersonSettr.this.cbx_SalesP.getItemCount() - 1);

        }

    }

    // GEN-BEGIN:variables
    // Variables declaration - do not modify
    private javax.swing.JLabel L_ViewCategories;
    private javax.swing.JButton btnSave;
    /**
     * Entries pair a ledger id with its display name; save() reads both from the selected entry.
     */
    private javax.swing.JComboBox<KeyValue> cbx_SalesP;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JTextField tf_Percentage;
    // End of variables declaration//GEN-END:variables

    ArrayList<InvVoucher> itemList = new ArrayList<>();
    /**
     * Filled by the loader's background step and read by its done() step on the event thread.
     */
    ArrayList<Ledgers> ledgers = new ArrayList<>();
}
