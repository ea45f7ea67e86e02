/*
 * Item entry that prices through setSPrice and loads units by calling loadItemUnits with 0,
 * otherwise as BS09_ItemEntry.
 */
package px.dordatix.ui.pos.entr.itemui;

import px.dordatix.ui.pos.entr.utils.POS_Components;

public class BS09_ItemEntry_S extends BS09_ItemEntry{

    public BS09_ItemEntry_S(POS_Components pos) {
        super(pos);
    }

    @Override
    public void setPrice() {
        setSPrice();
    }

    @Override
    public void loadUnits() {
        loadItemUnits(0);
    }
    
}
