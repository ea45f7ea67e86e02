/*
 * Writes stock data back to INVENTORY_STOCKS through DbUpdater. updateOpStock sets the opening and
 * closing quantity and value of one row, matched on ID. updateGodown writes a godown name, matched
 * on the godown id.
 */
package px.dordatix.db.db.inv.save;

import com.dordatix.desktop.db2.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.models.inv.InvStock;

public class Stock_Save {

    public int updateOpStock(InvStock stks) {

        Map<String, Object> cols = new HashMap<String, Object>();
        Map<String, Object> parm = new HashMap<String, Object>();

        cols.put("OPENING_STOCK", stks.getOpeningStock());
        cols.put("OPENING_VALUE", stks.getOpeningValue());
        cols.put("CLOSING_STOCK", stks.getClosingStock());
        cols.put("CLOSING_VALUE", stks.getClosingValue());
        parm.put("ID", stks.getId());

        int rows = new DbUpdater().update("INVENTORY_STOCKS", cols, parm);

        return rows;

    }

    public int updateGodown(long godownId, String godownName) {

        Map<String, Object> cols = new HashMap<String, Object>();
        Map<String, Object> parm = new HashMap<String, Object>();

        cols.put("GODOWN_NAME", godownName);
        // The match is on GODOWN_ID rather than ID, so every stock row that carries this godown id
        // is a target, not a single row.
        parm.put("GODOWN_ID", godownId);

        int rows = new DbUpdater().update("INVENTORY_STOCKS", cols, parm);

        return rows;

    }

}
