package uistyle.tf;

import javax.swing.JTextField;

/**
 * Makes the styled field for a typed date. The text is read back by the caller in the
 * application's date format, so no characters are stopped here.
 */
public class DateField {

    /**
     * Returns a new plain text field on each call, with no key filter.
     */
    public JTextField dateField() {
        return new TextField().text();
    }
}
