/*
 * Gathers the profit-and-loss table and its date range into a parameter map, then opens a print
 * preview window for them from the owning internal frame. setupUI must supply the table and both
 * date pickers before print is called.
 */
package px.accounts.v3ui.account.pnl.utils;

import com.dordatix.desktop.print.preview.ui.Print_JTable;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;

public class PL_Print {

    public PL_Print(JInternalFrame frame) {
        this.frame = frame;
    }

    public PL_Print setupUI(JTable table, JXDatePicker dt_from, JXDatePicker dt_to) {
        this.table = table;
        this.dt_from = dt_from;
        this.dt_to = dt_to;

        return this;

    }

    /**
     * The two dates go under fixed keys. Each header name then becomes a key whose value names its
     * column index, so column 3 gives "COLUMN_3". A repeated header name keeps only its last
     * index.
     */
    public void print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("DATE_FROM", DatePkrs.getStrDate(dt_from));
        hm.put("DATE_TO", DatePkrs.getStrDate(dt_to));
        // map each visible column header to its report field name
        for (int col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "pnl_account.jasper";
        Print_JTable PT = new Print_JTable("pnl_account", fileName, hm, table);

        WindowOpener NT = new WindowOpener(frame);
        NT.OpenDown(PT);
    }

    JInternalFrame frame;
    JTable table;
    JXDatePicker dt_from;
    JXDatePicker dt_to;
}
