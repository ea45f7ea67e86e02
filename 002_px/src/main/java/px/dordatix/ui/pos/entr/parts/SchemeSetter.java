package px.dordatix.ui.pos.entr.parts;

import javax.swing.JComboBox;

import px.dordatix.ui.pos.entr.utils.POS_Components;

/**
 * Chooses which of an item's prices the counter uses: the regular price (0) or one of the ten
 * scheme prices. An item with no price in that scheme keeps its regular price.
 */
public class SchemeSetter extends XtraWin {

    public SchemeSetter(POS_Components pos) {
        super("PRICE SCHEME");
        this.pos = pos;

        cbx_Scheme = new JComboBox<>();
        cbx_Scheme.addItem("REGULAR PRICE");
        for (int i = 1; i <= 10; i++) {
            cbx_Scheme.addItem("PRICE " + i);
        }
        // An id outside 0 to 10 shows REGULAR PRICE, so the combo index always matches the scheme
        // id.
        cbx_Scheme.setSelectedIndex(pos.getSchemeId() >= 0 && pos.getSchemeId() <= 10 ? pos.getSchemeId() : 0);
        addCombo("Scheme", cbx_Scheme);
        finish();
    }

    @Override
    protected void save() {
        // The index is the scheme id: 0 is the regular price, 1 to 10 the scheme prices.
        pos.setSchemeId(cbx_Scheme.getSelectedIndex());
        doDefaultCloseAction();
    }

    POS_Components pos;

    JComboBox<String> cbx_Scheme;

}
