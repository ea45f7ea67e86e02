package styles;

import javax.swing.JTextField;

import uistyle.tf.TextField;

/**
 * Older field factory kept for the forms that still use it: TF2 is a plain styled field and
 * AMOUNT one for decimal amounts.
 */
public class TF {

    /**
     * Each call gives a new field; one field cannot sit on two forms.
     */
    public JTextField TF2() {
        return new TextField().text();
    }

    public JTextField AMOUNT() {
        return new TextField().decimal();
    }
}
