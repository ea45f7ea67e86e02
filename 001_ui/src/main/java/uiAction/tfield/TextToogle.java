package uiAction.tfield;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * Makes a text field a Y/N choice: typing Y runs the first action, typing N the second, and no
 * typed character goes into the field itself. The actions set the field's text.
 */
public class TextToogle {

    private final JTextField field;

    public TextToogle(JTextField field) {
        this.field = field;
    }

    public void YN(Runnable onY, Runnable onN) {
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                // Upper-casing lets y and n work too.
                char c = Character.toUpperCase(e.getKeyChar());
                // Consumed before the checks, so every typed character, not only Y or N, stays out
                // of the field.
                e.consume();
                if (c == 'Y') {
                    onY.run();
                } else if (c == 'N') {
                    onN.run();
                }
            }
        });
    }
}
