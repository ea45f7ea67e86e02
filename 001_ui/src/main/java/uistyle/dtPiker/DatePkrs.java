package uistyle.dtPiker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Reads and sets the dates of date pickers. A period runs from the first millisecond of the start
 * date to the last millisecond of the end date.
 */
public class DatePkrs {

    /** Pattern of the dates given by getStrDate. */
    public static final String DATE_FORMAT = "dd-MM-yyyy";

    /** period[0] is the start of the from date and period[1] the end of the to date. */
    public static long[] getPeriod(JXDatePicker from, JXDatePicker to) {
        return new long[] { getFirstMillis(from), getLastMillis(to) };
    }

    public static String getStrDate(JXDatePicker picker) {
        // A new SimpleDateFormat on each call, since instances are not thread-safe.
        return new SimpleDateFormat(DATE_FORMAT).format(picker.getDate());
    }

    /** Midnight at the start of the picker's date. */
    public static long getFirstMillis(JXDatePicker picker) {
        return startOfDay(picker).getTimeInMillis();
    }

    /** One millisecond before the next midnight after the picker's date. */
    public static long getLastMillis(JXDatePicker picker) {
        Calendar cal = startOfDay(picker);
        // The next midnight less 1 ms is the last millisecond, even on a day of 23 or 25 hours.
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return cal.getTimeInMillis() - 1;
    }

    /** Sets the picker to the first date of the month it shows. */
    public static void setFirstDateOfMonth(JXDatePicker picker) {
        Calendar cal = startOfDay(picker);
        // The time stays at midnight from startOfDay, so the picker gets the first day at 00:00.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        picker.setDate(cal.getTime());
    }

    private static Calendar startOfDay(JXDatePicker picker) {
        // Uses the default time zone, so periods are local days.
        Calendar cal = Calendar.getInstance();
        cal.setTime(picker.getDate());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }
}
