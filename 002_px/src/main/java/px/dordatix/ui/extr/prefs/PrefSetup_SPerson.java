/*
 * Shows an internal window for six YES/NO preferences, stored under keys 2038 to 2043, and saves
 * them. The constructor builds the layout first. LoadDefault then selects each combo box's stored
 * value, adds autocomplete and links the boxes in a focus chain that ends at the SAVE button.
 * Clicking SAVE starts a new thread that writes every box through SavePrefs under the same key it
 * was loaded from, reloads the Preference list and closes the frame. The six combo fields are the
 * only state that loading and saving share, so a key must match in LoadDefault and save or a saved
 * choice will not come back when the window is next opened.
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.dordatix.db.db.xtra.prefs.Preference;
import px.dordatix.db.models.data.PreferenceNos;

import uiAction.focus.CBox;

/**
 * Each preference pairs one combo box with one numeric key; the rows in the grid, the focus chain
 * and the load and save order all run through the same six boxes in the same order.
 */
public class PrefSetup_SPerson extends JInternalFrame implements PreferenceNos {

    /**
     * initComponents must run before LoadDefault, because LoadDefault dereferences the combo
     * fields and those stay null until initComponents assigns them.
     */
    public PrefSetup_SPerson() {
        initComponents();
        LoadDefault();
    }

    /**
     * Selection happens while the boxes still have Swing's default non-editable state, so a stored
     * value that is neither YES nor NO is rejected by setSelectedItem and the box keeps its first
     * item, YES.
     */
    private void LoadDefault() {

        this.setBackground(Application.FRAME_TRANSPARENT);

        cbx_SalesP.setSelectedItem(Preference.getValue(2038));
        cbx_OnItem.setSelectedItem(Preference.getValue(2039));
        cbx_OnProduct.setSelectedItem(Preference.getValue(2040));
        cbx_duringSales.setSelectedItem(Preference.getValue(2041));
        cbx_usrCanSetP.setSelectedItem(Preference.getValue(2042));
        cbx_usrCanModify.setSelectedItem(Preference.getValue(2043));
        
        // Decorating comes after the stored values are selected, so typed-prefix completion only
        // affects what the user enters later, matching against the two items YES and NO.
        AutoCompleteDecorator.decorate(cbx_OnItem);
        AutoCompleteDecorator.decorate(cbx_OnProduct);
        AutoCompleteDecorator.decorate(cbx_SalesP);
        AutoCompleteDecorator.decorate(cbx_duringSales);
        AutoCompleteDecorator.decorate(cbx_usrCanSetP);
        AutoCompleteDecorator.decorate(cbx_usrCanModify);
            
        // Linking focus last means every box already has its model and decoration when the chain
        // is built.
        moveFocus();
        
    }

    /**
     * The chain follows the grid rows top to bottom, from cbx_SalesP in row 0 to cbx_usrCanModify
     * in row 5, and ends on btnSave so the last answer leads straight to saving.
     */
    private void moveFocus() {

        new CBox(cbx_SalesP).moveTo(cbx_OnItem);
        new CBox(cbx_OnItem).moveTo(cbx_OnProduct);
        new CBox(cbx_OnProduct).moveTo(cbx_duringSales);
        new CBox(cbx_duringSales).moveTo(cbx_usrCanSetP);
        new CBox(cbx_usrCanSetP).moveTo(cbx_usrCanModify);
        new CBox(cbx_usrCanModify).moveTo(btnSave);
        
    }

    /**
     * Each key here must equal the one LoadDefault reads for the same box, so 2038 to 2043 line up
     * one to one. This runs inside the worker thread started by btnSaveActionPerformed; if one
     * call throws, the later saves, the list reload and the close in that thread are all skipped.
     */
    private void save() {

        new SavePrefs().save(cbx_SalesP, 2038);
        new SavePrefs().save(cbx_OnItem, 2039);
        new SavePrefs().save(cbx_OnProduct, 2040);
        new SavePrefs().save(cbx_duringSales, 2041);
        new SavePrefs().save(cbx_usrCanSetP, 2042);
        new SavePrefs().save(cbx_usrCanModify, 2043);

    }

