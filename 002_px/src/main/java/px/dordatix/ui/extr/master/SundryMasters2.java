/*
 * Internal frame for adding or editing one sundry master record, with a name field, a description
 * field and a SAVE button. Subclasses fix the master type and supply the captions and headline
 * through setLabels and setHeadline, which the constructors call right after building the Swing
 * components. In edit mode the record is loaded by id and shown. On save the text is uppercased,
 * the record is inserted with a new id or updated, the SundryMstr callback receives it, and the
 * frame closes.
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import px.dordatix.db.db.xtra.masters.SundryMasterLoader;
import px.dordatix.db.db.xtra.masters.SundryMasterSave;
import px.dordatix.db.models.xtra.SundryMaster;

import uiAction.tfield.TFieldKeys;

import uistyle.tf.TextField;

/**
 * Both abstract hooks run from the base constructor before any subclass field initialisers, so
 * implementations should use only constants or base-class members.
 */
public abstract class SundryMasters2 extends javax.swing.JInternalFrame {

    /**
     * Overwritten by both constructors; savE stores it as the record's master type.
     */
    String masterType = "MEDX_SALT";

    /**
     * Id of the record to edit; while it is 0, load4Edit loads nothing.
     */
    long masterId = 0;
    /**
     * Makes savE update rather than insert; only the id-taking constructor sets it.
     */
    boolean isEditMode = false;
    
    /**
     * Record being built or edited; the loaded record replaces it in edit mode, and setMaster can
     * also replace it.
     */
    SundryMaster master = new SundryMaster();

    /**
     * Receives the saved record through onMasterSave before the frame closes.
     */
    SundryMstr mstr;

    /**
     * Add mode: masterId stays 0, so nothing is loaded and savE inserts.
     */
    public SundryMasters2(String masterType, SundryMstr mstr) {

        this.masterType = masterType;
        this.mstr = mstr;

        initComponents();
        loadDef();
    }

    /**
     * Edit mode for an existing id; an id of 0 still sets edit mode but leaves the fields empty.
     */
    public SundryMasters2( String masterType, long id, SundryMstr mstr ) {

        this.masterType = masterType;
        this.masterId = id;

        this.mstr = mstr;
        this.isEditMode = true;

        initComponents();
        loadDef();

    }

    /**
     * Runs the subclass hooks, wires the Enter keys, then fills the fields for edit mode; every
     * step writes to components that initComponents must already have built.
     */
    private void loadDef() {
        setHeadline();
        setLabels();
        setActions();
        load4Edit();
    }

    private void setActions() {
        // Enter moves focus from the name field to the description field, and from there to the
        // SAVE button.
        new TFieldKeys( tf_MasterName )
                .setENTER( () -> {
                    tf_Description.grabFocus();
                } );

        new TFieldKeys( tf_Description )
                .setENTER( () -> Btn_Save.grabFocus() );


        setBackground(Application.FRAME_TRANSPARENT);
        
    }

    private void load4Edit() {

        // Add mode keeps the empty SundryMaster created when the field was initialised.
        if( masterId == 0 ) {
            return;
        }

        // The loaded record replaces master, so a later save updates this same object with the
        // edited text.
        master = new SundryMasterLoader().getById( masterId );
        setTFieldData();

    }

