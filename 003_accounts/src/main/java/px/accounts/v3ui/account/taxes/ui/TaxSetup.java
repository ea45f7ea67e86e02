/*
 * Form for creating or editing one tax. The constructor lays out the fields, hands them to
 * Statutory__Setup for focus order, field actions and the applicable-from date, and, when the id
 * is positive, loads the tax and copies its values into the fields. SAVE writes the fields back
 * into the same Statutory object, assigns an id and creator only on first save, stamps modifier
 * and time, saves through DbUpdater, and on a positive result asks the list to reload and closes.
 */
package px.accounts.v3ui.account.taxes.ui;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.db2.query.DbUpdater;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.tax.TaxLoader;
import px.accounts.v3.models.Statutory;
import px.accounts.v3ui.account.taxes.utils.OnTaxAdd;
import px.accounts.v3ui.account.taxes.utils.Statutory__Setup;

/**
 * Creates (id 0) or edits a tax of STATUTORY_MASTER; once saved, the list reloads through
 * onTaxAdd. Statutory__Setup wires the focus order and splits the integrated tax into central and
 * state halves.
 */
public class TaxSetup extends JInternalFrame {

    /**
     * onTaxAdd is stored before anything else, so save can always call it.
     */
    public TaxSetup(long id, OnTaxAdd onTaxAdd) {
        this.onTaxAdd = onTaxAdd;
        initComponents();
        utils = new Statutory__Setup(this);
        utils.setupUI(TF_TaxName, TF_Description, TF_ITax, TF_STax, TF_CTax, TF_Cess);
        utils.setupUI(Box, BtnSave);
        utils.setApplicableFrom(dtApplicableFrom);
        utils.AddActions();

        // An id of 0 or less keeps the empty Statutory from the field initializer, and save then
        // treats it as new.
        if (id > 0) {
            tax = new TaxLoader().byId(id).get();
            TF_TaxName.setText(tax.getTaxName());
            TF_Description.setText(tax.getTaxDescription());
            Box.setSelectedItem(tax.getTaxType());
            // Rates are shown with two decimals via Decimals.get2; 18 is shown as "18.00".
            TF_ITax.setText(Decimals.get2(tax.getIntegratedTax()));
            TF_CTax.setText(Decimals.get2(tax.getCentralTax()));
            TF_STax.setText(Decimals.get2(tax.getStateTax()));
            TF_Cess.setText(Decimals.get2(tax.getCess()));
        }
    }

    private void save() {
        // Only a tax still at id 0 gets a fresh id and creator; an edited tax keeps both.
        if (tax.getId() == 0) {
            tax.setId(AutoIncrement.get().getId());
            tax.setCreateBy(Application.DORDATIX_USER_ID);
        }
        tax.setTaxName(TF_TaxName.getText().trim().toUpperCase());
        tax.setTaxDescription(TF_Description.getText().trim());
        tax.setTaxType(Box.getSelectedItem().toString());
        // Double.parseDouble throws on text that is not a number, so save stops here and nothing
        // is written or closed; the "0.00" defaults keep untouched fields parseable.
        tax.setIntegratedTax(Double.parseDouble(TF_ITax.getText()));
        tax.setCentralTax(Double.parseDouble(TF_CTax.getText()));
        tax.setStateTax(Double.parseDouble(TF_STax.getText()));
        tax.setCess(Double.parseDouble(TF_Cess.getText()));
        // central and state tax are the two halves of the integrated tax, so they are not added again
        tax.setTotalTax(tax.getIntegratedTax() + tax.getCess() + tax.getVat());
        tax.setModifyOn(System.currentTimeMillis());
        tax.setModifyBy(Application.DORDATIX_USER_ID);

        // Only a positive result refreshes the list and closes; otherwise the form stays open with
        // its values.
        if (new DbUpdater().save(tax) > 0) {
            onTaxAdd.resetList();
            doDefaultCloseAction();
        }
    }

    private void initComponents() {
        setTitle("TAX SETUP");
        setClosable(true);

        // Every rate field starts at "0.00", so a new tax can be saved without typing each rate.
        TF_ITax.setText("0.00");
        TF_CTax.setText("0.00");
        TF_STax.setText("0.00");
        TF_Cess.setText("0.00");
        BtnSave.addActionListener(e -> save());

        JPanel form = new JPanel(new GridLayout(0, 2, 10, 5));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        form.add(new JLabel("TAX NAME"));
        form.add(TF_TaxName);
        form.add(new JLabel("DESCRIPTION"));
        form.add(TF_Description);
        form.add(new JLabel("TAX TYPE"));
        form.add(Box);
        form.add(new JLabel("INTEGRATED TAX %"));
        form.add(TF_ITax);
        form.add(new JLabel("CENTRAL TAX %"));
        form.add(TF_CTax);
        form.add(new JLabel("STATE TAX %"));
        form.add(TF_STax);
        form.add(new JLabel("CESS %"));
        form.add(TF_Cess);
        form.add(new JLabel("APPLICABLE FROM"));
        form.add(dtApplicableFrom);
        form.add(new JLabel());
        form.add(BtnSave);

        getContentPane().add(form);
        pack();
    }

    Statutory__Setup utils;
    /**
     * Starts empty with id 0; replaced by the loaded record when editing, and written in place by
     * save.
     */
    Statutory tax = new Statutory();
    OnTaxAdd onTaxAdd;
    JTextField TF_TaxName = new JTextField(20);
    JTextField TF_Description = new JTextField(20);
    JTextField TF_ITax = new JTextField();
    JTextField TF_STax = new JTextField();
    JTextField TF_CTax = new JTextField();
    JTextField TF_Cess = new JTextField();
    JComboBox<String> Box = new JComboBox<>(new String[] { "GST", "VAT" });
    JXDatePicker dtApplicableFrom = new JXDatePicker();
    JButton BtnSave = new JButton("SAVE");

}
