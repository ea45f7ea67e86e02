/*
 * Builds a movement report for the inventory items of one supplier ledger over a date period. Each
 * inward or outward voucher line becomes a table row, an item with several lines gets a subtotal
 * row, and value totals go to three labels. loadItems fetches the supplier's items in a delayed
 * background worker whose done step calls loadTransactions. That method fetches the voucher lines
 * for the chosen period and then fills rows, totals and highlighters, in that order, on the event
 * thread. setTable, setDates and setupUI0 must run before loadItems, because those steps use the
 * table style, the pickers and the labels; itemList and vchItems carry the data between the
 * workers.
 */
package px.xrpts.inv.stockio2;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.Duration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.models.Ledgers;
import px.dordatix.db.db.inv.master.InventoryList_B;
import px.dordatix.db.db.pos.vchitems.VchItemList;
import px.dordatix.db.models.inv.StockFactory;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.db.models.pos.InvVoucher;

import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableCell_SubTotalHighlighter;
import uistyle.table.style.TableStyle;

public class Utils__Movement_SupplierItems {

	public Utils__Movement_SupplierItems(JInternalFrame frame, Ledgers ledger) {
		this.frame = frame;
		this.ledger = ledger;
	}

	/**
	 * Keeps the style helper and model for later row work; only the five quantity and value
	 * columns are right-aligned.
	 */
	public void setTable(JTable tbl) {

		table = tbl;
		tStyle = new TableStyle(table);
		tModel = (DefaultTableModel) table.getModel();
		tStyle.cellAlignRight(COL_IN_QNTY);
		tStyle.cellAlignRight(COL_IN_VALUE);
		tStyle.cellAlignRight(COL_OUT_QNTY);
		tStyle.cellAlignRight(COL_OUT_COST);
		tStyle.cellAlignRight(COL_OUT_VALU);
		tStyle.autoResize();
	}

	/**
	 * Both pickers start on the application period, using index 0 as the start and index 1 as the
	 * end; loadTransactions reads them back.
	 */
	public void setDates(JXDatePicker pkrF, JXDatePicker pkrT) {
		this.pkrF = pkrF;
		this.pkrT = pkrT;
		long[] period = Duration.getAppDuration();
		pkrF.setDateInMillis(period[0]);
		pkrT.setDateInMillis(period[1]);
	}

	public void setupUI0(JLabel l_inValue, JLabel l_outCost, JLabel l_outValue) {
		this.l_inValue = l_inValue;
		this.l_outCost = l_outCost;
		this.l_outValue = l_outValue;
	}

	/**
	 * done runs on the Swing event thread when the fetch ends and chains to loadTransactions; it
	 * also runs after a failed fetch, and then matching uses the previous itemList.
	 */
	public void loadItems() {

		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {
				itemList = new InventoryList_B().getBySupplier(ledger.getId());
				return null;
			}

			@Override
			protected void done() {
				loadTransactions();
			}
		};

