package px.dordatix.ui.inv.stock.ui;

import java.util.ArrayList;

import px.dordatix.db.db.inv.stock.ClosingStockLoader;
import px.dordatix.db.models.inv.ViewInventory;

/**
 * Closing stock of the items of one category: per item and batch the closing quantity, its cost
 * without tax and their value, with the total value.
 */
public class Closing_Stock_By_Category extends Closing_Stock_Items {

    public Closing_Stock_By_Category(long categoryId, String categoryName) {
        super(categoryId, categoryName);
    }

    @Override
    protected ArrayList<ViewInventory> loadList(long categoryId) {
        return new ClosingStockLoader().summaryByCategory(categoryId).getList();
    }
}
