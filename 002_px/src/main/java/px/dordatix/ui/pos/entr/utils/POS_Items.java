/*
 * Keeps the voucher's lines in one list and rebuilds every total from scratch after each change
 * made through its own add, update and remove methods. calculateTotal walks the lines once. It
 * rounds each stored amount to two places and adds it to the sums for quantity, MRP, billed value,
 * trade, cash and total discount, item or charge total, taxable value, tax and the total with tax.
 * The getters only return the last sums, so a caller that changes lines in place, as POS_RemoveTax
 * does, must call calculateTotal itself.
 */
package px.dordatix.ui.pos.entr.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import px.dordatix.db.models.pos.InvVoucher;

/**
 * The lines of the voucher in memory and their totals. Every change of the list works the totals
 * out again. Amounts without a tax suffix are without tax. A line with an item ledger id is a
 * charge line (bill sundry): it counts in the bill sundry total, not in the item total; the
 * taxable amount holds both.
 */
public class POS_Items {

    /**
     * Shared by reference: getItemList returns this same list and setItemList adopts the caller's
     * list. Edits made through either one leave the totals stale until calculateTotal runs.
     */
    ArrayList<InvVoucher> itemList = new ArrayList<>();

    /**
     * Sum of the stock quantities as doubles, with no rounding.
     */
    double qntyBilled = 0;

    BigDecimal mrpTotal = BigDecimal.ZERO;
    BigDecimal billedAmount = BigDecimal.ZERO;
    BigDecimal billedAmountInclTax = BigDecimal.ZERO;
    BigDecimal treadDiscA = BigDecimal.ZERO;
    BigDecimal treadDiscAInTax = BigDecimal.ZERO;
    BigDecimal cashDiscA = BigDecimal.ZERO;
    BigDecimal cashDiscAInTax = BigDecimal.ZERO;
    BigDecimal discA = BigDecimal.ZERO;
    BigDecimal discAInTax = BigDecimal.ZERO;
    BigDecimal itemTotal = BigDecimal.ZERO;
    BigDecimal billSundryTotal = BigDecimal.ZERO;
    BigDecimal taxableAmount = BigDecimal.ZERO;
    BigDecimal taxAmount = BigDecimal.ZERO;
    BigDecimal totalAmountInclTax = BigDecimal.ZERO;

