/*
 * Builds the movement window for one supplier ledger and shows the ledger name in both the frame
 * title and the heading label. It hands the table, pickers and three value labels to a
 * Utils__Movement_SupplierItems made with that ledger. The constructor runs loadItems once; the
 * LOAD button later calls loadTransactions for the picked dates. PRINT and EXPORT also go through
 * the utils, whose field is read only at click time.
 */
package px.xrpts.inv.stockio2.ui;

import java.awt.FlowLayout;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.models.Ledgers;
import px.xrpts.inv.stockio2.Utils__Movement_SupplierItems;
import px.xrpts.pos.cmn.ReportWin;

import uistyle.dtPiker.DatePicker;
import uistyle.table.style.TableStyle;

/**
 * Movement of the items of one supplier over a date range, through
 * Utils__Movement_SupplierItems. Movement_SupplierItems0 picks the supplier.
 */
public class Movement_SupplierItems extends JInternalFrame {

    /**
     * The ledger must not be null: its name is read right after layout, before the utils is made.
     */
    public Movement_SupplierItems(Ledgers ledger) {
        initComponents();
        setTitle("MOVEMENT ANALYSIS | " + ledger.getLedgerName());
        l_Title.setText("MOVEMENT ANALYSIS | " + ledger.getLedgerName());
        utils = new Utils__Movement_SupplierItems(this, ledger);
        utils.setTable(table);
        TableStyle ts = new TableStyle(table);
        // Columns 0 and 1, ITEM ID and STOCK ID, are hidden; the visible table starts at #.
        ts.HideColumn(0);
        ts.HideColumn(1);
        utils.setDates(pkrFrom, pkrTo);
        utils.setupUI0(l_InValue, l_OutCost, l_OutValue);
        utils.loadItems();
    }

    private void initComponents() {
        ReportWin.readOnly(table, "ITEM ID", "STOCK ID", "#", "ITEM NAME", "COST", "VCH DATE", "VCH TYPE", "VCH NO",
                "INWARD QNTY", "INWARD VALUE", "OUTWARD QNTY", "OUTWARD COST", "OUTWARD VALUE");
        table.getTableHeader().setReorderingAllowed(false);

        ReportWin.styleTitle(l_Title);
        JPanel dates = ReportWin.bar(FlowLayout.LEFT, "FROM", pkrFrom, "TO", pkrTo,
                ReportWin.button("LOAD", () -> utils.loadTransactions()));
        JPanel bottom = ReportWin.bar(FlowLayout.RIGHT, "INWARD VALUE", l_InValue, "OUTWARD COST", l_OutCost,
                "OUTWARD VALUE", l_OutValue, ReportWin.button("PRINT", () -> utils.print()),
                ReportWin.button("EXPORT", () -> utils.exportXls()));
        ReportWin.build(this, l_Title, dates, table, bottom);
    }

    Utils__Movement_SupplierItems utils;
    /**
     * Starts empty; the constructor sets its text from the ledger name.
     */
    JLabel l_Title = new JLabel();
    JTable table = new JTable();
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JLabel l_InValue = new JLabel("0.00");
    JLabel l_OutCost = new JLabel("0.00");
    JLabel l_OutValue = new JLabel("0.00");
}
