/*
 * Runs caller actions when one text field gains or loses focus.
 */
package uiAction.tfield;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Runs an action when a text field gains or loses focus.
 */
public class TFieldFocus {

    private final JTextField field;

    public TFieldFocus(JTextField field) {
        this.field = field;
    }

    /**
     * Each call adds another listener and none is removed, so two calls run both actions.
     */
    public void onGain(Runnable action) {
        field.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                action.run();
            }
        });
    }

    public void onLost(Runnable action) {
        // Temporary losses, such as to a menu, also run the action.
        field.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                action.run();
            }
        });
    }
}
