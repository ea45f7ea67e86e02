/*
 * Holds one row of a ledger-group balance listing: the group and ledger ids, the group name, two
 * yes/no markers and two balances. There is no logic; each getter returns what its setter stored.
 * isLedger and isExpense are strings defaulting to "N", so callers compare text rather than
 * booleans.
 */
package px.accounts.v3.db.placc;

public class PLModel {

    long groupId = 0, ledgerId = 0;
    String isLedger = "N", isExpense = "N", groupName = "";
    /**
     * trBalance and balance are stored independently, and nothing here keeps them in step.
     */
    double trBalance = 0, balance = 0;

    public long getGroupId() {
        return groupId;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getIsLedger() {
        return isLedger;
    }

    public String getIsExpense() {
        return isExpense;
    }

    public String getGroupName() {
        return groupName;
    }

    public double getBalance() {
        return balance;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setIsLedger(String isLedger) {
        this.isLedger = isLedger;
    }

    public void setIsExpense(String isExpense) {
        this.isExpense = isExpense;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getTrBalance() {
        return trBalance;
    }

    public void setTrBalance(double trBalance) {
        this.trBalance = trBalance;
    }

}
