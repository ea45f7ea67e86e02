/*
 * Shows the postings of one ledger group between two dates in a read-only table, with the group
 * name, its nature and debit, credit and balance totals. The group id arrives through the
 * constructor and is kept for reloads. The Utils__Group_Statement helper receives the table and
 * search field, then the date pickers with the app-wide period, then the labels; after its actions
 * are set it loads the statement. LOAD reloads the same group for whatever dates the pickers hold
 * then.
 */
package px.accounts.v3ui.account.lgroup.ui;

import com.dordatix.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3ui.account.lgroup.utils.Utils__Group_Statement;

import uistyle.dtPiker.DatePkrs;

/**
 * Postings of one ledger group for a period (Utils__Group_Statement). The period starts as the
 * application-wide Duration, which the opening windows set just before.
 */
public class Group_Statement extends JInternalFrame {

    /**
     * groupId is stored before anything else, so the LOAD listener and the first loadStatement use
     * the same id.
     */
    public Group_Statement(long groupId) {
        this.groupId = groupId;
        initComponents();
        utils = new Utils__Group_Statement(this);
        utils.setupUI(table, tfSearch);
        // The pickers start from Duration.getAppDuration(), the application-wide from/to period,
        // so the first load covers that span until the user changes the dates.
        utils.setupUI(pkrF, pkrT, Duration.getAppDuration());
        utils.setupUI(l_group_name, l_nature, l_debit, l_credit, l_balance);
        utils.setActions();
        utils.loadStatement(groupId);
    }

    private void initComponents() {
        setTitle("GROUP STATEMENT");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        // Both pickers use DatePkrs.DATE_FORMAT, matching the other period windows.
        pkrF.setFormats(DatePkrs.DATE_FORMAT);
        pkrT.setFormats(DatePkrs.DATE_FORMAT);
        table.setModel(new DefaultTableModel(new Object[][] {},
                new String[] { "#", "DATE", "PARTICULARS", "VCH TYPE", "VCH NO", "DEBIT", "CREDIT", "CRDR",
                        "BALANCE", "NOTE" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JButton btnLoad = new JButton("LOAD");
        // LOAD reads the groupId field when clicked, so every reload shows the group this window
        // was opened for.
        btnLoad.addActionListener(e -> utils.loadStatement(groupId));

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(l_group_name);
        top.add(l_nature);
        top.add(new JLabel("FROM"));
        top.add(pkrF);
        top.add(new JLabel("TO"));
        top.add(pkrT);
        top.add(btnLoad);
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        bottom.add(new JLabel("DEBIT"));
        bottom.add(l_debit);
        bottom.add(new JLabel("CREDIT"));
        bottom.add(l_credit);
        bottom.add(new JLabel("BALANCE"));
        bottom.add(l_balance);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Fixed for the life of the window; nothing here changes it after the constructor.
     */
    long groupId;
    Utils__Group_Statement utils;
    JTable table = new JTable();
    JXDatePicker pkrF = new JXDatePicker();
    JXDatePicker pkrT = new JXDatePicker();
    JTextField tfSearch = new JTextField(15);
    JLabel l_group_name = new JLabel();
    JLabel l_nature = new JLabel();
    JLabel l_debit = new JLabel("0.00");
    JLabel l_credit = new JLabel("0.00");
    JLabel l_balance = new JLabel("0.00");

}
