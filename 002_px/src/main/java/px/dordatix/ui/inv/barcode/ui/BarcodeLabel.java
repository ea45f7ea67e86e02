/*
 * Shows one inventory item's details in an editable form inside a Swing internal frame and prints
 * barcode labels from that form. The constructor stores the item id, builds the layout, loads the
 * item through InventoryLoader into the text fields, then wires focus movement and the Ctrl+P key.
 * Typing a different code and leaving the code field reloads the form from that code. The PRINT
 * NOW button, the PREVIEW button and Ctrl+P all call print, which copies the fields' current text
 * into a single InvBarcode and hands a one-element list to Utils_PBarcodePrint. The text fields
 * are the only state that loading and printing share, so any hand edits made after loading are
 * what gets printed.
 */
package px.dordatix.ui.inv.barcode.ui;

import com.dordatix.desktop.print.preview.ui.PrinterSetup;
import com.dordatix.desktop.utils.xtra.DateTimes;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.krysalis.barcode4j.HumanReadablePlacement;
import org.krysalis.barcode4j.impl.code128.Code128Bean;
import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider;

import px.dordatix.db.db.inv.master.InventoryLoader;
import px.dordatix.db.models.inv.InvBarcode;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.inv.barcode.utils.Utils_PBarcodePrint;

import uiAction.focus.TField;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.tf.TextField;

/**
 * An internal frame whose text fields hold the label data. The same fields are reused when another
 * item is looked up by code.
 */
public class BarcodeLabel extends JInternalFrame {

    /**
     * initComponents must run before Load, because Load and loadItem write into text fields that
     * initComponents creates; swapping the two calls would fail on null fields.
     */
    public BarcodeLabel(long itemId) {
        // The field initializer for itemId runs before this body, so this assignment replaces its
        // default of 0 before Load reads it.
        this.itemId = itemId;
        initComponents();
        Load();
    }

    private void Load() {
        // Sets a light grey background with an alpha of 100, which makes it partly transparent.
        this.setBackground(new Color(240, 240, 240, 100));

        // loadItem calls getters on the returned object straight away, so the loader must return
        // an item for this id.
        ViewInventory master = new InventoryLoader().getInventory(itemId);
        loadItem(master);
        // Runs after the first load, so the code-field callback it installs does not fire while
        // the initial values are being filled in.
        setActions();
    }

    private void setActions() {

        // When focus moves from the code field to quantity, this looks the item up again by the
        // typed code (with a second argument of 1L) and refills the form. loadItem never touches
        // quantity, so a quantity typed earlier survives the reload, but MNF is reset to today's
        // date.
        new TField(TF_Code).moveTo(tf_Qnty, ()->{
            ViewInventory master = new InventoryLoader().getInventory(TF_Code.getText(), 1L);
            loadItem(master);
        });
        // These calls chain focus in this order: code, quantity, name, MRP, price, packing, MNF,
        // EXP, then the print button. The description field is not part of this chain.
        new TField(tf_Qnty).moveTo(TF_ItemName);
        new TField(TF_ItemName).moveTo(TF_MRP);
        new TField(TF_MRP).moveTo(TF_Price);
        new TField(TF_Price).moveTo(TF_Packing);
        new TField(TF_Packing).moveTo(TF_Mnf);
        new TField(TF_Mnf).moveTo(TF_Exp);
        new TField(TF_Exp).moveTo(btnPrint);
        // The key bindings are attached to this frame, so they act only while it is the target of
        // the key handling.
        WinKeysAction wKey = new WinKeysAction(this);
        // Ctrl+P prints at once, like the PRINT NOW button whose caption names it.
        wKey.setCTRL_P(() -> {
            print(true);
        });
    }

