/*
 * Lets the user pick a printer, from the print services the system reports, and a copy count for
 * one file group, and stores both in that group's PRINT_PREF row. On opening, the window shows the
 * values from savedPrinter, or the system's default printer when nothing is saved. SAVE writes
 * each value with savePref, which updates the group's row or inserts it, and then closes the
 * window.
 */
package com.dordatix.desktop.print.preview.ui;

import com.dordatix.desktop.db2.conn.Kanexon;
import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.print.db.T__PrintPref;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Picks the printer and the number of copies for one file group and saves them in PRINT_PREF,
 * where PrintSilent finds them.
 */
public class PrinterSetup extends JInternalFrame {

    public PrinterSetup(String fileGroup) {
        super("PRINTER :: " + fileGroup, true, true, false, true);
        this.fileGroup = fileGroup;
        initComponents();
    }

    String fileGroup;
    private JComboBox<String> cBox;
    private JSpinner copies;

    private void initComponents() {
        cBox = new JComboBox<>();
        // Both null arguments ask for every print service, whatever it can print. With none
        // installed the box stays empty and save writes nothing.
        for (PrintService ps : PrintServiceLookup.lookupPrintServices(null, null)) {
            cBox.addItem(ps.getName());
        }
        // Copies start at 1 and range from 1 to 99 in steps of 1.
        copies = new JSpinner(new SpinnerNumberModel(1, 1, 99, 1));

        Object[] saved = savedPrinter(fileGroup);
        if (saved != null) {
            // The box is not editable, so a saved printer name that is no longer in the list
            // leaves the selection unchanged.
            cBox.setSelectedItem(saved[0]);
            copies.setValue(saved[1]);
        } else {
            PrintService def = PrintServiceLookup.lookupDefaultPrintService();
            if (def != null) {
                cBox.setSelectedItem(def.getName());
            }
        }

        JPanel fields = new JPanel(new GridLayout(0, 1, 5, 5));
        fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        fields.add(new JLabel("Printer for " + fileGroup));
        fields.add(cBox);
        fields.add(new JLabel("Copies"));
        fields.add(copies);

        JButton save = new JButton("SAVE");
        save.addActionListener(e -> save());
        JButton close = new JButton("CLOSE");
        close.addActionListener(e -> doDefaultCloseAction());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(save);
        buttons.add(close);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    private void save() {
        // With no printer in the list nothing is written and the window stays open.
        if (cBox.getSelectedItem() == null) {
            return;
        }
        savePref(fileGroup, T__PrintPref.PRINTER_NAME, cBox.getSelectedItem().toString());
        // The two writes are separate. On a group's first save the printer write inserts the row,
        // and this one then updates it.
        savePref(fileGroup, T__PrintPref.COPIES, copies.getValue());
        doDefaultCloseAction();
    }

    /**
     * The printer name and copies saved for the group, or null when no printer is saved.
     */
    static Object[] savedPrinter(String fileGroup) {
        try (Connection conn = new Kanexon().db();
                PreparedStatement ps = conn.prepareStatement("SELECT PRINTER_NAME, COPIES FROM PRINT_PREF WHERE FILE_GROUP = ?")) {
            ps.setString(1, fileGroup);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next() && rs.getString(1) != null) {
                    // Only the first matching row is read. A NULL COPIES comes back from getInt as
                    // 0 and is raised to 1.
                    return new Object[]{rs.getString(1), Math.max(1, rs.getInt(2))};
                }
            }
        } catch (Exception e) {
            // A failed query also gives null, so it looks the same as a group with no saved
            // printer.
            System.out.println("Error : " + e.toString());
        }
        return null;
    }

    /**
     * Sets one column (a T__PrintPref name) of the group's row, adding the row when the group has
     * none yet.
     */
    static void savePref(String fileGroup, String column, Object value) {
        try (Connection conn = new Kanexon().db()) {
            try (PreparedStatement ps = conn.prepareStatement("UPDATE PRINT_PREF SET " + column + " = ? WHERE FILE_GROUP = ?")) {
                ps.setObject(1, value);
                ps.setString(2, fileGroup);
                // A row is inserted only when this update matched none. The new row gets a fresh
                // id from AutoIncrement and holds only FILE_GROUP and this one column.
                if (ps.executeUpdate() > 0) {
                    return;
                }
            }
            try (PreparedStatement ps = conn.prepareStatement("INSERT INTO PRINT_PREF (ID, FILE_GROUP, " + column + ") VALUES (?, ?, ?)")) {
                ps.setLong(1, AutoIncrement.get().getId());
                ps.setString(2, fileGroup);
                ps.setObject(3, value);
                ps.executeUpdate();
            }
        } catch (Exception e) {
            System.out.println("Error : " + e.toString());
        }
    }
}
