package px.dordatix.ui.pos.entr.parts;

import px.dordatix.ui.pos.entr.utils.POS_Components;

/**
 * Ctrl+M of the FSN counter sale: the buyer, delivery and sales person window of the FSN sale.
 */
public class XtraWinFSN__CS extends XtraWin0FSN__S {

    /**
     * Adds nothing to XtraWin0FSN__S. This is the window type used for the FSN counter sale.
     */
    public XtraWinFSN__CS(POS_Components pos) {
        super(pos);
    }

}
