/*
 * Describes one row of GST_ON_RATE: an item rate with three percentages, IGST_P, SGST_P and
 * CGST_P, plus an active flag. @Table and @Fields tie the class and its fields to the table and
 * its columns, @Identity marks id, and each setter repeats its column through @Column. The fields
 * are package-private, so same-package code can also read or write them without the setters.
 */
package px.accounts.v3.models;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__GstOnRate;

@Table(tableName = "GST_ON_RATE")
public class GstOnRate implements T__GstOnRate {

	@Identity
	@Fields(column = "ID")
	long id = 0;

	@Fields(column = "ITEM_RATE")
	double itemRate = 0;

	@Fields(column = "IGST_P")
	double igstP = 0;

	@Fields(column = "SGST_P")
	double sgstP = 0;

	@Fields(column = "CGST_P")
	double cgstP = 0;

	/**
	 * Starts as "Y", the same default as in LedgerAccounts.
	 */
	@Fields(column = "IS_ACTIVE")
	String isActive = "Y";

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	@Column(name = "ITEM_RATE")
	public void setItemRate(double itemRate) {
		this.itemRate = itemRate;
	}

	@Column(name = "IGST_P")
	public void setIgstP(double igstP) {
		this.igstP = igstP;
	}

	@Column(name = "SGST_P")
	public void setSgstP(double sgstP) {
		this.sgstP = sgstP;
	}

	@Column(name = "CGST_P")
	public void setCgstP(double cgstP) {
		this.cgstP = cgstP;
	}

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public long getId() {
		return id;
	}

	public double getItemRate() {
		return itemRate;
	}

	public double getIgstP() {
		return igstP;
	}

	public double getSgstP() {
		return sgstP;
	}

	public double getCgstP() {
		return cgstP;
	}

	public String getIsActive() {
		return isActive;
	}
}
