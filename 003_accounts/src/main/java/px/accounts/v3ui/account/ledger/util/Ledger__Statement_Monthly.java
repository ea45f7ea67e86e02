/*
 * Builds a financial-year monthly statement for one ledger in a Swing table. loadStatement first
 * adds placeholder rows: an opening row plus one row per FYMonths month. It then fills those rows
 * in place from StatementLoader, while T_DEBIT and T_CREDIT hold a running total that getBalance,
 * getCrDr and the footer labels read. Both setupUI overloads must run before loadStatement,
 * because it uses the TableStyle, the model and the labels.
 */
package px.accounts.v3ui.account.ledger.util;

import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.FYMonths;

import globals.DateSetter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.account.StatementLoader;
import px.accounts.v3.models.Accounts;
import px.accounts.v3.models.Ledgers;

import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

@SuppressWarnings("unused")
public class Ledger__Statement_Monthly {

	JInternalFrame frame;
	JTable table;
	DefaultTableModel tModel;

	TableStyle ts;

	public Ledger__Statement_Monthly(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setupUI(JTable table, JLabel tf) {
		this.table = table;
		this.tModel = (DefaultTableModel) table.getModel();
		this.l_LedgerName = tf;

		ts = new TableStyle(table);
		ts.changeHeader();
		ts.clearRows();
		ts.cellAlign(COL_OPENING, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_DEBIT, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_CREDIT, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_CRDR, TableStyle.CELL_ALIGN_CENTER);
		ts.cellAlign(COL_BALANCE, TableStyle.CELL_ALIGN_RIGHT);

		ts.autoResize();
	}

	public void setupUI(JLabel l_debit, JLabel l_credit, JLabel l_balance) {
		this.l_debit = l_debit;
		this.l_credit = l_credit;
		this.l_balance = l_balance;
	}

	/**
	 * Order matters here. The placeholder rows must exist before setData writes into them by row
	 * index, and loadTotal reads the totals that setData leaves behind.
	 */
	public void loadStatement(long ledgerId) {

		loadDefaultData();
		setData(ledgerId);

		loadTotal();
	}

	public Ledgers getLedger() {
		return this.ledgers;
	}

	public void setLedger(Ledgers ledger) {
		this.ledgers = ledger;
	}

	private void loadTotal() {
		l_debit.setText(df.format(T_DEBIT.doubleValue()));
		l_credit.setText(df.format(T_CREDIT.doubleValue()));
		l_balance.setText(df.format(getBalance()) + " " + getCrDr());
	}

	private void loadDefaultData() {

		ts.clearRows();
		acList = new ArrayList<>();
		// Fixes the row layout: row 0 is the opening balance and row i+1 is month i of mList.
		// setData and getSelectedDuration both rely on this layout.
		mList = new FYMonths().getMonths();

		Accounts ac = new Accounts();
		ac.setParticulars("OPENING BALANCE");
		acList.add(ac);

		for (FYMonths.FYDates fDate : mList) {
			Accounts acc = new Accounts();
			acc.setParticulars(fDate.getStrMonth());
			acList.add(acc);
		}

		this.populateTable();
	}

	private void populateTable() {

		if (acList.isEmpty()) {
			return;
		}

		int counter = 0;
		for (Accounts lm : acList) {
			counter = counter + 1;
			// Zero amounts show as blank cells, but the balance column always shows, so
			// placeholder rows read 0.00 until setData overwrites them.
			this.tModel.addRow(new Object[] { //
					String.valueOf(counter), //
					lm.getParticulars(), //
					lm.getOpening() == 0 ? "" : df.format(lm.getOpening()), //
					lm.getDebit() == 0 ? "" : df.format(lm.getDebit()), //
					lm.getCredit() == 0 ? "" : df.format(lm.getCredit()), //
					lm.getCrDr(), //
					df.format(lm.getBalance()), //
					lm.getNote() });
			this.tModel.fireTableDataChanged();
		}
	}

	private void setData(long ledgerId) {

		T_DEBIT = BigDecimal.ZERO;
		T_CREDIT = BigDecimal.ZERO;

		StatementLoader stmt = new StatementLoader(ledgerId);
		Accounts opening = stmt.getTransWithOpening(new DateTimes().getFirstMillisOfFY());
		
		// The running totals start from the opening debit and credit, so every month carries the
		// year's starting position.
		T_DEBIT = new BigDecimal(opening.getDebit());
		T_CREDIT = new BigDecimal(opening.getCredit());
		
		acList.set(0, opening);
		
		table.setValueAt(Decimals.get2(opening.getDebit()), 0, COL_DEBIT);
		table.setValueAt(Decimals.get2(opening.getCredit()), 0, COL_CREDIT);
		table.setValueAt(getCrDr(), 0, COL_CRDR);
		table.setValueAt(getBalance(), 0, COL_BALANCE);
		
		// The loop below stops after the month whose label equals today's MMM yyyy text. If no
		// label matches, every month is filled.
		String curMonth = new SimpleDateFormat(MONTH_YEAR).format(new Date());
		
		for (int i = 0; i < mList.size() ;i++) {
			Accounts ac = stmt.getTransaction(mList.get(i).getDatFrom(), mList.get(i).getDatTo());
			
			// A month's opening is the cumulative balance before its own figures are added. For
			// example, an opening of 1000 Dr with a month debit of 200 and credit of 500 shows
			// opening 1000 Dr and balance 700 Dr.
			ac.setOpening(getBalance());
			ac.setCrDr(getCrDr());
			
			table.setValueAt(Decimals.get2(ac.getOpening(),true) + " " + ac.getCrDr(), i + 1, COL_OPENING);
			
			table.setValueAt(Decimals.get2(ac.getDebit(),true), i + 1, COL_DEBIT);
			table.setValueAt(Decimals.get2(ac.getCredit(),true), i + 1, COL_CREDIT);
			
			T_DEBIT = T_DEBIT.add(new BigDecimal(ac.getDebit()));
			T_CREDIT = T_CREDIT.add(new BigDecimal(ac.getCredit()));
			
			table.setValueAt(getCrDr(), i + 1, COL_CRDR);
			table.setValueAt(df.format(getBalance()), i + 1, COL_BALANCE);
			
			tModel.fireTableDataChanged();	
			// months after the current one are left empty
			if(mList.get(i).getStrMonth().equals(curMonth)) {
				break;
			}
		}
	}

	public String getCrDr() {
		// A zero balance counts as Dr. For example, debits of 500 and credits of 800 give -300,
		// which is Cr.
		BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
		return bal.compareTo(ZERO) < 0 ? "Cr" : "Dr";
	}

	public double getBalance() {
		BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
		// Returns only the magnitude, so 500 debit and 800 credit give 300.0. getCrDr supplies the
		// side.
		BigDecimal newBal = bal.compareTo(ZERO) < 0 ? bal.multiply(MINUS_ONE) : bal;
		return newBal.doubleValue();
	}

	public long[] getSelectedDuration() {
		int row = table.getSelectedRow();
		// Row r maps to mList index r-1, so the selection must be a month row. Selecting row 0 or
		// having no selection gives a negative index, and get throws.
		long f = mList.get(row - 1).getDatFrom();
		long t = mList.get(row - 1).getDatTo();
		return new long[] { f, t };
	}
	
	public void setShortCut() {
		WinKeysAction wKey = new WinKeysAction(frame);
		wKey.setFocusOnTable(table);
	}

	DateSetter ds = new DateSetter();
	DecimalFormat df = new DecimalFormat("0.00");

	List<FYMonths.FYDates> mList;
	final String MONTH_YEAR = "MMM yyyy";

	JXDatePicker dt_from;
	JXDatePicker dt_to;

	ArrayList<Accounts> acList;

	Ledgers ledgers;
	StatementLoader stmtLoader;

	JLabel l_balance, l_debit, l_credit, l_LedgerName;

	int COL_SL_NO = 0;
	int COL_MONTH_YEAR = 1;
	int COL_OPENING = 2;
	int COL_DEBIT = 3;
	int COL_CREDIT = 4;
	int COL_CRDR = 5;
	int COL_BALANCE = 6;
	int COL_NOTE = 7;

	BigDecimal MINUS_ONE = new BigDecimal("-1");
	BigDecimal ZERO = BigDecimal.ZERO;

	/**
	 * These running totals are reset at the start of each setData.
	 */
	BigDecimal T_DEBIT = BigDecimal.ZERO;
	BigDecimal T_CREDIT = BigDecimal.ZERO;

}
