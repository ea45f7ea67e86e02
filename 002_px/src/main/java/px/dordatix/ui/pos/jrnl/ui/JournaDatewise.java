/*
 * Builds the window, then hands its table, date pickers, search field and total labels to
 * Utils__JournaDatewise, which does the loading, totals, export and printing. The constructor
 * keeps a fixed order: it lays out the components, creates the helper, lets it set up the table
 * and fields and bind its keys, attaches the search filter, and only then runs the first load into
 * the prepared table and labels. The LOAD, EXPORT and PRINT buttons reach the helper through the
 * utils field.
 */
package px.dordatix.ui.pos.jrnl.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.ui.pos.jrnl.utils.Utils__JournaDatewise;
import px.xrpts.pos.cmn.ReportWin;

import uiAction.table.TableRowFilter;

import uistyle.dtPiker.DatePicker;

/**
 * Stock journals of a period, date-wise, with consumption (stock out) and production (stock in)
 * totals, through Utils__JournaDatewise. Enter opens the journal; Ctrl+E exports; PRINT previews
 * the list.
 */
public class JournaDatewise extends JInternalFrame {

    public JournaDatewise() {
        initComponents();
        // initComponents runs before this line, but the button lambdas read utils only when
        // clicked, so it is set by then.
        utils = new Utils__JournaDatewise(this);
        utils.setupTable(table);
        utils.setupUI(pkrFrom, pkrTo);
        utils.setupUI(tfSearch, l_Consumption, l_Production, l_Total, l_Count);
        utils.setActions();
        // Narrows the visible rows as keys are typed in tfSearch.
        new TableRowFilter(table).filterOnKeyPress(tfSearch);
        // Comes last, after the table and labels have been given to utils, so the first load has
        // somewhere to go.
        utils.loadDatewise();
    }

    private void initComponents() {
        setTitle("STOCK JOURNAL | BY DATE");
        ReportWin.readOnly(table, "ID", "DATE", "VCH NO", "LEDGER A/C", "VCH TYPE", "TOTAL");
        table.getTableHeader().setReorderingAllowed(false);

        JLabel l_Title = new JLabel("STOCK JOURNAL | BY DATE");
        ReportWin.styleTitle(l_Title);
        JPanel dates = ReportWin.bar(FlowLayout.LEFT, "FROM", pkrFrom, "TO", pkrTo,
                ReportWin.button("LOAD", () -> utils.loadDatewise()), "SEARCH [F3]", tfSearch);
        // the totals on a row of their own, so that however wide they grow the buttons stay in view
        JPanel bottom = new JPanel(new BorderLayout());
        bottom.add(ReportWin.bar(FlowLayout.RIGHT, "VOUCHERS", l_Count, "CONSUMPTION", l_Consumption, "PRODUCTION",
                l_Production, "TOTAL", l_Total), BorderLayout.NORTH);
        bottom.add(ReportWin.bar(FlowLayout.RIGHT, ReportWin.button("EXPORT [CTRL+E]", () -> utils.exportToXL()),
                ReportWin.button("PRINT", () -> utils.Print())), BorderLayout.SOUTH);
        ReportWin.build(this, l_Title, dates, table, bottom);
    }

    Utils__JournaDatewise utils;
    /**
     * Field initializers run before the constructor body, so these components already exist when
     * initComponents lays them out.
     */
    JTable table = new JTable();
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JTextField tfSearch = new JTextField(20);
    JLabel l_Count = new JLabel("0");
    JLabel l_Consumption = new JLabel("0.00");
    JLabel l_Production = new JLabel("0.00");
    JLabel l_Total = new JLabel("0.00");
}
