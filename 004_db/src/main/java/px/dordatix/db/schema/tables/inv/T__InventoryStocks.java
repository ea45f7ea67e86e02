/*
 * Declares the columns of the INVENTORY_STOCKS table as String constants whose values equal their
 * field names. Each constant is tagged with its SQL type text, and fourteen of them are marked
 * @Index. A row combines item identity and descriptive fields, configuration and variant flags,
 * pricing, tax and tier values, location, stock quantities with their values, and audit columns.
 * Most pricing and tax columns repeat INVENTORY_PRICING with the same names and types, and
 * PRICING_ID and INV_ID are plain indexed BIGINTs with no REFERENCES clause. As a result, the
 * database holds these copies independently of that table.
 */
package px.dordatix.db.schema.tables.inv;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Index;
import com.dordatix.desktop.db2.schema.Table;

/**
 * Uses the same constant-holder pattern as T__InventoryPricing. Because the values are
 * compile-time constant Strings, a renamed value takes effect in other classes only after they are
 * recompiled.
 */
@Table(tableName = "INVENTORY_STOCKS")
public interface T__InventoryStocks {

    // IDENTITY
    @DataType(type = "BIGINT PRIMARY KEY")
    public static final String ID                       = "ID";

    /**
     * Indexed without UNIQUE, like PRICING_ID below, so many stock rows may share a value and
     * lookups by either can return several rows.
     */
    @Index
    @DataType(type = "BIGINT")
    public static final String INV_ID                   = "INV_ID";

    @Index
    @DataType(type = "BIGINT")
    public static final String PRICING_ID               = "PRICING_ID";

    /**
     * Has the same VARCHAR(30) width as in INVENTORY_PRICING. Neither table indexes it, so a
     * search on batch alone gets no index help.
     */
    @DataType(type = "VARCHAR(30)")
    public static final String BATCH_NO                 = "BATCH_NO";

    // RELN. INFO
    @Index
    @DataType(type = "VARCHAR(40)")
    public static final String ITEM_CODE                = "ITEM_CODE";

    /**
     * At VARCHAR(250), this is the widest indexed column here; DESCRIPTION has the same width but
     * no index.
     */
    @Index
    @DataType(type = "VARCHAR(250)")
    public static final String ITEM_NAME                = "ITEM_NAME";

    @Index
    @DataType(type = "BIGINT")
    public static final String GROUP_ID                 = "GROUP_ID";

    /**
     * Each *_ID in this section sits beside a name column, and the schema stores both as plain
     * values with nothing tying the name to the id.
     */
    @DataType(type = "VARCHAR(100)")
    public static final String GROUP_NAME               = "GROUP_NAME";

    @Index
    @DataType(type = "BIGINT")
    public static final String CATEGORY_ID              = "CATEGORY_ID";

    @DataType(type = "VARCHAR(100)")
    public static final String CATEGORY_NAME            = "CATEGORY_NAME";

    @Index
    @DataType(type = "BIGINT")
    public static final String BRAND_ID                 = "BRAND_ID";

    @DataType(type = "VARCHAR(100)")
    public static final String BRAND_NAME               = "BRAND_NAME";

    @Index
    @DataType(type = "BIGINT")
    public static final String SUPPLIER_ID              = "SUPPLIER_ID";

    @DataType(type = "VARCHAR(100)")
    public static final String SUPPLIER_NAME            = "SUPPLIER_NAME";

    @DataType(type = "BIGINT")
    public static final String LEDGER_ID                = "LEDGER_ID";

    // INFO
    @DataType(type = "VARCHAR(30)")
    public static final String HSN_CODE                 = "HSN_CODE";

    /**
     * DOUBLE is binary floating point, so a fraction such as 0.1 is stored approximately. Unlike
     * the DECIMAL money columns, it cannot hold such values exactly.
     */
    @DataType(type = "DOUBLE")
    public static final String PACKING                  = "PACKING";

    @DataType(type = "VARCHAR(30)")
    public static final String RACK_NO                  = "RACK_NO";

    @DataType(type = "VARCHAR(30)")
    public static final String SELF_NO                  = "SELF_NO";

    @DataType(type = "VARCHAR(250)")
    public static final String DESCRIPTION              = "DESCRIPTION";

    @DataType(type = "VARCHAR(30)")
    public static final String SUPPLY_TYPE              = "SUPPLY_TYPE";

    /**
     * BILL_SUNDRY_IS_INCOME and the MAINTAIN_*, ENABLE_TAX and HAS_* flags are VARCHAR(3), while
     * the IS_GST_* and MEDX_* flags and IS_ACTIVE are VARCHAR(1).
     */
    @DataType(type = "VARCHAR(3)")
    public static final String BILL_SUNDRY_IS_INCOME    = "BILL_SUNDRY_IS_INCOME";

