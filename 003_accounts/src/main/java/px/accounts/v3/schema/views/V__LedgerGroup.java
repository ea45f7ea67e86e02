/*
 * Names VIEW_LEDGER_GROUP and its output columns, and holds the SQL that creates it, pairing each
 * LEDGER_GROUP row with its parent group's name.
 */
package px.accounts.v3.schema.views;

public interface V__LedgerGroup {
    
    String VIEW_NAME = "VIEW_LEDGER_GROUP";  
    String ID = "ID";
    String PARENT_ID = "PARENT_ID";
    String PARENT_GROUP_NAME = "PARENT_GROUP_NAME";
    String GROUP_NAME = "GROUP_NAME";
    String NATURE = "NATURE";
    String HAS_ADDRESS = "HAS_ADDRESS";
    String INTEREST = "INTEREST";
    
    /**
     * In this self-join, LG_2 is the group and LG_1 is its parent. The INNER JOIN omits any group
     * whose PARENT_ID matches no group ID.
     */
    String QUERY_CREATE_VIEW = " CREATE VIEW VIEW_LEDGER_GROUP AS " +
                                            " SELECT LG_2.ID, " +
                                            " LG_2.PARENT_ID , " +
                                            " LG_1.GROUP_NAME AS PARENT_GROUP_NAME, " +
                                            " LG_2.GROUP_NAME, " +
                                            " LG_2.NATURE, " + 
                                            " LG_2.HAS_ADDRESS, " +
                                            " LG_2.INTEREST FROM LEDGER_GROUP AS LG_2 " + 
                                            " INNER JOIN LEDGER_GROUP AS LG_1 ON LG_2.PARENT_ID = LG_1.ID ";
}
