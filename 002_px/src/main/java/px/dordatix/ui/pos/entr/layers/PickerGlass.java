package px.dordatix.ui.pos.entr.layers;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import uistyle.table.style.TableStyle;

/**
 * The list a picker shows on the frame's glass pane, just under its search field. Down in the
 * field moves into the list, Escape in the list goes back to the field. Several pickers may share
 * a frame: each puts its own panel as the glass pane when it is shown.
 */
public class PickerGlass {

    /** Turns one picked element into a table row, in the order of the column names. */
    public interface RowMaker<T> {

        Object[] row(T element);
    }

    /**
     * The list never grows taller than this; extra rows scroll.
     */
    private static final int MAX_HEIGHT = 320;
    /**
     * A narrow field still gets a list at least this wide, unless the glass pane is narrower.
     */
    private static final int MIN_WIDTH = 640;

    private final JInternalFrame frame;
    private final JTextField field;
    /**
     * Null layout, so place sets the scroll pane's bounds by hand.
     */
    private final JPanel glass = new JPanel(null);
    private final JTable table;
    private final DefaultTableModel model;
    private final JScrollPane scroll;

    public PickerGlass(JInternalFrame frame, JTextField field, String[] columns) {
        this.frame = frame;
        this.field = field;

        model = new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // No cell can be edited, so typing in the list never starts a cell editor.
                return false;
            }
        };
        table = new JTable(model);
        table.setFont(new Font("Tahoma", Font.PLAIN, 14));
        table.setRowHeight(24);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        scroll = new JScrollPane(table);
        scroll.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102), 2));
        new TableStyle(table).changeHeader();

        // Not opaque, so the frame's content stays visible around the list.
        glass.setOpaque(false);
        glass.add(scroll);

        bind(field, KeyEvent.VK_DOWN, () -> {
            // Down enters the list only when this picker's own panel is the glass pane and has
            // rows. Another picker on the same frame may own the pane.
            if (glass.isVisible() && frame.getGlassPane() == glass && table.getRowCount() > 0) {
                table.grabFocus();
                table.setRowSelectionInterval(0, 0);
            }
        });
        bind(table, KeyEvent.VK_ESCAPE, () -> {
            hide();
            field.grabFocus();
        });
    }

    public JTable getTable() {
        return table;
    }

    /** Refills the table, one row per element, in list order. */
    public <T> void setRows(List<T> list, RowMaker<T> maker) {
        model.setRowCount(0);
        for (T element : list) {
            model.addRow(maker.row(element));
        }
    }

    public void alignRight(int... columns) {
        TableStyle ts = new TableStyle(table);
        for (int col : columns) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
    }

    public void show() {
        // Pickers share one frame, so the glass pane is switched to this panel if another picker
        // had set its own.
        if (frame.getGlassPane() != glass) {
            frame.setGlassPane(glass);
        }
        // Resized to the root pane on every show, so place clamps the list to the frame's current
        // size.
        glass.setSize(frame.getRootPane().getSize());
        glass.setVisible(true);
        place();
        glass.revalidate();
        glass.repaint();
    }

    public void hide() {
        glass.setVisible(false);
    }

    public boolean isShowing() {
        return glass.isVisible() && frame.getGlassPane() == glass;
    }

    /** Under the field, as wide as the field (at least MIN_WIDTH) and no lower than the frame. */
    private void place() {
        // The field's bottom-left corner, converted into the glass pane's coordinates.
        Point p = SwingUtilities.convertPoint(field.getParent(), field.getX(), field.getY() + field.getHeight(), glass);
        int width = Math.min(Math.max(field.getWidth(), MIN_WIDTH), glass.getWidth() - p.x);
        // For example, 5 rows of 24 with a 20-pixel header give 120 + 20 + 6 = 146 pixels.
        int wanted = table.getRowHeight() * table.getRowCount() + table.getTableHeader().getPreferredSize().height + 6;
        int height = Math.min(Math.min(wanted, MAX_HEIGHT), glass.getHeight() - p.y);
        // Clamped at 0 when the field sits at or beyond the glass pane's edge.
        scroll.setBounds(p.x, p.y, Math.max(width, 0), Math.max(height, 0));
        scroll.validate();
    }

    private static void bind(JComponent c, int key, Runnable action) {
        KeyStroke stroke = KeyStroke.getKeyStroke(key, 0);
        // The keystroke is part of the action name, so two bindings on one component do not
        // overwrite each other.
        String name = "PickerGlass." + stroke;
        // WHEN_FOCUSED: the key acts only while this component holds focus.
        c.getInputMap(JComponent.WHEN_FOCUSED).put(stroke, name);
        c.getActionMap().put(name, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                action.run();
            }
        });
    }
}
