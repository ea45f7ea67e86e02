/*
 * Fills the shared summary window with closing values per group, two columns fewer than the
 * category view.
 */
package px.dordatix.ui.inv.stock.ui;

import px.dordatix.ui.inv.stock.utils.Closing__Stock__Grouped;

/**
 * Closing stock value per group, through Closing__Stock__Grouped. Enter opens the items of the
 * group.
 */
public class Closing_Stock_Grouped extends Closing_Stock_Summary {

    public Closing_Stock_Grouped() {
        super("CLOSING STOCK BY GROUP", new String[] {
            "GROUP ID", "GROUP NAME", "ITEM COUNT", "CLOSING VALUE" });
        // Same order as the category view: table setup, UI, shortcuts, then LoadAll fills the
        // rows.
        utils = new Closing__Stock__Grouped(this);
        utils.setupTable(table);
        utils.setupUI(tfSearch, l_Items, l_Value);
        utils.addShortCuts();
        utils.LoadAll();
    }

    @Override
    protected void printList() {
        utils.print();
    }

    @Override
    protected void exportList() {
        utils.exportToXL();
    }

    Closing__Stock__Grouped utils;
}
