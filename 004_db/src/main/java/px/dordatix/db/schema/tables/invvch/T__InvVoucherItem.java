/*
 * Declares the INV_VOUCHER_ITEM table as string constants whose values equal their names. Each
 * carries its SQL type in @DataType, and three of them also carry @Index. Ids and audit stamps are
 * BIGINT, every amount, rate and quantity is DECIMAL(30, 6), and the flags other than IS_ACTIVE
 * are VARCHAR(3). Several totals come in a plain form plus _INCL_TAX and _EXCL_TAX forms, so a
 * writer that changes one form leaves the others as they were unless it writes them too.
 */
package px.dordatix.db.schema.tables.invvch;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Index;
import com.dordatix.desktop.db2.schema.Table;

/**
 * One row per voucher line; the columns are those of InvVoucher. Views select VCH.* from this table
 * next to the master, item and stock columns, so no column here may share a name with those.
 */
@Table(tableName = "INV_VOUCHER_ITEM")
public interface T__InvVoucherItem {

    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

    /**
     * MASTER_ID, ITEM_ID and STOCK_ID are the only indexed columns besides the key, so lookups of
     * lines by master, item or stock row can use an index.
     */
    @Index
    @DataType(type = "BIGINT")
    String MASTER_ID = "MASTER_ID";

    @Index
    @DataType(type = "BIGINT")
    String ITEM_ID = "ITEM_ID";

    /**
     * PRICING_ID has no index, unlike ITEM_ID and STOCK_ID, so filtering lines on it reads the
     * whole table.
     */
    @DataType(type = "BIGINT")
    String PRICING_ID = "PRICING_ID";

    @Index
    @DataType(type = "BIGINT")
    String STOCK_ID = "STOCK_ID";

    @DataType(type = "BIGINT")
    String ITEM_LEDGER_ID = "ITEM_LEDGER_ID";

    /**
     * BATCH_NO, BARCODE and the size and colour names are all VARCHAR(30); a longer value does not
     * fit the column.
     */
    @DataType(type = "VARCHAR(30)")
    String BATCH_NO = "BATCH_NO";

    @DataType(type = "VARCHAR(30)")
    String BARCODE = "BARCODE";

    @DataType(type = "VARCHAR(30)")
    String FSN_SIZE_NAME = "FSN_SIZE_NAME";

    @DataType(type = "VARCHAR(30)")
    String FSN_COLOR_NAME = "FSN_COLOR_NAME";

    /**
     * CURRENCY holds at most 10 characters, and CURRENCY_VALUE uses the same DECIMAL(30, 6) as the
     * amounts.
     */
    @DataType(type = "VARCHAR(10)")
    String CURRENCY = "CURRENCY";

    @DataType(type = "DECIMAL(30, 6)")
    String CURRENCY_VALUE = "CURRENCY_VALUE";

    @DataType(type = "BIGINT")
    String GODOWN_ID = "GODOWN_ID";

    /**
     * DESCRIPTION allows 250 characters, and MNF_COMPANY below stores the company name as text
     * next to MNF_COMPANY_ID. A later rename of that company therefore does not change lines
     * already written.
     */
    @DataType(type = "VARCHAR(250)")
    String DESCRIPTION = "DESCRIPTION";

    @DataType(type = "BIGINT")
    String MNF_COMPANY_ID = "MNF_COMPANY_ID";

    @DataType(type = "VARCHAR(150)")
    String MNF_COMPANY = "MNF_COMPANY";

    /**
     * EXP_DATE is VARCHAR(30), not a BIGINT stamp like CREATE_ON, so it is kept exactly as
     * written, and sorting it as text need not follow date order.
     */
    @DataType(type = "VARCHAR(30)")
    String EXP_DATE = "EXP_DATE";

    /**
     * DECIMAL(30, 6) keeps at most 24 digits before the point and 6 after, so a value such as
     * 1.2345678 cannot keep its seventh decimal.
     */
    @DataType(type = "DECIMAL(30, 6)")
    String QNTY_BILLED = "QNTY_BILLED";

    @DataType(type = "DECIMAL(30, 6)")
    String QNTY_SHIPPED = "QNTY_SHIPPED";

    @DataType(type = "DECIMAL(30, 6)")
    String QNTY_UNBILLED = "QNTY_UNBILLED";

    /**
     * Each quantity is stored twice, as a number above and as VARCHAR(50) text here. The table
     * keeps no link between them, so they can disagree unless both are written together.
     */
    @DataType(type = "VARCHAR(50)")
    String QNTY_STR_BILLED = "QNTY_STR_BILLED";

    @DataType(type = "VARCHAR(50)")
    String QNTY_STR_SHIPPED = "QNTY_STR_SHIPPED";

    @DataType(type = "VARCHAR(50)")
    String QNTY_STR_UNBILLED = "QNTY_STR_UNBILLED";

    /**
     * The packaging quantity repeats the same number-and-text pairing, with its own unit column
     * kept apart from UNIT.
     */
    @DataType(type = "DECIMAL(30, 6)")
    String PKGING_QNTY = "PKGING_QNTY";

