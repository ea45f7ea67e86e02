package px.dordatix.ui.pos.entr.utils;

import com.dordatix.desktop.utils.xtra.DateTimes;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.db.models.pos.InvVoucherMaster;

/**
 * Works out one voucher line. Quantities are entered in the chosen unit; stock is kept in the
 * alternate unit, so a quantity in the main unit is multiplied by the unit conversion for the
 * stock quantities (QNTY_BILLED, QNTY_SHIPPED). Prices and discount amounts are per chosen unit
 * and in the voucher's tax mode (with or without tax); the trade discount comes off the price
 * first, the cash discount off what is left. Amounts without a suffix are in the tax mode, except
 * the totals, which hold the amount with tax, and the item total, which is the taxable value.
 */
public class POS_InvVoucher {

    private static final BigDecimal HUNDRED = new BigDecimal("100");
    /**
     * Intermediate divisions keep 6 decimals. Only the line totals are rounded to 2 by r2.
     */
    private static final int SCALE = 6;

    InvVoucher vch = new InvVoucher();
    ViewInventory inv;

    BigDecimal qnty = BigDecimal.ZERO;
    BigDecimal free = BigDecimal.ZERO;
    String strQnty = "";
    String strFree = "";
    String unit = "";
    // stock units per chosen unit
    BigDecimal conversion = BigDecimal.ONE;

    BigDecimal mrp = BigDecimal.ZERO;
    BigDecimal price = BigDecimal.ZERO;
    boolean inclTax = false;

    /**
     * Both discounts default to percentages.
     */
    boolean discInP = true;
    boolean cashDiscInP = true;
    BigDecimal discP = BigDecimal.ZERO;
    BigDecimal discA = BigDecimal.ZERO;
    BigDecimal cashDiscP = BigDecimal.ZERO;
    BigDecimal cashDiscA = BigDecimal.ZERO;

    BigDecimal igst = BigDecimal.ZERO;
    BigDecimal cess = BigDecimal.ZERO;

    /**
     * The line's link to the voucher, as POS_toDb copies it on insert; a line that replaces
     * another (updateItem) is written with these.
     */
    public POS_InvVoucher setPOS(POS_Components pos) {
        InvVoucherMaster master = pos.getMaster();
        vch.setMasterId(master.getId());
        vch.setLongDate(master.getLongDate());
        vch.setVchNo(master.getVchNo());
        vch.setVchType(master.getVchType());
        vch.setVchGroup(master.getVchGroup());
        vch.setInventoryIO(master.getInventoryIO());
        vch.setTaxIO(master.getTaxIO());
        return this;
    }

    /**
     * Item, stock and pricing ids and the item details shown in the table.
     */
    public POS_InvVoucher setInv(ViewInventory inv) {
        this.inv = inv;
        vch.setItemId(inv.getItemId());
        vch.setStockId(inv.getId());
        vch.setPricingId(inv.getPricingId());
        vch.setItemLedgerId(inv.getLedgerId());
        vch.setGodownId(inv.getGodownId());
        vch.setBatchNo(inv.getBatchNo());
        vch.setBarcode(inv.getBarcode());
        // An expiry of 0 or less is stored as a blank date.
        vch.setExpDate(inv.getExpDate() > 0 ? new DateTimes().getStrDate(inv.getExpDate()) : "");
        vch.setMnfCompanyId(inv.getMnfCompanyId());
        vch.setMnfCompany(inv.getMnfCompanyName());
        vch.setTaxClass(inv.getTaxClass());
        vch.setTaxType(inv.getTaxType());
        vch.setIsGSTRcm(inv.getIsGSTRcm());
        vch.setFsnSizeName(inv.getSizeName());
        vch.setFsnColorName(inv.getColorName());
        vch.setItemCode(inv.getItemCode());
        vch.setItemName(inv.getItemName());
        vch.setItemHSNCode(inv.getHsnCode());
        vch.setItemUnit(inv.getUnit());
        vch.setItemAltUnit(inv.getAltUnit());
        vch.setItemUnitConversion(inv.getUnitConversion());
        vch.setItemUnitScale(inv.getUnitDecimalScale());
        return this;
    }

