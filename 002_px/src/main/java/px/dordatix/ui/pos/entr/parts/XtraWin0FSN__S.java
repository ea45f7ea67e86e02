/*
 * Shows a pop-up form inside the point-of-sale screen for editing the buyer and delivery details
 * of the invoice held by a POS_Components object. On opening, the text fields are filled from that
 * invoice, and a background task loads the employee ledgers into the sales-person box, then
 * selects the invoice's current sales person. Pressing OK checks the length of each field, copies
 * the fields and the selected sales person back into the invoice, returns it through pos.setMaster
 * and closes the frame. The invoice object is shared state: loadData and the background task read
 * it, and only SaveMe writes it.
 */
package px.dordatix.ui.pos.entr.parts;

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
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.utils.POS_Components;

import styles.TF;

import uiAction.cbox.CBoxKeys;
import uiAction.focus.CBox;
import uiAction.focus.TField;
import uiAction.win.WindowOpener;

/**
 * An internal frame that edits one invoice master; it holds no data of its own beyond the widgets,
 * the loaded employee list and references to pos and master.
 */
public class XtraWin0FSN__S extends javax.swing.JInternalFrame {

    /**
     * pos has to be assigned before LoadDefault runs, because LoadDefault reads the invoice
     * through it; initComponents has to run first so every widget LoadDefault touches exists.
     */
    public XtraWin0FSN__S(POS_Components pos) {
        this.pos = pos;
        initComponents();
        LoadDefault();

    }

    private void LoadDefault() {
        // The alpha of 100 out of 255 makes the frame's own background partly transparent.
        this.setBackground(new Color(204, 204, 204, 100));
        // master is fetched before loadData and setSalesP because both read it; the background
        // task's done step also reads it later.
        master = pos.getMaster();
        loadData();
        setActions();
        setSalesP();
    }

    /**
     * The moveTo calls link the inputs in this order: name, phone, address, sales person, delivery
     * mode, note and then the OK button.
     */
    private void setActions() {
        new TField(tf_BuyerName).moveTo(tf_PhoneNo);
        new TField(tf_PhoneNo, tf_BuyerName).moveTo(tf_Address);
        new TField(tf_Address, tf_PhoneNo).moveTo(cbx_SalesP);
        new CBox(cbx_SalesP).moveTo(tf_DelivMode);
        new TField(tf_DelivMode, tf_Address).moveTo(tf_Note);
        new TField(tf_Note, tf_DelivMode).moveTo(Btn_ExtraSave);
        // F4 on the sales-person box opens the sales person form. The OnLedgerCreate callback then adds
        // the new ledger to this box.
        new CBoxKeys(cbx_SalesP).setF4(() -> new WindowOpener(this).OpenDown(new SalesPerson(new OnLedgerCreate())));

        // Decorating makes the box editable and completes typed text against its entries, which
        // are added later by setSalesP and OnLedgerCreate.
        AutoCompleteDecorator.decorate(cbx_SalesP);
    }

    /**
     * Copies the invoice fields into the inputs; this replaces the sample title text set in
     * initComponents. For example, type "SALE" and number "42" give the title "SALE | INVOICE NO :
     * 42".
     */
    private void loadData() {
        tf_BuyerName.setText(master.getName());
        tf_Address.setText(master.getAddress());
        tf_PhoneNo.setText(master.getPhoneNo());
        tf_DelivMode.setText(master.getDeliveryMode());
        tf_Note.setText(master.getDeliveryNote());
        L_ExtraTittle.setText(master.getVchType() + " | INVOICE NO : " + master.getVchNo());
    }

    /**
     * Loads employees off the event dispatch thread, then fills and selects the box in done, which
     * SwingWorker runs on the event dispatch thread after doInBackground finishes.
     */
    private void setSalesP() {

        SwingWorker task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // If getEmployees throws, this assignment never happens, so done still runs with
                // the initial empty list and the box ends up holding only the N/A row.
                salesP = new LedgerList2().getEmployees();
                return null;
            }

