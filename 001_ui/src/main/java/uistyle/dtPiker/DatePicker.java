package uistyle.dtPiker;

import javax.swing.JInternalFrame;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Date picker of the report windows, showing dates as DatePkrs.DATE_FORMAT. The frame is the
 * window the picker is placed on.
 */
public class DatePicker extends JXDatePicker {

    public DatePicker(JInternalFrame frame) {
        // The picker shows and parses dates in this pattern.
        setFormats(DatePkrs.DATE_FORMAT);
    }
}
