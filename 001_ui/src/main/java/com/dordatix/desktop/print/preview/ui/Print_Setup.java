/*
 * Shows a file group's default print format, the file info/print/<group>.jasper under the working
 * directory, and lets the user replace it or open the printer window for the group. A chosen
 * format comes back through a callback to setDefault. setDefault copies it over the default file,
 * records its name in the group's print preferences through PrinterSetup.savePref and refreshes
 * the label.
 */
package com.dordatix.desktop.print.preview.ui;

import com.dordatix.desktop.print.db.T__PrintPref;
import com.dordatix.desktop.print.preview.parts.FormatChanger;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.io.FileUtils;

import uiAction.win.WindowOpener;

/**
 * Print setup of a file group: the default format, which is the file info/print/<group>.jasper
 * (a chosen format is copied over it, as Change_PrintFormat does), and the printer.
 */
public class Print_Setup extends JInternalFrame {

    /**
     * The frame is resizable, closable and iconifiable but not maximizable. fileGroup and
     * defaultFile are set before initComponents because the label and the buttons read them.
     */
    public Print_Setup(String fileGroup) {
        super("PRINT SETUP :: " + fileGroup, true, true, false, true);
        this.fileGroup = fileGroup;
        defaultFile = new File(System.getProperty("user.dir") + "/info/print/" + fileGroup + ".jasper");
        initComponents();
    }

    String fileGroup;
    File defaultFile;
    private JLabel L_Default;

    private void initComponents() {
        L_Default = new JLabel();
        // The label must exist before showDefault fills it, so the window opens showing whether
        // the default file is there.
        showDefault();

        JPanel center = new JPanel(new BorderLayout(5, 5));
        center.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        center.add(new JLabel("Default format"), BorderLayout.NORTH);
        center.add(L_Default, BorderLayout.CENTER);

        JButton format = new JButton("CHOOSE DEFAULT FORMAT");
        // Without a group there is no default file to write.
        format.setEnabled(fileGroup != null && !fileGroup.isEmpty());
        format.addActionListener(e -> new WindowOpener(this).OpenDown(new FormatChanger(fileGroup, file -> setDefault(file))));
        JButton printer = new JButton("PRINTER");
        // The printer button follows the format button, so both are off when the group is null or
        // empty.
        printer.setEnabled(format.isEnabled());
        printer.addActionListener(e -> new WindowOpener(this).OpenDown(new PrinterSetup(fileGroup)));
        JButton close = new JButton("CLOSE");
        close.addActionListener(e -> doDefaultCloseAction());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(format);
        buttons.add(printer);
        buttons.add(close);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    private void showDefault() {
        L_Default.setText(defaultFile.exists() ? defaultFile.getAbsolutePath() : "none (" + defaultFile.getName() + " is missing)");
    }

    private void setDefault(String file) {
        File src = new File(file);
        // A chosen file that already is the default is not copied onto itself, but its name is
        // still saved.
        if (!src.equals(defaultFile)) {
            try {
                FileUtils.copyFile(src, defaultFile);
            } catch (IOException ex) {
                System.out.println("Error : " + ex.toString());
                // When the copy fails, the preference and the label are left unchanged.
                return;
            }
        }
        PrinterSetup.savePref(fileGroup, T__PrintPref.FILE_NAME, src.getName());
        showDefault();
    }
}