            @Override
            protected void done() {
                // Clears anything already in the box, including a row that OnLedgerCreate inserted
                // before the load finished, so the list is rebuilt from scratch.
                if (cbx_SalesP.getItemCount() > 0) {
                    cbx_SalesP.removeAllItems();
                }
                // N/A, with key 1, is always the first row, placed ahead of the loaded employees.
                cbx_SalesP.addItem(new KeyValue(1L, "N/A"));
                for (Ledgers ledger : salesP) {
                    cbx_SalesP.addItem(new KeyValue(ledger.getId(), ledger.getLedgerName()));
                }

                // Selects the first row whose key equals the invoice's sales person id. If no row
                // matches, the selection stays wherever the adds left it; with the default model,
                // which was empty here, that is the N/A row.
                for (int i = 0; i < cbx_SalesP.getItemCount(); i++) {
                    KeyValue kv = cbx_SalesP.getItemAt(i);
                    kv.getLong();
                    if (kv.getLong() == master.getSalesPersonId()) {
                        cbx_SalesP.setSelectedIndex(i);
                        break;
                    }
                }

            }
        };
        task.execute();
    }

    /**
     * Builds a fixed-size panel with these rows: a close label, the title, a separator, the form
     * and a bottom bar holding the OK button.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        L_ExtraTittle = new JLabel();
        jSeparator1 = new JSeparator();
        jLabel1 = new JLabel();
        jPanel7 = new JPanel();
        jPanel4 = new JPanel();
        jPanel3 = new JPanel();
        tf_Address = new TF().TF2();
        jLabel14 = new JLabel();
        tf_BuyerName = new TF().TF2();
        jLabel13 = new JLabel();
        jLabel40 = new JLabel();
        jLabel15 = new JLabel();
        tf_PhoneNo = new TF().TF2();
        jLabel41 = new JLabel();
        jLabel23 = new JLabel();
        tf_DelivMode = new TF().TF2();
        jLabel24 = new JLabel();
        tf_Note = new TF().TF2();
        jLabel34 = new JLabel();
        cbx_SalesP = new JComboBox<>();
        btnSalesP = new JButton();
        jPanel11 = new JPanel();
        jLabel7 = new JLabel();
        Btn_ExtraSave = new JButton();

        // The content pane's single cell has no fill, so jPanel1 stays at its preferred size and
        // is centred in the frame.
        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        // Minimum and preferred sizes are fixed at 480 by 510, so the size pack computes does not
        // depend on the title text that loadData sets later.
        jPanel1.setMinimumSize(new Dimension(480, 510));
        jPanel1.setPreferredSize(new Dimension(480, 510));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        // In these Font constructors the style value 0 means plain and 1 means bold.
        L_ExtraTittle.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        L_ExtraTittle.setForeground(new Color(0, 102, 102));
        L_ExtraTittle.setText("SALE | INVOICE NO : 2017-18/1");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel2.add(L_ExtraTittle, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Clicking the [x] label closes the frame without calling SaveMe, so edits are not copied
        // into master.
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        jPanel7.setLayout(new GridBagLayout());

        jPanel4.setLayout(new GridBagLayout());

        // In the form grid, row 2 is the buyer heading, rows 3 to 5 are name, phone and address,
        // row 6 is the other heading, and rows 7 to 9 are sales person, delivery mode and note.
        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        tf_Address.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        // Text fields span columns 1 and 2, so their right edges line up with the ADD button that
        // sits in column 2 of the sales-person row.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(tf_Address, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel14.setText(" Address");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel14, gridBagConstraints);

        tf_BuyerName.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(tf_BuyerName, gridBagConstraints);

        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel13.setText(" Name");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel13, gridBagConstraints);

        jLabel40.setBackground(new Color(204, 204, 204));
        jLabel40.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel40.setForeground(new Color(0, 102, 102));
        jLabel40.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel40.setText("Buyer Detail");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 1, 10);
        jPanel3.add(jLabel40, gridBagConstraints);

        jLabel15.setBackground(new Color(204, 204, 204));
        jLabel15.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel15.setText(" Phone No.");
        jLabel15.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel15, gridBagConstraints);

        tf_PhoneNo.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(tf_PhoneNo, gridBagConstraints);

        jLabel41.setBackground(new Color(204, 204, 204));
        jLabel41.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel41.setForeground(new Color(0, 102, 102));
        jLabel41.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel41.setText("Other Detail");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 1, 10);
        jPanel3.add(jLabel41, gridBagConstraints);

        jLabel23.setBackground(new Color(204, 204, 204));
        jLabel23.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel23.setText(" Delivery Mode");
        jLabel23.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel23, gridBagConstraints);

        tf_DelivMode.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(tf_DelivMode, gridBagConstraints);

        jLabel24.setBackground(new Color(204, 204, 204));
        jLabel24.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel24.setText(" Sales Person");
        jLabel24.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel24, gridBagConstraints);

        tf_Note.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(tf_Note, gridBagConstraints);

        jLabel34.setBackground(new Color(204, 204, 204));
        jLabel34.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel34.setText(" Note");
        jLabel34.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel34, gridBagConstraints);

        cbx_SalesP.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        // The combo box takes only column 1 so that btnSalesP can sit beside it in column 2.
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(cbx_SalesP, gridBagConstraints);

        btnSalesP.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        btnSalesP.setText("ADD [F4]");
        btnSalesP.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnSalesP.setContentAreaFilled(false);
        btnSalesP.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalesPActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(btnSalesP, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel4.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 10.0;
        jPanel7.add(jPanel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel2.add(jPanel7, gridBagConstraints);

        jPanel11.setLayout(new GridBagLayout());

        // The "::" label has weightx 1 and takes all the spare width, which pushes the OK button
        // to the right edge; the empty columns between them have no width.
        jLabel7.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel7.setForeground(new Color(204, 51, 0));
        jLabel7.setText("::");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel7, gridBagConstraints);

        Btn_ExtraSave.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        Btn_ExtraSave.setText("OK");
        Btn_ExtraSave.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        Btn_ExtraSave.setContentAreaFilled(false);
        Btn_ExtraSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Btn_ExtraSaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // The ipadx of 50 and ipady of 10 make the OK button wider and taller than its text alone
        // would need.
        gridBagConstraints.ipadx = 50;
        gridBagConstraints.ipady = 10;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        jPanel11.add(Btn_ExtraSave, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jPanel11, gridBagConstraints);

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

        // Sizes the frame to the preferred sizes, which are set mainly by jPanel1's fixed 480 by
        // 510.
        pack();
    }

    /**
     * doDefaultCloseAction runs the frame's configured close operation, the same one the title-bar
     * close button uses.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {
        this.doDefaultCloseAction();
    }

    /**
     * The button is disabled so a second click can't start another save. SaveMe restores it only
     * when validation fails; on success the frame closes instead.
     */
    private void Btn_ExtraSaveActionPerformed(ActionEvent evt) {
        // Saving runs on the event dispatch thread, so the button changes and SaveMe's field reads
        // and writes all stay on it.
        Btn_ExtraSave.setEnabled(false);
        Btn_ExtraSave.setText("PLEASE WAIT");
        SaveMe();
    }

    private void btnSalesPActionPerformed(ActionEvent evt) {

    }

    /**
     * Validates the fields first, then writes every text field into master. It hands master back
     * to pos and closes the frame, and only then have the edits been applied.
     */
    private void SaveMe() {

        if (!saveable()) {
            // let the user correct the field and try again
            Btn_ExtraSave.setText("OK");
            Btn_ExtraSave.setEnabled(true);
            return;
        }

        // This reads the selection as a KeyValue; the box only ever holds KeyValue rows, from
        // setSalesP and OnLedgerCreate.
        KeyValue kv = (KeyValue) cbx_SalesP.getSelectedItem();

        // The text is copied as typed, without trimming, so an empty field stores an empty string.
        master.setName(tf_BuyerName.getText());
        master.setAddress(tf_Address.getText());
        master.setPhoneNo(tf_PhoneNo.getText());
        master.setDeliveryMode(tf_DelivMode.getText());
        master.setDeliveryNote(tf_Note.getText());

        master.setDeliveryNote(tf_Note.getText());
        // When nothing is selected, master keeps its previous sales person id and name.
        if (kv != null) {
            master.setSalesPersonId(kv.getLong());
            master.setSalesPersonName(kv.getString());
        }

        // Passing master back lets the owning screen pick up the edited details before the frame
        // closes.
        pos.setMaster(master);
        doDefaultCloseAction();
    }

    /**
     * Checks the fields in the order name, address, phone, delivery mode and note. The first one
     * longer than 200 characters gets the focus and stops the check.
     */
    private boolean saveable() {
        boolean ok = true;
        // The limit is inclusive: 200 characters pass and 201 fail. If both the name (250
        // characters) and the note (300 characters) are too long, only the name gets the focus,
        // and the note is reported on the next try.
        if (tf_BuyerName.getText().length() > 200) {
            tf_BuyerName.grabFocus();
            return false;
        } else if (tf_Address.getText().length() > 200) {
            tf_Address.grabFocus();
            return false;
        } else if (tf_PhoneNo.getText().length() > 200) {
            tf_PhoneNo.grabFocus();
            return false;
        } else if (tf_DelivMode.getText().length() > 200) {
            tf_DelivMode.grabFocus();
            return false;
        } else if (tf_Note.getText().length() > 200) {
            tf_Note.grabFocus();
            return false;
        }

        return ok;
    }

    /**
     * An inner class, so it writes to this frame's combo box; SalesPerson calls it back when a new
     * ledger has been created from the F4 shortcut.
     */
    class OnLedgerCreate implements LedgerObsrv.OnLedgerCreate {

        @Override
        public void setLedger(Ledgers ledger) {
            // The new ledger goes in at index 0, ahead of N/A, and is selected, so OK saves it
            // unless the user picks another row.
            cbx_SalesP.insertItemAt(new KeyValue(ledger.getId(), ledger.getLedgerName()), 0);
            cbx_SalesP.setSelectedIndex(0);

        }

    }

    private JButton Btn_ExtraSave;
    private JLabel L_ExtraTittle;
    private JButton btnSalesP;
    /**
     * Holds KeyValue rows whose long is the ledger id and whose string is the name shown; SaveMe
     * copies both into master.
     */
    private JComboBox<KeyValue> cbx_SalesP;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel34;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel11;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel7;
    private JSeparator jSeparator1;
    private JTextField tf_Address;
    private JTextField tf_BuyerName;
    private JTextField tf_DelivMode;
    private JTextField tf_Note;
    private JTextField tf_PhoneNo;

    /**
     * Starts as an empty list so that done can loop over it even when the background load fails;
     * the background task replaces it on success.
     */
    ArrayList<Ledgers> salesP = new ArrayList<>();
    /**
     * The owner of the invoice: getMaster supplies it when the frame opens, and setMaster receives
     * it after a successful save.
     */
    POS_Components pos;
    /**
     * The invoice being edited: loadData and setSalesP read it, and SaveMe changes it in place
     * before passing it to pos.
     */
    InvVoucherMaster master;
}
