/*
 * Single-method callback: an implementer rebuilds its own list when resetList is called.
 */
package px.accounts.v3ui.account.taxes.utils;

public interface OnTaxAdd {
	
	public void resetList();

}
