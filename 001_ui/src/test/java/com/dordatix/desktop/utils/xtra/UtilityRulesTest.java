package com.dordatix.desktop.utils.xtra;

import com.dordatix.desktop.conf.Application;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The utility rules the jobs rest on: amounts as text that parses back, the months of the
 * financial year, and tax inclusive and exclusive of a price.
 */
public class UtilityRulesTest {

    @Test
    public void amountsArePlainNumericTextThatParsesBack() {
        // No grouping separators, so the text parses straight back with new BigDecimal.
        assertEquals("1234567.50", Decimals.get2(1234567.5));
        assertEquals("10000000.00", Decimals.get2(1e7));
        assertEquals("-0.125", Decimals.get3(-0.125));
        // Negative balances show as Cr and positive ones as Dr, both without a sign.
        assertEquals("150.50 Cr", Decimals.getBalance(new BigDecimal("-150.5")));
        assertEquals("12.50 Dr", Decimals.getBalance(new BigDecimal("12.5")));
        // a balance cell "x Cr" is read back as a number
        String cell = Decimals.get2(2500000.75) + " Cr";
        assertEquals(new BigDecimal("2500000.75"), new BigDecimal(cell.replace(" Cr", "")));
    }

    @Test
    public void theFinancialYearHasTwelveMonthsFromAprilToMarch() {
        // FISCAL_YEAR is global, so it is restored in finally for the tests that follow.
        String saved = Application.FISCAL_YEAR;
        try {
            Application.FISCAL_YEAR = "2025-26";
            List<FYMonths.FYDates> months = new FYMonths().getMonths();
            assertEquals(12, months.size());

            Calendar first = Calendar.getInstance();
            // clear zeroes time and milliseconds, so exact millisecond values can be compared.
            first.clear();
            first.set(2025, Calendar.APRIL, 1);
            Calendar end = (Calendar) first.clone();
            end.add(Calendar.YEAR, 1);
            SimpleDateFormat mmm = new SimpleDateFormat("MMM yyyy");
            assertEquals(first.getTimeInMillis(), months.get(0).getDatFrom());
            assertEquals(mmm.format(first.getTime()), months.get(0).getStrMonth());
            assertEquals(mmm.format(new Date(end.getTimeInMillis() - 1)), months.get(11).getStrMonth());
            // March ends 1 ms before the next 1 April.
            assertEquals(end.getTimeInMillis() - 1, months.get(11).getDatTo());
            for (int i = 1; i < 12; i++) {
                // Each month starts 1 ms after the previous one ends, with no gaps or overlaps.
                assertEquals(months.get(i - 1).getDatTo() + 1, months.get(i).getDatFrom());
            }
            // the reports' period, until one is chosen, is that year
            assertArrayEquals(new long[] { first.getTimeInMillis(), end.getTimeInMillis() - 1 },
                    Duration.getAppDuration());
        } finally {
            Application.FISCAL_YEAR = saved;
        }
    }

    @Test
    public void taxInclusiveAndExclusiveAmountsGoBothWays() {
        BigDecimal gst = new BigDecimal("18");
        // 118 including 18% is 118 / 1.18 = 100 taxable. 100 × 1.18 = 118.
        assertEquals(new BigDecimal("100.00"), two(Calculator.getTaxableA(gst, new BigDecimal("118"))));
        assertEquals(new BigDecimal("118.00"), two(Calculator.getTaxedA(gst, new BigDecimal("100"))));
        assertEquals(new BigDecimal("18.00"), two(Calculator.getTaxA(gst, new BigDecimal("100"))));
        // a price with 5% tax: its taxable part and that part's tax add up to the price again
        BigDecimal price = new BigDecimal("99.99");
        BigDecimal taxable = Calculator.getTaxableA(new BigDecimal("5"), price);
        // 99.99 / 1.05 = 95.228…, and that × 1.05 gives 99.99 again at two places.
        assertEquals(price, two(Calculator.getTaxedA(new BigDecimal("5"), taxable)));
        assertEquals(new BigDecimal("10.00"), two(Calculator.getDiscA(new BigDecimal("2"), new BigDecimal("500"))));
        // Profit on cost: (100 − 80) / 80 = 25%. Margin on price: (100 − 80) / 100 = 20%.
        assertEquals(new BigDecimal("25.00"), two(Calculator.getProfitP(new BigDecimal("80"), new BigDecimal("100"))));
        assertEquals(new BigDecimal("20.00"), two(Calculator.getMarginP(new BigDecimal("80"), new BigDecimal("100"))));
        // an item without a cost yet: no division by zero
        assertEquals(0, Calculator.getProfitP(BigDecimal.ZERO, new BigDecimal("100")).signum());
    }

    static BigDecimal two(BigDecimal value) {
        // BigDecimal.equals compares scale, so "100.00" and "100" differ. Results are brought to
        // scale 2 before comparing.
        return value.setScale(2, RoundingMode.HALF_EVEN);
    }
}
