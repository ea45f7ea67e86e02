package com.dordatix.desktop.utils.xtra;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Tax, discount and margin arithmetic on percentages. Divisions keep six decimals; callers round
 * the results to the scale they show.
 */
public class Calculator {

    private static final BigDecimal HUNDRED = new BigDecimal("100");
    private static final int SCALE = 6;

    /** The amount without tax inside a tax-inclusive amount: 118 at 18% gives 100. */
    public static BigDecimal getTaxableA(BigDecimal taxP, BigDecimal inclAmount) {
        // 118 × 100 / (100 + 18) = 100.000000; a quotient that does not terminate is rounded at
        // six decimals.
        return inclAmount.multiply(HUNDRED).divide(HUNDRED.add(taxP), SCALE, RoundingMode.HALF_EVEN);
    }

    /** The tax-inclusive amount for an amount without tax: 100 at 18% gives 118. */
    public static BigDecimal getTaxedA(BigDecimal taxP, BigDecimal exclAmount) {
        return exclAmount.add(getTaxA(taxP, exclAmount));
    }

    /** The tax on an amount without tax: 100 at 18% gives 18. */
    public static BigDecimal getTaxA(BigDecimal taxP, BigDecimal value) {
        // Dividing by 100 always terminates, so no scale is needed. The result has two more
        // decimals than the product: 100 × 18 / 100 = 18.
        return value.multiply(taxP).divide(HUNDRED);
    }

    /** A percentage of a base: 2% of 500 gives 10. */
    public static BigDecimal getDiscA(BigDecimal percentage, BigDecimal base) {
        return base.multiply(percentage).divide(HUNDRED);
    }

    /** What percentage the amount is of the base: 10 of 500 gives 2; 0 when the base is 0. */
    public static BigDecimal getPercentage(BigDecimal base, BigDecimal amount) {
        // This avoids the ArithmeticException of a division by zero.
        if (base.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return amount.multiply(HUNDRED).divide(base, SCALE, RoundingMode.HALF_EVEN);
    }

    /** Profit on cost: cost 80, price 100 gives 25; 0 when the cost is 0. */
    public static BigDecimal getProfitP(BigDecimal cost, BigDecimal price) {
        // (100 − 80) × 100 / 80 = 25.
        return getPercentage(cost, price.subtract(cost));
    }

    /** Margin on price: cost 80, price 100 gives 20; 0 when the price is 0. */
    public static BigDecimal getMarginP(BigDecimal cost, BigDecimal price) {
        // (100 − 80) × 100 / 100 = 20.
        return getPercentage(price, price.subtract(cost));
    }
}
