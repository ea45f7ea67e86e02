package px.accounts.v3.models;

/**
 * Fixed long ids for built-in ledgers, the same type as the ledgerId fields.
 */
public interface DefaultLedgers {

	long CASH = 1L;
	long SALE_ACCOUNT = 2L;
	long PURCHASE_ACCOUNT = 3L;
	long GST = 4L;
	long VAT = 5L;
	long EXCISE_DUTY = 6L;

}
