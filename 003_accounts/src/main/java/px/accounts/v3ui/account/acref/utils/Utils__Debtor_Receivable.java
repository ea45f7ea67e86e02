/*
 * Lists the receivable ledgers and drives their screen. Filtering happens in two stages: loadAll
 * keeps ledgers marked Dr, then populateTable drops rows by the checkbox and by balance side.
 * setupUI must run before anything else, since it stores the table, model and labels the other
 * methods use. F5 and the checkbox reload everything. Enter opens the outstanding window for the
 * selected ledger, the name field filters rows, and print and export work on the visible table.
 */
package px.accounts.v3ui.account.acref.utils;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.ledger.LedgerList;
import px.accounts.v3.models.Ledgers;
import px.accounts.v3ui.account.acref.ui.Outstanding_ByParty;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Debtor_Receivable {

	public Utils__Debtor_Receivable(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupUI(JTable table, JTextField TF_LedgerName, JLabel l_crTotal, JLabel l_ledgerCount,
			JCheckBox chk_UnPaidOnly) {

		this.table = table;
		this.TF_LedgerName = TF_LedgerName;
		this.l_crTotal = l_crTotal;
		this.l_ledgerCount = l_ledgerCount;
		this.chk_UnPaidOnly = chk_UnPaidOnly;
		chk_UnPaidOnly.addActionListener(e -> loadAll());

		model = ((DefaultTableModel) table.getModel());

		ts = new TableStyle(table);
		ts.changeHeader();
		ts.clearRows();
		ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
		ts.autoResize();

	}

	public void loadAll() {
		list = new ArrayList<Ledgers>();
		ArrayList<Ledgers> tList = new LedgerList().getDebtorNCreditor().get();
		for (Ledgers lm : tList) {
			if (lm.getCrdr().equals("Dr")) {
				list.add(lm);
			}
		}
		populateTable();
		setTotal();
	}

	/**
	 * Replaces the list with every ledger of the given group without the Dr check. populateTable
	 * still applies its own skips, and the total labels are not recomputed here.
	 */
	public void loadSearch(long LedgerGroup) {
		list = new LedgerList().getByGroup(LedgerGroup).get();
		populateTable();
	}

	private void setTotal() {
		BigDecimal crTotal = BigDecimal.ZERO;
		BigDecimal drTotal = BigDecimal.ZERO;
		BigDecimal balance = BigDecimal.ZERO;
		// The totals cover every ledger in list, including any that populateTable skipped, while
		// the count below is the number of rows the model shows.
		for (Ledgers ledger : list) {
			crTotal = crTotal.add(new BigDecimal(ledger.getCredit()));
			drTotal = drTotal.add(new BigDecimal(ledger.getDebit()));
		}

		balance = drTotal.subtract(crTotal);
		String strBalance = (balance.compareTo(BigDecimal.ZERO) >= 0)
				? Decimals.get2(balance.doubleValue()) + " Dr"
				: Decimals.get2(balance.multiply(new BigDecimal("-1"))) + " Cr";

		l_crTotal.setText(strBalance);
		// Uses the model's row count, so the count reflects populateTable's skips.
		l_ledgerCount.setText(model.getRowCount() + " Ledgers");
	}

	public void addShortcut() {

		WinKeysAction wKey = new WinKeysAction(frame);
		TableKeysAction tKey = new TableKeysAction(table);
		wKey.setFocusOnSearch(TF_LedgerName);
		wKey.setFocusOnTable(table);

		wKey.setF5(() -> {
			loadAll();
		});

		tKey.onENTER(() -> {
			new WindowOpener(frame).OpenDown(new Outstanding_ByParty(getSelectedLedger()));
		});

		new TableRowFilter(table).filterOnKeyPress(TF_LedgerName);

	}

	private void populateTable() {
		ts.clearRows();

		if (list.isEmpty()) {
			return;
		}

		for (int i = 0; i < list.size(); i++) {
			Ledgers lm = list.get(i);

			// --Skip ledgers with zero balance, when UNPAID ONLY is ticked..
			if (chk_UnPaidOnly.isSelected() && lm.getBalance() == 0)
				continue;

			// --Hide credit balance ledgers..
			if (lm.getCredit() > lm.getDebit())
				continue;

			// Column 0 holds the id as a String, which getSelectedLedger parses back.
			model.addRow(new Object[] { String.valueOf(lm.getId()), lm.getLedgerName(), lm.getGroupName(),
					lm.getAddress(), lm.getState(), lm.getPhoneNo(), Decimals.get2(lm.getBalance()), lm.getCrdr() });
		}

		model.fireTableDataChanged();
	}

	private long getSelectedLedger() {
		// The row is in view coordinates, which matches what the user sees under the name filter.
		return Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
	}

	public void print() {

		Map<String, String> hm = new HashMap<String, String>();
		hm.put("COMPANY_NAME", Application.getCompany().getCompanyName());
		hm.put("COMPANY_ADDRESS", Application.getCompany().getAddress());
		hm.put("HEADER_TITLE", "RECEIVABLES");
		hm.put("DEBIT_TOTAL", "");
		hm.put("CREDIT_TOTAL", "" + l_crTotal.getText());
		hm.put("BALANCE_TOTAL", "");

		// Each column header name maps to a COLUMN_n key for the report template.
		for (int col = 0; col < table.getColumnCount(); col++) {
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "info/print/ledger__outstanding.jasper";
		Print_JTable PT = new Print_JTable("LEDGERS :: DEBTOR & CREDITOR", fileName, hm, table);
		new WindowOpener(frame).OpenDown(PT);

	}

	public void exportXLS() {
		String header[] = { "SL_NO", "LEDGER A/C", "GROUP", "ADDRESS", "PHONE NO", "BALANCE", "CRDR" };
		// Index 4, the state column, is left out, so the seven headers match the seven indexes.
		int columns[] = { 0, 1, 2, 3, 5, 6, 7 };
		Table_XLSExport tEx = new Table_XLSExport(table, header, columns);
		new WindowOpener(frame).OpenDown(tEx);
	}

	ArrayList<Ledgers> list = new ArrayList<>();
	TableStyle ts;

	JInternalFrame frame;
	JTable table;
	JTextField TF_LedgerName;
	JLabel l_crTotal, l_ledgerCount;
	JCheckBox chk_UnPaidOnly;
	DefaultTableModel model;
	DecimalFormat df = new DecimalFormat("0.00");

}
