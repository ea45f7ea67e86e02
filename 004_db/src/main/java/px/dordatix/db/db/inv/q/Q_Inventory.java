/*
 * Holds ready-made SQL SELECT strings that read item stock rows, mostly from the view named by
 * VIEW_NAME and, for the point-of-sale searches, from VIEW_INVENTORY_POS. Each constant is a
 * complete statement whose "?" placeholders are positional, so a caller binds values in the order
 * they appear in the text. Because every piece is a literal or another constant, each string is a
 * compile-time constant. Most lists sort by ID descending, which puts higher IDs first; the search
 * queries sort by ITEM_NAME instead.
 */
package px.dordatix.db.db.inv.q;

/**
 *
 * A sink for all queries related to inventory table
 *
 */
public interface Q_Inventory {

    public static final String VIEW_NAME = "VIEW_INVENTORY";
    /**
     * FETCH FIRST 500 ROWS ONLY is applied after the ORDER BY, so the result is the 500 rows with
     * the highest IDs, or fewer if the view holds fewer.
     */
    public static final String QUERY_LOAD_LATEST = "SELECT * FROM " + VIEW_NAME + " ORDER BY ID DESC FETCH FIRST 500 ROWS ONLY";
    public static final String QUERY_LOAD_ALL = "SELECT * FROM " + VIEW_NAME + " ORDER BY ID DESC";
    public static final String QUERY_LOAD_ALL_BY_GROUP
            = "SELECT * FROM " + VIEW_NAME + " WHERE GROUP_ID = ?"
            + " ORDER BY ID DESC";
    public static final String QUERY_LOAD_ALL_BUT_ZERO
            = "SELECT * FROM " + VIEW_NAME
            + " WHERE CLOSING_STOCK > 0 ORDER BY ID DESC";

    /**
     * Takes three parameters, one per LIKE, and the caller binds them separately. LIKE matches
     * exactly unless the bound value itself holds wildcards such as "%", so a bare term finds only
     * whole-field matches.
     */
    public static final String QUERY_LOAD_SEARCH
            = "SELECT * FROM " + VIEW_NAME
            + " WHERE ITEM_NAME LIKE ?"
            + " OR ITEM_CODE LIKE ?"
            + " OR P_BARCODE LIKE ?"
            + " ORDER BY ITEM_NAME ASC";

    /**
     * One INV_ID can match several rows, and ordering by PRICING_ID descending puts the highest
     * pricing ID first.
     */
    public static final String QUERY_LOAD_BY_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE INV_ID = ?"
            + " ORDER BY PRICING_ID DESC ";

    public static final String QUERY_LOAD_BY_PRICE_ID = "SELECT * FROM " + VIEW_NAME + " WHERE PRICING_ID = ?";
    public static final String QUERY_LOAD_BY_STOCK_ID = "SELECT * FROM " + VIEW_NAME + " WHERE ID = ?";
    public static final String QUERY_LOAD_BY_GROUP_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE GROUP_ID = ? ORDER BY ID DESC";
    public static final String QUERY_LOAD_BY_CATEGORY_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE CATEGORY_ID = ? ORDER BY ID DESC";

    /**
     * Returns the single lowest-ID row for the given INV_ID, or an empty result when none exists.
     */
    public static final String QUERY_LOAD_OPENING_BATCH
            = "SELECT * FROM " + VIEW_NAME + " WHERE INV_ID = ? ORDER BY ID ASC FETCH FIRST 1 ROW ONLY ";

    /**
     * Parameters bind in the order INV_ID, GODOWN_ID, BATCH_NO, and all three must match.
     */
    public static final String QUERY_LOAD_BY_INV_ID_GODWN_ID_BATCH_NO
            = "SELECT * FROM " + VIEW_NAME + " WHERE INV_ID = ? AND GODOWN_ID = ? AND BATCH_NO = ? ";

    public static final String QUERY_LOAD_BY_INV_CODE_GODWN_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE ITEM_CODE = ? AND GODOWN_ID = ? ";

    public static final String QUERY_LOAD_BY_INV_CODE_GODWN_ID_BATCH_NO
            = "SELECT * FROM " + VIEW_NAME + " WHERE ITEM_CODE = ? AND GODOWN_ID = ? AND BATCH_NO = ? ";
    
    public static final String QUERY_LOAD_BY_INV_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE INV_ID = ? ";

    /**
     * The first parameter matches ITEM_CODE exactly and the second goes through LIKE on ITEM_NAME.
     * The parentheses are needed because AND binds tighter than OR; without them an exact code
     * match would be returned even with zero CLOSING_STOCK.
     */
    public static final String QUERY_SEARCH_IN_SALE_STOCK_ONLY
            = "SELECT * FROM " + VIEW_NAME + " WHERE ( ITEM_CODE = ?"
            + " OR ITEM_NAME LIKE ? )"
            + " AND CLOSING_STOCK > 0"
            + " ORDER BY ITEM_NAME ASC ";

    /**
     * The comparison is inclusive, so a row whose EXP_DATE equals the bound value counts as
     * expired. QUERY_LOAD_EXPIRING uses >=, so such a row also appears there.
     */
    public static final String QUERY_LOAD_ALL_EXPIRED
            = "SELECT * FROM " + VIEW_NAME + " WHERE EXP_DATE <= ?"
            + " ORDER BY ID DESC";

