package com.dordatix.desktop.utils.xtra;

import com.dordatix.desktop.conf.Application;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date text and financial-year boundaries. The financial year runs from 1 April to 31 March and is
 * the one named by Application.FISCAL_YEAR ("2026-27" starts on 1 April 2026).
 */
public class DateTimes {

    public String getStrDate(long millis) {
        return getStrDate(millis, Application.DATE_FORMAT);
    }

    public String getStrDate(long millis, String pattern) {
        // A new formatter each call, because SimpleDateFormat is not thread-safe. It uses the
        // default time zone.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public String getStrDateTime(long millis) {
        return getStrDate(millis, Application.DATE_FORMAT + " HH:mm");
    }

    /**
     * The first moment (1 April, 00:00) of the financial year.
     */
    public long getFirstMillisOfFY() {
        return getFYStart().getTimeInMillis();
    }

    /**
     * The last moment (31 March, 23:59:59.999) of the financial year.
     */
    public long getLastMillisOfFY() {
        Calendar cal = getFYStart();
        cal.add(Calendar.YEAR, 1);
        // One millisecond before the next 1 April gives 31 March, 23:59:59.999.
        return cal.getTimeInMillis() - 1;
    }

    private Calendar getFYStart() {
        int year;
        try {
            // "2026-27" gives 2026. A null, short or non-numeric FISCAL_YEAR falls back to the
            // year that holds the current time.
            year = Integer.parseInt(Application.FISCAL_YEAR.substring(0, 4));
        } catch (RuntimeException ex) {
            year = Integer.parseInt(Application.fiscalYearOf(System.currentTimeMillis()).substring(0, 4));
        }
        Calendar cal = Calendar.getInstance();
        // clear zeroes the time fields, so the start is local midnight.
        cal.clear();
        cal.set(year, Calendar.APRIL, 1);
        return cal;
    }
}
