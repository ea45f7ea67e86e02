/*
 * Fills a Swing table with statutory tax rows fetched through StatutoryList, either all of them or
 * those matching the upper-cased search text, and wires keyboard shortcuts on the frame and the
 * table. setupUI must run before LoadAll, Search or addShortcut, because it stores the table,
 * model, search field and count label those methods use. Enter opens TaxSetup for the selected
 * row's id, and F2 opens it with id 0; both pass a callback that calls LoadAll. F5 reloads
 * directly.
 */
package px.accounts.v3ui.account.taxes.utils;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.tax.StatutoryList;
import px.accounts.v3.models.Statutory;
import px.accounts.v3ui.account.taxes.ui.TaxSetup;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Statutory__List {

	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	JTextField tfSearch;
	JLabel L_TotalItems;
	
	ArrayList<Statutory> sList;

	public Statutory__List(JInternalFrame frame) {

		this.frame = frame;

	}


	public void setupUI(JTable table, JTextField tfSearch, JLabel L_TotalItems) {

		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		this.tfSearch = tfSearch;
		this.L_TotalItems = L_TotalItems;

		TableStyle ts = new TableStyle(table);
		ts.changeHeader();
		// Column 0 holds the record id: it is hidden from view but still read back by
		// getSelectedId.
		ts.HideColumn(0);
		
		// Columns 3 to 6 hold the four amounts, which populateTable formats as text.
		ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);

	}
	
	public void LoadAll() {
		
		sList = new StatutoryList().all().get();
		populateTable();
		// Only LoadAll sets the count label, so after a Search it still shows the last full count.
		L_TotalItems.setText(""+sList.size());
	}

	public void Search() {

		// The search text is upper-cased before the query, so "gst" and "GST" give the same rows.
		sList = new StatutoryList().search(tfSearch.getText().toUpperCase()).get();
		populateTable();

	}

	public void addShortcut() {

		WinKeysAction keys = new WinKeysAction(frame);
		keys.setFocusOnSearch(tfSearch);
		keys.setFocusOnTable(table);

		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent ae) {

				WindowOpener opener = new WindowOpener(frame);
				opener.Open(new TaxSetup(getSelectedId(), () -> LoadAll()));
				
			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_F2, "F2").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent ae) {

				// Id 0 is passed instead of a selected row's id, so this shortcut works with no
				// selection.
				new WindowOpener(frame).Open(new TaxSetup(0, () -> LoadAll()));

			}
		});
		// The list's own F2 (cell editing) would take the key while the list has focus.
		new TableKeys(table).setKey(KeyEvent.VK_F2, "F2").setAction(frame.getRootPane().getActionMap().get("F2"));

		new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent ae) {

				LoadAll();

			}
		});

	}

	/**
	 * Parses the id text from hidden column 0 of the selected row, so a row must be selected.
	 */
	private long getSelectedId() {
		return Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
	}
	

	private void populateTable() {

		// Old rows are cleared first; otherwise each reload would append the list again.
		new TableStyle(table).ClearRows();

		for (Statutory st : sList) {

			// Each amount goes through df, so 9 appears as "9.00" and 2.5 as "2.50".
			model.addRow(new Object[] { st.getId(), st.getTaxName(), st.getTaxType(), df.format(st.getIntegratedTax()),
					df.format(st.getStateTax()),df.format(st.getCentralTax()), df.format(st.getCess()) });
		}
		model.fireTableDataChanged();

	}

	DecimalFormat df = new DecimalFormat("0.00");

}
