package px.dordatix.ui.pos.entr.layers;

import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.pos.entr.parts.OnItemPicked;
import px.dordatix.ui.pos.entr.utils.POS_Components;

/**
 * Item picker on the frame's glass pane, under the item search field. Each key typed in the field
 * runs the subclass's showItems (its search) and shows the list while it has rows; an empty field
 * hides it. This is the field's only key listener, so a subclass may remove it and put its own.
 * The subclass's setAction wires Enter in the field and in the list.
 */
public abstract class Glass_ItemPkrs {

    protected POS_Components posC;
    protected ViewInventory viewInventory;

    private final JTextField tf_search;
    private final PickerGlass glass;
    /**
     * setList replaces this reference. It starts empty, so the key listener's isEmpty check works
     * before any search has run.
     */
    private ArrayList<ViewInventory> itemList = new ArrayList<>();

    public Glass_ItemPkrs(JTextField tf_search, JInternalFrame frame, POS_Components posC) {
        this.tf_search = tf_search;
        this.posC = posC;
        this.glass = new PickerGlass(frame, tf_search,
                new String[]{"CODE", "ITEM NAME", "BATCH", "SIZE", "GODOWN", "STOCK", "MRP", "PRICE"});
        // The count is zero-based, so 5, 6 and 7 are the numeric columns STOCK, MRP and PRICE.
        glass.alignRight(5, 6, 7);

        tf_search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Navigation and modifier keys leave the current rows alone, so Down and Enter act
                // on them without a new search.
                if (isNavigation(e.getKeyCode())) {
                    return;
                }
                // An empty field hides the list without running a search.
                if (tf_search.getText().isEmpty()) {
                    hideThisGlass();
                    return;
                }
                // showItems is expected to call setList, so the emptiness check below sees the new
                // result.
                showItems();
                if (itemList.isEmpty()) {
                    hideThisGlass();
                } else {
                    showThisGlass();
                }
            }
        });
    }

    /** Searches with the field's text, then calls setList and setTableItem. */
    public abstract void showItems();

    public abstract void setAction(OnItemPicked data);

    public JTextField getTf_search() {
        return tf_search;
    }

    public ArrayList<ViewInventory> getItemList() {
        return itemList;
    }

    public void setList(ArrayList<ViewInventory> list) {
        this.itemList = list;
    }

    public JTable getTable() {
        return glass.getTable();
    }

    /** Fills the list from the item list, row for row in the same order. */
    public void setTableItem() {
        glass.setRows(itemList, inv -> new Object[]{
            inv.getBarcode().isEmpty() ? inv.getItemCode() : inv.getBarcode(),
            inv.getItemName(),
            inv.getBatchNo(),
            inv.getSizeName(),
            inv.getGodownName(),
            inv.getStrStock(),
            Decimals.get2(inv.getMRP()),
            Decimals.get2(posC != null && posC.isInclusiveOfTax() ? inv.getPriceWithTax() : inv.getPriceWithoutTax())
        });
    }

    public void showThisGlass() {
        glass.show();
    }

    public void hideThisGlass() {
        glass.hide();
    }

    /**
     * These are the keys that move through or leave the list, plus modifiers and F1 to F12.
     * Releasing any of them never starts a search.
     */
    private static boolean isNavigation(int key) {
        return key == KeyEvent.VK_ENTER || key == KeyEvent.VK_UP || key == KeyEvent.VK_DOWN
                || key == KeyEvent.VK_ESCAPE || key == KeyEvent.VK_TAB || key == KeyEvent.VK_SHIFT
                || key == KeyEvent.VK_CONTROL || key == KeyEvent.VK_ALT
                || (key >= KeyEvent.VK_F1 && key <= KeyEvent.VK_F12);
    }
}
