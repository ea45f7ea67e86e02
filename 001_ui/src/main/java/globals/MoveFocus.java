package globals;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Added to a field as its action listener: Enter in the field moves focus to the next component.
 */
public class MoveFocus implements ActionListener {

    private final JComponent to;

    /** from is the field this listener is added to. */
    public MoveFocus(JTextField from, JComponent to) {
        // from is not kept; only the target is needed.
        this.to = to;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // requestFocusInWindow moves focus only within the same window and does nothing if the
        // target cannot take focus.
        to.requestFocusInWindow();
    }
}
