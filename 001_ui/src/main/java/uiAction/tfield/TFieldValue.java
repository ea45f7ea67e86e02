package uiAction.tfield;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JTextField;

/**
 * Reads a text field as a number or a date. A blank field, or text that is not a number or a
 * date (e.g. a lone "." while typing), reads as 0.
 */
public class TFieldValue {

    /** Date fields hold dd-MM-yyyy, the pattern the program's other date texts use. */
    private static final String DATE_FORMAT = "dd-MM-yyyy";

    public static BigDecimal getBigDecimal(JTextField field) {
        try {
            // trim lets " 12.50 " read as 12.50. The scale of the text is kept, so "1.0" and "1"
            // differ in scale.
            return new BigDecimal(field.getText().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static double getDouble(JTextField field) {
        return getBigDecimal(field).doubleValue();
    }

    /**
     * The last millisecond of the date in the field, 0 if there is none.
     */
    public static long getLastMillis(JTextField field) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        // Strict parsing makes day 31 of a 30-day month fail and read as 0 instead of rolling
        // over. Text after a valid date is still ignored.
        format.setLenient(false);
        Calendar day = Calendar.getInstance();
        try {
            day.setTime(format.parse(field.getText().trim()));
        } catch (ParseException e) {
            return 0;
        }
        // The next midnight less 1 ms is the last millisecond, even on a 23- or 25-hour day.
        day.add(Calendar.DAY_OF_MONTH, 1);
        return day.getTimeInMillis() - 1;
    }
}
