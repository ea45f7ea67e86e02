package com.dordatix.desktop.db2.query;

/**
 * Client-side ids for every table: the current time in microseconds, raised by one when needed so
 * each id is greater than the one before. Unique within the process and, as the clock moves on,
 * across restarts; never 0.
 */
public class AutoIncrement {

    private static final AutoIncrement INSTANCE = new AutoIncrement();

    private long last;

    public static AutoIncrement get() {
        return INSTANCE;
    }

    /**
     * Synchronized, so concurrent callers never get the same id.
     */
    public synchronized long getId() {
        // Two calls in the same millisecond 1700000000000 give 1700000000000000, then
        // 1700000000000001.
        last = Math.max(last + 1, System.currentTimeMillis() * 1000);
        return last;
    }
}