		// The worker starts after an 800 ms delay on a new executor thread. The executor is shut
		// down once the worker is scheduled; the delayed worker still runs.
		ScheduledExecutorService exe = Executors.newSingleThreadScheduledExecutor();
		exe.schedule(task, 800, TimeUnit.MILLISECONDS);
		exe.shutdown();

	}

	/**
	 * Lines are fetched for the whole period with no supplier filter, and setTableItems keeps only
	 * lines whose stock id matches a supplier item. It can be called alone to refresh after the
	 * dates change, reusing itemList.
	 */
	public void loadTransactions() {

		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				long[] period = DatePkrs.getPeriod(pkrF, pkrT);
				vchItems = new VchItemList().getItemList(period);

				System.out.println("transaction found: " + vchItems.size());

				return null;
			}

			@Override
			protected void done() {
				// setTotal reads the rows that setTableItems has just added, so this order must
				// stay.
				setTableItems();
				setTotal();
				setHighlighter();
			}
		};

		task.execute();
	}

	/**
	 * Every item scans the full voucher list, so the work grows with items times lines. slNo goes
	 * up once per item, even for an item with no lines, so the numbers shown can skip, and all
	 * rows of one item share a number.
	 */
	private void setTableItems() {
		tStyle.clearRows();

		int slNo = 0;

		for (int i = 0; i < itemList.size(); i++) {
			slNo++;

			long stockId = itemList.get(i).getId();
			long itemId = itemList.get(i).getItemId();
			// Cost per base unit: a cost with tax of 120 and a unit conversion of 12 give 10, so
			// an outward line of 5 base units costs 50.
			double pValue = (itemList.get(i).getCostWithTax() / itemList.get(i).getUnitConversion());
			int transcount = 0;
			double inQnty = 0;
			double inValue = 0;
			double outQnty = 0;
			double outCost = 0;
			double outValue = 0;

			for (InvVoucher item : vchItems) {

				// transcount counts every matching line, including one whose direction is neither
				// "O" nor "I" and so adds no row.
				if (item.getStockId() == stockId) {
					transcount++;
					if (item.getInventoryIO().equals("O")) {

						outQnty += item.getQntyShipped();
						outCost += (item.getQntyShipped() * pValue);
						outValue += item.getItemTotalInclTax();

						// Outward row: the inward cells stay blank, and the row gets the shipped
						// quantity, the cost at pValue and the value including tax.
						tModel.addRow(new Object[] {

							String.valueOf(itemId),
							String.valueOf(stockId),
							String.valueOf(slNo),
							itemList.get(i).getItemName(),
							Decimals.get2(pValue),
							dTimes.getStrDate(item.getLongDate()),
							item.getVchType(),
							item.getVchNo(),
							"",
							"",
							StockFactory.getShippedQnty(item),
							Decimals.get2(item.getQntyShipped() * pValue),
							Decimals.get2(item.getItemTotalInclTax())

						});

					}

					if (item.getInventoryIO().equals("I")) {

						inQnty += item.getQntyShipped();
						inValue += item.getItemTotalInclTax();

						// Inward row: only the quantity and value including tax are filled, and
						// the three outward cells are blank.
						tModel.addRow(new Object[] {

							String.valueOf(itemId),
							String.valueOf(stockId),
							String.valueOf(slNo), // sl no
							itemList.get(i).getItemName(), // item name
							Decimals.get2(pValue),
							dTimes.getStrDate(item.getLongDate()),
							item.getVchType(),
							item.getVchNo(),
							StockFactory.getShippedQnty(item),
							Decimals.get2(item.getItemTotalInclTax()),
							"",
							"",
							""

						});

					}
				}
			}

			// subtotal row when an item has more than one transaction
			if (transcount > 1) {

				// Columns 0 to 7 stay empty, and setTotal relies on that to skip this row;
				// quantities are formatted with the item's conversion, scale and units, and values
				// with two decimals.
				tModel.addRow(new Object[] {

					"",
					"",
					"",
					"", // item name
					"",
					"",
					"",
					"",
					StockFactory.getStrStock(inQnty, itemList.get(i).getUnitConversion(),
						itemList.get(i).getUnitDecimalScale(), itemList.get(i).getUnit(),
						itemList.get(i).getAltUnit()),
					Decimals.get2(inValue),
					StockFactory.getStrStock(outQnty, itemList.get(i).getUnitConversion(),
						itemList.get(i).getUnitDecimalScale(), itemList.get(i).getUnit(),
						itemList.get(i).getAltUnit()),
					Decimals.get2(outCost),
					Decimals.get2(outValue)

				});

			}

		}
	}

	/**
	 * Only rows with a non-empty item id, meaning transaction rows, are summed, so subtotals are
	 * never counted twice. Two inward rows of 100.00 and 50.00 plus their 150.00 subtotal give
	 * 150.00, not 300.00.
	 */
	private void setTotal() {
		BigDecimal _inValue = BigDecimal.ZERO, _outCost = BigDecimal.ZERO, _outValue = BigDecimal.ZERO;
		for (int i = 0; i < table.getRowCount(); i++) {

			String slNo = tStyle.getString(i, COL_ITEM_ID);
			if (!slNo.isEmpty()) {

				_inValue = _inValue.add(tStyle.getBigDecimal(i, COL_IN_VALUE));
				_outValue = _outValue.add(tStyle.getBigDecimal(i, COL_OUT_VALU));
				_outCost = _outCost.add(tStyle.getBigDecimal(i, COL_OUT_COST));

			}
		}

		l_inValue.setText(Decimals.get2(_inValue));
		l_outCost.setText(Decimals.get2(_outCost));
		l_outValue.setText(Decimals.get2(_outValue));

	}

	private void setHighlighter() {
		// Each value column gets a highlighter given column 0, the cell that is left blank on
		// subtotal rows.
		table.getColumnModel().getColumn(COL_IN_QNTY).setCellRenderer(new TableCell_SubTotalHighlighter(0));
		table.getColumnModel().getColumn(COL_IN_VALUE).setCellRenderer(new TableCell_SubTotalHighlighter(0));
		table.getColumnModel().getColumn(COL_OUT_QNTY).setCellRenderer(new TableCell_SubTotalHighlighter(0));
		table.getColumnModel().getColumn(COL_OUT_COST).setCellRenderer(new TableCell_SubTotalHighlighter(0));
		table.getColumnModel().getColumn(COL_OUT_VALU).setCellRenderer(new TableCell_SubTotalHighlighter(0));

	}

	private void removeRepeatedName() {
	}

	/**
	 * Totals come from the label text, so setTotal must have run; only the first eight headers,
	 * item id through voucher number, are mapped to COLUMN_n keys.
	 */
	public void print() {
		Map hm = new HashMap();
		hm.put("DATE_FROM", DatePkrs.getStrDate(pkrF));
		hm.put("DATE_TO", DatePkrs.getStrDate(pkrT));
		hm.put("PAGE_TITLE", "MOVEMENT ANALYSIS");
		hm.put("SUB_TITLE", ledger.getLedgerName());

		hm.put("TOTAL_IN_VALUE", l_inValue.getText());
		hm.put("TOTAL_OUT_VALUE", l_outValue.getText());
		hm.put("TOTAL_OUT_COST", l_outCost.getText());

		for (int col = 0; col < 8; col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "inv_movement_analysis.jasper";
		Print_JTable _print = new Print_JTable("inv_movement_analysis", fileName, hm, table);
		new WindowOpener(frame).OpenDown(_print);
	}

	public void exportXls() {

		String[] header = {
			"#",
			"ITEM NAME",
			"VCH DATE",
			"VCH TYPE",
			"VCH NO",
			"INWARD QNTY",
			"INWARD VALUE",
			"OUTWARD QNTY",
			"OUTWARD COST",
			"OUTWARD VALUE"
		};
		// Parallel to header, so the item id, stock id and item cost columns are not exported.
		int[] columns = {
			COL_SL_NO,
			COL_ITEM_NAME,
			COL_VCH_DATE,
			COL_VCH_TYPE,
			COL_VCH_NO,
			COL_IN_QNTY,
			COL_IN_VALUE,
			COL_OUT_QNTY,
			COL_OUT_COST,
			COL_OUT_VALU
		};
		Table_XLSExport export = new Table_XLSExport(table, header, columns);
		new WindowOpener(frame).OpenDown(export);
	}

	/**
	 * Both lists start empty and are replaced by the two workers; setTableItems reads them on the
	 * event thread.
	 */
	ArrayList<ViewInventory> itemList = new ArrayList<>();
	ArrayList<InvVoucher> vchItems = new ArrayList<>();

	/**
	 * Model column layout, matching the cell order of every row that setTableItems adds.
	 */
	private static final int COL_ITEM_ID = 0;
	private static final int COL_STK_ID = 1;
	private static final int COL_SL_NO = 2;
	private static final int COL_ITEM_NAME = 3;
	private static final int COL_ITEM_COST = 4;
	private static final int COL_VCH_DATE = 5;
	private static final int COL_VCH_TYPE = 6;
	private static final int COL_VCH_NO = 7;
	private static final int COL_IN_QNTY = 8;
	private static final int COL_IN_VALUE = 9;
	private static final int COL_OUT_QNTY = 10;
	private static final int COL_OUT_COST = 11;
	private static final int COL_OUT_VALU = 12;

	JTable table;

	JXDatePicker pkrF, pkrT;
	JLabel l_inValue, l_outCost, l_outValue;
	DefaultTableModel tModel;
	TableStyle tStyle;
	/**
	 * Formats each voucher's long date for the date column.
	 */
	DateTimes dTimes = new DateTimes();
	JInternalFrame frame;
	Ledgers ledger;
}
