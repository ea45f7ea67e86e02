/*
 * Lets the user pick a report format and stores it as a .jasper under <working dir>/info/formats/.
 * The group comes from the constructor's file name; choose builds the destination name from the
 * picked file, makes sure it contains the group, then compiles or copies and calls onDone. Only a
 * successful import runs onDone, so callers can refresh their format list there.
 */
package com.dordatix.desktop.print.imports;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.sf.jasperreports.engine.JasperCompileManager;

import org.apache.commons.io.FileUtils;

/**
 * Imports a report format: the user picks a .jasper or .jrxml file, which is copied (a .jrxml is
 * compiled) into info/formats/ as a .jasper, then onDone runs. The name keeps the group of
 * fileName (e.g. "invoice" for invoice.jasper), so the format is listed for that group.
 */
public class FormatImport extends JInternalFrame {

    public FormatImport(String fileName, Runnable onDone) {
        super("IMPORT FORMAT", true, true, false, true);
        // E.g. "info/print/invoice.jasper" gives the group "invoice".
        this.fileGroup = new File(fileName).getName().replace(".jasper", "");
        this.onDone = onDone;
        initComponents();
    }

    String fileGroup;
    Runnable onDone;
    private JLabel L_Message;

    private void initComponents() {
        L_Message = new JLabel("Choose a .jasper or .jrxml file for " + fileGroup);

        JPanel center = new JPanel(new BorderLayout());
        center.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        center.add(L_Message, BorderLayout.CENTER);

        JButton choose = new JButton("CHOOSE FILE");
        choose.addActionListener(e -> choose());
        JButton close = new JButton("CLOSE");
        close.addActionListener(e -> doDefaultCloseAction());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(choose);
        buttons.add(close);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    private void choose() {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("Report format (.jasper, .jrxml)", "jasper", "jrxml"));
        if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File src = chooser.getSelectedFile();
        // Drops the extension, e.g. "Sales.jrxml" becomes "Sales".
        String name = src.getName().replaceAll("\\.(jasper|jrxml)$", "");
        // The check ignores case, so "Invoice_A4" is kept while "Sales" becomes "invoice_Sales";
        // either way FormatChanger, which matches the lower-cased group in file names, lists it.
        if (!name.toLowerCase().contains(fileGroup.toLowerCase())) {
            name = fileGroup + "_" + name;
        }
        File dest = new File(System.getProperty("user.dir") + "/info/formats/" + name + ".jasper");

        try {
            // Creates info/formats on the first import, when the folder does not yet exist.
            dest.getParentFile().mkdirs();
            // A .jrxml source is compiled into the .jasper at dest; a .jasper is already compiled
            // and is copied as it is.
            if (src.getName().endsWith(".jrxml")) {
                JasperCompileManager.compileReportToFile(src.getPath(), dest.getPath());
            } else {
                FileUtils.copyFile(src, dest);
            }
            L_Message.setText("Saved to " + dest.getPath());
            onDone.run();
        } catch (Exception ex) {
            System.out.println("Error : " + ex.toString());
            L_Message.setText("Could not import: " + ex.getMessage());
        }
        // Packs again because the message text may now be longer.
        pack();
    }
}
