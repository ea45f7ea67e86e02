package uiAction.win;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

/**
 * Shows a panel as a layer over the contents of an internal frame (in the frame's layered pane,
 * below its glass pane), and hides it again.
 */
public class LayerManager {

    private final JInternalFrame frame;
    private JPanel layer;
    private boolean fullScreen;

    public LayerManager(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Puts the panel, hidden, on the frame. With fullScreen it covers the whole frame; without,
     * it keeps its preferred size, centred. It follows the frame when the frame is resized.
     */
    public LayerManager build(JPanel layer, boolean fullScreen) {
        this.layer = layer;
        this.fullScreen = fullScreen;
        layer.setVisible(false);
        // PALETTE_LAYER lies above the frame's content, so the panel draws over it.
        frame.getLayeredPane().add(layer, JLayeredPane.PALETTE_LAYER);
        frame.getLayeredPane().addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                // place reads the layered pane's size, so the panel follows every resize. Each
                // build call adds another listener.
                place();
            }
        });
        return this;
    }

    /** Shows the layer, then runs the action (which usually fills it and focuses a field). */
    public void showLayer(Runnable then) {
        // Placed again here so that the panel has bounds even if no resize has happened since
        // build.
        place();
        layer.setVisible(true);
        layer.revalidate();
        then.run();
    }

    /** Hides the layer, then runs the action (which usually hands focus back). */
    public void hideLayer(Runnable then) {
        layer.setVisible(false);
        then.run();
    }

    public boolean isVisible() {
        return layer.isVisible();
    }

    private void place() {
        Dimension area = frame.getLayeredPane().getSize();
        if (fullScreen) {
            layer.setBounds(0, 0, area.width, area.height);
        } else {
            Dimension size = layer.getPreferredSize();
            // Centred: with a pane 800 wide and a panel 300 wide, x = 250. In a smaller pane, x or
            // y goes negative and both edges are cut off equally.
            layer.setBounds((area.width - size.width) / 2, (area.height - size.height) / 2, size.width, size.height);
        }
    }
}
