/*
 * Shows an inventory stock summary in a JTable, with one row per stock record giving quantity and
 * value for opening, inward, outward and closing stock. setupTable and setupUI must be called
 * first, because they store the table, search field and checkbox that the other methods use. Each
 * load method replaces sList with new records from Stock_ListLoader and then rebuilds the rows
 * through populateTable. calculateTotal sums the same list into four labels. The hidden column 0
 * holds the inventory id that the keyboard shortcuts use to open editor windows.
 */
package px.xrpts.inv.stock;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.dordatix.db.db.inv.stock.Stock_ListLoader;
import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.inv.StockFactory;
import px.dordatix.ui.extr.uistyle.TableCell_NegativeStockHighlighter;
import px.dordatix.ui.extr.uistyle.TableCell_NegativeValueHighlighter;
import px.dordatix.ui.inv.entr.Inventory_Updater;
import px.dordatix.ui.inv.master.entr.Change_OpeningStock;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Stock_Summary {

	public Utils__Stock_Summary(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * Column 0 holds the inventory id that getSelectedId reads back, so it is hidden rather than
	 * removed; columns 3 to 9 are right-aligned as numbers.
	 */
	public void setupTable(JTable table) {
		this.table = table;
		TableStyle ts = new TableStyle(table);
		ts.changeHeader();
		ts.HideColumn(0);
		ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
		ts.autoResize();
	}

	public void setupUI(JTextField tf, JCheckBox ckBox) {
		this.tfSearch = tf;
		this.ckBox = ckBox;
	}

	/**
	 * The checkbox state is read on each call, so toggling it takes effect only on the next
	 * LoadAll.
	 */
	public void LoadAll() {
		sList = new Stock_ListLoader().loadSummary(ckBox.isSelected());
		populateTable();
	}

	public void LoadwithFilter(long id, boolean isCategory) {
		sList = new Stock_ListLoader().loadSummary(id, isCategory);
		populateTable();
	}

	/**
	 * Blank text returns early and leaves the previous rows in place; otherwise the text is
	 * upper-cased before the loader gets it, so "bolt" is sent as "BOLT". Shortcuts runs this on
	 * every key release in the search field.
	 */
	public void search() {
		if (tfSearch.getText().isEmpty()) {
			return;
		}
		sList = new Stock_ListLoader().loadSummary(tfSearch.getText().toUpperCase());
		populateTable();
	}

	/**
	 * Reads sList, so a load method must have run first; each total is reset to zero before
	 * summing, so repeated calls never accumulate. df formats each sum with two decimals, so
	 * 1250.5 shows as "1250.50".
	 */
	public void calculateTotal(JLabel L_OpValue, JLabel L_InValue, JLabel L_OutValue, JLabel L_ClValue) {
		openingValue = new BigDecimal("0");
		inwardValue = new BigDecimal("0");
		outwardValue = new BigDecimal("0");
		closingValue = new BigDecimal("0");
		for (InvStock stk : sList) {
			openingValue = openingValue.add(new BigDecimal(stk.getOpeningValue()));
			inwardValue = inwardValue.add(new BigDecimal(stk.getInwardValue()));
			outwardValue = outwardValue.add(new BigDecimal(stk.getOutwardValue()));
			closingValue = closingValue.add(new BigDecimal(stk.getClosingValue()));
		}

		L_OpValue.setText(df.format(openingValue));
		L_InValue.setText(df.format(inwardValue));
		L_OutValue.setText(df.format(outwardValue));
		L_ClValue.setText(df.format(closingValue));
	}

	/**
	 * Rows are cleared first, so a reload replaces rows rather than appending them; on an empty
	 * list the method returns before renderers are set or the change event fires. Each row has 11
	 * cells: hidden id, code and name, then a quantity and value pair for opening, inward, outward
	 * and closing.
	 */
	public void populateTable() {
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		new TableStyle(table).ClearRows();
		if (sList.isEmpty()) {
			return;
		}

		for (InvStock stk : sList) {
			model.addRow(new Object[] {
				stk.getInvId(),
				stk.getItemCode(),
				stk.getItemName(),
				StockFactory.getOpeningStock(stk),
				df.format(stk.getOpeningValue()),
				StockFactory.getInwardStock(stk),
				df.format(stk.getInwardValue()),
				StockFactory.getOutwardStock(stk),
				df.format(stk.getOutwardValue()),
				StockFactory.getClosingStock(stk),
				df.format(stk.getClosingValue())

			});
		}
		// Quantity columns 5, 7 and 9 get the stock highlighter and value columns 6, 8 and 10 the
		// value highlighter, each told its own column index.
		table.getColumnModel().getColumn(5).setCellRenderer(new TableCell_NegativeStockHighlighter(5));
		table.getColumnModel().getColumn(6).setCellRenderer(new TableCell_NegativeValueHighlighter(6));
		table.getColumnModel().getColumn(7).setCellRenderer(new TableCell_NegativeStockHighlighter(7));
		table.getColumnModel().getColumn(8).setCellRenderer(new TableCell_NegativeValueHighlighter(8));
		table.getColumnModel().getColumn(9).setCellRenderer(new TableCell_NegativeStockHighlighter(9));
		table.getColumnModel().getColumn(10).setCellRenderer(new TableCell_NegativeValueHighlighter(10));
		model.fireTableDataChanged();

	}

	/**
	 * O opens the opening-stock editor and Ctrl+Enter opens the inventory updater, each for the
	 * selected row's id.
	 */
	public void Shortcuts() {
		TableKeysAction tKey = new TableKeysAction(table);
		tKey.onO(() -> new WindowOpener(frame).OpenDown(new Change_OpeningStock(getSelectedId())));
		tKey.onCtrlEnter(() -> new WindowOpener(frame).OpenDown(new Inventory_Updater(getSelectedId())));
		tKey.onEnter(() -> {
		});
		new TFieldKeys(tfSearch).onKeyRelease(() -> search());
	}

	/**
	 * Reads hidden column 0 of the selected row, so a row must be selected when a shortcut fires.
	 */
	private long getSelectedId() {
		return Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
	}

	/**
	 * Each of the 11 column headers, the hidden id included, is mapped to a COLUMN_n key where n
	 * is its index, and is passed with the page title to Print_JTable.
	 */
	public void print() {
		Map<String, String> hm = new HashMap<>();
		hm.put("PAGE_TITLE", "STOCK SUMMARY");
		for (int i = 0; i < 11; i++) {
			hm.put(table.getColumnName(i), "COLUMN_" + String.valueOf(i));
		}
		String fileName = "inv_stock_summary.jasper";
		Print_JTable PT = new Print_JTable(fileName, hm, table);
		new WindowOpener(frame).Open(PT);
	}

	public void exportToXL() {

		// Parallel to columns below: model columns 1 to 10 take these names in order, and the
		// hidden id column is left out.
		String[] header = {
			"ITEM CODE",
			"ITEM NAME",
			"OPENING QNTY",
			"OPENING VALUE",
			"INWARD QNTY",
			"INWARD VALUE",
			"OUTWARD QNTY",
			"OUTWARD VALUE",
			"CLOSING QNTY",
			"CLOSING VALUE"
		};
		int[] columns = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
		new WindowOpener(frame).Open(new Table_XLSExport(table, header, columns));

	}

	/**
	 * Running totals that only calculateTotal fills; df formats both the table cells and the
	 * totals.
	 */
	BigDecimal openingValue = new BigDecimal("0"), inwardValue = new BigDecimal("0"),
			outwardValue = new BigDecimal("0"), closingValue = new BigDecimal("0");
	DecimalFormat df = new DecimalFormat("0.00");
	JInternalFrame frame;
	JTable table;
	JTextField tfSearch;
	JCheckBox ckBox;
	/**
	 * Null until the first load; each load method replaces it, and populateTable and
	 * calculateTotal read it.
	 */
	ArrayList<InvStock> sList;
}
