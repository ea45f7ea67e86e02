/*
 * Builds a month-by-month payment summary for the months returned by FYMonths. loadData schedules
 * loadAll off the Swing event thread, and loadAll queries the payment vouchers for each month's
 * from/to range, counts and splits the amounts, then queues one table row per month onto the event
 * thread. After the rows, total adds the table's columns into the three labels. setupTable and
 * setupUI must run before loading because loadAll and total use ts, model and the labels, and
 * mList, filled by loadAll, is shared with the Enter handler that opens a month's vouchers.
 */
package px.accounts.v3ui.account.voucher.payment;

import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.FYMonths;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.acvoucher.loader.PaymentList;
import px.accounts.v3.models.AcVoucher;
import px.accounts.v3ui.account.voucher.payment.ui.Payment_ViewAll;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__PaymentMonthly {

	// instances
	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	JTextField tfSearch;
	JLabel L_CashTotal, L_BankTotal, L_Total;
	TableStyle ts;

	// core
	DecimalFormat df = new DecimalFormat("0.00");
	BigDecimal totalAmount = BigDecimal.ZERO;
	int voucherCount = 0;
	/**
	 * Months in the order their rows are added, so model row i belongs to mList.get(i); it is null
	 * until loadAll has run.
	 */
	List<FYMonths.FYDates> mList;

	// vars
	final String MONTH_YEAR = "MMM yyyy";

	// set up
	public Utils__PaymentMonthly(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupTable(JTable table) {
		this.table = table;
		// The cast needs the table to be built on a DefaultTableModel, otherwise it throws
		// ClassCastException.
		model = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);

		// Column 2 holds the count, 3 cash, 4 bank and 5 the total.
		ts.cellAlign(COUNT, TableStyle.CELL_ALIGN_CENTER);
		ts.cellAlign(CASH, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(BANK, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TOTAL, TableStyle.CELL_ALIGN_RIGHT);

		ts.clearRows();
		ts.autoResize();
	}

	public void setupUI(JTextField tfSearch, JLabel L_CashTotal, JLabel L_BankTotal, JLabel L_Total) {
		this.tfSearch = tfSearch;
		this.L_CashTotal = L_CashTotal;
		this.L_BankTotal = L_BankTotal;
		this.L_Total = L_Total;
	}

	// load data and populate
	public void loadData() {
		// Loading runs once, one second later, on a new single-thread executor, not on the Swing
		// event thread. The executor is shut down once the load is scheduled.
		ScheduledExecutorService exe = Executors.newSingleThreadScheduledExecutor();
		exe.schedule(() -> {
			loadAll();
		}, 1, TimeUnit.SECONDS);
		exe.shutdown();
	}

	public void loadAll() {
		// Clearing is queued rather than done directly, so it runs on the event thread ahead of
		// the addRow tasks queued below, because invokeLater runs tasks in the order given.
		SwingUtilities.invokeLater(ts::clearRows);
		mList = new FYMonths().getMonths();
		int slNo = 1;
		for (FYMonths.FYDates fDate : mList) {
			long[] period = { fDate.getDatFrom(), fDate.getDatTo() };
			// One query per month, so a twelve-month list makes twelve database calls on this
			// worker thread.
			ArrayList<AcVoucher> vchList = new PaymentList().getPayments(period);

			int count = 0;
			// Worked example: vouchers of 100 in group 16 and 250.50 in group 13 give count 2,
			// cash 100, bank 250.50 and total 350.50 before formatting.
			double bank = 0, cash = 0, total = 0;
			for (AcVoucher vch : vchList) {
				count++;
				total += vch.getTotalAmount();
				// ledger group 16 is cash, everything else counts as bank
				if (vch.getCrLedgerGroup() == 16) {
					cash += vch.getTotalAmount();
				} else {
					bank += vch.getTotalAmount();
				}
			}

			Object[] rowData = new Object[] { String.valueOf(slNo), fDate.getStrMonth(),
					String.valueOf(count), Decimals.get2(cash), Decimals.get2(bank),
					Decimals.get2(total) };
			// rowData is a new array on each pass, so each queued task adds its own month's row.
			SwingUtilities.invokeLater(() -> model.addRow(rowData));
			slNo++;
		}
		// Queued after every addRow task, so the totals see all the month rows.
		SwingUtilities.invokeLater(this::total);
	}

	/**
	 * The cells are read back from the table and added as BigDecimal. The loop bound is JTable's
	 * view row count, so a search filter active at that moment limits which rows are counted.
	 */
	private void total() {
		int count = 0;
		BigDecimal _cash = BigDecimal.ZERO, _bank = BigDecimal.ZERO, _total = BigDecimal.ZERO;
		for (int i = 0; i < table.getRowCount(); i++) {
			count += ts.getInt(i, COUNT);
			_cash = _cash.add(ts.getBigDecimal(i, CASH));
			_bank = _bank.add(ts.getBigDecimal(i, BANK));
			_total = _total.add(ts.getBigDecimal(i, TOTAL));
		}
		L_CashTotal.setText(df.format(_cash.doubleValue()));
		L_BankTotal.setText(df.format(_bank.doubleValue()));
		L_Total.setText(df.format(_total.doubleValue()));
	}

	// action
	public void addShortcut() {
		final String ENTER = "ENTER";
		WinKeysAction actions = new WinKeysAction(frame);
		actions.setFocusOnSearch(tfSearch);
		actions.setFocusOnTable(table);

		// Enter opens the payment list covering the selected month's start and end dates.
		new TableKeys(table).setKey(KeyEvent.VK_ENTER, ENTER).setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int row = table.convertRowIndexToModel(table.getSelectedRow());
				// The selected view row is converted to its model row, which follows the mList
				// order.
				long dFrom = mList.get(row).getDatFrom();
				long dTo = mList.get(row).getDatTo();
				new WindowOpener(frame).OpenDown(new Payment_ViewAll(dFrom, dTo));
			}
		});
		// Typing in the search field filters the month rows shown.
		new TableRowFilter(table).filterOnKeyPress(tfSearch);
	}

	/**
	 * Column indices of the table model; the summary uses only ID through TOTAL.
	 */
	private static final int ID = 0;
	private static final int DATE = 1;
	private static final int COUNT = 2;
	private static final int CASH = 3;
	private static final int BANK = 4;
	private static final int TOTAL = 5;
	private static final int REF_NO = 6;
	private static final int INST_NO = 7;
	private static final int AMOUNT = 8;

}
