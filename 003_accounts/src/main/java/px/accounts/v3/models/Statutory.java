/*
 * Describes one tax master record from the STATUTORY_MASTER table: type, name, nature, taxability,
 * a reverse-charge flag and the integrated, state, central, cess, VAT and total rates. Each stored
 * property names its column twice, once in @Fields on the field and once in @Column on the setter,
 * with id also marked @Identity. Flags use single letters, "N" and "Y", and the audit user fields
 * are numbers, unlike the "YES"/"NO" strings and user names in Ledgers. TaxUtils keeps lists of
 * these records and copies them field by field.
 */
package px.accounts.v3.models;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__Statutory;

@Table(tableName = "STATUTORY_MASTER")
public class Statutory implements T__Statutory {

	/**
	 * Stays 0 in a new object until setId stores a value.
	 */
	@Identity
	@Fields(column = "ID")
	private long id = 0;
	
	@Fields(column = "TAX_TYPE")
	private String taxType = "";
	
	@Fields(column = "TAX_DESCRIPTION")
	private String taxDescription = "";
	
	@Fields(column = "TAX_NAME")
	private String taxName = "";
	
	@Fields(column = "TAX_NATURE")
	private String taxNature = "";
	
	@Fields(column = "TAXABILITY")
	private String taxability = "";
	
	/**
	 * New records are not reverse charge.
	 */
	@Fields(column = "IS_REVERSE_CHARGE")
	private String isReverseCharge = "N";
	
	/**
	 * Each rate is stored independently; nothing in this class derives totalTax from the parts, so
	 * a caller changing one rate must also set the total.
	 */
	@Fields(column = "INTEGRATED_TAX")
	private double integratedTax = 0;
	
	@Fields(column = "STATE_TAX")
	private double stateTax = 0;
	
	@Fields(column = "CENTRAL_TAX")
	private double centralTax = 0;
	
	@Fields(column = "CESS")
	private double cess = 0;
	
	@Fields(column = "VAT")
	private double vat = 0;
	
	@Fields(column = "TOTAL_TAX")
	private double totalTax = 0;
	
	/**
	 * Audit times default to construction time in milliseconds; the user fields that follow are
	 * longs defaulting to 0, not names.
	 */
	@Fields(column = "CREATE_ON")
	private long createOn = System.currentTimeMillis();
	
	@Fields(column = "CREATE_BY")
	private long createBy = 0;
	
	@Fields(column = "MODIFY_ON")
	private long modifyOn = System.currentTimeMillis();
	
	@Fields(column = "MODIFY_BY")
	private long modifyBy = 0;
	
	/**
	 * New records start active.
	 */
	@Fields(column = "IS_ACTIVE")
	private String isActive = "Y";

	private String[] transactionNatures = {
		"Deemed Exports Exempt",
		"Deemed Exports Taxable",
		"Exports Exempt",
		"Exports LUT/Bond",
		"Exports Taxable",
		"Imports Exempt",
		"Imprts Taxable",
		"Interstate Purchase Exempt",
		"Interstate Purchase from Unregistered Dealer - Exempt",
		"Interstate Purchase from Unregistered Dealer - Taxable",
		"Interstate Purchase Nil Rated",
		"Interstate Purchase Taxable",
		"Interstate Sales Exempt",
		"Interstate Sales Nil Rated",
		"Interstate Sales Taxable",
		"Purchase Exempt",
		"Purchase From Composition Dealer",
		"Purchase From SEZ Exempt",
		"Purchase From SEZ Taxable",
		"Purchase From Unregistered Dealer Exempt",
		"Purchase From Unregistered Dealer Taxable",
		"Purchase Nil Rated",
		"Purchase Taxable",
		"Sales Exempt",
		"Sales Nil Rated",
		"Sales Taxable",
		"Sales to Consumer Exempt",
		"Sales to Consumer Taxable",
		"Sales to SEZ Exempt",
		"Sales to SEZ LUT/Bond",
		"Sales to SEZ Taxable"
	};
	
	/**
	 * Fixed tax type choices, also without a column annotation.
	 */
	private String[] taxTypes = {
		"GST",
		"VAT"
	};
	
	/**
	 * Fixed taxability choices, also without a column annotation.
	 */
	private String[] taxabilities = {
		"Exempted",
		"Taxable",
		"Nil Rated"
	};

	public long getId() {
		return id;
	}


	public String getTaxType() {
		return taxType;
	}


	public String getTaxDescription() {
		return taxDescription;
	}


	public String getTaxName() {
		return taxName;
	}


	public String getTaxNature() {
		return taxNature;
	}


	public String getTaxability() {
		return taxability;
	}


	public String getIsReverseCharge() {
		return isReverseCharge;
	}


	public double getIntegratedTax() {
		return integratedTax;
	}


	public double getStateTax() {
		return stateTax;
	}


	public double getCentralTax() {
		return centralTax;
	}


	public double getCess() {
		return cess;
	}


	public double getVat() {
		return vat;
	}


	public double getTotalTax() {
		return totalTax;
	}


	public long getCreateOn() {
		return createOn;
	}


	public long getCreateBy() {
		return createBy;
	}


	public long getModifyOn() {
		return modifyOn;
	}


	public long getModifyBy() {
		return modifyBy;
	}


	public String getIsActive() {
		return isActive;
	}
	
	
	/**
	 * The setters repeat the column names given on the fields, so renaming a column means changing
	 * both places.
	 */
	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}


	@Column(name = "TAX_TYPE")
	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}


	@Column(name = "TAX_DESCRIPTION")
	public void setTaxDescription(String taxDescription) {
		this.taxDescription = taxDescription;
	}


	@Column(name = "TAX_NAME")
	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}


	@Column(name = "TAX_NATURE")
	public void setTaxNature(String taxNature) {
		this.taxNature = taxNature;
	}


	@Column(name = "TAXABILITY")
	public void setTaxability(String taxability) {
		this.taxability = taxability;
	}


	@Column(name = "IS_REVERSE_CHARGE")
	public void setIsReverseCharge(String isReverseCharge) {
		this.isReverseCharge = isReverseCharge;
	}


	@Column(name = "INTEGRATED_TAX")
	public void setIntegratedTax(double integratedTax) {
		this.integratedTax = integratedTax;
	}


	@Column(name = "STATE_TAX")
	public void setStateTax(double stateTax) {
		this.stateTax = stateTax;
	}


	@Column(name = "CENTRAL_TAX")
	public void setCentralTax(double centralTax) {
		this.centralTax = centralTax;
	}


	@Column(name = "CESS")
	public void setCess(double cess) {
		this.cess = cess;
	}


	@Column(name = "VAT")
	public void setVat(double vat) {
		this.vat = vat;
	}


	@Column(name = "TOTAL_TAX")
	public void setTotalTax(double totalTax) {
		this.totalTax = totalTax;
	}


	@Column(name = "CREATE_ON")
	public void setCreateOn(long createOn) {
		this.createOn = createOn;
	}


	@Column(name = "CREATE_BY")
	public void setCreateBy(long createBy) {
		this.createBy = createBy;
	}


	@Column(name = "MODIFY_ON")
	public void setModifyOn(long modifyOn) {
		this.modifyOn = modifyOn;
	}


	@Column(name = "MODIFY_BY")
	public void setModifyBy(long modifyBy) {
		this.modifyBy = modifyBy;
	}


	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}
}