    /**
     * Overwrites every form field except quantity with the given item's values. As a result, a
     * reload discards any hand edits to those fields.
     */
    private void loadItem(ViewInventory master) {
        TF_ItemName.setText(master.getItemName());
        TF_ItemDescr.setText(master.getDescription());
        TF_Code.setText(master.getItemCode());
        // "0.00" always gives two decimals, so 12.5 shows as "12.50" and 7 as "7.00". Because
        // DecimalFormat is built with the default locale's symbols, the decimal separator follows
        // that locale.
        TF_MRP.setText(new DecimalFormat("0.00").format(master.getMRP()));
        TF_Price.setText(new DecimalFormat("0.00").format(master.getPriceWithTax()));
        TF_Packing.setText((master.getPacking()));
        // MNF is not taken from the item: it is the current time when the item loads, formatted by
        // DateTimes.getStrDate.
        TF_Mnf.setText(new DateTimes().getStrDate(System.currentTimeMillis()));
        // An expiry of 0 means the item has no date, so the field is left blank. Any other value
        // is formatted the same way as MNF.
        TF_Exp.setText((master.getExpDate() == 0) ? "" : new DateTimes().getStrDate(master.getExpDate()));

    }

    /**
     * Builds the frame as nested grid-bag panels. jPanel1 is the fixed 700x350 teal outer panel,
     * and it holds jPanel2. Inside jPanel2 are the header jPanel3 (title and the [x] close label),
     * a separator, the form grid jPanel4 and the button row jPanel5.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jSeparator1 = new JSeparator();
        jPanel4 = new JPanel();
        jLabel13 = new JLabel();
        TF_Code = new TextField().text();
        jLabel14 = new JLabel();
        TF_ItemName = new TextField().text();
        jLabel15 = new JLabel();
        TF_Price = new TextField().decimal();
        jLabel17 = new JLabel();
        TF_Exp = new TextField().text();
        jLabel18 = new JLabel();
        TF_Mnf = new TextField().text();
        jLabel19 = new JLabel();
        TF_Packing = new TextField().text();
        jLabel20 = new JLabel();
        TF_MRP = new TextField().decimal();
        jLabel21 = new JLabel();
        tf_Qnty = new TextField().integerOnly(1);
        jLabel16 = new JLabel();
        TF_ItemDescr = new TextField().text();
        jPanel5 = new JPanel();
        btnPrint = new JButton();
        btnPrint1 = new JButton();
        btnPrint2 = new JButton();

        // Every container here uses GridBagLayout, so where each component appears depends only on
        // its constraints, not on the order in which it is added.
        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(700, 350));
        jPanel1.setPreferredSize(new Dimension(700, 350));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jPanel3.setLayout(new GridBagLayout());

        jLabel2.setFont(new Font("Tahoma", 1, 20));
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("PRINT BARCODE");
        // Each component gets a freshly created constraints object, so settings from one block
        // never carry over into the next. The title sits in row 1 and the [x] label in row 0,
        // anchored EAST, which puts the close mark above the title at the right.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel3.add(jLabel2, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Clicking the [x] label closes the frame through jLabel1MouseClicked, since the frame has
        // no other close control of its own.
        jLabel1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel3.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jSeparator1, gridBagConstraints);

        // Form grid: row 0 holds the code (columns 1-3) and quantity (column 5); row 1 name; row 2
        // description; row 3 MRP, price and packing in columns 1, 3 and 5; row 4 MNF (columns 1-2)
        // and EXP (columns 4-5).
        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(new GridBagLayout());

        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16));
        jLabel13.setText(" Item Code");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel13, gridBagConstraints);

        TF_Code.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // gridwidth 3 makes the code field cover columns 1 to 3, leaving columns 4 and 5 for the
        // quantity label and field in the same row.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(TF_Code, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16));
        jLabel14.setText(" Item Name");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel14, gridBagConstraints);

        TF_ItemName.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(TF_ItemName, gridBagConstraints);

        jLabel15.setBackground(new Color(204, 204, 204));
        jLabel15.setFont(new Font("Tahoma", 0, 16));
        jLabel15.setText(" MRP");
        jLabel15.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel15, gridBagConstraints);

        // TF_Price is added straight after the MRP label but placed at column 3, after the Price
        // label at column 2. Labels pair with fields by gridx, not by the order of the add calls.
        TF_Price.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(TF_Price, gridBagConstraints);

        jLabel17.setBackground(new Color(204, 204, 204));
        jLabel17.setFont(new Font("Tahoma", 0, 16));
        jLabel17.setText(" EXP");
        jLabel17.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(jLabel17, gridBagConstraints);

        TF_Exp.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(TF_Exp, gridBagConstraints);

        jLabel18.setBackground(new Color(204, 204, 204));
        jLabel18.setFont(new Font("Tahoma", 0, 16));
        jLabel18.setText(" MNF");
        jLabel18.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel18, gridBagConstraints);

        TF_Mnf.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(TF_Mnf, gridBagConstraints);

        jLabel19.setBackground(new Color(204, 204, 204));
        jLabel19.setFont(new Font("Tahoma", 0, 16));
        jLabel19.setText(" Packing");
        jLabel19.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(jLabel19, gridBagConstraints);

        TF_Packing.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(TF_Packing, gridBagConstraints);

        jLabel20.setBackground(new Color(204, 204, 204));
        jLabel20.setFont(new Font("Tahoma", 0, 16));
        jLabel20.setText(" Price");
        jLabel20.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(jLabel20, gridBagConstraints);

        // TF_MRP goes in column 1 of row 3, next to the MRP label at column 0, even though it is
        // added after the Price label.
        TF_MRP.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(TF_MRP, gridBagConstraints);

        jLabel21.setBackground(new Color(204, 204, 204));
        jLabel21.setFont(new Font("Tahoma", 0, 16));
        jLabel21.setText(" Qnty");
        jLabel21.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(jLabel21, gridBagConstraints);

        tf_Qnty.setFont(new Font("Tahoma", 0, 16));
        // Quantity starts at 1, and no load ever changes it, so the value stays what the user last
        // typed.
        tf_Qnty.setText("1");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(tf_Qnty, gridBagConstraints);

        jLabel16.setBackground(new Color(204, 204, 204));
        jLabel16.setFont(new Font("Tahoma", 0, 16));
        jLabel16.setText(" Description");
        jLabel16.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel16, gridBagConstraints);

        TF_ItemDescr.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(TF_ItemDescr, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 0, 10);
        // Only the form grid gets weighty 1, so it absorbs any extra height while the header and
        // button row keep their preferred heights.
        jPanel2.add(jPanel4, gridBagConstraints);

        jPanel5.setLayout(new GridBagLayout());

        btnPrint.setFont(new Font("Tahoma", 0, 14));
        // The caption names Ctrl+P because setActions binds that key to the same print(true) call
        // this button makes.
        btnPrint.setText("PRINT NOW [CTRL + P]");
        btnPrint.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnPrint.setContentAreaFilled(false);
        btnPrint.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnPrintActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // ipadx 100 makes each button 100 pixels wider than its preferred width. The three buttons
        // have equal weightx, so they share any extra width evenly.
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 3, 10, 3);
        jPanel5.add(btnPrint, gridBagConstraints);

        btnPrint1.setFont(new Font("Tahoma", 0, 14));
        btnPrint1.setText("PREVIEW");
        btnPrint1.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnPrint1.setContentAreaFilled(false);
        btnPrint1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnPrint1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 3, 10, 3);
        jPanel5.add(btnPrint1, gridBagConstraints);

        btnPrint2.setFont(new Font("Tahoma", 0, 14));
        btnPrint2.setText("PRINTER");
        btnPrint2.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnPrint2.setContentAreaFilled(false);
        btnPrint2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnPrint2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 3, 10, 3);
        jPanel5.add(btnPrint2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 0, 0, 0);
        jPanel2.add(jPanel5, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(80, 10, 10, 10);
        // The outer panel has weights but no fill, so it keeps its 700x350 size. It is pinned to
        // the top, 80 pixels down, and centred across the width.
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack sizes the frame to its content's preferred sizes, which starts from the outer
        // panel's fixed 700x350.
        pack();
    }// </editor-fold>

    /**
     * doDefaultCloseAction follows the frame's default close operation, the same as the title
     * bar's close control would.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {
        doDefaultCloseAction();
    }

    /**
     * Passes true, the same value as Ctrl+P; PREVIEW passes false. Utils_PBarcodePrint decides
     * what each value does.
     */
    private void btnPrintActionPerformed(ActionEvent evt) {
        print(true);
    }

