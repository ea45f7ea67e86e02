package px.dordatix.ui.pos.entr.itemui;

import px.dordatix.ui.pos.entr.utils.POS_Components;

/**
 * The item-entry layer of the books vouchers; it enters a line as ItemEntry does.
 */
public abstract class BS09_ItemEntry extends ItemEntry {

    /**
     * Adds nothing; the subclass still supplies setPrice and loadUnits.
     */
    public BS09_ItemEntry(POS_Components pos) {
        super(pos);
    }

}