    /**
     * Nests three panels: jPanel1 (teal, 480 by 430) holds jPanel2, which stacks the close label,
     * the title, a separator and jPanel3. jPanel3 is a two-column grid of label and combo rows 0
     * to 5, with the button panel in row 6. pack at the end sizes the frame to these preferred
     * sizes.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jSeparator1 = new JSeparator();
        jPanel3 = new JPanel();
        jLabel13 = new JLabel();
        jLabel15 = new JLabel();
        cbx_OnItem = new JComboBox<>();
        jLabel16 = new JLabel();
        cbx_SalesP = new JComboBox<>();
        cbx_OnProduct = new JComboBox<>();
        jPanel5 = new JPanel();
        btnSave = new JButton();
        jLabel23 = new JLabel();
        cbx_duringSales = new JComboBox<>();
        jLabel25 = new JLabel();
        cbx_usrCanSetP = new JComboBox<>();
        jLabel26 = new JLabel();
        cbx_usrCanModify = new JComboBox<>();

        // Only ancestorAdded does work, putting focus on the first box once the frame joins a
        // visible component tree; the moved and removed events are ignored.
        addAncestorListener(new AncestorListener() {
            public void ancestorMoved(AncestorEvent evt) {
            }

            public void ancestorAdded(AncestorEvent evt) {
                formAncestorAdded(evt);
            }

            public void ancestorRemoved(AncestorEvent evt) {
            }
        });
        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(480, 430));
        jPanel1.setPreferredSize(new Dimension(480, 430));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jLabel2.setFont(new Font("Tahoma", 1, 20)); // NOI18N
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("CONFIGURATION | SALES PERSON");
        // Each component gets its own fresh constraints object, so a setting such as fill or
        // weightx on one cell never carries over to the next add.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        // With weightx 1.0 and horizontal fill, the title row stretches across the full width of
        // jPanel2, while the close label above it is anchored to the east edge.
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        jPanel2.add(jLabel2, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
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
        jPanel2.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel13.setText(" Enable sales person");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // Labels take weightx 1.0 and the combos take none, so any extra width goes to the label
        // column while each combo keeps its fixed size.
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 3;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel13, gridBagConstraints);

        jLabel15.setBackground(new Color(204, 204, 204));
        jLabel15.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel15.setText(" Calculate incentive on items");
        jLabel15.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 3;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel15, gridBagConstraints);

        cbx_OnItem.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // The model holds just YES and NO, with YES first, so YES is what shows until LoadDefault
        // selects the stored value.
        cbx_OnItem.setModel(new DefaultComboBoxModel<>(new String[]{"YES", "NO"}));
        cbx_OnItem.setMaximumSize(new Dimension(100, 26));
        cbx_OnItem.setMinimumSize(new Dimension(100, 26));
        // With ipadx 6 and ipady 3 the cell asks for 106 by 29 pixels, and the insets of 1, 1, 1
        // and 10 bring it to 117 wide by 31 high.
        cbx_OnItem.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 3;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(cbx_OnItem, gridBagConstraints);

        jLabel16.setBackground(new Color(204, 204, 204));
        jLabel16.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel16.setText(" Calculate incentive on item total");
        jLabel16.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 3;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel16, gridBagConstraints);

        cbx_SalesP.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        cbx_SalesP.setModel(new DefaultComboBoxModel<>(new String[]{"YES", "NO"}));
        cbx_SalesP.setMaximumSize(new Dimension(100, 26));
        cbx_SalesP.setMinimumSize(new Dimension(100, 26));
        cbx_SalesP.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 3;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(cbx_SalesP, gridBagConstraints);

        cbx_OnProduct.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        cbx_OnProduct.setModel(new DefaultComboBoxModel<>(new String[]{"YES", "NO"}));
        cbx_OnProduct.setMaximumSize(new Dimension(100, 26));
        cbx_OnProduct.setMinimumSize(new Dimension(100, 26));
        cbx_OnProduct.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 3;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(cbx_OnProduct, gridBagConstraints);

        jPanel5.setLayout(new GridBagLayout());

        btnSave.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        btnSave.setText("SAVE");
        btnSave.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        // With no content area fill and a teal line border, the button shows only its outline and
        // text on the panel background.
        btnSave.setContentAreaFilled(false);
        btnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // The padding widens the button by 80 pixels and heightens it by 12 beyond its text size,
        // before the 10-pixel insets on each side.
        gridBagConstraints.ipadx = 80;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel5.add(btnSave, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 6 sits under the last setting row, and gridwidth 2 centres the SAVE panel across
        // both the label column and the combo column.
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel3.add(jPanel5, gridBagConstraints);

        jLabel23.setBackground(new Color(204, 204, 204));
        jLabel23.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel23.setText(" Calculate incentive during sales entry");
        jLabel23.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 3;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel23, gridBagConstraints);

        cbx_duringSales.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        cbx_duringSales.setModel(new DefaultComboBoxModel<>(new String[]{"YES", "NO"}));
        cbx_duringSales.setMaximumSize(new Dimension(100, 26));
        cbx_duringSales.setMinimumSize(new Dimension(100, 26));
        cbx_duringSales.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 3;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(cbx_duringSales, gridBagConstraints);

        jLabel25.setBackground(new Color(204, 204, 204));
        jLabel25.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel25.setText(" User can set incentive percentage");
        jLabel25.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 3;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel25, gridBagConstraints);

        cbx_usrCanSetP.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        cbx_usrCanSetP.setModel(new DefaultComboBoxModel<>(new String[]{"YES", "NO"}));
        cbx_usrCanSetP.setMaximumSize(new Dimension(100, 26));
        cbx_usrCanSetP.setMinimumSize(new Dimension(100, 26));
        cbx_usrCanSetP.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 3;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(cbx_usrCanSetP, gridBagConstraints);

        jLabel26.setBackground(new Color(204, 204, 204));
        jLabel26.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel26.setText(" User can modify incentive");
        jLabel26.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 3;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel26, gridBagConstraints);

        cbx_usrCanModify.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        cbx_usrCanModify.setModel(new DefaultComboBoxModel<>(new String[]{"YES", "NO"}));
        cbx_usrCanModify.setMaximumSize(new Dimension(100, 26));
        cbx_usrCanModify.setMinimumSize(new Dimension(100, 26));
        cbx_usrCanModify.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 3;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(cbx_usrCanModify, gridBagConstraints);

        // jPanel2 has nothing in row 3, and GridBagLayout gives an empty row no height, so the
        // settings grid sits directly under the separator in row 2. Its weighty of 1.0 takes all
        // extra vertical space.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // The 15-pixel insets leave a teal margin of jPanel1 showing around jPanel2.
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        getContentPane().add(jPanel1, gridBagConstraints);

        pack();
    }

    /**
     * Closes through the frame's configured default close operation, the same call the save thread
     * makes once it finishes.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {                                     
        doDefaultCloseAction();
    }                                    

    /**
     * The lambda runs on a new thread, so the click handler returns at once. Inside it the order
     * matters: the button is disabled first so more clicks fire nothing while saving, save writes
     * before loadList reloads so the reloaded list holds the new values, and the frame closes only
     * after both are done.
     */
    private void btnSaveActionPerformed(ActionEvent evt) {

        Runnable r = () -> {

            btnSave.setEnabled(false);
            // The changed text is the only sign of progress, and the button stays disabled until
            // the frame closes.
            btnSave.setText("PLEASE WAIT");

            save();
            Preference.loadList();
            doDefaultCloseAction();

        };

        new Thread(r).start();

    }                                       

    /**
     * Runs each time the frame is added to a displayed hierarchy, so the first setting in the
     * focus chain is ready for keyboard input.
     */
    private void formAncestorAdded(AncestorEvent evt) {                                   
        cbx_SalesP.requestFocus();
    }                                  

    // Variables declaration - do not modify                     
    private JButton btnSave;
    /**
     * Raw JComboBox fields each hold YES or NO. LoadDefault writes them from stored preferences,
     * and save reads them back under the same keys.
     */
    private JComboBox cbx_OnItem;
    private JComboBox cbx_OnProduct;
    /**
     * cbx_SalesP is row 0, the first link in the focus chain and the box that receives focus when
     * the frame is shown.
     */
    private JComboBox cbx_SalesP;
    private JComboBox cbx_duringSales;
    private JComboBox cbx_usrCanModify;
    private JComboBox cbx_usrCanSetP;
    /**
     * jLabel1 is the "[x]" label with a hand cursor that closes the frame when clicked.
     */
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JLabel jLabel23;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * jPanel3 is the etched-border grid that holds all six label and combo rows and the SAVE
     * button panel.
     */
    private JPanel jPanel3;
    private JPanel jPanel5;
    private JSeparator jSeparator1;
    // End of variables declaration                   
}
