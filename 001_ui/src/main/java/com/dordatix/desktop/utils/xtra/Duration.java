package com.dordatix.desktop.utils.xtra;

import java.util.Calendar;

/**
 * Periods as {from, to} in milliseconds, both inclusive. The application-wide period starts as the
 * whole financial year and is changed with setAppDuration.
 */
public class Duration {

    private static long[] appDuration;

    public static synchronized long[] getAppDuration() {
        // Until a period is set it is rebuilt on each call, so it follows the current FISCAL_YEAR.
        if (appDuration == null) {
            DateTimes dt = new DateTimes();
            return new long[]{dt.getFirstMillisOfFY(), dt.getLastMillisOfFY()};
        }
        // A copy, so callers cannot change the stored period.
        return appDuration.clone();
    }

    public static synchronized void setAppDuration(long from, long to) {
        appDuration = new long[]{from, to};
    }

    public static long[] today() {
        Calendar cal = startOfDay();
        long from = cal.getTimeInMillis();
        cal.add(Calendar.DAY_OF_MONTH, 1);
        // Adding a calendar day instead of 24 hours keeps days of 23 or 25 hours right.
        return new long[]{from, cal.getTimeInMillis() - 1};
    }

    public static long[] thisMonth() {
        return month(0);
    }

    public static long[] lastMonth() {
        return month(-1);
    }

    public long[] getThisMonth() {
        return thisMonth();
    }

    /** The whole calendar month that lies the given number of months from this one. */
    private static long[] month(int offset) {
        Calendar cal = startOfDay();
        // Moving to day 1 before adding months keeps a month-end date from being cut back, e.g. 31
        // March − 1 month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, offset);
        long from = cal.getTimeInMillis();
        cal.add(Calendar.MONTH, 1);
        return new long[]{from, cal.getTimeInMillis() - 1};
    }

    private static Calendar startOfDay() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }
}