    /**
     * The billed and the free (unbilled) quantity as typed, in the given unit; blank reads as 0.
     * Call after setInv, which gives the unit conversion.
     */
    public POS_InvVoucher setQnty(String qnty, String free, String unit) {
        // qnty, free and unit must not be null. inv must already be set.
        this.strQnty = qnty.trim();
        this.strFree = free.trim();
        // Text that is blank or not a number reads as 0.
        this.qnty = number(strQnty);
        this.free = number(strFree);
        this.unit = unit;
        // A quantity counts as the main unit only when its unit differs from the alternate unit.
        // For example, BOX with alt PCS and conversion 12: 2 BOX gives a stock quantity of 24; 2
        // PCS gives 2.
        boolean mainUnit = unit.equals(inv.getUnit()) && !inv.getUnit().equals(inv.getAltUnit());
        this.conversion = mainUnit && inv.getUnitConversion() > 0
                ? BigDecimal.valueOf(inv.getUnitConversion())
                : BigDecimal.ONE;
        return this;
    }

    /**
     * The price per chosen unit, with tax when inclTax is set.
     */
    public POS_InvVoucher setPrice(BigDecimal mrp, BigDecimal price, boolean inclTax) {
        this.mrp = mrp;
        this.price = price;
        this.inclTax = inclTax;
        return this;
    }

    /**
     * Whether the trade and the cash discount are given as a percentage or as an amount per unit.
     */
    public POS_InvVoucher setDiscPolicy(boolean discInPercent, boolean cashDiscInPercent) {
        this.discInP = discInPercent;
        this.cashDiscInP = cashDiscInPercent;
        return this;
    }

    /**
     * Of each pair only the one the discount policy names is used; the other is worked out.
     */
    public POS_InvVoucher setDiscounts(BigDecimal discP, BigDecimal discA, BigDecimal cashDiscP, BigDecimal cashDiscA) {
        this.discP = discP;
        this.discA = discA;
        this.cashDiscP = cashDiscP;
        this.cashDiscA = cashDiscA;
        return this;
    }

    /**
     * The tax rate (the whole GST rate) and the cess rate.
     */
    public POS_InvVoucher setTaxes(BigDecimal igst, BigDecimal cess) {
        this.igst = igst;
        this.cess = cess;
        return this;
    }

    public void calculate() {
        BigDecimal shipped = qnty.add(free);

        vch.setUnit(unit);
        vch.setQntyStrBilled(strQnty);
        vch.setQntyBilledd(qnty.multiply(conversion).doubleValue());
        // The typed free quantity is kept only when it is above zero.
        vch.setQntyStrUnbilled(free.signum() > 0 ? strFree : "");
        vch.setQntyUnbilled(free.multiply(conversion).doubleValue());
        // Shown in the chosen unit without trailing zeros. For example, 2.50 plus 0.5 shows as
        // "3".
        vch.setQntyStrShipped(shipped.stripTrailingZeros().toPlainString());
        vch.setQntyShipped(shipped.multiply(conversion).doubleValue());

        // the MRP is per main unit, like the item's
        BigDecimal invConversion = inv.getUnitConversion() > 0 ? BigDecimal.valueOf(inv.getUnitConversion()) : BigDecimal.ONE;
        vch.setMrp(mrp.doubleValue());
        // For example, MRP 120 with conversion 12: 3 PCS gives 120 × 3 / 12 = 30.00, and 2 BOX
        // gives 120 × 24 / 12 = 240.00.
        vch.setMrpTotal(mrp.multiply(qnty.multiply(conversion))
                .divide(invConversion, 2, RoundingMode.HALF_UP).doubleValue());

        vch.setIsTreadDiscInP(discInP ? "Y" : "N");
        vch.setIsCashDiscInP(cashDiscInP ? "Y" : "N");

        // Amounts use the quantity in the chosen unit. The conversion never enters them.
        calculateAmounts();
    }

    public InvVoucher getInvVoucher() {
        return vch;
    }

