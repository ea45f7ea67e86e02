/*
 * Shows a fixed list of fourteen preference categories in a read-only two-column table inside an
 * internal frame; for admin users, pressing Enter on a row opens that category's setup window. The
 * constructor's order matters: initComponents builds the table, setDef wraps it in a TableStyle
 * and caches its model, loadList fills the rows, and setAction binds Enter. The number in column 0
 * of each row is the key wOpen switches on, so loadList and wOpen must list the same numbers for
 * the same categories.
 */
package px.dordatix.ui.extr.prefs;

import com.dordatix.desktop.company.ui.App_Setup;
import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.utils.xtra.UserAccess;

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
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class PreferenceHome extends javax.swing.JInternalFrame {

	public PreferenceHome() {
		initComponents();
		// setDef reads the table built by initComponents, and loadList then needs the tStyle and
		// tModel fields that setDef assigns, so these calls cannot be reordered.
		setDef();
		loadList();
		setAction();
	}

	private void setDef() {
		this.setBackground(Application.FRAME_TRANSPARENT);
		tStyle = new TableStyle(table);
		tModel = (DefaultTableModel) table.getModel();
	}

	private void loadList() {
		tStyle.clearRows();
		// Rows are appended in display order, and the first cell is the id that wOpen dispatches
		// on; for example, the QUOTATION row carries 14, which opens PrefSetup_QUOT.
		tModel.addRow(new Object[] { 1, "APPLICATION" });
		tModel.addRow(new Object[] { 2, "INVENTORY" });
		tModel.addRow(new Object[] { 3, "SALE" });
		tModel.addRow(new Object[] { 4, "COUNTER-SALE" });
		tModel.addRow(new Object[] { 5, "SALES PERSON" });
		tModel.addRow(new Object[] { 6, "SALE RETURN" });
		tModel.addRow(new Object[] { 7, "SALE ORDER" });
		tModel.addRow(new Object[] { 8, "PURCHASE" });
		tModel.addRow(new Object[] { 9, "PURCHASE RETURN" });
		tModel.addRow(new Object[] { 10, "PURCHASE ORDER" });
		tModel.addRow(new Object[] { 11, "CHALLAN" });
		tModel.addRow(new Object[] { 12, "GR NOTE" });
		tModel.addRow(new Object[] { 13, "PROFORMA" });
		tModel.addRow(new Object[] { 14, "QUOTATION" });
	}

	private void setAction() {
		// Non-admin users get no Enter binding, so for them the list can only be viewed and the
		// [x] label is the only action.
		if (!UserAccess.isAdmin()) {
			return;
		}
		TableKeysAction tKey = new TableKeysAction(table);
		tKey.onENTER(() -> {
			wOpen();
		});

	}

	private void wOpen() {
		// The id comes from column 0 through tStyle; any value outside 1 to 14 matches no case and
		// nothing opens. Each match builds a new setup window and passes it to a WindowOpener
		// created with this frame.
		int id = tStyle.getInt(0);
		switch (id) {
		case 1:
			new WindowOpener(this).Open(new App_Setup());
			break;
		case 2:
			new WindowOpener(this).Open(new PrefSetup_Inv());
			break;
		case 3:
			new WindowOpener(this).Open(new PrefSetup_Sale());
			break;
		case 4:
			new WindowOpener(this).Open(new PrefSetup_CSale());
			break;
		case 5:
			new WindowOpener(this).Open(new PrefSetup_SPerson());
			break;
		case 6:
			new WindowOpener(this).Open(new PrefSetup_SR());
			break;
		case 7:
			new WindowOpener(this).Open(new PrefSetup_SO());
			break;
		case 8:
			new WindowOpener(this).Open(new PrefSetup_P());
			break;
		case 9:
			new WindowOpener(this).Open(new PrefSetup_PR());
			break;
		case 10:
			new WindowOpener(this).Open(new PrefSetup_PO());
			break;
		case 11:
			new WindowOpener(this).Open(new PrefSetup_CLN());
			break;
		case 12:
			new WindowOpener(this).Open(new PrefSetup_GRN());
			break;
		case 13:
			new WindowOpener(this).Open(new PrefSetup_PI());
			break;
		case 14:
			new WindowOpener(this).Open(new PrefSetup_QUOT());
			break;
		}
	}

	private JLabel L_Headline;
	private JLabel jLabel1;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JPanel jPanel4;
	private JScrollPane jScrollPane1;
	private JSeparator jSeparator1;
	private JTable table;
	/**
	 * Package-private and assigned only in setDef, so they stay null until the constructor has run
	 * that step.
	 */
	TableStyle tStyle;
	DefaultTableModel tModel;

	private void initComponents() {

		jPanel1 = new JPanel();
		jPanel2 = new JPanel();
		jPanel3 = new JPanel();
		L_Headline = new JLabel();
		jLabel1 = new JLabel();
		jSeparator1 = new JSeparator();
		jPanel4 = new JPanel();
		jScrollPane1 = new JScrollPane();
		table = new JTable();

		// The nesting is: the content pane holds jPanel1, jPanel1 holds jPanel2, and jPanel2
		// stacks the header jPanel3 at row 0, the separator at row 2 and the table panel jPanel4
		// at row 3.
		getContentPane().setLayout(new GridBagLayout());

		jPanel1.setBackground(new Color(0, 102, 102));
		jPanel1.setMinimumSize(new Dimension(450, 500));
		jPanel1.setPreferredSize(new Dimension(450, 500));
		jPanel1.setLayout(new GridBagLayout());

		jPanel2.setLayout(new GridBagLayout());

		jPanel3.setLayout(new GridBagLayout());

		// Font style 1 is bold, 0 is plain.
		L_Headline.setFont(new Font("Tahoma", 1, 20)); // NOI18N
		L_Headline.setForeground(new Color(0, 102, 102));
		L_Headline.setText("APPLICATION SETUP");
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		jPanel3.add(L_Headline, gridBagConstraints);

		jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
		// This label acts as the close button; its click handler calls jLabel1MouseClicked.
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
		// The close label sits at row 0, aligned right, above the headline at row 1 of the same
		// panel.
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		jPanel3.add(jLabel1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		jPanel2.add(jPanel3, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanel2.add(jSeparator1, gridBagConstraints);

		jPanel4.setBorder(BorderFactory.createEtchedBorder());
		jPanel4.setLayout(new GridBagLayout());

		table.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		// The model starts with no rows and the headers "#" and "CATEGORY"; loadList supplies the
		// rows later.
		table.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] { "#", "CATEGORY" }) {
			// Both flags are false, so isCellEditable rejects edits in both columns and the table
			// stays read-only.
			boolean[] canEdit = new boolean[] { false, false };

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
		table.setRowHeight(30);
		jScrollPane1.setViewportView(table);
		if (table.getColumnModel().getColumnCount() > 0) {
			// Column 0 is pinned at exactly 50 px by equal min, preferred and max widths, and the
			// CATEGORY column takes the remaining width.
			table.getColumnModel().getColumn(0).setMinWidth(50);
			table.getColumnModel().getColumn(0).setPreferredWidth(50);
			table.getColumnModel().getColumn(0).setMaxWidth(50);
			table.getColumnModel().getColumn(1).setResizable(false);
		}

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		jPanel4.add(jScrollPane1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		jPanel2.add(jPanel4, gridBagConstraints);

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
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.weighty = 1.0;
		// The panel fills vertically, minus 100 px of inset above and below, while keeping its 450
		// px preferred width.
		gridBagConstraints.insets = new Insets(100, 10, 100, 10);
		getContentPane().add(jPanel1, gridBagConstraints);

		pack();
	}

	private void jLabel1MouseClicked(MouseEvent evt) {
		// Applies whatever default close operation the internal frame has set.
		this.doDefaultCloseAction();
	}

}
