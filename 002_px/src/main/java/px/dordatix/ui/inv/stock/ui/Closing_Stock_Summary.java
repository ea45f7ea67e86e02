package px.dordatix.ui.inv.stock.ui;

import java.awt.FlowLayout;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import px.xrpts.pos.cmn.ReportWin;

/**
 * The window of a closing stock value list per category or group (Closing_Stock_Category,
 * Closing_Stock_Grouped): a search field over the table, the item count and closing value below it
 * with PRINT and EXPORT. The subclass fills it through its utils.
 */
public abstract class Closing_Stock_Summary extends JInternalFrame {

    protected Closing_Stock_Summary(String title, String[] columns) {
        // This runs before the subclass constructor, so the subclass utils is still null while the
        // window is built here.
        initComponents(title, columns);
    }

    /** PRINT. */
    protected abstract void printList();

    /** EXPORT. */
    protected abstract void exportList();

    private void initComponents(String title, String[] columns) {
        setTitle(title);
        ReportWin.readOnly(table, columns);
        table.getTableHeader().setReorderingAllowed(false);

        JLabel l_Title = new JLabel(title);
        ReportWin.styleTitle(l_Title);
        JPanel search = ReportWin.bar(FlowLayout.LEFT, "SEARCH [F3]", tfSearch, "ENTER = VIEW ITEMS, F5 = RELOAD");
        JPanel bottom = ReportWin.bar(FlowLayout.RIGHT, l_Items, "CLOSING VALUE", l_Value,
                ReportWin.button("PRINT", () -> printList()), ReportWin.button("EXPORT", () -> exportList()));
        ReportWin.build(this, l_Title, search, table, bottom);
    }

    JTable table = new JTable();
    JTextField tfSearch = new JTextField(25);
    JLabel l_Items = new JLabel();
    JLabel l_Value = new JLabel();
}
