/*
 * Single-method callback taking a Ledgers object, usable as a lambda.
 */
package px.accounts.v3ui.account.ledger.util;

import px.accounts.v3.models.Ledgers;

public interface OnLedgerSelect {
	public abstract void run(Ledgers ledger);
}
