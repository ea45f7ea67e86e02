package px.dordatix.ui.pos.entr.parts;

import px.dordatix.db.models.inv.ViewInventory;

/**
 * Told by an item picker what the user chose.
 */
public interface OnItemPicked {

    /** The item is to be added at once (counter sale), without the entry layer. */
    void process(ViewInventory inventory);

    /** The item is to be shown in the entry layer for quantity and price. */
    void processUi(ViewInventory inventory);

    /** Enter found no item; text is what was typed, e.g. "-+", "*" or "++". */
    void onBlankHit(int key, String text);

}
