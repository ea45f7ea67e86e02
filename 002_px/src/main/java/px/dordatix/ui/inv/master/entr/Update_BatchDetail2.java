/*
 * Shows one pricing row of an item in a small form, lets the user change its batch number, barcode
 * and both dates, and writes it back. The constructor loads the row into the price field once.
 * save checks the edited values against that same object, copies them onto it and passes it to
 * PriceSave.update. A date is held on the row as epoch milliseconds, with 0 meaning no date both
 * when loading and when saving.
 */
package px.dordatix.ui.inv.master.entr;

import com.dordatix.desktop.conf.Application;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.db.inv.master.InventoryLoader;
import px.dordatix.db.db.inv.price.PriceLoader;
import px.dordatix.db.db.inv.price.PriceSave;
import px.dordatix.db.models.inv.InvPrice;
import px.dordatix.ui.extr.uistyle.FramedWin;

import uiAction.focus.TField;

import uistyle.dtPiker.DatePicker;
import uistyle.tf.TextField;

/**
 * Edits the batch details of one pricing row of an item: batch number, barcode, manufacturing and
 * expiry date. PriceSave.update writes the pricing row and copies the details onto its stock rows.
 */
public class Update_BatchDetail2 extends JInternalFrame {

    /**
     * The row is found by item id and batch number. The two flags are passed by
     * Inventory_AddOnline as (false, true); nothing in the tree tells what they switch, so they
     * are not used.
     */
    public Update_BatchDetail2(long inventoryId, String batchNo, boolean flag1, boolean flag2) {
        // The id is stored first, since load and save both look rows up by it. initComponents must
        // run before load, which writes into the fields, and before setActions, which links the
        // picker editors.
        this.inventoryId = inventoryId;
        initComponents();
        load(batchNo);
        setActions();
    }

    long inventoryId;
    InvPrice price;

    private void load(String batchNo) {
        price = new PriceLoader().getPrice(inventoryId, batchNo);
        L_Item.setText(new InventoryLoader().getInventory(inventoryId).getItemName());

        tf_BatchNo.setText(price.getBatchNO());
        tf_Barcode.setText(price.getBarcode());
        // A stored 0 leaves the picker empty instead of showing the epoch start.
        dt_Mfg.setDate(price.getMfgDate() == 0 ? null : new Date(price.getMfgDate()));
        dt_Exp.setDate(price.getExpDate() == 0 ? null : new Date(price.getExpDate()));
    }

    private void setActions() {
        setBackground(Application.FRAME_TRANSPARENT);
        // Links the inputs in the order batch number, barcode, manufacturing date, expiry date,
        // then the save button.
        new TField(tf_BatchNo).moveTo(tf_Barcode);
        new TField(tf_Barcode).moveTo(dt_Mfg.getEditor());
        new TField(dt_Mfg.getEditor()).moveTo(dt_Exp.getEditor());
        new TField(dt_Exp.getEditor()).moveTo(btn_Save);
    }

    private void save() {
        // Both values are compared and stored trimmed and upper-cased, so " b12 " becomes "B12".
        String batchNo = tf_BatchNo.getText().trim().toUpperCase();
        String barcode = tf_Barcode.getText().trim().toUpperCase();

        // Every message below is an error, so the colour is set once before the checks. The first
        // failing check returns and leaves the row object unchanged.
        L_Message.setForeground(Color.RED);
        if (price == null || price.getId() == 0) {
            L_Message.setText("Batch not found.");
            return;
        }
        if (batchNo.isEmpty()) {
            L_Message.setText("Batch number is empty.");
            return;
        }
        // The duplicate lookup runs only when the batch number changed; otherwise the row's own
        // batch would count as a clash.
        if (!batchNo.equals(price.getBatchNO()) && new PriceLoader().isDuplicateBatch(inventoryId, batchNo)) {
            L_Message.setText("The item already has this batch.");
            return;
        }
        // An empty barcode is allowed and never looked up. Unlike the batch check, the barcode
        // lookup is not given the item id.
        if (!barcode.isEmpty() && !barcode.equals(price.getBarcode()) && new PriceLoader().isDuplicateBarcode(barcode)) {
            L_Message.setText("Barcode already exists.");
            return;
        }

        price.setBatchNO(batchNo);
        price.setBarcode(barcode);
        price.setMfgDate(dt_Mfg.getDate() == null ? 0 : dt_Mfg.getDate().getTime());
        price.setExpDate(dt_Exp.getDate() == null ? 0 : dt_Exp.getDate().getTime());
        // Modification time and user are stamped only after every check has passed.
        price.setModifyOn(System.currentTimeMillis());
        price.setModifyBy(Application.DORDATIX_USER_ID);

        // A count above zero closes the window. Zero or less keeps it open with the message, and
        // the edited values stay on the price object.
        if (new PriceSave(price).update() > 0) {
            doDefaultCloseAction();
        } else {
            L_Message.setText("Batch not saved.");
        }
    }

    private void initComponents() {
        tf_BatchNo = new TextField().text();
        tf_Barcode = new TextField().text();
        dt_Mfg = new DatePicker(this);
        dt_Exp = new DatePicker(this);
        btn_Save = new JButton("SAVE");
        L_Message = new JLabel(" ");
        L_Item = new JLabel(" ");

        // L_Item spans both grid columns in row 0. FramedWin fills rows 1 to 5, the last with the
        // message label and a button wired to save.
        JPanel form = new JPanel(new GridBagLayout());
        form.setBorder(BorderFactory.createEtchedBorder());
        L_Item.setFont(new Font("Tahoma", 1, 14));
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 2;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(10, 10, 5, 10);
        form.add(L_Item, c);
        FramedWin.addRow(form, 1, " Batch No", tf_BatchNo);
        FramedWin.addRow(form, 2, " Barcode", tf_Barcode);
        FramedWin.addRow(form, 3, " Mfg Date", dt_Mfg);
        FramedWin.addRow(form, 4, " Exp Date", dt_Exp);

        FramedWin.addSaveBar(form, 5, L_Message, btn_Save, this::save);

        FramedWin.frameForm(this, "INVENTORY | BATCH DETAIL", form, 600, 380);
    }

    private JTextField tf_BatchNo;
    private JTextField tf_Barcode;
    private JXDatePicker dt_Mfg;
    private JXDatePicker dt_Exp;
    private JButton btn_Save;
    private JLabel L_Message;
    private JLabel L_Item;
}
