/*
 * SQL for the ledger posting table and its view. It checks, loads and renumbers a voucher's
 * postings by type and number, recomputes a ledger's stored totals, and sums debits and credits
 * per ledger, group or nature. The date-filtered sums here use a half-open range (LONGDATE >=
 * start and < end), unlike the inclusive ranges in the voucher queries. With periods 100 to 200
 * and 200 to 300, a row dated 200 is counted only in the second.
 */
package px.accounts.v3.db.query;

public interface Q_Account {

    public static final String VIEW_NAME = "VIEW_LEDGER_ACCOUNT";
    public static final String TABLE_NAME = "LEDGER_ACCOUNT";

    /**
     * Returns only ID, so a non-empty result means postings already exist for that voucher type
     * and number.
     */
    public static final String TRANSACTION_EXISTS = "SELECT ID FROM " + TABLE_NAME
            + " WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";

    public static final String GET_ACCOUNT = "SELECT * FROM " + TABLE_NAME
            + " WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";

    /**
     * Bind the same ledger id three times: for the debit subquery, the credit subquery, then the
     * row to update. Only rows with IS_ACTIVE = 'Y' are counted, and a ledger with no such rows
     * gets NULL totals rather than zero.
     */
    public static final String UPDATE_BALANCE = "UPDATE LEDGER_DETAIL SET "
            + " TOTAL_DEBIT = (SELECT SUM(DEBIT) FROM " + TABLE_NAME + " WHERE LEDGER_ID =  ? AND IS_ACTIVE = 'Y' ), "
            + " TOTAL_CREDIT = (SELECT SUM(CREDIT) FROM " + TABLE_NAME + " WHERE LEDGER_ID =  ? AND IS_ACTIVE = 'Y') "
            + " WHERE LEDGER_ID = ? ";

    /**
     * Binds the new voucher number first, then the type and the old number.
     */
    public static final String UPDATE_VCH_NO = "UPDATE " + TABLE_NAME + " SET VOUCHER_NO = ? "
            + " WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";

    // Query
    public static final String SELECT_ALL = "SELECT * FROM " + VIEW_NAME;

    /**
     * Aliases LEDGER_ID as ID, while SELECT_SUMMARY_BY_DATE keeps the name LEDGER_ID, so code
     * reading both must use the matching column name.
     */
    public static final String SELECT_SUMMARY
            = "SELECT LEDGER_ID AS ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE, "
            + " SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT "
            + " FROM " + VIEW_NAME + " "
            + " GROUP BY LEDGER_ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE";

    /**
     * Has no grouping, so each matching opening entry comes back as its own row with its own debit
     * and credit.
     */
    public static final String SELECT_OPENING
            = "SELECT LEDGER_ID AS ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE, DEBIT, CREDIT "
            + " FROM " + VIEW_NAME + " "
            + " WHERE VOUCHER_TYPE = 'OPP. BALANCE' ";

    public static final String SELECT_SUMMARY_BY_DATE
            = "SELECT LEDGER_ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE, "
            + " SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT "
            + " FROM " + VIEW_NAME + " "
            + " WHERE LONGDATE >= ? AND LONGDATE < ? "
            + " GROUP BY LEDGER_ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE";

    // single ledger
    public static final String SELECT_ALL_BY_LEDGER_ID
            = "SELECT * FROM " + VIEW_NAME
            + " WHERE LEDGER_ID = ? ORDER BY LONGDATE ASC ";

    /**
     * Takes only the ledger id; the _DATE variant adds start and end after it.
     */
    public static final String LEDGER_TRANSACTION_SUM
            = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM " + VIEW_NAME
            + " WHERE LEDGER_ID = ? ";

    public static final String LEDGER_TRANSACTION_SUM_DATE
            = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM " + VIEW_NAME
            + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE < ?) ";

    // group_id
    public static final String GROUP_TRANSACTION_SUM
            = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM " + VIEW_NAME
            + " WHERE LEDGER_GROUP = ? ";

    public static final String GROUP_TRANSACTION_SUM_DATE
            = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM " + VIEW_NAME
            + " WHERE LEDGER_GROUP = ? "
            + " AND (LONGDATE >= ? AND LONGDATE < ?) ";

    // nature based
    public static final String NATURE_TRANSACTION_SUM
            = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM " + VIEW_NAME
            + " WHERE NATURE = ? ";

    public static final String NATURE_TRANSACTION_SUM_DATE
            = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM " + VIEW_NAME
            + " WHERE NATURE = ? AND (LONGDATE >= ? AND LONGDATE < ?) ";

}
