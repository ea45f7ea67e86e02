/*
 * Renders a value column right-aligned and turns its text red when the model value in column col
 * of the same row is a number below zero. The test reads the model rather than the value passed
 * in, so the colour can follow a different column from the one drawn.
 */
package px.dordatix.ui.extr.uistyle;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Right-aligns a value cell and shows it in red when the row's value in model column col, a
 * number as text such as "-12.50", is below zero.
 */
public class TableCell_NegativeValueHighlighter extends DefaultTableCellRenderer {

    private final int col;

    public TableCell_NegativeValueHighlighter(int col) {
        this.col = col;
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        Object cell = table.getModel().getValueAt(table.convertRowIndexToModel(row), col);
        Color normal = isSelected ? table.getSelectionForeground() : table.getForeground();
        setForeground(isNegative(cell) ? Color.RED : normal);
        return this;
    }

    private static boolean isNegative(Object cell) {
        if (cell == null) {
            return false;
        }
        try {
            // BigDecimal reads text such as "-12.50"; "0.00" has signum 0 and stays normal, and
            // text with a currency sign or grouping commas fails to parse and counts as not
            // negative.
            return new BigDecimal(cell.toString().trim()).signum() < 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