    @DataType(type = "VARCHAR(30)")
    String PKGING_UNIT = "PKGING_UNIT";

    @DataType(type = "VARCHAR(50)")
    String PKGING_STR_QNTY = "PKGING_STR_QNTY";

    @DataType(type = "VARCHAR(30)")
    String UNIT = "UNIT";

    /**
     * Read by VIEW_INV_VOUCHER_HSN; InvVoucher has no field for it, so nothing writes it.
     */
    @DataType(type = "VARCHAR(10)")
    String GST_UQC = "GST_UQC";

    @DataType(type = "DECIMAL(30, 6)")
    String MRP = "MRP";

    @DataType(type = "DECIMAL(30, 6)")
    String PTR = "PTR";

    @DataType(type = "DECIMAL(30, 6)")
    String PRICE = "PRICE";

    @DataType(type = "DECIMAL(30, 6)")
    String PRICE_EXCL_TAX = "PRICE_EXCL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String PRICE_INCL_TAX = "PRICE_INCL_TAX";

    /**
     * PRICE_WT, ACTUAL_TAXABLE and ACTUAL_TAX_AMOUNT are summed by VchItemLoader's item summaries
     * but have no field in InvVoucher, so nothing writes them.
     */
    @DataType(type = "DECIMAL(30, 6)")
    String PRICE_WT = "PRICE_WT";

    @DataType(type = "DECIMAL(30, 6)")
    String COST_EXCL_TAX = "COST_EXCL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String COST_INCL_TAX = "COST_INCL_TAX";

    /**
     * Two discounts sit side by side, the TREAD_ set and the CASH_ set, each with a percentage, an
     * amount and discounted prices incl and excl tax; their _IN_P flags are stored further down.
     */
    @DataType(type = "DECIMAL(30, 6)")
    String TREAD_DISC_PERCENTAGE = "TREAD_DISC_PERCENTAGE";

    @DataType(type = "DECIMAL(30, 6)")
    String TREAD_DISC_AMOUNT = "TREAD_DISC_AMOUNT";

    @DataType(type = "DECIMAL(30, 6)")
    String TREAD_DISCOUNTED_PRICE = "TREAD_DISCOUNTED_PRICE";

    @DataType(type = "DECIMAL(30, 6)")
    String TREAD_DISCOUNTED_PRICE_INCL_TAX = "TREAD_DISCOUNTED_PRICE_INCL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String TREAD_DISCOUNTED_PRICE_EXCL_TAX = "TREAD_DISCOUNTED_PRICE_EXCL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String CASH_DISC_PERCENTAGE = "CASH_DISC_PERCENTAGE";

    @DataType(type = "DECIMAL(30, 6)")
    String CASH_DISC_AMOUNT = "CASH_DISC_AMOUNT";

    @DataType(type = "DECIMAL(30, 6)")
    String DISCOUNTED_PRICE = "DISCOUNTED_PRICE";

    @DataType(type = "DECIMAL(30, 6)")
    String DISC_PRICE_INCL_TAX = "DISC_PRICE_INCL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String DISC_PRICE_EXCL_TAX = "DISC_PRICE_EXCL_TAX";

    /**
     * TAX_CLASS is a BIGINT while TAX_TYPE is text, and tax and cess each keep their own
     * percentage and amount columns.
     */
    @DataType(type = "BIGINT")
    String TAX_CLASS = "TAX_CLASS";

    @DataType(type = "VARCHAR(30)")
    String TAX_TYPE = "TAX_TYPE";

    @DataType(type = "DECIMAL(30, 6)")
    String TAX_PERCENTAGE = "TAX_PERCENTAGE";

    @DataType(type = "DECIMAL(30, 6)")
    String TAX_AMOUNT = "TAX_AMOUNT";

    @DataType(type = "DECIMAL(30, 6)")
    String CESS_PERCENTAGE = "CESS_PERCENTAGE";

    @DataType(type = "DECIMAL(30, 6)")
    String CESS_AMOUNT = "CESS_AMOUNT";

    /**
     * The VARCHAR(3) flags hold at most three characters, enough for a value such as YES.
     */
    @DataType(type = "VARCHAR(3)")
    String IS_GST_RCM = "IS_GST_RCM";

    /**
     * The totals that follow are stored per line; the table computes none of them, so each must be
     * written with the line.
     */
    @DataType(type = "DECIMAL(30, 6)")
    String MRP_TOTAL = "MRP_TOTAL";

    @DataType(type = "DECIMAL(30, 6)")
    String BILLED_AMOUNT = "BILLED_AMOUNT";

    @DataType(type = "DECIMAL(30, 6)")
    String SHIPPED_AMOUNT = "SHIPPED_AMOUNT";

    @DataType(type = "DECIMAL(30, 6)")
    String UNBILLED_AMOUNT = "UNBILLED_AMOUNT";

