/*
 * Internal frame that lists .jasper print formats matching a file group and lets the user preview
 * one, make it the default or open the print setup. On construction, load reads print parameters
 * for the current master record and scans two folders under the working directory, info/formats
 * and info/print. Each matching name is added to the combo box without its extension. A selected
 * name resolves to the print folder first and to the formats folder second. Setting a default
 * writes the chosen format to info/print/<fileGroup>.jasper, either by moving it within the print
 * folder or by copying it from the formats folder, and a preview runs on a background thread while
 * the preview button is disabled.
 */
package px.dordatix.ui.pos.entr.parts;

import com.dordatix.desktop.print.preview.ui.PrintView;
import com.dordatix.desktop.print.preview.ui.Print_Setup;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.commons.io.FileUtils;

import px.dordatix.ui.pos.entr.utils.POS_Components;
import px.dordatix.ui.pos.entr.utils.POS_PrintMap;

import uiAction.win.WindowOpener;

public class Change_PrintFormat extends javax.swing.JInternalFrame {

    /**
     * Creates new form Change_PrintFormat
     */
    public Change_PrintFormat(POS_Components components, String fileGroup) {
        // The fields are set before initComponents and load because load reads both of them, and
        // load must come after initComponents because it fills cBox, which initComponents creates.
        this.components = components;
        this.fileGroup = fileGroup;
        initComponents();
        load();

    }

    /**
     * Formats folder and print folder paths, each ending in a slash; they are empty until load
     * sets them, and the file methods simply prepend them to file names.
     */
    String __dir1 = "";
    String __dir2 = "";

    String fileGroup = "";
    /**
     * Report parameters built by POS_PrintMap for the master record's id and passed unchanged to
     * every preview.
     */
    Map printParam;
    POS_Components components;

    private void load() {

        // The background is light grey with alpha 100 out of 255, so it is partly transparent.
        this.setBackground(new Color(240, 240, 240, 100));

        printParam = new POS_PrintMap(components.getMaster().getId()).getMap();

        // Both folders resolve against the JVM's working directory, so they depend on where the
        // program is started.
        String app_dir = System.getProperty("user.dir");

        __dir1 = app_dir + "/info/formats/";
        __dir2 = app_dir + "/info/print/";

        // The formats folder is scanned before the print folder, so its names come first in the
        // combo box.
        readFiles(__dir1);
        readFiles(__dir2);

    }

    private void readFiles(String dir) {
        File folder = new File(dir);

        File[] listOfFiles = folder.listFiles();

        // Missing or unreadable folder
        if (listOfFiles == null) {
            return;
        }

        // Every entry is printed to standard output before filtering, directories included.
        for (File f : listOfFiles) {
            System.out.println("File Name : " + f.getName());
            System.out.println("File Path : " + f.getAbsolutePath());
        }

        for (int i = 0; i < listOfFiles.length; i++) {
            if (listOfFiles[i].isFile()) {
                String file = listOfFiles[i].getName().toLowerCase();

                // Both names are lower-cased before matching.
                if (file.contains(fileGroup.toLowerCase()) && file.contains("jasper")) {

                    // Example with fileGroup "Invoice": "Invoice_A4.jasper" adds "invoice_a4",
                    // "invoice.jrxml" is skipped, and "invoice.v2.jasper" adds "invoice" because
                    // only the text before the first dot is kept. A name found in both folders is
                    // added twice.
                    addToCBox(file.split("\\.")[0]);
                }

            }
        }

        if (listOfFiles.length > 1 && dir.equals(__dir2)) {

        }
    }

