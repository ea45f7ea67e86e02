package uistyle.cbox;

import java.awt.Color;

import javax.swing.JComboBox;

/**
 * Combo box in the look of the entry forms (white background).
 */
public class StyledBox extends JComboBox<Object> {

    public StyledBox() {
        // Only the background changes; the rest of the look comes from the look and feel.
        setBackground(Color.WHITE);
    }
}
