/*
 * Declares the columns of the INVENTORY_PRICING table as String constants. Each constant's value
 * equals its field name, and each carries its SQL type text in @DataType. @Table on the interface
 * gives the table name, and three columns (INV_ID, P_BARCODE, IS_ACTIVE) are marked @Index. The
 * interface has no methods and no state; it only holds these names and their annotations. All
 * money and percentage columns share one decimal precision, and the date and audit columns are
 * BIGINT.
 */
package px.dordatix.db.schema.tables.inv;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Index;
import com.dordatix.desktop.db2.schema.Table;

/**
 * Fields in an interface are implicitly public, static and final, so the explicit modifiers change
 * nothing. Each value is a compile-time constant String, so the literal is copied into every class
 * that uses it when that class is compiled, and a changed value reaches those classes only after
 * they are recompiled.
 */
@Table(tableName = "INVENTORY_PRICING")
public interface T__InventoryPricing {

    /**
     * The type text has no default or identity clause, so under standard SQL an insert must supply
     * ID itself. A NULL or a repeated value violates the primary key and is rejected.
     */
    @DataType(type = "BIGINT PRIMARY KEY")
    public static final String ID                       = "ID";

    /**
     * Indexed but not unique, so many pricing rows may share one INV_ID and a lookup by it can
     * return several rows. The type text has no REFERENCES clause, so the database does not check
     * that the value matches any other row.
     */
    @Index
    @DataType(type = "BIGINT")
    public static final String INV_ID                   = "INV_ID";

    @DataType(type = "VARCHAR(30)")
    public static final String BATCH_NO                 = "BATCH_NO";

    /**
     * Indexed without UNIQUE, so two rows may hold the same barcode and a lookup by it may match
     * more than one.
     */
    @Index
    @DataType(type = "VARCHAR(30)")
    public static final String P_BARCODE                = "P_BARCODE";

    @DataType(type = "VARCHAR(30)")
    public static final String COLOR_NAME               = "COLOR_NAME";

    @DataType(type = "VARCHAR(30)")
    public static final String SIZE_NAME                = "SIZE_NAME";

    @DataType(type = "VARCHAR(30)")
    public static final String DESIGN_NAME              = "DESIGN_NAME";

    // DATES
    @DataType(type = "BIGINT")
    public static final String MFG_DATE                 = "MFG_DATE";

    /**
     * Like MFG_DATE above, this is a BIGINT rather than a SQL date type, so ordering and range
     * checks compare plain numbers.
     */
    @DataType(type = "BIGINT")
    public static final String EXP_DATE                 = "EXP_DATE";

    // TAX INFO
    @DataType(type = "BIGINT")
    public static final String TAX_CLASS                = "TAX_CLASS";

    @DataType(type = "VARCHAR(30)")
    public static final String TAX_TYPE                 = "TAX_TYPE";

    /**
     * DECIMAL(30, 6) holds up to 24 digits before the point and 6 after, so a rate of 18.5 is kept
     * exactly as 18.500000. Every decimal column in this table uses this same precision.
     */
    @DataType(type = "DECIMAL(30, 6)")
    public static final String TAX_PERCENTAGE           = "TAX_PERCENTAGE";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String CESS_PERCENTAGE          = "CESS_PERCENTAGE";

    /**
     * Single-character flag, as is IS_GST_ON_PRICE, with no default, so it stays NULL unless an
     * insert supplies it.
     */
    @DataType(type = "VARCHAR(1)")
    public static final String IS_GST_RCM               = "IS_GST_RCM";

    @DataType(type = "VARCHAR(1)")
    public static final String IS_GST_ON_PRICE          = "IS_GST_ON_PRICE";

    // MRP
    @DataType(type = "DECIMAL(30, 6)")
    public static final String MRP                      = "MRP";

    /**
     * Price and cost figures come as a plain column and a matching _SU column of the same type.
     * The schema stores each as an independent value, with no constraint tying one to the other.
     */
    @DataType(type = "DECIMAL(30, 6)")
    public static final String MRP_SU                   = "MRP_SU";

    // COST
    @DataType(type = "DECIMAL(30, 6)")
    public static final String COST_WITH_TAX            = "COST_WITH_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String COST_WITH_TAX_SU         = "COST_WITH_TAX_SU";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String COST_WITHOUT_TAX         = "COST_WITHOUT_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String COST_WITHOUT_TAX_SU      = "COST_WITHOUT_TAX_SU";

    // PRICE
    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX           = "PRICE_WITH_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_SU        = "PRICE_WITH_TAX_SU";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX        = "PRICE_WITHOUT_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_SU     = "PRICE_WITHOUT_TAX_SU";

