/*
 * Lets the user pick a ledger by typing a search keyword. Each key release in the search field
 * calls the subclass's loadData, which is expected to answer by calling setList; setList rebuilds
 * the table from the list it is given. Enter in the search field moves to the table, and Enter on
 * a row passes the ledger at that row to onSelect. The first load, with an empty keyword, runs
 * from the constructor.
 */
package px.accounts.v3ui.account.ledger.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.models.Ledgers;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

/**
 * Ledger picker: typing in the search field asks the subclass for matching ledgers (loadData),
 * which it hands back through setList; Enter on a row gives that ledger to onSelect.
 */
public abstract class LedgerSelector extends JInternalFrame {

    public LedgerSelector() {
        initComponents();
        ts = new TableStyle(table);
        ts.changeHeader();

        TFieldKeys tfKeys = new TFieldKeys(tfSearch);
        // The keyword is upper-cased before it reaches loadData, so subclasses receive it in upper
        // case.
        tfKeys.onKeyRelease(() -> loadData(tfSearch.getText().toUpperCase()));
        // Enter jumps to the table and selects the first row, so a second Enter picks the top
        // match at once.
        tfKeys.setENTER(() -> {
            table.grabFocus();
            if (table.getRowCount() > 0) {
                table.setRowSelectionInterval(0, 0);
            }
        });
        // The selected row indexes straight into list, which holds because setList adds rows in
        // list order.
        new TableKeysAction(table).onENTER(() -> onSelect(list.get(table.getSelectedRow())));
        WinKeysAction wKey = new WinKeysAction(this);
        wKey.setFocusOnSearch(tfSearch);
        wKey.setFocusOnTable(table);

        // This call runs before any subclass field initialisers, so a subclass's loadData cannot
        // rely on its own fields here.
        loadData("");
    }

    public abstract void loadData(String keyword);

    public abstract void onSelect(Ledgers ledger);

    /** Shows the ledgers in the order given. */
    public void setList(ArrayList<Ledgers> list) {
        // The list is stored before the rows are rebuilt, so Enter always reads the list the table
        // is showing.
        this.list = list;
        ts.clearRows();
        for (Ledgers ledger : list) {
            model.addRow(new Object[] {
                ledger.getLedgerName(),
                ledger.getGroupName(),
                ledger.getAddress(),
                ledger.getPhoneNo()
            });
        }
    }

    private void initComponents() {
        setTitle("SELECT LEDGER");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        model = new DefaultTableModel(new Object[][] {},
                new String[] { "LEDGER NAME", "GROUP", "ADDRESS", "PHONE NO" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table.setModel(model);

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(new JLabel("SEARCH LEDGER"));
        top.add(tfSearch);
        top.add(new JLabel("ENTER = SELECT"));

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        pack();
    }

    /**
     * Starts empty rather than null, so setList has something to replace and the field is never
     * read as null.
     */
    ArrayList<Ledgers> list = new ArrayList<>();
    TableStyle ts;
    DefaultTableModel model;
    JTable table = new JTable();
    JTextField tfSearch = new JTextField(25);

}
