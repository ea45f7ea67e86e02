/*
 * Collects a master name and two descriptions and saves them as one new SundryMaster record. The
 * constructor builds the layout, then lets the subclass fill in the headline and labels through
 * setHeadLinE and setLbls, then wires Enter to step through the fields. savE writes a fresh id
 * from AutoIncrement, the masterType given at construction and the upper-cased texts onto the held
 * master. It then inserts the record, passes the same object to mstr and closes the window. While
 * the name field is empty, SAVE does nothing.
 */
package px.dordatix.ui.extr.master;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.AutoIncrement;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import px.dordatix.db.db.xtra.masters.SundryMasterSave;
import px.dordatix.db.models.xtra.SundryMaster;

import uiAction.tfield.TFieldKeys;

import uistyle.tf.TextField;

/**
 * Three-field master form: a name and two descriptions saved as a new SundryMaster of masterType
 * (DESCRIPTION and DESCRIPTION2). The two-field form is SundryMasters2. Subclasses supply labels
 * and headline; mstr is told after the save.
 */
public abstract class SundryMasters extends JInternalFrame {

    /**
     * Written into every record this window saves, and fixed for the life of the window.
     */
    String masterType;
    /**
     * Must not be null, because savE calls onMasterSave after the insert.
     */
    SundryMstr mstr;
    /**
     * There is one instance per window. savE fills it in place and hands this same object to mstr.
     */
    SundryMaster master = new SundryMaster();

    public SundryMasters(String masterType, SundryMstr mstr) {
        this.masterType = masterType;
        this.mstr = mstr;

        initComponents();
        // These abstract hooks run inside this constructor, before the subclass's own field
        // initialisers, so they can rely only on arguments and literal text.
        setHeadline();
        setLabels();
        setActions();
    }

    public abstract void setLabels();

    public abstract void setHeadline();

    public void setLbls(String masterLabel, String descriptionLabel, String description2Label) {
        // Each text gets a leading space, like the defaults in initComponents, which pads it
        // inside the grey opaque label.
        l_MasterName.setText(" " + masterLabel);
        l_Description.setText(" " + descriptionLabel);
        l_Description2.setText(" " + description2Label);
    }

    public void setHeadLinE(String headLin) {
        lTitle.setText(headLin);
    }

    private void setActions() {
        // Enter moves name -> description -> description 2 -> Save.
        new TFieldKeys(tf_MasterName).setENTER(() -> tf_Description.grabFocus());
        new TFieldKeys(tf_Description).setENTER(() -> tf_Description2.grabFocus());
        new TFieldKeys(tf_Description2).setENTER(() -> Btn_Save.grabFocus());

        setBackground(Application.FRAME_TRANSPARENT);
    }

    private void savE() {

        // An empty name saves nothing; the form stays open.
        if (tf_MasterName.getText().isEmpty()) {
            return;
        }

        // A new id is taken on every save, so the record is always inserted as new.
        master.setId(AutoIncrement.get().getId());
        master.setMasterType(masterType);
        // All three texts are stored upper-cased; for example, "box a" becomes "BOX A".
        master.setMasterName(tf_MasterName.getText().toUpperCase());
        master.setDescription(tf_Description.getText().toUpperCase());
        master.setDescription2(tf_Description2.getText().toUpperCase());

        new SundryMasterSave(master).insert();
        // mstr receives the exact object that was inserted, including its new id.
        mstr.onMasterSave(master);

        doDefaultCloseAction();
    }

    private void initComponents() {

        // jPanel1 is the teal frame. jPanel2 holds the [x], the headline, the separator and the
        // form. jPanel3 holds the label and field rows and the save bar.
        JPanel jPanel1 = new JPanel(new GridBagLayout());
        JPanel jPanel2 = new JPanel(new GridBagLayout());
        JPanel jPanel3 = new JPanel(new GridBagLayout());
        JLabel jLabel1 = new JLabel("[x]");
        lTitle = new JLabel("SUNDRY MASTERS");
        l_MasterName = label(" Master Name");
        l_Description = label(" Description");
        l_Description2 = label(" Description 2");
        tf_MasterName = new TextField().text();
        tf_Description = new TextField().text();
        tf_Description2 = new TextField().text();
        Btn_Save = new JButton("SAVE");

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(600, 320));
        jPanel1.setPreferredSize(new Dimension(600, 320));

        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Clicking [x] closes the window the same way savE does after a save.
        jLabel1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        jPanel2.add(jLabel1, gbc(0, 0, GridBagConstraints.NONE, 1.0, new Insets(10, 10, 0, 10), GridBagConstraints.EAST));

