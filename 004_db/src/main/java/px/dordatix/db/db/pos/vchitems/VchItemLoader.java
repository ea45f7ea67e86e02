/*
 * Builds and runs parameterized queries against the VIEW_INV_VOUCHER view and maps the rows into
 * InvVoucher objects. Each selector method builds a new DbLoader with one SQL string and its bound
 * values, stores it in the shared dbLoader field and returns this. A caller therefore chains one
 * selector with get() for a single model or getList() for all rows. Only the last selector called
 * before get or getList takes effect, because each one overwrites dbLoader. Results come back
 * through the master and iList fields. byJMasterId runs its query at once through DbJSON and
 * leaves dbLoader alone. Every date filter checks LONGDATE inclusively at both ends.
 */
package px.dordatix.db.db.pos.vchitems;

import com.dordatix.desktop.db2.query.DbJSON;
import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import org.json.JSONArray;

import px.dordatix.db.models.pos.InvVoucher;

/**
 * Instances hold state between calls: the loader chosen last and the results of the last load.
 * Reusing one instance runs the most recent selector and returns the same fields, reassigned by
 * each load.
 */
public class VchItemLoader {

    /**
     * Binds id to the single placeholder of QUERY_BY_ID. It is meant to be followed by get(),
     * which maps the result through Result.getModel.
     */
    public VchItemLoader byId(long id) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_BY_ID)
                .bindParam(1, id);
        return this;
    }

    /**
     * Selects every row whose MASTER_ID matches. The SQL has no ORDER BY, so rows come back in
     * whatever order the database produces.
     */
    public VchItemLoader byMasterId(long masterId) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_BY_MASTER_ID)
                .bindParam(1, masterId);
        return this;
    }

    /**
     * Uses the same SQL as byMasterId but runs it immediately and returns the rows as a JSONArray.
     * bindParam here takes no index, so the value fills the first placeholder by position.
     * dbLoader is untouched, so any selector chosen earlier stays active for get or getList.
     */
    public JSONArray byJMasterId(long masterId) {
        DbJSON json = new DbJSON();
        json.setQuery(QUERY_BY_MASTER_ID);
        json.bindParam(masterId);
        return json.getAll();
    }

    /**
     * Matches ITEM_ID across all dates, with no date range and no ordering.
     */
    public VchItemLoader byItemId(long itemId) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_BY_ITEM_ID)
                .bindParam(1, itemId);
        return this;
    }

    /**
     * A selector must be called first: dbLoader starts null, so load would throw a
     * NullPointerException. The callback stores its model in master, and the method returns master
     * after load. It therefore relies on load having run the callback by then; otherwise the
     * caller gets the previous master, which starts as the InvVoucher from the field initializer.
     */
    public InvVoucher get() {
        dbLoader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvVoucher> res = new Result<>(InvVoucher.class)
                        .setResult(rs)
                        .build();
                // The result is assigned to a field because an anonymous class cannot assign to
                // local variables of the enclosing method.
                master = res.getModel();
            }
        });
        return master;
    }

    /**
     * Binds itemId, dateFrom and dateTo in the order their placeholders appear. For example,
     * itemId 7, dateFrom 1000 and dateTo 2000 return item 7's rows with LONGDATE from 1000 to 2000
     * inclusive, highest ID first.
     */
    public VchItemLoader vchItemByItem(long itemId, long dateFrom, long dateTo) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_BY_ITEM)
                .bindParam(1, itemId)
                .bindParam(2, dateFrom)
                .bindParam(3, dateTo);
        return this;
    }

    /**
     * The arguments arrive as dates first, but vchType is bound to slot 1 because VCH_GROUP = ? is
     * the first placeholder in the SQL. Binding in argument order would put vchType into a date
     * slot. The result is one row per item with its summed quantities and amounts.
     */
    public VchItemLoader vchItemSummary(long dateFrom, long dateTo, int vchType) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_VCH_ITEM_SUMMARY)
                .bindParam(1, vchType)
                .bindParam(2, dateFrom)
                .bindParam(3, dateTo);
        return this;
    }

    /**
     * Uses the same binding as vchItemSummary: vchType first, then the two dates. Each resulting
     * row is one item, with its line count in ID and the minimum, maximum and average discount
     * percentages.
     */
    public VchItemLoader vchItemDiscount(long dateFrom, long dateTo, int vchType) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_VCH_ITEM_DISCOUNT_SUMMARY)
                .bindParam(1, vchType)
                .bindParam(2, dateFrom)
                .bindParam(3, dateTo);
        return this;
    }

    /**
     * Binds groupId, vchType, dateFrom, dateTo to match GROUP_ID = ? AND VCH_GROUP = ? followed by
     * the date range.
     */
    public VchItemLoader vchItemByGroupSummary(long dateFrom, long dateTo, long groupId, int vchType) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_SELECT_ITEM_IN_VOUCHER_BY_GROUP_SUMMARY)
                .bindParam(1, groupId)
                .bindParam(2, vchType)
                .bindParam(3, dateFrom)
                .bindParam(4, dateTo);
        return this;
    }

    /**
     * The parameters list vchType before groupId, unlike vchItemByGroupSummary, yet both methods
     * bind groupId to slot 1. Callers moving between the two must reorder their arguments.
     */
    public VchItemLoader vchItemByGroup(long dateFrom, long dateTo, int vchType, long groupId) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_SELECT_ITEM_IN_VOUCHER_BY_GROUP)
                .bindParam(1, groupId)
                .bindParam(2, vchType)
                .bindParam(3, dateFrom)
                .bindParam(4, dateTo);
        return this;
    }

    /**
     * Produces one row per category and group pair across all groups for the given voucher type
     * and period.
     */
    public VchItemLoader vchItemCategorySummary(long dateFrom, long dateTo, int vchType) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_SELECT_ITEM_IN_VOUCHER_CATEGORY_SUMMARY)
                .bindParam(1, vchType)
                .bindParam(2, dateFrom)
                .bindParam(3, dateTo);
        return this;
    }

    /**
     * Fills five placeholders in SQL order: groupId, categoryId, vchType, dateFrom, dateTo.
     */
    public VchItemLoader vchItemByCategorySummary(long dateFrom, long dateTo, int vchType, long groupId, long categoryId) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_SELECT_ITEM_IN_VOUCHER_BY_CATEGORY_SUMMARY)
                .bindParam(1, groupId)
                .bindParam(2, categoryId)
                .bindParam(3, vchType)
                .bindParam(4, dateFrom)
                .bindParam(5, dateTo);
        return this;
    }

    /**
     * Works like vchItemByItem with an added VCH_GROUP filter. Arguments bind in the order they
     * are declared.
     */
    public VchItemLoader ItemInVoucher(long itemId, int vchType, long dateFrom, long dateTo) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_SELECT_ITEM_IN_VOUCHER)
                .bindParam(1, itemId)
                .bindParam(2, vchType)
                .bindParam(3, dateFrom)
                .bindParam(4, dateTo);
        return this;
    }

    /**
     * Binds vchType before ledgerId, as the WHERE clause expects. Each resulting row holds one
     * item's totals for that ledger, with the TREAD and CASH discount sums kept apart.
     */
    public VchItemLoader ByPartyByVoucherSummary(int vchType, long ledgerId, long dateFrom, long dateTo) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_VCH_ITEM_TO_PARTY_SUMMARY)
                .bindParam(1, vchType)
                .bindParam(2, ledgerId)
                .bindParam(3, dateFrom)
                .bindParam(4, dateTo);
        return this;
    }

    /**
     * Returns individual rows rather than aggregates, filtered by item, ledger and VCH_GROUP,
     * highest ID first.
     */
    public VchItemLoader ByPartyByVoucherByItem(long itemId, long ledgerId, int VCH_TYPE, long dateFrom, long dateTo) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_BY_PARTY_VCH_TYPE_BY_ITEM)
                .bindParam(1, itemId)
                .bindParam(2, ledgerId)
                .bindParam(3, VCH_TYPE)
                .bindParam(4, dateFrom)
                .bindParam(5, dateTo);
        return this;
    }

    /**
     * Works like ByPartyByVoucherByItem without the item filter, so it fills four placeholders
     * instead of five.
     */
    public VchItemLoader byPartyAllItems(long ledgerId, int VCH_TYPE, long dateFrom, long dateTo) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_BY_PARTY_VCH_TYPE)
                .bindParam(1, ledgerId)
                .bindParam(2, VCH_TYPE)
                .bindParam(3, dateFrom)
                .bindParam(4, dateTo);
        return this;
    }

    /**
     * Groups by item, godown, batch and INVENTORY_IO. The same item in two godowns or two batches
     * therefore yields separate rows, as does each distinct INVENTORY_IO value.
     */
    public VchItemLoader StockIoDatewise(long dateFrom, long dateTo) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_STOCK_IO_DATEWISE)
                .bindParam(1, dateFrom)
                .bindParam(2, dateTo);
        return this;
    }

    /**
     * Unlike StockIoDatewise, this query and the category, brand and supplier variants below do
     * not filter INVENTORY_IO, so 'N/A' rows form their own group per group name.
     */
    public VchItemLoader StockIoDatewiseByGroup(long dateFrom, long dateTo) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_STOCK_IO_GROUP_DATEWISE)
                .bindParam(1, dateFrom)
                .bindParam(2, dateTo);
        return this;
    }

    /**
     * Rows are split by category, group and INVENTORY_IO. A category appearing under two groups
     * yields separate rows.
     */
    public VchItemLoader StockIoDatewiseByCategory(long dateFrom, long dateTo) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_STOCK_IO_CATEGORY_DATEWISE)
                .bindParam(1, dateFrom)
                .bindParam(2, dateTo);
        return this;
    }

    /**
     * Rows are split per brand and INVENTORY_IO over the inclusive date range.
     */
    public VchItemLoader stockIoDatewiseByBrand(long dateFrom, long dateTo) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_STOCK_IO_BRAND_DATEWISE)
                .bindParam(1, dateFrom)
                .bindParam(2, dateTo);
        return this;
    }

    /**
     * Rows are split per supplier and INVENTORY_IO over the inclusive date range.
     */
    public VchItemLoader StockIoDatewiseBySupplier(long dateFrom, long dateTo) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_STOCK_IO_SUPPLIER_DATEWISE)
                .bindParam(1, dateFrom)
                .bindParam(2, dateTo);
        return this;
    }

    /**
     * period[0] is the start and period[1] the end. Extra elements are ignored, and an array
     * shorter than two throws ArrayIndexOutOfBoundsException. The index-free bindParam calls rely
     * on call order matching the placeholders.
     */
    public VchItemLoader StockIoByItem(long itemId, long[] period) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_STOCK_IO_BY_ITEM)
                .bindParam(itemId)
                .bindParam(period[0])
                .bindParam(period[1]);
        return this;
    }

    /**
     * Works like StockIoByItem but filters on STOCK_ID, with the same two-element period rule.
     */
    public VchItemLoader stockIOByStockId(long stockId, long[] period) {
        this.dbLoader = new DbLoader()
                .setQuery(QUERY_STOCK_IO_BY_STKID)
                .bindParam(stockId)
                .bindParam(period[0])
                .bindParam(period[1]);
        return this;
    }

    /**
     * Has the same precondition as get(): a selector must set dbLoader first. The lambda writes
     * iList, and the field is returned after load. If no load replaces it, the initial empty list
     * or the previous result comes back.
     */
    public ArrayList<InvVoucher> getList() {
        dbLoader.load(rs -> {
            Result<InvVoucher> res = new Result<>(InvVoucher.class)
                    .setResult(rs)
                    .build();
            // Assigned to a field because a lambda cannot assign to a local of the enclosing
            // method.
            iList = res.getList();
        });
        return iList;
    }

    /**
     * Placeholders are filled by position. Reordering conditions in any of these strings means
     * reordering the bindParam calls in the selectors that use it.
     */
    String QUERY_BY_ID = "SELECT * FROM VIEW_INV_VOUCHER WHERE ID = ? ";
    String QUERY_BY_MASTER_ID = "SELECT * FROM VIEW_INV_VOUCHER WHERE MASTER_ID = ? ";
    String QUERY_BY_ITEM_ID = "SELECT * FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? ";
    /**
     * The VCH_GROUP placeholder receives the vchType or VCH_TYPE argument passed to the selectors.
     */
    String QUERY_BY_PARTY_VCH_TYPE = "SELECT * FROM VIEW_INV_VOUCHER WHERE LEDGER_ID = ? AND VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY ID DESC ";
    String QUERY_BY_PARTY_VCH_TYPE_BY_ITEM = "SELECT * FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND LEDGER_ID = ? AND VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY ID DESC ";
    String QUERY_BY_ITEM = "SELECT * FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY ID DESC ";

    /**
     * Groups by ITEM_ID together with the unit columns. If one ITEM_ID appears with two different
     * unit values, it splits into two rows instead of one.
     */
    String QUERY_VCH_ITEM_SUMMARY = "SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, "
            + " ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
            + " SUM(QNTY_BILLED) AS QNTY_BILLED, "
            + " SUM(QNTY_UNBILLED) AS QNTY_UNBILLED, "
            + " SUM(MRP_TOTAL) AS MRP_TOTAL, "
            + " SUM(BILLED_AMOUNT_EXCL_TAX) AS BILLED_AMOUNT_EXCL_TAX, "
            + " SUM(TOTAL_DISC_AMOUNT_EXCL_TAX) AS TOTAL_DISC_AMOUNT_EXCL_TAX, "
            + " SUM(TOTAL_TAX_AMOUNT ) AS TOTAL_TAX_AMOUNT, "
            + " SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
            + " SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, "
            + " ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE ";

    /**
     * Has the same grouping as QUERY_VCH_ITEM_SUMMARY plus a LEDGER_ID filter. It adds separate
     * TREAD and CASH discount sums alongside their combined total.
     */
    String QUERY_VCH_ITEM_TO_PARTY_SUMMARY = "SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, "
            + " ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
            + " SUM(QNTY_BILLED) AS QNTY_BILLED, "
            + " SUM(QNTY_UNBILLED) AS QNTY_UNBILLED, "
            + " SUM(MRP_TOTAL) AS MRP_TOTAL, "
            + " SUM(BILLED_AMOUNT_EXCL_TAX) AS BILLED_AMOUNT_EXCL_TAX, "
            + " SUM(TOTAL_TREAD_DISC_EXCL_TAX) AS TOTAL_TREAD_DISC_EXCL_TAX, "
            + " SUM(TOTAL_CASH_DISC_EXCL_TAX) AS TOTAL_CASH_DISC_EXCL_TAX, "
            + " SUM(TOTAL_DISC_AMOUNT_EXCL_TAX) AS TOTAL_DISC_AMOUNT_EXCL_TAX, "
            + " SUM(TOTAL_TAX_AMOUNT ) AS TOTAL_TAX_AMOUNT, "
            + " SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
            + " SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE VCH_GROUP = ? AND LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, "
            + " ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE ";

    /**
     * COUNT(ID) AS ID puts the number of matching lines into the ID column, so an item billed on
     * three lines maps with ID 3. AVG weights each line equally: percentages of 10 and 20 give 15
     * whatever the line amounts.
     */
    String QUERY_VCH_ITEM_DISCOUNT_SUMMARY = "SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, "
            + " ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, "
            + " COUNT(ID) AS ID, "
            + " SUM(QNTY_BILLED) AS QNTY_BILLED, "
            + " SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
            + " SUM(QNTY_UNBILLED) AS QNTY_UNBILLED, "
            + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
            + " MIN(TREAD_DISC_PERCENTAGE) AS MIN_TREAD_DISC_PERCENTAGE, "
            + " MAX(TREAD_DISC_PERCENTAGE) AS MAX_TREAD_DISC_PERCENTAGE, "
            + " AVG(TREAD_DISC_PERCENTAGE) AS AVG_TREAD_DISC_PERCENTAGE, "
            + " MIN(CASH_DISC_PERCENTAGE) AS MIN_CASH_DISC_PERCENTAGE, "
            + " MAX(CASH_DISC_PERCENTAGE) AS MAX_CASH_DISC_PERCENTAGE, "
            + " AVG(CASH_DISC_PERCENTAGE) AS AVG_CASH_DISC_PERCENTAGE, "
            + " SUM(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT, "
            + " SUM(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, "
            + " ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION ";

    String QUERY_SELECT_ITEM_IN_VOUCHER = "SELECT * FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY ID DESC ";
    /**
     * Produces per-group totals. Discount amounts are averaged while billed amounts are summed, so
     * two lines with TREAD_DISC_AMOUNT 10 and 30 give 20 rather than 40.
     */
    String QUERY_SELECT_ITEM_IN_VOUCHER_GROUP_SUMMARY = "SELECT GROUP_ID AS ITEM_GROUP_ID, GROUP_NAME AS ITEM_GROOUP_NAME, "
            + " COUNT(ID) AS ID, "
            + " SUM(QNTY_BILLED) AS QNTY_BILLED, "
            + " SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
            + " SUM(QNTY_UNBILLED) AS QNTY_UNBILLED, "
            + " AVG(PRICE) AS PRICE, "
            + " AVG(PRICE_WT) AS PRICE_WT, "
            + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT, "
            + " AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT, "
            + " SUM(ACTUAL_TAXABLE) AS ACTUAL_TAXABLE, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
            + " GROUP BY GROUP_ID, GROUP_NAME ";

    /**
     * Groups by category and group together, so each row carries both ids and names under the
     * ITEM_ aliases.
     */
    String QUERY_SELECT_ITEM_IN_VOUCHER_CATEGORY_SUMMARY = "SELECT CATEGORY_ID AS ITEM_CATEGORY_ID, CATEGORY_NAME AS ITEM_CATEGORY_NAME, GROUP_ID AS ITEM_GROUP_ID, GROUP_NAME AS ITEM_GROOUP_NAME, "
            + " COUNT(ID) AS ID, "
            + " SUM(QNTY_BILLED) AS QNTY_BILLED, "
            + " SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
            + " SUM(QNTY_UNBILLED) AS QNTY_UNBILLED, "
            + " AVG(PRICE) AS PRICE, "
            + " AVG(PRICE_WT) AS PRICE_WT, "
            + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT, "
            + " AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT, "
            + " SUM(ACTUAL_TAXABLE) AS ACTUAL_TAXABLE, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
            + " GROUP BY CATEGORY_ID, CATEGORY_NAME, GROUP_ID, GROUP_NAME ";

    /**
     * UNIT_CONVERSION is aliased ITEM_UNIT_CONVERSION here, while the sibling queries keep
     * UNIT_CONVERSION. The mapped column name therefore differs by query.
     */
    String QUERY_SELECT_ITEM_IN_VOUCHER_BY_GROUP_SUMMARY = "SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, "
            + " ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION AS ITEM_UNIT_CONVERSION, "
            + " COUNT(ID) AS ID, "
            + " SUM(QNTY_BILLED) AS QNTY_BILLED, "
            + " SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
            + " SUM(QNTY_UNBILLED) AS QNTY_UNBILLED, "
            + " AVG(PRICE) AS PRICE, "
            + " AVG(PRICE_WT) AS PRICE_WT, "
            + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT, "
            + " AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT, "
            + " SUM(ACTUAL_TAXABLE) AS ACTUAL_TAXABLE, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE GROUP_ID = ? AND VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, "
            + " ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION ";

    /**
     * Has the same filter and grouping as the group summary query, and adds averaged tax-inclusive
     * and tax-exclusive prices plus summed tax and totals.
     */
    String QUERY_SELECT_ITEM_IN_VOUCHER_BY_GROUP = "SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, "
            + " ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, "
            + " COUNT(ID) AS ID, "
            + " SUM(QNTY_BILLED) AS QNTY_BILLED, "
            + " SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
            + " SUM(QNTY_UNBILLED) AS QNTY_UNBILLED, "
            + " AVG(PRICE) AS PRICE, "
            + " AVG(PRICE_WT) AS PRICE_WT, "
            + " AVG(PRICE_INCL_TAX) AS PRICE_INCL_TAX, "
            + " AVG(PRICE_EXCL_TAX) AS PRICE_EXCL_TAX, "
            + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT, "
            + " AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT, "
            + " SUM(ACTUAL_TAXABLE) AS ACTUAL_TAXABLE, "
            + " SUM(ACTUAL_TAX_AMOUNT) AS ACTUAL_TAX_AMOUNT, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
            + " SUM(TOTAL_AMOUNT_INCL_TAX) AS TOTAL_AMOUNT_INCL_TAX, "
            + " SUM(TOTAL_AMOUNT_EXCL_TAX) AS TOTAL_AMOUNT_EXCL_TAX "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE GROUP_ID = ? AND VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, "
            + " ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION ";

    /**
     * Uses the same select list as QUERY_SELECT_ITEM_IN_VOUCHER_BY_GROUP with an extra CATEGORY_ID
     * condition, which makes five placeholders.
     */
    String QUERY_SELECT_ITEM_IN_VOUCHER_BY_CATEGORY_SUMMARY = "SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, "
            + " ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, "
            + " COUNT(ID) AS ID, "
            + " SUM(QNTY_BILLED) AS QNTY_BILLED, "
            + " SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
            + " SUM(QNTY_UNBILLED) AS QNTY_UNBILLED, "
            + " AVG(PRICE) AS PRICE, "
            + " AVG(PRICE_WT) AS PRICE_WT, "
            + " AVG(PRICE_INCL_TAX) AS PRICE_INCL_TAX, "
            + " AVG(PRICE_EXCL_TAX) AS PRICE_EXCL_TAX, "
            + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT, "
            + " AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT, "
            + " SUM(ACTUAL_TAXABLE) AS ACTUAL_TAXABLE, "
            + " SUM(ACTUAL_TAX_AMOUNT) AS ACTUAL_TAX_AMOUNT, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
            + " SUM(TOTAL_AMOUNT_INCL_TAX) AS TOTAL_AMOUNT_INCL_TAX, "
            + " SUM(TOTAL_AMOUNT_EXCL_TAX) AS TOTAL_AMOUNT_EXCL_TAX "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE GROUP_ID = ? AND CATEGORY_ID = ? AND VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, "
            + " ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION ";

    /**
     * Uses the same select list filtered on VCH_GROUP first, then LEDGER_ID, then the date range.
     */
    String QUERY_SELECT_ITEM_IN_VOUCHER_BY_LEDGER_SUMMARY = "SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, "
            + " ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, "
            + " COUNT(ID) AS ID, "
            + " SUM(QNTY_BILLED) AS QNTY_BILLED, "
            + " SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
            + " SUM(QNTY_UNBILLED) AS QNTY_UNBILLED, "
            + " AVG(PRICE) AS PRICE, "
            + " AVG(PRICE_WT) AS PRICE_WT, "
            + " AVG(PRICE_INCL_TAX) AS PRICE_INCL_TAX, "
            + " AVG(PRICE_EXCL_TAX) AS PRICE_EXCL_TAX, "
            + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT, "
            + " AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT, "
            + " SUM(ACTUAL_TAXABLE) AS ACTUAL_TAXABLE, "
            + " SUM(ACTUAL_TAX_AMOUNT) AS ACTUAL_TAX_AMOUNT, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
            + " SUM(TOTAL_AMOUNT_INCL_TAX) AS TOTAL_AMOUNT_INCL_TAX, "
            + " SUM(TOTAL_AMOUNT_EXCL_TAX) AS TOTAL_AMOUNT_EXCL_TAX "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE VCH_GROUP = ? AND LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ?) "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, "
            + " ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION ";

    /**
     * Under SQL rules a NULL INVENTORY_IO also fails the != test, so those rows drop out along
     * with 'N/A'.
     */
    String QUERY_STOCK_IO_DATEWISE = "SELECT ITEM_ID, ITEM_CODE, GODOWN_ID, ITEM_NAME, BATCH_NO, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, INVENTORY_IO, "
            + " SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
            + " AVG(PRICE) AS PRICE, "
            + " AVG(PRICE_WT) AS PRICE_WT, "
            + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT, "
            + " AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT, "
            + " SUM(ACTUAL_TAXABLE) AS ACTUAL_TAXABLE, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE INVENTORY_IO != 'N/A' AND (LONGDATE >= ? AND LONGDATE <= ? ) "
            + " GROUP BY ITEM_ID, ITEM_CODE, GODOWN_ID, ITEM_NAME, BATCH_NO, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, INVENTORY_IO ";

    /**
     * Sums billed, tax and totals per item group and INVENTORY_IO, with no INVENTORY_IO exclusion.
     */
    String QUERY_STOCK_IO_GROUP_DATEWISE = "SELECT GROUP_ID AS ITEM_GROUP_ID, GROUP_NAME AS ITEM_GROUP_NAME, INVENTORY_IO,  "
            + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT, "
            + " AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT, "
            + " SUM(TOTAL_AMOUNT_EXCL_TAX) AS TOTAL_AMOUNT_EXCL_TAX, "
            + " SUM(TOTAL_AMOUNT_INCL_TAX) AS TOTAL_AMOUNT_INCL_TAX "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE LONGDATE >= ? AND LONGDATE <= ? "
            + " GROUP BY GROUP_ID, GROUP_NAME, INVENTORY_IO ";

    /**
     * Has the same aggregates as the group query, split further by category.
     */
    String QUERY_STOCK_IO_CATEGORY_DATEWISE = "SELECT CATEGORY_ID AS ITEM_CATEGORY_ID, CATEGORY_NAME AS ITEM_CATEGORY_NAME, "
            + " GROUP_ID AS ITEM_GROUP_ID, GROUP_NAME AS ITEM_GROUP_NAME, INVENTORY_IO, "
            + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT, "
            + " AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT, "
            + " SUM(TOTAL_AMOUNT_EXCL_TAX) AS TOTAL_AMOUNT_EXCL_TAX, "
            + " SUM(TOTAL_AMOUNT_INCL_TAX) AS TOTAL_AMOUNT_INCL_TAX "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE LONGDATE >= ? AND LONGDATE <= ? "
            + " GROUP BY CATEGORY_ID, CATEGORY_NAME, GROUP_ID, GROUP_NAME, INVENTORY_IO ";

    /**
     * Has the same aggregates, grouped by brand.
     */
    String QUERY_STOCK_IO_BRAND_DATEWISE = "SELECT BRAND_ID, BRAND_NAME, INVENTORY_IO,  "
            + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT, "
            + " AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT, "
            + " SUM(TOTAL_AMOUNT_EXCL_TAX) AS TOTAL_AMOUNT_EXCL_TAX, "
            + " SUM(TOTAL_AMOUNT_INCL_TAX) AS TOTAL_AMOUNT_INCL_TAX "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE LONGDATE >= ? AND LONGDATE <= ? "
            + " GROUP BY BRAND_ID, BRAND_NAME, INVENTORY_IO ";

    /**
     * Has the same aggregates, grouped by supplier.
     */
    String QUERY_STOCK_IO_SUPPLIER_DATEWISE = "SELECT SUPPLIER_ID, SUPPLIER_NAME, INVENTORY_IO,  "
            + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT, "
            + " AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT, "
            + " SUM(TOTAL_AMOUNT_EXCL_TAX) AS TOTAL_AMOUNT_EXCL_TAX, "
            + " SUM(TOTAL_AMOUNT_INCL_TAX) AS TOTAL_AMOUNT_INCL_TAX "
            + " FROM VIEW_INV_VOUCHER "
            + " WHERE LONGDATE >= ? AND LONGDATE <= ? "
            + " GROUP BY SUPPLIER_ID, SUPPLIER_NAME, INVENTORY_IO ";

    /**
     * Its text matches QUERY_BY_ITEM apart from spacing; it is reached through StockIoByItem's
     * array-based period.
     */
    String QUERY_STOCK_IO_BY_ITEM = "SELECT * FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ?  AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY ID DESC ";
    /**
     * Filters on STOCK_ID instead of ITEM_ID, newest ID first.
     */
    String QUERY_STOCK_IO_BY_STKID = "SELECT * FROM VIEW_INV_VOUCHER WHERE STOCK_ID = ?  AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY ID DESC ";

    /**
     * Stays null until a selector runs. Each selector replaces it, so only one query is pending at
     * a time.
     */
    DbLoader dbLoader;
    /**
     * Returned by get() unchanged if no load has assigned it.
     */
    InvVoucher master = new InvVoucher();

    /**
     * Returned by getList() unchanged if no load has assigned it.
     */
    ArrayList<InvVoucher> iList = new ArrayList<>();
}
