/*
 * Holds one row of the INVENTORY_CURRENCY table, with matching @Fields and @Column names on each
 * field and the setter that writes it. The stored value can be read in two forms: as a raw double,
 * or as a BigDecimal built fresh on every call. Setters only assign, so the last value written is
 * the one both getters see.
 */
package px.dordatix.db.models.inv;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import java.math.BigDecimal;

import px.dordatix.db.schema.tables.inv.T__InventoryCurrency;

@Table(tableName = "INVENTORY_CURRENCY")
public class InvCurrency implements T__InventoryCurrency {

    @Identity
    @Fields(column = "ID")
    long id = 0;

    @Fields(column = "CURR_SYMBOL")
    String currSymbol = "";

    @Fields(column = "CURR_NAME")
    String currName = "";

    @Fields(column = "CURR_VALUE")
    double currValue = 0;

    @Fields(column = "IS_ACTIVE")
    String isActive = "Y";

    /**
     * These four int constants are distinct and fixed; nothing in this class reads them.
     */
    public static final int CURR_INR = 101;
    public static final int CURR_USD = 102;
    public static final int CURR_GBP = 103;
    public static final int CURR_EUR = 104;

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }
    @Column(name = "CURR_SYMBOL")
    public void setCurrSymbol(String currSymbol) {
        this.currSymbol = currSymbol;
    }
    @Column(name = "CURR_NAME")
    public void setCurrName(String currName) {
        this.currName = currName;
    }
    @Column(name = "CURR_VALUE")
    public void setCurrValue(double currValue) {
        this.currValue = currValue;
    }
    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public long getId() {
        return id;
    }

    public String getCurrSymbol() {
        return currSymbol;
    }

    public String getCurrName() {
        return currName;
    }

    public double getCurrValue() {
        return currValue;
    }
    
    /**
     * Uses the BigDecimal(double) constructor, which keeps the exact binary value of the double. A
     * stored 0.1 therefore becomes 0.1000000000000000055511151231257827021181583404541015625, not
     * 0.1. Each call returns a new instance.
     */
    public BigDecimal getCurrValu() {
        return new BigDecimal(currValue);
    }

    public String getIsActive() {
        return isActive;
    }

}
