/*
 * Shows, for one ledger group and date period, each ledger's opening, period debit, period credit
 * and closing balance. loadAll queries on a SwingWorker background thread, then fills the table
 * and footer totals in done. setTableItems adds rows from trList, matches each ledger's opening in
 * opList by id, and derives the balance as opening plus debit minus credit, marked Dr or Cr. Both
 * setupUI overloads, setPkrs and setGroup must run before loadAll. The search filter is created on
 * the first key release in the search field.
 */
package px.accounts.v3ui.account.ledger.util;

import com.dordatix.desktop.company.db.CompanyData;
import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.Duration;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowSorter;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.account.LedgerSummaryByGroup;
import px.accounts.v3.models.Accounts;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Utils__LedgerView_ByGroup {

	public Utils__LedgerView_ByGroup(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupUI(JTable table, JTextField tf_search) {
		this.table = table;
		model = (DefaultTableModel) table.getModel();
		this.tf_search = tf_search;
		ts = new TableStyle(table);
		ts.changeHeader();
		// The opening, debit, credit and balance columns are right-aligned.
		ts.cellAlign(_opening, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(_debit, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(_credit, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(_balance, TableStyle.CELL_ALIGN_RIGHT);
		ts.autoResize();
	}

	public void setupUI(JLabel l_ledgerCount, JLabel l_debit, JLabel l_credit) {
		this.l_ledgerCount = l_ledgerCount;
		this.l_debit = l_debit;
		this.l_credit = l_credit;
	}

	public void setPkrs(JXDatePicker pkrF, JXDatePicker pkrT) {
		this.pkrF = pkrF;
		this.pkrT = pkrT;

		// Both pickers start at the application period; element 0 is the start and element 1 is
		// the end.
		long[] period = Duration.getAppDuration();
		pkrF.setDateInMillis(period[0]);
		pkrT.setDateInMillis(period[1]);
	}

	/**
	 * Only stores the group id; it takes effect on the next loadAll.
	 */
	public void setGroup(long ledgerGroup) {
		this.ledgerGroup = ledgerGroup;
	}

	public void loadAll() {

		SwingWorker<Void, Void> task = new  SwingWorker<Void, Void>() {


			@Override
			protected Void doInBackground() throws Exception {
				// The pickers are read when the task runs, so the dates shown at that moment set
				// the period.
				long[] period = DatePkrs.getPeriod(pkrF, pkrT);
				LedgerSummaryByGroup summary = new LedgerSummaryByGroup(ledgerGroup).setDuration(period);
				trList = summary.getTransaction();
				opList = summary.getOpening();

				return null;

			}

			@Override
			protected void done() {
				try {
					get();
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				setTableItems();
				loadTotal();

			}


		};
		task.execute();
	}

	public void loadSearch() {
		// The filter is built once and then reused on later key presses.
		if (rFilter == null) {
			rFilter = new TableRowFilter(table);
			rFilter.filterOnKeyPress(tf_search);
		}
	}

	/**
	 * Sums the ledgers shown, one row of trList each.
	 */
	private void loadTotal() {
		// Resetting the totals keeps a reload from adding onto the previous totals.
		debitTotal = BigDecimal.ZERO;
		creditTotal = BigDecimal.ZERO;

		for (Accounts ledgr : trList) {
			debitTotal = debitTotal.add(new BigDecimal(ledgr.getDebit()));
			creditTotal = creditTotal.add(new BigDecimal(ledgr.getCredit()));

		}

		l_debit.setText(Decimals.get2(debitTotal));
		l_credit.setText(Decimals.get2(creditTotal));
		// The count is the size of trList, not the number of rows left visible by the search
		// filter.
		l_ledgerCount.setText(trList.size() + " Ledgers");
	}

	private void setTableItems() {
		ts.clearRows();
		for (Accounts acc : trList) {
			model.addRow(new Object[] { 
					String.valueOf(acc.getLedgerId()),
					acc.getLedgerName(), 
					acc.getGroupName(),
					"0",
					Decimals.get2(acc.getDebit()), 
					Decimals.get2(acc.getCredit()),
					"0"
			});
		}


		RowSorter<? extends TableModel> sorter = table.getRowSorter();
		// With the sorter removed, view row i is model row i, so each opening is written to the
		// row whose id was read; the sorter is put back afterwards.
		table.setRowSorter(null);
		for (int i = 0; i < table.getRowCount(); i++) {
			long id = ts.getLong(i, _id);
			Accounts acc  = getOpening(id);
			// The opening is first written as a plain number so the next pass can read it back as
			// a BigDecimal.
			table.setValueAt(Decimals.get2(acc.getBalance()), i, _opening);
		}

		model.fireTableDataChanged();

		for (int i = 0; i < table.getRowCount(); i++) {


			BigDecimal opening = ts.getBigDecimal(i, _opening);
			BigDecimal debit = ts.getBigDecimal(i, _debit);
			BigDecimal credit = ts.getBigDecimal(i, _credit);
			// A negative result means credit. For example, opening -200, debit 500 and credit 100
			// give 200, shown as "200.00 Dr", with the opening shown as "200.00 Cr". A zero is
			// shown as Dr.
			BigDecimal balance = opening.add(debit).subtract(credit);

			String BALANCE = (balance.doubleValue() < 0) ? Decimals.get2(balance.multiply(new BigDecimal("-1"))) + " Cr" : Decimals.get2(balance) + " Dr";
			String OPENING = (opening.doubleValue() < 0) ? Decimals.get2(opening.multiply(new BigDecimal("-1"))) + " Cr" : Decimals.get2(opening) + " Dr";
			table.setValueAt(OPENING, i, _opening);
			table.setValueAt(BALANCE, i, _balance);
		}
		table.setRowSorter(sorter);
		model.fireTableDataChanged();
	}

	/**
	 * Scans opList in a straight line; when no entry matches, a new empty Accounts is returned.
	 */
	protected Accounts getOpening(long ledgrId) {
		Accounts ac = new Accounts();
		for(Accounts acc : opList) {
			if(acc.getLedgerId() == ledgrId) {
				ac = acc;
				break;
			}
		}
		return ac;
	}


	public void shortcuts()  {

		WinKeysAction wKey = new WinKeysAction(frame);
		wKey.setFocusOnTable(table);
		wKey.setFocusOnSearch(tf_search);
		tf_search.addKeyListener(new KeyAdapter() {

			@Override
			public void keyReleased(KeyEvent e) {

				loadSearch();
			}
		});

	}


	public long getSelectedId() {
		// Reads the id column of the selected row.
		return ts.getLong( _id);
	}

	public void print() {

		Map<String, String> hm = new HashMap<String, String>();

		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("COMPANY_ADDRESS", CompanyData.getCompany().getAddress());

		hm.put("DEBIT_TOTAL", "" + l_debit.getText());
		hm.put("CREDIT_TOTAL", "" + l_credit.getText());

		// Maps each of the seven column names, the id column included, to its COLUMN_n placeholder
		// in the report.
		for (int col = 0; col < 7; col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String FileName = "info/print/001_ledgerlist__all.jasper";
		Print_JTable PT = new Print_JTable("LEDGERS :: DEBTOR & CREDITOR", FileName, hm, table);
		new WindowOpener(frame).OpenDown(PT);

	}

	public void exportXls() {

		String[] headers = {"LEDGER NAME", "LEDGER GROUP", "OPENING", "DEBIT", "CREDIT", "BALANCE"};
		// Exports columns 1 to 6, leaving out the id column.
		int[] cols = {1,2,3,4,5,6};
		Table_XLSExport	export = new Table_XLSExport(table, headers, cols);
		new WindowOpener(frame).OpenDown(export);
	}


	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	JTextField tf_search;
	JLabel l_ledgerCount, l_debit, l_credit;
	JXDatePicker pkrF, pkrT;


	DecimalFormat df = new DecimalFormat("0.00");
	TableStyle ts;
	TableRowFilter rFilter;
	ArrayList<Accounts> trList = new ArrayList<Accounts>();
	ArrayList<Accounts> opList = new ArrayList<Accounts>();
	BigDecimal debitTotal, creditTotal;

	long ledgerGroup;
	/**
	 * Column positions in the table model.
	 */
	int _id = 0 , _ledger_name = 1,_group_name = 2,_opening = 3, _debit = 4, _credit = 5, _balance = 6;

}
