/*
 * Lists vouchers of the type given to setVchType for a date range in a Swing table, and keeps
 * count and amount labels. setupTable, setupUI and setDate must run first, since they store the
 * table, labels and pickers that every loader reads. Each loader queries in a SwingWorker
 * background thread and fills the table in done(). loadByDate also refreshes the cash, bank and
 * total labels, while loadCashOrBank narrows the list to a cash or bank debit ledger group and
 * updates only the count. Enter opens the selected voucher in Ac_Contra. Delete opens VchDelete
 * with this object as observer, which leads back to a reload through onDel.
 */
package px.accounts.v3ui.account.voucher.contra;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.Duration;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.acvoucher.loader.AcVchList;
import px.accounts.v3.models.AcVoucher;
import px.accounts.v3ui.account.voucher.entr.Ac_Contra;
import px.accounts.v3ui.account.voucher.entr.VchDelete;
import px.accounts.v3ui.account.voucher.utils.EntryObserver;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Utils__Contra_ViewAll implements EntryObserver.OnDelete {

	/**
	 * Formats each voucher's log date for the date column.
	 */
	DateTimes ds = new DateTimes();
	/**
	 * From and to times as millis; set by setDate and replaced on each load.
	 */
	long[] period = { 0, 0 };

	BigDecimal totalAmount = BigDecimal.ZERO;

	/**
	 * Replaced by each loader's background step and read afterwards in done().
	 */
	ArrayList<AcVoucher> list;
	JXDatePicker dateFrom;
	JXDatePicker dateTo;
	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	JTextField tfSearch;
	JLabel L_Invoice, L_Total, L_Bank, L_Cash;

	TableStyle ts;
	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);

	public Utils__Contra_ViewAll(JInternalFrame frame) {
		this.frame = frame;

	}

	public void setupTable(JTable table) {

		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();
		// The voucher id stays in the model for the Enter and Delete actions but is not shown.
		ts.HideColumn(ID);
		ts.cellAlign(AMOUNT, TableStyle.CELL_ALIGN_RIGHT);
		ts.clearRows();
		ts.autoResize();
	}

	public void setupUI(JTextField tfSearch, JLabel L_Invoice, JLabel L_Total, JLabel L_Cash, JLabel L_Bank) {

		this.tfSearch = tfSearch;
		this.L_Invoice = L_Invoice;
		this.L_Total = L_Total;
		this.L_Cash = L_Cash;
		this.L_Bank = L_Bank;

	}

	public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo) {

		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		// Both pickers start at the application's period, so the first load covers it.
		period = Duration.getAppDuration();
		dateFrom.setDateInMillis(period[0]);
		dateTo.setDateInMillis(period[1]);
	}

	/**
	 * Passed to every query; it stays empty until setVchType is called.
	 */
	private String vchType = "";

	public void setVchType(String vchType) {

		this.vchType = vchType;

	}

	public void loadByDate() {

		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				// The period is read from the pickers on each load, so the query follows the
				// current selection.
				period = DatePkrs.getPeriod(dateFrom, dateTo);
				list = new AcVchList().LoadListByVch(period[0], period[1], vchType);
				return null;
			}

			@Override
			protected void done() {

				// Any search filter is cleared, so the whole period shows.
				new TableRowFilter(table).removeFilter();
				// The table is filled before loadCounter runs; both work from the same newly
				// loaded list.
				setTableItems();
				loadCounter();

			}
		};

		task.execute();
	}

	public void loadCashOrBank(boolean isCash) {

		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				// 16 = cash ledger group, 13 = bank ledger group
				long grup = (isCash) ? 16L : 13L;

				// Group 16 is cash and 13 is bank, per the comment above; loadCounter uses the
				// same numbers.
				period = DatePkrs.getPeriod(dateFrom, dateTo);
				list = new AcVchList().filterDrLedgerGroup(period[0], period[1], grup, vchType);
				return null;
			}

			@Override
			protected void done() {

				new TableRowFilter(table).removeFilter();
				// loadCounter is not called, so the cash, bank and total labels keep the values
				// from the last loadByDate.
				setTableItems();

			}
		};

		task.execute();
	}

	public void loadCounter() {

		BigDecimal bank = BigDecimal.ZERO;
		BigDecimal cash = BigDecimal.ZERO;
		BigDecimal total = BigDecimal.ZERO;

		// Every amount is added to the total, and also to cash for debit group 16 or to bank for
		// group 13. For example, 100 in group 16, 50 in group 13 and 20 in another group give cash
		// 100, bank 50 and total 170.
		for (AcVoucher vch : list) {

			total = total.add(new BigDecimal(vch.getAmount()));
			if (vch.getDrLedgerGroup() == 16L) {
				cash = cash.add(new BigDecimal(vch.getAmount()));
			}

			if (vch.getDrLedgerGroup() == 13L) {
				bank = bank.add(new BigDecimal(vch.getAmount()));
			}

		}

		L_Cash.setText(Decimals.get2(cash));
		L_Bank.setText(Decimals.get2(bank));
		L_Total.setText(Decimals.get2(total));

	}

	public void addShortcut() {

		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusOnSearch(tfSearch);
		actions.setFocusOnTable(table);
		actions.setFocusDuration(dateFrom);
		actions.setCTRL_P(() -> {
		});

		/*
		 * Edit on ENTER
		 */

		TableKeysAction tKey = new TableKeysAction(table);
		tKey.onENTER(() -> {

			// The voucher id comes from the hidden ID column.
			long id = ts.getLong(ID);
			new WindowOpener(frame).OpenDown(new Ac_Contra(id));

		});
		tKey.onDELETE(() -> {

			long _id = ts.getLong(ID);
			// Passes the selected view row and this object, so VchDelete can report back through
			// onDel.
			new WindowOpener(frame).Open(new VchDelete(_id, table.getSelectedRow(), this));

		});

		// Typing in the search field filters the visible rows without a new query.
		new TableRowFilter(table).filterOnKeyPress(tfSearch);

	}

	public void setTableItems() {

		totalAmount = BigDecimal.ZERO;
		ts.clearRows();

		// With no vouchers, the count shows 0 and the cleared table stays empty.
		if (list.isEmpty()) {
			L_Invoice.setText("0");
			return;
		}

		for (AcVoucher vch : list) {

			totalAmount = totalAmount.add(new BigDecimal(vch.getAmount()));

			model.addRow(new Object[] { vch.getId(), ds.getStrDate(vch.getLogdate()), vch.getVoucherNo(),
					vch.getDrLedgerName(), vch.getCrLedgerName(), vch.getRefType(), vch.getRefNo(), vch.getInstNo(),
					Decimals.get2((vch.getTotalAmount() == 0) ? vch.getAmount() : vch.getTotalAmount()) });
		}
		model.fireTableDataChanged();

		// The count is the number of loaded vouchers, not the number of rows left visible by a
		// search filter.
		L_Invoice.setText(list.size() + "");

	}

	/**
	 * The row index is a view index under a search, so the list is loaded again rather than a row
	 * removed.
	 */
	@Override
	public void onDel(int rowIndex) {

		loadByDate();

	}

	public void print() {

		Map<String, String> hm = new HashMap<>();
		// These entries are parameters for the contra list report.
		hm.put("DATE_FROM", "" + DatePkrs.getStrDate(dateFrom));
		hm.put("DATE_TO", "" + DatePkrs.getStrDate(dateTo));
		hm.put("PAGE_TITLE", "CONTRA");
		hm.put("TOTAL_INVOICE", "" + L_Invoice.getText());
		hm.put("TOTAl_AMOUNT", "" + L_Total.getText());

		// Each column header maps to its position as COLUMN_n, so the report reads the table's
		// columns by index.
		for (int col = 0; col < table.getColumnCount(); col++) {

			hm.put(table.getColumnName(col), "COLUMN_" + col);

		}

		Print_JTable tblPrint = new Print_JTable("vch_list_contra", "vch_list_contra.jasper", hm, table);
		new WindowOpener(frame).OpenDown(tblPrint);

	}

	public void xlsExport() {

		String[] headers = { "DATE", "VCH NO", "LEDGER A/C [DR]", "LEDGER A/C [CR]", "REF TYPE", "REF NO", "INST NO",
				"AMOUNT" };
		// Indexes 1 to 8 match the headers above one-to-one and leave out the hidden id column 0.
		int[] columns = { 1, 2, 3, 4, 5, 6, 7, 8 };
		Table_XLSExport export = new Table_XLSExport(table, headers, columns);
		new WindowOpener(frame).OpenDown(export);

	}

	/**
	 * Column indexes in the table model, in the order that setTableItems adds values to each row.
	 */
	private static final int ID = 0;
	private static final int DATE = 1;
	private static final int VCH_NO = 2;
	private static final int DR_LEDGER = 3;
	private static final int CR_LEDGER = 4;
	private static final int REF_TYPE = 5;
	private static final int INST_NO = 6;
	private static final int INST_DT = 7;
	private static final int AMOUNT = 8;
}
