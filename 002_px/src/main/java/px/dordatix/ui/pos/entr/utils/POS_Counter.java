/*
 * Adds a scanned inventory item to the point-of-sale item list, or raises its quantity by one if
 * it is already listed. setInventory must be called before addItem. addItem picks the quantity,
 * then calculate builds a fresh voucher line through POS_InvVoucher. That line uses the scheme
 * price, the tax mode and the discounts taken from the shared components. The line is then either
 * appended or written over the existing row.
 */
package px.dordatix.ui.pos.entr.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.db.models.pos.InvVoucher;

public class POS_Counter {

    public POS_Counter(POS_Components components) {
        this.components = components;
    }

    public POS_Counter setInventory(ViewInventory inventory) {
        this.inventory = inventory;
        return this;
    }

    public void addItem() {

        // A row index above -1 means the item is already listed, so its quantity is incremented
        // instead of adding a duplicate row.
        int row = components.getPosItems()
                .alreadyAdded(inventory.getId());

        System.out.println("Item added at: " + row);

        if (row > -1) {
            //UPDATE EXISTING TABLE ROW
            QNTY = components.getPosItems().getItemList().get(row).getQntyBilledd() + 1;
            System.out.println("Qnty: " + QNTY);
            // The string quantity passed to the calculator drops any fraction, for example 3.0
            // becomes "3".
            STR_QNTY = (int) QNTY + "";
            System.out.println("STR Qnty: " + STR_QNTY);
            calculate();
            updateItem(row);
        } else {
            //ADD NEW ROW TO TABLE
            QNTY = 1;
            STR_QNTY = "1";
            calculate();
            components.addItemCS(invVch);
        }

    }

    private void updateItem(int index) {
        components.updateItemCS(invVch, index);
    }

    /**
     * Replaces invVch with a new line each time, so callers must read invVch only after this
     * returns.
     */
    private void calculate() {
        //AUTO CALCULATE
        //SKU
        //QNTY
        //PRICE
        //DISC
        //TAX

        invVch = new InvVoucher();

        int schemeId = components.getSchemeId();

        //VAR
        BigDecimal mrp;
        BigDecimal price0;
        BigDecimal price1;
        BigDecimal price;
        BigDecimal igst;
        BigDecimal cess;
        BigDecimal discP;
        BigDecimal discA;
        BigDecimal cashDisc;

        // INIT FOR CALCULATE
        mrp = new BigDecimal(inventory.getMRP());
        // Scheme prices are per unit-conversion pack, so they are divided down to two decimals;
        // for example, 120 with a conversion of 12 gives 10.00.
        price0 = new BigDecimal(inventory.getPriceWithTax(schemeId)).
                divide(new BigDecimal(inventory.getUnitConversion()), 2, RoundingMode.HALF_EVEN);

        price1 = new BigDecimal(inventory.getPriceWithoutTax(schemeId)).
                divide(new BigDecimal(inventory.getUnitConversion()), 2, RoundingMode.HALF_EVEN);

        //PRICE AS PER TAX MODE
        price = components.isInclusiveOfTax() ? price0 : price1;

        igst = new BigDecimal(inventory.getTaxPercentage());
        cess = new BigDecimal(inventory.getCessPercentage());
        discP = new BigDecimal(inventory.getSaleDisc());
        discA = new BigDecimal("0");
        cashDisc = new BigDecimal(components.getMaster().getCashDiscPercentage());

        //CALCULATE
        POS_InvVoucher posInv = new POS_InvVoucher();
        // The second quantity is passed as "0" and the flat discount amount as zero, leaving the
        // percentage and cash discounts to drive the totals.
        posInv.setPOS(components).
                setInv(inventory).
                setQnty(STR_QNTY, "0", inventory.getAltUnit()).
                setPrice(mrp, price, components.isInclusiveOfTax()).
                setDiscPolicy(true, true).
                setDiscounts(discP, discA, cashDisc, BigDecimal.ZERO).
                setTaxes(igst, cess);

        posInv.calculate();

        invVch = posInv.getInvVoucher();
        invVch.setGodownId(1L);
        invVch.setDescription("");
        invVch.setPkgingQnty(0);
        invVch.setPkgingStrQnty("");

    }

    /**
     * QNTY and STR_QNTY hold the quantity being billed; a new row resets them to 1.
     */
    double QNTY = 1;
    String STR_QNTY = "1";
    double PRICE = 0;

    ViewInventory inventory;
    InvVoucher invVch;
    POS_Components components;

}
