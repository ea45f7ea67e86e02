/*
 * Declares the columns of the INV_VOUCHER_MASTER table as string constants on an interface that
 * has no methods or state. Each constant's value is the same text as its name, and its @DataType
 * annotation attaches a SQL type fragment to that column. Only LONGDATE and LEDGER_ID also carry
 * @Index. Code that needs a column name can use these compile-time constants, so changing a
 * constant's value changes which column every such use refers to.
 */
package px.dordatix.db.schema.tables.invvch;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Index;
import com.dordatix.desktop.db2.schema.Table;

/**
 * The table name comes from this annotation, not from the interface name. The ID column, typed
 * "BIGINT PRIMARY KEY", is the only column whose type fragment carries a key constraint, so every
 * other column here is a plain typed column with no uniqueness or not-null rule declared.
 */
@Table(tableName = "INV_VOUCHER_MASTER")
public interface T__InvVoucherMaster {

	// ##################### VOUCHER HEAD DETAILS ##############################
	@DataType(type = "BIGINT PRIMARY KEY")
	public static final String ID = "ID";

	/**
	 * VCH_GROUP is a whole number, while VCH_TYPE beside it is free text of up to 50 characters.
	 * Lookups by group and by type therefore compare values of different kinds.
	 */
	@DataType(type = "INTEGER")
	public static final String VCH_GROUP = "VCH_GROUP";

	@DataType(type = "VARCHAR(50)")
	public static final String VCH_TYPE = "VCH_TYPE";

	@DataType(type = "VARCHAR(20)")
	public static final String FYEAR = "FYEAR";

	/**
	 * SL_NO is an INTEGER, while PREFIX (30 chars) and VCH_NO (40 chars) are text. A voucher
	 * number built by joining a 30-character prefix with the digits of SL_NO can exceed the 40
	 * characters VCH_NO allows.
	 */
	@DataType(type = "INTEGER")
	public static final String SL_NO = "SL_NO";

	@DataType(type = "VARCHAR(30)")
	public static final String PREFIX = "PREFIX";

	@DataType(type = "VARCHAR(40)")
	public static final String VCH_NO = "VCH_NO";

	@DataType(type = "VARCHAR(40)")
	public static final String PRINT_NAME = "PRINT_NAME";

	@DataType(type = "VARCHAR(20)")
	public static final String INVENTORY_IO = "INVENTORY_IO";

	@DataType(type = "VARCHAR(20)")
	public static final String TAX_IO = "TAX_IO";

	/**
	 * The IS_* flag columns are VARCHAR(3), so any value stored in them must be at most three
	 * characters long. IS_ACTIVE further down is narrower, at one character.
	 */
	@DataType(type = "VARCHAR(3)")
	public static final String IS_INTERSTATE = "IS_INTERSTATE";

	@DataType(type = "INTEGER")
	public static final String CREDIT_TERM = "CREDIT_TERM";

	/**
	 * DUE_DATE is a BIGINT, not a SQL date type, so it holds a numeric date value. CREDIT_TERM is
	 * an INTEGER, and any rule linking the two is kept outside this schema.
	 */
	@DataType(type = "BIGINT")
	public static final String DUE_DATE = "DUE_DATE";

	@DataType(type = "VARCHAR(3)")
	public static final String IS_INCLUSIVE_OF_TAX = "IS_INCLUSIVE_OF_TAX";

	@DataType(type = "VARCHAR(3)")
	public static final String IS_DISC_IN_PERCENTAGE = "IS_DISC_IN_PERCENTAGE";

	@DataType(type = "VARCHAR(3)")
	public static final String IS_GST_REGISTERED = "IS_GST_REGISTERED";

	@DataType(type = "VARCHAR(3)")
	public static final String IS_GST_RCM = "IS_GST_RCM";

	@DataType(type = "VARCHAR(100)")
	public static final String GST_PLACE_OF_SUPPLY = "GST_PLACE_OF_SUPPLY";

	@DataType(type = "VARCHAR(100)")
	public static final String EWAY_BILL_NO = "EWAY_BILL_NO";

	/**
	 * EWAY_BILL_DATE is stored as text (VARCHAR(50)), unlike the BIGINT date columns such as
	 * DUE_DATE and LONGDATE. Sorting or range checks on it compare strings, not numbers.
	 */
	@DataType(type = "VARCHAR(50)")
	public static final String EWAY_BILL_DATE = "EWAY_BILL_DATE";

