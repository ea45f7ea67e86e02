package px.xrpts.pos.cmn;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.TableRowFilter;
import uiAction.tfield.TFieldKeys;
import uiAction.win.OnWinKey;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

/**
 * The parts report and picker windows are built of: headline, read-only table, a bar of filters
 * above and of totals and buttons below.
 */
public final class ReportWin {

    private ReportWin() {
    }

    /** Sets on the table, and returns, a model of the given columns whose cells cannot be edited. */
    public static DefaultTableModel readOnly(JTable table, String... columns) {
        // Editing is blocked for every cell, so a double click never opens an editor over a report
        // row.
        DefaultTableModel model = new DefaultTableModel(new Object[][] {}, columns) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table.setModel(model);
        return model;
    }

    /**
     * Styles the table's header, hides its first column (an id) and aligns the columns from
     * firstRight on to the right.
     */
    public static TableStyle styleTable(JTable table, int firstRight) {
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Column 0 is hidden but stays in the model, so code can still read the id by model index
        // 0.
        ts.HideColumn(0);
        // For example, firstRight 3 on an 8-column model right-aligns columns 3 to 7. A firstRight
        // past the last column aligns nothing.
        for (int col = firstRight; col < table.getModel().getColumnCount(); col++) {
            ts.cellAlignRight(col);
        }
        return ts;
    }

    /** Sets the pickers to the application's period. */
    public static void appPeriod(JXDatePicker from, JXDatePicker to) {
        long[] period = Duration.getAppDuration();
        from.setDateInMillis(period[0]);
        to.setDateInMillis(period[1]);
    }

    /**
     * A report's window keys: the period and the table take the focus on theirs and F5 reloads.
     * A search field, when given (else null), takes the focus on its key and filters the rows as typed.
     */
    public static void reportKeys(JInternalFrame win, JXDatePicker from, JTable table, JTextField search,
            OnWinKey reload) {
        WinKeysAction wKey = new WinKeysAction(win);
        wKey.setFocusDuration(from);
        wKey.setFocusOnTable(table);
        // With null, the window has no search focus key and no row filter.
        if (search != null) {
            wKey.setFocusOnSearch(search);
        }
        wKey.setF5(reload);
        if (search != null) {
            new TableRowFilter(table).filterOnKeyPress(search);
        }
    }

    /** Gives the label the headline's font, colour and border. */
    public static void styleTitle(JLabel title) {
        title.setFont(new Font("Tahoma", Font.BOLD, 20));
        title.setForeground(new Color(0, 102, 102));
        title.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
    }

    public static JButton button(String text, Runnable action) {
        JButton button = new JButton(text);
        button.addActionListener(e -> action.run());
        return button;
    }

    /** A row of the parts in order, aligned as FlowLayout's align; a String stands as a label. */
    public static JPanel bar(int align, Object... parts) {
        JPanel bar = new JPanel(new FlowLayout(align, 10, 5));
        for (Object part : parts) {
            // Anything that is not a String must be a Component, or the cast throws
            // ClassCastException.
            bar.add(part instanceof String ? new JLabel((String) part) : (Component) part);
        }
        return bar;
    }

    /**
     * Makes the window closable, iconifiable, maximizable and resizable and lays it out: headline
     * and top bar above the table, the bottom bar (none when null) below; then packs it.
     */
    public static void build(JInternalFrame win, JLabel title, JPanel top, JTable table, JPanel bottom) {
        win.setClosable(true);
        win.setIconifiable(true);
        win.setMaximizable(true);
        win.setResizable(true);

        JPanel head = new JPanel(new BorderLayout());
        head.add(title, BorderLayout.NORTH);
        head.add(top, BorderLayout.CENTER);

        win.getContentPane().setLayout(new BorderLayout());
        win.getContentPane().add(head, BorderLayout.NORTH);
        win.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        // A null bottom bar leaves the SOUTH area empty.
        if (bottom != null) {
            win.getContentPane().add(bottom, BorderLayout.SOUTH);
        }
        // Packed last, after every part is added, so the window is sized to fit them all.
        win.pack();
    }

    /** TITLE, and DATE_FROM and DATE_TO of the pickers, for a printed report. */
    public static Map<String, String> periodParams(String title, JXDatePicker from, JXDatePicker to) {
        // The map is mutable so callers can add their own parameters, as VchItemSummary.print does
        // with its totals.
        Map<String, String> params = new HashMap<>();
        params.put("TITLE", title);
        params.put("DATE_FROM", DatePkrs.getStrDate(from));
        params.put("DATE_TO", DatePkrs.getStrDate(to));
        return params;
    }

    /**
     * Prints the table through the report fileName with periodParams; the headers of the columns
     * after the first (a hidden id) go in as HEAD_1 on, for the report's fields COLUMN_1 on.
     */
    public static void printColumns(JInternalFrame win, String title, String fileGroup, String fileName,
            JXDatePicker from, JXDatePicker to, JTable table) {
        Map<String, String> params = periodParams(title, from, to);
        TableModel model = table.getModel();
        // Starts at 1 to skip the hidden id. For example, with 9 columns HEAD_1 to HEAD_8 are set,
        // and HEAD_1 is the header of column 1.
        for (int col = 1; col < model.getColumnCount(); col++) {
            params.put("HEAD_" + col, model.getColumnName(col));
        }
        new WindowOpener(win).Open(new Print_JTable(fileGroup, fileName, params, table));
    }

    /**
     * Picker keys: each key released in the search field hands its text, in upper case, to onType;
     * Enter there moves to the table's first row; the window's search and table keys focus them.
     */
    public static void pickerKeys(JInternalFrame win, JTextField search, JTable table, Consumer<String> onType) {
        TFieldKeys tfKeys = new TFieldKeys(search);
        // Fires on every key release, including keys that do not change the text.
        tfKeys.onKeyRelease(() -> onType.accept(search.getText().toUpperCase()));
        tfKeys.setENTER(() -> {
            table.grabFocus();
            // Guarded because selecting row 0 of an empty table throws IllegalArgumentException.
            if (table.getRowCount() > 0) {
                table.setRowSelectionInterval(0, 0);
            }
        });
        WinKeysAction wKey = new WinKeysAction(win);
        wKey.setFocusOnSearch(search);
        wKey.setFocusOnTable(table);
    }
}
