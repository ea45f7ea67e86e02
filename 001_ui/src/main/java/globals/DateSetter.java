package globals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jdesktop.swingx.JXDatePicker;

import uistyle.dtPiker.DatePkrs;

/**
 * Instance form of the date-picker helpers, for the windows that keep one as a field.
 */
public class DateSetter {

    public long getFirstMillisOfDay(JXDatePicker picker) {
        return DatePkrs.getFirstMillis(picker);
    }

    public long getLastMillisOfDay(JXDatePicker picker) {
        return DatePkrs.getLastMillis(picker);
    }

    public void setFirstDateOfMonth(JXDatePicker picker) {
        DatePkrs.setFirstDateOfMonth(picker);
    }

    public void setDateToday(JXDatePicker picker) {
        // Sets the current date and time, not midnight.
        picker.setDate(new Date());
    }

    /** The date of the given time as DatePkrs.DATE_FORMAT, e.g. "05-10-2025". */
    public String LongToStrDate(long millis) {
        // A new formatter each call, in the default time zone.
        return new SimpleDateFormat(DatePkrs.DATE_FORMAT).format(new Date(millis));
    }
}
