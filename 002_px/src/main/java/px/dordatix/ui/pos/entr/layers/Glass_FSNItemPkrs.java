package px.dordatix.ui.pos.entr.layers;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import px.dordatix.ui.pos.entr.utils.POS_Components;

/**
 * FSN item picker base: master items, for the purchase-side FSN pickers. The list and keys are those of Glass_ItemPkrs; the subclass gives the search.
 */
public abstract class Glass_FSNItemPkrs extends Glass_ItemPkrs {

    /**
     * Only passes the field, frame and POS components on to Glass_ItemPkrs.
     */
    public Glass_FSNItemPkrs(JTextField tf_search, JInternalFrame frame, POS_Components posC) {
        super(tf_search, frame, posC);
    }

}
