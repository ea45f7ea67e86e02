/*
 * Item entry that prices through setPPrice and loads units by calling loadItemUnits with 0,
 * otherwise as BS09_ItemEntry.
 */
package px.dordatix.ui.pos.entr.itemui;

import px.dordatix.ui.pos.entr.utils.POS_Components;

public class BS09_ItemEntry_P extends BS09_ItemEntry {

    public BS09_ItemEntry_P(POS_Components pos) {
        super(pos);
    }

    @Override
    public void setPrice() {
        setPPrice();
    }

    @Override
    public void loadUnits() {
        loadItemUnits(0);
    }

}
