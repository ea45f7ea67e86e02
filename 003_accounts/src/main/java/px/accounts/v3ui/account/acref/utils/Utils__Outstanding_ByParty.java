/*
 * Loads one ledger's entries on a worker thread and keeps only entries with an amount still
 * unsettled. It fills a voucher table with adjusted, on-account, receivable and payable amounts
 * and due days, then reads the totals back out of the table's cells. The same table feeds a Jasper
 * print preview and a spreadsheet export. setupTable and setLabels must run before loadAll
 * completes, because the completion step writes through the model, the style helper and both
 * labels. setActions also needs setupTable first, and showPrint needs a finished load for the
 * ledger details.
 */
package px.accounts.v3ui.account.acref.utils;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.account.AccountListL;
import px.accounts.v3.db.account.TransactionSummary;
import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.models.Accounts;
import px.accounts.v3.models.Ledgers;
import px.accounts.v3ui.account.acref.entr.Entr__RefAdjustAgnst;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Outstanding_ByParty {

	/**
	 * Rebuilt by setTotals from the table cells. The on-account total is signed: Dr adds and Cr
	 * subtracts.
	 */
	BigDecimal onAccountTotal = BigDecimal.ZERO, payableTotal = BigDecimal.ZERO, receivableTotal = BigDecimal.ZERO;
	String balanceTotal = "0 Dr";
	long ledgerId;
	Ledgers ledger;
	/**
	 * acList holds every entry loaded for the ledger; acList2 is rebuilt by createFilteredList and
	 * is the only list the table is filled from.
	 */
	ArrayList<Accounts> acList = new ArrayList<Accounts>();
	ArrayList<Accounts> acList2 = new ArrayList<Accounts>();
	DateTimes dTime = new DateTimes();

	/**
	 * Model column positions; setTableItem adds values in this order, and the export and key
	 * handler read by these positions.
	 */
	private static final int SL_NO = 0;
	private static final int VCH_DATE = 1;
	private static final int VCH_TYPE = 2;
	private static final int VCH_NO = 3;
	private static final int VCH_AMOUNT = 4;
	private static final int ADJUSTED = 5;
	private static final int ON_AC = 6;
	private static final int RECEIVABLE = 7;
	private static final int PAYABLE = 8;
	private static final int DUE_DATE = 9;
	private static final int DAYS = 10;
	private static final int REF_TYPE = 11;
	private static final int REF_ID = 12;

	DefaultTableModel tModel;
	TableStyle tStyle;

	JTable table;
	JInternalFrame frame;
	JLabel l_payable, l_receivable;

	public Utils__Outstanding_ByParty(JInternalFrame frame, long ledgerId) {
		this.frame = frame;
		this.ledgerId = ledgerId;
	}

	public void loadAll() {

		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				// Only fields are set here because this runs off the event thread; the table and
				// labels are touched later in done().
				ledger = new LedgerLoader().getLedger(ledgerId);
				acList = new AccountListL().getByLedger(ledgerId);
				balanceTotal = new TransactionSummary().byLedger(ledgerId).getStrBalance();

				return null;
			}

			@Override
			protected void done() {
				// Order matters: the filtered list feeds the rows, and the totals are read back
				// from those rows. A load that threw is reported and fills nothing.
				try {
					get();
					createFilteredList();
					setTableItem();
					setTotals();
				} catch (InterruptedException | ExecutionException e) {
					e.printStackTrace();
				}
			}
		};
		task.execute();
	}

	/**
	 * Sums the rendered rows rather than acList2, so the totals match what the table shows. An
	 * ON_AC cell of "120 Dr" adds 120 and "45.5 Cr" subtracts 45.5; NEW REF rows leave that cell
	 * empty and are skipped.
	 */
	private void setTotals() {
		onAccountTotal = BigDecimal.ZERO;
		payableTotal = BigDecimal.ZERO;
		receivableTotal = BigDecimal.ZERO;

		for (int i = 0; i < table.getRowCount(); i++) {
			String onAcc = tStyle.getString(i, ON_AC);

			if (!onAcc.isEmpty()) {
				if (onAcc.contains("Dr")) {
					String _onAcc = onAcc.replace("Dr", "").replace(" ", "");
					onAccountTotal = onAccountTotal.add(new BigDecimal(_onAcc));
				}
				if (onAcc.contains("Cr")) {
					String _onAcc = onAcc.replace("Cr", "").replace(" ", "");
					onAccountTotal = onAccountTotal.subtract(new BigDecimal(_onAcc));
				}
			}

			payableTotal = payableTotal.add(tStyle.getBigDecimal(i, PAYABLE));
			receivableTotal = receivableTotal.add(tStyle.getBigDecimal(i, RECEIVABLE));
		}

		// Only payable and receivable reach the labels; the on-account total is used by showPrint
		// alone.
		l_payable.setText(Decimals.get2(payableTotal));
		l_receivable.setText(Decimals.get2(receivableTotal));
	}

	public void showPrint() {
		// Besides the header values, each table column name maps to a COLUMN_n key so the report
		// can bind fields by position.
		Map cols = new HashMap();

		cols.put("LEDGER_NAME", ledger.getLedgerName());
		cols.put("LEDGER_GROUP", ledger.getGroupName());
		cols.put("LEDGER_ADDRESS", ledger.getAddress());

		cols.put("ON_ACCOUNT_TOTAL", Decimals.getBalance(onAccountTotal));
		cols.put("PAYABLE_TOTAL", Decimals.get2(payableTotal));
		cols.put("RECEIVABLE_TOTAL", Decimals.get2(receivableTotal));
		cols.put("BALANCE_TOTAL", balanceTotal);
		cols.put("DATE", dTime.getStrDate(System.currentTimeMillis()));

		for (int col = 0; col < table.getColumnCount(); col++) {
			cols.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "acc_outstanding_detail.jasper";

		Print_JTable PT = new Print_JTable("acc_outstanding_detail", fileName, cols, table);
		new WindowOpener(frame).OpenDown(PT);
	}

	public void exportXL() {

		String[] header = { "SL_NO", "DATE", "VOUCHER TYPE", "VOUCHER NOT", "VOUCHER AMOUNT", "ADJUSTED", "ON-ACCOUNT",
				"RECEIVABLE", "PAYABLE", "DUE DATE", "DAYS" };
		// Only model columns 0 to 10 go to the sheet, so ref type and ref id are left out.
		int[] columns = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };

		Table_XLSExport tEx = new Table_XLSExport(table, header, columns);
		new WindowOpener(frame).OpenDown(tEx);
	}

	/**
	 * Keeps an entry while something is left to settle, adding debit and credit rather than
	 * netting them. For example, a NEW REF with debit 500 and paid 500 gives 0 and is dropped,
	 * while paid 200 leaves 300 and stays. Other ref types are measured against the adjusted total
	 * instead.
	 */
	private void createFilteredList() {
		acList2 = new ArrayList<>();

		for (Accounts acc : acList) {
			if (acc.getRefType().equals("NEW REF")) {
				if (acc.getDebit() + acc.getCredit() - acc.getRefPaidTotal() != 0) {
					acList2.add(acc);
				}
			} else {
				if (acc.getDebit() + acc.getCredit() - acc.getRefAdjstTotal() != 0) {
					acList2.add(acc);
				}
			}
		}
	}

	private void setTableItem() {
		tStyle.clearRows();

		for (Accounts acc : acList2) {

			String _pending = "", _onAcc = "", _dueDat = "", _day = "";
			double adjst = 0;
			double pending = 0, payable = 0, receivable = 0;

			// NEW REF
			if (acc.getRefType().equals("NEW REF")) {
				// On the credit side the paid total is added back toward zero; on the debit side
				// it is subtracted. For example, credit 300 with 100 paid gives -200, shown as 200
				// payable, and debit 500 with 200 paid gives 300 receivable.
				boolean isCredit = acc.getDebit() - acc.getCredit() < 0;

				double pending_ = 0;

				if (isCredit) {
					pending_ = acc.getDebit() - acc.getCredit() + acc.getRefPaidTotal();
					payable = pending_ < 0 ? pending_ * -1 : 0;
					receivable = pending_ >= 0 ? pending_ : 0;
				}
				if (!isCredit) {
					pending_ = acc.getDebit() + acc.getCredit() - acc.getRefPaidTotal();
					payable = pending_ < 0 ? pending_ * -1 : 0;
					receivable = pending_ >= 0 ? pending_ : 0;
				}

				adjst = acc.getRefPaidTotal();
				_onAcc = "";

				// Without a due date (0 or less), the due date and days cells stay empty.
				// Otherwise long division truncates toward zero, so 36 hours ahead shows 1 day and
				// a past date shows a negative count.
				if (acc.getRefDueDate() > 0) {
					_dueDat = dTime.getStrDate(acc.getRefDueDate());
					long time = acc.getRefDueDate() - System.currentTimeMillis();
					long days = time / (1000 * 60 * 60 * 24);
					_day = "" + days;
				}
			}

			else {
				// Non-NEW REF rows show only an on-account amount, on the side of the posting, with
				// payable and receivable left at 0.
				double onAcc = acc.getDebit() + acc.getCredit() - acc.getRefAdjstTotal();
				// The side follows whichever of credit and debit is larger; equal amounts show as
				// Dr.
				_onAcc = acc.getCredit() > acc.getDebit() ? Decimals.get2(onAcc) + " Cr" : Decimals.get2(onAcc) + " Dr";
				adjst = acc.getRefAdjstTotal();
			}

			// The voucher amount shows the entry's balance unsigned, with Cr when it is negative,
			// so -250 appears as 250 Cr. The last value is the ref type that the J key handler
			// reads back.
			tModel.addRow(new Object[] { acc.getSlNo() + "", dTime.getStrDate(acc.getLongdate()), acc.getVoucherType(),
					acc.getVoucherNo(),
					acc.getBalance() < 0 ? Decimals.get2(acc.getBalance() * -1) + " Cr"
							: Decimals.get2(acc.getBalance()) + " Dr",
					Decimals.get2(adjst, false), _onAcc, Decimals.get2(receivable, false), Decimals.get2(payable, false),
					_dueDat, _day, acc.getRefType() });

		}

	}

	/**
	 * Must run before loadAll completes. The ref type and id columns are hidden from view, yet the
	 * J key handler still reads the ref type.
	 */
	public void setupTable(JTable table) {
		this.table = table;
		tModel = (DefaultTableModel) table.getModel();

		tStyle = new TableStyle(table);
		tStyle.HideColumn(SL_NO);
		tStyle.HideColumn(REF_ID);
		tStyle.HideColumn(REF_TYPE);

		tStyle.cellAlignRight(VCH_AMOUNT);
		tStyle.cellAlignRight(ADJUSTED);
		tStyle.cellAlignRight(ON_AC);
		tStyle.cellAlignRight(RECEIVABLE);
		tStyle.cellAlignRight(PAYABLE);
		tStyle.cellAlignRight(DUE_DATE);
		tStyle.cellAlignRight(DAYS);

		tStyle.autoResize();
	}

	public void setLabels(JLabel l_payable, JLabel l_receivable) {
		this.l_payable = l_payable;
		this.l_receivable = l_receivable;
	}

	public void setActions() {
		WinKeysAction wKey = new WinKeysAction(frame);
		TableKeysAction tKey = new TableKeysAction(table);

		wKey.setFocusOnTable(table);

		// Opens the against-reference adjustment entry only when the selected row's ref type is
		// AGAINST REF; other rows do nothing.
		tKey.onJ(() -> {
			long vchId = tStyle.getLong(0);
			String refTyp = tStyle.getString(REF_TYPE);

			if (refTyp.equals("AGAINST REF")) {
				new WindowOpener(frame).OpenDown(new Entr__RefAdjustAgnst(vchId, ledgerId));
			}

		});

	}

}
