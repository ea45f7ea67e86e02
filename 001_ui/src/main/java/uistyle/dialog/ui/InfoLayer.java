package uistyle.dialog.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A message shown over the middle of a window. setMessage changes the text and shows the layer;
 * hideLayer takes it away. With autoHide the layer also goes away by itself a few seconds after
 * it is shown, or when it is clicked. The methods may be called from any thread; the work is done
 * on the Swing event thread.
 */
public class InfoLayer {

    private static final int AUTO_HIDE_MILLIS = 3000;

    private final JInternalFrame frame;
    private final boolean autoHide;
    private final JLabel label = new JLabel();
    private final Timer hideTimer;

    public InfoLayer(JInternalFrame frame, boolean autoHide) {
        this.frame = frame;
        this.autoHide = autoHide;
        // A one-shot Swing timer, so hide runs on the event thread.
        this.hideTimer = new Timer(AUTO_HIDE_MILLIS, e -> hide());
        hideTimer.setRepeats(false);
    }

    /** Prepares the layer with its first message; it is not shown yet. */
    public InfoLayer build(String message) {
        label.setText(message);
        label.setFont(new Font("Tahoma", Font.BOLD, 16));
        label.setForeground(Color.WHITE);
        label.setBackground(new Color(0, 102, 102));
        label.setOpaque(true);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setBorder(BorderFactory.createEmptyBorder(15, 30, 15, 30));
        if (autoHide) {
            label.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    hide();
                }
            });
        }
        return this;
    }

    public void setMessage(String message) {
        onEdt(() -> {
            label.setText(message);
            show();
        });
    }

    public void showLayer() {
        onEdt(this::show);
    }

    public void hideLayer() {
        onEdt(this::hide);
    }

    private void show() {
        JLayeredPane pane = frame.getLayeredPane();
        if (label.getParent() != pane) {
            // Added only once. POPUP_LAYER lies above the palette layer LayerManager uses, so the
            // message shows over such a panel too.
            pane.add(label, JLayeredPane.POPUP_LAYER);
        }
        Dimension size = label.getPreferredSize();
        // Never wider than the pane less 20 pixels, and never negative. With a pane of 300 and a
        // label of 400: width 280, x = 10.
        int width = Math.min(size.width, Math.max(pane.getWidth() - 20, 0));
        label.setBounds((pane.getWidth() - width) / 2, (pane.getHeight() - size.height) / 2, width, size.height);
        pane.revalidate();
        pane.repaint();
        if (autoHide) {
            // restart rather than start, so a new message gets the full time again.
            hideTimer.restart();
        }
    }

    private void hide() {
        // Stopped so that a hide by click or by hideLayer leaves no timer pending.
        hideTimer.stop();
        JLayeredPane pane = frame.getLayeredPane();
        if (label.getParent() == pane) {
            pane.remove(label);
            pane.repaint();
        }
    }

    private static void onEdt(Runnable r) {
        // On the event thread, the work runs at once, so calls from there take effect in order
        // before returning.
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
        } else {
            SwingUtilities.invokeLater(r);
        }
    }
}
