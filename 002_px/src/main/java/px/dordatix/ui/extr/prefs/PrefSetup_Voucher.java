/*
 * Shows a YES/NO box for each preference id a subclass passes in, next to its label, and saves the
 * choices. The constructor stores the ids and builds one box per id in initComponents. LoadDefault
 * then selects each stored value, adds autocomplete and chains focus down to SAVE. SAVE writes
 * every box back under its id, reloads the preference list and closes the window. With no ids,
 * only a notice is shown and SAVE is never placed, so nothing can be written.
 */
package px.dordatix.ui.extr.prefs;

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

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.dordatix.db.db.xtra.prefs.Preference;
import px.dordatix.db.models.data.PreferenceNos;

import uiAction.focus.CBox;

/**
 * The PrefSetup_Inv pattern for one voucher kind: one YES/NO box per preference id, filled from
 * Preference.getValue(id) and written back with SavePrefs on SAVE, then Preference.loadList() and
 * close. A voucher kind whose entry code reads no preference gets no boxes, only a notice.
 */
public abstract class PrefSetup_Voucher extends JInternalFrame implements PreferenceNos {

    /**
     * Preference ids in row order; boxes[i] shows and saves keys[i].
     */
    private final int[] keys;
    /**
     * Same length as keys. Its slots are filled in initComponents, so they are null until then.
     */
    private final JComboBox<String>[] boxes;

    /**
     * keys and labels pair up by index.
     */
    @SuppressWarnings("unchecked")
    protected PrefSetup_Voucher(String voucher, int[] keys, String[] labels) {
        this.keys = keys;
        // A generic array cannot be created directly, so a raw array is used, which causes the
        // unchecked warning. labels must be at least as long as keys, or initComponents throws
        // when it reads labels[i].
        this.boxes = new JComboBox[keys.length];
        initComponents(voucher, labels);
        LoadDefault();
    }

    /**
     * Same order as PrefSetup_Inv: select the stored values while the boxes are still
     * non-editable, then decorate, then link the focus chain ending on SAVE.
     */
    private void LoadDefault() {
        setBackground(Application.FRAME_TRANSPARENT);

        for (int i = 0; i < keys.length; i++) {
            // A non-editable box ignores a value that is not in its list. So if the stored value
            // is neither YES nor NO, the box keeps its first item, YES.
            boxes[i].setSelectedItem(Preference.getValue(keys[i]));
        }
        for (JComboBox<String> box : boxes) {
            AutoCompleteDecorator.decorate(box);
        }
        for (int i = 0; i < boxes.length; i++) {
            // Each box passes focus to the next one, and the last passes it to SAVE. For example,
            // with two ids, box 0 moves to box 1 and box 1 moves to btnSave. With no ids this loop
            // does not run.
            new CBox(boxes[i]).moveTo(i + 1 < boxes.length ? boxes[i + 1] : btnSave);
        }
    }

    private void saveAll() {
        // One SavePrefs instance writes all boxes, in key order.
        SavePrefs save = new SavePrefs();
        for (int i = 0; i < keys.length; i++) {
            save.save(boxes[i], keys[i]);
        }
    }

    private void btnSaveActionPerformed() {
        saveAll();
        // The reload runs once, after every box has been written, and before the window closes.
        Preference.loadList();
        this.doDefaultCloseAction();
    }

    private void initComponents(String voucher, String[] labels) {

        JPanel jPanel1 = new JPanel(new GridBagLayout());
        JPanel jPanel2 = new JPanel(new GridBagLayout());
        JPanel jPanel3 = new JPanel(new GridBagLayout());
        JLabel jLabel1 = new JLabel("[x]");
        JLabel jLabel2 = new JLabel("PREFERENCES | " + voucher);
        btnSave = new JButton("SAVE");

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(600, 300));
        jPanel1.setPreferredSize(new Dimension(600, 300));

        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                doDefaultCloseAction();
            }
        });
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = 0;
        c.anchor = GridBagConstraints.EAST;
        c.weightx = 1.0;
        c.insets = new Insets(10, 10, 0, 10);
        jPanel2.add(jLabel1, c);

        jLabel2.setFont(new Font("Tahoma", 1, 20));
        jLabel2.setForeground(new Color(0, 102, 102));
        c = new GridBagConstraints();
        c.gridy = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.insets = new Insets(0, 10, 1, 10);
        jPanel2.add(jLabel2, c);

        c = new GridBagConstraints();
        c.gridy = 2;
        c.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(new JSeparator(), c);

        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        // Row i has the label in column 0 with weightx 1 and the box in column 1 at a fixed
        // 120x26, so extra width goes to the labels.
        for (int i = 0; i < keys.length; i++) {
            JLabel label = new JLabel(labels[i]);
            label.setBackground(new Color(204, 204, 204));
            label.setFont(new Font("Tahoma", 0, 16));
            label.setOpaque(true);
            c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = i;
            c.fill = GridBagConstraints.BOTH;
            c.ipadx = 6;
            c.ipady = 6;
            c.weightx = 1.0;
            c.insets = new Insets(i == 0 ? 10 : 1, 10, 1, 1);
            jPanel3.add(label, c);

            boxes[i] = new JComboBox<>(new DefaultComboBoxModel<>(new String[]{"YES", "NO"}));
            boxes[i].setFont(new Font("Tahoma", 0, 16));
            boxes[i].setMinimumSize(new Dimension(120, 26));
            boxes[i].setPreferredSize(new Dimension(120, 26));
            c = new GridBagConstraints();
            c.gridx = 1;
            c.gridy = i;
            c.fill = GridBagConstraints.BOTH;
            c.ipadx = 6;
            c.ipady = 6;
            c.insets = new Insets(i == 0 ? 10 : 1, 1, 1, 10);
            jPanel3.add(boxes[i], c);
        }

        // With no keys, the notice takes the button's place. btnSave is still created but is never
        // added and gets no listener.
        if (keys.length == 0) {
            JLabel none = new JLabel("No preferences are used for this voucher.");
            none.setFont(new Font("Tahoma", 0, 16));
            c = new GridBagConstraints();
            c.gridy = 0;
            c.weightx = 1.0;
            c.insets = new Insets(20, 10, 20, 10);
            jPanel3.add(none, c);
        } else {
            btnSave.setFont(new Font("Tahoma", 0, 14));
            btnSave.setBorder(BorderFactory.createLineBorder(new Color(255, 0, 0)));
            btnSave.setContentAreaFilled(false);
            btnSave.addActionListener(evt -> btnSaveActionPerformed());
            c = new GridBagConstraints();
            c.gridx = 0;
            // SAVE goes on the row after the last box; for example, it is row 2 for two ids.
            c.gridy = keys.length;
            c.gridwidth = 2;
            c.anchor = GridBagConstraints.EAST;
            c.ipadx = 40;
            c.ipady = 12;
            c.insets = new Insets(10, 10, 10, 10);
            jPanel3.add(btnSave, c);
        }

        c = new GridBagConstraints();
        // gridy 4 puts the form below header rows 0 to 2. Row 3 is empty, and GridBagLayout gives
        // an empty row no height.
        c.gridy = 4;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jPanel3, c);

        c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, c);

        getContentPane().add(jPanel1, new GridBagConstraints());
        pack();
    }

    /**
     * Created in initComponents, before LoadDefault uses it as the last focus target.
     */
    private JButton btnSave;
}
