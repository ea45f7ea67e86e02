package uistyle.table.style;

import java.awt.Color;
import java.awt.Font;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;

/**
 * Styles a table and reads its cells back as typed values. Column numbers are model column
 * indexes and row numbers are view rows (as from getSelectedRow or a loop over getRowCount), so
 * values are read from the model even in columns that are hidden or sorted. The model must be a
 * DefaultTableModel for clearRows.
 */
public class TableStyle {

    public static final int CELL_ALIGN_RIGHT = SwingConstants.RIGHT;
    public static final int CELL_ALIGN_CENTER = SwingConstants.CENTER;

    private final JTable table;

    public TableStyle(JTable table) {
        this.table = table;
    }

    /** Bold header text in the theme colour. */
    public void changeHeader() {
        JTableHeader header = table.getTableHeader();
        header.setFont(new Font("Tahoma", Font.BOLD, 14));
        header.setForeground(new Color(0, 102, 102));
    }

    /**
     * Shrinks the column to zero width with equal min and max. The column stays in the table, so
     * its values can still be read and written by index.
     */
    public void HideColumn(int col) {
        // Here col is a position in the column model, which is view order, not a model index.
        TableColumn column = table.getColumnModel().getColumn(col);
        // The minimum goes to 0 first, so the old minimum does not hold the max, preferred and
        // current widths above zero.
        column.setMinWidth(0);
        column.setMaxWidth(0);
        column.setPreferredWidth(0);
        column.setWidth(0);
    }

    /**
     * col is a column-model (view) position, as in HideColumn.
     */
    public void cellAlign(int col, int align) {
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(align);
        table.getColumnModel().getColumn(col).setCellRenderer(renderer);
    }

    public void cellAlignRight(int col) {
        cellAlign(col, CELL_ALIGN_RIGHT);
    }

    /**
     * Makes the columns fill the visible width. A JXTable scrolls sideways instead once its
     * columns are wider than the view.
     */
    public void autoResize() {
        if (table instanceof JXTable) {
            ((JXTable) table).setHorizontalScrollEnabled(true);
        } else {
            // A plain JTable shrinks all columns to fit and never scrolls sideways.
            table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        }
    }

    /** Removes every row; columns and renderers stay. */
    public void clearRows() {
        ((DefaultTableModel) table.getModel()).setRowCount(0);
    }

    /** Same as clearRows. */
    public void ClearRows() {
        // Calls clearRows, so both spellings behave the same.
        clearRows();
    }

    /** Cell of the selected row. */
    public long getLong(int col) {
        // With no row selected, getSelectedRow gives -1 and reading the cell throws.
        return getLong(table.getSelectedRow(), col);
    }

    public long getLong(int row, int col) {
        Object value = getValue(row, col);
        if (value instanceof Number) {
            // A Number is truncated, so 12.9 gives 12.
            return ((Number) value).longValue();
        }
        // A null cell throws NullPointerException. Text like "12.5" throws NumberFormatException.
        return Long.parseLong(value.toString().trim());
    }

    /** Cell of the selected row. */
    public int getInt(int col) {
        return getInt(table.getSelectedRow(), col);
    }

    public int getInt(int row, int col) {
        Object value = getValue(row, col);
        if (value instanceof Number) {
            // A long or decimal is narrowed, so values beyond int range wrap and fractions are
            // cut.
            return ((Number) value).intValue();
        }
        return Integer.parseInt(value.toString().trim());
    }

    /** Cell of the selected row; an empty cell gives "". */
    public String getString(int col) {
        return getString(table.getSelectedRow(), col);
    }

    public String getString(int row, int col) {
        Object value = getValue(row, col);
        return value == null ? "" : value.toString();
    }

    /** An empty cell reads as zero; any other text must be a plain decimal number. */
    public BigDecimal getBigDecimal(int row, int col) {
        String text = getString(row, col).trim();
        // Text such as "1,200" or "150.50 Cr" throws NumberFormatException.
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    private Object getValue(int row, int col) {
        // The row is a view row converted to the model. col is used as a model index, so hidden
        // columns can be read.
        return table.getModel().getValueAt(table.convertRowIndexToModel(row), col);
    }
}
