/*
 * Styles three balance-sheet tables, called L, A and F, by fixed column indexes. Columns 0 and 1
 * are collapsed, amount columns are pinned and right-aligned, and Enter on F reads the id and flag
 * of the selected cell's half of the row. Construct it with all three tables, then call prepare;
 * each model needs at least the columns indexed here.
 */
package px.accounts.v3ui.account.bsheet.utils;

import java.awt.Color;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;

public class BSheetTable {
	DefaultTableModel tModelL, tModelA, tModelF;
	JTable tblL, tblA, tblF;
	JInternalFrame frame;

	public BSheetTable(JInternalFrame frame, JTable tableL, JTable tableA, JTable tableF) {
		this.frame = frame;
		this.tblL = tableL;
		this.tblA = tableA;
		this.tblF = tableF;

		tModelL = (DefaultTableModel) tblL.getModel();
		tModelA = (DefaultTableModel) tblA.getModel();
		tModelF = (DefaultTableModel) tblF.getModel();
	}

	public void prepare() {
		colSize();
		aligns();
		setActions();
	}

	public void removeHeader() {
		tblL.setTableHeader(null);
		tblA.setTableHeader(null);
		tblF.setTableHeader(null);

		tblL.setSelectionBackground(new Color(0, 102, 102));
		tblA.setSelectionBackground(new Color(0, 102, 102));
		tblF.setSelectionBackground(new Color(0, 102, 102));

		tblL.setBorder(null);
		tblA.setBorder(null);
		tblF.setBorder(null);
	}

	/**
	 * Zero width hides the id and flag columns while their values stay readable. On F, columns 5
	 * and 6 hold the right half's id and flag.
	 */
	private void colSize() {
		setColumnWidth(tblL, 0, 0);
		setColumnWidth(tblL, 1, 0);
		setColumnWidth(tblL, 3, 120);
		setColumnWidth(tblL, 4, 120);

		setColumnWidth(tblA, 0, 0);
		setColumnWidth(tblA, 1, 0);
		setColumnWidth(tblA, 3, 120);
		setColumnWidth(tblA, 4, 120);

		setColumnWidth(tblF, 0, 0);
		setColumnWidth(tblF, 1, 0);
		setColumnWidth(tblF, 5, 1);
		setColumnWidth(tblF, 6, 1);
	}

	private void aligns() {
		cellAlign(tblL, 3);
		cellAlign(tblL, 4);

		cellAlign(tblA, 3);
		cellAlign(tblA, 4);

		cellAlign(tblF, 3);
		cellAlign(tblF, 4);
		cellAlign(tblF, 8);
		cellAlign(tblF, 9);

	}

	/**
	 * Min and max get the same width, so the column cannot be resized, and min is set first so max
	 * is never held above the new value.
	 */
	public void setColumnWidth(JTable table, int col, int width) {
		table.getColumnModel().getColumn(col).setWidth(width);
		table.getColumnModel().getColumn(col).setPreferredWidth(width);
		table.getColumnModel().getColumn(col).setMinWidth(width);
		table.getColumnModel().getColumn(col).setMaxWidth(width);
	}

	/**
	 * Each call installs a fresh renderer, replacing any the column had.
	 */
	public void cellAlign(JTable table, int column) {

		DefaultTableCellRenderer rend = new DefaultTableCellRenderer();
		rend.setHorizontalAlignment(SwingConstants.RIGHT);
		table.getColumnModel().getColumn(column).setCellRenderer(rend);
	}

	private void setActions() {
		tblF.setCellSelectionEnabled(true);

		TableKeysAction tKey = new TableKeysAction(tblF);

		tKey.onENTER(() -> {

			// Cells left of column 5 take their id and flag from columns 0 and 1; the rest use
			// columns 5 and 6. A non-numeric id throws NumberFormatException.
			int col = tblF.getSelectedColumn();

			long id = col < 5 ? Long.parseLong(tblF.getValueAt(tblF.getSelectedRow(), 0).toString())
					: Long.parseLong(tblF.getValueAt(tblF.getSelectedRow(), 5).toString());

			String isLedger = col < 5 ? tblF.getValueAt(tblF.getSelectedRow(), 1).toString()
					: tblF.getValueAt(tblF.getSelectedRow(), 6).toString();

			if (isLedger.equals("NY")) {
			}

		});

	}

	/**
	 * Removes rows only; widths, renderers and key actions stay in place.
	 */
	public void clearAllTables() {
		tModelL.setRowCount(0);
		tModelA.setRowCount(0);
		tModelF.setRowCount(0);

	}
}