    /**
     * Builds a fixed 600 by 280 teal outer panel holding a titled inner panel with a [x] close
     * label, two caption and field rows, and a bottom row with the message and the SAVE button.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        lTitle = new JLabel();
        jSeparator1 = new JSeparator();
        jLabel1 = new JLabel();
        jPanel3 = new JPanel();
        l_MasterName = new JLabel();
        l_Description = new JLabel();
        tf_MasterName = new TextField().text();
        jPanel4 = new JPanel();
        L_Message = new JLabel();
        Btn_Save = new JButton();
        tf_Description = new TextField().text();

        getContentPane().setLayout( new java.awt.GridBagLayout() );

        jPanel1.setBackground( new java.awt.Color( 0, 102, 102 ) );
        jPanel1.setMinimumSize( new java.awt.Dimension( 600, 280 ) );
        jPanel1.setPreferredSize( new java.awt.Dimension( 600, 280 ) );
        jPanel1.setLayout( new GridBagLayout() );

        jPanel2.setLayout( new GridBagLayout() );

        // Placeholder title; a subclass headline set during loadDef normally replaces it.
        lTitle.setFont( new java.awt.Font( "Tahoma", 1, 20 ) );
        lTitle.setForeground( new Color( 0, 102, 102 ) );
        lTitle.setText( "SUNDRY MASTERS" );
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets( 0, 10, 5, 10 );
        jPanel2.add( lTitle, gridBagConstraints );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add( jSeparator1, gridBagConstraints );

        jLabel1.setFont( new java.awt.Font( "Tahoma", 0, 14 ) );
        jLabel1.setText( "[x]" );
        jLabel1.setCursor( new java.awt.Cursor( java.awt.Cursor.HAND_CURSOR ) );
        // Clicking the [x] label closes the frame through doDefaultCloseAction.
        jLabel1.addMouseListener( new MouseAdapter() {
            @Override
            public void mouseClicked( java.awt.event.MouseEvent evt ) {
                jLabel1MouseClicked( evt );
            }
        } );
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets( 10, 10, 0, 10 );
        jPanel2.add( jLabel1, gridBagConstraints );

        jPanel3.setBorder( BorderFactory.createEtchedBorder() );
        jPanel3.setLayout( new GridBagLayout() );

        l_MasterName.setBackground( new java.awt.Color( 204, 204, 204 ) );
        l_MasterName.setFont( new java.awt.Font( "Tahoma", 0, 16 ) );
        // setLbls later overwrites this with the same leading-space format.
        l_MasterName.setText( " Master Name" );
        l_MasterName.setOpaque( true );
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets( 1, 10, 1, 1 );
        jPanel3.add( l_MasterName, gridBagConstraints );

        l_Description.setBackground( new java.awt.Color( 204, 204, 204 ) );
        l_Description.setFont( new java.awt.Font( "Tahoma", 0, 16 ) );
        l_Description.setText( " Description" );
        l_Description.setOpaque( true );
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets( 1, 10, 1, 1 );
        jPanel3.add( l_Description, gridBagConstraints );

        tf_MasterName.setFont( new java.awt.Font( "Tahoma", 0, 16 ) );
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets( 1, 1, 1, 10 );
        jPanel3.add( tf_MasterName, gridBagConstraints );

        jPanel4.setLayout( new java.awt.GridBagLayout() );

        L_Message.setBackground( new java.awt.Color( 204, 204, 204 ) );
        L_Message.setFont( new java.awt.Font( "Tahoma", 0, 16 ) );
        L_Message.setForeground( new Color( 255, 51, 0 ) );
        L_Message.setText( "::" );
        gridBagConstraints = new GridBagConstraints();
        // The message takes column 3 and the button column 4; columns 0 to 2 hold no components,
        // so GridBagLayout gives them no width.
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets( 0, 10, 0, 10 );
        jPanel4.add( L_Message, gridBagConstraints );

        Btn_Save.setFont( new java.awt.Font( "Tahoma", 0, 14 ) );
        Btn_Save.setText( "SAVE" );
        Btn_Save.setBorder( BorderFactory.createLineBorder( new Color( 255, 51, 51 ) ) );
        Btn_Save.setContentAreaFilled( false );
        // SAVE click runs savE; Enter on the description field only moves focus to this button.
        Btn_Save.addActionListener( new ActionListener() {
            @Override
            public void actionPerformed( java.awt.event.ActionEvent evt ) {
                Btn_SaveActionPerformed( evt );
            }
        } );
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.ipadx = 40;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets( 0, 10, 0, 10 );
        jPanel4.add( Btn_Save, gridBagConstraints );

        // The message and button row sits in row 5 of the field panel, below field rows 0 and 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets( 5, 0, 0, 0 );
        jPanel3.add( jPanel4, gridBagConstraints );

        tf_Description.setFont( new java.awt.Font( "Tahoma", 0, 16 ) );
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets( 1, 1, 1, 10 );
        jPanel3.add( tf_Description, gridBagConstraints );

        // The field panel takes row 3 of the title panel and takes up extra space through both
        // weights.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets( 10, 10, 10, 10 );
        jPanel2.add( jPanel3, gridBagConstraints );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.weighty = 2.0;
        gridBagConstraints.insets = new Insets( 15, 15, 15, 15 );
        jPanel1.add( jPanel2, gridBagConstraints );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        getContentPane().add( jPanel1, gridBagConstraints );
        // pack sizes the frame to the preferred size of the outer panel.
        pack();

    }

    private void jLabel1MouseClicked( MouseEvent evt ) {
        doDefaultCloseAction();
    }

    private void Btn_SaveActionPerformed(ActionEvent evt) {
        savE();
    }

    /**
     * Copies the fields into master in uppercase, then inserts or updates and closes; for example,
     * typing red shade as the name saves RED SHADE.
     */
    private void savE() {

        // An empty name returns without any message; a name of only spaces is not empty and
        // passes.
        if( tf_MasterName.getText().isEmpty() ) {
            return ;
        }

        // The type is set again on every save, so an edited record takes this form's masterType.
        master.setMasterType( masterType );
        master.setMasterName( tf_MasterName.getText().toUpperCase() );
        master.setDescription( tf_Description.getText().toUpperCase() );

        if( !isEditMode ) {

            // Each insert draws a fresh id from AutoIncrement, replacing any id already on the
            // record, such as one set through setMaster.
            master.setId( AutoIncrement.get().getId() );

            new SundryMasterSave( master ).insert();

            // The callback runs after the insert returns, so the caller gets the record with its
            // new id.
            mstr.onMasterSave( master );

            // Closing follows the frame's default close operation, the same way the [x] label
            // closes it.
            doDefaultCloseAction();
        } else {

            L_Message.setText( "Updating... Please wait." );
            Btn_Save.setEnabled( false );

            // The update keeps master's existing id, which in edit mode is the loaded record's id.
            new SundryMasterSave( master ).update();
            mstr.onMasterSave(master);

            doDefaultCloseAction();

        }

    }

