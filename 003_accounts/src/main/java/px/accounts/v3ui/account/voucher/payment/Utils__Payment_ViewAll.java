/*
 * Drives a payment voucher list over a date range chosen with two pickers, narrowed by an optional
 * voucher type. LoadDatewise and LoadCashOrBank fill the shared list from AcVchList, and
 * populateTable rebuilds the table from that list. LoadDatewise then refreshes the cash, bank and
 * total labels through loadCounter. setupTable and setupUI must be called first, because the
 * loaders read the pickers and write to ts, model and the labels. Enter opens the selected
 * voucher, Delete opens a delete window that calls back onDel to reload, and the table can also be
 * exported to a spreadsheet or printed.
 */
package px.accounts.v3ui.account.voucher.payment;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.DateTimes;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.acvoucher.loader.AcVchList;
import px.accounts.v3.models.AcVoucher;
import px.accounts.v3ui.account.voucher.entr.Ac_Payment;
import px.accounts.v3ui.account.voucher.entr.VchDelete;
import px.accounts.v3ui.account.voucher.utils.EntryObserver;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

/**
 * Implements the delete callback so VchDelete can tell this view to refresh after removing a
 * voucher.
 */
public class Utils__Payment_ViewAll implements EntryObserver.OnDelete {

	// instances
	DateTimes dTimes = new DateTimes();
	DecimalFormat df = new DecimalFormat("0.00");
	/**
	 * Sum of getAmount over the last populated list; populateTable resets it and LoadTotal shows
	 * it.
	 */
	BigDecimal totalAmount = BigDecimal.ZERO;
	/**
	 * Shared by both loaders, populateTable and loadCounter; each load replaces it as a whole.
	 */
	ArrayList<AcVoucher> list = new ArrayList<>();

