/*
 * SQL for listing and searching ledgers. Summary lists come from the ledger list view and detail
 * searches from the master view. It also builds lists joined to address data, lists ledgers that
 * appear on inventory vouchers of a given group, and lists income and expense ledgers. The strings
 * from SELECT_ALL to LIMIT_100 are pieces: SELECT_ALL, at most one filter, an order clause, then
 * LIMIT_100. LIKE parameters must carry their own wildcards, since none are written into the SQL.
 */
package px.accounts.v3.db.query;

public interface Q_Ledgers {

    public static final String TBL_LEDGER = "LEDGER_MASTER";
    public static final String VIEW_NAME = "VIEW_LEDGER_MASTER";
    public static final String VIEW_LEDGER_LIST = "VIEW_LEDGER_LIST";

    // summary data to load in list etc.
    public static final String LIST_ALL = "SELECT * FROM " + VIEW_LEDGER_LIST;

    public static final String LIST_BY_NAME = "SELECT * FROM " + VIEW_LEDGER_LIST
            + " WHERE LEDGER_NAME LIKE ? ";

    /**
     * Bind the same group id twice to match ledgers in that group or ledgers whose parent group is
     * it.
     */
    public static final String LIST_BY_GROUP = "SELECT * FROM " + VIEW_LEDGER_LIST
            + " WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ";

    /**
     * The strict bounds select groups 13 through 16, which include the single groups used by
     * LOAD_CASH and LOAD_BANK.
     */
    public static final String LOAD_CASH_AND_BANK
            = "SELECT * FROM " + VIEW_LEDGER_LIST
            + " WHERE LEDGER_GROUP > 12 AND LEDGER_GROUP < 17 ORDER BY ID ASC";
    public static final String LOAD_CASH
            = "SELECT * FROM " + VIEW_LEDGER_LIST
            + " WHERE LEDGER_GROUP = 16 ORDER BY ID ASC";
    public static final String LOAD_BANK
            = "SELECT * FROM " + VIEW_LEDGER_LIST
            + " WHERE LEDGER_GROUP = 13 ORDER BY ID ASC";

    public static final String LOAD_INDIRECT_INCOME_N_EXPENSE
            = "SELECT * FROM " + VIEW_LEDGER_LIST
            + " WHERE LEDGER_GROUP = 5  OR LEDGER_GROUP = 6  ORDER BY ID ASC";

    public static final String SELECT_ALL = " SELECT * FROM " + VIEW_NAME;

    public static final String FILTER_BY_ID = " WHERE ID = ? ";

    public static final String FILTER_BY_NAME = " WHERE NAME LIKE ? ";

    public static final String FILTER_BY_PHONE = " WHERE PHONE_NO = ? ";

    public static final String FILTER_BY_GROUP = " WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ";

    public static final String ORDER_BY_ID_DESC = " ORDER BY ID DESC ";

    public static final String ORDER_BY_NAME_ASC = " ORDER BY LEDGER_NAME ASC";

    /**
     * FETCH FIRST is the standard SQL row limit and has to come after any ORDER BY.
     */
    public static final String LIMIT_100 = " FETCH FIRST 100 ROWS ONLY ";

    // pos purpose
    public static final String SEARCH_IN_POS
            = " SELECT * FROM " + VIEW_NAME
            + " WHERE LEDGER_NAME LIKE ? OR LEDGER_ALIAS LIKE ? OR PHONE_NO = ? ORDER BY LEDGER_NAME ASC";

    /**
     * Matches exactly on phone or member number; the same value can be bound to both.
     */
    public static final String SEARCH_IN_POS_PHONE
            = " SELECT * FROM " + VIEW_NAME
            + " WHERE PHONE_NO = ? OR MEMBER_NO = ? ";

    // To load debtor ,creditors .... etc in list
    public static final String DEBTOR_N_CREDITOR 
            = "SELECT LMV.*,  ADDR.ADDRESS, ADDR.PHONE_NO, ADDR.STATE, ADDR.ZIP, " 
            + " ADDR.CITY, ADDR.EMAIL, ADDR.GSTN, ADDR.PAN_IT_NO, " 
            + " ADDR.SALES_TAX_NO, ADDR.CST_NO, ADDR.LICENCE_NO " 
            + " FROM VIEW_LEDGER_LIST LMV " 
            + " LEFT JOIN ADDRESS_BOOK ADDR ON ADDR.LEDGER_ID = LMV.ID";
    
    public static final String LOAD_DEBTOR_N_CREDITOR
            = DEBTOR_N_CREDITOR
            + " WHERE LEDGER_GROUP = 25 OR LEDGER_GROUP = 26"
            + " ORDER BY LEDGER_NAME ASC";

    public static final String LOAD_DEBTORS
            = DEBTOR_N_CREDITOR
            + " WHERE LEDGER_GROUP = 26"
            + " ORDER BY LEDGER_NAME ASC";

    public static final String LOAD_CREDITORS
            = DEBTOR_N_CREDITOR
            + " WHERE LEDGER_GROUP = 25"
            + " ORDER BY LEDGER_NAME ASC";

    public static final String LOAD_EMPLOYEES
            = DEBTOR_N_CREDITOR
            + " WHERE LEDGER_GROUP = 32"
            + " ORDER BY LEDGER_NAME ASC";


    // Ledgers by Voucher Type
    public static final String QUERY_VCH_TYPE_LEDGER_QUERY_ALL
            = "SELECT DISTINCT MASTER.LEDGER_ID AS ID, LM.LEDGER_NAME, AB.ADDRESS, AB.PHONE_NO" 
            + " FROM INV_VOUCHER_MASTER MASTER" 
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID "
            + " INNER JOIN ADDRESS_BOOK AB ON AB.LEDGER_ID = MASTER.LEDGER_ID " 
            + " WHERE MASTER.VCH_GROUP = ? ";

    /**
     * Binds the voucher group first, then a LIKE pattern on the ledger name.
     */
    public static final String QUERY_VCH_TYPE_LEDGER_SEARCH
            = "SELECT DISTINCT MASTER.LEDGER_ID AS ID, LM.LEDGER_NAME, AB.ADDRESS, AB.PHONE_NO" 
            + " FROM INV_VOUCHER_MASTER MASTER" 
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID " 
            + " INNER JOIN ADDRESS_BOOK AB ON AB.LEDGER_ID = MASTER.LEDGER_ID " 
            + " WHERE MASTER.VCH_GROUP = ? AND LEDGER_NAME LIKE ? ";
    
    // Incomes & Expenses ledgers
    
    public static final String LOAD_INCOMES
            = "SELECT * " 
            + " FROM VIEW_LEDGER_LIST " 
            + " WHERE NATURE = 'INCOME'"
            + " ORDER BY LEDGER_NAME ASC";
    
    /**
     * Matches the literal nature text exactly, so only rows stored as 'EXPENSES' are returned.
     */
    public static final String LOAD_EXPENSES
            = "SELECT * " 
            + " FROM VIEW_LEDGER_LIST " 
            + " WHERE NATURE = 'EXPENSES'"
            + " ORDER BY LEDGER_NAME ASC";
}