    public ArrayList<InvVoucher> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<InvVoucher> itemList) {
        this.itemList = itemList;
        calculateTotal();
    }

    public void addItems(ArrayList<InvVoucher> list) {
        itemList.addAll(list);
        calculateTotal();
    }

    public void addItem(InvVoucher vch) {
        itemList.add(vch);
        calculateTotal();
    }

    public void addItem(int index, InvVoucher vch) {
        itemList.add(index, vch);
        calculateTotal();
    }

    public InvVoucher getVoucher(int index) {
        return itemList.get(index);
    }

    /**
     * The line at index is replaced, not merged. The index must already exist, or ArrayList.set
     * throws IndexOutOfBoundsException.
     */
    public void updateItem(InvVoucher vch, int index) {
        itemList.set(index, vch);
        calculateTotal();
    }

    /**
     * No recalculation is needed because moving a line changes no sum. For lines A, B, C, index 2
     * gives C, A, B.
     */
    public void shiftItemToTop(int index) {
        itemList.add(0, itemList.remove(index));
    }

    /**
     * Lines after index move up by one, so any row index held elsewhere shifts with them.
     */
    public void removeItem(int index) {
        itemList.remove(index);
        calculateTotal();
    }

    public void removeItems() {
        itemList.clear();
        calculateTotal();
    }

    public int getItemCount() {
        return itemList.size();
    }

    /**
     * The row of the line booked on that stock row, -1 when there is none.
     */
    public int alreadyAdded(long stockId) {
        // Linear scan; when more than one line is on the same stock row, only the first is found.
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getStockId() == stockId) {
                return i;
            }
        }
        return -1;
    }

    public void calculateTotal() {
        qntyBilled = 0;
        mrpTotal = BigDecimal.ZERO;
        billedAmount = BigDecimal.ZERO;
        billedAmountInclTax = BigDecimal.ZERO;
        treadDiscA = BigDecimal.ZERO;
        treadDiscAInTax = BigDecimal.ZERO;
        cashDiscA = BigDecimal.ZERO;
        cashDiscAInTax = BigDecimal.ZERO;
        discA = BigDecimal.ZERO;
        discAInTax = BigDecimal.ZERO;
        itemTotal = BigDecimal.ZERO;
        billSundryTotal = BigDecimal.ZERO;
        taxableAmount = BigDecimal.ZERO;
        taxAmount = BigDecimal.ZERO;
        totalAmountInclTax = BigDecimal.ZERO;

        // An empty list leaves every total at zero, since all were reset above.
        for (InvVoucher v : itemList) {
            qntyBilled += v.getQntyBilledd();
            mrpTotal = mrpTotal.add(bd(v.getMrpTotal()));
            billedAmount = billedAmount.add(bd(v.getBilledAmountExclTax()));
            billedAmountInclTax = billedAmountInclTax.add(bd(v.getBilledAmount()));
            treadDiscA = treadDiscA.add(bd(v.getTotalTreadDiscExclTax()));
            treadDiscAInTax = treadDiscAInTax.add(bd(v.getTotalTreadDiscInclTax()));
            cashDiscA = cashDiscA.add(bd(v.getTotalCashDiscExclTax()));
            cashDiscAInTax = cashDiscAInTax.add(bd(v.getTotalCashDiscInclTax()));
            discA = discA.add(bd(v.getTotalDiscAmountExclTax()));
            discAInTax = discAInTax.add(bd(v.getTotalDiscAmountInclTax()));
            // For example, an item line with taxable value 100 and a charge line of 20 give
            // itemTotal 100, billSundryTotal 20 and taxableAmount 120.
            if (v.getItemLedgerId() > 0) {
                billSundryTotal = billSundryTotal.add(bd(v.getTotalAmountExclTax()));
            } else {
                itemTotal = itemTotal.add(bd(v.getItemTotalExclTax()));
            }
            taxableAmount = taxableAmount.add(bd(v.getTotalAmountExclTax()));
            // getTotalTax holds tax and cess together, so this sum does too.
            taxAmount = taxAmount.add(bd(v.getTotalTax()));
            totalAmountInclTax = totalAmountInclTax.add(bd(v.getTotalAmountInclTax()));
        }
    }

    /**
     * BigDecimal.valueOf reads the double's shortest decimal form before the half-up rounding, so
     * 10.005 becomes 10.01. Each total is therefore a sum of already rounded line values.
     */
    private BigDecimal bd(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    public double getQntyBilled() {
        return qntyBilled;
    }

    public BigDecimal getMrpTotal() {
        return mrpTotal;
    }

    public BigDecimal getBilledAmount() {
        return billedAmount;
    }

    public BigDecimal getBilledAmountInclTax() {
        return billedAmountInclTax;
    }

    public BigDecimal getTreadDiscA() {
        return treadDiscA;
    }

    public BigDecimal getCashDiscA() {
        return cashDiscA;
    }

    public BigDecimal getDiscA() {
        return discA;
    }

    public BigDecimal getTreadDiscAInTax() {
        return treadDiscAInTax;
    }

    public BigDecimal getCashDiscAInTax() {
        return cashDiscAInTax;
    }

    public BigDecimal getDiscAInTax() {
        return discAInTax;
    }

    public BigDecimal getItemTotal() {
        return itemTotal;
    }

    public BigDecimal getBillSundryTotal() {
        return billSundryTotal;
    }

    public BigDecimal getTaxableAmount() {
        return taxableAmount;
    }

    /**
     * Tax and cess together.
     */
    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public BigDecimal getTotalAmountInclTax() {
        return totalAmountInclTax;
    }

}
