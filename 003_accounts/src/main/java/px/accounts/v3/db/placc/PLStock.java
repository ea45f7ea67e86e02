/*
 * Holds one row from V_PNLAC_STOCK_IO. DbList fills it through the @Column annotation on each
 * setter, which maps a column to a field. Note that qnty reads IO_QNTY and value reads IO_VALUE.
 * PLAccount_Stock reads the date, item id, voucher group, quantity and value to build its
 * valuations.
 */
package px.accounts.v3.db.placc;

import com.dordatix.desktop.db2.schema.Column;

public class PLStock {

    long itemId = 0, stockId = 0, longDate = 0;
    int vchGroup = 0;
    double qnty = 0, value = 0;
    String ioType = "OP", isStock = "Y";

    @Column(name = "ITEM_ID")
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Column(name = "STOCK_ID")
    public void setStockId(long stockId) {
        this.stockId = stockId;
    }

    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    /**
     * PLAccount_Stock compares this to 0 and 3 to choose which rows set an item's rate.
     */
    @Column(name = "VCH_GROUP")
    public void setVchGroup(int vchGroup) {
        this.vchGroup = vchGroup;
    }

    @Column(name = "IO_QNTY")
    public void setQnty(double qnty) {
        this.qnty = qnty;
    }

    /**
     * The valuation adds this to the rate value only for rows whose voucher group is 0 or 3.
     */
    @Column(name = "IO_VALUE")
    public void setValue(double value) {
        this.value = value;
    }

    @Column(name = "IO_TYPE")
    public void setIoType(String ioType) {
        this.ioType = ioType;
    }

    @Column(name = "MAINTAIN_STOCK")
    public void setIsStock(String isStock) {
        this.isStock = isStock;
    }

    public long getItemId() {
        return itemId;
    }

    public long getStockId() {
        return stockId;
    }

    public long getLongDate() {
        return longDate;
    }

    public int getVchGroup() {
        return vchGroup;
    }

    public double getQnty() {
        return qnty;
    }

    public double getValue() {
        return value;
    }

    public String getIoType() {
        return ioType;
    }

    public String getIsStock() {
        return isStock;
    }

}
