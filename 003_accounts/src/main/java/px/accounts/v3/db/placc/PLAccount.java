/*
 * Holds one profit-and-loss summary for a period: period bounds, opening and closing stock, six
 * account totals, and the gross and net results, each with a profit flag. PLAccountLoader fills it
 * in a fixed order. Stock values come first, then the account totals, and the results are computed
 * last from them. The getters for the six account totals return magnitudes, so callers get
 * positive figures whichever sign was stored. The stock and result getters return the value as
 * stored.
 */
package px.accounts.v3.db.placc;

public class PLAccount {

    long dateFrom = 0, dateTo = 0;
    /**
     * The six account totals may be stored negative, since the loader negates the income-side
     * sums. grossPL and netPL hold magnitudes only, and their direction lives in the flags below.
     */
    double openingStock = 0, closingStock = 0,
            salesAc = 0, purchaseAc = 0,
            directExp = 0, indirectExp = 0,
            directInc = 0, indirectInc = 0,
            grossPL = 0, netPL = 0;
    /**
     * True means the matching amount is a profit. The loader also sets true on an exact tie, so a
     * zero result reads as profit.
     */
    boolean grossProfit = false, netProfit = false;

    public void setDateFrom(long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(long dateTo) {
        this.dateTo = dateTo;
    }

    public void setOpeningStock(double openingStock) {
        this.openingStock = openingStock;
    }

    public void setClosingStock(double closingStock) {
        this.closingStock = closingStock;
    }

    public void setSalesAc(double salesAc) {
        this.salesAc = salesAc;
    }

    public void setPurchaseAc(double purchaseAc) {
        this.purchaseAc = purchaseAc;
    }

    public void setDirectExp(double directExp) {
        this.directExp = directExp;
    }

    public void setIndirectExp(double indirectExp) {
        this.indirectExp = indirectExp;
    }

    public void setDirectInc(double directInc) {
        this.directInc = directInc;
    }

    public void setIndirectInc(double indirectInc) {
        this.indirectInc = indirectInc;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public long getDateTo() {
        return dateTo;
    }

    public double getOpeningStock() {
        return openingStock;
    }

    public double getClosingStock() {
        return closingStock;
    }

    public double getSalesAc() { // convert negative point to positive that represents on account of balance
        return ((salesAc < 0) ? salesAc * -1 : salesAc);
    }

    public double getPurchaseAc() {
        return ((purchaseAc < 0) ? purchaseAc * -1 : purchaseAc);// convert negative point to positive that represents on account of balance
    }

    /**
     * This follows the same absolute-value rule as sales and purchase, so a stored -250.0 is
     * returned as 250.0. The other totals below do the same.
     */
    public double getDirectExp() {
        return ((directExp < 0) ? directExp * -1 : directExp);
    }

    public double getIndirectExp() {
        return ((indirectExp < 0) ? indirectExp * -1 : indirectExp);
    }

    public double getDirectInc() {
        return ((directInc < 0) ? directInc * -1 : directInc);
    }

    public double getIndirectInc() {
        return ((indirectInc < 0) ? indirectInc * -1 : indirectInc);
    }

    /**
     * The value is not signed. A reader must check isGrossProfit to know whether it is a profit or
     * a loss; the same holds for netPL and isNetProfit.
     */
    public void setGrossPL(double grossPL) {
        this.grossPL = grossPL;
    }

    public void setNetPL(double netPL) {
        this.netPL = netPL;
    }

    public double getGrossPL() {
        return grossPL;
    }

    public double getNetPL() {
        return netPL;
    }

    public void setGrossProfit(boolean grossProfit) {
        this.grossProfit = grossProfit;
    }

    public void setNetProfit(boolean netProfit) {
        this.netProfit = netProfit;
    }

    public boolean isGrossProfit() {
        return grossProfit;
    }

    public boolean isNetProfit() {
        return netProfit;
    }

}