    /**
     * Applies the cash discount percentage to a line again, in the given tax mode, and returns the
     * same line. The trade discount is kept as its percentage; quantities do not change.
     */
    public InvVoucher calculateCashDisc(BigDecimal cashDiscP, boolean inclusiveOfTax, InvVoucher vch) {
        // The line given is recalculated in place and becomes this object's working line.
        this.vch = vch;
        this.inclTax = inclusiveOfTax;
        this.price = BigDecimal.valueOf(inclusiveOfTax ? vch.getPriceInclTax() : vch.getPriceExclTax());
        this.mrp = BigDecimal.valueOf(vch.getMrp());
        // The trade discount is applied again from its stored percentage, so its amount follows
        // the new price mode.
        this.discInP = true;
        this.discP = BigDecimal.valueOf(vch.getTreadDiscPercent());
        this.cashDiscInP = true;
        this.cashDiscP = cashDiscP;
        this.igst = BigDecimal.valueOf(vch.getTaxPercentage());
        this.cess = BigDecimal.valueOf(vch.getCessPercentage());

        // the typed quantities, else the stock quantities
        this.qnty = vch.getQntyStrBilled().isBlank()
                ? BigDecimal.valueOf(vch.getQntyBilledd()) : number(vch.getQntyStrBilled());
        // Quantities are not stored again here, nor is the MRP total.
        this.free = vch.getQntyStrUnbilled().isBlank()
                ? BigDecimal.valueOf(vch.getQntyUnbilled()) : number(vch.getQntyStrUnbilled());

        // The cash discount is now held as a percentage.
        vch.setIsCashDiscInP("Y");
        calculateAmounts();
        return vch;
    }

