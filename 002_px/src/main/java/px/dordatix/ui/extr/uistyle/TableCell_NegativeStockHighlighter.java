package px.dordatix.ui.extr.uistyle;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Right-aligns a stock cell and shows it in red when the row's stock text in model column col
 * (a quantity with its unit, such as "-2 BOX") is negative.
 */
public class TableCell_NegativeStockHighlighter extends DefaultTableCellRenderer {

    private final int col;

    public TableCell_NegativeStockHighlighter(int col) {
        this.col = col;
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Reads model column col rather than the rendered value, so any column can be coloured by
        // the stock column; convertRowIndexToModel keeps this right when the view is sorted or
        // filtered.
        Object cell = table.getModel().getValueAt(table.convertRowIndexToModel(row), col);
        // A text check, because "-2 BOX" would not parse as a number; "-0 BOX" also counts as
        // negative.
        boolean negative = cell != null && cell.toString().trim().startsWith("-");
        Color normal = isSelected ? table.getSelectionForeground() : table.getForeground();
        setForeground(negative ? Color.RED : normal);
        return this;
    }
}
