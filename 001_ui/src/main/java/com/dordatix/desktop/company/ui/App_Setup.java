/*
 * Fills the fields from the stored company, or leaves them empty when there is none, and offers
 * the current financial year when the row has none. SAVE checks the year's form, copies the
 * trimmed field text into the same Company object and writes it. On success Application.init
 * reloads the session values, so the new name and year take effect at once.
 */
package com.dordatix.desktop.company.ui;

import com.dordatix.desktop.company.db.CompanyData;
import com.dordatix.desktop.company.model.Company;
import com.dordatix.desktop.conf.Application;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits the company row (name, address, state, GSTN and the current financial year), creating it
 * on the first save. Saving also refreshes the company values in Application.
 */
public class App_Setup extends JInternalFrame {

    /**
     * Read once when the window is made, and the same object is saved each time. After the first
     * insert its id is set, so later saves update that row instead of adding another.
     */
    private final Company company = CompanyData.getCompany();

    private final JTextField tfName = new JTextField(30);
    private final JTextField tfAddress = new JTextField(30);
    private final JTextField tfState = new JTextField(30);
    private final JTextField tfGstn = new JTextField(30);
    private final JTextField tfFyear = new JTextField(30);
    private final JLabel lMessage = new JLabel(" ");

    public App_Setup() {
        super("APPLICATION SETUP", false, true);

        tfName.setText(company.getCompanyName());
        tfAddress.setText(company.getAddress());
        tfState.setText(company.getState());
        tfGstn.setText(company.getGstn());
        // A company with no year gets Application.FISCAL_YEAR, which holds today's year, e.g.
        // "2026-27", unless init has read one.
        tfFyear.setText(company.getCurrentFyear().isEmpty() ? Application.FISCAL_YEAR : company.getCurrentFyear());

        JButton btnSave = new JButton("SAVE");
        btnSave.addActionListener(e -> save());

        JPanel panel = new JPanel(new GridBagLayout());
        addRow(panel, 0, "COMPANY NAME", tfName);
        addRow(panel, 1, "ADDRESS", tfAddress);
        addRow(panel, 2, "STATE", tfState);
        addRow(panel, 3, "GSTN", tfGstn);
        addRow(panel, 4, "FINANCIAL YEAR (e.g. 2026-27)", tfFyear);

        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 5;
        gc.insets = new Insets(4, 6, 4, 6);
        gc.anchor = GridBagConstraints.EAST;
        panel.add(btnSave, gc);
        gc.gridx = 0;
        gc.gridy = 6;
        gc.gridwidth = 2;
        gc.anchor = GridBagConstraints.WEST;
        panel.add(lMessage, gc);

        setContentPane(panel);
        pack();
    }

    private void addRow(JPanel panel, int row, String label, JTextField field) {
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridy = row;
        gc.insets = new Insets(4, 6, 4, 6);
        gc.anchor = GridBagConstraints.WEST;
        panel.add(new JLabel(label), gc);
        gc.gridx = 1;
        gc.fill = GridBagConstraints.HORIZONTAL;
        panel.add(field, gc);
    }

    private void save() {
        String fyear = tfFyear.getText().trim();
        // The text is trimmed first and only its shape is checked: "2026-27" passes, while
        // "2026-2027" and "26-27" are refused and nothing is saved.
        if (!fyear.matches("\\d{4}-\\d{2}")) {
            lMessage.setText("Financial year must look like 2026-27");
            return;
        }
        company.setCompanyName(tfName.getText().trim());
        company.setAddress(tfAddress.getText().trim());
        company.setState(tfState.getText().trim());
        company.setGstn(tfGstn.getText().trim());
        company.setCurrentFyear(fyear);

        // CompanyData.save returns 0 on an SQL error. A new company's id then stays empty, so the
        // next SAVE tries an insert again.
        if (CompanyData.save(company) > 0) {
            Application.init();
            lMessage.setText("Saved");
        } else {
            lMessage.setText("Could not save");
        }
    }
}