    public static final String QUERY_LOAD_ALL_EXPIRED_HAS_STK
            = "SELECT * FROM " + VIEW_NAME + " WHERE EXP_DATE <= ?"
            + " AND CLOSING_STOCK > 0"
            + " ORDER BY ID DESC";

    public static final String QUERY_LOAD_EXPIRING
            = "SELECT * FROM " + VIEW_NAME
            + " WHERE EXP_DATE >= ?"
            + " ORDER BY ID DESC";

    public static final String QUERY_LOAD_EXPIRING_HAS_STK
            = "SELECT * FROM " + VIEW_NAME
            + " WHERE EXP_DATE >= ?"
            + " AND CLOSING_STOCK >0"
            + " ORDER BY ID DESC";

    /**
     * The bounds are inclusive at both ends and bind as start then end. If start is later than
     * end, no row can match.
     */
    public static final String QUERY_LOAD_EXPIRING_IN_PERIOD
            = "SELECT * FROM " + VIEW_NAME + " WHERE EXP_DATE >="
            + " ? AND EXP_DATE <= ? ORDER BY ID DESC";

    public static final String QUERY_LOAD_EXPIRING_IN_PERIOD_HAS_STK
            = "SELECT * FROM " + VIEW_NAME + " "
            + "WHERE CLOSING_STOCK >0 AND ( EXP_DATE >= ? AND EXP_DATE <= ? ) "
            + "ORDER BY ID DESC";

    /**
     * Reads the POS view as a literal rather than through VIEW_NAME. The name is matched by LIKE
     * and the code by equality, and at most 50 rows come back, sorted by name.
     */
    public static final String QUERY_LOAD_SEARCH_POS
            = "SELECT * FROM VIEW_INVENTORY_POS"
            + " WHERE ITEM_NAME LIKE ?"
            + " OR ITEM_CODE = ?"
            + " ORDER BY ITEM_NAME ASC FETCH FIRST 50 ROWS ONLY";

    public static final String QUERY_LOAD_SEARCH_POS_CODE
            = "SELECT * FROM VIEW_INVENTORY_POS"
            + " WHERE ITEM_CODE = ?"
            + " ORDER BY ID ASC FETCH FIRST 50 ROWS ONLY";

    /**
     * The parentheses keep the stock filter applied to both the name and the code match, for the
     * same reason as in QUERY_SEARCH_IN_SALE_STOCK_ONLY.
     */
    public static final String QUERY_LOAD_SEARCH_POS_STOCK_ONLY
            = "SELECT * FROM VIEW_INVENTORY_POS"
            + " WHERE CLOSING_STOCK > 0"
            + " AND ( ITEM_NAME LIKE ?"
            + " OR ITEM_CODE = ? )"
            + " ORDER BY ID ASC FETCH FIRST 50 ROWS ONLY";

    public static final String QUERY_LOAD_SEARCH_POS_CODE_STOCK_ONLY
            = "SELECT * FROM VIEW_INVENTORY_POS"
            + " WHERE ITEM_CODE = ?"
            + " AND CLOSING_STOCK > 0"
            + " ORDER BY ID ASC FETCH FIRST 50 ROWS ONLY";

    /**
     * COUNT(ID) is aliased back to ID, so the ID column in this result holds the number of rows
     * per manufacturer, not a row identifier.
     */
    public static final String QUERY_LOAD_GROUP_BY_MNF_COMPANY
            = "SELECT COUNT(ID) AS ID, MNF_COMPANY_ID, MNF_COMPANY_NAME"
            + " FROM " + VIEW_NAME
            + " GROUP BY MNF_COMPANY_ID, MNF_COMPANY_NAME";

    /**
     * As with the manufacturer grouping, ID here carries a row count for each publisher ID and
     * name pair.
     */
    public static final String QUERY_LOAD_GROUP_BY_BK_PUBLISHER
            = "SELECT COUNT(ID) AS ID, BK_PUB_ID, BK_PUB_NAME"
            + " FROM " + VIEW_NAME
            + " GROUP BY BK_PUB_ID, BK_PUB_NAME ";

    /**
     * The single parameter is compared by equality, so it must be bound in the same form the
     * column stores for its flag.
     */
    public static final String QUERY_LOAD_MEDX_IS_PROHIBITED
            = "SELECT * FROM " + VIEW_NAME + " WHERE MEDX_IS_PROHIBITED = ?"
            + " ORDER BY ID DESC";

    public static final String QUERY_LOAD_MEDX_IS_NARCOTIC
            = "SELECT * FROM " + VIEW_NAME + " WHERE MEDX_IS_NARCOTIC = ?"
            + " ORDER BY ID DESC";

    public static final String QUERY_LOAD_MEDX_SCHEDULE_H
            = "SELECT * FROM " + VIEW_NAME + " WHERE MEDX_SCHEDULE_H = ?"
            + " ORDER BY ID DESC";

    public static final String QUERY_LOAD_MEDX_SCHEDULE_H1
            = "SELECT * FROM " + VIEW_NAME + " WHERE MEDX_SCHEDULE_H1 = ?"
            + " ORDER BY ID DESC";

}
