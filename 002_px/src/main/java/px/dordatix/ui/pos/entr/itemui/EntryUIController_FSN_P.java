/*
 * Contract for an item entry panel that exposes its layer-closer label, item name field and root
 * panel, and receives the chosen item through setItem.
 */
package px.dordatix.ui.pos.entr.itemui;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.dordatix.db.models.inv.ViewInventory;

public interface EntryUIController_FSN_P {

    public JLabel getL_LayerCloser();

    public JTextField getTfItemName();

    public JPanel getRootPanel();
    
    public void setItem(ViewInventory item);
    
}
