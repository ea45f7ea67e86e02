/*
 * Fixes the layout of the two-sided profit-and-loss table. There are eight columns: 0 to 3 for the
 * left side and 4 to 7 for the right, each side holding id, particular, transaction and balance.
 * It also fixes the row indices and the eight template rows the table is rebuilt from.
 */
package px.accounts.v3ui.account.pnl.utils;

public interface Table_Columns {

    public static final int LCOL_ID = 0;
    public static final int LCOL_PRTCL = 1;
    public static final int LCOL_TRNS = 2;
    public static final int LCOL_BALANCE = 3;

    public static final int RCOL_ID = 4;
    public static final int RCOL_PRTCL = 5;
    public static final int RCOL_TRNS = 6;
    public static final int RCOL_BALANCE = 7;

    public static final int ROW_OPENING_STOCK = 0;
    public static final int ROW_CLOSING_STOCK = 1;

    /**
     * These name rows 0 and 1 by the item on their other side: sales is on the right of row 0, and
     * purchases is on the left of row 1.
     */
    public static final int ROW_SALE_AC = 0;
    public static final int ROW_PURCHASE = 1;

    public static final int ROW_DIRECT = 2;
    public static final int ROW_GROSS_PL = 3;
    public static final int ROW_GROSS_PLBF = 5;
    public static final int ROW_INDIRECT = 6;
    public static final int ROW_PL = 7;

    
    /**
     * Each template has one entry per column. DefaultTableModel.addRow copies an array into a new
     * row, so writing figures into the table leaves these arrays unchanged.
     */
    public static final Object[] ROW_1 = new Object[]{"", "OPENING STOCK", "", "", "", "SALES_AC", "", ""};
    public static final Object[] ROW_2 = new Object[]{"", "PURCHASE ACCOUNT", "", "", "", "CLOSING STOCK", "", ""};
    public static final Object[] ROW_3 = new Object[]{"", "DIRECT EXPENSE", "", "", "", "DIRECT INCOME", "", ""};
    public static final Object[] ROW_4 = new Object[]{"", "", "", "", "", "", "", ""};
    public static final Object[] ROW_5 = new Object[]{"", "", "", "", "", "", "", ""};
    public static final Object[] ROW_6 = new Object[]{"", "", "", "", "", "", "", ""};
    public static final Object[] ROW_7 = new Object[]{"", "INDIRECT EXPENSE", "", "", "", "INDIRECT INCOME", "", ""};
    public static final Object[] ROW_8 = new Object[]{"", "", "", "", "", "", "", ""};    
}
