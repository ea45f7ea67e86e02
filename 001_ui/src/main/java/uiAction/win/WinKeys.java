package uiAction.win;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.KeyStroke;

/**
 * A named frame-wide key with a plain Swing Action: setKey puts the key under the name, and
 * setAction gives the name its action. The key works while focus is anywhere in the frame.
 */
public class WinKeys {

    private final JInternalFrame frame;
    private String name;

    public WinKeys(JInternalFrame frame) {
        this.frame = frame;
    }

    public WinKeys setKey(int keyCode, String name) {
        return setKey(keyCode, 0, name);
    }

    public WinKeys setKey(int keyCode, int modifiers, String name) {
        // Kept for setAction, which must follow setKey and binds the last name set.
        this.name = name;
        // Swing consults WHEN_IN_FOCUSED_WINDOW bindings only after the focused component and its
        // ancestors, which keep any key they bind themselves.
        frame.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(keyCode, modifiers), name);
        return this;
    }

    public void setAction(Action action) {
        frame.getRootPane().getActionMap().put(name, action);
    }
}
