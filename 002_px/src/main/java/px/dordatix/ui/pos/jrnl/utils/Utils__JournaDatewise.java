/*
 * Drives a date-range stock journal window: it styles the table, defaults the pickers to the
 * current month, loads vouchers off the event thread, fills the table, and shows counts and sums
 * in labels. setupTable and both setupUI overloads must run before loadDatewise, setActions,
 * exportToXL or Print, because those read the stored table, pickers and labels. Data flows from
 * loadDatewise into list, then through loadTable (rows and sums) to loadTotal (labels).
 */
package px.dordatix.ui.pos.jrnl.utils;

import com.dordatix.desktop.company.db.CompanyData;
import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.Duration;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.db.pos.jrnls.StockJournalList;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.ui.StockJournal;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__JournaDatewise {

	public Utils__JournaDatewise(JInternalFrame frame) {
		
		this.frame = frame;

	}
	/**
	 * Column 0 holds the voucher's parent id, which is hidden but read by getSelectedId; column 5
	 * carries the formatted item total, so it is right-aligned.
	 */
	public void setupTable(JTable table) {

		this.table = table;
		model = (DefaultTableModel) table.getModel();

		ts = new TableStyle(table);

		ts.changeHeader();

		ts.HideColumn(0);

		ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);

		ts.clearRows();

	}

	public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo) {

		this.dateFrom = dateFrom;
		this.dateTo = dateTo;

		// getThisMonth gives a start and an end in millis, and these go into the pickers so the
		// first load covers this month.
		long[] duration = new Duration().getThisMonth();

		dateFrom.setDateInMillis(duration[0]);
		dateTo.setDateInMillis(duration[1]);

	}

	public void setupUI(JTextField tfSearch, JLabel l_consumption, JLabel l_production, JLabel l_total,
			JLabel l_invoiceCount) {

		this.tfSearch = tfSearch;

		this.l_consumption = l_consumption;
		this.l_production = l_production;
		this.l_total = l_total;
		this.l_invoiceCount = l_invoiceCount;
	}

	public void loadDatewise() {

		SwingWorker loader = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {

					// Day bounds make both picked dates inclusive: picking one day spans its first
					// to its last millisecond.
					long from = ds.getFirstMillisOfDay(dateFrom);
					long to = ds.getLastMillisOfDay(dateTo);

					list = new StockJournalList().byDate(from, to);
					return null;

			}

			@Override
			protected void done() {

					loadTable();
					loadTotal();

			}
		};

		// Each call makes a new scheduler that runs the load after 300 ms; shutdown still lets the
		// already scheduled task run, and the thread then ends.
		ScheduledExecutorService ses = Executors.newSingleThreadScheduledExecutor();

		ses.schedule(loader, 300, TimeUnit.MILLISECONDS);

		ses.shutdown();

	}

	/**
	 * The three sums are only assigned in loadTable, so this must run after it; the count includes
	 * every voucher in the list, whatever its group.
	 */
	public void loadTotal() {

		l_invoiceCount.setText("" + list.size());

		l_consumption.setText(Decimals.get2(consumption));
		l_production.setText(Decimals.get2(production));
		l_total.setText(Decimals.get2(total));

	}

	public void setActions() {

		WinKeysAction actions = new WinKeysAction(frame);

		actions.setFocusOnSearch(tfSearch);
		actions.setFocusOnTable(table);
		actions.setFocusDuration(dateFrom);

		TableKeysAction tKey = new TableKeysAction(table);

		// Enter opens the selected voucher in a StockJournal window, using the id from the hidden
		// column.
		tKey.runOnKey(KeyEvent.VK_ENTER, () -> {

			new WindowOpener(frame).OpenDown(new StockJournal(getSelectedId()));

		});

		new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {

				exportToXL();

			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_DELETE, "DELETE").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {

			}
		});

	}

	public void exportToXL() {

		String[] header = { "DATE", "VCH NO", "LEDGER A/C", "VCH TYPE", "TOTAL" };

		// Indexes 1 to 5 skip the hidden id column and match the five header names in order.
		int[] columns = { 1, 2, 3, 4, 5 };

		Table_XLSExport export = new Table_XLSExport(table, header, columns);

		new WindowOpener(frame).OpenDown(export);

	}

	public void Print() {

		Map<String, String> hm = new HashMap();

		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("ADDRESS", CompanyData.getCompany().getAddress());

		hm.put("DATE_FROM", "" + ds.LongToStrDate(dateFrom.getDateInMillis()));
		hm.put("DATE_TO", "" + ds.LongToStrDate(dateTo.getDateInMillis()));
		hm.put("PAGE_TITTLE", "PRODUCTION REPORT");
		hm.put("TOTAL_INVOICE", "" + table.getRowCount());

		// Each column name maps to COLUMN_ plus its index, so a column at index 2 gives COLUMN_2,
		// which lets the report find column values by name.
		for (int col = 0; col < table.getColumnCount(); col++) {

			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		Print_JTable print = new Print_JTable("pos_jrnl_datewise", "pos_jrnl_datewise.jasper", hm, table);
		new WindowOpener(frame).Open(print);

	}

	public void loadTable() {

		ts.clearRows();

		// The sums are reset before the empty check, so an empty result shows zeros rather than
		// the previous totals.
		consumption = new BigDecimal("0");
		production = new BigDecimal("0");
		total = new BigDecimal("0");

		if (list.isEmpty()) {
			return;
		}

		for (InvVoucherMaster item : list) {

			// total adds the grand total of every voucher, while the two group sums add only item
			// totals. For example, a group 13 voucher with grand total 100 and item total 90, plus
			// a group 14 voucher with 50 and 50, gives total 150, consumption 90 and production
			// 50.
			total = total.add(new BigDecimal(item.getGrandTotal()));

			// group 13: consumption, group 14: production
			if (item.getVchGroup() == 13)
				consumption = consumption.add(new BigDecimal(item.getSumItemTotal()));

			if (item.getVchGroup() == 14)
				production = production.add(new BigDecimal(item.getSumItemTotal()));

			model.addRow(
					new Object[] { item.getParentId(), ds.LongToStrDate(item.getLongDate()), item.getVchNo(),
							item.getLedgerName(), item.getVchType(), df.format(item.getSumItemTotal()) });

		}

		model.fireTableDataChanged();

	}

	private long getSelectedId() {

		// Needs a selected row: with none, getSelectedRow returns -1 and the lookup throws.
		return Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());

	}

	JInternalFrame frame;
	JTable table;
	DefaultTableModel model;
	JXDatePicker dateFrom;
	JXDatePicker dateTo;
	JTextField tfSearch;
	JLabel l_consumption;
	JLabel l_production;
	JLabel l_total;
	JLabel l_invoiceCount;
	JLabel L_Invoice;

	TableStyle ts;

	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	DecimalFormat df = new DecimalFormat("0.00");

	DateSetter ds = new DateSetter();

	ArrayList<InvVoucherMaster> list = new ArrayList<InvVoucherMaster>();

	/**
	 * These stay null until loadTable first runs.
	 */
	BigDecimal consumption, production, total;

}
