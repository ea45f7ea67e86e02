/*
 * Lists the ledger groups in a read-only table with a search field and a group count, which the
 * Ledger__Group__List helper fills. The constructor builds the widgets, gives them to the helper,
 * adds its shortcuts, ties searching to each key release in the field, and loads every group last.
 */
package px.accounts.v3ui.account.lgroup.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3ui.account.lgroup.utils.Ledger__Group__List;

import uiAction.tfield.TFieldKeys;

/**
 * The ledger groups (Ledger__Group__List). Typing searches, F2 creates a group, F5 reloads.
 */
public class Ledger_Group_List extends JInternalFrame {

    /**
     * The helper is made after initComponents so setupUI receives existing widgets; Load_AllGroups
     * runs last, once they are wired.
     */
    public Ledger_Group_List() {
        initComponents();
        utils = new Ledger__Group__List(this);
        utils.setupUI(table, tfSearch, l_groupCount);
        utils.addShortCuts();
        // Each key release in the search field runs a new search, so the table follows every
        // keystroke, deletions included.
        new TFieldKeys(tfSearch).onKeyRelease(() -> utils.Load_SearchResult());
        utils.Load_AllGroups();
    }

    private void initComponents() {
        setTitle("LEDGER GROUPS");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        // Columns are id, group, parent group and nature; no cell can be edited.
        table.setModel(new DefaultTableModel(new Object[][] {},
                new String[] { "ID", "GROUP NAME", "PARENT GROUP", "NATURE" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        bottom.add(new JLabel("GROUPS"));
        bottom.add(l_groupCount);
        bottom.add(new JLabel("F2 = NEW GROUP, F5 = RELOAD"));

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Set in the constructor; the key listener reads it only when a key is released.
     */
    Ledger__Group__List utils;
    JTable table = new JTable();
    JTextField tfSearch = new JTextField(20);
    JLabel l_groupCount = new JLabel("0");

}