	@DataType(type = "VARCHAR(50)")
	public static final String TRANSPORTER_NAME = "TRANSPORTER_NAME";

	@DataType(type = "VARCHAR(50)")
	public static final String VEHICLE_NO = "VEHICLE_NO";

	/**
	 * LONGDATE is one of only two indexed columns here. A BIGINT date lets range filters use plain
	 * numeric comparison against this index.
	 */
	@Index
	@DataType(type = "BIGINT")
	public static final String LONGDATE = "LONGDATE";

	// TRADE DETAILS
	@DataType(type = "BIGINT")
	public static final String CUSTOMER_ID = "CUSTOMER_ID";

	@Index
	@DataType(type = "BIGINT")
	public static final String LEDGER_ID = "LEDGER_ID";

	@DataType(type = "BIGINT")
	public static final String AC_LEDGER = "AC_LEDGER";

	@DataType(type = "BIGINT")
	public static final String TAX_LEDGER = "TAX_LEDGER";

	@DataType(type = "BIGINT")
	public static final String EXTRA_CHARGE_LEDGER = "EXTRA_CHARGE_LEDGER";

	@DataType(type = "BIGINT")
	public static final String ADJUSTMENT_LEDGER = "ADJUSTMENT_LEDGER";

	@DataType(type = "BIGINT")
	public static final String ROUND_OFF_LEDGER = "ROUND_OFF_LEDGER";

	/**
	 * The ACID_* columns are all BIGINT ids with no foreign-key clause in their type fragments.
	 * Nothing in this schema ties them to the *_LEDGER columns above, so keeping them consistent
	 * is left to the code that writes them.
	 */
	@DataType(type = "BIGINT")
	public static final String ACID_PARTY = "ACID_PARTY";

	@DataType(type = "BIGINT")
	public static final String ACID_ACCOUNT = "ACID_ACCOUNT";

	@DataType(type = "BIGINT")
	public static final String ACID_TAX = "ACID_TAX";

	@DataType(type = "BIGINT")
	public static final String ACID_EXT_CHARGE = "ACID_EXT_CHARGE";

	@DataType(type = "BIGINT")
	public static final String ACID_ADJUSTMENT = "ACID_ADJUSTMENT";

	@DataType(type = "BIGINT")
	public static final String ACID_ROFF = "ACID_ROFF";

	@DataType(type = "BIGINT")
	public static final String ACID_CASH_RCPT = "ACID_CASH_RCPT";

	@DataType(type = "BIGINT")
	public static final String ACID_BANK_RCPT = "ACID_BANK_RCPT";

	@DataType(type = "BIGINT")
	public static final String ACID_CASH_RCPT_CR = "ACID_CASH_RCPT_CR";

	@DataType(type = "BIGINT")
	public static final String ACID_BANK_RCPT_CR = "ACID_BANK_RCPT_CR";

	// INTER LINKING VOUCHERS
	@DataType(type = "BIGINT")
	public static final String PARENT_ID = "PARENT_ID";

	/**
	 * The PARENT_* and CHILD_* triples each store an id, a type and a number for a linked voucher.
	 * The type and number copies are kept as 50-character text, while VCH_NO on this table allows
	 * 40.
	 */
	@DataType(type = "VARCHAR(50)")
	public static final String PARENT_TYPE = "PARENT_TYPE";

	@DataType(type = "VARCHAR(50)")
	public static final String PARENT_VCH_NO = "PARENT_VCH_NO";

	@DataType(type = "BIGINT")
	public static final String CHILD_ID = "CHILD_ID";

	@DataType(type = "VARCHAR(50)")
	public static final String CHILD_TYPE = "CHILD_TYPE";

	@DataType(type = "VARCHAR(50)")
	public static final String CHILD_VCH_NO = "CHILD_VCH_NO";

	// ----------- RETURN ADJUSTMENT ----------------
	@DataType(type = "BIGINT")
	public static final String RETURN_VCH_ID = "RETURN_VCH_ID";

	@DataType(type = "VARCHAR(50)")
	public static final String RETURN_VCH_TYPE = "RETURN_VCH_TYPE";

	@DataType(type = "VARCHAR(50)")
	public static final String RETURN_VCH_NO = "RETURN_VCH_NO";