    private void calculateAmounts() {
        // The combined rate moves prices between the two tax modes.
        BigDecimal rate = igst.add(cess);

        // trade discount per unit
        BigDecimal tdA = discInP ? percentOf(price, discP) : discA;
        // A discount given as an amount gets its percentage worked out. A zero price gives 0%.
        BigDecimal tdP = discInP ? discP : percentage(price, tdA);
        BigDecimal tdPrice = price.subtract(tdA);

        // cash discount per unit, on the trade-discounted price
        BigDecimal cdA = cashDiscInP ? percentOf(tdPrice, cashDiscP) : cashDiscA;
        BigDecimal cdP = cashDiscInP ? cashDiscP : percentage(tdPrice, cdA);
        // For example, price 100 with 10% trade discount gives 90. A 5% cash discount on that
        // takes 4.50, leaving 85.50.
        BigDecimal discPrice = tdPrice.subtract(cdA);

        // In tax-inclusive mode, 118 at rate 18 gives 100 without tax. In exclusive mode, 100
        // gives 118 with tax.
        BigDecimal priceExcl = excl(price, rate);
        BigDecimal priceIncl = incl(price, rate);
        BigDecimal tdPriceExcl = excl(tdPrice, rate);
        BigDecimal tdPriceIncl = incl(tdPrice, rate);
        BigDecimal discPriceExcl = excl(discPrice, rate);
        BigDecimal discPriceIncl = incl(discPrice, rate);

        // line totals: the amount typed in the tax mode is kept, the other side is worked out
        BigDecimal taxable;
        BigDecimal taxA;
        BigDecimal cessA;
        BigDecimal total;
        // Tax is the remainder, so taxable + tax + cess equals the typed total exactly. For
        // example, 2 × 59 = 118.00 at 18% gives taxable 100.00 and tax 18.00.
        if (inclTax) {
            total = r2(qnty.multiply(discPrice));
            taxable = r2(total.multiply(HUNDRED).divide(HUNDRED.add(rate), SCALE, RoundingMode.HALF_UP));
            cessA = r2(percentOf(taxable, cess));
            taxA = total.subtract(taxable).subtract(cessA);
        } else {
            taxable = r2(qnty.multiply(discPrice));
            taxA = r2(percentOf(taxable, igst));
            cessA = r2(percentOf(taxable, cess));
            total = taxable.add(taxA).add(cessA);
        }

        BigDecimal billedExcl = r2(qnty.multiply(priceExcl));
        BigDecimal billedIncl = r2(qnty.multiply(priceIncl));
        // Discount totals are the billed amount minus the net amount, so any rounding difference
        // lands in the discount.
        BigDecimal discExcl = billedExcl.subtract(taxable);
        BigDecimal discIncl = billedIncl.subtract(total);
        BigDecimal tdExcl = r2(qnty.multiply(priceExcl.subtract(tdPriceExcl)));
        BigDecimal tdIncl = r2(qnty.multiply(priceIncl.subtract(tdPriceIncl)));
        // The free quantity is valued at the undiscounted price and never enters the totals.
        BigDecimal unbilledExcl = r2(free.multiply(priceExcl));
        BigDecimal unbilledIncl = r2(free.multiply(priceIncl));

        vch.setPrice(price.doubleValue());
        vch.setPriceExclTax(priceExcl.doubleValue());
        vch.setPriceInclTax(priceIncl.doubleValue());

        vch.setTreadDiscPercent(tdP.doubleValue());
        vch.setTreadDiscAmount(tdA.doubleValue());
        vch.setTreadDiscPrice(tdPrice.doubleValue());
        vch.setTreadDiscPriceExclTax(tdPriceExcl.doubleValue());
        vch.setTreadDiscPriceInclTax(tdPriceIncl.doubleValue());

        vch.setCashDiscPercent(cdP.doubleValue());
        vch.setCashDiscAmount(cdA.doubleValue());
        vch.setDiscountedPrice(discPrice.doubleValue());
        vch.setDiscPriceExclTax(discPriceExcl.doubleValue());
        vch.setDiscPriceInclTax(discPriceIncl.doubleValue());

        vch.setTaxPercentage(igst.doubleValue());
        vch.setCessPercentage(cess.doubleValue());
        // These are per unit on the discounted price without tax. They are not rounded, unlike the
        // line totals.
        vch.setTaxAmount(percentOf(discPriceExcl, igst).doubleValue());
        vch.setCessAmount(percentOf(discPriceExcl, cess).doubleValue());

        vch.setBilledAmount(billedIncl.doubleValue());
        vch.setBilledAmountExclTax(billedExcl.doubleValue());
        vch.setUnbilledAmount(unbilledIncl.doubleValue());
        vch.setUnbilledAmountExclTax(unbilledExcl.doubleValue());
        vch.setShippedAmount(billedIncl.add(unbilledIncl).doubleValue());
        vch.setShippedAmountExclTax(billedExcl.add(unbilledExcl).doubleValue());

        vch.setTotalTreadDiscExclTax(tdExcl.doubleValue());
        vch.setTotalTreadDiscInclTax(tdIncl.doubleValue());
        // Totals without a suffix take the side of the voucher's tax mode.
        vch.setTotalTreadDisc((inclTax ? tdIncl : tdExcl).doubleValue());
        // The cash discount is whatever remains of the whole discount after the trade discount.
        vch.setTotalCashDiscExclTax(discExcl.subtract(tdExcl).doubleValue());
        vch.setTotalCashDiscInclTax(discIncl.subtract(tdIncl).doubleValue());
        vch.setTotalCashDisc((inclTax ? discIncl.subtract(tdIncl) : discExcl.subtract(tdExcl)).doubleValue());
        vch.setTotalDiscAmountExclTax(discExcl.doubleValue());
        vch.setTotalDiscAmountInclTax(discIncl.doubleValue());
        vch.setTotalDiscAmount((inclTax ? discIncl : discExcl).doubleValue());

        // The item total is the taxable value in both modes.
        vch.setItemTotal(taxable.doubleValue());
        vch.setItemTotalExclTax(taxable.doubleValue());
        vch.setItemTotalInclTax(total.doubleValue());

        vch.setTotalTaxAmount(taxA.doubleValue());
        vch.setTotalCessAmount(cessA.doubleValue());
        vch.setTotalTax(taxA.add(cessA).doubleValue());

        vch.setTotalAmount(total.doubleValue());
        vch.setTotalAmountExclTax(taxable.doubleValue());
        vch.setTotalAmountInclTax(total.doubleValue());
    }

    private BigDecimal excl(BigDecimal value, BigDecimal rate) {
        // In exclusive mode the value is already without tax.
        return inclTax ? value.multiply(HUNDRED).divide(HUNDRED.add(rate), SCALE, RoundingMode.HALF_UP) : value;
    }

    private BigDecimal incl(BigDecimal value, BigDecimal rate) {
        // In inclusive mode the value already has tax.
        return inclTax ? value : value.add(percentOf(value, rate));
    }

    private BigDecimal percentOf(BigDecimal value, BigDecimal percent) {
        return value.multiply(percent).divide(HUNDRED, SCALE, RoundingMode.HALF_UP);
    }

    private BigDecimal percentage(BigDecimal base, BigDecimal amount) {
        // A zero base gives 0% instead of a division error.
        return base.signum() == 0 ? BigDecimal.ZERO : amount.multiply(HUNDRED).divide(base, SCALE, RoundingMode.HALF_UP);
    }

    private BigDecimal r2(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    private BigDecimal number(String text) {
        try {
            // text must not be null. Anything not parsable, including blank, gives 0.
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

}
