package uistyle.tf;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

/**
 * Makes the styled text fields of the entry forms: free text, decimal numbers or whole numbers.
 * The number fields only stop keys that cannot be part of the number; text set by code is kept
 * as it is.
 */
public class TextField {

    public JTextField text() {
        JTextField tf = new JTextField();
        // Theme-coloured line border, with 2/5 pixel inner padding so text does not touch the
        // line.
        tf.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(new Color(0, 102, 102)),
                BorderFactory.createEmptyBorder(2, 5, 2, 5)));
        return tf;
    }

    /** Digits and one decimal point. */
    public JTextField decimal() {
        JTextField tf = text();
        tf.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                char c = e.getKeyChar();
                // Control keys such as Backspace, Delete and Enter pass through, so editing and
                // Enter actions still work.
                if (Character.isISOControl(c) || Character.isDigit(c)) {
                    return;
                }
                String kept = tf.getText();
                String selected = tf.getSelectedText();
                // The selection will be replaced by the typed key, so a point inside it does not
                // count. In "1.5" with ".5" selected, typing '.' is allowed.
                if (selected != null) {
                    kept = kept.substring(0, tf.getSelectionStart()) + kept.substring(tf.getSelectionEnd());
                }
                // Everything else is stopped, including '-', so negative numbers cannot be typed.
                if (c != '.' || kept.contains(".")) {
                    e.consume();
                }
            }
        });
        return tf;
    }

    /** Digits only. */
    public JTextField integerOnly() {
        JTextField tf = text();
        tf.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                char c = e.getKeyChar();
                // Only typed characters are checked. Control keys pass through for editing.
                if (!Character.isISOControl(c) && !Character.isDigit(c)) {
                    e.consume();
                }
            }
        });
        return tf;
    }

    /** Digits only, starting with the given value. */
    public JTextField integerOnly(int value) {
        JTextField tf = integerOnly();
        // setText does not go through keyTyped, so the start value is not filtered.
        tf.setText(String.valueOf(value));
        return tf;
    }
}
