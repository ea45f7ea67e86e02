/*
 * Edits the address-book record of one ledger. The constructor looks up the ledger's name, queries
 * ADDRESS_BOOK by LEDGER_ID and copies every field into the form. save copies the form back into
 * the same object and writes it with DbUpdater, then closes. If no row exists, the object is keyed
 * by the ledger id first, so the save stores a new record for that ledger. Ledger__Address links
 * Enter across the fields in form order, ending on SAVE.
 */
package px.accounts.v3ui.account.ledger.ui;

import com.dordatix.desktop.db2.query.DbModel;
import com.dordatix.desktop.db2.query.DbUpdater;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.models.LedgerAddress;
import px.accounts.v3ui.account.ledger.util.Ledger__Address;

/**
 * Edits the ADDRESS_BOOK row of a ledger; a ledger without one gets it on save, keyed by the
 * ledger id as LedgerSave does. Enter moves through the fields (Ledger__Address).
 */
public class Ledger_Address extends JInternalFrame {

    public Ledger_Address(long ledgerId) {
        initComponents();
        // The fields are given in form order and end on BtnSave, so Enter walks the form top to
        // bottom and reaches SAVE last.
        new Ledger__Address().MoveFocus(TF_address, TF_city, TF_state, TF_stateCode, TF_pin, TF_phone, TF_email,
                TF_contact, TF_gstn, TF_pan_it_no, TF_sales_tax, TF_cst, BtnSave);

        l_ledgerName.setText(new LedgerLoader().getLedger(ledgerId).getLedgerName());
        DbModel<LedgerAddress> db = new DbModel<>(LedgerAddress.class);
        // The ledger id is bound as a parameter rather than joined into the SQL text.
        db.setQuery("SELECT * FROM ADDRESS_BOOK WHERE LEDGER_ID = ?");
        db.bindParam(ledgerId);
        address = db.get();
        // An id of 0 is taken as "no row found"; the record then uses the ledger id as both its
        // own id and LEDGER_ID.
        if (address.getId() == 0) {
            address.setId(ledgerId);
            address.setLedgerId(ledgerId);
        }

        TF_address.setText(address.getAddress());
        TF_city.setText(address.getCity());
        TF_state.setText(address.getState());
        // The state code is an int, so it is turned into text here and must parse back to a number
        // in save.
        TF_stateCode.setText(String.valueOf(address.getStateCode()));
        TF_pin.setText(address.getZip());
        TF_phone.setText(address.getPhoneNo());
        TF_email.setText(address.getEmail());
        TF_contact.setText(address.getContactPerson());
        TF_gstn.setText(address.getGstn());
        TF_pan_it_no.setText(address.getPanITNo());
        TF_sales_tax.setText(address.getSalesTaxNo());
        TF_cst.setText(address.getCstNo());
    }

    private void save() {
        // Name-like fields are trimmed and upper-cased; pin, phone and email are only trimmed.
        address.setAddress(TF_address.getText().trim().toUpperCase());
        address.setCity(TF_city.getText().trim().toUpperCase());
        address.setState(TF_state.getText().trim().toUpperCase());
        // A blank or non-numeric state code stops the save with a message, e.g. "27" gives 27 but
        // "" fails. The fields copied above stay changed in memory but nothing is written.
        try {
            address.setStateCode(Integer.parseInt(TF_stateCode.getText().trim()));
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "STATE CODE MUST BE A NUMBER");
            TF_stateCode.requestFocus();
            return;
        }
        address.setZip(TF_pin.getText().trim());
        address.setPhoneNo(TF_phone.getText().trim());
        address.setEmail(TF_email.getText().trim());
        address.setContactPerson(TF_contact.getText().trim().toUpperCase());
        address.setGstn(TF_gstn.getText().trim().toUpperCase());
        address.setPanITNo(TF_pan_it_no.getText().trim().toUpperCase());
        address.setSalesTaxNo(TF_sales_tax.getText().trim().toUpperCase());
        address.setCstNo(TF_cst.getText().trim().toUpperCase());

        // The window closes only when save reports at least one row; otherwise it stays open with
        // the entries kept.
        if (new DbUpdater().save(address) > 0) {
            doDefaultCloseAction();
        }
    }

    private void initComponents() {
        setTitle("LEDGER ADDRESS");
        setClosable(true);

        BtnSave.addActionListener(e -> save());

        JPanel form = new JPanel(new GridLayout(0, 2, 10, 5));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        form.add(new JLabel("LEDGER"));
        form.add(l_ledgerName);
        form.add(new JLabel("ADDRESS"));
        form.add(TF_address);
        form.add(new JLabel("CITY"));
        form.add(TF_city);
        form.add(new JLabel("STATE"));
        form.add(TF_state);
        form.add(new JLabel("STATE CODE"));
        form.add(TF_stateCode);
        form.add(new JLabel("PIN"));
        form.add(TF_pin);
        form.add(new JLabel("PHONE"));
        form.add(TF_phone);
        form.add(new JLabel("EMAIL"));
        form.add(TF_email);
        form.add(new JLabel("CONTACT PERSON"));
        form.add(TF_contact);
        form.add(new JLabel("GSTN"));
        form.add(TF_gstn);
        form.add(new JLabel("PAN / IT NO"));
        form.add(TF_pan_it_no);
        form.add(new JLabel("SALES TAX NO"));
        form.add(TF_sales_tax);
        form.add(new JLabel("CST NO"));
        form.add(TF_cst);
        form.add(new JLabel());
        form.add(BtnSave);

        getContentPane().add(form);
        pack();
    }

    /**
     * Loaded once in the constructor and reused by every save press, so a retried save writes the
     * same id.
     */
    LedgerAddress address;
    JLabel l_ledgerName = new JLabel();
    JTextField TF_address = new JTextField(30);
    JTextField TF_city = new JTextField();
    JTextField TF_state = new JTextField();
    JTextField TF_stateCode = new JTextField();
    JTextField TF_pin = new JTextField();
    JTextField TF_phone = new JTextField();
    JTextField TF_email = new JTextField();
    JTextField TF_contact = new JTextField();
    JTextField TF_gstn = new JTextField();
    JTextField TF_pan_it_no = new JTextField();
    JTextField TF_sales_tax = new JTextField();
    JTextField TF_cst = new JTextField();
    JButton BtnSave = new JButton("SAVE");

}
