/*
 * Lists ledger groups in a Swing table with a count label, loading either all groups or the groups
 * matching a search through GroupListLoader. setupUI must run first to bind the table, search
 * field and label. Both load methods replace the shared list and then rebuild the table from it.
 * addShortCuts binds the focus keys, binds F2 to open the group creation window and binds F5 to
 * reload all groups.
 */
package px.accounts.v3ui.account.lgroup.utils;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.lgroup.GroupListLoader;
import px.accounts.v3.models.LedgerGroups;
import px.accounts.v3ui.account.lgroup.ui.Ledger_Group_Create;

import uiAction.win.OnWinKey;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Ledger__Group__List {

    ArrayList<LedgerGroups> list;
    JInternalFrame frame;
    JTable table;
    JLabel l_groupCount;
    DefaultTableModel model;
    TableStyle ts;
    JTextField tfSearch;

    public Ledger__Group__List(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupUI(JTable table, JTextField tfSearch, JLabel l_groupCount) {
        this.table = table;
        this.tfSearch = tfSearch;
        this.l_groupCount = l_groupCount;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.clearRows();
    }

    public void Load_AllGroups() {
        list = new GroupListLoader().all().get();
        loadTable();
    }

    /**
     * The search text is upper-cased before it is passed to the loader.
     */
    public void Load_SearchResult() {
        list = new GroupListLoader().search(tfSearch.getText().toUpperCase()).get();
        loadTable();
    }

    /**
     * Rows are cleared and re-added in list order, and the count label shows the list size, so an
     * empty result gives an empty table and a count of 0.
     */
    private void loadTable() {
        ts.ClearRows();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                LedgerGroups items = list.get(i);
                model.addRow(new Object[]{
                    items.getId(),
                    items.getGroupNmae(),
                    items.getParentGroupNmae(),
                    items.getNature()
                });
            }
        }
        model.fireTableDataChanged();
        l_groupCount.setText("" + list.size());
    }

    public void addShortCuts() {
        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnSearch(tfSearch);
        wKey.setFocusOnTable(table);
        wKey.setF2(new OnWinKey() {
            @Override
            public void run() {
                new WindowOpener(frame).OpenDown(new Ledger_Group_Create());
            }
        });
        wKey.setF5(new OnWinKey() {
            @Override
            public void run() {
                Load_AllGroups();
            }
        });
    }

    /**
     * Treats the selected view row as an index into list, which holds only while the rows stay in
     * list order.
     */
    private long getSelectedId() {
        return list.get(table.getSelectedRow()).getId();
    }
}
