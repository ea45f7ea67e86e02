package px.supermart.pos.entr.parts;

import com.dordatix.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.JButton;
import javax.swing.JComboBox;

import px.dordatix.ui.pos.entr.utils.POSObserver;
import px.dordatix.ui.pos.entr.utils.POS_Components;

/**
 * The item-entry layer of the counter sale (Entr_Sale2): the sale price of the voucher's scheme.
 */
public class Layer_Item_Entry_S2 extends Layer_Item_Entry_S {

    public Layer_Item_Entry_S2(POS_Components pos, POSObserver observer) {
        super(pos, observer);
    }

    /**
     * Per chosen unit; a line opened to edit keeps its own price.
     */
    @Override
    public void setPrice() {
        // A line opened for editing (editIndex 0 or more) keeps its own price.
        if (editIndex >= 0) {
            return;
        }
        int scheme = posComponent.getSchemeId();
        BigDecimal price = new BigDecimal(inclTax ? inventory.getPriceWithTax(scheme) : inventory.getPriceWithoutTax(scheme));
        // prices are kept per main unit; the alternate unit (index 1) is a part of it
        if (getcbox_Unit().getSelectedIndex() > 0 && inventory.getUnitConversion() > 0) {
            // Example: 81.00 over a conversion of 8 is 10.125, which HALF_EVEN makes 10.12.
            price = price.divide(new BigDecimal(inventory.getUnitConversion()), 2, RoundingMode.HALF_EVEN);
        }
        gettf_Price().setText(Decimals.get2(price));
        gettf_MRP().setText(Decimals.get2(inventory.getMRP()));
    }

    /**
     * The main unit, then the alternate unit when it differs; the item's sales unit is chosen.
     */
    @Override
    public void loadUnits() {
        JComboBox box = getcbox_Unit();
        box.removeAllItems();
        box.addItem(inventory.getUnit());
        // When the two units are the same, only one entry is shown.
        if (!inventory.getUnit().equals(inventory.getAltUnit())) {
            box.addItem(inventory.getAltUnit());
        }
        // Index 1 is chosen only when there are two entries and the sales unit is the alternate
        // one.
        box.setSelectedIndex(box.getItemCount() > 1 && inventory.getDefaultSalesUnit().equals(inventory.getAltUnit()) ? 1 : 0);
    }

    @Override
    public JButton getUpdateButton() {
        // On this layer the save button also serves as the update button.
        return Btn_Save;
    }

}