        lTitle.setFont(new Font("Tahoma", 1, 20));
        lTitle.setForeground(new Color(0, 102, 102));
        jPanel2.add(lTitle, gbc(0, 1, GridBagConstraints.HORIZONTAL, 1.0, new Insets(0, 10, 5, 10), GridBagConstraints.CENTER));
        jPanel2.add(new JSeparator(), gbc(0, 2, GridBagConstraints.HORIZONTAL, 1.0, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER));

        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        // labels and fields pair up by index. Row i puts labels[i] in column 0 and fields[i] in
        // column 1, and only row 0 gets a 10-pixel top gap.
        JLabel[] labels = {l_MasterName, l_Description, l_Description2};
        JTextField[] fields = {tf_MasterName, tf_Description, tf_Description2};
        for (int i = 0; i < labels.length; i++) {
            fields[i].setFont(new Font("Tahoma", 0, 16));
            GridBagConstraints c = gbc(0, i, GridBagConstraints.BOTH, 0, new Insets(i == 0 ? 10 : 1, 10, 1, 1), GridBagConstraints.CENTER);
            c.ipadx = 6;
            c.ipady = 6;
            jPanel3.add(labels[i], c);
            c = gbc(1, i, GridBagConstraints.BOTH, 1.0, new Insets(i == 0 ? 10 : 1, 1, 1, 10), GridBagConstraints.CENTER);
            c.ipadx = 6;
            c.ipady = 6;
            jPanel3.add(fields[i], c);
        }

        JPanel jPanel4 = new JPanel(new GridBagLayout());
        Btn_Save.setFont(new Font("Tahoma", 0, 14));
        Btn_Save.setBorder(BorderFactory.createLineBorder(new Color(255, 51, 51)));
        Btn_Save.setContentAreaFilled(false);
        Btn_Save.addActionListener(evt -> savE());
        GridBagConstraints c = gbc(0, 0, GridBagConstraints.NONE, 1.0, new Insets(0, 10, 0, 10), GridBagConstraints.EAST);
        c.ipadx = 40;
        c.ipady = 12;
        jPanel4.add(Btn_Save, c);
        // The save bar sits on row 3, under field rows 0 to 2, and spans both columns.
        c = gbc(0, 3, GridBagConstraints.BOTH, 1.0, new Insets(10, 0, 10, 0), GridBagConstraints.CENTER);
        c.gridwidth = 2;
        jPanel3.add(jPanel4, c);

        // Row 3 of jPanel2 lies under the [x], title and separator rows 0 to 2. weighty 1 lets the
        // form take the spare height.
        c = gbc(0, 3, GridBagConstraints.BOTH, 1.0, new Insets(10, 10, 10, 10), GridBagConstraints.CENTER);
        c.weighty = 1.0;
        jPanel2.add(jPanel3, c);

        c = gbc(0, 0, GridBagConstraints.BOTH, 1.0, new Insets(15, 15, 15, 15), GridBagConstraints.CENTER);
        c.weighty = 1.0;
        jPanel1.add(jPanel2, c);

        // Default constraints centre the fixed 600x320 frame in the window.
        getContentPane().add(jPanel1, new GridBagConstraints());
        pack();
    }

    private JLabel label(String text) {
        JLabel l = new JLabel(text);
        l.setBackground(new Color(204, 204, 204));
        l.setFont(new Font("Tahoma", 0, 16));
        l.setOpaque(true);
        return l;
    }

    /**
     * Builds constraints from the given cell, fill, horizontal weight, insets and anchor. weighty,
     * ipadx and ipady stay 0 unless the caller sets them.
     */
    private GridBagConstraints gbc(int x, int y, int fill, double weightx, Insets insets, int anchor) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.fill = fill;
        c.weightx = weightx;
        c.insets = insets;
        c.anchor = anchor;
        return c;
    }

    private JButton Btn_Save;
    private JLabel lTitle;
    private JLabel l_MasterName;
    private JLabel l_Description;
    private JLabel l_Description2;
    private JTextField tf_MasterName;
    private JTextField tf_Description;
    private JTextField tf_Description2;

}
