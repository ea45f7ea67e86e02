package uistyle.table.style;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the cell in red when the row's value in model column valueCol is below zero. align 0
 * left-aligns the cell (text columns), 1 right-aligns it (number columns).
 */
public class TableCell_NegativeHighlighter extends DefaultTableCellRenderer {

    private final int valueCol;

    public TableCell_NegativeHighlighter(int align, int valueCol) {
        this.valueCol = valueCol;
        setHorizontalAlignment(align == 1 ? SwingConstants.RIGHT : SwingConstants.LEFT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        // super sets the text, selection colours and font first. Only the foreground is overridden
        // after it.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Converts the view row, so sorting and filtering still read the right row. valueCol is a
        // model index and may be a hidden column.
        Object marker = table.getModel().getValueAt(table.convertRowIndexToModel(row), valueCol);
        // One renderer paints many cells, so the colour is set on every call. Otherwise red would
        // carry over to the next cell.
        Color normal = isSelected ? table.getSelectionForeground() : table.getForeground();
        setForeground(isNegative(marker) ? Color.RED : normal);
        return this;
    }

    /** Text that is not a number (still being filled in) counts as not negative. */
    private static boolean isNegative(Object value) {
        if (value == null) {
            return false;
        }
        try {
            // Only plain numbers count. "-12.5" is negative, while "150.50 Cr" or "1,200" fail to
            // parse and are not highlighted.
            return new BigDecimal(value.toString().trim()).signum() < 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
