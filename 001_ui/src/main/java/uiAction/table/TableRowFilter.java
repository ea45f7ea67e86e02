package uiAction.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.regex.Pattern;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.RowSorter;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.FilterPipeline;
import org.jdesktop.swingx.decorator.PatternFilter;

/**
 * Filters a table's rows by the text of a search field: a row stays when any of its cells
 * contains the text, ignoring case. An empty text shows every row. A JXTable ignores a RowSorter,
 * so it is filtered through its own filter pipeline instead.
 */
public class TableRowFilter {

    private static final String LISTENER_KEY = "uiAction.table.TableRowFilter";

    private final JTable table;

    public TableRowFilter(JTable table) {
        this.table = table;
    }

    /**
     * Filters by the field's text now and again on every key released in the field. Calling it
     * again for the same field and table filters again without adding a second listener.
     */
    public void filterOnKeyPress(JTextField field) {
        filter(field.getText());
        // The client property records the table the field already filters. A repeat call for that
        // table adds no listener; another table replaces the record and adds one.
        if (field.getClientProperty(LISTENER_KEY) != table) {
            field.putClientProperty(LISTENER_KEY, table);
            field.addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(KeyEvent e) {
                    // keyReleased comes after the key has changed the text, so the new text is
                    // read.
                    filter(field.getText());
                }
            });
        }
    }

    /**
     * Shows every row again. The field's text is left as it is. On a JXTable this also drops a
     * filter set by {@link TablexRowFilter}.
     */
    public void removeFilter() {
        if (table instanceof JXTable) {
            ((JXTable) table).setFilters(null);
        } else if (table.getRowSorter() instanceof TableRowSorter) {
            ((TableRowSorter<?>) table.getRowSorter()).setRowFilter(null);
        }
    }

    @SuppressWarnings("unchecked")
    private void filter(String text) {
        if (table instanceof JXTable) {
            ((JXTable) table).setFilters(text.isEmpty() ? null : new FilterPipeline(new AnyCellFilter(text)));
            return;
        }
        RowSorter<?> current = table.getRowSorter();
        TableRowSorter<TableModel> sorter;
        if (current instanceof TableRowSorter) {
            sorter = (TableRowSorter<TableModel>) current;
        } else {
            // A table without a TableRowSorter gets one over its current model; any other sorter
            // is replaced, and the columns become sortable.
            sorter = new TableRowSorter<>(table.getModel());
            table.setRowSorter(sorter);
        }
        // Pattern.quote makes the text literal, so "a.b" or "(" is no regex. With no column
        // indices the filter checks every column, and a match anywhere in a cell keeps the row.
        sorter.setRowFilter(text.isEmpty() ? null : RowFilter.regexFilter("(?i)" + Pattern.quote(text)));
    }

    /** Keeps a row when any of its model cells contains the text, ignoring case. */
    private static class AnyCellFilter extends PatternFilter {

        AnyCellFilter(String text) {
            super(Pattern.quote(text), Pattern.CASE_INSENSITIVE, 0);
        }

        @Override
        public boolean test(int row) {
            for (int column = 0; column < adapter.getColumnCount(); column++) {
                Object value = getInputValue(row, column);
                if (value != null && pattern.matcher(value.toString()).find()) {
                    return true;
                }
            }
            return false;
        }
    }
}
