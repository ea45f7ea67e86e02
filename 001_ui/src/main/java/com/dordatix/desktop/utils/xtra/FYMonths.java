/*
 * Splits the financial year, starting at DateTimes.getFirstMillisOfFY, into twelve calendar
 * months, each with its first and last millisecond and a "MMM yyyy" name.
 */
package com.dordatix.desktop.utils.xtra;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The twelve months of the financial year, April first.
 */
public class FYMonths {

    public List<FYDates> getMonths() {
        List<FYDates> months = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(new DateTimes().getFirstMillisOfFY());
        // Each month ends one millisecond before the next begins. For a year starting 1 April 2026
        // in an English locale, the first entry is "Apr 2026", from 1 April 00:00 to 30 April
        // 23:59:59.999, and the last is "Mar 2027".
        for (int i = 0; i < 12; i++) {
            long from = cal.getTimeInMillis();
            String month = sdf.format(new Date(from));
            cal.add(Calendar.MONTH, 1);
            months.add(new FYDates(from, cal.getTimeInMillis() - 1, month));
        }
        return months;
    }

    /**
     * One month: its first and last moment and its name as "MMM yyyy".
     */
    public static class FYDates {

        private final long datFrom;
        private final long datTo;
        private final String strMonth;

        public FYDates(long datFrom, long datTo, String strMonth) {
            this.datFrom = datFrom;
            this.datTo = datTo;
            this.strMonth = strMonth;
        }

        public long getDatFrom() {
            return datFrom;
        }

        public long getDatTo() {
            return datTo;
        }

        public String getStrMonth() {
            return strMonth;
        }
    }
}
