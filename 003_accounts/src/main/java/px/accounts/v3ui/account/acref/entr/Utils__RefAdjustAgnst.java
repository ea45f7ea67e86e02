/*
 * Links one voucher's ledger entry against the open references of the same ledger, and shows both
 * the references still open and the adjustments already saved. loadData first fetches the
 * voucher's account on a background thread. Its done step then fills the labels, starts the
 * pending-reference load and reloads the adjustment table. Space on a pending row saves an
 * adjustment, and Delete on an adjustment removes it and reloads everything. setTable and
 * setLabels must be called before loadData, because the done steps write into those tables and
 * labels, and setTable must come before setAction.
 */
package px.accounts.v3ui.account.acref.entr;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.acRef.sav.AcRefLoader;
import px.accounts.v3.db.acRef.sav.AcRefSave;
import px.accounts.v3.db.account.AccountListL;
import px.accounts.v3.db.account.AccountLoader;
import px.accounts.v3.models.AcRef;
import px.accounts.v3.models.Accounts;

import uiAction.table.TableKeysAction;

import uistyle.table.style.TableStyle;

public class Utils__RefAdjustAgnst {

	public Utils__RefAdjustAgnst(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * The ids are kept in fields so that saveAcRef and the Delete handler can reuse them later.
	 */
	public void loadData(long vchId, long ledgerId) {

		this.vchId = vchId;
		this.ledgerId = ledgerId;

		SwingWorker<Void, Void> loader = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				account = new AccountLoader().getAccount(vchId, ledgerId);
				System.out.println("vchid: " + vchId);
				System.out.println("slno: " + account.getSlNo());
				return null;
			}

			@Override
			protected void done() {
				// done runs on the Swing event thread only after account is set, which loadPending
				// and setLabelValues both read.
				setLabelValues();
				loadPending();
				loadAdjusted();
			}

		};
		loader.execute();
	}

	private void loadPending() {
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {
				// The sign of the voucher's balance picks which side of references to fetch, for
				// example a balance of 500 gives isDebit true.
				boolean isDebit = (account.getBalance() > 0d);
				pendingAc0 = new AccountListL().get4ByRefAdjustment(ledgerId, isDebit);
				return null;
			}

			@Override
			protected void done() {
				pendingAc1 = new ArrayList<>();
				// Only references with something left are kept, for example debit 1000 with 1000
				// already paid leaves 0 and is dropped; pendingAc1 then feeds the table row by
				// row.
				for (Accounts ref : pendingAc0) {
					if (((ref.getDebit() + ref.getCredit()) - ref.getRefPaidTotal()) != 0) {
						pendingAc1.add(ref);
					}
				}
				setUnpaidTable();
			}

		};
		task.execute();
	}

	public void setAction() {

		TableKeysAction tKey0 = new TableKeysAction(tblRefs);
		TableKeysAction tKey1 = new TableKeysAction(tblAdjst);

		tKey0.onSPACE_BAR(() -> {
			int row = tblRefs.getSelectedRow();
			// The row index is used directly on pendingAc1, which holds because setUnpaidTable
			// adds one row per list entry in list order.
			Accounts pending = pendingAc1.get(row);

			double paidAmount = 0d;
			double pendingA = (pending.getDebit() + pending.getCredit()) - (pending.getRefPaidTotal());
			// The amount still on account is the voucher total minus what it has already adjusted.
			double onAccount = (account.getDebit() + account.getCredit()) - (account.getRefAdjstTotal());

			// --If pending is ZERO, do nothing..
			if (pendingA == 0) {
				return;
			}

			// --If onAccount is ZERO, do nothing..
			if (onAccount == 0) {
				return;
			}

			// -- If pending is less than onAccount || if pending is greater than on account
			if (pendingA <= onAccount) {
				paidAmount = pendingA;
			} else {
				paidAmount = onAccount;
			}
			saveAcRef(pending, row, paidAmount);
		});

		tKey1.onDELETE(() -> {

			// The adjustments list is in the same order as the rows that loadAdjusted added to
			// tblAdjst.
			AcRef ref = adjustments.get(tblAdjst.getSelectedRow());

			new AcRefSave().delete(ref);
			// After a delete a full reload refetches the account and the lists, so the totals come
			// back from the database.
			loadData(vchId, ledgerId);
		});

	}

	/**
	 * Builds the link record between the voucher entry and the reference. The in-memory totals and
	 * the tables change only when the insert reports at least one row.
	 */
	private void saveAcRef(Accounts pendingRef, int row, double adjustedA) {

		AcRef ref = new AcRef();
		ref.setAcIdVch(account.getId());
		ref.setAcIdRef(pendingRef.getId());
		ref.setAcVchId(vchId);
		ref.setRefVchId(pendingRef.getSlNo());

		ref.setLedgerId(ledgerId);
		ref.setVchType(pendingRef.getVoucherType());
		ref.setVchNo(pendingRef.getVoucherNo());
		ref.setAdjustedA(adjustedA);

		ref.setCreateOn(System.currentTimeMillis());
		ref.setCreateBy(Application.DORDATIX_USER_ID);

		// A new record has no modify time or user, so both are stored as 0.
		ref.setModifyOn(0l);
		ref.setModifyBy(0l);

		AcRefSave save = new AcRefSave();
		int ins = save.insert(ref);
		if (ins > 0) {

			// For example, a reference with 200 already paid that gets 300 more now shows 500
			// paid, and the voucher's adjusted total grows by the same 300.
			double totalPaid = pendingRef.getRefPaidTotal() + adjustedA;
			double totalAdjs = account.getRefAdjstTotal() + adjustedA;

			pendingRef.setRefPaidTotal(totalPaid);
			account.setRefAdjstTotal(totalAdjs);

			// The updated reference goes back at the same index, so the table rows and pendingAc1
			// stay aligned. It stays listed even when fully paid until loadPending runs again.
			pendingAc1.remove(row);
			pendingAc1.add(row, pendingRef);

			// The new running totals are also written back through AcRefSave.
			save.addPendingRef(pendingRef);
			save.addAdjustedRef(account);

			setUnpaidTable();
			loadAdjusted();
			setLabelValues();
		}

	}

	private void setLabelValues() {

		String vchTotal = Decimals.get2(account.getDebit() + account.getCredit());
		String adjusted = Decimals.get2(account.getRefAdjstTotal());

		double onAcc = (account.getDebit() + account.getCredit()) - (account.getRefAdjstTotal());
		String onAccount = (onAcc < 0) ? Decimals.get2(onAcc) : Decimals.get2(onAcc);

		// --Setting new values
		l_vchA.setText(vchTotal);
		l_adjust.setText(adjusted);
		l_onAc.setText(onAccount);
	}

	private void setUnpaidTable() {

		ts1.clearRows();
		BigDecimal pending = BigDecimal.ZERO;
		for (Accounts ref : pendingAc1) {

			// What is left on each reference, summed in BigDecimal to limit rounding drift over many
			// rows.
			pending = pending.add(new BigDecimal((ref.getDebit() + ref.getCredit()) - ref.getRefPaidTotal()));

			mdlRef.addRow(new Object[] { String.valueOf(ref.getId()), ref.getVoucherType() + " / " + ref.getVoucherNo(),
					dTimes.getStrDate(ref.getLongdate()), Decimals.get2(ref.getDebit() + ref.getCredit()),

					Decimals.get2(ref.getRefPaidTotal()),
					Decimals.get2((ref.getDebit() + ref.getCredit()) - ref.getRefPaidTotal()) });
		}

		double pndng = pending.doubleValue();
		l_Pending.setText(pndng < 0 ? Decimals.get2(pndng * -1) : Decimals.get2(pndng));

	}

	private void loadAdjusted() {
		// Unlike the other loads, this query runs on the calling thread, which is the event thread
		// when called from done or a key handler.
		adjustments = new AcRefLoader().getRefs(vchId);

		ts2.clearRows();
		double total = 0d;
		for (AcRef acRef : adjustments) {

			total += acRef.getAdjustedA();

			mdlAdjst.addRow(new Object[] { acRef.getId(), acRef.getVchType() + "/" + acRef.getVchNo(),
					Decimals.get2(acRef.getAdjustedA()) });
		}

	}

	private void validate() {
	}

	/**
	 * Column 0 of each table holds the record id and is hidden. The lookups above read from the
	 * lists, not from that column.
	 */
	public void setTable(JTable tblRefs, JTable tblAdjst) {

		this.tblRefs = tblRefs;
		this.tblAdjst = tblAdjst;

		mdlRef = ((DefaultTableModel) tblRefs.getModel());
		mdlAdjst = ((DefaultTableModel) tblAdjst.getModel());

		ts1 = new TableStyle(tblRefs);
		ts2 = new TableStyle(tblAdjst);

		ts1.changeHeader();
		ts2.changeHeader();

		ts1.clearRows();
		ts2.clearRows();

		ts1.HideColumn(0);
		ts1.cellAlign(2, TableStyle.CELL_ALIGN_RIGHT);
		ts1.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
		ts1.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
		ts1.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);

		ts2.HideColumn(0);
		ts2.cellAlign(2, TableStyle.CELL_ALIGN_RIGHT);
	}

	public void setLabels(JLabel l_Pending, JLabel l_vchA, JLabel l_adjust, JLabel l_onAc) {
		this.l_Pending = l_Pending;
		this.l_vchA = l_vchA;
		this.l_adjust = l_adjust;
		this.l_onAc = l_onAc;
	}

	// LOCALS..
	DateTimes dTimes = new DateTimes();
	ArrayList<Accounts> pendingAc0 = new ArrayList<>();
	ArrayList<Accounts> pendingAc1 = new ArrayList<>();
	ArrayList<AcRef> adjustments = new ArrayList<>();

	/**
	 * Starts as an empty Accounts until the background load in loadData replaces it.
	 */
	Accounts account = new Accounts();

	long vchId;
	long ledgerId;
	JInternalFrame frame;
	TableStyle ts1, ts2;

	// --TABLES..
	JTable tblRefs;
	JTable tblAdjst;
	DefaultTableModel mdlRef;
	DefaultTableModel mdlAdjst;
	// --LABELS
	JLabel l_Pending, l_vchA, l_adjust, l_onAc;

}
