/*
 * Holds SQL text for reading vouchers; callers bind the ? parameters in the order they appear. The
 * complete statements run against VIEW. The strings starting with WHERE or ORDER BY are fragments
 * to append to a SELECT: one WHERE fragment, then at most one ORDER fragment. Each keeps its
 * leading space so the joined text stays valid.
 */
package px.accounts.v3.db.query;

public interface Q_AcVoucher {

    // tables / views
    public static final String TBL_AC_VOUCHER = "AC_VOUCHER";

    public static final String VIEW = "VIEW_AC_VOUCHER";
    public static final String VIEW_JOURNAL = "JOURNAL";
    public static final String VIEW_PAYMENT = "PAYMENT";
    public static final String VIEW_RECEIPT = "RECEIPT";
    public static final String VIEW_CREDIT_NOTE = "CREDIT_NOTE";
    public static final String VIEW_DEBIT_NOTE = "DEBIT_NOTE";
    public static final String VIEW_CONTRA = "CONTRA";


    // query
    public static final String SELECT__JOURNAL = "SELECT * FROM " + VIEW_JOURNAL;
    public static final String LOAD_BY_ID = "SELECT * FROM " + VIEW + " WHERE ID = ? ";
    public static final String SEARCH_LEDGER = " WHERE DR_LEDGER_NAME LIKE ? OR CR_LEDGER_NAME LIKE ? ";
    /**
     * Binds the ledger id, then the start and end of an inclusive LONGDATE range, so with bounds
     * 100 and 200 a row dated 200 is still returned.
     */
    public static final String FILTER_DR_LEDGER = " WHERE DR_LEDGER_ID = ? AND ( LONGDATE>= ? AND LONGDATE <=? )";
    public static final String FILTER_CR_LEDGER = " WHERE CR_LEDGER_ID = ? AND ( LONGDATE>= ? AND LONGDATE <=? )";
    public static final String FILTER_DATE = " WHERE LONGDATE>= ? AND LONGDATE <=? ";
    public static final String ORDER_ASC = " ORDER BY ID ASC ";
    public static final String ORDER_DESC = " ORDER BY ID DESC ";
    /**
     * Binds the start date, end date and voucher type, and returns the newest rows first.
     */
    public static final String QUERY_SELECT_BY_VCH_DATEWISE
            = "SELECT * FROM " + VIEW
            + " WHERE (LONGDATE>= ? AND LONGDATE <=?) AND VCH_TYPE = ? ORDER BY LONGDATE DESC ";

    /**
     * Binds the voucher type first, then the group, then the two dates.
     */
    public static final String QUERY_FILTER_DR_LEDGER_GROUP
            = "SELECT * FROM " + VIEW
            + " WHERE VCH_TYPE = ? AND DR_LEDGER_GROUP = ? AND (LONGDATE>= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC ";

    public static final String QUERY_FILTER_CR_LEDGER_GROUP
            = "SELECT * FROM " + VIEW
            + " WHERE VCH_TYPE = ? AND CR_LEDGER_GROUP = ? AND (LONGDATE>= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC ";

    /**
     * Aliases the count as ID and the total as AMOUNT; SUM over no matching rows gives NULL, not
     * zero.
     */
    public static final String QUERY_COUNT_AND_SUM
            = "SELECT COUNT(ID) AS ID , SUM(AMOUNT) AS AMOUNT FROM " + VIEW
            + " WHERE (LONGDATE>= ? AND LONGDATE <=?) AND VCH_TYPE = ? ";

    public static final String RECEIPT_DATEWISE
            = "SELECT * FROM ";


}