    // CONFIG
    @DataType(type = "VARCHAR(3)")
    public static final String MAINTAIN_STOCK           = "MAINTAIN_STOCK";

    @DataType(type = "VARCHAR(3)")
    public static final String MAINTAIN_BATCH           = "MAINTAIN_BATCH";

    @DataType(type = "VARCHAR(3)")
    public static final String ENABLE_TAX               = "ENABLE_TAX";

    /**
     * A plain INTEGER with no CHECK, so the schema accepts any whole number here.
     */
    @DataType(type = "INTEGER")
    public static final String INV_STATUS               = "INV_STATUS";

    // VARIANT
    @DataType(type = "VARCHAR(3)")
    public static final String HAS_COLOR                = "HAS_COLOR";

    @DataType(type = "VARCHAR(3)")
    public static final String HAS_SIZE                 = "HAS_SIZE";

    @DataType(type = "VARCHAR(3)")
    public static final String HAS_DESIGN               = "HAS_DESIGN";

    @DataType(type = "VARCHAR(3)")
    public static final String HAS_SL_NO                = "HAS_SL_NO";

    @Index
    @DataType(type = "BIGINT")
    public static final String MNF_COMPANY_ID           = "MNF_COMPANY_ID";

    @DataType(type = "VARCHAR(150)")
    public static final String MNF_COMPANY_NAME         = "MNF_COMPANY_NAME";

    // UNIT
    @DataType(type = "VARCHAR(30)")
    public static final String UNIT                     = "UNIT";

    @DataType(type = "VARCHAR(30)")
    public static final String ALT_UNIT                 = "ALT_UNIT";

    /**
     * UNIT_CONVERSION is a DOUBLE and UNIT_DECIMAL_SCALE an INTEGER. Neither has a CHECK in its
     * type text, so the schema accepts zero or negative values for both.
     */
    @DataType(type = "DOUBLE")
    public static final String UNIT_CONVERSION          = "UNIT_CONVERSION";

    @DataType(type = "INTEGER")
    public static final String UNIT_DECIMAL_SCALE       = "UNIT_DECIMAL_SCALE";

    @DataType(type = "VARCHAR(30)")
    public static final String DEFAULT_SALE_UNIT        = "DEFAULT_SALE_UNIT";

    @DataType(type = "VARCHAR(30)")
    public static final String DEFAULT_PURCHASE_UNIT    = "DEFAULT_PURCHASE_UNIT";

    @DataType(type = "VARCHAR(30)")
    public static final String PKGING_UNIT              = "PKGING_UNIT";

    // REORDER
    @DataType(type = "INTEGER")
    public static final String ROL_QNTY                 = "ROL_QNTY";

    /**
     * Like ROL_QNTY and ROL_MAX_QNTY, this is INTEGER, so it takes whole numbers only, unlike the
     * DOUBLE stock quantities below.
     */
    @DataType(type = "INTEGER")
    public static final String ROL_DAYS                 = "ROL_DAYS";

    @DataType(type = "INTEGER")
    public static final String ROL_MAX_QNTY             = "ROL_MAX_QNTY";

    // MEDX
    @DataType(type = "BIGINT")
    public static final String MEDX_SALT_ID             = "MEDX_SALT_ID";

    @DataType(type = "VARCHAR(150)")
    public static final String MEDX_SALT_NAME           = "MEDX_SALT_NAME";

    /**
     * The MEDX_* flags are one character wide with no default, so they are NULL until an insert or
     * update sets them.
     */
    @DataType(type = "VARCHAR(1)")
    public static final String MEDX_IS_PROHIBITED       = "MEDX_IS_PROHIBITED";

    @DataType(type = "VARCHAR(1)")
    public static final String MEDX_IS_NARCOTIC         = "MEDX_IS_NARCOTIC";

    @DataType(type = "VARCHAR(1)")
    public static final String MEDX_SCHEDULE_H          = "MEDX_SCHEDULE_H";

    @DataType(type = "VARCHAR(1)")
    public static final String MEDX_SCHEDULE_H1         = "MEDX_SCHEDULE_H1";

    // BOOKX
    @DataType(type = "BIGINT")
    public static final String BK_LANG_ID               = "BK_LANG_ID";

    @DataType(type = "VARCHAR(150)")
    public static final String BK_LANG_NAME             = "BK_LANG_NAME";

    @Index
    @DataType(type = "BIGINT")
    public static final String BK_PUB_ID                = "BK_PUB_ID";

    @DataType(type = "VARCHAR(150)")
    public static final String BK_PUB_NAME              = "BK_PUB_NAME";

