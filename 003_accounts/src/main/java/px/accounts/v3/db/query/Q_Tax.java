/*
 * SQL over the statutory master table; each constant after QUERY_SELECT_ALL appends one WHERE
 * clause with a single parameter.
 */
package px.accounts.v3.db.query;

public interface Q_Tax {
    
    public static final String TBL_STATUTORY_MASTER = "STATUTORY_MASTER";
    
    // Query
    public static final String QUERY_SELECT_ALL
                        = "SELECT * FROM "+ TBL_STATUTORY_MASTER;
    
    public static final String QUERY_SELECT_ALL_BY_ID
                        = QUERY_SELECT_ALL+" WHERE ID = ?";
    
    public static final String QUERY_SELECT_BY_P
                        = QUERY_SELECT_ALL+" WHERE INTEGRATED_TAX = ?";
    
    public static final String QUERY_SELECT_ALL_BY_TAX_NAME
                        = QUERY_SELECT_ALL+" WHERE TAX_NAME LIKE ? ";
    
    /**
     * Same SQL text as QUERY_SELECT_ALL_BY_TAX_NAME; the bound pattern must include its own
     * wildcards.
     */
    public static final String QUERY_SEARCH
                        = QUERY_SELECT_ALL+" WHERE TAX_NAME LIKE ? ";
    
    public static final String QUERY_SELECT_ALL_BY_LEDGER_ID
                        = QUERY_SELECT_ALL+" WHERE LEDGER_ID = ?";
    

}
