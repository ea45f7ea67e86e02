/*
 * Imports ledgers from a spreadsheet into the accounting database through a Swing table. Picking a
 * file loads its rows into the table. prepareItem then turns each row into a Ledgers object,
 * finding its group by name, and enables Save only when every row converts. The Delete key removes
 * the selected row and rebuilds the list. Save runs insert on a new thread, which assigns ids,
 * stores each ledger and its opening amounts, and closes the frame. generateSample writes existing
 * debtors and creditors in the same ten-column layout, so the exported sheet can be imported
 * again. setupUI(JTable) must run before setAction, because setAction binds the Delete key to the
 * stored table.
 */
package px.accounts.v3ui.account.ledger.util;

import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.utils.files.Excel_Reader;
import com.dordatix.desktop.utils.files.Table_XLSExport;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.account.AcOpener;
import px.accounts.v3.db.ledger.LedgerList;
import px.accounts.v3.db.ledger.LedgerSave;
import px.accounts.v3.db.lgroup.GroupLoader;
import px.accounts.v3.models.LedgerGroups;
import px.accounts.v3.models.Ledgers;

import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.FilePicker;
import uistyle.fileChooser.OnFilePick;
import uistyle.table.style.TableStyle;

public class Utils__Excel_Import {

	/**
	 * The frame is the parent for the file chooser and export window, and it is closed once insert
	 * has handled every row.
	 */
	public Utils__Excel_Import(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupUI(JTable table) {
		this.table = table;
		// The cast requires the table to be built on a DefaultTableModel, because rows are added
		// and removed through it.
		tModel = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();
		ts.autoResize();
	}

	public void setupUI(JLabel lMessage, JProgressBar pBar) {
		this.pBar = pBar;
		this.lMessage = lMessage;
		pBar.setVisible(false);
	}

	public void setAction(JButton btnImport, JTextField tf_fileName, JButton btnSave) {
		this.btnSave = btnSave;
		// Only prepareItem enables Save again, and only after every table row has converted.
		this.btnSave.setEnabled(false);

		btnImport.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				FilePicker picker = new FilePicker(frame).buildXLFileChooser();
				picker.pickFile(new OnFilePick() {

					@Override
					public void run(File file) {
						String fileName = file.getAbsolutePath();
						tf_fileName.setText(fileName);
						loadFile(fileName);

					}
				});
			}
		});

		btnSave.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Each insert run takes fresh ids from AutoIncrement, so disabling Save before the
				// thread starts stops a second click from saving the same ledgers twice.
				btnSave.setEnabled(false);

				Runnable r = new Runnable() {

					@Override
					public void run() {
						// This keeps a new file from refilling the table while insert selects its
						// rows by index.
						btnImport.setEnabled(false);
						Utils__Excel_Import.this.insert();
					}
				};
				new Thread(r).start();
			}
		});

		TableKeysAction tKeys = new TableKeysAction(table);
		tKeys.runOnKey(KeyEvent.VK_DELETE, new OnTableKey() {

			@Override
			public void run() {

				pBar.setVisible(true);
				pBar.setIndeterminate(true);
				tModel.removeRow(table.getSelectedRow());
				tModel.fireTableDataChanged();
				// The list is rebuilt from the remaining rows, so deleting the row that failed the
				// check can make Save available.
				prepareItem();
				pBar.setVisible(false);
			}
		});

	}

	private void loadFile(String fileName) {

		pBar.setVisible(true);
		pBar.setIndeterminate(true);
		Excel_Reader reader = new Excel_Reader(fileName, 0, 10);

		reader.read();

		csvList = reader.getXLData();
		csvList.remove(0); // Removing first array which is duplicate header
		// Clearing first makes a second import replace the table contents instead of appending to
		// them.
		ts.clearRows();
		for (Object[] row : csvList) {
			tModel.addRow(row);
		}
		tModel.fireTableDataChanged();
		prepareItem();
		pBar.setVisible(false);
	}

	/**
	 * Reads the table rather than csvList, so rows removed with Delete are left out, and it stops
	 * at the first row that fails.
	 */
	private void prepareItem() {

		lMessage.setText("Checking items");
		pBar.setVisible(true);
		pBar.setIndeterminate(true);
		ledgers = new ArrayList<Ledgers>();
		for (int i = 0; i < table.getRowCount(); i++) {
			try {
				lMessage.setText("Checking item  " + (i + 1));
				Ledgers ledger = new Ledgers();

				// Every cell must be non-null: toString on a null cell throws, and the catch
				// reports that row as an error.
				String name = table.getValueAt(i, COL_NAME).toString().toUpperCase();
				String group = table.getValueAt(i, COL_GROUP).toString().toUpperCase();
				String address = table.getValueAt(i, COL_ADDRESS).toString().toUpperCase();
				String state = table.getValueAt(i, COL_STATE).toString().toUpperCase();
				String phone = table.getValueAt(i, COL_PHONE).toString().toUpperCase();

				String gstn = table.getValueAt(i, COL_GSTN).toString().toUpperCase();
				String stno = table.getValueAt(i, COL_VAT_NO).toString().toUpperCase();
				String lino = table.getValueAt(i, COL_LIC_NO).toString().toUpperCase();
				String balance = table.getValueAt(i, COL_BALANCE).toString().toUpperCase();
				String crdr = table.getValueAt(i, COL_CRDR).toString().toUpperCase();
				

				// The name is used for both the ledger name and its alias.
				ledger.setLedgerName(name.toUpperCase());
				ledger.setLedgerAlias(name.toUpperCase());

				ledger.setAddress(address);
				ledger.setState(state);
				ledger.setPhoneNo(phone);
				ledger.setGstn(gstn);
				ledger.setSalesTaxNo(stno);
				ledger.setLicenceNo(lino);
				

				// Groups are matched by upper-cased name, and an id of 0 means no group had that
				// name.
				LedgerGroups lGroup = new GroupLoader().byName(group.toUpperCase()).get();

				if (lGroup.getId() == 0) {
					lMessage.setForeground(Color.red);
					lMessage.setText("Ledger group not found at row: " + (i + 1));
					pBar.setVisible(false);
					table.setRowSelectionAllowed(true);
					table.setRowSelectionInterval(i, i);
					// The loop stops here, so later rows are never checked until this row is fixed
					// or deleted.
					break;
				}

				ledger.setParentGroupId(lGroup.getParentId());
				ledger.setChildGroupId(lGroup.getId());
				ledger.setNature(lGroup.getNature());
				ledger.setInventoryValue("YES");
				ledger.setCostCenter("NO");
				ledger.setTaxRate(0);
				ledger.setInterestRate(0);
				
				ledger.setCrdr(crdr);
				// A ledger shows in sales only when its group's hasAddress is exactly "YES".
				ledger.setShowInSale(lGroup.getHasAddress().equals("YES") ? "YES" : "NO");
				
				// The text is upper-cased, so "dr" also counts; any other value, including blank,
				// is a credit. For example, balance "1500" with "dr" gives debit 1500, credit 0,
				// balance 1500. A balance that is not a number throws and is reported by the
				// catch.
				if(crdr.equals("DR")) {
					ledger.setDebit(Double.parseDouble(balance));
					ledger.setCredit(0.0);
					ledger.setBalance(Double.parseDouble(balance));
				} else {
					ledger.setCredit(Double.parseDouble(balance));
					ledger.setDebit(0.0);
					ledger.setBalance(Double.parseDouble(balance));
				}

				ledgers.add(ledger);

			} catch (Exception e) {
				lMessage.setForeground(Color.red);
				System.err.println("Error: " + e.toString());
				lMessage.setText("Error in preparing item: Row: " + (i + 1));
				table.setRowSelectionAllowed(true);
				table.setRowSelectionInterval(i, i);
				break;
			}
		}
		// A break leaves fewer ledgers than rows, so Save is disabled.
		if (ledgers.size() != table.getRowCount()) {
			btnSave.setEnabled(false);
			return;
		}

		lMessage.setForeground(Color.black);
		lMessage.setText("Ledgers are ready to import");
		pBar.setVisible(true);
		btnSave.setEnabled(true);
	}

	/**
	 * Ids are taken one per ledger just before saving. The opening entry is created only when
	 * LedgerSave reports at least one row written. row counts every ledger tried, so the frame
	 * closes once the ledger count matches the table rows.
	 */
	public void insert() {

		int row = 0;

		for (Ledgers ledger : ledgers) {

			long ledgerId = AutoIncrement.get().getId();
			ledger.setId(ledgerId);

			// ledgers was built from table row 0 upward, so the index of the ledger in the list
			// matches its table row.
			table.setRowSelectionInterval(row, row);
			lMessage.setText("Saving.. " + ledger.getId() + " row " + (row + 1) + " of " + ledgers.size());
			LedgerSave create = new LedgerSave(ledger);
			int rows = create.create();
			if (rows > 0) {

				AcOpener opener = new AcOpener(ledger.getId());
				opener.create(ledger.getDebit(), ledger.getCredit());
			}
			row++;
		}

		if (row == table.getRowCount()) {
			frame.doDefaultCloseAction();
		}
	}

	public void generateSample() {

		// This also replaces ledgers, the list that insert would save.
		ledgers = new LedgerList().getDebtorNCreditor().get();
		ts.clearRows();
		for (Ledgers inv : ledgers) {
			tModel.addRow(new Object[] { 
					inv.getLedgerName(), 
					inv.getGroupName(), 
					inv.getAddress(), 
					inv.getState(), 
					inv.getPhoneNo(), inv.getGstn(), 
					inv.getSalesTaxNo(),
					inv.getLicenceNo(),
					inv.getBalance(),
					inv.getCrdr()
					});
		}

		// The header order matches the COL_ indices, which prepareItem reads back.
		String[] header = { "NAME", "GROUP", "ADDRESS", "STATE", "PHONE", "GSTN", "SALES TAX NO", "LIC NO", "BALANCE", "CRDR", };
		int[] columns = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
		new WindowOpener(frame).OpenDown(new Table_XLSExport(table, header, columns));
	}

	boolean taxInclusive = false;
	ArrayList<Object[]> csvList;
	ArrayList<Ledgers> ledgers;
	JInternalFrame frame;
	JTable table;
	DefaultTableModel tModel;
	JProgressBar pBar;
	JLabel lMessage;
	TableStyle ts;
	JButton btnSave;

	/**
	 * Column positions in both the import table and the sample sheet.
	 */
	private static final int COL_NAME = 0;
	private static final int COL_GROUP = 1;
	private static final int COL_ADDRESS = 2;
	private static final int COL_STATE = 3;
	private static final int COL_PHONE = 4;
	private static final int COL_GSTN = 5;
	private static final int COL_VAT_NO = 6;
	private static final int COL_LIC_NO = 7;
	private static final int COL_BALANCE = 8;
	private static final int COL_CRDR = 9;

}
