/*
 * Lists ledgers in a table: all debtors and creditors, debtors only, creditors only, or one group.
 * Each load replaces the list and refills the table. Only loadAll also updates the footer totals
 * through ListSum, so the other loads leave the earlier totals in place. setupUI installs the name
 * filter at once. addShortcut binds F5 to reload, Ctrl+P to Print and Ctrl+E to exportToXl.
 */
package px.accounts.v3ui.account.ledger.util;

import com.dordatix.desktop.company.db.CompanyData;
import com.dordatix.desktop.print.preview.ui.Print_JTable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.ledger.LedgerList;
import px.accounts.v3.db.ledger.ListSum;
import px.accounts.v3.models.Ledgers;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__LedgerView_DebtorsNcreditors {

    public Utils__LedgerView_DebtorsNcreditors(JInternalFrame frame) {
	this.frame = frame;
    }

    public void setupUI(JTable table, JTextField TF_LedgerName) {
	this.table = table;
	this.TF_LedgerName = TF_LedgerName;
	model = (DefaultTableModel) table.getModel();
	ts = new TableStyle(table);
	ts.clearRows();
	// Debit, credit and balance are right-aligned and CrDr is centred, following the column layout
	// in populateTable.
	ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
	ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
	ts.cellAlign(7, TableStyle.CELL_ALIGN_CENTER);
	ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
	ts.autoResize();
	// The filter is created once here, so later loads only change the rows it filters.
	new TableRowFilter(table).filterOnKeyPress(TF_LedgerName);
    }

    public void setupUI(JLabel l_ledgerCount, JLabel l_debtor, JLabel l_creditor) {
	this.l_ledgerCount = l_ledgerCount;
	this.l_debtor = l_debtor;
	this.l_creditor = l_creditor;

    }

    public void loadAll() {
	list = new LedgerList().getDebtorNCreditor().get();
	populateTable();
	loadTotal();
    }

    public void loadDebtors() {
	list = new LedgerList().getDebtors().get();
	populateTable();
    }

    public void loadCreditors() {
	list = new LedgerList().getCreditors().get();
	populateTable();
    }

    /**
     * Loads by group id instead of filtering on text, and the footer totals are not recalculated.
     */
    public void loadSearch(long LedgerGroup) {
	list = new LedgerList().getByGroup(LedgerGroup).get();
	populateTable();
    }

    private void loadTotal() {

	ListSum sum = new ListSum();
	sum.sumList(list);

	l_debtor.setText(sum.getStrBalance(sum.getDebtorTotal()));
	l_creditor.setText(sum.getStrBalance(sum.getCreditorTotal()));
	l_ledgerCount.setText(list.size() + " Ledgers");

    }

    public void addShortcut() {

	WinKeysAction wKey = new WinKeysAction(frame);
	wKey.setFocusOnSearch(TF_LedgerName);
	wKey.setFocusOnTable(table);
	wKey.setF5(() -> loadAll());
	wKey.setCTRL_P(() -> Print());
	wKey.setCTRL_E(() -> exportToXl());
    }

    public void setActions() {

    }

    public void Print() {

	Map<String, String> hm = new HashMap<String, String>();

	hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());

	// The totals are the debtor and creditor totals of the labels.
	hm.put("PAGE_TITTLE", "DEBTORS & CREDITORS");
	hm.put("CREDIT_TOTAL", l_creditor.getText());
	hm.put("DEBIT_TOTAL", l_debtor.getText());

	// Only columns 0 to 7 get placeholders; the balance column 8 is not mapped.
	for (int col = 0; col < 8; col++) {
	    hm.put(table.getColumnName(col), "COLUMN_" + col);
	}
	// After the headers, whose ADDRESS column would otherwise take the company's place.
	hm.put("ADDRESS", CompanyData.getCompany().getAddress());

	String fileName = "info/print/001_ledgers_debtors_creditors.jasper";
	Print_JTable PT = new Print_JTable("DEBTORS & CREDITORS", fileName, hm, table);
	new WindowOpener(frame).OpenDown(PT);
    }

    public void exportToXl() {

    }

    private void populateTable() {
	ts.clearRows();
	// An empty list leaves the table cleared.
	if (list.size() > 0) {
	    for (int i = 0; i < list.size(); i++) {
		Ledgers lm = list.get(i);

		model.addRow(new Object[] {

			// 0 -ID, 1 Ledger, 2 Group, 3 Address,
			// 4 Phone, 5 Debit, 6 Credit, 7 CrDr, 8Balance
			""+lm.getId(), 
			lm.getLedgerName(), 
			lm.getGroupName(), 
			lm.getAddress(),
			lm.getPhoneNo(),
			lm.getDebit() == 0 ? "" : df.format(lm.getDebit()),
			lm.getCredit() == 0 ? "" : df.format(lm.getCredit()), 
					lm.getCrdr(),
					df.format(lm.getBalance()), 
		});
	    }
	}
    }
    public long getSelectedId() {
	// Column 0 holds the id as text, and getLong reads it from the selected row.
	return ts.getLong(0);
    }

    JInternalFrame frame;
    JTable table;
    JTextField TF_LedgerName;
    JLabel l_ledgerCount, l_debtor, l_creditor;
    /**
     * Two fixed decimals, so 1234.5 becomes "1234.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    TableStyle ts;
    ArrayList<Ledgers> list;
    DefaultTableModel model;

}
