/*
 * Builds the sales profit and loss window and hands its table, pickers, load button, profit and
 * method labels, the two check boxes and the search field to a Utils__PNLStmt_Sales. Layout comes
 * first. Then the utils is created and given the table, the pre-period columns are hidden, the
 * controls are handed over, and setActions runs before the first load. The PRINT, EXPORT and LOAD
 * buttons reach the utils through its field, which is read only when clicked.
 */
package px.xrpts.inv.pnl.ui;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import px.xrpts.inv.pnl.Utils__PNLStmt_Sales;
import px.xrpts.pos.cmn.ReportWin;

import uistyle.dtPiker.DatePicker;
import uistyle.table.style.TableStyle;

/**
 * Profit on the items sold over a date range, through Utils__PNLStmt_Sales.
 */
public class PNLStmt_Sales extends JInternalFrame {

    public PNLStmt_Sales() {
        initComponents();
        utils = new Utils__PNLStmt_Sales(this);
        utils.setupTable(table);
        // the pre-period working columns, as in the export
        TableStyle ts = new TableStyle(table);
        // Indices 2 to 6 are OPENING 0 through OUTWARD 0 here, one lower than in the item window
        // because this table has a single ID column.
        for (int col = 2; col <= 6; col++) {
            ts.HideColumn(col);
        }
        utils.setDatePkr(pkrFrom, pkrTo);
        // setActions follows this call, so it runs after the search field and both boxes are in
        // the utils.
        utils.setUis(btnLoad, l_Pnl, l_Method, chkIncl, chkMargin, tfSearch);
        utils.setActions();
        utils.loadAllItems();
    }

    private void initComponents() {
        setTitle("SALES PROFIT AND LOSS");
        ReportWin.readOnly(table, "ID", "ITEM NAME", "OPENING 0", "OP VALUE 0", "INWARD 0", "IN VALUE 0",
                "OUTWARD 0", "OPENING QNTY", "OPENING VALUE", "INWARD QNTY", "INWARD VALUE", "OUTWARD QNTY",
                "OUTWARD VALUE", "CLOSING QNTY", "CLOSING VALUE", "COST", "PRICE", "PROFIT", "PROFIT %", "TAX %");
        table.getTableHeader().setReorderingAllowed(false);

        JLabel l_Title = new JLabel("SALES PROFIT AND LOSS");
        ReportWin.styleTitle(l_Title);
        btnLoad.addActionListener(e -> utils.loadAllItems());
        JPanel dates = ReportWin.bar(FlowLayout.LEFT, "FROM", pkrFrom, "TO", pkrTo, chkIncl, chkMargin, btnLoad,
                "SEARCH [F3]", tfSearch);
        JPanel bottom = ReportWin.bar(FlowLayout.RIGHT, l_Method, "PROFIT", l_Pnl,
                ReportWin.button("PRINT", () -> utils.print()), ReportWin.button("EXPORT", () -> utils.exportToXL()));
        ReportWin.build(this, l_Title, dates, table, bottom);
    }

    Utils__PNLStmt_Sales utils;
    JTable table = new JTable();
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JButton btnLoad = new JButton("LOAD");
    JCheckBox chkIncl = new JCheckBox("INCLUSIVE OF TAX");
    JCheckBox chkMargin = new JCheckBox("PROFIT % ON PRICE (MARGIN)");
    JTextField tfSearch = new JTextField(20);
    /**
     * Starts reading "Exclusive of Tax" while the inclusive box starts unchecked.
     */
    JLabel l_Method = new JLabel("Exclusive of Tax");
    JLabel l_Pnl = new JLabel("0.00");
}
