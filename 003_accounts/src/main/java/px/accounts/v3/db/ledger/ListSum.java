/*
 * Totals a list of ledgers by account group and by nature, storing each total as debit minus
 * credit. sumList resets all eight totals to zero and then passes every ledger through
 * calculateGroup and calculateNature. The getters therefore reflect only the most recent list, and
 * they return null before sumList is first called. getStrBalance turns any of these signed totals
 * into a two-decimal string tagged Dr or Cr.
 */
package px.accounts.v3.db.ledger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import px.accounts.v3.models.DefaultLedgerGroups;
import px.accounts.v3.models.Ledgers;

public class ListSum implements DefaultLedgerGroups {

	private BigDecimal debtorTotal;
	private BigDecimal creditorTotal;
	private BigDecimal cashTotal;
	private BigDecimal bankTotal;
	private BigDecimal assetTotal;
	private BigDecimal liabilityTotal;
	private BigDecimal incomeTotal;
	private BigDecimal expenseTotal;

	private ArrayList<Ledgers> list;

	public void sumList(ArrayList<Ledgers> list) {

		this.list = list;

		debtorTotal = BigDecimal.ZERO;
		creditorTotal = BigDecimal.ZERO;
		cashTotal = BigDecimal.ZERO;
		bankTotal = BigDecimal.ZERO;
		assetTotal = BigDecimal.ZERO;
		liabilityTotal = BigDecimal.ZERO;
		incomeTotal = BigDecimal.ZERO;
		expenseTotal = BigDecimal.ZERO;

		for (Ledgers l : list) {

			// One ledger can add to a group total and to a nature total at the same time; both
			// sums use the same debit and credit.
			calculateGroup(l.getParentGroupId(), l.getChildGroupId(), l.getDebit(), l.getCredit());
			calculateNature(l.getNature(), l.getDebit(), l.getCredit());


		}

	}

	private void calculateGroup(long pgroupId, long groupId, double dr, double cr) {
		// Going through String.valueOf keeps the decimal the double prints as, so 0.1 becomes
		// exactly 0.1 and not the long binary expansion that new BigDecimal(double) would give.
		BigDecimal debit = new BigDecimal(String.valueOf(dr));
		BigDecimal credit = new BigDecimal(String.valueOf(cr));

		// Sundry debtors
		if (groupId == SUNDRY_DEBTOR || pgroupId == SUNDRY_DEBTOR) {

			// Matching either the child or the parent group id also counts ledgers whose parent
			// group is sundry debtors. A ledger with dr 150.50 and cr 50 adds 100.50 here.
			debtorTotal = debtorTotal.add(debit.subtract(credit));
		}

		// Sundry creditors
		if (groupId == SUNDRY_CREDITOR || pgroupId == SUNDRY_CREDITOR) {

			creditorTotal = creditorTotal.add(debit.subtract(credit));
		}

		// Cash in hand
		if (groupId == CASH_IN_HAND || pgroupId == CASH_IN_HAND) {

			cashTotal = cashTotal.add(debit.subtract(credit));
		}

		// Bank accounts
		if (groupId == BANK_AC || pgroupId == BANK_AC) {

			bankTotal = bankTotal.add(debit.subtract(credit));
		}
	}

	private void calculateNature(String nature, double dr, double cr) {
		BigDecimal debit = new BigDecimal(String.valueOf(dr));
		BigDecimal credit = new BigDecimal(String.valueOf(cr));
		// nature must be non-null. Only the exact strings ASSET, LIABILITY, INCOME and EXPENSES
		// are counted; any other value leaves every total unchanged.
		if (nature.equals("ASSET")) {

			assetTotal = assetTotal.add(debit.subtract(credit));
		}

		if (nature.equals("LIABILITY")) {

			liabilityTotal = liabilityTotal.add(debit.subtract(credit));
		}
		if (nature.equals("INCOME")) {

			incomeTotal = incomeTotal.add(debit.subtract(credit));
		}
		if (nature.equals("EXPENSES")) {

			expenseTotal = expenseTotal.add(debit.subtract(credit));
		}

	}

	public BigDecimal getDebtorTotal() {
		return debtorTotal;
	}

	public BigDecimal getCreditorTotal() {
		return creditorTotal;
	}

	public BigDecimal getCashTotal() {
		return cashTotal;
	}

	public BigDecimal getBankTotal() {
		return bankTotal;
	}

	public BigDecimal getAssetTotal() {
		return assetTotal;
	}

	public BigDecimal getLiabilityTotal() {
		return liabilityTotal;
	}

	public BigDecimal getIncomeTotal() {
		return incomeTotal;
	}

	public BigDecimal getExpenseTotal() {
		return expenseTotal;
	}

	public String getStrBalance(BigDecimal bal) {
		// Negative totals are flipped to positive and marked Cr, while zero and positive totals
		// are marked Dr: -25.5 gives "25.50 Cr" and 0 gives "0.00 Dr".
		return bal.doubleValue() >= 0 ? df2.format(bal.doubleValue()) + " Dr" : df2.format(bal.doubleValue() * -1) + " Cr";
	}

	DecimalFormat df2 = new DecimalFormat("0.00");

}
