/*
 * Builds the ledger-import window and hands every working part to Utils__Excel_Import: the table,
 * the message label, the progress bar, the file-select and save buttons, and the file-name field.
 * The window itself only sets up the columns and layout. The SAMPLE button also calls the helper
 * to produce a sample sheet.
 */
package px.accounts.v3ui.account.ledger.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3ui.account.ledger.util.Utils__Excel_Import;

/**
 * Imports ledgers with their opening balances from an .xls sheet (Utils__Excel_Import). SAMPLE
 * exports the current debtors and creditors in the import layout.
 */
public class Excel_Import extends JInternalFrame {

    public Excel_Import() {
        initComponents();
        // The helper is created after initComponents; the SAMPLE listener reads utils only when
        // clicked, so it never sees it null.
        utils = new Utils__Excel_Import(this);
        utils.setupUI(table);
        utils.setupUI(lMessage, pBar);
        utils.setAction(btnImport, tfFileName, btnSave);
    }

    private void initComponents() {
        setTitle("IMPORT LEDGERS");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        // The ten headings give the column order of the rows the helper fills; cells are
        // read-only, so changes to the data go through the helper.
        table.setModel(new DefaultTableModel(new Object[][] {},
                new String[] { "NAME", "GROUP", "ADDRESS", "STATE", "PHONE", "GSTN", "SALES TAX NO", "LIC NO",
                        "BALANCE", "CRDR" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        // The path cannot be typed by hand; it only shows text set by code.
        tfFileName.setEditable(false);

        JButton btnSample = new JButton("SAMPLE");
        btnSample.addActionListener(e -> utils.generateSample());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(btnImport);
        top.add(tfFileName);
        top.add(btnSample);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        bottom.add(lMessage);
        bottom.add(pBar);
        bottom.add(new JLabel("DELETE = REMOVE ROW"));
        bottom.add(btnSave);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Package-visible so the helper's widgets and this frame refer to the same objects.
     */
    Utils__Excel_Import utils;
    JTable table = new JTable();
    JTextField tfFileName = new JTextField(40);
    JButton btnImport = new JButton("SELECT FILE");
    JButton btnSave = new JButton("SAVE");
    JLabel lMessage = new JLabel(" ");
    JProgressBar pBar = new JProgressBar();

}
