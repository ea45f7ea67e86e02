/*
 * Shows a trial balance in a Swing table. Each load method replaces lList from AccountSumary.
 * populateTable then lists ledgers with a positive balance on their Dr or Cr side while summing
 * every ledger's net amount. setTotal writes the footer labels and appends difference and
 * grand-total rows, so it must run after populateTable. Both setupUI overloads must run before any
 * load.
 */
package px.accounts.v3ui.account.ledger.util;

import globals.DateSetter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.account.AccountSumary;
import px.accounts.v3.models.Ledgers;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

public class Trial__Balance {

	public Trial__Balance(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupUI(JTable table) {

		this.table = table;
		this.model = (DefaultTableModel) table.getModel();

		TableStyle ts = new TableStyle(table);
		ts.changeHeader();
		ts.ClearRows();
		ts.cellAlign(tcol_debit, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(tcol_credit, TableStyle.CELL_ALIGN_RIGHT);
	}

	public void setupUI(JTextField tf_search, JLabel L_Debit, JLabel L_Credit, JLabel L_DebitDiff,
			JLabel L_CreditDiff) {

		this.tf_search = tf_search;
		this.L_Debit = L_Debit;
		this.L_Credit = L_Credit;
		this.L_DebitDiff = L_DebitDiff;
		this.L_CreditDiff = L_CreditDiff;
	}

	public void loadByLedger() {
		lList = new AccountSumary().getAll();
		populateTable();
		setTotal();
	}

	/**
	 * Same as loadByLedger, but asks for the range from epoch 0 to the current time in
	 * milliseconds.
	 */
	public void loadByDate() {
		lList = new AccountSumary().getAll(0,System.currentTimeMillis());
		populateTable();
		setTotal();
	}

	public void loadByGroup() {
		lList = new AccountSumary().getAll();
		populateTable();
		setTotal();
	}

	public void loadOpening() {
		// Only the fetch runs in the background. done() refills the table on the Event Dispatch
		// Thread, but setTotal is not called, so the labels and total rows are not refreshed.
		SwingWorker<ArrayList<Ledgers>, Void> loader = new SwingWorker<ArrayList<Ledgers>, Void>() {
			@Override
			protected ArrayList<Ledgers> doInBackground() throws Exception {
				lList = new AccountSumary().getOpening();
				return lList;
			}

			@Override
			protected void done() {
				populateTable();
			}
		};
		loader.execute();
	}

	private void populateTable() {
		new TableStyle(table).ClearRows();
		totalDebit = new BigDecimal("0");
		totalCredit = new BigDecimal("0");
		difference = new BigDecimal("0");
		for (Ledgers l : lList) {
			// A side other than Dr or Cr leaves this array empty, and it still becomes a blank row
			// if the balance is positive.
			Object[] obj = {};
			if (l.getCrdr().equals("Dr")) {
				obj = new Object[] { String.valueOf(l.getId()), l.getLedgerName(), l.getGroupName(),
						df.format(l.getBalance()), "" };
			}

			if (l.getCrdr().equals("Cr")) {
				obj = new Object[] { String.valueOf(l.getId()), l.getLedgerName(), l.getGroupName(), "",
						df.format(l.getBalance()) };
			}

			if(l.getBalance() > 0) model.addRow(obj);
			
			// The totals use debit minus credit and cover every ledger, whether its row was shown
			// or not. For example, debit 1500 and credit 400 add 1100 to totalDebit.
			double bal = l.getDebit() - l.getCredit();
			{
				double dr = bal > 0 ? bal : 0;
				double cr = bal < 0 ? bal * -1 : 0;
				// String.valueOf gives the short decimal text of the double, which avoids the long
				// binary expansion that new BigDecimal(double) would produce.
				totalDebit = totalDebit.add(new BigDecimal(String.valueOf(dr)));
				totalCredit = totalCredit.add(new BigDecimal(String.valueOf(cr)));
			}
		}
		model.fireTableDataChanged();
	}

	private void setTotal() {
		L_Debit.setText(df.format(totalDebit.doubleValue()));
		L_Credit.setText(df.format(totalCredit.doubleValue()));
		// For example, totals of 5000 debit and 4200 credit give 800. That adds a difference row
		// with 800 in the credit column and a grand total of 5000 on both sides, and the
		// debit-side difference label is left as it was.
		difference = totalDebit.subtract(totalCredit);

		if (difference.compareTo(BigDecimal.ZERO) == 0) {
			model.addRow(new Object[] { "", "GRAND TOTAL", "", df.format(totalDebit.doubleValue()),
					df.format(totalCredit.doubleValue()) });
		}

		if (difference.compareTo(BigDecimal.ZERO) > 0) {
			L_CreditDiff.setText(df.format(difference.doubleValue()));
			model.addRow(
					new Object[] { "", "DIFFERENCE IN BALANCE", "", "", df.format(difference.doubleValue()) });
			model.addRow(new Object[] { "", "GRAND TOTAL", //
					"", df.format(totalDebit.doubleValue()), df.format(totalDebit.doubleValue()) });
		}

		if (difference.compareTo(BigDecimal.ZERO) < 0) {
			// Negated so the label and the debit-column row show a positive amount. The grand
			// total then uses totalCredit on both sides.
			difference = difference.multiply(new BigDecimal("-1"));
			L_DebitDiff.setText(df.format(difference.doubleValue()));
			model.addRow(
					new Object[] { "", "DIFFERENCE IN BALANCE", "", df.format(difference.doubleValue()), "" });
			model.addRow(new Object[] { "", "GRAND TOTAL", //
					"", df.format(totalCredit.doubleValue()), df.format(totalCredit.doubleValue()) });
		}

		model.fireTableDataChanged();
	}

	public void setShortcuts() {
		WinKeysAction win = new WinKeysAction(frame);
		win.setFocusOnTable(table);
		win.setFocusOnSearch(tf_search);

		TableRowFilter tRowFilter = new TableRowFilter(table);
		tRowFilter.filterOnKeyPress(tf_search);
		TableKeysAction tKey = new TableKeysAction(table);

		tKey.onEnter(() -> {
		});
	}

	int reportType = 0;

	String[] reportTypes = { "LEDGER", "GROUP" };
	BigDecimal totalDebit = new BigDecimal("0");
	BigDecimal totalCredit = new BigDecimal("0");
	BigDecimal difference = new BigDecimal("0");

	private static int tcol_sl_no = 0;
	private static int tcol_ledger_name = 1;
	private static int tcol_groupName = 2;
	private static int tcol_debit = 3;
	private static int tcol_credit = 4;

	DecimalFormat df = new DecimalFormat("0.00");
	DateSetter ds = new DateSetter();

	JTextField tf_search;

	ArrayList<Ledgers> lList;
	JLabel L_Debit;
	JLabel L_Credit;
	JLabel L_DebitDiff;
	JLabel L_CreditDiff;
	JTable table;
	DefaultTableModel model;
	JInternalFrame frame;

}