    // LIFETIME PRICING
    @DataType(type = "DECIMAL(30, 6)")
    public static final String LAST_PURCHASE_PRICE      = "LAST_PURCHASE_PRICE";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String AVG_PURCHASE_PRICE       = "AVG_PURCHASE_PRICE";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String LAST_SALE_PRICE          = "LAST_SALE_PRICE";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String AVG_SALE_PRICE           = "AVG_SALE_PRICE";

    // DISCOUNT
    @DataType(type = "DECIMAL(30, 6)")
    public static final String DEFAULT_PURCHASE_DISCOUNT = "DEFAULT_PURCHASE_DISCOUNT";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String DEFAULT_SALE_DISCOUNT    = "DEFAULT_SALE_DISCOUNT";

    /**
     * Only this table has this column; INVENTORY_STOCKS carries just the two default discounts and
     * MIN_MARGIN_P.
     */
    @DataType(type = "DECIMAL(30, 6)")
    public static final String MAX_SALE_DISCOUNT        = "MAX_SALE_DISCOUNT";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String MIN_MARGIN_P             = "MIN_MARGIN_P";

    // MEDX
    @DataType(type = "DECIMAL(30, 6)")
    public static final String PTR                      = "PTR";

    // PRICE 1
    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_1         = "PRICE_WITH_TAX_1";

    /**
     * The ten numbered tiers each pair a with-tax and a without-tax column, held independently.
     * INVENTORY_STOCKS declares the same ten pairs under the same names, so a tier added to one
     * table has no counterpart in the other unless added to both.
     */
    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_1      = "PRICE_WITHOUT_TAX_1";

    // PRICE 2
    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_2         = "PRICE_WITH_TAX_2";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_2      = "PRICE_WITHOUT_TAX_2";

    // PRICE 3
    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_3         = "PRICE_WITH_TAX_3";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_3      = "PRICE_WITHOUT_TAX_3";

    // PRICE 4
    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_4         = "PRICE_WITH_TAX_4";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_4      = "PRICE_WITHOUT_TAX_4";

    // PRICE 5
    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_5         = "PRICE_WITH_TAX_5";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_5      = "PRICE_WITHOUT_TAX_5";

    // PRICE 6
    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_6         = "PRICE_WITH_TAX_6";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_6      = "PRICE_WITHOUT_TAX_6";

    // PRICE 7
    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_7         = "PRICE_WITH_TAX_7";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_7      = "PRICE_WITHOUT_TAX_7";

    // PRICE 8
    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_8         = "PRICE_WITH_TAX_8";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_8      = "PRICE_WITHOUT_TAX_8";

    // PRICE 9
    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_9         = "PRICE_WITH_TAX_9";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_9      = "PRICE_WITHOUT_TAX_9";

    // PRICE 10
    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITH_TAX_10        = "PRICE_WITH_TAX_10";

    @DataType(type = "DECIMAL(30, 6)")
    public static final String PRICE_WITHOUT_TAX_10     = "PRICE_WITHOUT_TAX_10";

    // UNITS
    @DataType(type = "INTEGER")
    public static final String SALES_UNIT               = "SALES_UNIT";

    /**
     * SALES_UNIT and PURCHASE_UNIT are INTEGER here, while the unit columns in INVENTORY_STOCKS
     * are VARCHAR(30) text.
     */
    @DataType(type = "INTEGER")
    public static final String PURCHASE_UNIT            = "PURCHASE_UNIT";

    // CURRENCY
    @DataType(type = "VARCHAR(3)")
    public static final String CURRENCY                 = "CURRENCY";

    /**
     * APPLY_FROM is a BIGINT stored the same way as MFG_DATE and EXP_DATE; CURRENCY above allows
     * at most three characters.
     */
    @DataType(type = "BIGINT")
    public static final String APPLY_FROM               = "APPLY_FROM";

    // AUDIT
    @DataType(type = "BIGINT")
    public static final String CREATE_ON                = "CREATE_ON";

    /**
     * The audit columns are BIGINT with no default. They stay NULL on insert unless supplied, and
     * keep their old value on update unless set.
     */
    @DataType(type = "BIGINT")
    public static final String CREATE_BY                = "CREATE_BY";

    @DataType(type = "BIGINT")
    public static final String MODIFY_ON                = "MODIFY_ON";

    @DataType(type = "BIGINT")
    public static final String MODIFY_BY                = "MODIFY_BY";

    /**
     * This is the only column in this table with a DEFAULT, so an insert that omits it stores 'Y'.
     * The index lets queries filter rows by this flag.
     */
    @Index
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'")
    public static final String IS_ACTIVE               = "IS_ACTIVE";
}
