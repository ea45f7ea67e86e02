/*
 * Holds one summary row per voucher group, with a group id, a group name, a voucher count and a
 * voucher total, each filled through an @Column setter.
 */
package px.accounts.v3.models;

import com.dordatix.desktop.db2.schema.Column;

public class DayBook {

	/**
	 * The fields are package-private, so code in the same package can also set them without the
	 * setters.
	 */
	int groupId = 0;
	String groupName = "";
	int vchCount = 0;
	double vchTotal = 0;

	@Column(name = "VCH_GROUP")
	public void setGroupId(int vchGroup) {
		this.groupId = vchGroup;
	}

	@Column(name = "GROUP_NAME")
	public void setGroupName(String GroupName) {
		this.groupName = GroupName;
	}

	@Column(name = "VCH_COUNT")
	public void setVchCount(int vchCount) {
		this.vchCount = vchCount;
	}

	@Column(name = "VCH_TOTAL")
	public void setVchTotal(double vchTotal) {
		this.vchTotal = vchTotal;
	}

	public int getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public int getVchCount() {
		return vchCount;
	}

	public double getVchTotal() {
		return vchTotal;
	}

}