    private void clearFields() {
        tf_MasterName.setText( "" );
        tf_Description.setText( "" );
    }

    /**
     * Replaces the record that savE will write; the text fields are not refreshed until
     * setTFieldData runs.
     */
    public void setMaster( SundryMaster master )
    {
        this.master = master;
    }

    /**
     * Shows master's name and description in the two text fields; load4Edit calls it after
     * loading.
     */
    public void setTFieldData() {

        tf_MasterName.setText( master.getMasterName() );
        tf_Description.setText( master.getDescription() );

    }

    /**
     * Sets both captions with one leading space, so Size Name is shown as " Size Name".
     */
    public void setLbls( String masterLabel, String descriptionLabel ) {
        l_MasterName.setText( " " + masterLabel );
        l_Description.setText( " " + descriptionLabel );
    }

    public void setHeadLinE(String headLin) {
        lTitle.setText(headLin);
    }

    /**
     * Called from the constructor through loadDef; implementations set the captions with setLbls.
     */
    public abstract void setLabels();

    /**
     * Called from the constructor through loadDef before setLabels; implementations call
     * setHeadLinE.
     */
    public abstract void setHeadline();

    /**
     * Save button, message label, title and both text fields are public, so other classes can
     * change them after construction.
     */
    public JButton Btn_Save;
    public JLabel L_Message;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JSeparator jSeparator1;
    public JLabel lTitle;
    private JLabel l_Description;
    private JLabel l_MasterName;
    public JTextField tf_Description;
    public JTextField tf_MasterName;

}
