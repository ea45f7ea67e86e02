package px.dordatix.ui.pos.entr.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.db.models.pos.InvVoucher;

/**
 * The arithmetic of one voucher line (POS_InvVoucher), as the item-entry layers and the counter
 * use it: tax with or without the price, trade discount then cash discount, units.
 */
class PosLineRulesTest {

    @Test
    void lineAmountsFollowTaxModeDiscountOrderAndUnit() {
        // without tax: 2 x 100, trade 10 % (90), then cash 5 % of 90 (85.50), 18 % tax on 171
        InvVoucher excl = line(item("PCS", "PCS", 1), "2", "", "PCS", 100, false, 10, 5, 18);
        assertEquals(171.0, excl.getItemTotal(), 0.001);
        // 18 % of 171 = 30.78, making 201.78 in all.
        assertEquals(30.78, excl.getTotalTax(), 0.001);
        assertEquals(201.78, excl.getTotalAmount(), 0.001);
        assertEquals(20.0, excl.getTotalTreadDiscExclTax(), 0.001);
        assertEquals(9.0, excl.getTotalCashDiscExclTax(), 0.001);

        // with tax: 118 less 10 % is 106.20 with tax, of which 90 taxable
        InvVoucher incl = line(item("PCS", "PCS", 1), "1", "", "PCS", 118, true, 10, 0, 18);
        // 118 / 1.18 = 100 before tax. Less 10 % gives 90, and 18 % on that is 16.20.
        assertEquals(100.0, incl.getPriceExclTax(), 0.001);
        assertEquals(90.0, incl.getItemTotal(), 0.001);
        assertEquals(16.2, incl.getTotalTax(), 0.001);
        assertEquals(106.2, incl.getTotalAmount(), 0.001);

        // 2 boxes of 12 billed and 1 free: stock counts pieces, only the billed boxes are charged
        InvVoucher boxes = line(item("BOX", "PCS", 12), "2", "1", "BOX", 120, false, 0, 0, 0);
        // 2 boxes x 12 = 24 pieces billed. With the free box, 3 x 12 = 36 pieces are shipped. Only
        // 2 x 120 is charged.
        assertEquals(24.0, boxes.getQntyBilledd(), 0.001);
        assertEquals(36.0, boxes.getQntyShipped(), 0.001);
        assertEquals(240.0, boxes.getTotalAmount(), 0.001);
        InvVoucher pieces = line(item("BOX", "PCS", 12), "5", "", "PCS", 10, false, 0, 0, 0);
        // Entered in the base unit, there is no conversion: 5 stays 5.
        assertEquals(5.0, pieces.getQntyBilledd(), 0.001);

        // a cash discount given later (F4, discount window) also comes off the trade-discounted price
        InvVoucher later = line(item("PCS", "PCS", 1), "2", "", "PCS", 100, false, 10, 0, 18);
        assertEquals(212.4, later.getTotalAmount(), 0.001);
        // 2 x 90 = 180, less 5 % is 171, plus 18 % is 201.78. The trade discount and the quantity
        // stay as they were.
        later = new POS_InvVoucher().calculateCashDisc(new BigDecimal("5"), false, later);
        assertEquals(10.0, later.getTreadDiscPercent(), 0.001);
        assertEquals(201.78, later.getTotalAmount(), 0.001);
        assertEquals(2.0, later.getQntyBilledd(), 0.001);
    }

    static ViewInventory item(String unit, String altUnit, double conversion) {
        ViewInventory inv = new ViewInventory();
        inv.setUnit(unit);
        inv.setAltUnit(altUnit);
        inv.setUnitConversion(conversion);
        return inv;
    }

    static InvVoucher line(ViewInventory inv, String qnty, String free, String unit, double price, boolean inclTax,
            double discP, double cashDiscP, double tax) {
        POS_InvVoucher pi = new POS_InvVoucher()
                .setInv(inv)
                .setQnty(qnty, free, unit)
                .setPrice(BigDecimal.valueOf(price), BigDecimal.valueOf(price), inclTax)
                .setDiscPolicy(true, true)
                .setDiscounts(BigDecimal.valueOf(discP), BigDecimal.ZERO, BigDecimal.valueOf(cashDiscP), BigDecimal.ZERO)
                .setTaxes(BigDecimal.valueOf(tax), BigDecimal.ZERO);
        // The totals are read only after calculate().
        pi.calculate();
        return pi.getInvVoucher();
    }
}
