/*
 * SQL against the ledger master view. Unlike the filters in Q_Ledgers, each filter here is a
 * complete SELECT, so an order clause and then LIMIT_100 can be appended directly.
 */
package px.accounts.v3.db.query;

public interface Q_Ledgers2{
    
    public static final String TBL_LEDGER = "LEDGER_MASTER";
    
    public static final String VIEW_NAME = "VIEW_LEDGER_MASTER";
    
    // Query
    public static final String SELECT_ALL   = " SELECT * FROM "+VIEW_NAME;  
    
    public static final String FILTER_BY_ID = " SELECT * FROM "+VIEW_NAME+" WHERE ID = ? ";
    
    /**
     * Binds a name pattern and then an exact phone number.
     */
    public static final String FILTER_BY_NAME = " SELECT * FROM "+VIEW_NAME+" WHERE LEDGER_NAME LIKE ? OR PHONE_NO = ? ";
    
    public static final String FILTER_BY_GROUP = " SELECT * FROM "+VIEW_NAME+" WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ";
    
    public static final String FILTER_BY_GROUP_ONLY = " SELECT * FROM "+VIEW_NAME+" WHERE LEDGER_GROUP = ? ";
    
    public static final String FILTER_CASE_N_BANK = " SELECT * FROM "+VIEW_NAME+" WHERE LEDGER_GROUP > 12 AND LEDGER_GROUP < 17 ORDER BY ID ASC ";
    
    /**
     * The parentheses make both conditions required; binds a name pattern, a phone number, then
     * the group id twice.
     */
    public static final String SEARCH_IN_LEDGER_GROUP = " SELECT * FROM "+VIEW_NAME+" WHERE "                                                  
                                                        + "( LEDGER_NAME LIKE ? OR PHONE_NO = ? ) " 
                                                        + "AND "
                                                        + "( LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ) ";
    
    public static final String ORDER_BY_ID_DESC = " ORDER BY ID DESC ";
    
    public static final String ORDER_BY_NAME_ASC = " ORDER BY LEDGER_NAME ASC";
    
    public static final String LIMIT_100 = " FETCH FIRST 100 ROWS ONLY ";
}
