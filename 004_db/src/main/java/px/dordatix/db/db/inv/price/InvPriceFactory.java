package px.dordatix.db.db.inv.price;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.dordatix.db.models.inv.InvPrice;

/**
 * Fills the cost and sale price columns of an InvPrice from one typed figure each, the way the
 * purchase entry does by hand: the figure is per main unit; the sub-unit (_SU) value is it divided
 * by the unit conversion (six places); the other tax side is worked out from the price's tax
 * percentage (two places). With inclusiveOfTax the figure is the with-tax value, otherwise the
 * without-tax value. Set the tax percentage on the price before calculating.
 */
public class InvPriceFactory {

    private static final BigDecimal HUNDRED = new BigDecimal("100");

    BigDecimal conversion;
    boolean inclusiveOfTax;
    InvPrice price;

    public InvPriceFactory(double unitConversion, boolean inclusiveOfTax) {
        // String.valueOf gives the double's short decimal text, so 0.1 becomes 0.1 and not its
        // long binary expansion. A conversion of 0 makes every calculation throw
        // ArithmeticException on the divide.
        this.conversion = new BigDecimal(String.valueOf(unitConversion));
        this.inclusiveOfTax = inclusiveOfTax;
    }

    /**
     * Must be called before calculateCost or calculatePrice; with no price set, calculate fails on
     * the null price.
     */
    public InvPriceFactory setPrice(InvPrice price) {
        this.price = price;
        return this;
    }

    /**
     * Overwrites all four cost columns together, so the with-tax, without-tax and sub-unit figures
     * always come from the same input.
     */
    public void calculateCost(BigDecimal cost) {
        BigDecimal[] v = calculate(cost);
        price.setCostWithTax(v[0].doubleValue());
        price.setCostWithTaxSu(v[1].doubleValue());
        price.setCostWithoutTax(v[2].doubleValue());
        price.setCostWithoutTaxSu(v[3].doubleValue());
    }

    public void calculatePrice(BigDecimal salePrice) {
        BigDecimal[] v = calculate(salePrice);
        price.setPriceWithTax(v[0].doubleValue());
        price.setPriceWithTaxSu(v[1].doubleValue());
        price.setPriceWithoutTax(v[2].doubleValue());
        price.setPriceWithoutTaxSu(v[3].doubleValue());
    }

    public InvPrice getPrice() {
        return price;
    }

    /**
     * Returns with tax, with tax per sub-unit, without tax, without tax per sub-unit. For example
     * 118 inclusive at 18% with conversion 12 gives 118, 9.833333, 100.00 and 8.33.
     */
    private BigDecimal[] calculate(BigDecimal input) {
        // Read on each call, so a tax percentage changed after setPrice is still used. 18 means
        // 18%, since the helpers work with 100 + taxP.
        BigDecimal taxP = new BigDecimal(String.valueOf(price.getTaxPercentage()));
        BigDecimal input0 = input;
        // Six places, HALF_EVEN. 118 / 12 = 9.833333.
        BigDecimal input1 = input.divide(conversion, 6, RoundingMode.HALF_EVEN);

        if (inclusiveOfTax) {
            return new BigDecimal[]{input0, input1, taxable(taxP, input0), taxable(taxP, input1)};
        }
        // Exclusive input: 100 at 18% gives 118.00 with tax.
        return new BigDecimal[]{taxed(taxP, input0), taxed(taxP, input1), input0, input1};
    }

    private BigDecimal taxable(BigDecimal taxP, BigDecimal withTax) {
        // 118 * 100 / 118 = 100.00. The sub-unit side starts from the already rounded 9.833333 and
        // gives 8.33.
        return withTax.multiply(HUNDRED).divide(HUNDRED.add(taxP), 2, RoundingMode.HALF_EVEN);
    }

    private BigDecimal taxed(BigDecimal taxP, BigDecimal withoutTax) {
        // The result is rounded to two places even when the input carries six, as the sub-unit
        // value does.
        return withoutTax.multiply(HUNDRED.add(taxP)).divide(HUNDRED, 2, RoundingMode.HALF_EVEN);
    }

}
