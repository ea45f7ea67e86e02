/*
 * Builds the item statement window and hands its table, pickers, load button and the opening and
 * closing value labels to a Utils__StmtAllItems, which loads, prints and exports. After layout the
 * utils is created and given the table, the five pre-period columns are hidden, the controls are
 * handed over and a first load runs. The LOAD, PRINT and EXPORT buttons reach the utils through
 * its field, read at click time, so wiring them before the utils exists does no harm.
 */
package px.xrpts.inv.stmts.ui;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;

import px.xrpts.inv.stmts.Utils__StmtAllItems;
import px.xrpts.pos.cmn.ReportWin;

import uistyle.dtPiker.DatePicker;
import uistyle.table.style.TableStyle;

/**
 * Statement of all items over a date range, through Utils__StmtAllItems.
 */
public class StmtAllItems extends JInternalFrame {

    public StmtAllItems() {
        initComponents();
        utils = new Utils__StmtAllItems(this);
        utils.setupTable(table);
        // the pre-period working columns, as in the export
        TableStyle ts = new TableStyle(table);
        // Indices 2 to 6 are OPENING 0 through OUTWARD 0; STOCK ID and ITEM NAME stay visible.
        for (int col = 2; col <= 6; col++) {
            ts.HideColumn(col);
        }
        utils.setDatePkr(pkrFrom, pkrTo);
        utils.setUis(btnLoad, l_Opening, l_Closing);
        utils.loadAllItems();
    }

    private void initComponents() {
        setTitle("ITEM STATEMENT");
        // Fifteen columns; the visible statement is STOCK ID, ITEM NAME and the eight columns from
        // OPENING QNTY on.
        ReportWin.readOnly(table, "STOCK ID", "ITEM NAME", "OPENING 0", "OP VALUE 0", "INWARD 0", "IN VALUE 0",
                "OUTWARD 0", "OPENING QNTY", "OPENING VALUE", "INWARD QNTY", "INWARD VALUE", "OUTWARD QNTY",
                "OUTWARD VALUE", "CLOSING QNTY", "CLOSING VALUE");
        table.getTableHeader().setReorderingAllowed(false);

        JLabel l_Title = new JLabel("ITEM STATEMENT");
        ReportWin.styleTitle(l_Title);
        btnLoad.addActionListener(e -> utils.loadAllItems());
        JPanel dates = ReportWin.bar(FlowLayout.LEFT, "FROM", pkrFrom, "TO", pkrTo, btnLoad);
        JPanel bottom = ReportWin.bar(FlowLayout.RIGHT, "OPENING VALUE", l_Opening, "CLOSING VALUE", l_Closing,
                ReportWin.button("PRINT", () -> utils.print()), ReportWin.button("EXPORT", () -> utils.exportToXL()));
        ReportWin.build(this, l_Title, dates, table, bottom);
    }

    Utils__StmtAllItems utils;
    JTable table = new JTable();
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JButton btnLoad = new JButton("LOAD");
    JLabel l_Opening = new JLabel("0.00");
    JLabel l_Closing = new JLabel("0.00");
}
