/*
 * Builds the item profit and loss window and hands its table, date pickers, load button and five
 * total labels to a Utils__PNLStmt_Items, which loads, prints and exports. The frame lays itself
 * out first. Then it creates the utils, hides the pre-period columns and runs a first load. The
 * buttons call into the utils through the utils field, which is read only when a button is
 * pressed.
 */
package px.xrpts.inv.pnl.ui;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;

import px.xrpts.inv.pnl.Utils__PNLStmt_Items;
import px.xrpts.pos.cmn.ReportWin;

import uistyle.dtPiker.DatePicker;
import uistyle.table.style.TableStyle;

/**
 * Profit and loss per item over a date range, through Utils__PNLStmt_Items.
 */
public class PNLStmt_Items extends JInternalFrame {

    /**
     * The utils is created after initComponents has wired the buttons. The lambdas there read the
     * field at click time, so it is set before any click can reach them.
     */
    public PNLStmt_Items() {
        initComponents();
        utils = new Utils__PNLStmt_Items(this);
        utils.setupTable(table);
        // the pre-period working columns, as in the export
        TableStyle ts = new TableStyle(table);
        // Hides indices 3 to 7, OPENING 0 through OUTWARD 0; ITEM ID, STOCK ID and ITEM NAME at 0
        // to 2 stay visible.
        for (int col = 3; col <= 7; col++) {
            ts.HideColumn(col);
        }
        utils.setDatePkr(pkrFrom, pkrTo);
        utils.setUis(btnLoad, l_Opening, l_Inward, l_Outward, l_Closing, l_Pnl);
        utils.loadAllItems();
    }

    private void initComponents() {
        setTitle("ITEM PROFIT AND LOSS");
        ReportWin.readOnly(table, "ITEM ID", "STOCK ID", "ITEM NAME", "OPENING 0", "OP VALUE 0", "INWARD 0",
                "IN VALUE 0", "OUTWARD 0", "OPENING QNTY", "OPENING VALUE", "INWARD QNTY", "INWARD VALUE",
                "OUTWARD QNTY", "OUTWARD VALUE", "CLOSING QNTY", "CLOSING VALUE", "AVG COST", "AVG PRICE", "PROFIT",
                "PROFIT %");
        table.getTableHeader().setReorderingAllowed(false);

        JLabel l_Title = new JLabel("ITEM PROFIT AND LOSS");
        ReportWin.styleTitle(l_Title);
        btnLoad.addActionListener(e -> utils.loadAllItems());
        JPanel dates = ReportWin.bar(FlowLayout.LEFT, "FROM", pkrFrom, "TO", pkrTo, btnLoad);
        JPanel bottom = ReportWin.bar(FlowLayout.RIGHT, "OPENING", l_Opening, "INWARD", l_Inward, "OUTWARD",
                l_Outward, "CLOSING", l_Closing, "PROFIT", l_Pnl, ReportWin.button("PRINT", () -> utils.print()),
                ReportWin.button("EXPORT", () -> utils.exportToXL()));
        ReportWin.build(this, l_Title, dates, table, bottom);
    }

    Utils__PNLStmt_Items utils;
    JTable table = new JTable();
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JButton btnLoad = new JButton("LOAD");
    JLabel l_Opening = new JLabel("0.00");
    JLabel l_Inward = new JLabel("0.00");
    JLabel l_Outward = new JLabel("0.00");
    JLabel l_Closing = new JLabel("0.00");
    JLabel l_Pnl = new JLabel("0.00");
}
