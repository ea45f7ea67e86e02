package px.xrpts.inv.filter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import px.dordatix.db.db.xtra.masters.SundryMasterLoader;
import px.dordatix.db.models.xtra.SundryMaster;

import uiAction.tfield.TFieldKeys;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

/**
 * Brand picker: lists the item brands whose name contains the search text, and also tells the
 * subclass the text (loadData). The subclass binds the table keys in tableActions and passes the
 * selected brand (getId) to the filter it was given.
 */
public abstract class BrandSelector extends JInternalFrame {

    public BrandSelector(Filters.BrandFiltr filterClass) {
        this.filterClass = filterClass;
        initComponents();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);

        setHeadLine();
        TFieldKeys tfKeys = new TFieldKeys(tfSearch);
        tfKeys.onKeyRelease(() -> search(tfSearch.getText().toUpperCase()));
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
        SwingUtilities.invokeLater(() -> search(""));
    }

    public abstract void setHeadLine();

    public abstract void loadData(String text);

    public abstract void tableActions(JTable table, JTextField TF_Search);

    private void search(String text) {
        ts.clearRows();
        for (SundryMaster brand : new SundryMasterLoader().search(SundryMaster.MasterTypes.ITEM_BRAND, text)) {
            model.addRow(new Object[] { String.valueOf(brand.getId()), brand.getMasterName() });
        }
        loadData(text);
    }

    public void setTitlE(String title) {
        l_Title.setText(title);
        setTitle(title);
    }

    /** Id of the brand in the selected row. */
    public long getId() {
        return ts.getLong(0);
    }

    public Filters.BrandFiltr getFilterClass() {
        return filterClass;
    }

    private void initComponents() {
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        model = new DefaultTableModel(new Object[][] {}, new String[] { "ID", "BRAND NAME" }) {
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
        search.add(new JLabel("SEARCH BRAND [F3]"));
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

    Filters.BrandFiltr filterClass;
    JLabel l_Title = new JLabel();
    JTextField tfSearch = new JTextField(25);
    JTable table = new JTable();
    DefaultTableModel model;
    TableStyle ts;
}