	/**
	 * RETURN_VCH_AMOUNT keeps six decimal places, while the receipt columns below keep two. An
	 * amount such as 10.123456 copied from here into RECEIPT_TOTAL cannot be held exactly there.
	 */
	@DataType(type = "DECIMAL(30, 6)")
	public static final String RETURN_VCH_AMOUNT = "RETURN_VCH_AMOUNT";

	@DataType(type = "BIGINT")
	public static final String RETURN_ADJUSTED_BY = "RETURN_ADJUSTED_BY";

	@DataType(type = "BIGINT")
	public static final String RETURN_ADJUSTED_ON = "RETURN_ADJUSTED_ON";

	// ---------------- RECEIPT AGAINST SALE ---------------

	@DataType(type = "BIGINT")
	public static final String RECEIPT_CASH_LEDGER_ID = "RECEIPT_CASH_LEDGER_ID";

	@DataType(type = "BIGINT")
	public static final String RECEIPT_BANK_LEDGER_ID = "RECEIPT_BANK_LEDGER_ID";

	@DataType(type = "BIGINT")
	public static final String RECEIPT_CASH_VCH_ID = "RECEIPT_CASH_VCH_ID";

	@DataType(type = "BIGINT")
	public static final String RECEIPT_BANK_VCH_ID = "RECEIPT_BANK_VCH_ID";

	/**
	 * The receipt amounts use DECIMAL(30, 2): 28 digits before the point and 2 after. A value like
	 * 1500.75 fits exactly, but 1500.755 does not.
	 */
	@DataType(type = "DECIMAL(30, 2)")
	public static final String RECEIPT_TO_CASH = "RECEIPT_TO_CASH";

	@DataType(type = "DECIMAL(30, 2)")
	public static final String RECEIPT_TO_BANK = "RECEIPT_TO_BANK";

	@DataType(type = "DECIMAL(30, 2)")
	public static final String RECEIPT_TOTAL = "RECEIPT_TOTAL";

	@DataType(type = "DECIMAL(30, 2)")
	public static final String CASH_FROM_CUSTOMER = "CASH_FROM_CUSTOMER";

	@DataType(type = "DECIMAL(30, 2)")
	public static final String CASH_TO_CUSTOMER = "CASH_TO_CUSTOMER";

	// -------------- POINT RUNNING MASTER ------------------
	@DataType(type = "VARCHAR(3)")
	public static final String CALCULATE_POINT = "CALCULATE_POINT";

	/**
	 * POINT_CONFIG_ID is a BIGINT id. POINT_COLLECTED and POINT_REDEEMED below are DECIMAL(30, 6),
	 * so point values may be fractional.
	 */
	@DataType(type = "BIGINT")
	public static final String POINT_CONFIG_ID = "POINT_CONFIG_ID";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String POINT_COLLECTED = "POINT_COLLECTED";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String POINT_REDEEMED = "POINT_REDEEMED";

	// ######################## DETAILS #############################
	@DataType(type = "VARCHAR(50)")
	public static final String BILL_NO = "BILL_NO";

	/**
	 * BILL_DATE, like ORDER_DATE and the challan dates, is text rather than a number. Its width
	 * (30) differs from ORDER_DATE's (20), so the same date string may fit one column but not the
	 * other.
	 */
	@DataType(type = "VARCHAR(30)")
	public static final String BILL_DATE = "BILL_DATE";

	@DataType(type = "VARCHAR(100)")
	public static final String ORDER_NO = "ORDER_NO";

	@DataType(type = "VARCHAR(20)")
	public static final String ORDER_DATE = "ORDER_DATE";

	@DataType(type = "VARCHAR(100)")
	public static final String CHALLAN_NO1 = "CHALLAN_NO1";

	@DataType(type = "VARCHAR(20)")
	public static final String CHALLAN_DATE1 = "CHALLAN_DATE1";

	@DataType(type = "VARCHAR(100)")
	public static final String CHALLAN_NO2 = "CHALLAN_NO2";

	@DataType(type = "VARCHAR(20)")
	public static final String CHALLAN_DATE2 = "CHALLAN_DATE2";

	@DataType(type = "VARCHAR(100)")
	public static final String BUYER_NAME = "BUYER_NAME";

