package uiAction.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.regex.Pattern;

import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.FilterPipeline;
import org.jdesktop.swingx.decorator.PatternFilter;

/**
 * Filters a JXTable's rows by the text of a search field, matching one model column: a row stays
 * when that cell contains the text, ignoring case. An empty text shows every row. It uses the
 * JXTable's own filter pipeline, so the table's sorting is kept.
 */
public class TablexRowFilter {

    private static final String LISTENER_KEY = "uiAction.table.TablexRowFilter";

    private final JXTable table;

    /**
     * @param model the table's model; the column given to filterOnKeyPress is a column of it
     */
    public TablexRowFilter(JXTable table, DefaultTableModel model) {
        this.table = table;
    }

    /**
     * Filters by the field's text now and again on every key released in the field. Calling it
     * again for the same field and table filters again without adding a second listener.
     */
    public void filterOnKeyPress(JTextField field, int column) {
        filter(field.getText(), column);
        // A repeat call for the same table filters once by the new column, but the listener keeps
        // the column of the first call.
        if (field.getClientProperty(LISTENER_KEY) != table) {
            field.putClientProperty(LISTENER_KEY, table);
            field.addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(KeyEvent e) {
                    filter(field.getText(), column);
                }
            });
        }
    }

    private void filter(String text, int column) {
        if (text.isEmpty()) {
            table.setFilters(null);
        } else {
            // Pattern.quote makes the text literal. setFilters replaces any earlier filter on the
            // table, including one set by TableRowFilter.
            table.setFilters(new FilterPipeline(new PatternFilter(Pattern.quote(text), Pattern.CASE_INSENSITIVE, column)));
        }
    }
}
