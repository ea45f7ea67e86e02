/*
 * Walks through the items of the current POS voucher one at a time so that each can be given a
 * sales person and an incentive percentage or amount. The constructor takes the item list from
 * POS_Components and builds the form. It then fetches employee ledgers on a SwingWorker, fills the
 * combo box and shows the first item. Each save writes the item through VchItem_Save, copies the
 * chosen person onto the master, notifies the observer and moves to the next item; the frame
 * closes after the last one. The percentage and amount fields recompute each other on key release
 * against the base amount.
 */
package px.dordatix.ui.pos.entr.parts;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.utils.xtra.Calculator;
import com.dordatix.desktop.utils.xtra.Decimals;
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
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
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
import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.tf.TextField;

public class SalesPersonSetter extends JInternalFrame {

    /**
     * Position in vchList of the item being edited. It starts at 0 and only save advances it;
     * loadItem and save both index the list with it.
     */
    int selectedIndex = 0;

    POS_Components comp;
    POS_SalesPersonObserver observer;
    /**
     * Items of the open voucher, taken from comp in the constructor. save sets the sales person
     * and incentive fields on its elements in place.
     */
    ArrayList<InvVoucher> vchList = new ArrayList<>();
    /**
     * Employee ledgers from the background fetch. The fetch replaces this list rather than adding
     * to it, and it keeps its previous value if the fetch throws.
     */
    ArrayList<Ledgers> ledgers = new ArrayList<>();

    /**
     * initComponents must run before loadDef, because setAction and the worker's done() use the
     * fields it creates; in the reverse order they would hit null components.
     */
    public SalesPersonSetter(POS_Components comp, POS_SalesPersonObserver observer) {
        this.comp = comp;
        this.observer = observer;
        this.vchList = comp.getPosItems().getItemList();
        initComponents();
        loadDef();
    }

    private void loadDef() {
        this.setBackground(Application.FRAME_TRANSPARENT);
        setAction();
        loadSalesPersons();
    }

    /**
     * The ledger query runs in doInBackground, off the event thread, and done() then fills the
     * combo on the event thread. If the query throws, ledgers stays as it was, so the combo shows
     * only the N/A entry.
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
                // The combo is rebuilt from scratch with the N/A entry (key 0) first. An item
                // whose sales person id is 0 therefore matches it, and it is the default when
                // nothing else matches.
                cbx_SalesP.removeAllItems();
                cbx_SalesP.addItem(new KeyValue(0L, "N/A"));
                for (var ledger : ledgers) {
                    cbx_SalesP.addItem(new KeyValue(ledger.getId(), ledger.getLedgerName()));
                }

                // The first item is loaded only once the combo is filled, so the id search in
                // loadItem has entries to match against.
                loadItem(selectedIndex);
            }

        };

        worker.execute();

    }

    /**
     * Fills the form from the item at index. An empty list leaves the form untouched; otherwise
     * index must be below the list size, which save ensures before calling.
     */
    private void loadItem(int index) {

        if (vchList.isEmpty()) {
            return;
        }

        var vch = vchList.get(index);

        tf_ItemName.setText(vch.getItemName());
        // The base shown is the stored incentive base when it is nonzero, else the item total
        // excluding tax. For an item with base 0.0 and total 250, the field shows the total 250
        // formatted by Decimals.get2.
        tf_BaseA.setText(Decimals.get2(vch.getSalesPIncentiveBase() == 0.0 ? vch.getItemTotalExclTax() : vch.getSalesPIncentiveBase()));

        // Percentage and amount are written only when positive. A zero value leaves the field
        // blank, as it is when the form first opens.
        if (vch.getSalesPIncentiveP() > 0.0) {
            tf_Percentage.setText(Decimals.get2(vch.getSalesPIncentiveP()));
        } else {
            tf_Percentage.setText("");
        }

        if (vch.getSalesPIncentiveA() > 0.0) {
            tf_Amount.setText(Decimals.get2(vch.getSalesPIncentiveA()));
        } else {
            tf_Amount.setText("");
        }

        // Selects the combo entry whose key equals the item's sales person id. If no entry
        // matches, the selection left from the previous item, or the default first entry, stays in
        // place.
        for (int i = 0; i < cbx_SalesP.getItemCount(); i++) {
            var kv = cbx_SalesP.getItemAt(i);
            if (kv.getLong() == vch.getSalesPId()) {
                cbx_SalesP.setSelectedIndex(i);
                break;
            }
        }

    }

