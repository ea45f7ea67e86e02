/*
 * Two-ledger voucher entry window whose model is one AcVoucher in acVoucher, shared with the
 * reference, instrument and tax panels, the print preview and the adjustment window. Construction
 * builds the layout, asks the subclass for labels, ledger lists and data, then wires
 * UIAction__VchEntry to the fields with this form as its observer. The observer callbacks store
 * the picked ledgers and move focus from ledger 1 to ledger 2 to the amount, and a tax choice
 * re-derives tax and total. savable copies the panels into the model and checks it; clearFields
 * swaps in a fresh model, so an earlier voucher object stays untouched for printing.
 */
package px.accounts.v3ui.account.voucher.entr;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.tax.StatutoryList;
import px.accounts.v3.models.AcRef;
import px.accounts.v3.models.AcVoucher;
import px.accounts.v3.models.Ledgers;
import px.accounts.v3.models.Statutory;
import px.accounts.v3ui.account.acref.entr.Entr__RefAdjustAgnst;
import px.accounts.v3ui.account.voucher.utils.EntryObserver;
import px.accounts.v3ui.account.voucher.utils.UIAction__LedgerLoader;
import px.accounts.v3ui.account.voucher.utils.UIAction__VchEntry;

import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;

/**
 * The two-ledger voucher form shared by payment, receipt, journal, contra and the notes. The
 * subclass names the ledgers (setLabels), picks their search lists (loadLedgers), loads a stored
 * voucher (loadToEdit) and saves it (save); this form holds the fields, the ledger table, the
 * reference, instrument and tax parts of the voucher, and the print and adjustment windows.
 */
