package uiAction.focus;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Keys on a button.
 */
public class BtnKeys {

    private final JButton button;

    public BtnKeys(JButton button) {
        this.button = button;
    }

    /** Up, while the button has focus, moves focus to the given field. */
    public void setUP(JTextField target) {
        String key = "uiAction.focus.UP";
        // The action name is fixed, so a second setUP call replaces both the key entry and the
        // target of the first.
        button.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), key);
        button.getActionMap().put(key, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                target.grabFocus();
            }
        });
    }
}
