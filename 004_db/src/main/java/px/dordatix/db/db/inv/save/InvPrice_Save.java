/*
 * Writes the four cost figures of an InvPrice, with and without tax plus their SU forms, back to
 * INVENTORY_PRICING for the row whose ID matches.
 */
package px.dordatix.db.db.inv.save;

import com.dordatix.desktop.db2.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.models.inv.InvPrice;

public class InvPrice_Save {

    public int updateCost(InvPrice price) {

        Map<String, Object> cols = new HashMap<String, Object>();
        Map<String, Object> parm = new HashMap<String, Object>();

        cols.put("COST_WITH_TAX", price.getCostWithTax());
        cols.put("COST_WITH_TAX_SU", price.getCostWithTaxSu());
        cols.put("COST_WITHOUT_TAX", price.getCostWithoutTax());
        cols.put("COST_WITHOUT_TAX_SU", price.getCostWithoutTaxSu());
        parm.put("ID", price.getId());

        // The count from the updater is passed back to the caller unchanged.
        int rows = new DbUpdater().update("INVENTORY_PRICING", cols, parm);

        return rows;

    }

}
