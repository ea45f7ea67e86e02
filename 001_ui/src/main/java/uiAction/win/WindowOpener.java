package uiAction.win;

import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * Opens an internal frame on the desktop pane of the frame it is opened from.
 * <p>
 * Where the opener is null or not on a desktop (for example a frame already closed), the frame
 * goes on the application desktop given once by the main window through
 * {@link #setDesktop(JDesktopPane)}. So the main window calls
 * {@code WindowOpener.setDesktop(desktopPane)} when it is built, and can then open its first
 * frames with {@code new WindowOpener(null).Open(frame)}.
 */
public class WindowOpener {

    private static JDesktopPane appDesktop;

    private final JInternalFrame opener;

    public WindowOpener(JInternalFrame opener) {
        this.opener = opener;
    }

    /**
     * Sets the application desktop, used when the opener has none.
     */
    public static void setDesktop(JDesktopPane desktop) {
        appDesktop = desktop;
    }

    /**
     * Opens the frame at its packed size, centred on the desktop.
     */
    public void Open(JInternalFrame frame) {
        JDesktopPane desktop = desktop();
        // A width of 0 means the frame was never sized; a frame sized earlier keeps its size.
        if (frame.getWidth() == 0) {
            frame.pack();
        }
        // Math.max keeps the title bar on the desktop. With a desktop 1000 wide and a frame 600
        // wide, x = 200; a frame 1200 wide gets x = 0, not -100.
        int x = Math.max(0, (desktop.getWidth() - frame.getWidth()) / 2);
        int y = Math.max(0, (desktop.getHeight() - frame.getHeight()) / 2);
        frame.setLocation(x, y);
        show(desktop, frame);
    }

    /**
     * Opens the frame over the opener, sized to the whole desktop.
     */
    public void OpenDown(JInternalFrame frame) {
        JDesktopPane desktop = desktop();
        // Sized to the desktop as it is now; a later resize of the desktop does not change the
        // frame.
        frame.setBounds(0, 0, desktop.getWidth(), desktop.getHeight());
        show(desktop, frame);
    }

    private JDesktopPane desktop() {
        JDesktopPane desktop = (opener == null) ? null : opener.getDesktopPane();
        return (desktop == null) ? appDesktop : desktop;
    }

    private void show(JDesktopPane desktop, JInternalFrame frame) {
        desktop.add(frame);
        frame.setVisible(true);
        frame.toFront();
        try {
            frame.setSelected(true);
        } catch (PropertyVetoException e) {
            // the frame refused selection; it stays open in front
        }
    }
}