    /**
     * Sets up the keys. Enter moves focus from item name to sales person, then to percentage, then
     * to amount, then to the save button. F4 opens the new sales person form.
     */
    private void setAction() {

        // F4 opens the new sales person form. The created ledger is passed back through
        // OnLedgerCreate.
        var wKey = new WinKeysAction(this);
        wKey.setF4(() -> new WindowOpener(this).OpenDown(new SalesPerson(new OnLedgerCreate())));

        new TFieldKeys(tf_ItemName).setENTER(() -> cbx_SalesP.grabFocus());

        new CBoxKeys(cbx_SalesP).setENTER(() -> tf_Percentage.grabFocus());

        new TFieldKeys(tf_Percentage).setENTER(() -> tf_Amount.grabFocus());
        new TFieldKeys(tf_Amount).setENTER(() -> btnSave.grabFocus());

        // Each key release in the percentage field recomputes the amount from the percentage and
        // the base. setText does not raise key events, so writing the amount does not fire the
        // amount field's own handler and the two cannot loop.
        new TFieldKeys(tf_Percentage).onKeyRelease(() -> {
            var amount = Calculator.getDiscA(
                    TFieldValue.getBigDecimal(tf_Percentage),
                    TFieldValue.getBigDecimal(tf_BaseA)
            );
            tf_Amount.setText(Decimals.get2(amount));
        });

        // The reverse of the handler above: typing an amount recomputes the percentage from the
        // base and that amount.
        new TFieldKeys(tf_Amount).onKeyRelease(() -> {
            var percentage = Calculator.getPercentage(
                    TFieldValue.getBigDecimal(tf_BaseA),
                    TFieldValue.getBigDecimal(tf_Amount)
            );
            tf_Percentage.setText(Decimals.get2(percentage));
        });

        // Turns on SwingX autocompletion so that typing into the combo selects a sales person
        // entry by its text.
        AutoCompleteDecorator.decorate(cbx_SalesP);

    }

    /**
     * Callback from the SalesPerson form. It appends the new ledger to the combo and selects it.
     * The ledgers list itself is not updated, only the combo.
     */
    class OnLedgerCreate implements LedgerObsrv.OnLedgerCreate {

        @Override
        public void setLedger(Ledgers ledger) {
            cbx_SalesP.addItem(new KeyValue(ledger.getId(), ledger.getLedgerName()));
            cbx_SalesP.setSelectedIndex(cbx_SalesP.getItemCount() - 1);
        }

    }

    /**
     * Stores the current form values on the item at selectedIndex, persists it and advances. The
     * selected combo entry supplies both the id and the name, so choosing N/A stores id 0.
     */
    private void save() {
        var kv = cbx_SalesP.getItemAt(cbx_SalesP.getSelectedIndex());

        var _id = kv.getLong();
        String _nm = kv.getString();

        var vch = vchList.get(selectedIndex);
        vch.setSalesPId(_id);
        vch.setSalesPName(_nm);
        // The stored base is always the item total excluding tax, whatever tf_BaseA shows. A base
        // saved earlier is therefore replaced on every save.
        vch.setSalesPIncentiveBase(vch.getItemTotalExclTax());
        // Percentage and amount are read from their fields as doubles. Neither is recomputed here,
        // so the stored pair is whatever the key-release handlers last left in the fields.
        vch.setSalesPIncentiveP(TFieldValue.getDouble(tf_Percentage));
        vch.setSalesPIncentiveA(TFieldValue.getDouble(tf_Amount));

        var vsave = new VchItem_Save();
        // Persists only the sales person fields of this one item.
        vsave.updateSalesPersons(vch);

        // The master takes the sales person of the item just saved. Each save overwrites it, so
        // after the loop it holds the person given to the last item.
        comp.getMaster().setSalesPersonId(_id);
        comp.getMaster().setSalesPersonName(_nm);

        // The observer is told before selectedIndex advances, so it receives the index of the item
        // that was just saved.
        observer.onSalesPersonChange(selectedIndex, vch);

        // With three items, saves at 0 and 1 load items 1 and 2. The save at 2 makes the index 3,
        // equal to the size, and the frame closes instead of loading.
        selectedIndex++;
        if (selectedIndex == vchList.size()) {
            doDefaultCloseAction();
        } else {
            loadItem(selectedIndex);
            cbx_SalesP.grabFocus();
        }

    }