    /**
     * Free text that is still indexed, so lookups by exact author text can use the index.
     */
    @Index
    @DataType(type = "VARCHAR(150)")
    public static final String BK_AUTHOR                = "BK_AUTHOR";

    @DataType(type = "VARCHAR(150)")
    public static final String BK_EDITION               = "BK_EDITION";

    /**
     * Held as text, so sorting compares characters rather than numbers; for example, '1999' sorts
     * before '999' because '1' is less than '9'.
     */
    @DataType(type = "VARCHAR(150)")
    public static final String BK_YEAR                  = "BK_YEAR";

    @DataType(type = "VARCHAR(150)")
    public static final String BK_CURRENCY              = "BK_CURRENCY";

    /**
     * Has a scale of 2 rather than the 6 used for prices, so a value such as 1.005 does not fit
     * without losing its last digit.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public static final String BK_CURR_VALUE            = "BK_CURR_VALUE";

    // PRICING DETAILS
    @Index
    @DataType(type = "VARCHAR(30)")
    public static final String P_BARCODE                = "P_BARCODE";

    /**
     * Together with P_BARCODE just above, this and the columns through AVG_SALE_PRICE repeat
     * INVENTORY_PRICING with matching names and types. The exceptions are that MFG_DATE,
     * MAX_SALE_DISCOUNT, SALES_UNIT and PURCHASE_UNIT are absent here, and PTR sits with the cost
     * columns.
     */
    @DataType(type = "VARCHAR(30)")
    public static final String COLOR_NAME               = "COLOR_NAME";

    @DataType(type = "VARCHAR(30)")
    public static final String SIZE_NAME                = "SIZE_NAME";

    @DataType(type = "VARCHAR(30)")
    public static final String DESIGN_NAME              = "DESIGN_NAME";

    // DATES
    @DataType(type = "BIGINT")
    public static final String EXP_DATE                 = "EXP_DATE";

    // TAX
    @DataType(type = "BIGINT")
    public static final String TAX_CLASS                = "TAX_CLASS";

    @DataType(type = "VARCHAR(30)")
    public static final String TAX_TYPE                 = "TAX_TYPE";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String TAX_PERCENTAGE           = "TAX_PERCENTAGE";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String CESS_PERCENTAGE          = "CESS_PERCENTAGE";

    @DataType(type = "VARCHAR(1)")
    public static final String IS_GST_RCM               = "IS_GST_RCM";

    @DataType(type = "VARCHAR(1)")
    public static final String IS_GST_ON_PRICE          = "IS_GST_ON_PRICE";

    // PRICE & COST
    @DataType(type = "DECIMAL(30, 6)")
    public static final String MRP                      = "MRP";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String MRP_SU                   = "MRP_SU";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PTR                      = "PTR";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String COST_WITH_TAX            = "COST_WITH_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String COST_WITH_TAX_SU         = "COST_WITH_TAX_SU";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String COST_WITHOUT_TAX         = "COST_WITHOUT_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String COST_WITHOUT_TAX_SU      = "COST_WITHOUT_TAX_SU";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX           = "PRICE_WITH_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_SU        = "PRICE_WITH_TAX_SU";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX        = "PRICE_WITHOUT_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_SU     = "PRICE_WITHOUT_TAX_SU";

    // DISCOUNT
    @DataType(type = "DECIMAL(30, 6)")
    public static final String DEFAULT_PURCHASE_DISCOUNT = "DEFAULT_PURCHASE_DISCOUNT";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String DEFAULT_SALE_DISCOUNT    = "DEFAULT_SALE_DISCOUNT";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String MIN_MARGIN_P             = "MIN_MARGIN_P";

    @DataType(type = "VARCHAR(3)")
    public static final String CURRENCY                 = "CURRENCY";

    @DataType(type = "BIGINT")
    public static final String APPLY_FROM               = "APPLY_FROM";

    // MULTI-TIER PRICING
    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_1         = "PRICE_WITH_TAX_1";

    /**
     * The ten tier pairs are all DECIMAL(30, 6), and each with-tax and without-tax value is stored
     * independently of its partner.
     */
    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_1      = "PRICE_WITHOUT_TAX_1";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_2         = "PRICE_WITH_TAX_2";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_2      = "PRICE_WITHOUT_TAX_2";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_3         = "PRICE_WITH_TAX_3";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_3      = "PRICE_WITHOUT_TAX_3";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_4         = "PRICE_WITH_TAX_4";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_4      = "PRICE_WITHOUT_TAX_4";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_5         = "PRICE_WITH_TAX_5";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_5      = "PRICE_WITHOUT_TAX_5";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_6         = "PRICE_WITH_TAX_6";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_6      = "PRICE_WITHOUT_TAX_6";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_7         = "PRICE_WITH_TAX_7";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_7      = "PRICE_WITHOUT_TAX_7";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_8         = "PRICE_WITH_TAX_8";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_8      = "PRICE_WITHOUT_TAX_8";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_9         = "PRICE_WITH_TAX_9";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_9      = "PRICE_WITHOUT_TAX_9";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_10        = "PRICE_WITH_TAX_10";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_10     = "PRICE_WITHOUT_TAX_10";

