package px.dordatix.ui.pos.entr.utils;

import java.math.BigDecimal;

/**
 * Quantity of an item entry, as typed in the chosen unit.
 */
public class POS_ItemCalculator {

    /**
     * Starts at zero. The getter hands it out as held.
     */
    BigDecimal qntyS = BigDecimal.ZERO;

    public BigDecimal getQntyS() {
        return qntyS;
    }

}
