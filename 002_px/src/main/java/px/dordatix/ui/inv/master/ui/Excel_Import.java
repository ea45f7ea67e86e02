/*
 * Lays out the item import window and passes its components to one Utils__Excel_Import instance,
 * which is used by every listener set here. The table model starts with no rows under fourteen
 * fixed headers, and its cells are matched to headers by position. Buttons come from the button
 * helper, so they share one flat outlined look.
 */
package px.dordatix.ui.inv.master.ui;

import com.dordatix.desktop.conf.Application;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.dordatix.ui.extr.uistyle.FramedWin;
import px.dordatix.ui.inv.master.utils.Utils__Excel_Import;

/**
 * Item import from an .xls sheet: SELECT FILE reads the sheet into the table and checks every row,
 * SAVE creates the items, SAMPLE exports the current inventory in the same 14 columns, and Delete
 * drops the selected row. The work is done by Utils__Excel_Import.
 */
public class Excel_Import extends JInternalFrame {

    public Excel_Import() {
        initComponents();
        setBackground(Application.FRAME_TRANSPARENT);

        // Both setupUI calls come before setAction, whose Delete key uses the table and the bar.
        Utils__Excel_Import utils = new Utils__Excel_Import(this);
        utils.setupUI(table);
        utils.setupUI(L_Message, pBar);
        utils.setAction(btn_Import, tf_FileName, btn_Save);
        // SAMPLE is wired here because setAction receives only the import button, the file field
        // and the save button.
        btn_Sample.addActionListener(e -> utils.generateSample());
    }

    private void initComponents() {
        // Index 0 is CODE and index 13 is STOCK. Any row added to this model must follow that
        // order.
        table = new JTable(new DefaultTableModel(new Object[][]{}, new String[]{
            "CODE", "ITEM NAME", "HSN CODE", "TAX%", "GROUP", "CATEGORY", "BRAND", "MRP",
            "PURCHASE PRICE", "SALE PRICE", "UNIT", "ALT-UNIT", "UNIT CONVERSION", "STOCK"}));
        table.setRowHeight(24);
        tf_FileName = new JTextField();
        // Read-only, so the file name can be set only from code and cannot be typed.
        tf_FileName.setEditable(false);
        btn_Import = button("SELECT FILE");
        btn_Sample = button("SAMPLE");
        btn_Save = button("SAVE");
        L_Message = new JLabel(" ");
        L_Message.setFont(new Font("Tahoma", 0, 14));
        pBar = new JProgressBar();

        JPanel top = new JPanel(new GridBagLayout());
        // The header goes through FramedWin.addHeader, and the controls below start at grid row 3.
        FramedWin.addHeader(this, top, "INVENTORY | IMPORT ITEMS FROM EXCEL", 3);

        tf_FileName.setFont(new Font("Tahoma", 0, 14));
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 3;
        c.fill = GridBagConstraints.BOTH;
        // Only the file field takes extra width. The two buttons keep their preferred size plus
        // internal padding.
        c.weightx = 1.0;
        c.insets = new Insets(10, 10, 5, 1);
        top.add(tf_FileName, c);
        c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = 3;
        c.ipadx = 20;
        c.ipady = 8;
        c.insets = new Insets(10, 1, 5, 1);
        top.add(btn_Import, c);
        c = new GridBagConstraints();
        c.gridx = 2;
        c.gridy = 3;
        c.ipadx = 20;
        c.ipady = 8;
        c.insets = new Insets(10, 1, 5, 10);
        top.add(btn_Sample, c);

        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 4;
        c.gridwidth = 3;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        // The table's scroll pane is the only cell with weighty, so it takes all extra height when
        // the frame grows.
        c.weighty = 1.0;
        c.insets = new Insets(5, 10, 5, 10);
        top.add(new JScrollPane(table), c);

        JPanel bottom = new JPanel(new GridBagLayout());
        c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        // In the bottom bar the message label stretches and pushes the progress bar and SAVE to
        // the right.
        c.weightx = 1.0;
        c.insets = new Insets(0, 0, 0, 10);
        bottom.add(L_Message, c);
        c = new GridBagConstraints();
        c.insets = new Insets(0, 0, 0, 10);
        bottom.add(pBar, c);
        c = new GridBagConstraints();
        c.ipadx = 40;
        c.ipady = 12;
        bottom.add(btn_Save, c);

        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 5;
        c.gridwidth = 3;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(5, 10, 10, 10);
        top.add(bottom, c);

        JPanel outer = new JPanel(new GridBagLayout());
        outer.setBackground(new Color(0, 102, 102));
        // The teal panel gives a 15 pixel margin around the form. Its preferred size of 1100 by
        // 600 is what pack uses to size the frame.
        outer.setPreferredSize(new Dimension(1100, 600));
        c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.insets = new Insets(15, 15, 15, 15);
        outer.add(top, c);

        getContentPane().setLayout(new GridBagLayout());
        c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        // A single cell with both weights at 1.0 lets the outer panel fill the content pane when
        // the frame is resized.
        getContentPane().add(outer, c);
        pack();
    }

    private JButton button(String text) {
        JButton btn = new JButton(text);
        btn.setFont(new Font("Tahoma", 0, 14));
        btn.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        // With no filled content area the button paints only its teal line border and text, the
        // same colour as the outer panel.
        btn.setContentAreaFilled(false);
        return btn;
    }

    private JTable table;
    private JTextField tf_FileName;
    private JButton btn_Import;
    private JButton btn_Sample;
    private JButton btn_Save;
    private JLabel L_Message;
    private JProgressBar pBar;
}