    private void showPreview() {
        // The preview runs off the event thread, so the event thread is not held while
        // PrintView.view works.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // The button is restored on the event thread, whatever the preview does.
                try {
                    PrintView printView = new PrintView();
                    printView.view(getSelectedFile(), printParam, true);
                } finally {
                    javax.swing.SwingUtilities.invokeLater(() -> inProgress(false));
                }
            }
        };

        // The button is disabled before the thread starts, so a second click cannot begin another
        // preview until the finally block re-enables it.
        inProgress(true);
        new Thread(r).start();

    }

    private void setDefault() {
        // Example with fileGroup "invoice" and "invoice_a4" selected: if
        // info/print/invoice_a4.jasper exists, it is renamed to info/print/invoice.jasper;
        // otherwise info/formats/invoice_a4.jasper is copied there.
        String selectedFile = cBox.getSelectedItem().toString() + ".jasper";

        File f = new File(__dir2 + selectedFile);

        if (f.exists()) {

            moveFile(f);
        } else {
            File fl = new File(__dir1 + selectedFile);

            copyFile(fl);
        }

    }

    private void moveFile(File src) {
        try {
            // The default always lives in the print folder under the file group name as passed in,
            // not lower-cased.
            File dest = new File(__dir2 + fileGroup + ".jasper");
            // The selected file is already the default; nothing to move.
            if (dest.getAbsoluteFile().equals(src.getAbsoluteFile())) {
                return;
            }
            // An existing default is deleted first so the move replaces it.
            if (dest.exists()) {
                // The result of delete is ignored; if the delete fails, FileUtils.moveFile finds
                // the destination still present and throws, and the error is only printed.
                dest.delete();
            }
            FileUtils.moveFile(src, dest);
        } catch (IOException ex) {
            System.out.println("Error : " + ex.toString());
        }

    }

    private void copyFile(File src) {
        try {
            // Replaces any existing default with a copy, and the source in the formats folder
            // stays in place. IO errors, such as a missing source, are printed rather than thrown.
            File dest = new File(__dir2 + fileGroup + ".jasper");

            if (dest.exists()) {
                dest.delete();
            }

            FileUtils.copyFile(src, dest);
        } catch (IOException ex) {
            System.out.println("Error : " + ex.toString());
        }
    }

    private void copyFile(String source, String destination) {
        try {

            File src = new File(source);
            File dest = new File(destination);

            // Unlike copyFile(File), an existing destination is kept and nothing is copied.
            if (dest.exists()) {
                return;
            }

            FileUtils.copyFile(src, dest);
        } catch (IOException ex) {
            System.out.println("Error : " + ex.toString());
        }
    }

    public void addToCBox(String name) {
        // Adds the name as given, with no duplicate check.
        cBox.addItem(name);
    }

    public String getSelectedFile() {
        // Resolves against the print folder, falling back to the formats folder when the file is
        // not there.
        String name = cBox.getSelectedItem().toString() + ".jasper";
        return new File(__dir2 + name).exists() ? __dir2 + name : __dir1 + name;
    }

    public String getFileName() {
        // Returns the name only, with no folder; getSelectedFile gives a full path.
        return cBox.getSelectedItem().toString() + ".jasper";
    }

    public void inProgress(boolean prog) {
        // Called with true on the event thread before a preview and with false through invokeLater
        // afterwards, so the button is only changed on the event thread.
        if (prog) {
            btnPreview.setText("PLEASE WAIT");
            btnPreview.setEnabled(false);
        } else {
            btnPreview.setText("PREVIEW");
            btnPreview.setEnabled(true);
        }
    }

    // Variables declaration - do not modify                     
    private javax.swing.JButton btnDefault;
    /**
     * btnDefault1 is the SETUP button.
     */
    private javax.swing.JButton btnDefault1;
    private javax.swing.JButton btnPreview;
    private javax.swing.JComboBox cBox;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JSeparator jSeparator1;
    // End of variables declaration                   

    private void initComponents() {

        // Generated layout: a fixed 400 by 300 teal panel holding a close label, a title, a
        // separator and a bordered panel with the format combo box and three buttons.
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jPanel3 = new javax.swing.JPanel();
        cBox = new javax.swing.JComboBox<>();
        jLabel3 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        btnDefault = new javax.swing.JButton();
        btnPreview = new javax.swing.JButton();
        btnDefault1 = new javax.swing.JButton();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanel1.setBackground(new java.awt.Color(0, 102, 102));
        jPanel1.setMinimumSize(new java.awt.Dimension(400, 300));
        jPanel1.setPreferredSize(new java.awt.Dimension(400, 300));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // The "[x]" label works as the close control; a click calls doDefaultCloseAction.
        jLabel1.setText("[x]");
        jLabel1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 20)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 102, 102));
        jLabel2.setText("INVOICE FORMAT");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 10);
        jPanel2.add(jLabel2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        jPanel3.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new java.awt.GridBagLayout());

        cBox.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 5, 20);
        jPanel3.add(cBox, gridBagConstraints);

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel3.setText("Select Format");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 20, 0, 20);
        jPanel3.add(jLabel3, gridBagConstraints);

        jPanel4.setLayout(new java.awt.GridBagLayout());

        btnDefault.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        btnDefault.setText("SET DEFAULT");
        btnDefault.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 102, 102)));
        btnDefault.setContentAreaFilled(false);
        btnDefault.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDefaultActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipady = 14;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 15, 5, 7);
        jPanel4.add(btnDefault, gridBagConstraints);

        btnPreview.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        btnPreview.setText("PREVIEW");
        btnPreview.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 102, 102)));
        btnPreview.setContentAreaFilled(false);
        btnPreview.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPreviewActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipady = 14;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 7, 5, 15);
        jPanel4.add(btnPreview, gridBagConstraints);

        btnDefault1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        btnDefault1.setText("SETUP");
        btnDefault1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 102, 102)));
        btnDefault1.setContentAreaFilled(false);
        btnDefault1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDefault1ActionPerformed(evt);
            }
        });
        // SETUP sits on the second row and spans both columns, under SET DEFAULT and PREVIEW.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipady = 14;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 15, 0, 15);
        jPanel4.add(btnDefault1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel3.add(jPanel4, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The whole panel is anchored to the top of the content pane with a 30-pixel margin.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(30, 30, 30, 30);
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack sizes the frame to the preferred sizes set above.
        pack();
    }

    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {
        doDefaultCloseAction();
    }

    private void btnPreviewActionPerformed(java.awt.event.ActionEvent evt) {
        showPreview();
    }

    private void btnDefaultActionPerformed(java.awt.event.ActionEvent evt) {
        setDefault();
    }

    private void btnDefault1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the print setup for the same file group through WindowOpener.
        new WindowOpener(this).OpenDown(new Print_Setup(fileGroup));
    }
}
