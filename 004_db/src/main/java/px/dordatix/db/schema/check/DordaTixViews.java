/*
 * Builds the program's reporting views as SQL CREATE VIEW text and passes each, with its view
 * name, to DbTables.CreateTable. The views cover inventory categories, items, pricing and stock,
 * inventory vouchers and their tax and HSN summaries, ledgers and accounting vouchers, and the
 * inputs for profit-and-loss and balance-sheet reports. Calls run top to bottom, and several views
 * select from views made earlier: VIEW_STOCK_STATEMENT reads VIEW_STOCK_IO,
 * VIEW_INV_VOUCHER_HSN_SUMMARY reads VIEW_INV_VOUCHER, the ledger views read VIEW_LEDGER_GROUP,
 * and the P&L and balance-sheet views read V_PNLAC_STOCK_IO and VIEW_LEDGER_ACCOUNT. In SQL a view
 * can only be created once what it selects from exists, so that order must be kept. Most views
 * keep only rows whose IS_ACTIVE is 'Y'.
 */
package px.dordatix.db.schema.check;

import com.dordatix.desktop.db2.schema.DbTables;

/**
 * Has no fields and no constructor of its own; all of its work happens inside check(), so an
 * instance carries no state between calls.
 */
public class DordaTixViews {

    /**
     * Creates the views one after another in a fixed order, passing CreateTable a view name and
     * the full CREATE VIEW statement for it. It returns nothing and tests no outcome itself, so
     * what happens when a view already exists or a statement is rejected is decided inside
     * DbTables. A view that selects from another view has to stay below it in this method.
     */
    public void check() {
        // A single DbTables instance serves every CreateTable call in this method.
        DbTables sp = new DbTables();

         // GENERIC QUERY
        sp.CreateTable("VIEW_INV_CATEGORY", " CREATE VIEW VIEW_INV_CATEGORY AS "
                + " SELECT IC_2.ID, "
                + " IC_2.P_ID AS GROUP_ID , "
                + " IC_1.CATEGORY_NAME AS GROUP_NAME, "
                + " IC_2.CATEGORY_NAME, IC_2.MAINTAIN_STOCK, IC_2.SUPPLY_TYPE, "
                + " IC_2.IS_ACTIVE "
                + " FROM INVENTORY_CATEGORY AS IC_2 "
                + " INNER JOIN INVENTORY_CATEGORY AS IC_1 ON IC_2.P_ID = IC_1.ID "
                + " WHERE IC_2.IS_ACTIVE = 'Y' ");

        // Lists active categories whose P_ID is 1, with the parent row's name as PRIMARY_NAME.
        // VIEW_ITEM_CATEGORY below takes P_ID > 1, so a row falls in at most one of the two, and a
        // row with P_ID 0 or null is in neither. The GROUP BY names every selected column and has
        // no aggregate, so it only merges identical rows. The inner self-join drops a category
        // whose P_ID matches no row.
        sp.CreateTable("VIEW_ITEM_GROUP",
                " CREATE VIEW VIEW_ITEM_GROUP AS "
                + "SELECT IC.ID, IC.P_ID, IC.CATEGORY_NAME AS GROUP_NAME, "
                + " IC.SUPPLY_TYPE, IC.MAINTAIN_STOCK, IC_1.CATEGORY_NAME AS PRIMARY_NAME "
                + " FROM INVENTORY_CATEGORY AS IC "
                + " INNER JOIN INVENTORY_CATEGORY AS IC_1 ON IC.P_ID = IC_1.ID "
                + " WHERE IC.P_ID = 1 AND IC.IS_ACTIVE = 'Y' "
                + " GROUP BY IC.ID, IC.P_ID, IC.CATEGORY_NAME, IC.SUPPLY_TYPE, IC.MAINTAIN_STOCK, IC_1.CATEGORY_NAME");

        // Same query as VIEW_ITEM_GROUP but for P_ID > 1. Here the row's own name is CATEGORY_NAME
        // and the parent's name is GROUP_NAME, whereas VIEW_ITEM_GROUP puts the row's own name in
        // GROUP_NAME, so code reading both must not treat GROUP_NAME as meaning the same thing in
        // each.
        sp.CreateTable("VIEW_ITEM_CATEGORY",
                " CREATE VIEW VIEW_ITEM_CATEGORY AS "
                + "SELECT IC.ID, IC.P_ID, IC.CATEGORY_NAME AS CATEGORY_NAME, "
                + " IC.SUPPLY_TYPE, IC.MAINTAIN_STOCK, IC_1.CATEGORY_NAME AS GROUP_NAME "
                + " FROM INVENTORY_CATEGORY AS IC "
                + " INNER JOIN INVENTORY_CATEGORY AS IC_1 ON IC.P_ID = IC_1.ID "
                + " WHERE IC.P_ID > 1 AND IC.IS_ACTIVE = 'Y' "
                + " GROUP BY IC.ID, IC.P_ID, IC.CATEGORY_NAME, IC.SUPPLY_TYPE, IC.MAINTAIN_STOCK, IC_1.CATEGORY_NAME");

        // One row per active stock row, joined to its item through STK.INV_ID and to its pricing
        // row through STK.PRICING_ID; a stock row drops out when either partner is missing or
        // inactive. CLOSING_STOCK_VALUE is computed per row: COST_WITHOUT_TAX_SU 2.50 with
        // CLOSING_STOCK 40 gives 100, and a null in either factor makes it null. Only
        // INVENTORY_STOCKS carries the APP schema; the joined tables resolve against the
        // connection's current schema.
        sp.CreateTable("VIEW_INVENTORY",
                "CREATE VIEW VIEW_INVENTORY AS "
                + "SELECT "
                + " STK.ID, STK.PRICING_ID, STK.GODOWN_ID, STK.GODOWN_NAME, STK.SUPPLIER_ID, STK.SUPPLIER_NAME, "
                + " STK.OPENING_STOCK, STK.CLOSING_STOCK, "
                + " IP.INV_ID, IP.BATCH_NO, IP.EXP_DATE, IP.COLOR_NAME, IP.SIZE_NAME, IP.DESIGN_NAME, IP.P_BARCODE, "
                + " IP.TAX_CLASS, IP.TAX_TYPE, IP.TAX_PERCENTAGE, IP.CESS_PERCENTAGE, IP.IS_GST_RCM, IP.IS_GST_ON_PRICE, "
                + " IP.MRP, IP.MRP_SU, IP.PTR, "
                + " IP.COST_WITH_TAX, IP.COST_WITH_TAX_SU, IP.COST_WITHOUT_TAX, IP.COST_WITHOUT_TAX_SU, IP.PRICE_WITH_TAX, IP.PRICE_WITH_TAX_SU, IP.PRICE_WITHOUT_TAX, IP.PRICE_WITHOUT_TAX_SU, "
                + " IP.COST_WITHOUT_TAX_SU * STK.CLOSING_STOCK AS CLOSING_STOCK_VALUE, "
                + " IP.DEFAULT_PURCHASE_DISCOUNT, IP.DEFAULT_SALE_DISCOUNT, IP.MIN_MARGIN_P, IP.CURRENCY, IP.APPLY_FROM, "
                + " IP.PRICE_WITH_TAX_1, IP.PRICE_WITH_TAX_2, IP.PRICE_WITH_TAX_3, IP.PRICE_WITH_TAX_4, IP.PRICE_WITH_TAX_5, "
                + " IP.PRICE_WITH_TAX_6, IP.PRICE_WITH_TAX_7, IP.PRICE_WITH_TAX_8, IP.PRICE_WITH_TAX_9, IP.PRICE_WITH_TAX_10, "
                + " IP.PRICE_WITHOUT_TAX_1, IP.PRICE_WITHOUT_TAX_2, IP.PRICE_WITHOUT_TAX_3, IP.PRICE_WITHOUT_TAX_4, IP.PRICE_WITHOUT_TAX_5, "
                + " IP.PRICE_WITHOUT_TAX_6, IP.PRICE_WITHOUT_TAX_7, IP.PRICE_WITHOUT_TAX_8, IP.PRICE_WITHOUT_TAX_9, IP.PRICE_WITHOUT_TAX_10,IP.LAST_PURCHASE_PRICE, IP.LAST_SALE_PRICE, "
                + " IM.ITEM_CODE, IM.ITEM_NAME, IM.PART_NO, IM.GROUP_ID, IM.GROUP_NAME, "
                + " IM.CATEGORY_ID, IM.CATEGORY_NAME, IM.LEDGER_ID, IM.HSN_CODE, IM.RACK_NO, IM.SELF_NO, IM.DESCRIPTION, "
                + " IM.SUPPLY_TYPE, IM.BILL_SUNDRY_IS_INCOME, IM.MAINTAIN_STOCK, IM.MAINTAIN_BATCH, IM.ENABLE_TAX, IM.INV_STATUS, "
                + " IM.HAS_COLOR, IM.HAS_SIZE, IM.WEIGHT, IM.WEIGHT_UNIT, "
                + " IM.MNF_COMPANY_ID, IM.MNF_COMPANY_NAME , IM.BRAND_ID, IM.BRAND_NAME, "
                + " IM.MEDX_SALT_ID, IM.MEDX_SALT_NAME, IM.MEDX_IS_PROHIBITED, IM.MEDX_IS_NARCOTIC, IM.MEDX_SCHEDULE_H, IM.MEDX_SCHEDULE_H1, "
                + " IM.BK_LANG_ID, IM.BK_LANG_NAME, IM.BK_PUB_ID, IM.BK_PUB_NAME, IM.BK_AUTHOR, IM.BK_EDITION, IM.BK_YEAR, IM.BK_CURRENCY, IM.BK_CURR_VALUE, "
                + " IM.UNIT, IM.ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE, "
                + " IM.DEFAULT_SALE_UNIT, IM.DEFAULT_PURCHASE_UNIT, IM.PKGING_UNIT, "
                + " IM.ROL_QNTY, IM.ROL_DAYS, IM.ROL_MAX_QNTY, "
                + " IM.IS_ACTIVE "
                + " FROM APP.INVENTORY_STOCKS STK  "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID "
                + " INNER JOIN INVENTORY_PRICING IP ON IP.ID = STK.PRICING_ID "
                + " WHERE IM.IS_ACTIVE = 'Y' AND IP.IS_ACTIVE = 'Y' AND STK.IS_ACTIVE = 'Y' ");

        //IDENTICAL COLUMN NAMES
        sp.CreateTable("VIEW_INVENTORY_MASTER",
                "CREATE VIEW VIEW_INVENTORY_MASTER AS "
                + "SELECT "
                + " ID, ID AS INV_ID, COMPANY_ID, ITEM_CODE, ITEM_NAME, PART_NO, GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME, BRAND_ID, BRAND_NAME, "
                + " MODEL_NO, ITEM_EXT_FIELD_1, ITEM_EXT_FIELD_2, HSN_CODE, PACKING, PACKING_UNIT, RACK_NO, SELF_NO, "
                + " DESCRIPTION, "
                + " UNIT, ALT_UNIT, PKGING_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, UNIT_IS_SIMPLE, DEFAULT_SALE_UNIT, DEFAULT_PURCHASE_UNIT, "
                + " SUPPLY_TYPE, MAINTAIN_STOCK, MAINTAIN_BATCH, ENABLE_TAX, HAS_COLOR, HAS_SIZE, HAS_DESIGN, HAS_SL_NO, WEIGHT, WEIGHT_UNIT, "
                + " WARRENTY, WARRENTY_UNIT, "
                + " MNF_COMPANY_ID, MNF_COMPANY_NAME, "
                + " MEDX_SALT_ID, MEDX_SALT_NAME, MEDX_IS_PROHIBITED, MEDX_IS_NARCOTIC, MEDX_SCHEDULE_H, MEDX_SCHEDULE_H1, "
                + " INV_STATUS, LEDGER_ID, BILL_SUNDRY_IS_INCOME, "
                + " ROL_QNTY, ROL_DAYS, ROL_MAX_QNTY, "
                + " CREATE_ON, CREATE_BY, MODIFY_ON, MODIFY_BY, IS_ACTIVE "
                + " FROM INVENTORY_MASTER "
                + " WHERE IS_ACTIVE = 'Y' ");

        // One row per active pricing entry of an active item, with the item's descriptive fields
        // beside it. The pricing ID comes out as PRICING_ID, not ID, and INV_ID is the item key.
        // No stock table is joined, so an entry with no stock rows still appears and no quantities
        // are available here.
        sp.CreateTable("VIEW_INVENTORY_PRICING",
                "CREATE VIEW VIEW_INVENTORY_PRICING AS "
                + "SELECT "
                + " IP.ID AS PRICING_ID, IP.INV_ID, IP.BATCH_NO, IP.EXP_DATE, IP.COLOR_NAME, IP.SIZE_NAME, IP.DESIGN_NAME, IP.P_BARCODE, "
                + " IP.TAX_CLASS, IP.TAX_TYPE, IP.TAX_PERCENTAGE, IP.CESS_PERCENTAGE, IP.IS_GST_RCM, IP.IS_GST_ON_PRICE, "
                + " IP.MRP, IP.MRP_SU, IP.PTR, "
                + " IP.COST_WITH_TAX, IP.COST_WITH_TAX_SU, IP.COST_WITHOUT_TAX, IP.COST_WITHOUT_TAX_SU, IP.PRICE_WITH_TAX, IP.PRICE_WITH_TAX_SU, IP.PRICE_WITHOUT_TAX, IP.PRICE_WITHOUT_TAX_SU, "
                + " IP.DEFAULT_PURCHASE_DISCOUNT, IP.DEFAULT_SALE_DISCOUNT, IP.MIN_MARGIN_P, IP.APPLY_FROM, "
                + " IP.PRICE_WITH_TAX_1, IP.PRICE_WITH_TAX_2, IP.PRICE_WITH_TAX_3, IP.PRICE_WITH_TAX_4, IP.PRICE_WITH_TAX_5, "
                + " IP.PRICE_WITH_TAX_6, IP.PRICE_WITH_TAX_7, IP.PRICE_WITH_TAX_8, IP.PRICE_WITH_TAX_9, IP.PRICE_WITH_TAX_10, "
                + " IP.PRICE_WITHOUT_TAX_1, IP.PRICE_WITHOUT_TAX_2, IP.PRICE_WITHOUT_TAX_3, IP.PRICE_WITHOUT_TAX_4, IP.PRICE_WITHOUT_TAX_5, "
                + " IP.PRICE_WITHOUT_TAX_6, IP.PRICE_WITHOUT_TAX_7, IP.PRICE_WITHOUT_TAX_8, IP.PRICE_WITHOUT_TAX_9, IP.PRICE_WITHOUT_TAX_10, "
                + " IM.ITEM_CODE, IM.ITEM_NAME, IM.PART_NO, IM.GROUP_ID, IM.GROUP_NAME, "
                + " IM.CATEGORY_ID, IM.CATEGORY_NAME, IM.HSN_CODE, "
                + " IM.SUPPLY_TYPE, IM.BILL_SUNDRY_IS_INCOME, IM.MAINTAIN_STOCK, IM.MAINTAIN_BATCH, IM.ENABLE_TAX, IM.INV_STATUS, "
                + " IM.MNF_COMPANY_ID, IM.MNF_COMPANY_NAME , IM.BRAND_ID, IM.BRAND_NAME, "
                + " IM.BK_CURRENCY, IM.BK_AUTHOR, IM.BK_PUB_ID, IM.BK_PUB_NAME, IM.BK_LANG_ID, IM.BK_LANG_NAME, "
                + " IM.UNIT, IM.ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE, "
                + " IM.IS_ACTIVE "
                + " FROM APP.INVENTORY_PRICING IP "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = IP.INV_ID WHERE IM.IS_ACTIVE = 'Y' AND IP.IS_ACTIVE = 'Y' ");

        // Reads every column from INVENTORY_STOCKS alone, with no join, so item, tax and price
        // fields come from columns kept on the stock row itself; renaming any of them in that
        // table breaks this view. Only the stock row's IS_ACTIVE is tested, unlike VIEW_INVENTORY,
        // which also requires an active item and pricing row.
        sp.CreateTable("VIEW_INVENTORY_POS",
                "CREATE VIEW VIEW_INVENTORY_POS AS "
                + "SELECT "
                + " STK.ID, STK.PRICING_ID, STK.GODOWN_ID, STK.GODOWN_NAME, "
                + " STK.CLOSING_STOCK, "
                + " STK.INV_ID, STK.BATCH_NO, STK.EXP_DATE, STK.COLOR_NAME, STK.SIZE_NAME, STK.DESIGN_NAME, "
                + " STK.TAX_CLASS, STK.TAX_TYPE, STK.TAX_PERCENTAGE, STK.CESS_PERCENTAGE, STK.IS_GST_RCM, STK.IS_GST_ON_PRICE, "
                + " STK.MRP, STK.MRP_SU, STK.PTR, STK.P_BARCODE, "
                + " STK.COST_WITH_TAX, STK.COST_WITH_TAX_SU, STK.COST_WITHOUT_TAX, STK.COST_WITHOUT_TAX_SU, STK.LAST_PURCHASE_PRICE, "
                + " STK.PRICE_WITH_TAX, STK.PRICE_WITH_TAX_SU, STK.PRICE_WITHOUT_TAX, STK.PRICE_WITHOUT_TAX_SU, "
                + " STK.DEFAULT_PURCHASE_DISCOUNT, STK.DEFAULT_SALE_DISCOUNT, STK.MIN_MARGIN_P, STK.CURRENCY, STK.APPLY_FROM, "
                + " STK.PRICE_WITH_TAX_1, STK.PRICE_WITH_TAX_2, STK.PRICE_WITH_TAX_3, STK.PRICE_WITH_TAX_4, STK.PRICE_WITH_TAX_5, "
                + " STK.PRICE_WITH_TAX_6, STK.PRICE_WITH_TAX_7, STK.PRICE_WITH_TAX_8, STK.PRICE_WITH_TAX_9, STK.PRICE_WITH_TAX_10, "
                + " STK.PRICE_WITHOUT_TAX_1, STK.PRICE_WITHOUT_TAX_2, STK.PRICE_WITHOUT_TAX_3, STK.PRICE_WITHOUT_TAX_4, STK.PRICE_WITHOUT_TAX_5, "
                + " STK.PRICE_WITHOUT_TAX_6, STK.PRICE_WITHOUT_TAX_7, STK.PRICE_WITHOUT_TAX_8, STK.PRICE_WITHOUT_TAX_9, STK.PRICE_WITHOUT_TAX_10, "
                + " STK.ITEM_CODE, STK.ITEM_NAME, STK.GROUP_ID, "
                + " STK.CATEGORY_ID, STK.LEDGER_ID, STK.HSN_CODE, STK.PACKING, STK.RACK_NO, STK.SELF_NO, STK.DESCRIPTION, "
                + " STK.SUPPLY_TYPE, STK.BILL_SUNDRY_IS_INCOME, STK.MAINTAIN_STOCK, STK.MAINTAIN_BATCH, STK.ENABLE_TAX, STK.INV_STATUS, STK.HAS_COLOR, STK.HAS_SIZE, "
                + " STK.MNF_COMPANY_ID, STK.MNF_COMPANY_NAME , "
                + " STK.BK_CURRENCY, STK.BK_CURR_VALUE, "
                + " STK.UNIT, STK.ALT_UNIT, STK.UNIT_CONVERSION, STK.UNIT_DECIMAL_SCALE, "
                + " STK.DEFAULT_SALE_UNIT, STK.DEFAULT_PURCHASE_UNIT, STK.PKGING_UNIT, "
                + " STK.ROL_QNTY, STK.ROL_DAYS, STK.ROL_MAX_QNTY, "
                + " STK.IS_ACTIVE "
                + " FROM INVENTORY_STOCKS STK "
                + " WHERE STK.IS_ACTIVE = 'Y' ");

        // Same source table and filter as VIEW_INVENTORY_POS with a different column set: it adds
        // BK_PUB_NAME and BK_AUTHOR and leaves out GROUP_ID, CATEGORY_ID, the MNF_COMPANY fields,
        // the ROL fields, LAST_PURCHASE_PRICE and IS_ACTIVE. Callers switching between the two
        // must check that the columns they read exist in the one they pick.
        sp.CreateTable("VIEW_INVENTORY_POS2",
                "CREATE VIEW VIEW_INVENTORY_POS2 AS "
                + "SELECT "
                + " STK.ID, STK.PRICING_ID, STK.GODOWN_ID, STK.GODOWN_NAME, "
                + " STK.CLOSING_STOCK, STK.ITEM_CODE, STK.ITEM_NAME, STK.LEDGER_ID, "
                + " STK.HSN_CODE, STK.PACKING, STK.RACK_NO, STK.SELF_NO, STK.DESCRIPTION, "
                + " STK.SUPPLY_TYPE, STK.BILL_SUNDRY_IS_INCOME, STK.MAINTAIN_STOCK, STK.MAINTAIN_BATCH, STK.ENABLE_TAX, STK.INV_STATUS, STK.HAS_COLOR, STK.HAS_SIZE, "
                + " STK.BK_PUB_NAME, STK.BK_AUTHOR, STK.BK_CURRENCY, STK.BK_CURR_VALUE, "
                + " STK.UNIT, STK.ALT_UNIT, STK.UNIT_CONVERSION, STK.UNIT_DECIMAL_SCALE, "
                + " STK.DEFAULT_SALE_UNIT, STK.DEFAULT_PURCHASE_UNIT, STK.PKGING_UNIT, "
                + " STK.INV_ID, STK.BATCH_NO, STK.EXP_DATE, STK.COLOR_NAME, STK.SIZE_NAME, STK.DESIGN_NAME, "
                + " STK.TAX_CLASS, STK.TAX_TYPE, STK.TAX_PERCENTAGE, STK.CESS_PERCENTAGE, STK.IS_GST_RCM, STK.IS_GST_ON_PRICE, "
                + " STK.MRP, STK.MRP_SU, STK.PTR, STK.P_BARCODE, "
                + " STK.COST_WITH_TAX, STK.COST_WITH_TAX_SU, STK.COST_WITHOUT_TAX, STK.COST_WITHOUT_TAX_SU, STK.PRICE_WITH_TAX, STK.PRICE_WITH_TAX_SU, STK.PRICE_WITHOUT_TAX, STK.PRICE_WITHOUT_TAX_SU, "
                + " STK.DEFAULT_PURCHASE_DISCOUNT, STK.DEFAULT_SALE_DISCOUNT, STK.MIN_MARGIN_P, STK.CURRENCY, STK.APPLY_FROM, "
                + " STK.PRICE_WITH_TAX_1, STK.PRICE_WITH_TAX_2, STK.PRICE_WITH_TAX_3, STK.PRICE_WITH_TAX_4, STK.PRICE_WITH_TAX_5, "
                + " STK.PRICE_WITH_TAX_6, STK.PRICE_WITH_TAX_7, STK.PRICE_WITH_TAX_8, STK.PRICE_WITH_TAX_9, STK.PRICE_WITH_TAX_10, "
                + " STK.PRICE_WITHOUT_TAX_1, STK.PRICE_WITHOUT_TAX_2, STK.PRICE_WITHOUT_TAX_3, STK.PRICE_WITHOUT_TAX_4, STK.PRICE_WITHOUT_TAX_5, "
                + " STK.PRICE_WITHOUT_TAX_6, STK.PRICE_WITHOUT_TAX_7, STK.PRICE_WITHOUT_TAX_8, STK.PRICE_WITHOUT_TAX_9, STK.PRICE_WITHOUT_TAX_10 "
                + " FROM APP.INVENTORY_STOCKS STK "
                + " WHERE STK.IS_ACTIVE = 'Y' ");

        // Stock rows with their opening, inward, outward and closing quantities and values, plus
        // the item's book fields (BK_). No pricing table is joined, so tax and price columns are
        // the copies held on the stock row. A stock row needs an active item and must itself be
        // active.
        sp.CreateTable("BKVIEW_INVENTORY",
                "CREATE VIEW BKVIEW_INVENTORY AS "
                + "SELECT "
                + " STK.ID, STK.PRICING_ID, STK.INV_ID, STK.GODOWN_ID, "
                + " STK.OPENING_STOCK, "
                + " STK.OPENING_VALUE, "
                + " STK.INWARD_STOCK, STK.INWARD_VALUE, "
                + " STK.OUTWARD_STOCK, STK.OUTWARD_VALUE, "
                + " STK.CLOSING_STOCK, STK.CLOSING_VALUE, STK.SUPPLIER_ID, STK.SUPPLIER_NAME, "
                + " STK.TAX_CLASS, STK.TAX_TYPE, STK.TAX_PERCENTAGE, STK.CESS_PERCENTAGE, STK.IS_GST_RCM, STK.IS_GST_ON_PRICE, "
                + " STK.MRP, "
                + " STK.COST_WITH_TAX, STK.COST_WITH_TAX_SU, STK.COST_WITHOUT_TAX, STK.COST_WITHOUT_TAX_SU, STK.PRICE_WITH_TAX, STK.PRICE_WITH_TAX_SU, STK.PRICE_WITHOUT_TAX, STK.PRICE_WITHOUT_TAX_SU, "
                + " STK.DEFAULT_SALE_DISCOUNT, STK.MIN_MARGIN_P, "
                + " STK.PRICE_WITH_TAX_1, STK.PRICE_WITH_TAX_2, STK.PRICE_WITH_TAX_3, STK.PRICE_WITH_TAX_4, STK.PRICE_WITH_TAX_5, "
                + " STK.PRICE_WITH_TAX_6, STK.PRICE_WITH_TAX_7, STK.PRICE_WITH_TAX_8, STK.PRICE_WITH_TAX_9, STK.PRICE_WITH_TAX_10, "
                + " STK.PRICE_WITHOUT_TAX_1, STK.PRICE_WITHOUT_TAX_2, STK.PRICE_WITHOUT_TAX_3, STK.PRICE_WITHOUT_TAX_4, STK.PRICE_WITHOUT_TAX_5, "
                + " STK.PRICE_WITHOUT_TAX_6, STK.PRICE_WITHOUT_TAX_7, STK.PRICE_WITHOUT_TAX_8, STK.PRICE_WITHOUT_TAX_9, STK.PRICE_WITHOUT_TAX_10, "
                + " IM.ITEM_CODE, IM.ITEM_NAME, IM.GROUP_ID, IM.GROUP_NAME, "
                + " IM.CATEGORY_ID, IM.CATEGORY_NAME, IM.LEDGER_ID, IM.HSN_CODE, IM.RACK_NO, IM.SELF_NO, IM.DESCRIPTION, "
                + " IM.SUPPLY_TYPE, IM.BILL_SUNDRY_IS_INCOME, IM.MAINTAIN_STOCK, IM.INV_STATUS, "
                + " IM.BK_LANG_ID, IM.BK_LANG_NAME, IM.BK_PUB_ID, IM.BK_PUB_NAME, IM.BK_AUTHOR, IM.BK_EDITION, IM.BK_YEAR, IM.BK_CURRENCY, IM.BK_CURR_VALUE, "
                + " IM.UNIT, IM.ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE, "
                + " IM.ROL_QNTY, IM.ROL_DAYS, IM.ROL_MAX_QNTY, "
                + " IM.IS_ACTIVE "
                + " FROM APP.INVENTORY_STOCKS STK  "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID WHERE IM.IS_ACTIVE = 'Y' AND STK.IS_ACTIVE = 'Y' ");

        // One row per active item with CLOSING_STOCK summed over its active stock rows: rows
        // holding 5 and 7 give 12. The LEFT JOIN keeps items with no stock row, and COALESCE turns
        // their null sum into 0. The stock IS_ACTIVE test sits in the ON clause, not in WHERE,
        // because in WHERE it would reject the null-extended rows and drop those items. The GROUP
        // BY must list every non-aggregated column, so a column added to the select list must be
        // added there too.
        sp.CreateTable("VIEW_INVENTORY_MIN_LIST",
                "CREATE VIEW VIEW_INVENTORY_MIN_LIST AS "
                + "SELECT "
                + " IM.ID AS ID, IM.ID AS INV_ID, IM.ITEM_CODE, IM.ITEM_NAME, IM.PKGING_UNIT, IM.CATEGORY_ID, IM.CATEGORY_NAME , IM.GROUP_ID, IM.GROUP_NAME, IM.HSN_CODE, "
                + " IM.UNIT, IM.ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE, "
                + " IM.ROL_QNTY, IM.ROL_DAYS, IM.ROL_MAX_QNTY, IM.MAINTAIN_STOCK, IM.SUPPLY_TYPE, IM.RACK_NO, IM.SELF_NO,"
                + " IM.BK_AUTHOR, IM.BK_CURRENCY, IM.BK_LANG_ID, IM.BK_LANG_NAME, IM.BK_PUB_ID, IM.BK_PUB_NAME, IM.BK_YEAR, IM.BK_EDITION, IM.BRAND_ID, IM.BRAND_NAME, "
                + " COALESCE(SUM(STK.CLOSING_STOCK), 0) AS CLOSING_STOCK "
                + " FROM INVENTORY_MASTER IM "
                + " LEFT JOIN INVENTORY_STOCKS STK ON STK.INV_ID = IM.ID AND STK.IS_ACTIVE = 'Y' "
                + " WHERE IM.IS_ACTIVE = 'Y' "
                + " GROUP BY "
                + " IM.ID, IM.ITEM_CODE, IM.ITEM_NAME, IM.PKGING_UNIT, IM.CATEGORY_ID, IM.CATEGORY_NAME, IM.GROUP_ID, IM.GROUP_NAME, IM.HSN_CODE, "
                + " IM.UNIT, IM.ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE, "
                + " IM.ROL_QNTY, IM.ROL_DAYS, IM.ROL_MAX_QNTY, IM.MAINTAIN_STOCK, IM.SUPPLY_TYPE, IM.RACK_NO, IM.SELF_NO, "
                + " IM.BK_AUTHOR, IM.BK_CURRENCY, IM.BK_LANG_ID, IM.BK_LANG_NAME, IM.BK_PUB_ID, IM.BK_PUB_NAME, IM.BK_YEAR, IM.BK_EDITION, IM.BRAND_ID, IM.BRAND_NAME ");

        // Stock movement totals per active stock row, with item and pricing fields. The four cost
        // and price columns are divided by IM.UNIT_CONVERSION and keep their original names: a
        // PRICE_WITH_TAX of 120 with UNIT_CONVERSION 12 reads as 10. A null conversion gives null,
        // and a zero one is a division by zero, which standard SQL reports as an error when that
        // row is read. BATCH_NO comes from the stock row but EXP_DATE from pricing, and the
        // pricing row's IS_ACTIVE is not tested.
        sp.CreateTable("VIEW_STOCK",
                "CREATE VIEW VIEW_STOCK AS "
                + "SELECT "
                + " STK.ID, STK.PRICING_ID, STK.INV_ID, STK.BATCH_NO, PRICE.EXP_DATE, STK.GODOWN_ID, STK.GODOWN_NAME, "
                + " STK.OPENING_STOCK, "
                + " STK.OPENING_VALUE, "
                + " STK.INWARD_STOCK, STK.INWARD_VALUE, "
                + " STK.OUTWARD_STOCK, STK.OUTWARD_VALUE, "
                + " STK.CLOSING_STOCK, STK.CLOSING_VALUE, "
                + " PRICE.P_BARCODE, PRICE.SIZE_NAME, PRICE.COLOR_NAME, "
                + " PRICE.MRP, PRICE.TAX_PERCENTAGE, PRICE.CESS_PERCENTAGE, "
                + " PRICE.COST_WITH_TAX/IM.UNIT_CONVERSION AS COST_WITH_TAX, "
                + " PRICE.COST_WITHOUT_TAX/IM.UNIT_CONVERSION AS COST_WITHOUT_TAX, "
                + " PRICE.PRICE_WITH_TAX/IM.UNIT_CONVERSION AS PRICE_WITH_TAX, "
                + " PRICE.PRICE_WITHOUT_TAX/IM.UNIT_CONVERSION AS PRICE_WITHOUT_TAX, "
                + " STK.CREATE_ON, STK.CREATE_BY, STK.MODIFY_ON, STK.MODIFY_BY, "
                + " IM.ITEM_CODE, IM.ITEM_NAME, "
                + " IM.UNIT, IM.ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE, "
                + " IM.PACKING, IM.SUPPLY_TYPE, IM.MAINTAIN_STOCK, "
                + " IM.GROUP_ID, IM.GROUP_NAME, "
                + " IM.CATEGORY_ID, IM.CATEGORY_NAME, "
                + " IM.BRAND_ID, IM.BRAND_NAME, "
                + " IM.BK_PUB_ID, IM.BK_PUB_NAME, "
                + " IM.BK_LANG_ID, IM.BK_LANG_NAME "
                + " FROM INVENTORY_STOCKS STK  "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID "
                + " INNER JOIN INVENTORY_PRICING PRICE ON PRICE.ID = STK.PRICING_ID WHERE IM.IS_ACTIVE = 'Y' AND STK.IS_ACTIVE = 'Y' ");

        // Each active line of an active inventory voucher whose INVENTORY_IO is not 'N/A', joined
        // to its item, its stock row (for supplier), its voucher header and the header's ledger; a
        // line is dropped when any of these four rows is missing. VCH.* brings every column of
        // INV_VOUCHER_ITEM, which has its own UNIT, so the item's units are renamed ITEM_UNIT and
        // ITEM_ALT_UNIT to keep the view's column names distinct. VIEW_STOCK_STATEMENT below
        // selects from this view.
        sp.CreateTable("VIEW_STOCK_IO",
                "CREATE VIEW VIEW_STOCK_IO AS "
                + "SELECT VCH.*, MASTER.INVENTORY_IO, MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VCH_NO, "
                + " MASTER.LONGDATE, MASTER.LEDGER_ID, "
                + " LM.LEDGER_NAME, "
                + " IM.ITEM_CODE, "
                + " IM.ITEM_NAME, IM.PART_NO, IM.HSN_CODE, IM.PACKING, "
                + " IM.UNIT AS ITEM_UNIT, IM.ALT_UNIT AS ITEM_ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE, "
                + " IM.GROUP_ID, "
                + " IM.CATEGORY_ID, "
                + " IM.GROUP_NAME, IM.CATEGORY_NAME, "
                + " IM.MODEL_NO, IM.BRAND_ID, IM.BRAND_NAME, "
                + " IM.BK_PUB_ID, IM.BK_PUB_NAME, "
                + " IM.BK_LANG_ID, IM.BK_LANG_NAME, "
                + " STK.SUPPLIER_ID, STK.SUPPLIER_NAME "
                + " FROM APP.INV_VOUCHER_ITEM VCH "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = VCH.ITEM_ID "
                + " INNER JOIN INVENTORY_STOCKS STK ON STK.ID = VCH.STOCK_ID "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID "
                + " WHERE MASTER.IS_ACTIVE = 'Y' AND VCH.IS_ACTIVE = 'Y' AND MASTER.INVENTORY_IO != 'N/A' ");

        // A UNION ALL of one opening row per stock row (IO_TYPE 'OP', LONGDATE 0) and one signed
        // row per line of VIEW_STOCK_IO: type 'I' keeps QNTY_SHIPPED and any other type negates
        // it, so 6 shipped out becomes -6. UNION ALL pairs columns by position, so both halves
        // must list the same five columns in the same order with compatible types. ITEM_VALUE is
        // COST_WITHOUT_TAX divided by UNIT_CONVERSION. Pricing is joined on INV_ID, so an item
        // with several pricing rows yields one row per pricing row in each half.
        sp.CreateTable("VIEW_STOCK_STATEMENT",
                "CREATE VIEW VIEW_STOCK_STATEMENT AS "
                + "SELECT  "
                + " STK.INV_ID AS ITEM_ID , IP.COST_WITHOUT_TAX/IM.UNIT_CONVERSION AS ITEM_VALUE , 'OP' AS IO_TYPE , STK.OPENING_STOCK AS STOCK , 0 AS LONGDATE "
                + " FROM INVENTORY_STOCKS STK "
                + " INNER JOIN INVENTORY_PRICING IP ON IP.INV_ID = STK.INV_ID "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID "
                + " UNION ALL "
                + " SELECT IO.ITEM_ID AS ITEM_ID , "
                + " IP.COST_WITHOUT_TAX/IM.UNIT_CONVERSION AS ITEM_VALUE, IO.INVENTORY_IO AS IO_TYPE , "
                + " CASE WHEN IO.INVENTORY_IO = 'I' THEN IO.QNTY_SHIPPED ELSE IO.QNTY_SHIPPED * -1 END AS STOCK , "
                + " LONGDATE AS LONGDATE "
                + " FROM VIEW_STOCK_IO IO "
                + " INNER JOIN INVENTORY_PRICING IP ON IP.INV_ID = IO.ITEM_ID "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = IO.ITEM_ID");

        // Active voucher setups joined to their VOUCHER_MASTER row for naming, numbering and the
        // AFFECT_LEDGER and AFFECT_STOCK flags. A setup whose VOUCHER_ID matches no VOUCHER_MASTER
        // row is left out, and VOUCHER_MASTER's own IS_ACTIVE is not tested.
        sp.CreateTable("VIEW_INV_VOUCHER_SETUP",
                " CREATE VIEW VIEW_INV_VOUCHER_SETUP AS "
                + " SELECT IVS.ID, IVS.GROUP_ID, IVS.VOUCHER_ID, "
                + " IVS.PARTY_LEDGER_ID, IVS.AC_LEDGER_ID, "
                + " IVS.TAX_LEDGER_ID, IVS.EXTRA_CHARGE_LEDGER_ID, "
                + " IVS.ADJUSTMENT_LEDGER_ID, IVS.ROUND_OFF_LEDGER_ID, IVS.DEFAULT_GODOWN, "
                + " IVS.IS_ACTIVE, "
                + " VM.PARENT_ID, VM.PARENT_TYPE, VM.VOUCHER_NAME, "
                + " VM.PRINT_NAME, VM.DESCRIPTION, VM.AUTO_NUM, VM.START_NUM, "
                + " VM.ADD_FY, VM.VCH_PREFIX, VM.IS_DEFAULT, VM.AFFECT_LEDGER, VM.AFFECT_STOCK "
                + " FROM APP.INV_VOUCHER_SETUP IVS "
                + " INNER JOIN VOUCHER_MASTER VM ON VM.ID = IVS.VOUCHER_ID WHERE IVS.IS_ACTIVE = 'Y' ");

        // Active lines of active inventory vouchers with header, ledger, godown, item and supplier
        // fields. Five inner joins mean a line is dropped when its item, stock row, godown, header
        // or ledger row is missing. Item columns that could clash with VCH.* are renamed
        // (ITEM_SUPPLY_TYPE, ITEM_UNIT, ITEM_ALT_UNIT), since a view may not have two columns with
        // one name. VIEW_INV_VOUCHER_HSN_SUMMARY selects from this view, so it must be created
        // first.
        sp.CreateTable("VIEW_INV_VOUCHER",
                " CREATE VIEW VIEW_INV_VOUCHER AS "
                + " SELECT VCH.* ,  "
                + " MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VCH_NO, MASTER.LONGDATE, MASTER.LEDGER_ID, LM.LEDGER_NAME,  "
                + " MASTER.INVENTORY_IO, MASTER.TAX_IO, MASTER.IS_INTERSTATE, "
                + " GDN.GODOWN_NAME, "
                + " INV.ITEM_CODE, "
                + " INV.ITEM_NAME, "
                + " INV.HSN_CODE, "
                + " INV.GROUP_ID, INV.GROUP_NAME, "
                + " INV.CATEGORY_ID, INV.CATEGORY_NAME, "
                + " INV.BRAND_ID, INV.BRAND_NAME, "
                + " INV.PACKING, "
                + " INV.SUPPLY_TYPE AS ITEM_SUPPLY_TYPE, "
                + " INV.MEDX_SCHEDULE_H, "
                + " INV.MEDX_SCHEDULE_H1, "
                + " INV.MEDX_IS_PROHIBITED, "
                + " INV.MEDX_IS_NARCOTIC, "
                + " INV.BK_PUB_ID, "
                + " INV.BK_PUB_NAME, "
                + " INV.BK_AUTHOR, "
                + " INV.BK_CURRENCY, "
                + " INV.BK_LANG_ID, "
                + " INV.BK_LANG_NAME, "
                + " INV.BK_YEAR, "
                + " INV.BK_EDITION, "
                + " STK.SUPPLIER_ID, "
                + " STK.SUPPLIER_NAME, "
                + " INV.UNIT AS ITEM_UNIT, "
                + " INV.ALT_UNIT AS ITEM_ALT_UNIT, "
                + " INV.UNIT_CONVERSION, "
                + " INV.UNIT_DECIMAL_SCALE "
                + " FROM APP.INV_VOUCHER_ITEM VCH  "
                + " INNER JOIN INVENTORY_MASTER INV ON INV.ID = VCH.ITEM_ID  "
                + " INNER JOIN INVENTORY_STOCKS STK ON STK.ID = VCH.STOCK_ID "
                + " INNER JOIN INVENTORY_GODOWN GDN ON GDN.ID = VCH.GODOWN_ID "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID  "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID "
                + " WHERE MASTER.IS_ACTIVE = 'Y' AND VCH.IS_ACTIVE = 'Y' ");

        // Tax summary per voucher, one row for each distinct tax class, tax type, tax rate and
        // cess rate among its active lines. Because TAX_PERCENTAGE and CESS_PERCENTAGE are
        // grouping columns they can multiply the sum directly: lines of 500 and 300 at 18% with 1%
        // cess give TAXABLE 800, IGST_TOTAL 144 and CESS_TOTAL 8. CASH_DISC_PERCENTAGE and
        // DISCOUNT are always 0, and the voucher header's IS_ACTIVE is not tested.
        sp.CreateTable("VIEW_INV_VOUCHER_TAX",
                " CREATE VIEW VIEW_INV_VOUCHER_TAX AS "
                + " SELECT VCH.MASTER_ID, VCH.TAX_CLASS , "
                + " VCH.TAX_TYPE, VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE, "
                + " SUM(VCH.ITEM_TOTAL_EXCL_TAX) AS TOTAL_AMOUNT, "
                + " 0 AS CASH_DISC_PERCENTAGE, "
                + " 0 AS DISCOUNT, "
                + " SUM(VCH.ITEM_TOTAL_EXCL_TAX) AS TAXABLE, "
                + " (SUM(VCH.ITEM_TOTAL_EXCL_TAX)) * (VCH.TAX_PERCENTAGE * 0.01) AS IGST_TOTAL, "
                + " (SUM(VCH.ITEM_TOTAL_EXCL_TAX)) * (VCH.CESS_PERCENTAGE * 0.01) AS CESS_TOTAL "
                + " FROM INV_VOUCHER_ITEM VCH "
                + " WHERE VCH.IS_ACTIVE = 'Y' "
                + " GROUP BY VCH.MASTER_ID, VCH.TAX_CLASS, VCH.TAX_TYPE, "
                + " VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE");

        // HSN summary per voucher built on VIEW_INV_VOUCHER, so it inherits that view's active
        // filters and inner joins. Lines are summed per HSN code, unit, tax rate, cess rate, date
        // and interstate flag, so one code billed in two units yields two rows. The LEFT JOIN
        // keeps codes missing from INVENTORY_HSN_MASTER, with a null HSN_DESCRIPTION.
        sp.CreateTable("VIEW_INV_VOUCHER_HSN_SUMMARY",
                "CREATE VIEW VIEW_INV_VOUCHER_HSN_SUMMARY AS "
                + " SELECT VCH.MASTER_ID, VCH.HSN_CODE, VCH.UNIT, HSN.HSN_DESCRIPTION, "
                + " VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE, VCH.LONGDATE, VCH.IS_INTERSTATE, "
                + " SUM(VCH.QNTY_BILLED) AS QNTY_BILLED, "
                + " SUM(VCH.TOTAL_AMOUNT_EXCL_TAX) AS TAXABLE, "
                + " SUM(VCH.TOTAL_TAX_AMOUNT) AS IGST_TOTAL, "
                + " SUM(VCH.TOTAL_CESS_AMOUNT) AS CESS_TOTAL, "
                + " SUM(VCH.TOTAL_TAX) AS TAX_TOTAL "
                + " FROM VIEW_INV_VOUCHER VCH "
                + " LEFT JOIN INVENTORY_HSN_MASTER HSN ON HSN.HSN_NO = VCH.HSN_CODE "
                + " GROUP BY VCH.MASTER_ID, VCH.HSN_CODE, VCH.UNIT, HSN.HSN_DESCRIPTION, "
                + " VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE, VCH.LONGDATE, VCH.IS_INTERSTATE");

        // One row per active voucher line, not summed, with party ledger, address and GST fields,
        // the item's HSN code and its description. The INNER JOIN on ADDRESS_BOOK leaves out
        // vouchers whose ledger has no address row, while the LEFT JOIN on the HSN master keeps
        // unknown codes with a null description. VAT_TOTAL is always 0.
        sp.CreateTable("VIEW_INV_VOUCHER_HSN",
                " CREATE VIEW VIEW_INV_VOUCHER_HSN AS "
                + " SELECT VCH.MASTER_ID, VCH.TAX_CLASS, INV.HSN_CODE, HSN.HSN_DESCRIPTION, VCH.QNTY_BILLED, VCH.UNIT, VCH.GST_UQC, "
                + " LEZER.LEDGER_NAME, ADDR.STATE_CODE, ADDR.STATE, ADDR.GSTN, ADDR.GST_REG_TYPE, "
                + " VCH.TAX_TYPE, VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE, "
                + " VCH.TOTAL_AMOUNT_EXCL_TAX AS TAXABLE, VCH.TOTAL_TAX_AMOUNT AS IGST_TOTAL, VCH.TOTAL_CESS_AMOUNT AS CESS_TOTAL, "
                + " VCH.IS_GST_RCM, "
                + " MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VCH_NO, MASTER.LEDGER_ID, MASTER.LONGDATE, MASTER.GRAND_TOTAL, "
                + " 0 AS VAT_TOTAL "
                + " FROM INV_VOUCHER_ITEM VCH "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN LEDGER_MASTER LEZER ON LEZER.ID = MASTER.LEDGER_ID "
                + " INNER JOIN ADDRESS_BOOK ADDR ON ADDR.LEDGER_ID = MASTER.LEDGER_ID "
                + " INNER JOIN INVENTORY_MASTER INV ON INV.ID = VCH.ITEM_ID "
                + " LEFT JOIN INVENTORY_HSN_MASTER HSN ON HSN.HSN_NO = INV.HSN_CODE "
                + " WHERE VCH.IS_ACTIVE = 'Y' "
        );

        // Same rows as VIEW_INV_VOUCHER_HSN without the item and HSN joins, and with PAN_IT_NO and
        // SALES_TAX_NO added from the address. A line of a voucher whose ledger has no
        // ADDRESS_BOOK row does not appear; VAT_TOTAL is always 0.
        sp.CreateTable("VIEW_INV_VOUCHER_GST",
                " CREATE VIEW VIEW_INV_VOUCHER_GST AS "
                + " SELECT VCH.MASTER_ID, VCH.TAX_CLASS , "
                + " LEZER.LEDGER_NAME, ADDR.STATE_CODE, ADDR.STATE, ADDR.GSTN, ADDR.PAN_IT_NO, ADDR.SALES_TAX_NO, ADDR.GST_REG_TYPE, "
                + " VCH.TAX_TYPE, VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE, "
                + " VCH.TOTAL_AMOUNT_EXCL_TAX AS TAXABLE, VCH.TOTAL_TAX_AMOUNT AS IGST_TOTAL, VCH.TOTAL_CESS_AMOUNT AS CESS_TOTAL, "
                + " VCH.IS_GST_RCM, "
                + " MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VCH_NO, MASTER.LEDGER_ID, MASTER.LONGDATE, MASTER.GRAND_TOTAL, "
                + " 0 AS VAT_TOTAL "
                + " FROM INV_VOUCHER_ITEM VCH "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN LEDGER_MASTER LEZER ON LEZER.ID = MASTER.LEDGER_ID "
                + " INNER JOIN ADDRESS_BOOK ADDR ON ADDR.LEDGER_ID = MASTER.LEDGER_ID "
                + " WHERE VCH.IS_ACTIVE = 'Y' "
        );

        // Every active inventory voucher header with its ledger's name and alias, for any
        // VCH_GROUP. Each view that follows, up to VIEW_JOB_ORDER, repeats this query with a
        // VCH_GROUP filter added, so a change to the select list or join here has to be repeated
        // in each of them. Inactive ledgers still appear, because only the header's IS_ACTIVE is
        // tested.
        sp.CreateTable("VIEW_INV_VOUCHER_MASTER",
                "CREATE VIEW VIEW_INV_VOUCHER_MASTER AS SELECT "
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' ");

        // VIEW_INV_VOUCHER_MASTER limited to headers with VCH_GROUP 1.
        sp.CreateTable("VIEW_SALE_MASTER",
                "CREATE VIEW VIEW_SALE_MASTER AS SELECT "
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 1");

        // VIEW_INV_VOUCHER_MASTER limited to headers with VCH_GROUP 3.
        sp.CreateTable("VIEW_PURCHASE_MASTER",
                "CREATE VIEW VIEW_PURCHASE_MASTER AS SELECT "
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 3");

        // VIEW_INV_VOUCHER_MASTER limited to headers with VCH_GROUP 2.
        sp.CreateTable("VIEW_SALE_RETURN_MASTER",
                "CREATE VIEW VIEW_SALE_RETURN_MASTER AS SELECT "
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 2");

        // VIEW_INV_VOUCHER_MASTER limited to headers with VCH_GROUP 5.
        sp.CreateTable("VIEW_PURCHASE_RETURN_MASTER",
                "CREATE VIEW VIEW_PURCHASE_RETURN_MASTER AS SELECT "
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 5");

        // VIEW_INV_VOUCHER_MASTER limited to headers with VCH_GROUP 9.
        sp.CreateTable("VIEW_SALE_ORDER",
                "CREATE VIEW VIEW_SALE_ORDER AS SELECT "
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 9");

        // VIEW_INV_VOUCHER_MASTER limited to headers with VCH_GROUP 10.
        sp.CreateTable("VIEW_PURCHASE_ORDER",
                "CREATE VIEW VIEW_PURCHASE_ORDER AS SELECT "
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 10");

        // VIEW_INV_VOUCHER_MASTER limited to headers with VCH_GROUP 7.
        sp.CreateTable("VIEW_CHALLAN",
                "CREATE VIEW VIEW_CHALLAN AS SELECT "
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 7");

        // VIEW_INV_VOUCHER_MASTER limited to headers with VCH_GROUP 4.
        sp.CreateTable("VIEW_GRN_MASTER",
                "CREATE VIEW VIEW_GRN_MASTER AS SELECT "
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 4");

        // VIEW_INV_VOUCHER_MASTER limited to headers with VCH_GROUP 8.
        sp.CreateTable("VIEW_PROFORMA",
                "CREATE VIEW VIEW_PROFORMA AS SELECT "
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 8 "
        );

        // VIEW_INV_VOUCHER_MASTER limited to headers with VCH_GROUP 25.
        sp.CreateTable("VIEW_QUOTATION",
                "CREATE VIEW VIEW_QUOTATION AS SELECT "
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 25 "
        );

        // VIEW_INV_VOUCHER_MASTER limited to headers with VCH_GROUP 28; the DR_NOTE view further
        // down is a different view over AC_VOUCHER.
        sp.CreateTable("VIEW_DR_NOTE",
                "CREATE VIEW VIEW_DR_NOTE AS SELECT "
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 28 "
        );

        // VIEW_INV_VOUCHER_MASTER limited to headers with VCH_GROUP 29; the CR_NOTE view further
        // down reads AC_VOUCHER instead.
        sp.CreateTable("VIEW_CR_NOTE",
                "CREATE VIEW VIEW_CR_NOTE AS SELECT "
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 29 "
        );

        // Takes headers in either VCH_GROUP 13 or 14. The parentheses are needed because AND binds
        // tighter than OR: without them, inactive headers of group 14 would also pass.
        sp.CreateTable("VIEW_STOCK_JOURNAL",
                "CREATE VIEW VIEW_STOCK_JOURNAL AS SELECT "
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND ( IVM.VCH_GROUP = 13 OR IVM.VCH_GROUP = 14 ) "
        );

        // VIEW_INV_VOUCHER_MASTER limited to headers with VCH_GROUP 30.
        sp.CreateTable("VIEW_JOB_ORDER",
                "CREATE VIEW VIEW_JOB_ORDER AS SELECT "
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 30 "
        );

        // A UNION ALL of one opening row per active stock row ('OP', VCH_GROUP 0, LONGDATE 0) and
        // one row per active line of an active voucher whose INVENTORY_IO is not 'N/A'. 'I' keeps
        // QNTY_SHIPPED and other types negate it, so summing IO_QNTY for one STOCK_ID with opening
        // 20, 10 in and 5 out gives 25. IO_VALUE is never negated, so summed values do not net
        // outward movements. V_PNLAC_STOCK_IO below holds the same query text.
        sp.CreateTable("VIEW_INV_VALUATION",
                "CREATE VIEW VIEW_INV_VALUATION AS "
                + " SELECT STK.INV_ID AS ITEM_ID, "
                + " STK.ID AS STOCK_ID, "
                + " 'OP' AS IO_TYPE, "
                + " 0 AS VCH_GROUP, "
                + " STK.OPENING_STOCK AS IO_QNTY, "
                + "  STK.OPENING_VALUE AS IO_VALUE, "
                + " 0 AS LONGDATE, "
                + " IM.MAINTAIN_STOCK "
                + " FROM INVENTORY_STOCKS STK "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID "
                + " WHERE STK.IS_ACTIVE = 'Y' "
                + " UNION ALL "
                + " SELECT VCH.ITEM_ID AS ITEM_ID, "
                + " VCH.STOCK_ID AS STOCK_ID, "
                + " MST.INVENTORY_IO AS IO_TYPE, "
                + " MST.VCH_GROUP AS VCH_GROUP, "
                + " CASE WHEN MST.INVENTORY_IO = 'I' THEN VCH.QNTY_SHIPPED ELSE VCH.QNTY_SHIPPED * -1 END AS IO_QNTY , "
                + " VCH.TOTAL_AMOUNT_EXCL_TAX AS IO_VALUE, "
                + " MST.LONGDATE, "
                + " IM.MAINTAIN_STOCK "
                + " FROM INV_VOUCHER_ITEM VCH "
                + " INNER JOIN INV_VOUCHER_MASTER MST ON MST.ID = VCH.MASTER_ID "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = VCH.ITEM_ID "
                + " WHERE VCH.IS_ACTIVE = 'Y' AND MST.IS_ACTIVE = 'Y' AND MST.INVENTORY_IO != 'N/A' ");

        // GENERIC QUERY
        sp.CreateTable("VIEW_LEDGER_GROUP",
                " CREATE VIEW VIEW_LEDGER_GROUP AS "
                + " SELECT LG_2.ID, "
                + " LG_2.PARENT_ID , "
                + " LG_1.GROUP_NAME AS PARENT_GROUP_NAME, "
                + " LG_2.GROUP_NAME, "
                + " LG_2.NATURE, "
                + " LG_2.HAS_ADDRESS, "
                + " LG_2.INTEREST"
                + " FROM LEDGER_GROUP AS LG_2 "
                + " INNER JOIN LEDGER_GROUP AS LG_1 ON LG_2.PARENT_ID = LG_1.ID ");

        // One row per active ledger with its group's nature and name and its address fields. The
        // LEFT JOIN keeps ledgers without an ADDRESS_BOOK row, whose address columns are then
        // null, while the INNER JOIN drops a ledger whose CHILD_GROUP_ID has no LEDGER_GROUP row.
        // CHILD_GROUP_ID is exposed as LEDGER_GROUP.
        sp.CreateTable("VIEW_LEDGER_MASTER",
                " CREATE VIEW VIEW_LEDGER_MASTER AS "
                + " SELECT "
                + " LM.ID, LM.LEDGER_NAME, LM.LEDGER_ALIAS, LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID  AS LEDGER_GROUP, "
                + " LM.CREATE_ON, LM.CREATE_BY, LM.MODIFY_ON, LM.MODIFY_BY, LM.IS_ACTIVE, "
                + " LM.IS_VISIBLE, LM.INVENTORY_VALUE, LM.LEDGER_TYPE, LM.GST_APPLICABLE, "
                + " LM.COST_CENTER, LM.TAX_RATE, LM.INTEREST_RATE, LM.CREDIT_LIMIT, "
                + " LM.CAN_EDIT_FROM_LEDGER_MASTER, LM.SHOW_IN_LEDGER_MASTER, LM.MAINTAIN_OUTSTANDING, LM.SHOW_IN_SALE, "
                + " LM.SALES_TARGET, LM.INCENTIVE_PERCENTAGE, LM.TOTAL_DEBIT, LM.TOTAL_CREDIT, LM.BALANCE, "
                + " LG.NATURE, LG.GROUP_NAME, "
                + " A.ADDRESS, A.ADDRESS2, A.ADDRESS3, A.STATE, A.STATE_CODE, A.CITY, A.ZIP, A.PHONE_NO, A.EMAIL, "
                + " A.GSTN, A.PAN_IT_NO, A.SALES_TAX_NO, A.CST_NO, A.LICENCE_NO, A.EXT_FIELD_1, A.EXT_FIELD_2, A.EXT_FIELD_3, A.EXT_FIELD_4, A.EXT_FIELD_5, "
                + " A.LOYALTY_POINT_COLLECTED, A.LOYALTY_POINT_REDEEMED, A.LOYALTY_POINT_REDEEMED_ON "
                + " FROM LEDGER_MASTER LM  "
                + " INNER JOIN LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
                + " LEFT JOIN ADDRESS_BOOK A ON A.LEDGER_ID = LM.ID "
                + " WHERE LM.IS_ACTIVE = 'Y' ");

        // Debit and credit totals per ledger from active postings: debits of 100 and 50 with a
        // credit of 30 give DEBIT 150 and CREDIT 30. It starts from LEDGER_ACCOUNT, so a ledger
        // with no active posting is absent. The joins are LEFT, but the WHERE test on LM.IS_ACTIVE
        // rejects the nulls of a missing ledger, so a posting whose ledger row is missing is
        // dropped as well. It reads VIEW_LEDGER_GROUP, which must already exist.
        sp.CreateTable("VIEW_LEDGER_LIST",
                " CREATE VIEW VIEW_LEDGER_LIST AS "
                + " SELECT "
                + " LA.LEDGER_ID AS ID, "
                + " LM.LEDGER_NAME, "
                + " LM.PARENT_GROUP_ID, "
                + " LM.CHILD_GROUP_ID AS LEDGER_GROUP, "
                + " LM.CREDIT_LIMIT, "
                + " LG.GROUP_NAME, "
                + " LG.NATURE, "
                + " SUM(LA.CREDIT) AS CREDIT, "
                + " SUM(LA.DEBIT) AS DEBIT "
                + " FROM LEDGER_ACCOUNT LA  "
                + " LEFT JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID "
                + " LEFT JOIN VIEW_LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
                + " WHERE LM.IS_ACTIVE = 'Y' AND LA.IS_ACTIVE = 'Y' "
                + " GROUP BY LA.LEDGER_ID, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID, LM.CREDIT_LIMIT, LG.GROUP_NAME, LG.NATURE");

        // Each active posting of an active ledger with ledger and group details; BALANCE is DEBIT
        // minus CREDIT for that row alone, so a credit of 250 with no debit gives -250. Joining
        // VIEW_LEDGER_GROUP also drops postings whose ledger group has no parent row there.
        // ACTIVE_LEDGER is always 'Y' because of the WHERE clause. V_BALANCE_SHEET selects from
        // this view, so it must be created first.
        sp.CreateTable("VIEW_LEDGER_ACCOUNT",
                "CREATE VIEW VIEW_LEDGER_ACCOUNT AS "
                + " SELECT "
                + " LA.ID, LA.SL_NO, LA.LONGDATE, LA.PARTICULARS, LA.NOTE, "
                + " LA.VOUCHER_TYPE, LA.VOUCHER_GROUP, LA.VOUCHER_NO, "
                + " LA.LEDGER_ID,  "
                + " LA.CREDIT,  "
                + " LA.DEBIT,  "
                + " LA.CRDR, "
                + " LA.DEBIT - LA.CREDIT AS BALANCE, "
                + " LA.REF_TYPE, LA.REF_DUE_DATE, "
                + " LA.REF_PAID_TOTAL, LA.REF_BALANCE_TOTAL, LA.REF_ADJUSTMENT_TOTAL, LA.REF_ON_ACCOUNT_TOTAL, "
                + " LM.LEDGER_NAME, "
                + " LM.LEDGER_ALIAS, "
                + " LM.PARENT_GROUP_ID, "
                + " LM.CHILD_GROUP_ID AS LEDGER_GROUP, "
                + " LM.IS_ACTIVE AS ACTIVE_LEDGER, "
                + " LG.GROUP_NAME, "
                + " LG.PARENT_GROUP_NAME, "
                + " LG.NATURE, "
                + " LA.CREATE_ON, "
                + " LA.CREATE_BY, "
                + " LA.MODIFY_ON, "
                + " LA.MODIFY_BY, "
                + " LA.IS_ACTIVE "
                + " FROM LEDGER_ACCOUNT LA  "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID "
                + " INNER JOIN VIEW_LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
                + " WHERE LM.IS_ACTIVE = 'Y' AND LA.IS_ACTIVE = 'Y' ");

        // Active accounting vouchers of every VCH_TYPE, joining LEDGER_MASTER twice under separate
        // aliases so the debit and credit ledgers each get their own name and group. A voucher is
        // dropped if either ledger ID has no row; the ledgers' IS_ACTIVE is not tested. The six
        // views after this one repeat the query with a VCH_TYPE filter added.
        sp.CreateTable("VIEW_AC_VOUCHER",
                " CREATE VIEW VIEW_AC_VOUCHER AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.IS_ACTIVE = 'Y' ");

        // VIEW_AC_VOUCHER limited to VCH_TYPE 'PAYMENT'; the literal is compared exactly, so
        // stored values must match it in case and spelling.
        sp.CreateTable("PAYMENT",
                " CREATE VIEW PAYMENT AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'PAYMENT' AND VCH.IS_ACTIVE = 'Y' ");

        // VIEW_AC_VOUCHER limited to VCH_TYPE 'RECEIPT'; rows stored as 'VCH-RECEIPT' go to
        // VCH_RECEIPT instead.
        sp.CreateTable("RECEIPT",
                " CREATE VIEW RECEIPT AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'RECEIPT' AND VCH.IS_ACTIVE = 'Y' ");

        // VIEW_AC_VOUCHER limited to VCH_TYPE 'JOURNAL'.
        sp.CreateTable("JOURNAL",
                " CREATE VIEW JOURNAL AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'JOURNAL' AND VCH.IS_ACTIVE = 'Y' ");

        // VIEW_AC_VOUCHER limited to VCH_TYPE 'CREDIT NOTE', with the space; this is separate from
        // VIEW_CR_NOTE, which reads inventory vouchers.
        sp.CreateTable("CR_NOTE",
                " CREATE VIEW CR_NOTE AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'CREDIT NOTE' AND VCH.IS_ACTIVE = 'Y' ");

        // VIEW_AC_VOUCHER limited to VCH_TYPE 'DEBIT NOTE', with the space; separate from
        // VIEW_DR_NOTE on inventory vouchers.
        sp.CreateTable("DR_NOTE",
                " CREATE VIEW DR_NOTE AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'DEBIT NOTE' AND VCH.IS_ACTIVE = 'Y' ");

        // VIEW_AC_VOUCHER limited to VCH_TYPE 'CONTRA'.
        sp.CreateTable("CONTRA",
                " CREATE VIEW CONTRA AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'CONTRA' AND VCH.IS_ACTIVE = 'Y' ");

        // VIEW_AC_VOUCHER limited to VCH_TYPE 'VCH-RECEIPT', with the hyphen, which the RECEIPT
        // view does not match.
        sp.CreateTable("VCH_RECEIPT",
                " CREATE VIEW VCH_RECEIPT AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'VCH-RECEIPT' AND VCH.IS_ACTIVE = 'Y' ");

        //PROFIT AND LOSS A/c VIEWS
        sp.CreateTable("V_PNLAC_STOCK_IO",
                 "CREATE VIEW V_PNLAC_STOCK_IO AS "
                + " SELECT STK.INV_ID AS ITEM_ID, "
                + " STK.ID AS STOCK_ID, "
                + " 'OP' AS IO_TYPE, "
                + " 0 AS VCH_GROUP, "
                + " STK.OPENING_STOCK AS IO_QNTY, "
                + "  STK.OPENING_VALUE AS IO_VALUE, "
                + " 0 AS LONGDATE, "
                + " IM.MAINTAIN_STOCK "
                + " FROM INVENTORY_STOCKS STK "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID "
                + " WHERE STK.IS_ACTIVE = 'Y' "
                + " UNION ALL "
                + " SELECT VCH.ITEM_ID AS ITEM_ID, "
                + " VCH.STOCK_ID AS STOCK_ID, "
                + " MST.INVENTORY_IO AS IO_TYPE, "
                + " MST.VCH_GROUP AS VCH_GROUP, "
                + " CASE WHEN MST.INVENTORY_IO = 'I' THEN VCH.QNTY_SHIPPED ELSE VCH.QNTY_SHIPPED * -1 END AS IO_QNTY , "
                + " VCH.TOTAL_AMOUNT_EXCL_TAX AS IO_VALUE, "
                + " MST.LONGDATE, "
                + " IM.MAINTAIN_STOCK "
                + " FROM INV_VOUCHER_ITEM VCH "
                + " INNER JOIN INV_VOUCHER_MASTER MST ON MST.ID = VCH.MASTER_ID "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = VCH.ITEM_ID "
                + " WHERE VCH.IS_ACTIVE = 'Y' AND MST.IS_ACTIVE = 'Y' AND MST.INVENTORY_IO != 'N/A' ");

        // Opening stock rows of V_PNLAC_STOCK_IO.
        sp.CreateTable("V_PNLAC_OPENING_STOCK",
                "CREATE VIEW V_PNLAC_OPENING_STOCK AS "
                + " SELECT ITEM_ID, STOCK_ID, IO_QNTY AS OPENING_STOCK, IO_VALUE AS OPENING_VALUE, MAINTAIN_STOCK "
                + " FROM V_PNLAC_STOCK_IO "
                + " WHERE IO_TYPE = 'OP' ");

        // Active postings of active ledgers with BALANCE as DEBIT minus CREDIT per row, plus the
        // ledger's name and group IDs. Unlike VIEW_LEDGER_ACCOUNT it does not join
        // VIEW_LEDGER_GROUP, so a posting is kept even when its ledger's group has no parent row.
        sp.CreateTable("V_PNLAC_LEDGERS",
                "CREATE VIEW V_PNLAC_LEDGERS AS "
                + " SELECT LA.LONGDATE, LA.CREDIT, LA.DEBIT, "
                + " LA.DEBIT - LA.CREDIT AS BALANCE, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, "
                + " LM.CHILD_GROUP_ID AS LEDGER_GROUP "
                + " FROM LEDGER_ACCOUNT LA "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID "
                + " WHERE LM.IS_ACTIVE = 'Y' AND LA.IS_ACTIVE = 'Y' ");

        //BALANCE SHEET VIEW: active postings with BALANCE = debit minus credit, from VIEW_LEDGER_ACCOUNT.
        sp.CreateTable("V_BALANCE_SHEET",
                "CREATE VIEW V_BALANCE_SHEET AS "
                + " SELECT LEDGER_ID, LEDGER_NAME, LEDGER_GROUP, PARENT_GROUP_ID, NATURE, "
                + " LONGDATE, DEBIT, CREDIT, BALANCE "
                + " FROM VIEW_LEDGER_ACCOUNT ");

        sp.CreateTable("INV_VOUCHER_POINT_CONFIG",
                 "CREATE VIEW V_PNLAC_LEDGERS AS "
                + " SELECT LA.LONGDATE, LA.CREDIT, LA.DEBIT, "
                + " LA.DEBIT - LA.CREDIT AS BALANCE, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, "
                + " LM.CHILD_GROUP_ID AS LEDGER_GROUP "
                + " FROM LEDGER_ACCOUNT LA "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID "
                + " WHERE LM.IS_ACTIVE = 'Y' AND LA.IS_ACTIVE = 'Y' ");

    }
}
