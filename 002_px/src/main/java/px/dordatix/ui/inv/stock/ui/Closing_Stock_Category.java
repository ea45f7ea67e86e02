/*
 * Fills the shared summary window with closing values per category, with each category's group
 * columns alongside.
 */
package px.dordatix.ui.inv.stock.ui;

import px.dordatix.ui.inv.stock.utils.Closing__Stock__Category;

/**
 * Closing stock value per category, through Closing__Stock__Category. Enter opens the items of
 * the category.
 */
public class Closing_Stock_Category extends Closing_Stock_Summary {

    public Closing_Stock_Category() {
        super("CLOSING STOCK BY CATEGORY", new String[] {
            "CATEGORY ID", "CATEGORY NAME", "GROUP ID", "GROUP NAME", "ITEM COUNT", "CLOSING VALUE" });
        // The utils sets up the table before the search field and labels, then the shortcuts, and
        // loadAll fills the rows last.
        utils = new Closing__Stock__Category(this);
        utils.setupTable(table);
        utils.setupUI(tfSearch, l_Items, l_Value);
        utils.addShortCuts();
        utils.loadAll();
    }

    @Override
    protected void printList() {
        utils.Print();
    }

    @Override
    protected void exportList() {
        utils.exportToXL();
    }

    Closing__Stock__Category utils;
}
