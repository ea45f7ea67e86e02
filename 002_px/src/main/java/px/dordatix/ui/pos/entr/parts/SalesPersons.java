package px.dordatix.ui.pos.entr.parts;

import px.dordatix.ui.pos.entr.utils.POS_Components;

/**
 * Sales person and incentive line by line (Ctrl+Y when the incentive is set per item). Each saved
 * line is redrawn in the item table; after the last one a stored master is saved too.
 */
public class SalesPersons extends SalesPersonSetter {

    public SalesPersons(POS_Components pos) {
        // SalesPersonSetter passes the line's row index, not a sales person id.
        super(pos, (row, vch) -> {
            // Every saved line redraws the whole item table.
            pos.getPosUI().updateTable(pos.getPosItems());
            // The master is saved only after the last line, and only for a voucher already stored.
            if (row == pos.getPosItems().getItemCount() - 1 && pos.getMaster().getId() > 0) {
                pos.updateMaster(true, false);
            }
        });
    }

}
