/*
 * Supplies the totals for a profit and loss statement. Stock value comes from the opening-stock
 * and stock-movement views, and period balances per account group come from the ledger view. The
 * period queries bind start then end and use a half-open range. For a period from 100 to 200,
 * LOAD_DURATION_OPENING sums rows dated before 100 and LOAD_DURATION_CLOSING sums rows from 100 up
 * to, but not including, 200.
 */
package px.accounts.v3.db.query;

public interface Q_PNLAcc {

    public static final String V_PNLAC_OPENING_STOCK = "V_PNLAC_OPENING_STOCK";
    public static final String V_PNLAC_STOCK_IO = "V_PNLAC_STOCK_IO"; // stock ledger
    public static final String V_PNLAC_LEDGERS = "V_PNLAC_LEDGERS";

    // items stocks
    public static final String LOAD_ITEM_OPENING
            = "SELECT SUM(OPENING_VALUE) AS OPENING_VALUE"
            + " FROM " + V_PNLAC_OPENING_STOCK + " ";

    // LONGDATE < ? --> Start date of duration
    public static final String LOAD_DURATION_OPENING
            = "SELECT SUM(IO_QNTY * ITEM_VALUE) AS CLOSING_VALUE"
            + " FROM " + V_PNLAC_STOCK_IO
            + " WHERE LONGDATE < ? ";

    // LONGDATE >= ?  - start of duration
    // LONGDATE < ?  - end of duration
    public static final String LOAD_DURATION_CLOSING
            = "SELECT SUM(IO_QNTY * ITEM_VALUE) AS CLOSING_VALUE"
            + " FROM " + V_PNLAC_STOCK_IO
            + " WHERE LONGDATE >= ?  AND LONGDATE < ? ";

    // Load total sum of ledgers
    public static final String LOAD_LEDGER_SUM
            = "SELECT  SUM(BALANCE) AS BALANCE FROM V_PNLAC_LEDGERS ";

    /**
     * Each group query matches ledgers in the group itself or ledgers whose parent group is it,
     * then binds start and end. SUM over no rows yields NULL, so an empty period reads as null
     * rather than zero.
     */
    public static final String LOAD_SALE_AC
            = "SELECT  SUM(BALANCE) AS BALANCE"
            + " FROM " + V_PNLAC_LEDGERS + " "
            + " WHERE  ( PARENT_GROUP_ID = 11 OR LEDGER_GROUP = 11 )"
            + " AND ( LONGDATE >= ?  AND LONGDATE < ? ) ";

    public static final String LOAD_PURCHASE_AC
            = "SELECT  SUM(BALANCE) AS BALANCE"
            + " FROM " + V_PNLAC_LEDGERS + " "
            + " WHERE  ( PARENT_GROUP_ID = 10 OR LEDGER_GROUP = 10 )"
            + " AND ( LONGDATE >= ?  AND LONGDATE < ? ) ";

    public static final String LOAD_DIRECT_EXP
            = "SELECT  SUM(BALANCE) AS BALANCE"
            + " FROM " + V_PNLAC_LEDGERS + " "
            + " WHERE  ( PARENT_GROUP_ID = 29 OR LEDGER_GROUP = 29 )"
            + " AND ( LONGDATE >= ?  AND LONGDATE < ? ) ";

    public static final String LOAD_INDIRECT_EXP
            = "SELECT  SUM(BALANCE) AS BALANCE"
            + " FROM " + V_PNLAC_LEDGERS + " "
            + " WHERE  ( PARENT_GROUP_ID = 5 OR LEDGER_GROUP = 5 )"
            + " AND ( LONGDATE >= ?  AND LONGDATE < ? ) ";

    public static final String LOAD_DIRECT_INC
            = "SELECT  SUM(BALANCE) AS BALANCE"
            + " FROM " + V_PNLAC_LEDGERS + " "
            + " WHERE  ( PARENT_GROUP_ID = 30 OR LEDGER_GROUP = 30 )"
            + " AND ( LONGDATE >= ?  AND LONGDATE < ? ) ";

    public static final String LOAD_INDIRECT_INC
            = "SELECT  SUM(BALANCE) AS BALANCE"
            + " FROM " + V_PNLAC_LEDGERS + " "
            + " WHERE  ( PARENT_GROUP_ID = 6 OR LEDGER_GROUP = 6 )"
            + " AND ( LONGDATE >= ?  AND LONGDATE < ? ) ";
}
