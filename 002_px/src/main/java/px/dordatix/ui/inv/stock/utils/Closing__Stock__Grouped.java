/*
 * Builds a closing stock summary per group from the full inventory list and shows it in a table
 * with totals. LoadAll fetches every item from InventoryList on a SwingWorker. Back on the event
 * thread, createList groups the items by group id, counting them and summing stock times cost
 * without tax, and setTableItem writes one row per group plus the overall value. Shortcuts reload,
 * print, export and open the chosen group's detail window. setupTable and setupUI must be called
 * before loading, because the later steps use ts, model and the labels.
 */
package px.dordatix.ui.inv.stock.utils;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.dordatix.db.db.inv.master.InventoryList;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.ui.inv.stock.ui.Closing_Stock_By_Group;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

@SuppressWarnings("serial")
public class Closing__Stock__Grouped {

	TableStyle ts;
	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	JTextField tfSearch;
	JLabel L_TotalItem, L_ClosingValue, L_TotalQnty;

	public Closing__Stock__Grouped(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupTable(JTable table) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();

		ts.HideColumn(0);

		ts.cellAlign(2, ts.CELL_ALIGN_CENTER);
		ts.cellAlign(3, ts.CELL_ALIGN_RIGHT);
	}

	public void setupUI(JTextField tfSearch, JLabel L_TotalItem, JLabel L_ClosingValue) {
		this.tfSearch = tfSearch;
		this.L_TotalItem = L_TotalItem;
		this.L_ClosingValue = L_ClosingValue;

		L_TotalItem.setText("0 Items");
		L_ClosingValue.setText("0.00");
	}

	public void LoadAll() {

		SwingWorker<Void, Void> thread = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				invList = new InventoryList().all();
				return null;
			}

			@Override
			protected void done() {
				createList();
				setTableItem();
			}
		};
		thread.execute();
	}

	public void createList() {

		// Removes the search filter before the rows are rebuilt, so every reloaded group is
		// visible.
		new TableRowFilter(table).removeFilter();
		List<Long> l1 = new ArrayList<>();
		this.invList.stream().forEach(i1 -> l1.add(i1.getGroupId()));

		// The HashSet drops repeated ids, so the group order follows the set's iteration order,
		// not the inventory order.
		Set<Long> gIds = new HashSet<Long>(l1);
		List<Long> groupIds = new ArrayList<Long>(gIds);

		// Placeholder entries that hold only the group id; the next loop replaces each one in
		// place.
		list = new ArrayList<>();
		for (int i = 0; i < groupIds.size(); i++) {
			ViewInventory inv = new ViewInventory();
			inv.setGroupId(groupIds.get(i));
			this.list.add(inv);
		}

		// summarise item count and stock value for each distinct group
		for (int i = 0; i < list.size(); i++) {
			long groupId = list.get(i).getGroupId();
			String groupName = "";
			int itemCount = 0;
			double stkValue  = 0;
			// Scans every inventory item for each group, so the work grows with groups times
			// items. The group name comes from the last matching item.
			for (ViewInventory v : invList) {
				if (v.getGroupId() == groupId) {
					groupName = v.getGroupName();
					itemCount = itemCount + 1;
										
					// Summed as a double. For example, items with stock 2 at cost 5 and stock 3 at
					// cost 4 give an item count of 2 and a value of 22.0.
					stkValue += v.getCurrentStock() * v.getCostWithoutTaxSU();
				}
			}
			ViewInventory inv = new ViewInventory();
			inv.setGroupId(groupId);
			inv.setGroupName(groupName);
			inv.setItemCount(itemCount);
			inv.setCurrentStockValue(stkValue);
			
 
			list.set(i, inv);

		}
	}

	public void addShortCuts() {
		WinKeysAction wKey = new WinKeysAction(frame);
		TableKeysAction tKey = new TableKeysAction(table);

		wKey.setFocusOnTable(table);
		wKey.setFocusOnSearch(tfSearch);

		wKey.setF5(() -> {
			LoadAll();
		});

		wKey.setCTRL_E(() -> {
			exportToXL();
		});
		
		
		wKey.setCTRL_P(()->{
			print();
		});
		
		tKey.onENTER(()->{		
			long id = ts.getLong(0);
			String name = ts.getString(1);
			
			new WindowOpener(frame).OpenDown(new Closing_Stock_By_Group(id, name));
		});

		new TableRowFilter(table).filterOnKeyPress(tfSearch);
	}

	public void setTableItem() {

		ts.clearRows();
		
		closingValue = BigDecimal.ZERO;
		
		for (ViewInventory item : list) {
			// Summed without rounding; only the row text and the label are formatted by
			// Decimals.get2.
			BigDecimal value = new BigDecimal(item.getCurrentStockValue());

			closingValue = closingValue.add(value);

			// Column 0 is the hidden group id that the Enter action reads back. The count and the
			// value are stored as text.
			Object[] row = { item.getGroupId(), item.getGroupName(), String.valueOf(item.getItemCount()),
					Decimals.get2(item.getCurrentStockValue()), };
			model.addRow(row);
		}

		L_TotalItem.setText(list.size() + " Groups");
		L_ClosingValue.setText(Decimals.get2(closingValue.doubleValue()));

	}

	public void exportToXL() {
		String[] header = { "GROUP NAME", "ITEM COUNT", "CLOSING VALUE" };
		// Model columns 1 to 3 are exported under the three headers, and hidden column 0 is left
		// out.
		int[] columns = { 1, 2, 3 };

		new WindowOpener(frame).Open(new Table_XLSExport(table, header, columns));
	}
	
	public void print() {
		Map<String, String> hm = new HashMap<String, String>();

		// Every column, hidden ones included, maps its name to COLUMN_ plus its index for
		// Print_JTable.
		for (int col = 0; col < table.getColumnCount(); col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "inv_closing_stock_group.jasper";

		Print_JTable PT = new Print_JTable("inv_closing_stock_group", fileName, hm, table);
		new WindowOpener(frame).OpenDown(PT);
	}
	
	
	DecimalFormat df = new DecimalFormat("0.00");
	ArrayList<ViewInventory> list = new ArrayList<>();
	ArrayList<ViewInventory> invList = new ArrayList<>();
	BigDecimal closingValue = BigDecimal.ZERO;
}
