/*
 * Builds a date-range stock in and out report and hands its pickers, search field, labels and
 * table to one utils object, which fills them. The LOAD button repeats the constructor's load, so
 * the dates currently chosen apply.
 */
package px.dordatix.ui.inv.stock.ui;

import java.awt.FlowLayout;
import java.util.Date;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.ui.inv.stock.utils.Stock__IO__Datewise;
import px.xrpts.pos.cmn.ReportWin;

import uistyle.dtPiker.DatePicker;

/**
 * Stock in and out per item over a date range, through Stock__IO__Datewise.
 */
public class Stock_IO_Datewise extends JInternalFrame {

    public Stock_IO_Datewise() {
        initComponents();
        // The utils gets the table and every input before the first load, which runs through it.
        utils = new Stock__IO__Datewise(this);
        utils.setupTable(table);
        utils.setupUI(pkrFrom, pkrTo, l_TotalItem, l_OutValue, l_InValue, tfSearch);
        utils.addShortCuts();
        load();
    }

    private void load() {
        utils.Load_All();
        // Totals are asked for after Load_All. The item label is then the table's row count, read
        // once Load_All has filled the table.
        utils.getInOutSummary(l_InValue, l_OutValue);
        l_TotalItem.setText(String.valueOf(table.getRowCount()));
    }

    private void initComponents() {
        setTitle("STOCK IN / OUT");
        ReportWin.readOnly(table, "ITEM ID", "GODOWN ID", "ITEM CODE", "ITEM NAME", "BATCH NO", "INWARD QNTY",
                "INWARD VALUE", "OUTWARD QNTY", "OUTWARD VALUE");
        table.getTableHeader().setReorderingAllowed(false);
        // setupUI moves the from date to the first of its month, so it needs a date to start from
        pkrFrom.setDate(new Date());

        JLabel l_Title = new JLabel("STOCK IN / OUT");
        ReportWin.styleTitle(l_Title);
        JPanel dates = ReportWin.bar(FlowLayout.LEFT, "FROM", pkrFrom, "TO", pkrTo,
                ReportWin.button("LOAD", () -> load()), "SEARCH [F3]", tfSearch);
        JPanel bottom = ReportWin.bar(FlowLayout.RIGHT, "ITEMS", l_TotalItem, "INWARD VALUE", l_InValue,
                "OUTWARD VALUE", l_OutValue, ReportWin.button("PRINT", () -> utils.Print()),
                ReportWin.button("EXPORT", () -> utils.exportToXL()));
        ReportWin.build(this, l_Title, dates, table, bottom);
    }

    Stock__IO__Datewise utils;
    JTable table = new JTable();
    /**
     * Both pickers are tied to this frame through DatePicker.
     */
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JTextField tfSearch = new JTextField(20);
    JLabel l_TotalItem = new JLabel("0");
    /**
     * These default texts show until the first load sets them.
     */
    JLabel l_InValue = new JLabel("0.00");
    JLabel l_OutValue = new JLabel("0.00");
}
