package uiAction.focus;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * The Enter focus chain of a text field: Enter moves focus on, and Up steps back to the field
 * remembered. Both keys are bound while the field has focus and replace an earlier binding of the
 * same key, also one set through {@link uiAction.tfield.TFieldKeys}.
 */
public class TField {

    private final JTextField field;

    public TField(JTextField field) {
        this.field = field;
    }

    /**
     * @param back the field Up steps back to
     */
    public TField(JTextField field, JTextField back) {
        this(field);
        // Up is bound here; a later remember call replaces it.
        remember(back);
    }

    /** Enter moves focus to the target. */
    public void moveTo(JComponent target) {
        bind(KeyEvent.VK_ENTER, () -> target.grabFocus());
    }

    /** Enter runs the action, then moves focus to the target. */
    public void moveTo(JComponent target, OnEnter onEnter) {
        bind(KeyEvent.VK_ENTER, () -> {
            // The action runs before focus moves, so a focus listener on the target already sees
            // its result.
            onEnter.run();
            target.grabFocus();
        });
    }

    /** Enter runs the action, then moves focus to the next component in focus order. */
    public void moveToNextOnEnter(OnEnter onEnter) {
        bind(KeyEvent.VK_ENTER, () -> {
            onEnter.run();
            // transferFocus follows the container's focus traversal order, not a fixed target.
            field.transferFocus();
        });
    }

    /** Up moves focus back to the given field. */
    public void remember(JTextField back) {
        bind(KeyEvent.VK_UP, () -> back.grabFocus());
    }

    private void bind(int keyCode, OnEnter action) {
        KeyStroke stroke = KeyStroke.getKeyStroke(keyCode, 0);
        // The name includes the stroke, so Enter and Up get separate names, and binding the same
        // key again replaces its action.
        String key = "uiAction.focus." + stroke;
        field.getInputMap(JComponent.WHEN_FOCUSED).put(stroke, key);
        field.getActionMap().put(key, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                action.run();
            }
        });
    }
}
