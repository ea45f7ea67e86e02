/*
 * Collects the .jasper files of one file group from two folders, shows them in a combo box and, on
 * SELECT, passes the chosen file's absolute path to the FormatSelector and closes. The files list
 * and the combo items are built in the same order, so a combo index is also an index into files.
 */
package com.dordatix.desktop.print.preview.parts;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Lists the formats of a file group, the .jasper files under info/formats/ and info/print/ whose
 * lower-cased name contains the group, and hands the chosen one's full path to the selector.
 */
public class FormatChanger extends JInternalFrame {

    public FormatChanger(String fileGroup, FormatSelector selector) {
        super("CHANGE FORMAT :: " + fileGroup, true, true, false, true);
        this.fileGroup = fileGroup;
        this.selector = selector;
        String app_dir = System.getProperty("user.dir");
        // info/formats/ is read first, so imported formats are listed before those in info/print/.
        readFiles(app_dir + "/info/formats/");
        readFiles(app_dir + "/info/print/");
        initComponents();
    }

    String fileGroup;
    FormatSelector selector;
    ArrayList<File> files = new ArrayList<>();
    private JComboBox<String> cBox;

    private void readFiles(String dir) {
        File[] listOfFiles = new File(dir).listFiles();
        // listFiles returns null when the folder is missing; that folder then adds nothing.
        if (listOfFiles == null) {
            return;
        }
        for (File f : listOfFiles) {
            String name = f.getName().toLowerCase();
            // Both sides are lower-cased, so group "invoice" matches "Invoice_A4.JASPER".
            if (f.isFile() && name.contains(fileGroup.toLowerCase()) && name.endsWith(".jasper")) {
                files.add(f);
            }
        }
    }

    private void initComponents() {
        cBox = new JComboBox<>();
        for (File f : files) {
            // The folder name is shown too, since the same file name can be in both folders.
            cBox.addItem(f.getParentFile().getName() + " / " + f.getName());
        }

        JPanel center = new JPanel(new BorderLayout(5, 5));
        center.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        center.add(new JLabel("Select Format"), BorderLayout.NORTH);
        center.add(cBox, BorderLayout.CENTER);

        JButton select = new JButton("SELECT");
        select.addActionListener(e -> select());
        JButton close = new JButton("CLOSE");
        close.addActionListener(e -> doDefaultCloseAction());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(select);
        buttons.add(close);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    private void select() {
        int i = cBox.getSelectedIndex();
        // The index is -1 when no format was found and the box is empty.
        if (i < 0) {
            return;
        }
        selector.onFormatSelect(files.get(i).getAbsolutePath());
        doDefaultCloseAction();
    }
}
