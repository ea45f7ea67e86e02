package px.dordatix.ui.pos.entr.utils;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.dordatix.db.models.inv.ViewInventory;

/**
 * The item-entry layer a controller shows over the entry window: it takes a picked item (or a line
 * to edit), works out the line and hands it to POS_Components.
 */
public interface Pos_EntryUI {

    public JPanel getGlassPanel();

    public JTextField getTF_Qnty();

    public JButton getSaveButton();

    public JButton getUpdateButton();

    /**
     * The label that closes the layer.
     */
    public JLabel getL_LayerCloser();

    /**
     * Re-reads the settings of POS_Components, e.g. after the tax-inclusive box changed.
     */
    public void resetConfig();

    /**
     * Opens the line at index for editing instead of a new pick.
     */
    public void loadForEdit(int index);

    /**
     * The picked item whose details loadItemDetails fills in.
     */
    public void setInventory(ViewInventory inventory);

    public void loadItemDetails();

}
