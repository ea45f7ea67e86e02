package com.dordatix.desktop.utils.xtra;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts as plain numeric text with a fixed number of decimals ("1250.50", "-3.125"): no grouping
 * and no symbol, so callers can parse the text back with new BigDecimal.
 */
public class Decimals {

    public static String get2(double value) {
        // valueOf goes through Double.toString, so 2.675 stays 2.675 and rounds to "2.68", not the
        // binary value just below it.
        return get2(BigDecimal.valueOf(value));
    }

    public static String get2(BigDecimal value) {
        // HALF_EVEN: 0.125 gives "0.12", 0.135 gives "0.14". toPlainString never gives exponent
        // form, e.g. 1E+3 gives "1000.00".
        return value.setScale(2, RoundingMode.HALF_EVEN).toPlainString();
    }

    /**
     * With blankZero true a zero amount gives "" instead of "0.00".
     */
    public static String get2(double value, boolean blankZero) {
        // -0.0 also equals 0 and gives "".
        return (blankZero && value == 0) ? "" : get2(value);
    }

    public static String get3(double value) {
        return get3(BigDecimal.valueOf(value));
    }

    public static String get3(BigDecimal value) {
        return value.setScale(3, RoundingMode.HALF_EVEN).toPlainString();
    }

    /**
     * With blankZero true a zero amount gives "" instead of "0.000".
     */
    public static String get3(double value, boolean blankZero) {
        return (blankZero && value == 0) ? "" : get3(value);
    }

    public static String get3(BigDecimal value, boolean blankZero) {
        return (blankZero && value.signum() == 0) ? "" : get3(value);
    }

    /**
     * A signed balance as an unsigned amount and its side: 12.5 gives "12.50 Dr", -3 gives
     * "3.00 Cr".
     */
    public static String getBalance(BigDecimal value) {
        // Zero counts as Dr and gives "0.00 Dr".
        return value.signum() < 0 ? get2(value.negate()) + " Cr" : get2(value) + " Dr";
    }
}