    @DataType(type = "DECIMAL(30, 6)")
    String BILLED_AMOUNT_EXCL_TAX = "BILLED_AMOUNT_EXCL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String SHIPPED_AMOUNT_EXCL_TAX = "SHIPPED_AMOUNT_EXCL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String UNBILLED_AMOUNT_EXCL_TAX = "UNBILLED_AMOUNT_EXCL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String TOTAL_TREAD_DISC = "TOTAL_TREAD_DISC";

    @DataType(type = "DECIMAL(30, 6)")
    String TOTAL_TREAD_DISC_INCL_TAX = "TOTAL_TREAD_DISC_INCL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String TOTAL_TREAD_DISC_EXCL_TAX = "TOTAL_TREAD_DISC_EXCL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String TOTAL_CASH_DISC = "TOTAL_CASH_DISC";

    @DataType(type = "DECIMAL(30, 6)")
    String TOTAL_DISC_AMOUNT = "TOTAL_DISC_AMOUNT";

    @DataType(type = "DECIMAL(30, 6)")
    String TOTAL_CASH_DISC_INCL_TAX = "TOTAL_CASH_DISC_INCL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String TOTAL_CASH_DISC_EXCL_TAX = "TOTAL_CASH_DISC_EXCL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String TOTAL_DISC_AMOUNT_INCL_TAX = "TOTAL_DISC_AMOUNT_INCL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String TOTAL_DISC_AMOUNT_EXCL_TAX = "TOTAL_DISC_AMOUNT_EXCL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String ITEM_TOTAL = "ITEM_TOTAL";

    @DataType(type = "DECIMAL(30, 6)")
    String ITEM_TOTAL_INCL_TAX = "ITEM_TOTAL_INCL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String ITEM_TOTAL_EXCL_TAX = "ITEM_TOTAL_EXCL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String TOTAL_TAX = "TOTAL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String TOTAL_TAX_AMOUNT = "TOTAL_TAX_AMOUNT";

    @DataType(type = "DECIMAL(30, 6)")
    String TOTAL_CESS_AMOUNT = "TOTAL_CESS_AMOUNT";

    @DataType(type = "DECIMAL(30, 6)")
    String ACTUAL_TAXABLE = "ACTUAL_TAXABLE";

    @DataType(type = "DECIMAL(30, 6)")
    String ACTUAL_TAX_AMOUNT = "ACTUAL_TAX_AMOUNT";

    @DataType(type = "DECIMAL(30, 6)")
    String TOTAL_AMOUNT = "TOTAL_AMOUNT";

    @DataType(type = "DECIMAL(30, 6)")
    String TOTAL_AMOUNT_EXCL_TAX = "TOTAL_AMOUNT_EXCL_TAX";

    @DataType(type = "DECIMAL(30, 6)")
    String TOTAL_AMOUNT_INCL_TAX = "TOTAL_AMOUNT_INCL_TAX";

    @DataType(type = "VARCHAR(3)")
    String IS_STOCK_RECONCILED = "IS_STOCK_RECONCILED";

    @DataType(type = "VARCHAR(3)")
    String IS_TREAD_DISC_IN_P = "IS_TREAD_DISC_IN_P";

    @DataType(type = "VARCHAR(3)")
    String IS_CASH_DISC_IN_P = "IS_CASH_DISC_IN_P";

    @DataType(type = "VARCHAR(3)")
    String HAS_ADDITIONAL_INFO = "HAS_ADDITIONAL_INFO";

    /**
     * SALES_PERSON_NAME is stored next to SALES_PERSON_ID, so a line keeps the name as it was
     * written.
     */
    @DataType(type = "BIGINT")
    String SALES_PERSON_ID = "SALES_PERSON_ID";

    @DataType(type = "VARCHAR(200)")
    String SALES_PERSON_NAME = "SALES_PERSON_NAME";

    @DataType(type = "DECIMAL(30, 6)")
    String SALES_PERSON_INCENTIVE_BASE = "SALES_PERSON_INCENTIVE_BASE";

    @DataType(type = "DECIMAL(30, 6)")
    String SALES_PERSON_INCENTIVE_P = "SALES_PERSON_INCENTIVE_P";

    @DataType(type = "DECIMAL(30, 6)")
    String SALES_PERSON_INCENTIVE_A = "SALES_PERSON_INCENTIVE_A";

    /**
     * CREATE_ON and MODIFY_ON are BIGINT like the _BY columns, so times are stored as numbers
     * rather than SQL timestamps.
     */
    @DataType(type = "BIGINT")
    String CREATE_ON = "CREATE_ON";

    @DataType(type = "BIGINT")
    String CREATE_BY = "CREATE_BY";

    @DataType(type = "BIGINT")
    String MODIFY_ON = "MODIFY_ON";

    @DataType(type = "BIGINT")
    String MODIFY_BY = "MODIFY_BY";

    /**
     * IS_ACTIVE is the only column here with a default; a row inserted without it gets 'Y', and
     * any other column left out stays NULL.
     */
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'")
    String IS_ACTIVE = "IS_ACTIVE";

}
