/*
 * Lists ledgers in a Swing table, with footer totals for debtors, creditors and cash plus a ledger
 * count. loadAll fetches the full list off the Event Dispatch Thread, then fills both the table
 * and the totals. loadSearch and LoadByGroup replace the shared list and refill only the table.
 * Both setupUI overloads must run before any load, and print reads the footer labels that
 * loadTotal sets.
 */
package px.accounts.v3ui.account.ledger.util;

import com.dordatix.desktop.company.db.CompanyData;
import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.ledger.LedgerList;
import px.accounts.v3.db.ledger.ListSum;
import px.accounts.v3.models.Ledgers;

import uiAction.tfield.TFieldKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dialog.ui.InfoLayer;
import uistyle.table.style.TableStyle;

public class Ledger__View__All {
	
	public Ledger__View__All(JInternalFrame frame) {
		this.frame = frame;
	}
	
	JInternalFrame frame;

	JTable table;
	DefaultTableModel model;

	JTextField tf_search;
	JLabel l_ledgerCount;
	JLabel l_debtor;
	JLabel l_creditor;
	JLabel l_cash;

	InfoLayer infoLayer;
	
	public void setupUI(JTable table, JTextField tf_search) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();
		this.tf_search = tf_search;

		ts = new TableStyle(table);
		ts.changeHeader();
		ts.cellAlign(_debit, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(_credit, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(_balance, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(_crdr, TableStyle.CELL_ALIGN_CENTER);
		ts.autoResize();
	}

	public void setupUI(JLabel l_ledgerCount, JLabel l_debtor, JLabel l_creditor, JLabel l_cash) {
		this.l_ledgerCount = l_ledgerCount;
		this.l_debtor = l_debtor;
		this.l_creditor = l_creditor;
		this.l_cash = l_cash;
	}
	
	public void loadAll() {
		
		// SwingWorker is a Runnable, so the executor thread runs doInBackground itself. done() is
		// then posted to the Event Dispatch Thread, where the table and labels are updated.
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				showMsg();
				list = new LedgerList().all().get();
				return null;
			}

			@Override
			protected void done() {
				populateTable();
				loadTotal();
				delay=0;
			}
		};
		// Only the first load waits 800 ms; done() resets delay to 0 so later reloads start at
		// once. Each call creates a new executor, shut down once the task is scheduled.
		ScheduledExecutorService exe = Executors.newSingleThreadScheduledExecutor();
		exe.schedule(task, delay, TimeUnit.MILLISECONDS);
		exe.shutdown();
	}
	
	private void showMsg() {
		// doInBackground runs off the Event Dispatch Thread, so the wait layer is built through
		// invokeLater.
		SwingUtilities.invokeLater(()-> {
			new InfoLayer(frame, true)
			.build("PLEASE WAIT WHILE LOADING...")
			.showLayer();
		});
	}

	public void loadSearch() {
		// An empty search box leaves the current rows untouched. The search text is upper-cased
		// before the query.
		if (this.tf_search.getText().isEmpty())
			return;
		list = new LedgerList().getSearch(this.tf_search.getText().toUpperCase()).get();
		// Runs on the calling thread and skips loadTotal, so the footer keeps the totals from the
		// last loadAll.
		populateTable();
	}

	public void LoadByGroup(long LedgerGroup) {
		list = new LedgerList().getByGroup(LedgerGroup).get();
		populateTable();
	}

	private void loadTotal() {
		ListSum sum = new ListSum();
		sum.sumList(list);

		l_debtor.setText(sum.getStrBalance(sum.getDebtorTotal()));
		l_creditor.setText(sum.getStrBalance(sum.getCreditorTotal()));
		l_cash.setText(sum.getStrBalance(sum.getCashTotal()));
		l_ledgerCount.setText(list.size() + " Ledgers");
	}

	private void populateTable() {
		ts.clearRows();
		for (Ledgers ledger : list) {
			// Amounts of zero or less show as blank cells rather than 0.00.
			model.addRow(new Object[] { //
					String.valueOf(ledger.getId()), //
					ledger.getLedgerName(), //
					ledger.getGroupName(), //
					ledger.getDebit() > 0 ? df.format(ledger.getDebit()) : "", //
					ledger.getCredit() > 0 ? df.format(ledger.getCredit()) : "", //
					ledger.getCrdr(), //
					ledger.getBalance() > 0 ? df.format(ledger.getBalance()) : "" });
		}
	}

	public void shortcuts() {
		WinKeysAction wKey = new WinKeysAction(frame);
		wKey.setFocusOnTable(table);
		wKey.setFocusOnSearch(tf_search);
		
		new TFieldKeys(tf_search)
			.onKeyRelease(() -> loadSearch());
	}
	
	public long getSelectedId() {
		// Reads column 0 of the selected row, which holds the ledger id that populateTable writes
		// as a string.
		return ts.getLong(_id);
	}
	
	public void exportToXL() {
		String[] header = { "LEDGER NAME", "GROUP NAME", "DEBIT", "CREDIT", "CR/DR", "BALANCE" };
		// Column 0 (the id) is left out of the export. The six indices line up with the six header
		// titles.
		int[] columns = { 1, 2, 3, 4, 5, 6 };
		new WindowOpener(frame).OpenDown(new Table_XLSExport(table, header, columns));
	}
	
	public void print() {
		
		Map <String, String> hm = new HashMap<>();
		
		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("COMPANY_ADDRESS", CompanyData.getCompany().getAddress());
		hm.put("DEBIT_TOTAL", "" + l_debtor.getText());
		hm.put("CREDIT_TOTAL", "" + l_creditor.getText());
		hm.put("CASH_IN_HAND", "" + l_cash.getText());
		
		// Maps each of the first seven column titles to a COLUMN_n key for the report, so the
		// table must have at least seven columns.
		for(int col = 0; col < 7; col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}
		
		String FileName = "info/print/001_ledgerlist__all.jasper";

		Print_JTable PT = new Print_JTable("LEDGERS :: DEBTOR & CREDITOR", FileName, hm, table);

		new WindowOpener(frame).OpenDown(PT);
	}
	
	DecimalFormat df = new DecimalFormat("0.00");
	
	TableStyle ts;
	ArrayList<Ledgers> list = new ArrayList<>();

	long delay = 800;

	int _id = 0;
	int _ledger_name = 1;
	int _group_name = 2;
	int _debit = 3;
	int _credit = 4;
	int _crdr = 5;
	int _balance = 6;
}
