package px.dordatix.ui.inv.stock.ui;

import java.util.ArrayList;

import px.dordatix.db.db.inv.stock.ClosingStockLoader;
import px.dordatix.db.models.inv.ViewInventory;

/**
 * Closing stock of the items of one group: per item and batch the closing quantity, its cost
 * without tax and their value, with the total value.
 */
public class Closing_Stock_By_Group extends Closing_Stock_Items {

    public Closing_Stock_By_Group(long groupId, String groupName) {
        super(groupId, groupName);
    }

    @Override
    protected ArrayList<ViewInventory> loadList(long groupId) {
        return new ClosingStockLoader().summaryByGroup(groupId).getList();
    }
}
