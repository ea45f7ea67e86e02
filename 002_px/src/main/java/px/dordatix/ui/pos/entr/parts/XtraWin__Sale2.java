package px.dordatix.ui.pos.entr.parts;

import px.dordatix.ui.pos.entr.utils.POS_Components;

/**
 * Ctrl+M of the counter sale: the same master details as the sale's.
 */
public class XtraWin__Sale2 extends XtraWin__Sale {

    /**
     * Adds nothing to XtraWin__Sale. This is a separate type for the counter sale.
     */
    public XtraWin__Sale2(POS_Components pos) {
        super(pos);
    }

}
