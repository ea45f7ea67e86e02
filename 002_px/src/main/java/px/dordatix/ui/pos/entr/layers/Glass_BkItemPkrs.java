package px.dordatix.ui.pos.entr.layers;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import px.dordatix.ui.pos.entr.utils.POS_Components;

/**
 * Books (BS09) item picker base. The list and keys are those of Glass_ItemPkrs; the subclass gives the search.
 */
public abstract class Glass_BkItemPkrs extends Glass_ItemPkrs {

    /**
     * Adds nothing to Glass_ItemPkrs; the subclass supplies showItems and its keys.
     */
    public Glass_BkItemPkrs(JTextField tf_search, JInternalFrame frame, POS_Components posC) {
        super(tf_search, frame, posC);
    }

}
