package px.dordatix.ui.inv.master.entr;

import com.dordatix.desktop.conf.Application;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.db.inv.master.InventoryLoader;
import px.dordatix.db.db.inv.price.PriceLoader;
import px.dordatix.db.db.inv.price.PriceSave;
import px.dordatix.db.models.inv.InvPrice;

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
        dt_Mfg.setDate(price.getMfgDate() == 0 ? null : new Date(price.getMfgDate()));
        dt_Exp.setDate(price.getExpDate() == 0 ? null : new Date(price.getExpDate()));
    }

    private void setActions() {
        setBackground(Application.FRAME_TRANSPARENT);
        new TField(tf_BatchNo).moveTo(tf_Barcode);
        new TField(tf_Barcode).moveTo(dt_Mfg.getEditor());
        new TField(dt_Mfg.getEditor()).moveTo(dt_Exp.getEditor());
        new TField(dt_Exp.getEditor()).moveTo(btn_Save);
    }

    private void save() {
        String batchNo = tf_BatchNo.getText().trim().toUpperCase();
        String barcode = tf_Barcode.getText().trim().toUpperCase();

        L_Message.setForeground(Color.RED);
        if (price == null || price.getId() == 0) {
            L_Message.setText("Batch not found.");
            return;
        }
        if (batchNo.isEmpty()) {
            L_Message.setText("Batch number is empty.");
            return;
        }
        if (!batchNo.equals(price.getBatchNO()) && new PriceLoader().isDuplicateBatch(inventoryId, batchNo)) {
            L_Message.setText("The item already has this batch.");
            return;
        }
        if (!barcode.isEmpty() && !barcode.equals(price.getBarcode()) && new PriceLoader().isDuplicateBarcode(barcode)) {
            L_Message.setText("Barcode already exists.");
            return;
        }

        price.setBatchNO(batchNo);
        price.setBarcode(barcode);
        price.setMfgDate(dt_Mfg.getDate() == null ? 0 : dt_Mfg.getDate().getTime());
        price.setExpDate(dt_Exp.getDate() == null ? 0 : dt_Exp.getDate().getTime());
        price.setModifyOn(System.currentTimeMillis());
        price.setModifyBy(Application.DORDATIX_USER_ID);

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
        addRow(form, 1, " Batch No", tf_BatchNo);
        addRow(form, 2, " Barcode", tf_Barcode);
        addRow(form, 3, " Mfg Date", dt_Mfg);
        addRow(form, 4, " Exp Date", dt_Exp);

        JPanel bottom = new JPanel(new GridBagLayout());
        L_Message.setFont(new Font("Tahoma", 0, 14));
        c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.insets = new Insets(0, 10, 0, 10);
        bottom.add(L_Message, c);

        btn_Save.setFont(new Font("Tahoma", 0, 14));
        btn_Save.setBorder(BorderFactory.createLineBorder(new Color(255, 51, 51)));
        btn_Save.setContentAreaFilled(false);
        btn_Save.addActionListener(e -> save());
        c = new GridBagConstraints();
        c.ipadx = 40;
        c.ipady = 12;
        c.insets = new Insets(0, 10, 0, 10);
        bottom.add(btn_Save, c);

        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 5;
        c.gridwidth = 2;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(10, 0, 10, 0);
        form.add(bottom, c);

        JPanel inner = new JPanel(new GridBagLayout());
        JLabel close = new JLabel("[x]");
        close.setFont(new Font("Tahoma", 0, 14));
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        c = new GridBagConstraints();
        c.gridy = 0;
        c.anchor = GridBagConstraints.EAST;
        c.weightx = 1.0;
        c.insets = new Insets(10, 10, 0, 10);
        inner.add(close, c);

        JLabel headline = new JLabel("INVENTORY | BATCH DETAIL");
        headline.setFont(new Font("Tahoma", 1, 20));
        headline.setForeground(new Color(0, 102, 102));
        c = new GridBagConstraints();
        c.gridy = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 10, 5, 10);
        inner.add(headline, c);

        c = new GridBagConstraints();
        c.gridy = 2;
        c.fill = GridBagConstraints.HORIZONTAL;
        inner.add(new JSeparator(), c);

        c = new GridBagConstraints();
        c.gridy = 3;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.insets = new Insets(10, 10, 10, 10);
        inner.add(form, c);

        JPanel outer = new JPanel(new GridBagLayout());
        outer.setBackground(new Color(0, 102, 102));
        outer.setPreferredSize(new Dimension(600, 380));
        c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.insets = new Insets(15, 15, 15, 15);
        outer.add(inner, c);

        getContentPane().setLayout(new GridBagLayout());
        getContentPane().add(outer, new GridBagConstraints());
        pack();
    }

    private void addRow(JPanel form, int row, String text, JComponent field) {
        JLabel label = new JLabel(text);
        label.setBackground(new Color(204, 204, 204));
        label.setFont(new Font("Tahoma", 0, 16));
        label.setOpaque(true);
        field.setFont(new Font("Tahoma", 0, 16));

        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = row;
        c.fill = GridBagConstraints.BOTH;
        c.ipadx = 6;
        c.ipady = 6;
        c.insets = new Insets(1, 10, 1, 1);
        form.add(label, c);

        c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = row;
        c.fill = GridBagConstraints.BOTH;
        c.ipadx = 6;
        c.ipady = 6;
        c.weightx = 1.0;
        c.insets = new Insets(1, 1, 1, 10);
        form.add(field, c);
    }

    private JTextField tf_BatchNo;
    private JTextField tf_Barcode;
    private JXDatePicker dt_Mfg;
    private JXDatePicker dt_Exp;
    private JButton btn_Save;
    private JLabel L_Message;
    private JLabel L_Item;
}