    // LIFETIME PRICING
    @DataType(type = "DECIMAL(30, 6)")
    public static final String LAST_PURCHASE_PRICE      = "LAST_PURCHASE_PRICE";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String AVG_PURCHASE_PRICE       = "AVG_PURCHASE_PRICE";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String LAST_SALE_PRICE          = "LAST_SALE_PRICE";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String AVG_SALE_PRICE           = "AVG_SALE_PRICE";

    // EXTRA ITEM INFO
    @DataType(type = "VARCHAR(100)")
    public static final String MODEL_NO                 = "MODEL_NO";

    @DataType(type = "VARCHAR(100)")
    public static final String ITEM_EXT_FIELD_1         = "ITEM_EXT_FIELD_1";

    @DataType(type = "VARCHAR(100)")
    public static final String ITEM_EXT_FIELD_2         = "ITEM_EXT_FIELD_2";

    /**
     * Keeps three digits after the point. WEIGHT_UNIT is free text of up to 20 characters, so the
     * schema does not limit it to a fixed set of units.
     */
    @DataType(type = "DECIMAL(30, 3)")
    public static final String WEIGHT                   = "WEIGHT";

    @DataType(type = "VARCHAR(20)")
    public static final String WEIGHT_UNIT              = "WEIGHT_UNIT";

    /**
     * A whole number only, with its unit kept as separate text in WARRENTY_UNIT.
     */
    @DataType(type = "INTEGER")
    public static final String WARRENTY                 = "WARRENTY";

    @DataType(type = "VARCHAR(20)")
    public static final String WARRENTY_UNIT            = "WARRENTY_UNIT";

    // GODOWN / LOCATION
    @Index
    @DataType(type = "BIGINT")
    public static final String GODOWN_ID                = "GODOWN_ID";

    /**
     * At VARCHAR(50), this is shorter than the other name columns here, which run from 100 to 250
     * characters.
     */
    @DataType(type = "VARCHAR(50)")
    public static final String GODOWN_NAME              = "GODOWN_NAME";

    // STOCK & VALUATION
    @DataType(type = "DOUBLE")
    public static final String OPENING_STOCK            = "OPENING_STOCK";

    /**
     * Quantities in the *_STOCK columns are DOUBLE, while their *_VALUE partners are DECIMAL(30,
     * 6). Sums of quantities can therefore show binary rounding, as 0.1 + 0.2 yields
     * 0.30000000000000004, while values stay exact decimals.
     */
    @DataType(type = "DECIMAL(30, 6)")
    public static final String OPENING_VALUE            = "OPENING_VALUE";

    @DataType(type = "DOUBLE")
    public static final String INWARD_STOCK             = "INWARD_STOCK";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String INWARD_VALUE             = "INWARD_VALUE";

    @DataType(type = "DOUBLE")
    public static final String OUTWARD_STOCK            = "OUTWARD_STOCK";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String OUTWARD_VALUE            = "OUTWARD_VALUE";

    @DataType(type = "DOUBLE")
    public static final String CLOSING_STOCK            = "CLOSING_STOCK";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String CLOSING_VALUE            = "CLOSING_VALUE";

    /**
     * An INTEGER, unlike the BIGINT audit columns below, so under the usual 32-bit INTEGER it tops
     * out at 2147483647.
     */
    @DataType(type = "INTEGER")
    public static final String LAST_VALUATION           = "LAST_VALUATION";

    // AUDIT COLUMNS
    @DataType(type = "BIGINT")
    public static final String CREATE_ON                = "CREATE_ON";

    /**
     * Like CREATE_ON and the MODIFY_* columns, this has no default, so it is NULL after an insert
     * that omits it.
     */
    @DataType(type = "BIGINT")
    public static final String CREATE_BY                = "CREATE_BY";

    @DataType(type = "BIGINT")
    public static final String MODIFY_ON                = "MODIFY_ON";

    @DataType(type = "BIGINT")
    public static final String MODIFY_BY                = "MODIFY_BY";

    /**
     * The only column in this table with a DEFAULT, so an insert that leaves it out stores 'Y'.
     */
    @Index
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'")
    public static final String IS_ACTIVE                = "IS_ACTIVE";

}