    private void btnPrint1ActionPerformed(ActionEvent evt) {
        print(false);
    }

    private void btnPrint2ActionPerformed(ActionEvent evt) {
        // Opens a printer setup window keyed "inv_barcode", with this frame passed to
        // WindowOpener.
        new WindowOpener(this).Open(new PrinterSetup("inv_barcode"));
    }

    /**
     * Takes a snapshot of the form at the moment of the call, so values typed but never reloaded
     * are printed as they are. Every value, quantity included, is passed as raw text with no
     * parsing or checking here. The description goes into param3.
     */
    private void print(boolean silent) {
        InvBarcode ib = new InvBarcode();
        ib.setItemCode(TF_Code.getText());
        ib.setItemName(TF_ItemName.getText());
        ib.setMrp(TF_MRP.getText());
        ib.setPrice(TF_Price.getText());
        ib.setPacking(TF_Packing.getText());
        ib.setMnf(TF_Mnf.getText());
        ib.setExp(TF_Exp.getText());
        ib.setQnty(tf_Qnty.getText());
        ib.setParam3(TF_ItemDescr.getText());

        // A list is built even for one label, because Utils_PBarcodePrint takes its input through
        // setBarcodeList.
        ArrayList<InvBarcode> barcodes = new ArrayList<>();
        barcodes.add(ib);

        // setBarcodeList returns the Utils_PBarcodePrint object, which allows building it and
        // setting the list in one expression.
        Utils_PBarcodePrint prnt = new Utils_PBarcodePrint(this).setBarcodeList(barcodes);

        prnt.print(silent);
    }

