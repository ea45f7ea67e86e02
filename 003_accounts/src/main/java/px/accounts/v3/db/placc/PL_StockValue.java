/*
 * Groups per-item quantity, value and rate fields, all starting at BigDecimal.ZERO, without
 * methods.
 */
package px.accounts.v3.db.placc;

import java.math.BigDecimal;

public class PL_StockValue {

    long itemId = 0, date = 0;
    BigDecimal inQnty = BigDecimal.ZERO, inValue = BigDecimal.ZERO, inRate = BigDecimal.ZERO,
            outQnty = BigDecimal.ZERO, outValue = BigDecimal.ZERO, clQnty = BigDecimal.ZERO, clValue = BigDecimal.ZERO;

}