public abstract class VoucherEntry extends JInternalFrame
        implements EntryObserver.UIChange, EntryObserver.VoucherModel {

    /**
     * Field initializers, including the three part panels and the tax list, have run before this
     * body, so initComponents can place them. loadDef must follow the layout because the subclass
     * hooks write into its labels and fields.
     */
    public VoucherEntry() {
        initComponents();
        loadDef();
    }

    /**
     * Opens the stored voucher with this id for editing.
     */
    public VoucherEntry(long id) {
        initComponents();
        loadDef();
        // Loaded last, once the observer and field actions are in place, so the stored voucher
        // fills a fully wired form.
        loadToEdit(id);
    }

    public abstract void loadLedgers();

    public abstract void setLabels();

    public abstract void setData();

    public abstract void loadToEdit(long id);

    public abstract void save();

    /**
     * These hooks run inside the superclass constructor, before any field initializers of the
     * subclass, so an implementation must not depend on its own initialized fields. setLabels
     * comes first because the window title is copied from the headline it sets.
     */
    private void loadDef() {
        setLabels();
        setTitle(lHeadline.getText());
        loadLedgers();
        setData();

        // A new UIAction__VchEntry per form, with this form as both its owner and the observer
        // that receives ledger picks and reads the voucher model.
        uiVchEntry = new UIAction__VchEntry(this);
        uiVchEntry.setObserver(this);
        uiVchEntry.setUI(tfLedger1, tfLedger2, tfLedgerGroup1, tfLedgerGroup2);
        uiVchEntry.setUI(tfAmount, tfTaxAmount, tfTotalAmount, tfNote, chkPrint, btnSave);
        uiVchEntry.setFocus();
        uiVchEntry.setTFActions();

        btnSave.addActionListener(e -> save());
        // Enter while SAVE has focus goes through this key binding to the same save as a click, so
        // a voucher can be finished from the keyboard.
        btnSave.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "SAVE");
        btnSave.getActionMap().put("SAVE", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                save();
            }
        });
    }

    // ---------------------------------------------------------------- voucher model

    @Override
    public void setAcVoucher(AcVoucher vch) {
        // Replaces the model outright; the part panels are not refreshed here, so their fields
        // keep showing the previous values until setData is called on them.
        this.acVoucher = vch;
    }

    @Override
    public AcVoucher getAcVoucher() {
        return acVoucher;
    }

    // ---------------------------------------------------------------- ledger picker callbacks

    @Override
    public void onLedger1Selected(Ledgers ledger) {
        // Keeps the whole Ledgers object, whose id savable checks later, and shows its name and
        // group before passing focus to the second ledger.
        ledger1 = ledger;
        tfLedger1.setText(ledger.getLedgerName());
        tfLedgerGroup1.setText(ledger.getGroupName());
        tfLedger2.grabFocus();
    }

    @Override
    public void onLedger2Selected(Ledgers ledger) {
        // The second pick completes the pair and moves the cursor to the amount.
        ledger2 = ledger;
        tfLedger2.setText(ledger.getLedgerName());
        tfLedgerGroup2.setText(ledger.getGroupName());
        tfAmount.grabFocus();
    }

    @Override
    public void setFocusedLedger(int ledgerNo) {
        // Which ledger field, 1 or 2, the picker is filling; it starts at 1.
        this.focusedLedger = ledgerNo;
    }

    @Override
    public int getFocusedLedger() {
        return focusedLedger;
    }

    @Override
    public void onRefEntered() {
        // Enter in either reference field copies type, number and date into the current model.
        refDetail.getData(acVoucher);
    }

    @Override
    public void onInstEntered() {
        instDetail.getData(acVoucher);
    }

    /**
     * A new tax rate re-works tax and total from the amount, the same way as typing the amount.
     */
    @Override
    public void onTaxEntered() {
        taxDetail.getData(acVoucher);
        BigDecimal amount = new BigDecimal(getAmount());
        // taxDetail.getData has just set the new rate. Worked example: amount 250.00 at rate 18
        // gives 18 × 250 = 4500, divided by 100 to 45.00 (half-even at two places), total 295.00.
        // An empty or unreadable amount reads as 0, so tax and total become 0.00.
        BigDecimal taxA = new BigDecimal(acVoucher.getTaxPercentage()).multiply(amount)
                .divide(new BigDecimal("100.00"), 2, RoundingMode.HALF_EVEN);
        // The model keeps doubles of the rounded BigDecimal values; the read-only fields show them
        // through df2.
        acVoucher.setTaxAmount(taxA.doubleValue());
        acVoucher.setTotalAmount(taxA.add(amount).doubleValue());
        tfTaxAmount.setText(df2.format(acVoucher.getTaxAmount()));
        tfTotalAmount.setText(df2.format(acVoucher.getTotalAmount()));
    }

    // ---------------------------------------------------------------- used by the subclasses

    /**
     * Takes the reference, instrument and tax parts into the voucher and tells whether it can be
     * saved: both ledgers chosen and an amount above zero.
     */
    public boolean savable() {
        // The parts are copied into the model before the checks, so even a refused voucher carries
        // what the panels show.
        refDetail.getData(acVoucher);
        instDetail.getData(acVoucher);
        taxDetail.getData(acVoucher);

        // An id of 0 is taken as no ledger picked, as with the blank Ledgers set at start and by
        // clearFields.
        if (ledger1.getId() == 0 || ledger2.getId() == 0) {
            lMessage.setText("SELECT BOTH LEDGERS");
            return false;
        }
        if (getAmount() <= 0) {
            lMessage.setText("ENTER AMOUNT");
            tfAmount.grabFocus();
            return false;
        }
        return true;
    }

    /**
     * Voucher date from the picker, in milliseconds.
     */
    public long getSelectedDate() {
        return dtPiker.getDateInMillis();
    }

    /**
     * The typed amount, or 0 when the field is empty or not a number.
     */
    public double getAmount() {
        return toDouble(tfAmount);
    }

    public double getTaxAmount() {
        return toDouble(tfTaxAmount);
    }

    public double getTotalAmount() {
        return toDouble(tfTotalAmount);
    }

    public String getParticulars() {
        return tfNote.getText();
    }

    private double toDouble(JTextField tf) {
        try {
            // Trims first. For example, " 12.5 " gives 12.5, "" gives 0, and "12,5" throws and
            // falls to the catch, which also gives 0.
            return tf.getText().trim().isEmpty() ? 0 : Double.parseDouble(tf.getText().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Starts a new voucher: a fresh model, no ledgers and empty fields. The voucher just saved is
     * left as it was, so a print still running reads it unchanged.
     */
    public void clearFields() {
        // A new object rather than a reset of the old one, so a reference taken by
        // showPrintPreview keeps the saved values.
        acVoucher = new AcVoucher();
        ledger1 = new Ledgers();
        ledger2 = new Ledgers();
        tfLedger1.setText("");
        tfLedger2.setText("");
        tfLedgerGroup1.setText("");
        tfLedgerGroup2.setText("");
        tfAmount.setText("");
        tfTaxAmount.setText("");
        tfTotalAmount.setText("");
        tfNote.setText("");
        // Pushing the fresh model resets the panels. The tax combo goes to NO TAX unless a listed
        // tax has the fresh voucher's statutory id, and its listener is held off, so no tax is
        // re-worked.
        refDetail.setData(acVoucher);
        instDetail.setData(acVoucher);
        taxDetail.setData(acVoucher);
        tfLedger1.grabFocus();
    }

    /**
     * Shows the saved voucher through its report when PRINT is ticked. The print reads the
     * voucher as it is now, even if the form has moved on to a new one.
     */
    public void showPrintPreview() {
        if (!chkPrint.isSelected()) {
            return;
        }
        // Captured first so that later clearFields calls cannot change what this print reads.
        final AcVoucher saved = acVoucher;
        UIAction__VchEntry print = new UIAction__VchEntry(this);
        // A private observer that returns only the captured voucher and ignores setAcVoucher, so
        // the print action neither sees nor replaces the form's live model.
        print.setObserver(new EntryObserver.VoucherModel() {
            @Override
            public void setAcVoucher(AcVoucher vch) {
            }

            @Override
            public AcVoucher getAcVoucher() {
                return saved;
            }
        });
        // journal and contra vouchers have no report
        if (!print.getFileName().isEmpty()) {
            print.showPrint();
        }
    }

    /**
     * Opens the bill-wise adjustment of the saved voucher's entry on that ledger, for a voucher
     * made against references.
     */
    public void openAdjustment(long ledgerId) {
        // Only AGAINST_REF vouchers open the adjustment. It uses the current model's id, so it
        // must run before clearFields swaps in a blank voucher.
        if (AcRef.RefTypes.AGAINST_REF.equals(acVoucher.getRefType())) {
            new WindowOpener(this).OpenDown(new Entr__RefAdjustAgnst(acVoucher.getId(), ledgerId));
        }
    }

    public JTable getTable() {
        return table;
    }

    public JTextField getTfLedger1() {
        return tfLedger1;
    }

    public JTextField getTfLedger2() {
        return tfLedger2;
    }

    public JTextField getTfLedgerGroup1() {
        return tfLedgerGroup1;
    }

    public JTextField getTfLedgerGroup2() {
        return tfLedgerGroup2;
    }

    public JTextField getTfAmount() {
        return tfAmount;
    }

    public JTextField getTfTaxAmount() {
        return tfTaxAmount;
    }

    public JTextField getTfTotalAmount() {
        return tfTotalAmount;
    }

    public JTextField getTfNote() {
        return tfNote;
    }

    public JLabel getLHeadline() {
        return lHeadline;
    }

    public JLabel getLLedger1() {
        return lLedger1;
    }

    public JLabel getLLedger2() {
        return lLedger2;
    }

    public JLabel getLMessage() {
        return lMessage;
    }

    public JLabel getLVoucherNo() {
        return lVoucherNo;
    }

    public JXDatePicker getDtPiker() {
        return dtPiker;
    }

    // ---------------------------------------------------------------- voucher parts

    /**
     * Reference type, number and date of the voucher.
     */
    class RefDetail extends JPanel {

        /**
         * The item order fixes the choices. On this non-editable combo, setData leaves the
         * selection unchanged when the stored type is not one of the three.
         */
        JComboBox<String> cbRefType = new JComboBox<>(new String[] { AcRef.RefTypes.ON_ACCOUNT,
                AcRef.RefTypes.NEW_REF, AcRef.RefTypes.AGAINST_REF });
        JTextField tfRefNo = new JTextField(10);
        JTextField tfRefDate = new JTextField(10);

        RefDetail() {
            super(new FlowLayout(FlowLayout.LEFT));
            setBorder(BorderFactory.createTitledBorder("REFERENCE"));
            add(cbRefType);
            add(new JLabel("NO."));
            add(tfRefNo);
            add(new JLabel("DATE"));
            add(tfRefDate);
            tfRefNo.addActionListener(e -> onRefEntered());
            tfRefDate.addActionListener(e -> onRefEntered());
        }

        /**
         * Pushes the model's reference into the fields, as clearFields does with a fresh voucher.
         */
        void setData(AcVoucher vch) {
            cbRefType.setSelectedItem(vch.getRefType());
            tfRefNo.setText(vch.getRefNo());
            tfRefDate.setText(vch.getRefDate());
        }

        void getData(AcVoucher vch) {
            // The combo is not editable and starts on its first item, so a selected item is
            // present here.
            vch.setRefType(cbRefType.getSelectedItem().toString());
            vch.setRefNo(tfRefNo.getText());
            vch.setRefDate(tfRefDate.getText());
        }
    }

    /**
     * Payment mode and the instrument (cheque, transfer) it went by.
     */
    class InstDetail extends JPanel {

        JComboBox<String> cbMode = new JComboBox<>(new String[] { "CASH", "BANK", "UPI" });
        JTextField tfInstNo = new JTextField(10);
        JTextField tfInstDate = new JTextField(8);
        JTextField tfBankName = new JTextField(12);

        InstDetail() {
            super(new FlowLayout(FlowLayout.LEFT));
            setBorder(BorderFactory.createTitledBorder("MODE / INSTRUMENT"));
            // Editable, so a mode outside the three can be typed. That is why getData guards a
            // null selection and stores an empty mode for it.
            cbMode.setEditable(true);
            add(cbMode);
            add(new JLabel("INST. NO."));
            add(tfInstNo);
            add(new JLabel("DATE"));
            add(tfInstDate);
            add(new JLabel("BANK"));
            add(tfBankName);
            tfInstNo.addActionListener(e -> onInstEntered());
            tfInstDate.addActionListener(e -> onInstEntered());
            tfBankName.addActionListener(e -> onInstEntered());
        }

        void setData(AcVoucher vch) {
            cbMode.setSelectedItem(vch.getMode());
            tfInstNo.setText(vch.getInstNo());
            tfInstDate.setText(vch.getInstDate());
            tfBankName.setText(vch.getBankName());
        }

        void getData(AcVoucher vch) {
            vch.setMode(cbMode.getSelectedItem() == null ? "" : cbMode.getSelectedItem().toString());
            vch.setInstNo(tfInstNo.getText());
            vch.setInstDate(tfInstDate.getText());
            vch.setBankName(tfBankName.getText());
        }
    }

    /**
     * The tax (STATUTORY_MASTER row) charged on the amount; the first entry is no tax.
     */
    class TaxDetail extends JPanel {

        /**
         * Read once when the panel is built; a tax added later appears only in a new form.
         */
        ArrayList<Statutory> taxes = new StatutoryList().all().get();
        JComboBox<String> cbTax = new JComboBox<>();
        /**
         * True while setData picks an entry, so that programmatic change does not fire
         * onTaxEntered and recompute the amounts.
         */
        boolean setting = false;

        TaxDetail() {
            super(new FlowLayout(FlowLayout.LEFT));
            setBorder(BorderFactory.createTitledBorder("TAX"));
            // Entry 0 is NO TAX, so the combo index of taxes.get(i) is i + 1.
            cbTax.addItem("NO TAX");
            for (Statutory tax : taxes) {
                cbTax.addItem(tax.getTaxName());
            }
            add(cbTax);
            cbTax.addActionListener(e -> {
                if (!setting) {
                    onTaxEntered();
                }
            });
        }

        void setData(AcVoucher vch) {
            int index = 0;
            for (int i = 0; i < taxes.size(); i++) {
                // Example: taxes with ids 5 and 9 and a voucher statutory id of 9 give index 2; no
                // match leaves 0, which is NO TAX. With duplicate ids the last match wins.
                if (taxes.get(i).getId() == vch.getStatutoryId()) {
                    index = i + 1;
                }
            }
            setting = true;
            cbTax.setSelectedIndex(index);
            setting = false;
        }

        void getData(AcVoucher vch) {
            int index = cbTax.getSelectedIndex();
            // NO TAX stores a blank Statutory's id, name, type and rate.
            Statutory tax = index > 0 ? taxes.get(index - 1) : new Statutory();
            vch.setStatutoryId(tax.getId());
            vch.setTaxName(tax.getTaxName());
            vch.setTaxType(tax.getTaxType());
            // The integrated tax value is the rate that onTaxEntered applies.
            vch.setTaxPercentage(tax.getIntegratedTax());
        }
    }

    // ---------------------------------------------------------------- layout

    private void initComponents() {
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        lHeadline.setFont(new Font("Tahoma", Font.PLAIN, 24));
        lHeadline.setForeground(new Color(0, 102, 102));
        lVoucherNo.setFont(new Font("Tahoma", Font.PLAIN, 16));
        lMessage.setForeground(new Color(255, 102, 0));
        dtPiker.setFormats(DatePkrs.DATE_FORMAT);
        tfLedgerGroup1.setEditable(false);
        tfLedgerGroup2.setEditable(false);
        // Tax and total are outputs of onTaxEntered, not typed.
        tfTaxAmount.setEditable(false);
        tfTotalAmount.setEditable(false);
        // Ticked by default, so showPrintPreview prints unless the user unticks it.
        chkPrint.setSelected(true);

        // A read-only two-column list; other code fills it through getTable.
        table.setModel(new DefaultTableModel(new Object[][] {}, new String[] { "ID", "LEDGER" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 15, 5));
        top.add(lHeadline);
        top.add(new JLabel("VCH NO."));
        top.add(lVoucherNo);
        top.add(new JLabel("DATE"));
        top.add(dtPiker);

        JPanel form = new JPanel(new GridBagLayout());
        // Rows 0 to 5 of one grid: the ledger rows get a third column for the group, the others
        // leave it empty.
        addRow(form, 0, lLedger1, tfLedger1, tfLedgerGroup1);
        addRow(form, 1, lLedger2, tfLedger2, tfLedgerGroup2);
        addRow(form, 2, new JLabel("AMOUNT"), tfAmount, null);
        addRow(form, 3, new JLabel("TAX"), tfTaxAmount, null);
        addRow(form, 4, new JLabel("TOTAL"), tfTotalAmount, null);
        addRow(form, 5, new JLabel("NOTE"), tfNote, null);

        JPanel parts = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        // Only gridx is fixed, so with the default relative gridy each part goes below the
        // previous one, stretched to full width.
        c.gridx = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        parts.add(refDetail, c);
        parts.add(instDetail, c);
        parts.add(taxDetail, c);
        JPanel save = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        save.add(chkPrint);
        save.add(btnSave);
        parts.add(save, c);

        JPanel left = new JPanel(new BorderLayout());
        left.add(form, BorderLayout.NORTH);
        left.add(parts, BorderLayout.CENTER);

        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(320, 400));

        getContentPane().setLayout(new BorderLayout(10, 10));
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(left, BorderLayout.CENTER);
        getContentPane().add(scroll, BorderLayout.EAST);
        getContentPane().add(lMessage, BorderLayout.SOUTH);

        pack();
    }

    private void addRow(JPanel panel, int row, JLabel label, JTextField field, JTextField group) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.insets = new Insets(3, 5, 3, 5);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        panel.add(label, c);
        c.gridx = 1;
        // Only the field column takes spare width; the label and group keep their preferred sizes.
        c.weightx = 1.0;
        field.setColumns(20);
        panel.add(field, c);
        // Null for single-field rows such as amount or note.
        if (group != null) {
            c.gridx = 2;
            group.setColumns(15);
            panel.add(group, c);
        }
    }

    // ---------------------------------------------------------------- state

    protected UIAction__LedgerLoader uiLedgerLoader;
    /**
     * The live voucher: replaced by setAcVoucher and clearFields, filled by the parts, and read by
     * print and adjustment.
     */
    protected AcVoucher acVoucher = new AcVoucher();
    /**
     * Blank until picked; savable reads their ids.
     */
    protected Ledgers ledger1 = new Ledgers();
    protected Ledgers ledger2 = new Ledgers();

    protected RefDetail refDetail = new RefDetail();
    protected InstDetail instDetail = new InstDetail();
    protected TaxDetail taxDetail = new TaxDetail();

    UIAction__VchEntry uiVchEntry;
    int focusedLedger = 1;
    /**
     * Two decimals, e.g. 45 shows as "45.00".
     */
    DecimalFormat df2 = new DecimalFormat("0.00");

    JTable table = new JTable();
    JTextField tfLedger1 = new JTextField();
    JTextField tfLedger2 = new JTextField();
    JTextField tfLedgerGroup1 = new JTextField();
    JTextField tfLedgerGroup2 = new JTextField();
    JTextField tfAmount = new JTextField();
    JTextField tfTaxAmount = new JTextField();
    JTextField tfTotalAmount = new JTextField();
    JTextField tfNote = new JTextField();
    JLabel lHeadline = new JLabel();
    JLabel lLedger1 = new JLabel();
    JLabel lLedger2 = new JLabel();
    JLabel lMessage = new JLabel(" ");
    JLabel lVoucherNo = new JLabel();
    JXDatePicker dtPiker = new JXDatePicker(new Date());
    JCheckBox chkPrint = new JCheckBox("PRINT");
    JButton btnSave = new JButton("SAVE");

}