    /**
     * Builds the layout. jPanel1 is a fixed 620x320 teal panel holding jPanel2, and jPanel2 holds
     * three parts. jPanel3 is the header with the title, the [x] close label and a separator.
     * jPanel4 is the form: row 0 item name, row 1 sales person combo and base field, row 2
     * percentage and amount, row 3 the save button panel. jPanel5 is the F4 hint.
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
        tf_ItemName = new TextField().text();
        jLabel15 = new JLabel();
        tf_Percentage = new TextField().decimal();
        jLabel16 = new JLabel();
        tf_Amount = new TextField().decimal();
        tf_BaseA = new TextField().decimal();
        jPanel5 = new JPanel();
        jLabel7 = new JLabel();
        L_ViewCategories = new JLabel();

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(620, 320));
        jPanel1.setPreferredSize(new Dimension(620, 320));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jPanel3.setLayout(new GridBagLayout());

        jLabel2.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel2.setText("SALES PERSON");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        jPanel3.add(jLabel2, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Clicking the [x] label closes the frame through the same default close action that save
        // uses after the last item.
        jLabel1.addMouseListener(new MouseAdapter() {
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
        jLabel13.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel13.setText(" Incentive %");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel13, gridBagConstraints);

        cbx_SalesP.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(cbx_SalesP, gridBagConstraints);

        jPanel6.setLayout(new GridBagLayout());

        btnSave.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        btnSave.setText("SAVE");
        btnSave.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnSave.setContentAreaFilled(false);
        btnSave.addActionListener(new ActionListener() {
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
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel4.add(jPanel6, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel14.setText(" Item Name");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel4.add(jLabel14, gridBagConstraints);

        tf_ItemName.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        jPanel4.add(tf_ItemName, gridBagConstraints);

        jLabel15.setBackground(new Color(204, 204, 204));
        jLabel15.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel15.setText(" Sales Person");
        jLabel15.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel15, gridBagConstraints);

        tf_Percentage.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(tf_Percentage, gridBagConstraints);

        jLabel16.setBackground(new Color(204, 204, 204));
        jLabel16.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel16.setText(" Incentive Amount");
        jLabel16.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(jLabel16, gridBagConstraints);

        tf_Amount.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(tf_Amount, gridBagConstraints);

        tf_BaseA.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(tf_BaseA, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jPanel4, gridBagConstraints);

        jPanel5.setLayout(new GridBagLayout());

        jLabel7.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel7.setForeground(new Color(204, 51, 0));
        jLabel7.setText("F4 =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel5.add(jLabel7, gridBagConstraints);

        L_ViewCategories.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        L_ViewCategories.setForeground(new Color(0, 102, 102));
        L_ViewCategories.setText("ADD NEW SALES PERSON");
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
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(60, 0, 0, 0);
        // The outer panel is anchored to the top of the content pane with a 60-pixel top inset
        // instead of being centred.
        getContentPane().add(jPanel1, gridBagConstraints);

        pack();
    }

    /**
     * Handler for the [x] label; closes without saving the current item.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {
        doDefaultCloseAction();
    }

    /**
     * Save button handler; delegates to save, which also advances to the next item.
     */
    private void btnSaveActionPerformed(ActionEvent evt) {
        save();
    }

    // Variables declaration - do not modify
    private JLabel L_ViewCategories;
    private JButton btnSave;
    /**
     * Entries are KeyValue pairs of ledger id and ledger name. Key 0 is the N/A entry that
     * loadSalesPersons always puts first.
     */
    private JComboBox<KeyValue> cbx_SalesP;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JSeparator jSeparator1;
    private JTextField tf_Amount;
    /**
     * Base amount that the percentage and amount handlers compute against. loadItem fills it, and
     * save does not read it back.
     */
    private JTextField tf_BaseA;
    private JTextField tf_ItemName;
    private JTextField tf_Percentage;
    // End of variables declaration
}
