/*
 * Payment voucher entry screen built on VoucherEntry, where ledger 1 is the payee that is debited
 * and ledger 2 is the paying account that is credited. save() copies the form into the shared
 * acVoucher. For a new voucher it first draws four ids from AutoIncrement and a voucher number,
 * then inserts; for an existing one it updates. After a successful write, updateLedgers posts a
 * debit on ledger 1 and a credit on ledger 2, both at the total amount and under the entry ids
 * stored on the voucher, and the print preview and adjustment window open. loadToEdit fills the
 * form in the other direction, putting the debit ledger in field 1 and the credit ledger in field
 * 2.
 */
package px.accounts.v3ui.account.voucher.entr;

import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.db2.query.DbUpdater;

import java.text.DecimalFormat;

import px.accounts.v3.db.account.AcUpdater;
import px.accounts.v3.db.acvoucher.loader.AcVoucherLoader;
import px.accounts.v3.db.acvoucher.loader.VchNoUtils;
import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3ui.account.voucher.utils.UIAction__LedgerLoader;

public class Ac_Payment extends VoucherEntry {

	public Ac_Payment() {
		super();
	}

	public Ac_Payment(long id) {
		super(id);
		// Field initializers run after super(id) returns, so editMode becomes true only once the
		// superclass constructor has finished; from then on save() takes the update path.
		editMode = true;
	}

	@Override
	public void loadLedgers() {
		uiLedgerLoader = new UIAction__LedgerLoader(this, getTable());
		uiLedgerLoader.setSearchFields(getTfLedger1(), getTfLedger2());
		uiLedgerLoader.setLedgers(0, 2);
		uiLedgerLoader.setTFActions();
		uiLedgerLoader.setTableAction();
	}

	@Override
	public void setLabels() {
		getLHeadline().setText("PAYMENT");
		getLLedger1().setText("Pay to | Dr");
		getLLedger2().setText("Paid by | Cr");
		getLMessage().setText("ENTER = NEXT | DOWN = SELECT LEDGER");
	}

	@Override
	public void setData() {
		// dont remove this
	}

	@Override
	public void loadToEdit(long __id) {
		acVoucher = new AcVoucherLoader().getAccountVoucher(__id);
		setAcVoucher(acVoucher);
		DecimalFormat df2 = new DecimalFormat("0.00");
		// The Dr ledger goes to field 1 and the Cr ledger to field 2, matching the labels in
		// setLabels and the ids that save() writes back.
		ledger1 = new LedgerLoader().getLedger(acVoucher.getDrLedgerId());
		ledger2 = new LedgerLoader().getLedger(acVoucher.getCrLedgerId());

		getLVoucherNo().setText(acVoucher.getVoucherNo());
		getTfLedger1().setText(ledger1.getLedgerName());
		getTfLedgerGroup1().setText(ledger1.getGroupName());

		getTfLedger2().setText(ledger2.getLedgerName());
		getTfLedgerGroup2().setText(ledger2.getGroupName());

		getTfAmount().setText(df2.format(acVoucher.getAmount()));
		getTfTaxAmount().setText(df2.format(acVoucher.getTaxAmount()));
		// A stored total of exactly 0 falls back to the amount: amount 1500 with total 0 shows
		// 1500.00 rather than 0.00.
		getTfTotalAmount().setText(acVoucher.getTotalAmount() == 0 ? df2.format(acVoucher.getAmount())
				: df2.format(acVoucher.getTotalAmount()));
		getTfNote().setText(acVoucher.getParticulars());
		getDtPiker().setDateInMillis(acVoucher.getLogdate());
		refDetail.setData(acVoucher);
		taxDetail.setData(acVoucher);
		instDetail.setData(acVoucher);
	}

	@Override
	public void save() {

		if (!savable()) {
			return;
		}

		acVoucher.setLogdate(getSelectedDate());

		// The same group value 18 is passed to both AcUpdater postings in updateLedgers.
		acVoucher.setVoucherGroup(18);
		acVoucher.setVoucherType(VOUCHER_TYPE);
		acVoucher.setDrLedgerId(ledger1.getId());
		acVoucher.setCrLedgerId(ledger2.getId());
		acVoucher.setDrLedgerName(ledger1.getLedgerName());
		acVoucher.setCrLedgerName(ledger2.getLedgerName());
		acVoucher.setAmount(getAmount());
		acVoucher.setTaxAmount(getTaxAmount());
		acVoucher.setTotalAmount(getTotalAmount());
		acVoucher.setParticulars(getParticulars());

		if (!editMode) {
			// new mode
			acVoucher.setId(AutoIncrement.get().getId());
			acVoucher.setAcIdCr(AutoIncrement.get().getId());
			acVoucher.setAcIdDr(AutoIncrement.get().getId());
			acVoucher.setAcIdTax(AutoIncrement.get().getId());
			// Must follow setVoucherType, because the next number is loaded for the voucher type.
			setVoucherNo();
			insert();
		} else {
			// edit mode
			update();
		}
	}

	private void setVoucherNo() {
		VchNoUtils vchNoUtils = new VchNoUtils();
		vchNoUtils.loadMaxNum(acVoucher.getVoucherType());
		acVoucher.setVoucherNo(vchNoUtils.getVchNo());
		acVoucher.setNum(vchNoUtils.getNextNum());
		getLVoucherNo().setText(acVoucher.getVoucherNo());
	}

	private void insert() {
		int rows = new DbUpdater().insert(acVoucher);
		// Postings, preview and clearing happen only when the insert reports at least one row;
		// with 0 rows the form keeps its data.
		if (rows > 0) {
			showPrintPreview();
			updateLedgers();
			System.out.println(rows + " rows inserted..");
			openAdjustment(acVoucher.getDrLedgerId());
			clearFields();
		}
	}

	private void update() {
		int rows = new DbUpdater().update(acVoucher);
		if (rows > 0) {
			showPrintPreview();
			updateLedgers();
			System.out.println(rows + " rows updated..");
			openAdjustment(acVoucher.getDrLedgerId());
			// Unlike insert, a successful update closes the frame instead of clearing it for
			// another entry.
			doDefaultCloseAction();
		}
	}

	private void updateLedgers() {

		// LEDGER 1 ..
		StringBuilder bldr = new StringBuilder("BY " + acVoucher.getMode().toUpperCase());
		if (!acVoucher.getInstNo().isEmpty())
			bldr.append(" | INST. NO. : ").append(acVoucher.getInstNo());
		if (!acVoucher.getInstDate().isEmpty())
			bldr.append(" | DT.: ").append(acVoucher.getInstDate());

		// Only the debit posting carries the reference type, and both postings use the total
		// rather than the plain amount.
		new AcUpdater().setId(acVoucher.getAcIdDr())
				.setRef(acVoucher.getRefType(), 0L)
				.setVoucher(18, acVoucher.getId(), acVoucher.getVoucherType(),
						acVoucher.getVoucherNo())
				.setLedger(ledger1.getId())
				.setDate(getSelectedDate())
				.setParticulars(bldr.toString())
				.setNote(getParticulars())
				.setDebit(getTotalAmount())
				.save();

		// LEDGER 2
		new AcUpdater().setId(acVoucher.getAcIdCr())
				.setVoucher(18, acVoucher.getId(), acVoucher.getVoucherType(),
						acVoucher.getVoucherNo())
				.setLedger(ledger2.getId())
				.setDate(getSelectedDate())
				.setParticulars(ledger1.getLedgerName())
				.setNote(getParticulars())
				.setCredit(getTotalAmount())
				.save();
	}

	boolean editMode = false;
	String VOUCHER_TYPE = "PAYMENT";

}
