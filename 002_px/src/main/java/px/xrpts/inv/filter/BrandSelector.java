package px.xrpts.inv.filter;

import java.awt.FlowLayout;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import px.dordatix.db.db.xtra.masters.SundryMasterLoader;
import px.dordatix.db.models.xtra.SundryMaster;
import px.xrpts.pos.cmn.ReportWin;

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
        // Column 0 holds the brand id, hidden but read by getId.
        ts.HideColumn(0);

        // Runs from this constructor before the subclass's field initialisers, so it must not rely
        // on them.
        setHeadLine();
        ReportWin.pickerKeys(this, tfSearch, table, text -> search(text));
        // Called from the constructor as well, with the same limit on subclass fields.
        tableActions(table, tfSearch);

        // The first load waits until the subclass is built, so its fields are ready.
        SwingUtilities.invokeLater(() -> search(""));
    }

    public abstract void setHeadLine();

    public abstract void loadData(String text);

    public abstract void tableActions(JTable table, JTextField TF_Search);

    private void search(String text) {
        // Rows are cleared first, so each search replaces the list.
        ts.clearRows();
        for (SundryMaster brand : new SundryMasterLoader().search(SundryMaster.MasterTypes.ITEM_BRAND, text)) {
            model.addRow(new Object[] { String.valueOf(brand.getId()), brand.getMasterName() });
        }
        // Called after the table is filled, so the subclass sees the new rows.
        loadData(text);
    }

    public void setTitlE(String title) {
        l_Title.setText(title);
        setTitle(title);
    }

    /** Id of the brand in the selected row. */
    public long getId() {
        // Column 0 holds the id as text.
        return ts.getLong(0);
    }

    public Filters.BrandFiltr getFilterClass() {
        return filterClass;
    }

    private void initComponents() {
        model = ReportWin.readOnly(table, "ID", "BRAND NAME");
        ReportWin.styleTitle(l_Title);
        JPanel search = ReportWin.bar(FlowLayout.LEFT, "SEARCH BRAND [F3]", tfSearch, "ENTER = SELECT");
        ReportWin.build(this, l_Title, search, table, null);
    }

    Filters.BrandFiltr filterClass;
    JLabel l_Title = new JLabel();
    JTextField tfSearch = new JTextField(25);
    JTable table = new JTable();
    DefaultTableModel model;
    TableStyle ts;
}
