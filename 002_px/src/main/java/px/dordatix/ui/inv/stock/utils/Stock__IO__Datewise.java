/*
 * Builds an inward and outward stock statement for a date range, with one table row per item.
 * Load_All runs on the calling thread. It turns the two pickers into a millisecond range, loads
 * vouchers from VchItemLoader and adds a row for each distinct item id. It then makes three passes
 * over those rows, filling item details, inward totals and outward totals from the same voucher
 * list. Statement-wide amounts build up in BigDecimal fields that getInOutSummary formats
 * afterwards. setupTable and either setupUI or setDate must come first, so that table, model, ts
 * and both pickers are set.
 */
package px.dordatix.ui.inv.stock.utils;

import com.dordatix.desktop.company.db.CompanyData;
import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.db.pos.vchitems.VchItemLoader;
import px.dordatix.db.models.inv.StockFactory;
import px.dordatix.db.models.pos.InvVoucher;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Stock__IO__Datewise {
	/**
	 * Turns a quantity and a voucher's unit data into the display text for the quantity columns.
	 */
	StockFactory sf = new StockFactory();

	public Stock__IO__Datewise(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupTable(JTable table) {
		setTable(table);
		this.model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();
		ts.clearRows();
		// The id columns stay in the model but are hidden. Column 0 is what the later passes parse
		// to match vouchers.
		ts.HideColumn(TCOL_ITEM_ID);
		ts.HideColumn(TCOL_GODOWN_ID);
		ts.cellAlign(TCOL_IN_QNTY, ts.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_IN_VALUE, ts.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_OUT_QNTY, ts.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_OUT_VALUE, ts.CELL_ALIGN_RIGHT);
		ts.cellAlign(TCOL_PACKING, ts.CELL_ALIGN_RIGHT);

		ts.autoResize();
	}

	public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo) {
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
	}

	public void Load_All() {
		DateSetter ds = new DateSetter();
		// The range runs from the first millisecond of the start day to the last millisecond of
		// the end day, so both chosen days are included whole.
		long f = ds.getFirstMillisOfDay(dateFrom);
		long t = ds.getLastMillisOfDay(dateTo);
		// Reset here because the passes only add to these totals. Before the first Load_All both
		// are null, so getInOutSummary has nothing to format.
		inAmount = new BigDecimal("0");
		outAmount = new BigDecimal("0");
		sList = new VchItemLoader().StockIoDatewise(f, t).getList();
		// Order matters: PopulateTable creates the rows that setItems and the two calculation
		// passes walk and parse.
		PopulateTable();
		setItems();
		calCulateInward();
		calCulateOutward();
	}

	public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JLabel LTotalItem, JLabel L_OutwardValue,
			JLabel L_InwardValue, JTextField TF_Search) {
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.LTotalItem = LTotalItem;
		this.L_OutwardValue = L_OutwardValue;
		this.L_InwardValue = L_InwardValue;
		this.TF_Search = TF_Search;

		// Presets both pickers through DateSetter, so the first load has a range to use.
		ds.setFirstDateOfMonth(dateFrom);
		ds.setDateToday(dateTo);
	}

	private List<Long> getDistinctItem() {
		List<Long> list = new ArrayList<Long>();
		for (int i = 0; i < sList.size(); i++) {
			list.add(sList.get(i).getItemId());
		}
		// The set removes repeated ids, so the result follows the set's iteration order. A copy is
		// also kept in itemIdList.
		Set<Long> itemList = new HashSet<Long>(list);
		list = new ArrayList<Long>(itemList);

		itemIdList = new ArrayList<Long>(itemList);

		return list;
	}

	private void setItems() {
		int rowCount = table.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			// Column 0 holds the id as text, as written by PopulateTable. When several vouchers
			// match, the last one's code, name and batch number win, and the batch number goes
			// into the packing column.
			long itemId = Long.parseLong(table.getValueAt(i, 0).toString());
			for (InvVoucher io : sList) {
				if (itemId == io.getItemId()) {
					table.setValueAt(io.getItemCode(), i, TCOL_ITEM_CODE);
					table.setValueAt(io.getItemName(), i, TCOL_ITEM_NAME);
					table.setValueAt(io.getBatchNo(), i, TCOL_PACKING);

				}
			}
		}
	}

	private void calCulateInward() {
		int rowCount = table.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			long itemId = Long.parseLong(table.getValueAt(i, 0).toString());
			// Reset for each row, so each row's figures cover only its own item.
			double qnty = 0, value = 0;
			for (InvVoucher io : sList) {

				System.out.println("QNTY SHIPPED" + io.getQntyShipped());
				System.out.println("UNIT CONVERSION " + io.getItemUnitConversion());
				System.out.println("ALT UNIT SCALE" + io.getItemUnitScale());
				System.out.println("ITEM UNIT" + io.getItemUnit());
				System.out.println("ITEM ALT UNIT" + io.getItemAltUnit());

				// Only inward vouchers ("I") count here. Every matching voucher adds to inAmount
				// and to the row, so the row shows the sum of the item's inward vouchers.
				if (itemId == io.getItemId() && io.getInventoryIO().equals("I")) {
					// For example, two inward vouchers for one item with quantities 5 and 3 and
					// amounts 50 and 30 leave the row at quantity 8 and value 80.00, and add 80 to
					// inAmount.
					inAmount = inAmount.add(new BigDecimal(io.getTotalAmount()));
					qnty += io.getQntyShipped();
					value += io.getTotalAmount();
					// The cell is rewritten on each match with the running sum, using the current
					// voucher's unit data. An item with no inward voucher keeps null in these
					// cells.
					table.setValueAt(sf.getStrStock(qnty, io.getItemUnitConversion(), io.getItemUnitScale(),
							io.getItemUnit(), io.getItemAltUnit()), i, TCOL_IN_QNTY);
					table.setValueAt(df.format(value), i, TCOL_IN_VALUE);
				}
			}
		}
	}

	private void calCulateOutward() {
		int rowCount = table.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			long itemId = Long.parseLong(table.getValueAt(i, 0).toString());
			double qnty = 0, value = 0;
			for (InvVoucher io : sList) {
				// The same as the inward pass for outward vouchers ("O"): the total and the row
				// both sum every voucher.
				if (itemId == io.getItemId() && io.getInventoryIO().equals("O")) {
					// Adds to outAmount, which getInOutSummary shows.
					outAmount = outAmount.add(new BigDecimal(io.getTotalAmount()));
					qnty += io.getQntyShipped();
					value += io.getTotalAmount();
					table.setValueAt(sf.getStrStock(qnty, io.getItemUnitConversion(), io.getItemUnitScale(),
							io.getItemUnit(), io.getItemAltUnit()), i, TCOL_OUT_QNTY);
					table.setValueAt(df.format(value), i, TCOL_OUT_VALUE);

				}
			}
		}
	}

	public void addShortCuts() {
		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusOnTable(table);
		actions.setFocusOnSearch(TF_Search);
		actions.setFocusDuration(dateFrom);

		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				DatePkrs.getPeriod(Stock__IO__Datewise.this.dateFrom, Stock__IO__Datewise.this.dateTo);
				ts.getLong(TCOL_ITEM_ID);
			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Print();
			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				exportToXL();
			}
		});
	}

	private void PopulateTable() {
		new TableStyle(table).ClearRows();
		List<Long> itemList = getDistinctItem();
		for (long L : itemList) {
			// Only column 0 is filled. DefaultTableModel pads the rest of the row with null until
			// the later passes set those cells.
			model.addRow(new Object[] { L + "" });
		}
	}

	public void getInOutSummary(JLabel L_iTotal, JLabel L_oTotal) {
		// Meaningful only after Load_All has set both totals; each is shown with two decimals.
		L_iTotal.setText(df.format(inAmount.doubleValue()));
		L_oTotal.setText(df.format(outAmount.doubleValue()));
	}

	public void exportToXL() {
		String[] header = { "NAME", "BATCH NO", "INWARD QNTY ", "INWARD VALUE", "OUTWARD QNTY", "OUTWARD VALUE" };
		// Model indexes paired by position with header; the id and item code columns are left out.
		int[] columns = { TCOL_ITEM_NAME, TCOL_PACKING, TCOL_IN_QNTY, TCOL_IN_VALUE, TCOL_OUT_QNTY, TCOL_OUT_VALUE };

		new WindowOpener(frame).Open(new Table_XLSExport(table, header, columns));
	}

	public void Print() {
		Map hm = new HashMap<>();
		DateSetter ds = new DateSetter();
		// Besides the column names, the report gets the company name, the address and range bounds
		// computed the same way as in Load_All.
		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("ADDRESS", CompanyData.getCompany().getAddress());
		hm.put("DATE_FROM", ds.LongToStrDate(ds.getFirstMillisOfDay(dateFrom)));
		hm.put("DATE_TO", ds.LongToStrDate(ds.getLastMillisOfDay(dateTo)));

		// Maps the names of model columns 0 to 5 to COLUMN_0 through COLUMN_5.
		for (int col = 0; col < 6; col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "info/print/001_In_Out_Items.jasper";
		new WindowOpener(frame).OpenDown(new Print_JTable("INVENTORY STATEMENT SUMMARY", fileName, hm, table));
	}

	/**
	 * Formats value cells and totals with two decimals; for example, 80 becomes 80.00.
	 */
	DecimalFormat df = new DecimalFormat("0.00");
	DecimalFormat dff = new DecimalFormat("0.000");

	/**
	 * Vouchers from the last load; every pass reads this same list.
	 */
	ArrayList<InvVoucher> sList = new ArrayList<>();
	List<Long> itemIdList = new ArrayList<>();
	BigDecimal inAmount, outAmount;

	JInternalFrame frame;
	private JTable table;
	DefaultTableModel model;
	JXDatePicker dateFrom, dateTo;
	JLabel LTotalItem, L_OutwardValue, L_InwardValue;
	DateSetter ds = new DateSetter();
	JTextField TF_Search;
	TableStyle ts;

	/**
	 * Model column indexes, which must match the layout of the table passed to setupTable.
	 */
	static final int TCOL_ITEM_ID = 0;
	static final int TCOL_GODOWN_ID = 1;
	static final int TCOL_ITEM_CODE = 2;
	static final int TCOL_ITEM_NAME = 3;
	static final int TCOL_PACKING = 4;
	static final int TCOL_IN_QNTY = 5;
	static final int TCOL_IN_VALUE = 6;
	static final int TCOL_OUT_QNTY = 7;
	static final int TCOL_OUT_VALUE = 8;

	/**
	 * Only stores the table. setupTable calls it and then sets model and ts.
	 */
	public void setTable(JTable table2) {
		this.table = table2;

	}
}
