/*
 * Receipt voucher entry screen built on VoucherEntry and mirroring the payment form: ledger 1 is
 * the payer that is credited and ledger 2 is the receiving account that is debited. save() copies
 * the form into acVoucher. A new voucher gets four AutoIncrement ids and the next number for its
 * type before the insert, while an existing one is updated. After either successful write,
 * updateLedgers posts a credit on ledger 1 and a debit on ledger 2 at the total amount, the print
 * preview and the adjustment window for the credit ledger open, and the form is cleared. An update
 * also switches the screen back to new-entry mode.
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

public class Ac_Receipt extends VoucherEntry {

	public Ac_Receipt() {
		super();
	}

	public Ac_Receipt(long id) {
		super(id);
		// Set after super(id) returns, because field initializers run between the superclass
		// constructor and this line; save() reads it to choose update over insert.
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
		getLHeadline().setText("RECEIPT");
		getLLedger1().setText("Receive From | Cr.");
		getLLedger2().setText("Received By | Dr.");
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
		// This is the reverse of the payment screen: the Cr ledger fills field 1 and the Dr ledger
		// fills field 2.
		ledger1 = new LedgerLoader().getLedger(acVoucher.getCrLedgerId());
		ledger2 = new LedgerLoader().getLedger(acVoucher.getDrLedgerId());

		getTfLedger1().setText(ledger1.getLedgerName());
		getTfLedgerGroup1().setText(ledger1.getGroupName());

		getTfLedger2().setText(ledger2.getLedgerName());
		getTfLedgerGroup2().setText(ledger2.getGroupName());

		getTfAmount().setText(df2.format(acVoucher.getAmount()));
		getTfTaxAmount().setText(df2.format(acVoucher.getTaxAmount()));
		// A stored total of 0 shows the amount instead, for example amount 250 and total 0
		// displays 250.00.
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

		// Group 19 is also passed to both postings in updateLedgers.
		acVoucher.setVoucherGroup(19);
		acVoucher.setVoucherType(VOUCHER_TYPE);
		// Field 1 is stored as the credit side and field 2 as the debit side, keeping loadToEdit
		// and save in agreement.
		acVoucher.setCrLedgerId(ledger1.getId());
		acVoucher.setDrLedgerId(ledger2.getId());
		acVoucher.setCrLedgerName(ledger1.getLedgerName());
		acVoucher.setDrLedgerName(ledger2.getLedgerName());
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
			// Runs after setVoucherType, since the number is loaded for that type.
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
		if (rows > 0) {
			showPrintPreview();
			updateLedgers();
			System.out.println(rows + " rows inserted..");
			// The adjustment window opens for the payer, the credited ledger.
			openAdjustment(acVoucher.getCrLedgerId());
			clearFields();
		}
	}

	private void update() {
		int rows = new DbUpdater().update(acVoucher);
		if (rows > 0) {
			showPrintPreview();
			updateLedgers();
			System.out.println(rows + " rows inserted..");
			openAdjustment(acVoucher.getCrLedgerId());
			clearFields();
			// After an edit is saved, the cleared form returns to insert mode, so the next save
			// draws fresh ids and a new number.
			editMode = false;
		}
	}

	private void updateLedgers() {

		// LEDGER 1 ..
		StringBuilder bldr = new StringBuilder("BY " + acVoucher.getMode().toUpperCase());
		if (!acVoucher.getInstNo().isEmpty())
			bldr.append(" | INST. NO. : ").append(acVoucher.getInstNo());
		if (!acVoucher.getInstDate().isEmpty())
			bldr.append(" | DT.: ").append(acVoucher.getInstDate());

		// Both rows are posted at the total amount.
		new AcUpdater().setId(acVoucher.getAcIdCr())
				.setRef(acVoucher.getRefType(), 0L)
				.setVoucher(19, acVoucher.getId(), acVoucher.getVoucherType(),
						acVoucher.getVoucherNo())
				.setLedger(ledger1.getId())
				.setDate(getSelectedDate())
				.setParticulars(bldr.toString())
				.setNote(getParticulars())
				.setCredit(getTotalAmount())
				.save();

		// LEDGER 2
		StringBuilder bldr2 = new StringBuilder(ledger1.getLedgerName());
		// Starts with the payer's name, then adds the same parts, with an empty mode adding
		// nothing; for example, mode "cheque" with no instrument gives "NAME | BY CHEQUE".
		bldr2.append(acVoucher.getMode().isEmpty() ? "" : " | BY " + acVoucher.getMode().toUpperCase());
		bldr2.append(acVoucher.getInstNo().isEmpty() ? "" : " | INST. NO. : " + acVoucher.getInstNo());
		bldr2.append(acVoucher.getInstDate().isEmpty() ? "" : " | DT.: " + acVoucher.getInstDate());

		// This debits ledger 2 under AcIdDr, matching the id reserved for the debit side in
		// save().
		new AcUpdater().setId(acVoucher.getAcIdDr())
				.setVoucher(19, acVoucher.getId(), acVoucher.getVoucherType(),
						acVoucher.getVoucherNo())
				.setLedger(ledger2.getId())
				.setDate(getSelectedDate())
				.setParticulars(bldr2.toString())
				.setNote(getParticulars())
				.setDebit(getTotalAmount())
				.save();
	}

	boolean editMode = false;
	String VOUCHER_TYPE = "RECEIPT";
}
