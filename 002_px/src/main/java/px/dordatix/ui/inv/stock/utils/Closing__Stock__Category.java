/*
 * Fills a closing-stock table with one row per category and sets two summary labels. The owner
 * calls setupTable and setupUI first, then loadAll. loadAll fetches the rows from
 * ClosingStockLoader on a SwingWorker, and back on the event thread it clears the search filter
 * and rebuilds the rows while summing the closing value. addShortCuts binds F5 to reload, Ctrl+P
 * to print, Ctrl+E to export and Enter to open the chosen category in a detail window.
 */
package px.dordatix.ui.inv.stock.utils;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.dordatix.db.db.inv.stock.ClosingStockLoader;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.inv.stock.ui.Closing_Stock_By_Category;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

@SuppressWarnings("serial")
public class Closing__Stock__Category {

	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	TableStyle ts;
	JTextField tfSearch;
	JLabel L_TotalItem, L_ClosingValue, L_TotalQnty;

	public Closing__Stock__Category(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * Must run before loadAll, because setTableItem uses model and ts. Columns 0 and 2 are hidden
	 * but stay in the model, so Enter can still read column 0.
	 */
	public void setupTable(JTable table) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();
		ts.HideColumn(0);
		ts.HideColumn(2);
		ts.cellAlign(4, ts.CELL_ALIGN_CENTER);
		ts.cellAlign(5, ts.CELL_ALIGN_RIGHT);

	}

	/**
	 * Stores the search field and labels that addShortCuts and setTableItem use, and shows zero
	 * placeholders until the first load finishes.
	 */
	public void setupUI(JTextField tfSearch, JLabel L_TotalItem, JLabel L_ClosingValue) {
		this.tfSearch = tfSearch;
		this.L_TotalItem = L_TotalItem;
		this.L_ClosingValue = L_ClosingValue;

		L_TotalItem.setText("0 Items");
		L_ClosingValue.setText("0.00");
	}

	public void loadAll() {

		SwingWorker<Void, Void> thread = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				// Runs off the event thread. done() still runs on the event thread if this throws,
				// and then works with whatever list holds.
				list = new ClosingStockLoader().ByCategory().getList();
				return null;
			}

			@Override
			protected void done() {
				// Removing the filter lets every reloaded row show, whatever text the search field
				// still holds.
				new TableRowFilter(table).removeFilter();
				setTableItem();
			}
		};
		thread.execute();
	}

	public void addShortCuts() {
		TableKeysAction tKey = new TableKeysAction(table);
		WinKeysAction wKey = new WinKeysAction(frame);

		wKey.setFocusOnTable(table);
		wKey.setFocusOnSearch(tfSearch);
		wKey.setF5(() -> {
			loadAll();
		});

		wKey.setCTRL_P(() -> {
			Print();
		});

		wKey.setCTRL_E(() -> {
			exportToXL();
		});

		// Reads column 0 and column 1 through ts and opens Closing_Stock_By_Category with them.
		tKey.onENTER(() -> {
			long id = ts.getLong(0);
			String name = ts.getString(1);

			new WindowOpener(frame).OpenDown(new Closing_Stock_By_Category(id, name));
		});
		new TableRowFilter(table).filterOnKeyPress(tfSearch);
	}

	public void setTableItem() {

		ts.clearRows();
		// Reset so that a reload does not add to the previous total.
		closingValue = BigDecimal.ZERO;

		for (ViewInventory item : list) {
			BigDecimal stock = new BigDecimal(item.getCurrentStock());
			BigDecimal productVal = new BigDecimal(item.getProductValue());
			// Each line is rounded to two places before it is added, so the label matches the sum
			// of the shown rows. For example, stock 3 at 1.25 gives 3.75, stock 4 at 2.5 gives
			// 10.00, and the total is 13.75.
			BigDecimal totalValue = stock.multiply(productVal).setScale(2, RoundingMode.HALF_EVEN);
			closingValue = closingValue.add(totalValue);

			// Columns 0 and 2 are hidden ids, column 4 holds getId() as text, and column 5 holds
			// the rounded value.
			Object[] row = { item.getCategoryId(), item.getCategoryName(), item.getGroupId(), item.getGroupName(),
					String.valueOf(item.getId()), String.valueOf(totalValue) };
			model.addRow(row);
		}

		L_TotalItem.setText(list.size() + " Categories");
		L_ClosingValue.setText(Decimals.get2(closingValue.doubleValue()));

	}


	public void exportToXL() {
		String[] header = { "CATEGORY NAME", "GROUP NAME", "ITEM COUNT", "CLOSING VALUE" };
		int[] columns = { 1, 3, 4, 5 };

		new WindowOpener(frame).Open(new Table_XLSExport(table, header, columns));
	}
	
	public void Print() {

		Map<String, String> hm = new HashMap<String, String>();

		// Keys are the table's column names and values are positional names; for example, column 1
		// maps to COLUMN_1.
		for (int col = 0; col < table.getColumnCount(); col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileType = "inv_closing_stock_category";
		String fileName = fileType+ ".jasper";
		Print_JTable PT = new Print_JTable(fileType, fileName, hm, table);
		new WindowOpener(frame).OpenDown(PT);
	}

	DecimalFormat df = new DecimalFormat("0.00");
	ArrayList<ViewInventory> list;

	BigDecimal closingValue = BigDecimal.ZERO;

}