	@DataType(type = "VARCHAR(250)")
	public static final String BUYER_ADDRESS = "BUYER_ADDRESS";

	@DataType(type = "VARCHAR(50)")
	public static final String BUYER_PHONE_NO = "BUYER_PHONE_NO";

	/**
	 * BUYER_GSTN is free text of up to 50 characters. No format is enforced by the type.
	 */
	@DataType(type = "VARCHAR(50)")
	public static final String BUYER_GSTN = "BUYER_GSTN";

	@DataType(type = "VARCHAR(50)")
	public static final String DELIVERY_MODE = "DELIVERY_MODE";

	@DataType(type = "VARCHAR(250)")
	public static final String DELIVERY_ADDRESS = "DELIVERY_ADDRESS";

	@DataType(type = "VARCHAR(250)")
	public static final String DELIVERY_NOTE = "DELIVERY_NOTE";

	@DataType(type = "VARCHAR(250)")
	public static final String OTHER_NOTE = "OTHER_NOTE";

	@DataType(type = "VARCHAR(250)")
	public static final String EXTRA_CHARGE_HEAD = "EXTRA_CHARGE_HEAD";

	// ######################## CALCULATED DETAILS #############################
	@DataType(type = "INTEGER")
	public static final String ITEM_COUNT = "ITEM_COUNT";

	@DataType(type = "INTEGER")
	public static final String PKT_COUNT = "PKT_COUNT";

	/**
	 * TOTAL_WEIGHT is stored as VARCHAR(50), so the database cannot sum or compare it numerically,
	 * unlike the DECIMAL totals that follow.
	 */
	@DataType(type = "VARCHAR(50)")
	public static final String TOTAL_WEIGHT = "TOTAL_WEIGHT";

	/**
	 * TOTAL_QNTY is an INTEGER, so a fractional total such as 2.5 cannot be stored exactly.
	 * Per-unit amounts in the sums below use DECIMAL(30, 6).
	 */
	@DataType(type = "INTEGER")
	public static final String TOTAL_QNTY = "TOTAL_QNTY";

	/**
	 * These calculated totals use DECIMAL(30, 6): up to 24 digits before the point and six after,
	 * e.g. 123456.789012.
	 */
	@DataType(type = "DECIMAL(30, 6)")
	public static final String SUM_MRP = "SUM_MRP";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String SUM_BILLED_AMOUNT = "SUM_BILLED_AMOUNT";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String SUM_BILLED_AMOUNT_INCL_TAX = "SUM_BILLED_AMOUNT_INCL_TAX";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String SUM_TREAD_DISCOUNT = "SUM_TREAD_DISCOUNT";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String SUM_TREAD_DISCOUNT_INCL_TAX = "SUM_TREAD_DISCOUNT_INCL_TAX";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String CASH_DISC_PERCENTAGE = "CASH_DISC_PERCENTAGE";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String CASH_DISC_AMOUNT = "CASH_DISC_AMOUNT";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String CASH_DISC_AMOUNT_INCL_TAX = "CASH_DISC_AMOUNT_INCL_TAX";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String TOTAL_DISC_AMOUNT = "TOTAL_DISC_AMOUNT";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String TOTAL_DISC_AMOUNT_INCL_TAX = "TOTAL_DISC_AMOUNT_INCL_TAX";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String SUM_ITEM_TOTAL = "SUM_ITEM_TOTAL";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String SUM_BILL_SUNDRY = "SUM_BILL_SUNDRY";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String TAXABLE_VALUE = "TAXABLE_VALUE";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String TAX_AMOUNT = "TAX_AMOUNT";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String TOTAL_AMOUNT = "TOTAL_AMOUNT";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String EXTRA_CHARGE = "EXTRA_CHARGE";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String ADJUSTMENT = "ADJUSTMENT";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String ROUND_OFF = "ROUND_OFF";

	/**
	 * GRAND_TOTAL and PAYABLE_AMOUNT share the six-place scale of the other calculated totals.
	 * They are stored values, not computed by the schema, so they stay correct only if the writing
	 * code keeps them in step.
	 */
	@DataType(type = "DECIMAL(30, 6)")
	public static final String GRAND_TOTAL = "GRAND_TOTAL";

	@DataType(type = "DECIMAL(30, 6)")
	public static final String PAYABLE_AMOUNT = "PAYABLE_AMOUNT";

