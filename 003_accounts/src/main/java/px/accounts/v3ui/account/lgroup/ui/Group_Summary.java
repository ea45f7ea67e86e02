/*
 * Lists every ledger group with its opening, debit, credit and balance for a period, plus asset,
 * liability, expense and income totals, in a read-only table with date pickers and a search field.
 * The Group__Summary helper gets the table, labels and pickers, adds its shortcut and loads by
 * date. The class is abstract: Enter and Ctrl+Enter call onEnter and onCtrlEnter, which each
 * subclass supplies, and getSelectedId and getPeriod give a subclass the selected group and the
 * chosen dates.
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

import px.accounts.v3ui.account.lgroup.utils.Group__Summary;

import uiAction.table.TableKeysAction;

import uistyle.dtPiker.DatePkrs;

/**
 * Opening, debit, credit and balance per ledger group for a period, with the asset, liability,
 * expense and income totals (Group__Summary). Enter and Ctrl+Enter are left to the subclass.
 */
public abstract class Group_Summary extends JInternalFrame {

    /**
     * Widgets first, then the pickers get the app period, then the helper; this way the helper's
     * first loadByDate already sees the app dates.
     */
    public Group_Summary() {
        initComponents();
        // getAppDuration gives {from, to} in milliseconds; index 0 seeds FROM and index 1 seeds
        // TO.
        long[] period = Duration.getAppDuration();
        pickF.setDateInMillis(period[0]);
        pickT.setDateInMillis(period[1]);

        utils = new Group__Summary(this);
        utils.setupUI(table, tfSearch);
        utils.setupUI(l_asset, l_liability, l_expense, l_income);
        utils.setupUI(pickF, pickT);
        utils.addShortcut();

        // Both keys are bound in this constructor, but they fire only on key presses, after the
        // subclass has finished constructing, so its own fields are ready by then.
        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onENTER(() -> onEnter());
        tKey.onCtrlEnter(() -> onCtrlEnter());

        utils.loadByDate();
    }

    /**
     * Run on Enter in the table.
     */
    public abstract void onEnter();

    /**
     * Run on Ctrl+Enter in the table.
     */
    public abstract void onCtrlEnter();

    /**
     * Delegates to the helper, which reads the table selection.
     */
    public long getSelectedId() {
        return utils.getSelectedId();
    }

    /** The period shown in the pickers, {from, to}. */
    public long[] getPeriod() {
        return DatePkrs.getPeriod(pickF, pickT);
    }

    private void initComponents() {
        setTitle("GROUP SUMMARY");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        pickF.setFormats(DatePkrs.DATE_FORMAT);
        pickT.setFormats(DatePkrs.DATE_FORMAT);
        // No cell is editable, so Enter and Ctrl+Enter reach the key actions instead of an in-cell
        // editor.
        table.setModel(new DefaultTableModel(new Object[][] {},
                new String[] { "#", "GROUP NAME", "NATURE", "OPENING", "DEBIT", "CREDIT", "CRDR", "BALANCE" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JButton btnLoad = new JButton("LOAD");
        JButton btnExport = new JButton("EXCEL");
        // LOAD reloads using the current picker dates; EXCEL hands the export to the helper.
        btnLoad.addActionListener(e -> utils.loadByDate());
        btnExport.addActionListener(e -> utils.export());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(new JLabel("FROM"));
        top.add(pickF);
        top.add(new JLabel("TO"));
        top.add(pickT);
        top.add(btnLoad);
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        bottom.add(new JLabel("ASSET"));
        bottom.add(l_asset);
        bottom.add(new JLabel("LIABILITY"));
        bottom.add(l_liability);
        bottom.add(new JLabel("EXPENSE"));
        bottom.add(l_expense);
        bottom.add(new JLabel("INCOME"));
        bottom.add(l_income);
        bottom.add(new JLabel("ENTER = STATEMENT, CTRL+ENTER = LEDGERS"));
        bottom.add(btnExport);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    /**
     * utils is null until the constructor assigns it; the lambdas read it only on a click.
     */
    Group__Summary utils;
    JTable table = new JTable();
    JXDatePicker pickF = new JXDatePicker();
    JXDatePicker pickT = new JXDatePicker();
    JTextField tfSearch = new JTextField(15);
    JLabel l_asset = new JLabel("0.00");
    JLabel l_liability = new JLabel("0.00");
    JLabel l_expense = new JLabel("0.00");
    JLabel l_income = new JLabel("0.00");

}
