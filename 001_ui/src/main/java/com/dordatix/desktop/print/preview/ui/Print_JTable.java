package com.dordatix.desktop.print.preview.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.swing.JRViewer;

/**
 * Previews the rows of a table through a report whose fields are COLUMN_0, COLUMN_1, ... (the
 * columns of the table's model). The map goes in as report parameters; callers put their titles and
 * totals there, and each header mapped to its "COLUMN_n" name.
 */
public class Print_JTable extends JInternalFrame {

    /**
     * fileGroup is a file group (the key for the saved printer) or a plain title; both are shown as
     * the window title. fileName is bare ("pnl_account.jasper") or a path ("info/print/x.jasper").
     */
    public Print_JTable(String fileGroup, String fileName, Map params, JTable table) {
        super(fileGroup, true, true, true, true);
        this.fileGroup = fileGroup;
        initComponents(fileName, params, table);
    }

    /**
     * The file group is the file name without ".jasper".
     */
    public Print_JTable(String fileName, Map params, JTable table) {
        // "info/print/pnl_account.jasper" gives the group and title "pnl_account".
        this(new java.io.File(fileName).getName().replace(".jasper", ""), fileName, params, table);
    }

    String fileGroup;
    JasperPrint jasperPrint;

    private void initComponents(String fileName, Map params, JTable table) {
        getContentPane().setLayout(new BorderLayout());

        String path = PrintView.path(fileName);
        try {
            // Rows come from the model in its own order and columns, not the view's sorted or
            // moved layout.
            jasperPrint = JasperFillManager.fillReport(path, params, new JRTableModelDataSource(table.getModel()));
            getContentPane().add(new JRViewer(jasperPrint), BorderLayout.CENTER);
        } catch (Exception e) {
            System.out.println("Error in filling report " + path + " : " + e.toString());
            // A failed fill still opens the window, with this message and PRINT disabled.
            getContentPane().add(new JLabel("Error in loading preview.", SwingConstants.CENTER), BorderLayout.CENTER);
        }

        JButton print = new JButton("PRINT");
        print.setEnabled(jasperPrint != null);
        // Prints the report already filled here to the printer saved for fileGroup, without
        // filling again.
        print.addActionListener(e -> new PrintSilent().print(jasperPrint, fileGroup));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(print);
        getContentPane().add(buttons, BorderLayout.SOUTH);

        pack();
    }
}