    /**
     * Draws the code field's text as a Code 128 barcode PNG and writes it to
     * info/print/barcode.png. It returns true only if every step completes; on any IOException it
     * returns false.
     */
    private boolean saveFile() {
        boolean success = false;
        try {
            Code128Bean code128 = new Code128Bean();

            // barcode4j measures these in millimetres: bars 12 mm tall and a narrowest bar 0.3 mm
            // wide, with a quiet margin on both sides and no text under the bars.
            code128.setHeight(12d);
            code128.setModuleWidth(0.3);
            code128.doQuietZone(true);
            code128.setMsgPosition(HumanReadablePlacement.HRP_NONE);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The arguments give the output stream, PNG format, 350 dpi, a 1-bit black-and-white
            // image, no anti-aliasing and no rotation.
            BitmapCanvasProvider canvas = new BitmapCanvasProvider(baos, "image/x-png", 350, BufferedImage.TYPE_BYTE_BINARY, false, 0);

            code128.generateBarcode(canvas, TF_Code.getText());
            // finish encodes the drawn image into baos. Until it runs, the stream does not hold
            // the complete PNG, so the write below must come after it.
            canvas.finish();

            // The path is relative to the working directory, and the info/print folder must
            // already exist; otherwise opening the file throws an IOException that is caught
            // below.
            FileOutputStream fos = new FileOutputStream("info/print/barcode.png");
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();

            success = true;
        } catch (IOException ex) {
            // The failure is only printed to standard output, and success stays false, which the
            // method returns.
            System.out.println("Error in writing barcode file. " + ex.toString());
        }

        return success;
    }

    /**
     * Returns a raw HashMap of the form's text under upper-case keys. Quantity and description are
     * not included.
     */
    private HashMap getMap() {

        HashMap map = new HashMap();

        map.put("ITEM_CODE", TF_Code.getText());
        map.put("ITEM_NAME", TF_ItemName.getText());
        map.put("MRP", TF_MRP.getText());
        map.put("PRICE", TF_Price.getText());
        map.put("PACKING", TF_Packing.getText());
        map.put("MNF", TF_Mnf.getText());
        map.put("EXP", TF_Exp.getText());

        return map;
    }

    // Variables declaration - do not modify
    private JTextField TF_Code;
    private JTextField TF_Exp;
    /**
     * This text is what print sends as param3. The focus chain never reaches this field.
     */
    private JTextField TF_ItemDescr;
    private JTextField TF_ItemName;
    private JTextField TF_MRP;
    private JTextField TF_Mnf;
    private JTextField TF_Packing;
    private JTextField TF_Price;
    /**
     * PRINT NOW button; it calls print(true).
     */
    private JButton btnPrint;
    /**
     * PREVIEW button; it calls print(false).
     */
    private JButton btnPrint1;
    /**
     * PRINTER button; it opens the printer setup window.
     */
    private JButton btnPrint2;
    /**
     * The "[x]" close label in the header.
     */
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JSeparator jSeparator1;
    /**
     * The quantity field, created with integerOnly(1) and given an initial text of "1".
     */
    private JTextField tf_Qnty;
    // End of variables declaration
    long itemId = 0;
    
}
