package px.dordatix.ui.extr.master;

import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import px.dordatix.db.models.inv.InvCategory;
import px.xrpts.pos.cmn.ReportWin;

import uistyle.table.style.TableStyle;

/**
 * Picker of an inventory group or category: typing in the search field asks the subclass for
 * matching records (loadData), which it hands back through setList. The subclass binds the table
 * keys in tableActions; getId gives the record of the selected row.
 */
public abstract class GroupCategorySelector extends JInternalFrame {

    /**
     * setHeadLine and tableActions run here, before the subclass's field initialisers, so they
     * must not read subclass fields. loadData is deferred for the same reason.
     */
    public GroupCategorySelector() {
        initComponents();
        ts = new TableStyle(table);
        ts.changeHeader();
        // Column 0 holds the id. It is hidden but stays in the model, and getId reads it.
        ts.HideColumn(0);

        setHeadLine();
        // Every search text is passed to loadData, and the subclass answers through setList.
        ReportWin.pickerKeys(this, tfSearch, table, search -> loadData(search));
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
            // The id is stored as text; getId reads it back as a long from column 0.
            model.addRow(new Object[] { String.valueOf(cat.getId()), cat.getCategoryName() });
        }
    }

    /** Id of the selected row. */
    public long getId() {
        return ts.getLong(0);
    }

    private void initComponents() {
        model = ReportWin.readOnly(table, "ID", "NAME");
        ReportWin.styleTitle(l_Title);
        JPanel search = ReportWin.bar(FlowLayout.LEFT, "SEARCH [F3]", tfSearch, "ENTER = SELECT");
        ReportWin.build(this, l_Title, search, table, null);
    }

    JLabel l_Title = new JLabel();
    JTextField tfSearch = new JTextField(25);
    JTable table = new JTable();
    DefaultTableModel model;
    TableStyle ts;
}
