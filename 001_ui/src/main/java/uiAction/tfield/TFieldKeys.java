package uiAction.tfield;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Keys on a text field. Enter, Up, Ctrl+N and Ctrl+H are bound while the field has focus and
 * replace what the field did with that key before, including a binding set earlier through this
 * class or {@link uiAction.focus.TField}. onKeyRelease adds a key listener.
 */
public class TFieldKeys {

    private final JTextField field;

    public TFieldKeys(JTextField field) {
        this.field = field;
    }

    public void setENTER(Runnable action) {
        bind(KeyEvent.VK_ENTER, 0, action);
    }

    /** Up moves focus to the given field. */
    public void setUP(JTextField target) {
        bind(KeyEvent.VK_UP, 0, () -> target.grabFocus());
    }

    public void setUP(Runnable action) {
        bind(KeyEvent.VK_UP, 0, action);
    }

    public void setCtrlN(Runnable action) {
        // Bound on the field, so while it has focus, Ctrl+N and Ctrl+H here come before a
        // frame-wide binding of the same key.
        bind(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK, action);
    }

    public void setCtrlH(Runnable action) {
        bind(KeyEvent.VK_H, InputEvent.CTRL_DOWN_MASK, action);
    }

    /** Runs the action after every key released in the field, when the text already holds it. */
    public void onKeyRelease(Runnable action) {
        // This is a listener, not a binding. It adds to the field's own handling and replaces
        // nothing, and each call adds one more.
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                action.run();
            }
        });
    }

    private void bind(int keyCode, int modifiers, Runnable action) {
        KeyStroke stroke = KeyStroke.getKeyStroke(keyCode, modifiers);
        // TField uses another name prefix, but the input map entry for the stroke is still
        // overwritten, so the last class to bind a key wins.
        String key = "uiAction.tfield." + stroke;
        field.getInputMap(JComponent.WHEN_FOCUSED).put(stroke, key);
        field.getActionMap().put(key, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                action.run();
            }
        });
    }
}
