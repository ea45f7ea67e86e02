package com.dordatix.desktop.db2.query;

/**
 * Runs a query and hands the ResultSet to a callback, or reads one number from it.
 */
public class DbLoader extends DbQuery<DbLoader> {

    /** Calls onLoad before returning; it is not called if the query fails. */
    public void load(OnLoad onLoad) {
        read(onLoad::result);
    }

    public int getCount() {
        // intValue narrows the number, so a count beyond int range does not come out whole.
        return first(1).intValue();
    }

    public double getSum() {
        return first(1).doubleValue();
    }

    public int getIntValue() {
        return getIntValue(1);
    }

    public int getIntValue(int col) {
        return first(col).intValue();
    }

    public long getLongValue(int col) {
        return first(col).longValue();
    }

    /** The number in column col of the first row; 0 when there is no row or it is NULL. */
    private Number first(int col) {
        // An array lets the lambda assign; the starting 0 stays for no row, NULL or a non-numeric
        // value.
        Number[] value = {0};
        read(rs -> {
            if (rs.next() && rs.getObject(col) instanceof Number n) {
                value[0] = n;
            }
        });
        return value[0];
    }
}
