/*
 * Lists the taxes in a read-only table with a search field and a count, filled by the
 * Statutory__List helper. The constructor builds the widgets, gives them to the helper, adds its
 * shortcuts, runs a search on every key release and loads the full list last.
 */
package px.accounts.v3ui.account.taxes.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3ui.account.taxes.utils.Statutory__List;

import uiAction.tfield.TFieldKeys;

/**
 * The taxes of STATUTORY_MASTER (Statutory__List). Typing searches, F2 opens a new tax, Enter the
 * tax setup, F5 reloads.
 */
public class Statutory_List extends JInternalFrame {

    /**
     * The helper is created after initComponents so setupUI gets existing widgets, and LoadAll
     * runs last, after the wiring.
     */
    public Statutory_List() {
        initComponents();
        utils = new Statutory__List(this);
        utils.setupUI(table, tfSearch, L_TotalItems);
        utils.addShortcut();
        // Each key release in the search field reruns the search, so the table follows the text as
        // it is typed or deleted.
        new TFieldKeys(tfSearch).onKeyRelease(() -> utils.Search());
        utils.LoadAll();
    }

    private void initComponents() {
        setTitle("TAXES");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        // Columns are id, name, type, integrated, state and central tax, and cess; no cell is
        // editable.
        table.setModel(new DefaultTableModel(new Object[][] {},
                new String[] { "ID", "TAX NAME", "TAX TYPE", "INTEGRATED TAX", "STATE TAX", "CENTRAL TAX", "CESS" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        bottom.add(new JLabel("TAXES"));
        bottom.add(L_TotalItems);
        bottom.add(new JLabel("F2 = NEW TAX, ENTER = EDIT, F5 = RELOAD"));

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Created in the constructor; the key listener reads it only later, on a key release.
     */
    Statutory__List utils;
    JTable table = new JTable();
    JTextField tfSearch = new JTextField(20);
    JLabel L_TotalItems = new JLabel("0");

}
