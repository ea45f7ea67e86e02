/*
 * Builds the stock summary window: a search field, a zero-stock box and LOAD above the table, and
 * the four totals with PRINT and EXPORT below. Loading, search setup, shortcuts, printing and
 * export go through a Utils__Stock_Summary created after layout. The LOAD button reads the utils
 * field only when clicked.
 */
package px.xrpts.inv.stock.ui;

import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import px.xrpts.inv.stock.Utils__Stock_Summary;
import px.xrpts.pos.cmn.ReportWin;

/**
 * Stock summary: opening, inward, outward and closing quantity and value per batch, through
 * Utils__Stock_Summary.
 */
public class Stock_Summary extends JInternalFrame {

    public Stock_Summary() {
        initComponents();
        utils = new Utils__Stock_Summary(this);
        utils.setupTable(table);
        // The search field and the zero-stock box are handed over before the first load.
        utils.setupUI(tfSearch, ckZeroStock);
        utils.Shortcuts();
        load();
    }

    /**
     * Totals are computed after LoadAll, so the four labels follow the rows just loaded. The
     * constructor and the LOAD button both come through here.
     */
    private void load() {
        utils.LoadAll();
        utils.calculateTotal(l_Opening, l_Inward, l_Outward, l_Closing);
    }

    private void initComponents() {
        setTitle("STOCK SUMMARY");
        ReportWin.readOnly(table, "ID", "ITEM CODE", "ITEM NAME", "OPENING QNTY", "OPENING VALUE", "INWARD QNTY",
                "INWARD VALUE", "OUTWARD QNTY", "OUTWARD VALUE", "CLOSING QNTY", "CLOSING VALUE");
        table.getTableHeader().setReorderingAllowed(false);

        JLabel l_Title = new JLabel("STOCK SUMMARY");
        ReportWin.styleTitle(l_Title);
        // The last entry is shown as text in the bar, a key hint beside LOAD.
        JPanel search = ReportWin.bar(FlowLayout.LEFT, "SEARCH ITEM", tfSearch, ckZeroStock,
                ReportWin.button("LOAD", () -> load()), "O = OPENING STOCK, CTRL + ENTER = EDIT ITEM");
        JPanel bottom = ReportWin.bar(FlowLayout.RIGHT, "OPENING", l_Opening, "INWARD", l_Inward, "OUTWARD",
                l_Outward, "CLOSING", l_Closing, ReportWin.button("PRINT", () -> utils.print()),
                ReportWin.button("EXPORT", () -> utils.exportToXL()));
        ReportWin.build(this, l_Title, search, table, bottom);
    }

    Utils__Stock_Summary utils;
    JTable table = new JTable();
    JTextField tfSearch = new JTextField(25);
    JCheckBox ckZeroStock = new JCheckBox("SHOW ZERO STOCK");
    JLabel l_Opening = new JLabel("0.00");
    JLabel l_Inward = new JLabel("0.00");
    JLabel l_Outward = new JLabel("0.00");
    JLabel l_Closing = new JLabel("0.00");
}
