/*
 * Turns a picked clothing item into one of its stock rows by size and colour, as a layer between
 * the item picker and the item-entry layer. setItem shows the item's name, fills size and colour
 * from the row InventoryLoader returns for the item's id, and puts focus on size. Enter on size
 * moves to colour, and Enter on colour runs pick, which asks FSN_InventoryLoader for the row
 * matching the trimmed size and colour. A match hides this layer through the controller's
 * layerManager2 and opens the entry layer for that row through showLayer; no match leaves this
 * layer open with a message. setItem has to run before pick, since pick reads item.
 */
package px.dordatix.ui.pos.entr.itemui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.dordatix.db.db.inv.master.FSN_InventoryLoader;
import px.dordatix.db.db.inv.master.InventoryLoader;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.pos.entr.actions.UIActions_FSN_P;

import uiAction.tfield.TFieldKeys;

import uistyle.tf.TextField;

/**
 * The second layer of the clothing purchase: the item picked from the item masters is bought in a
 * size and colour, which choose its stock row; Enter on the colour opens that row in the entry
 * layer. Size and colour start as those of the item's latest row.
 */
public class ItemEntryUI_FSN_P extends JPanel implements EntryUIController_FSN_P {

    /**
     * The controller that owns both layer managers; this layer reaches the entry layer only
     * through it.
     */
    UIActions_FSN_P actions;
    ViewInventory item;

    public ItemEntryUI_FSN_P(UIActions_FSN_P actions) {
        this.actions = actions;
        initComponents();

        new TFieldKeys(tf_Size).setENTER(() -> tf_Color.grabFocus());
        new TFieldKeys(tf_Color).setENTER(() -> pick());
        l_Close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                actions.hideLayer2();
            }
        });
    }

    @Override
    public void setItem(ViewInventory item) {
        this.item = item;
        // Only used to fill size and colour as starting values that the user can overwrite.
        ViewInventory latest = new InventoryLoader().getInventory(item.getId());
        tf_ItemName.setText(item.getItemName());
        tf_Size.setText(latest.getSizeName());
        tf_Color.setText(latest.getColorName());
        // Clears any message left from a previous item.
        l_Message.setText(" ");
        tf_Size.grabFocus();
    }

    private void pick() {
        ViewInventory stock = new FSN_InventoryLoader().getBySizeNColor(item.getId(),
                tf_Size.getText().trim(), tf_Color.getText().trim());
        // An id of zero means that no stock row has this size and colour.
        if (stock.getId() == 0) {
            l_Message.setText("No stock of this size and colour");
            return;
        }
        // showLayer is handed to hideLayer as its step, so the entry layer opens from within the
        // hiding of this one.
        actions.layerManager2.hideLayer(() -> actions.showLayer(stock));
    }

    @Override
    public JLabel getL_LayerCloser() {
        return l_Close;
    }

    @Override
    public JTextField getTfItemName() {
        return tf_ItemName;
    }

    @Override
    public JPanel getRootPanel() {
        return this;
    }

    private void initComponents() {
        // Uses the same framed look as the entry layer, at 600 by 150.
        ItemEntry.frameLayer(this, "SIZE AND COLOUR", l_Close, new Dimension(600, 150));

        tf_ItemName.setEditable(false);
        JPanel fields = new JPanel(new GridLayout(2, 3, 4, 2));
        fields.setOpaque(false);
        for (String title : new String[]{"ITEM", "SIZE", "COLOUR"}) {
            fields.add(new JLabel(title));
        }
        fields.add(tf_ItemName);
        fields.add(tf_Size);
        fields.add(tf_Color);

        l_Message.setForeground(Color.RED);
        add(fields, BorderLayout.CENTER);
        add(l_Message, BorderLayout.SOUTH);
    }

    JLabel l_Close = new JLabel("[x]");
    JLabel l_Message = new JLabel(" ");
    JTextField tf_ItemName = new TextField().text();
    JTextField tf_Size = new TextField().text();
    JTextField tf_Color = new TextField().text();

}
