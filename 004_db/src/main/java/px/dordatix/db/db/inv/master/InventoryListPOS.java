/*
 * Builds POS item searches over the VIEW_INVENTORY_POS, VIEW_INVENTORY_POS2 and
 * VIEW_INVENTORY_MASTER views. Callers set options through the chained setters withCodeOnly,
 * allowNegative and godown, each of which returns this, and then call a search method that reads
 * those fields to pick its query. The options stay on the instance, so later searches reuse the
 * last settings. The defaults are godown 1, name matching enabled, and only items with closing
 * stock above zero. Each search method returns an empty list for an empty keyword without
 * querying; a null keyword throws at isEmpty.
 */
package px.dordatix.db.db.inv.master;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.inv.ViewInventory;

public class InventoryListPOS {

    /**
     * Fragments are concatenated onto this prefix, so it ends in a space. The stock-only fragments
     * also begin with one, and the double space is harmless in SQL.
     */
    String QUERY_SELECT = "SELECT * FROM VIEW_INVENTORY_POS ";
    /**
     * Bind order is godown, name pattern, item code, barcode. The name matches anywhere, while the
     * code and barcode must match exactly.
     */
    String QUERY_LOAD_SEARCH_POS = "WHERE GODOWN_ID = ? AND ( ITEM_NAME LIKE ? OR ITEM_CODE = ? OR P_BARCODE = ? ) ORDER BY ITEM_NAME ASC FETCH FIRST 200 ROWS ONLY";
    String QUERY_LOAD_SEARCH_POS_CODE = "WHERE GODOWN_ID = ? AND ( ITEM_CODE = ? OR P_BARCODE = ? ) ORDER BY ID ASC FETCH FIRST 200 ROWS ONLY";

    //Queries with availble stock
    String QUERY_LOAD_SEARCH_POS_STOCK_ONLY = " WHERE CLOSING_STOCK > 0 AND GODOWN_ID = ? AND ( ITEM_NAME LIKE ? OR ITEM_CODE = ? OR P_BARCODE = ? ) ORDER BY ID ASC FETCH FIRST 200 ROWS ONLY";
    String QUERY_LOAD_SEARCH_POS_CODE_STOCK_ONLY = " WHERE CLOSING_STOCK > 0 AND GODOWN_ID = ? AND (ITEM_CODE = ? OR P_BARCODE = ? ) ORDER BY ID ASC FETCH FIRST 200 ROWS ONLY";

    /**
     * A complete query on its own, with no godown or stock condition and no row limit.
     */
    String QUERY_MASTER_ONLY_SEARCH = "SELECT * FROM VIEW_INVENTORY_MASTER WHERE ITEM_NAME LIKE ? OR ITEM_CODE = ? ORDER BY ITEM_NAME ASC";

    long godownId = 1;
    boolean withCodeOnly = false;
    boolean allowNegative = false;

    public InventoryListPOS withCodeOnly(boolean withCodeOnly) {
        this.withCodeOnly = withCodeOnly;
        return this;
    }

    public InventoryListPOS allowNegative(boolean allow) {
        allowNegative = allow;
        return this;
    }

    public InventoryListPOS godown(long godownId) {
        this.godownId = godownId;
        return this;
    }

    /**
     * Applies the same flag logic as search to VIEW_INVENTORY_POS2, but without a godown filter.
     * Exact-code lookups return at most 10 rows, and name-or-code searches at most 30. For keyword
     * "RICE" with withCodeOnly false, the binds are %RICE% and RICE.
     */
    public ArrayList<ViewInventory> BS09Search(String keyword) {

        if(keyword.isEmpty()) return new ArrayList<>();

        String QUERY = "SELECT * FROM VIEW_INVENTORY_POS2 ";

        DbList<ViewInventory> db = new DbList(ViewInventory.class);
      

        if (allowNegative) { //IF NEGATIVE AND ZERO ENTRIES ARE ALLOWED

            if (withCodeOnly) {
                db.setQuery(QUERY + "WHERE ITEM_CODE = ? ORDER BY ITEM_NAME ASC FETCH FIRST 10 ROWS ONLY");
                db.bindParam(keyword);
               
            } else {
                db.setQuery(QUERY + "WHERE ITEM_NAME LIKE ? OR ITEM_CODE = ? ORDER BY ITEM_NAME ASC FETCH FIRST 30 ROWS ONLY");
                db.bindParam("%" + keyword + "%");
                db.bindParam(keyword);
            }

        } else {//IF ONLY ITEMS WITH CLOSING STOCK ARE ALLOWED
            if (withCodeOnly) {
                db.setQuery(QUERY + "WHERE CLOSING_STOCK > 0 AND ITEM_CODE = ? ORDER BY ID ASC FETCH FIRST 10 ROWS ONLY");
                db.bindParam(keyword);
              
            } else {
                // The parentheses keep CLOSING_STOCK > 0 applied to both the name and the code
                // match.
                db.setQuery(QUERY + "WHERE CLOSING_STOCK > 0 AND (ITEM_NAME LIKE ? OR ITEM_CODE = ? ) ORDER BY ITEM_NAME ASC FETCH FIRST 30 ROWS ONLY");
                db.bindParam("%" + keyword + "%");
                db.bindParam(keyword);
           
            }

        }

        return db.getAll();
    }


    /**
     * Binds godownId first because GODOWN_ID is the first placeholder in all four fragments. In
     * the code-only branches the keyword is bound twice, once for ITEM_CODE and once for
     * P_BARCODE. Results are capped at 200 rows.
     */
    public ArrayList<ViewInventory> search(String keyword) {

        if(keyword.isEmpty()) return new ArrayList<>();

        String QUERY = QUERY_SELECT;

        DbList<ViewInventory> db = new DbList(ViewInventory.class);
      

        if (allowNegative) { //IF NEGATIVE AND ZERO ENTRIES ARE ALLOWED

            if (withCodeOnly) {
                db.setQuery(QUERY + QUERY_LOAD_SEARCH_POS_CODE);
                db.bindParam(godownId);
                db.bindParam(keyword);
                db.bindParam(keyword);
            } else {
                db.setQuery(QUERY + QUERY_LOAD_SEARCH_POS);
                db.bindParam(godownId);
                db.bindParam("%" + keyword + "%");
                db.bindParam(keyword);
                db.bindParam(keyword);
            }

        } else {//IF ONLY ITEMS WITH CLOSING STOCK ARE ALLOWED
            if (withCodeOnly) {
                db.setQuery(QUERY + QUERY_LOAD_SEARCH_POS_CODE_STOCK_ONLY);
                db.bindParam(godownId);
                db.bindParam(keyword);
                db.bindParam(keyword);
            } else {
                db.setQuery(QUERY + QUERY_LOAD_SEARCH_POS_STOCK_ONLY);
                db.bindParam(godownId);
                db.bindParam("%" + keyword + "%");
                db.bindParam(keyword);
                db.bindParam(keyword);
            }

        }

        return db.getAll();
    }

    /**
     * Binds by explicit positions 1 and 2. It ignores the godown, withCodeOnly and allowNegative
     * settings.
     */
    public ArrayList<ViewInventory> searchMasterOnly(String keyword) {

        if (keyword.isEmpty()) return new ArrayList<>();
    
        DbList<ViewInventory> db = new DbList(ViewInventory.class);

        db.setQuery(QUERY_MASTER_ONLY_SEARCH);
        db.bindParam(1, "%" + keyword + "%");
        db.bindParam(2, keyword);

        return db.getAll();
    }

}