	// ##################### LOGIN AND FEEDBACKS ##############################
	@DataType(type = "BIGINT")
	public static final String CREATE_ON = "CREATE_ON";

	@DataType(type = "BIGINT")
	public static final String CREATE_BY = "CREATE_BY";

	@DataType(type = "BIGINT")
	public static final String MODIFY_ON = "MODIFY_ON";

	@DataType(type = "BIGINT")
	public static final String MODIFY_BY = "MODIFY_BY";

	/**
	 * IS_ACTIVE is the only column with a DEFAULT in its fragment: if the fragment is applied, a
	 * row inserted without this column gets 'Y'. At one character wide, it cannot hold the
	 * three-character flag values the IS_* columns above allow.
	 */
	@DataType(type = "VARCHAR(1) DEFAULT 'Y'")
	public static final String IS_ACTIVE = "IS_ACTIVE";

	@DataType(type = "BIGINT")
	public static final String REF_ID = "REF_ID";

	// ------------------ Sale Person Incentive Settings ------------------
	@DataType(type = "BIGINT")
	public static final String SALES_PERSON_ID = "SALES_PERSON_ID";

	@DataType(type = "VARCHAR(200)")
	public static final String SALES_PERSON_NAME = "SALES_PERSON_NAME";

	/**
	 * The SALES_PERSON_CB, _CP and _CA columns keep three decimal places, a scale different from
	 * both the 2-place receipt columns and the 6-place totals.
	 */
	@DataType(type = "DECIMAL(30, 3)")
	public static final String SALES_PERSON_CB = "SALES_PERSON_CB";

	@DataType(type = "DECIMAL(30, 3)")
	public static final String SALES_PERSON_CP = "SALES_PERSON_CP";

	@DataType(type = "DECIMAL(30, 3)")
	public static final String SALES_PERSON_CA = "SALES_PERSON_CA";

	/**
	 * SALES_PERSON_JRNL_ID and SALES_PERSON_JRNL_NO store the same pairing of numeric id and text
	 * number used for linked vouchers elsewhere in this table.
	 */
	@DataType(type = "BIGINT")
	public static final String SALES_PERSON_JRNL_ID = "SALES_PERSON_JRNL_ID";

	@DataType(type = "VARCHAR(50)")
	public static final String SALES_PERSON_JRNL_NO = "SALES_PERSON_JRNL_NO";

	// ------------------ Referred By Details ------------------
	@DataType(type = "VARCHAR(200)")
	public static final String REF_BY = "REF_BY";

	@DataType(type = "VARCHAR(50)")
	public static final String REF_NO = "REF_NO";

	@DataType(type = "VARCHAR(50)")
	public static final String REF_DATE = "REF_DATE";

	/**
	 * VCH_STATUS is text, and VCH_STATUS_CODE below is an INTEGER holding the status as a number.
	 * The schema does not keep the two in agreement.
	 */
	@DataType(type = "VARCHAR(50)")
	public static final String VCH_STATUS = "VCH_STATUS";

	@DataType(type = "INTEGER")
	public static final String VCH_STATUS_CODE = "VCH_STATUS_CODE";

	// ------------------ MEDEX ---------------
	@DataType(type = "BIGINT")
	public static final String MDX_DOC_ID = "MDX_DOC_ID";

	@DataType(type = "VARCHAR(200)")
	public static final String MDX_DOC_NAME = "MDX_DOC_NAME";

	@DataType(type = "VARCHAR(40)")
	public static final String MDX_DOC_PHONE = "MDX_DOC_PHONE";

	@DataType(type = "VARCHAR(200)")
	public static final String MDX_PATIENT_NAME = "MDX_PATIENT_NAME";

	@DataType(type = "VARCHAR(40)")
	public static final String MDX_PATIENT_PHONE = "MDX_PATIENT_PHONE";

	@DataType(type = "VARCHAR(50)")
	public static final String MDX_PRESCRIPTION_NO = "MDX_PRESCRIPTION_NO";

	/**
	 * MDX_PRESCRIPTION_DT is a text date of up to 50 characters, following the string form of
	 * REF_DATE and BILL_DATE rather than the BIGINT form of LONGDATE.
	 */
	@DataType(type = "VARCHAR(50)")
	public static final String MDX_PRESCRIPTION_DT = "MDX_PRESCRIPTION_DT";
}
