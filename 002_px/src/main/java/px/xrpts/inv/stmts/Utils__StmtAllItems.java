/*
 * Builds an inventory statement for all items over a date range in a Swing table, using three
 * chained background loads. loadAllItems fetches each item's stored opening quantity and value.
 * loadOpenings fetches inward and outward totals from before the start date and rolls those
 * figures forward into the period's opening. loadClosing fetches the period's own movement and
 * derives closing quantity and value. Each stage starts the next from its done method, and results
 * pass between stages through the table's cells. setupTable, setDatePkr and setUis must run before
 * loading, because loading uses the style, pickers, button and info layer they set.
 */
package px.xrpts.inv.stmts;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.Duration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.db.inv.stock.ItemStmtSummary;
import px.dordatix.db.db.inv.stock.Stock_ListLoader;
import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.inv.StockFactory;
import px.dordatix.db.models.pos.InvVoucher;

import uiAction.win.WindowOpener;

import uistyle.dialog.ui.InfoLayer;
import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Utils__StmtAllItems {

	TableStyle style;

	/**
	 * The frame is the parent for the info layer built in setUis and for the export and print
	 * windows.
	 */
	public Utils__StmtAllItems(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupTable(JTable table) {

		this.table = table;
		model = (DefaultTableModel) table.getModel();

		style = new TableStyle(table);
		// ITEM_ID stays in the model so every stage can match rows to voucher and stock lists by
		// id, though it is hidden from view.
		style.HideColumn(ITEM_ID);

		style.cellAlign(OPENING, TableStyle.CELL_ALIGN_RIGHT);
		style.cellAlign(OP_VALUE, TableStyle.CELL_ALIGN_RIGHT);

		style.cellAlign(INWARD, TableStyle.CELL_ALIGN_RIGHT);
		style.cellAlign(IN_VALUE, TableStyle.CELL_ALIGN_RIGHT);

		style.cellAlign(OUTWARD, TableStyle.CELL_ALIGN_RIGHT);
		style.cellAlign(OUT_VALUE, TableStyle.CELL_ALIGN_RIGHT);

		style.cellAlign(CLOSING, TableStyle.CELL_ALIGN_RIGHT);
		style.cellAlign(CLOSING_VALUE, TableStyle.CELL_ALIGN_RIGHT);

		style.autoResize();

	}

	public void setDatePkr(JXDatePicker pkrFrom, JXDatePicker pkrTo) {
		this.pkrFrom = pkrFrom;
		this.pkrTo = pkrTo;

		// Duration.thisMonth gives a two-element start and end in millis; the pickers show it as
		// the default, and each load stage reads the range back from the pickers.
		period = Duration.thisMonth();
		pkrFrom.setDateInMillis(period[0]);
		pkrTo.setDateInMillis(period[1]);

	}

	public void setUis(JButton btnLoad, JLabel l_Opening, JLabel l_Closing) {
		this.btnLoad = btnLoad;
		this.l_Opening = l_Opening;
		this.l_Closing = l_Closing;
		// The layer is built on the frame here, so setUis must precede loadAllItems, whose stages
		// post messages to it.
		infoLayer = new InfoLayer(frame, false).build("PLEASE WAIT..");
	}

	public void loadAllItems() {

		style.clearRows();

		// The button stays disabled until the whole chain has finished; it is enabled again at
		// the end of loadClosing, or by the stage that failed.
		btnLoad.setEnabled(false);
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {
				// This runs off the event thread; the list is read only in done, after the load
				// has finished.
				stockList = new Stock_ListLoader().getItemSummary();
				return null;
			}

			@Override
			protected void process(List<Void> chunks) {
				infoLayer.setMessage("LOADING ITEMS. PLEASE WAIT");
			}

			@Override
			protected void done() {

				if (failed(this)) {
					return;
				}
				// Fills the table from empty. Columns 2 and 3 get the item's stored opening
				// quantity and value, and every other cell of the 15 starts as "0" until later
				// stages overwrite it.
				style.clearRows();
				for (InvStock item : stockList) {

					model.addRow(new Object[]{item.getId(), item.getItemName(), String.valueOf(item.getOpeningStock()), Decimals.get2(item.getOpeningValue()), "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"});
				}

				infoLayer.setMessage("ITEMS LOADED. WILL CHECK OPENING");
				// This is chained from done so that the pre-period lookup runs only once every row
				// exists, because setOpenings walks the table rows.
				loadOpenings();
			}
		};

		task.execute();

	}

	private void loadOpenings() {

		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				period = DatePkrs.getPeriod(pkrFrom, pkrTo);
				// The pre-period range runs from millis 0 up to one millisecond before the period
				// start, covering all earlier movement.
				long[] duration = {0, period[0] - 1};
				vchListI0 = new ItemStmtSummary().getInwardSummary(duration);
				vchListO0 = new ItemStmtSummary().getOutwardSummary(duration);

				return null;
			}

			@Override
			protected void process(List<Void> chunks) {
				infoLayer.setMessage("CALCULATING OPEING VALUE. PLEASE WAIT.");
			}

			@Override
			protected void done() {
				if (failed(this)) {
					return;
				}
				// setOpenings must finish before loadClosing, because setClosing reads the OPENING
				// and OP_VALUE cells that setOpenings writes.
				setOpenings();
				loadClosing();
			}
		};

		task.execute();

	}

	private void loadClosing() {

		infoLayer.setMessage("CALCULATING INWARD AND OUTWARD. PLEASE WAIT.");
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				period = DatePkrs.getPeriod(pkrFrom, pkrTo);

				vchListI = new ItemStmtSummary().getInwardSummary(period);
				vchListO = new ItemStmtSummary().getOutwardSummary(period);

				return null;
			}

			@Override
			protected void process(List<Void> chunks) {
				infoLayer.setMessage("CALCULATING INWARD AND OUTWARD. PLEASE WAIT.");
			}

			@Override
			protected void done() {
				if (failed(this)) {
					return;
				}
				// Order matters here. setClosing needs numeric quantity cells, and setupUnits then
				// replaces the four quantity columns with unit text, so it must follow every
				// calculation on them. calculateTotal reads only value columns, which setupUnits
				// leaves untouched.
				setClosing();
				setupUnits();
				calculateTotal();
				// The button is re-enabled here only on success; failed re-enables it on error.
				btnLoad.setEnabled(true);
			}
		};

		task.execute();

	}

	/**
	 * A stage whose load threw ends the chain: the error is printed, the rows are cleared rather
	 * than filled from the old lists, and LOAD can be pressed again.
	 */
	private boolean failed(SwingWorker<Void, Void> stage) {
		try {
			// done runs after doInBackground completes, so get returns at once; an exception
			// thrown in the background load resurfaces here wrapped in ExecutionException.
			stage.get();
			return false;
		} catch (InterruptedException | ExecutionException ex) {
			System.out.println("Error : " + ex.toString());
			style.clearRows();
			infoLayer.hideLayer();
			btnLoad.setEnabled(true);
			return true;
		}
	}

	/**
	 * Rolls the stored opening forward to the period start with a weighted average rate. Example:
	 * opening 10 worth 100 plus 5 bought for 80 gives 15 worth 180, a rate of 12.000; after 6 go
	 * out, the period opening is 9 worth 108.000.
	 */
	private void setOpenings() {

		infoLayer.setMessage("SETTING UP OPENING VALUES. PLEASE WAIT.");
		for (int i = 0; i < table.getRowCount(); i++) {

			long itemId = style.getLong(i, ITEM_ID);

			InvVoucher vchIn = getVch(vchListI0, itemId);
			InvVoucher vchOu = getVch(vchListO0, itemId);

			// Movement is written to the helper columns first and then read back as BigDecimal, so
			// the arithmetic uses the same text the table holds.
			table.setValueAt(String.valueOf(vchIn.getQntyShipped()), i, INWARD_0);
			table.setValueAt(Decimals.get3(vchIn.getItemTotalExclTax()), i, IN_VALUE_0);

			table.setValueAt(String.valueOf(vchOu.getQntyShipped()), i, OUTWARD_0);

			BigDecimal openingQnty = style.getBigDecimal(i, OPENING_0);
			BigDecimal openingValue = style.getBigDecimal(i, OP_VALUE_0);

			BigDecimal inQnty = style.getBigDecimal(i, INWARD_0);
			BigDecimal inValue = style.getBigDecimal(i, IN_VALUE_0);
			BigDecimal outQnty = style.getBigDecimal(i, OUTWARD_0);

			BigDecimal totalQ = openingQnty.add(inQnty);
			BigDecimal totalV = openingValue.add(inValue);

			// The zero check keeps BigDecimal.divide from throwing ArithmeticException; with no
			// stock, both the rate and the resulting value are 0.
			BigDecimal avgRate = totalQ.doubleValue() == 0 ? BigDecimal.ZERO : totalV.divide(totalQ, 3, RoundingMode.HALF_EVEN);

			BigDecimal closingQ = totalQ.subtract(outQnty);
			// Outgoing stock is valued at the average rate; no outward value from before the
			// period is stored or read.
			BigDecimal closingV = avgRate.multiply(closingQ).setScale(3, RoundingMode.HALF_EVEN);

			table.setValueAt("" + closingQ, i, OPENING);
			table.setValueAt("" + closingV, i, OP_VALUE);

		}

	}

	/**
	 * Applies the same weighted-average step to the period. Its opening is the rolled-forward
	 * OPENING and OP_VALUE, and the result fills CLOSING and CLOSING_VALUE. OUT_VALUE is only
	 * shown; the closing value still uses the average rate.
	 */
	private void setClosing() {

		infoLayer.setMessage("CALCULATING CLOSING VALUES. PLEASE WAIT.");
		for (int i = 0; i < table.getRowCount(); i++) {

			long itemId = style.getLong(i, ITEM_ID);

			InvVoucher vchIn = getVch(vchListI, itemId);
			InvVoucher vchOu = getVch(vchListO, itemId);

			table.setValueAt(String.valueOf(vchIn.getQntyShipped()), i, INWARD);
			table.setValueAt(Decimals.get3(vchIn.getItemTotalExclTax(), true), i, IN_VALUE);

			table.setValueAt(String.valueOf(vchOu.getQntyShipped()), i, OUTWARD);
			table.setValueAt(Decimals.get3(vchOu.getItemTotalExclTax(), true), i, OUT_VALUE);

			BigDecimal openingQnty = style.getBigDecimal(i, OPENING);
			BigDecimal openingValue = style.getBigDecimal(i, OP_VALUE);

			BigDecimal inQnty = style.getBigDecimal(i, INWARD);
			BigDecimal inValue = style.getBigDecimal(i, IN_VALUE);
			BigDecimal outQnty = style.getBigDecimal(i, OUTWARD);

			BigDecimal totalQ = openingQnty.add(inQnty);
			BigDecimal totalV = openingValue.add(inValue);

			BigDecimal avgRate = totalQ.doubleValue() == 0 ? BigDecimal.ZERO : totalV.divide(totalQ, 3, RoundingMode.HALF_EVEN);

			BigDecimal closingQ = totalQ.subtract(outQnty);
			BigDecimal closingV = avgRate.multiply(closingQ).setScale(3, RoundingMode.HALF_EVEN);

			table.setValueAt("" + closingQ, i, CLOSING);
			table.setValueAt("" + closingV, i, CLOSING_VALUE);

		}

	}

	/**
	 * Reads all four quantities as numbers before writing any of them, because each write turns a
	 * cell into StockFactory's unit text. A row whose id has no stock entry is formatted against a
	 * new InvStock from getStk.
	 */
	private void setupUnits() {

		infoLayer.setMessage("SETTING UP ITEMS...");

		for (int i = 0; i < table.getRowCount(); i++) {

			long itemId = style.getLong(i, ITEM_ID);

			BigDecimal opQ = style.getBigDecimal(i, OPENING);
			BigDecimal inQ = style.getBigDecimal(i, INWARD);
			BigDecimal ouQ = style.getBigDecimal(i, OUTWARD);
			BigDecimal clQ = style.getBigDecimal(i, CLOSING);

			InvStock stk = getStk(stockList, itemId);

			String STR_OPENING = StockFactory.getStrStock(opQ.doubleValue(), stk, true);
			String STR_INWARD = StockFactory.getStrStock(inQ.doubleValue(), stk, true);
			String STR_OUTWARD = StockFactory.getStrStock(ouQ.doubleValue(), stk, true);
			String STR_CLOSING = StockFactory.getStrStock(clQ.doubleValue(), stk, true);

			table.setValueAt(STR_OPENING, i, OPENING);
			table.setValueAt(STR_INWARD, i, INWARD);
			table.setValueAt(STR_OUTWARD, i, OUTWARD);
			table.setValueAt(STR_CLOSING, i, CLOSING);

		}

	}

	/**
	 * Sums only the two value columns over all rows and shows the totals with two decimals; an
	 * empty table gives zero totals. Hiding the layer here ends a successful chain.
	 */
	private void calculateTotal() {

		infoLayer.setMessage("CALCULATING TOTAL. PLEASE WAIT.");

		BigDecimal _OPENING = BigDecimal.ZERO;
		BigDecimal _CLOSING = BigDecimal.ZERO;

		for (int i = 0; i < table.getRowCount(); i++) {

			BigDecimal opV = style.getBigDecimal(i, OP_VALUE);
			BigDecimal clV = style.getBigDecimal(i, CLOSING_VALUE);

			_OPENING = _OPENING.add(opV);
			_CLOSING = _CLOSING.add(clV);

		}

		l_Opening.setText(Decimals.get2(_OPENING));
		l_Closing.setText(Decimals.get2(_CLOSING));
		infoLayer.hideLayer();
	}

	/**
	 * Linear search by stock id (the row id in ITEM_ID). An item with no vouchers gets a new
	 * InvVoucher, so callers never receive null.
	 */
	private InvVoucher getVch(ArrayList<InvVoucher> list, long itemId) {

		// Returns the first voucher with a matching stock id; any later entries for the same item
		// are ignored.
		for (InvVoucher vch : list) {
			if (vch.getStockId() == itemId) {
				return vch;
			}

		}

		return new InvVoucher();
	}

	/**
	 * This matches on getId against the row's stock id. An item that is not found gets a new
	 * InvStock for formatting.
	 */
	private InvStock getStk(ArrayList<InvStock> list, long itemId) {

		for (InvStock stk : list) {
			if (stk.getId() == itemId) {
				return stk;
			}
		}

		return new InvStock();

	}

	public void exportToXL() {

		// headline and columns are parallel arrays matched entry by entry; the id column and the
		// five pre-period helper columns (2 to 6) are left out of the export.
		String[] headline = {"ITEM NAME", "OPENING QNTY", "OPENING VALUE", "INWARD QNTY", "INWARD VALUE", "OUTWARD QNTY", "OUTWARD VALUE", "CLOSING QNTY", "CLOSING VALUE"};
		int[] columns = {ITEM_NAME, OPENING, OP_VALUE, INWARD, IN_VALUE, OUTWARD, OUT_VALUE, CLOSING, CLOSING_VALUE};

		Table_XLSExport export = new Table_XLSExport(table, headline, columns);
		new WindowOpener(frame).OpenDown(export);

	}

	public void print() {

		Map<String, String> hm = new HashMap<>();

		hm.put("DATE_FROM", DatePkrs.getStrDate(pkrFrom));
		hm.put("DATE_TO", DatePkrs.getStrDate(pkrTo));

		for (int col = 0; col < table.getColumnCount(); col++) {
			// Each column header is a key whose value is "COLUMN_" plus its index, so the header
			// of column 7 maps to COLUMN_7; the two dates share the same map.
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "inv_item_statement.jasper";
		Print_JTable pTable = new Print_JTable(fileName, hm, table);
		new WindowOpener(frame).OpenDown(pTable);
	}

	/**
	 * The load stages fill these lists off the event thread, and each list is read only in done
	 * methods afterwards; every new load replaces them.
	 */
	ArrayList<InvStock> stockList = new ArrayList<>();

	/**
	 * The lists ending in 0 hold movement before the period start; the others hold movement within
	 * the period.
	 */
	ArrayList<InvVoucher> vchListI0 = new ArrayList<>();
	ArrayList<InvVoucher> vchListO0 = new ArrayList<>();

	ArrayList<InvVoucher> vchListI = new ArrayList<>();
	ArrayList<InvVoucher> vchListO = new ArrayList<>();

	JInternalFrame frame;
	JTable table;
	JButton btnLoad;
	DefaultTableModel model;
	JXDatePicker pkrFrom;
	JXDatePicker pkrTo;
	JLabel l_Opening, l_Closing;
	/**
	 * Overwritten by setDatePkr, and then by the load stages, which read the range from the
	 * pickers.
	 */
	long[] period = {0, 0};

	InfoLayer infoLayer;

	/**
	 * These are column indexes into the model. Columns 2 to 6 are helper columns for the
	 * pre-period roll-forward, and columns 7 to 14 are the period statement that the export
	 * includes.
	 */
	private static int ITEM_ID = 0;
	private static int ITEM_NAME = 1;
	private static int OPENING_0 = 2;
	private static int OP_VALUE_0 = 3;
	private static int INWARD_0 = 4;
	private static int IN_VALUE_0 = 5;
	private static int OUTWARD_0 = 6;

	private static int OPENING = 7;
	private static int OP_VALUE = 8;
	private static int INWARD = 9;
	private static int IN_VALUE = 10;
	private static int OUTWARD = 11;
	private static int OUT_VALUE = 12;
	private static int CLOSING = 13;
	private static int CLOSING_VALUE = 14;

}