	// ui instance
	JXDatePicker dateFrom, dateTo;
	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	JTextField tfSearch;
	JLabel L_Invoice, L_Total, L_Bank, L_Cash;
	TableStyle ts;
	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);

	// vch type
	private String vchType = "";

	// set up
	public Utils__Payment_ViewAll(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupTable(JTable table) {
		this.table = table;
		model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();
		ts.HideColumn(ID);
		ts.cellAlign(AMOUNT, TableStyle.CELL_ALIGN_RIGHT);
		ts.ClearRows();
		ts.autoResize();
	}

	public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JTextField tfSearch, JLabel L_Invoice, JLabel L_Total,
			JLabel L_Cash, JLabel L_Bank) {
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.tfSearch = tfSearch;
		this.L_Invoice = L_Invoice;
		this.L_Total = L_Total;
		this.L_Cash = L_Cash;
		this.L_Bank = L_Bank;
		DatePkrs.setFirstDateOfMonth(dateFrom);
	}
	
	public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo) {
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
	}

	// set vch type
	public void setVchType(String vchType) {
		// Passed to every AcVchList query below; the default empty string is sent as it is.
		this.vchType = vchType;
	}

	// load and populate
	public void LoadDatewise() {
		long from = DatePkrs.getFirstMillis(dateFrom);
		long to = DatePkrs.getLastMillis(dateTo);
		list = new AcVchList().LoadListByVch(from, to, vchType);
		populateTable();
		// Only this loader refreshes the cash, bank and total labels; LoadCashOrBank leaves them
		// showing the previous figures.
		loadCounter();
	}
	
	// ledger group 16 is cash, 13 is bank
	public void LoadCashOrBank(boolean isCash) {
		long grup = isCash ? 16L : 13L;
		long from = DatePkrs.getFirstMillis(dateFrom);
		long to = DatePkrs.getLastMillis(dateTo);
		list = new AcVchList().filterCrLedgerGroup(from, to, grup, vchType);
		populateTable();
	}

	/**
	 * Adds getAmount values as BigDecimal. A voucher whose credit group is neither 16 nor 13
	 * counts only in the total; for example 100 in group 16, 40 in 13 and 10 in 5 give cash
	 * 100.00, bank 40.00 and total 150.00.
	 */
	public void loadCounter() {
		BigDecimal bank = BigDecimal.ZERO, cash = BigDecimal.ZERO, total = BigDecimal.ZERO;
		for (AcVoucher vch : list) {
			total = total.add(new BigDecimal(vch.getAmount()));
			if (vch.getCrLedgerGroup() == 16L) {
				cash = cash.add(new BigDecimal(vch.getAmount()));
			}
			if (vch.getCrLedgerGroup() == 13L) {
				bank = bank.add(new BigDecimal(vch.getAmount()));
			}
		}
		L_Cash.setText(df.format(cash));
		L_Bank.setText(df.format(bank));
		L_Total.setText(df.format(total));
	}

	// action
	public void addShortcut() {
		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusOnSearch(tfSearch);
		actions.setFocusOnTable(table);
		actions.setFocusDuration(dateFrom);
		TableKeysAction tKey = new TableKeysAction(table);

		tKey.onEnter(() -> {			
			// The ID column is hidden in setupTable but still present in the model, so the voucher
			// id is read from it.
			long _id = ts.getLong(ID);
			new WindowOpener(frame).OpenDown(new Ac_Payment(_id));
		});
		tKey.onDELETE(() -> {
			long _id = ts.getLong(ID);
			// The delete window gets the selected row and this observer, so it can call onDel when
			// it finishes.
			new WindowOpener(frame).Open(new VchDelete(_id, table.getSelectedRow(), this));
		});
		new TableRowFilter(table).filterOnKeyPress(tfSearch);
	}

	// populate
	public void populateTable() {
		// Reset before the rebuild so the total reflects only the current list, including when the
		// list is empty and the method returns early.
		totalAmount = BigDecimal.ZERO;
		ts.ClearRows();
		if (list.isEmpty()) {
			L_Invoice.setText("0");
			return;
		}
		for (AcVoucher vch : list) {
			totalAmount = totalAmount.add(new BigDecimal(vch.getAmount()));
			// The amount cell shows getTotalAmount unless it is zero, in which case it shows
			// getAmount; totalAmount always adds getAmount.
			model.addRow(new Object[] { vch.getId(), dTimes.getStrDate(vch.getLogdate()),
					vch.getVoucherNo(), vch.getDrLedgerName(), vch.getCrLedgerName(), vch.getRefType(),vch.getRefNo(),vch.getInstNo(),
					(df.format(vch.getTotalAmount() == 0 ? vch.getAmount() : vch.getTotalAmount()))});
		}
		model.fireTableDataChanged();
		L_Invoice.setText(list.size() + "");
	}
	

	public void LoadTotal(JTextField tf_invoice, JTextField tf_amount, long dt_from, long dt_to) {
		// The returned AcVoucher carries the voucher count in its id and the summed amount in its
		// amount field.
		AcVoucher counter = new AcVchList().countAndSum(dt_from, dt_to, vchType);
		tf_invoice.setText("" + counter.getId());
		tf_amount.setText(df.format(counter.getAmount()));
		// This label comes from totalAmount of the last populateTable call, not from the counter
		// queried above.
		L_Total.setText(df.format(totalAmount.doubleValue()));
	}

	// on delete: the row index is a view index under a search, so the list is loaded again
	@Override
	public void onDel(int rowIndex) {
		LoadDatewise();
	}

	// excel export
	public void xlsExport() {
		// Headers and column indices pair up by position, and the hidden ID column is left out of
		// the export.
		String[] header = { "DATE", "VCH NO","DEBIT TO", "CREDIT BY", "REF TYPE", "REF NO","INST NO", "AMOUNT" };
		int[] columns = { DATE, VCH_NO, DR_LEDGER, CR_LEDGER, REF_TYPE, REF_NO, INST_NO, AMOUNT };
		Table_XLSExport export = new Table_XLSExport(table, header, columns);
		new WindowOpener(frame).OpenDown(export);
	}

	// print
	public void print() {
		Map<String, String> hm = new HashMap<>();
		hm.put("DATE_FROM", DatePkrs.getStrDate(dateFrom));
		hm.put("DATE_TO", DatePkrs.getStrDate(dateTo));
		hm.put("PAGE_TITLE","PAYMENT LIST");
		// Each column name is mapped to a COLUMN_n key, where n is the view column index, for the
		// report template.
		for (int col = 0; col < table.getColumnCount(); col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}
		String fileName = "info/print/vch_payment_datewise.jasper";
		Print_JTable PT = new Print_JTable(fileName, hm, table);
		new WindowOpener(frame).OpenDown(PT);
	}

	// init constants
	private static final int ID = 0;
	private static final int DATE = 1;
	private static final int VCH_NO = 2;
	private static final int DR_LEDGER = 3;
	private static final int CR_LEDGER = 4;
	private static final int REF_TYPE = 5;
	private static final int REF_NO = 6;
	private static final int INST_NO = 7;
	private static final int AMOUNT = 8;
}
