/*
 * Fixed long ids for built-in ledger groups, followed by text labels. Interface constants are
 * implicitly public static final, so any class can read them.
 */
package px.accounts.v3.models;

public interface DefaultLedgerGroups {

	long PRIMARY = 1L;
	long CURRENT_ASSET = 2L;
	long CAPITAL_AC = 3L;
	long CURRENT_LIABILITY = 4L;
	long INDIRECT_EXPENSES = 5L;
	long INDIRECT_INCOME = 6L;
	long INVESTMENT = 7L;
	long LOANS_LIABILITY = 8L;
	long MISC_EXPENSES_ASSET = 9L;
	long PURCHASE_AC = 10L;
	long SALES_AC = 11L;
	long SUSPENSE_AC = 12L;

	long BANK_AC = 13L;
	long BANK_OD_AC = 14L;
	long BRANCH_DIVISION = 15L;
	long CASH_IN_HAND = 16L;
	long DEPOSITS_ASSET = 17L;
	long DUTIES_AND_TAXES = 18L;
	long LOANS_AND_ADVANCES = 19L;
	long PROVISIONS = 20L;
	long RESERVES_AND_SURPLUS = 21L;
	long RETAINED_EARNING = 22L;
	long SECURED_LOAN = 23L;
	long STOCK_IN_HAND = 24L;
	long SUNDRY_CREDITOR = 25L;
	long SUNDRY_DEBTOR = 26L;
	long UNSECURED_LOAN = 27L;
	long BANK_OCC_AC = 28L;
	long DIRECT_EXPENSES = 29L;
	long DIRECT_INCOME = 30L;
	long FIXED_ASSETS = 31L;
	long EMPLOYEE = 32L;

	/**
	 * Unlike the long ids above, these are Strings, so comparisons need equals rather than ==.
	 */
	String NA = "N/A";
	String ASSET = "ASSET";
	String LIABILITY = "LIABILITY";
	String EXPENSES = "EXPENSES";
	String INCOME = "INCOME";
}
