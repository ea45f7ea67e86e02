/*
 * Callback for a group or ledger change, passed by id.
 */
package px.accounts.v3ui.account.ledger.util;

public interface OnChange {
	public abstract void onGroupChange(long groupId);
	public abstract void onLedgerChange(long ledgerId);
}
