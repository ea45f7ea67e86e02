package px.dordatix.ui.extr.master;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import px.dordatix.db.models.inv.InvCategory;

import uiAction.tfield.TFieldKeys;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

/**
 * Picker of an inventory group or category: typing in the search field asks the subclass for
 * matching records (loadData), which it hands back through setList. The subclass binds the table
 * keys in tableActions; getId gives the record of the selected row.
 */
public abstract class GroupCategorySelector extends JInternalFrame {

    public GroupCategorySelector() {
        initComponents();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);

        setHeadLine();
        TFieldKeys tfKeys = new TFieldKeys(tfSearch);
        tfKeys.onKeyRelease(() -> loadData(tfSearch.getText().toUpperCase()));
        tfKeys.setENTER(() -> {
            table.grabFocus();
            if (table.getRowCount() > 0) {
                table.setRowSelectionInterval(0, 0);
            }
        });
        WinKeysAction wKey = new WinKeysAction(this);
        wKey.setFocusOnSearch(tfSearch);
        wKey.setFocusOnTable(table);
        tableActions(table, tfSearch);

        // The first load waits until the subclass is built, so its fields are ready.
        SwingUtilities.invokeLater(() -> loadData(""));
    }

    public abstract void setHeadLine();

    public abstract void loadData(String search);

    public abstract void tableActions(JTable table, JTextField TF_Search);

    public void setTitlE(String title) {
        l_Title.setText(title);
        setTitle(title);
    }

    /** Shows the records in the order given. */
    public void setList(ArrayList<InvCategory> list) {
        ts.clearRows();
        for (InvCategory cat : list) {
            model.addRow(new Object[] { String.valueOf(cat.getId()), cat.getCategoryName() });
        }
    }

    /** Id of the selected row. */
    public long getId() {
        return ts.getLong(0);
    }

    private void initComponents() {
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        model = new DefaultTableModel(new Object[][] {}, new String[] { "ID", "NAME" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table.setModel(model);

        l_Title.setFont(new Font("Tahoma", Font.BOLD, 20));
        l_Title.setForeground(new Color(0, 102, 102));
        l_Title.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));

        JPanel search = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        search.add(new JLabel("SEARCH [F3]"));
        search.add(tfSearch);
        search.add(new JLabel("ENTER = SELECT"));

        JPanel top = new JPanel(new BorderLayout());
        top.add(l_Title, BorderLayout.NORTH);
        top.add(search, BorderLayout.CENTER);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        pack();
    }

    JLabel l_Title = new JLabel();
    JTextField tfSearch = new JTextField(25);
    JTable table = new JTable();
    DefaultTableModel model;
    TableStyle ts;
}
