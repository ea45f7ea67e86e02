package uistyle.table.style;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Right-aligned amount cell that shows sub-total rows in bold on a shaded background. A row is a
 * sub-total when its model column markerCol is empty.
 */
public class TableCell_SubTotalHighlighter extends DefaultTableCellRenderer {

    private final int markerCol;

    public TableCell_SubTotalHighlighter(int markerCol) {
        this.markerCol = markerCol;
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // markerCol is a model index, so it may be a column the user has hidden.
        Object marker = table.getModel().getValueAt(table.convertRowIndexToModel(row), markerCol);
        // Only null or "" marks a sub-total. A cell with just a space does not.
        boolean subTotal = marker == null || marker.toString().isEmpty();
        // The font is set on every call, because the shared renderer would otherwise keep bold for
        // the next row.
        setFont(subTotal ? table.getFont().deriveFont(Font.BOLD) : table.getFont());
        // Selected rows keep the selection background set by super.
        if (!isSelected) {
            setBackground(subTotal ? new Color(224, 240, 240) : table.getBackground());
        }
        return this;
    }
}
