/*
 * Prepares the group lists and balances for a balance sheet. The constructor fixes a date window.
 * loadAll fetches asset/liability and expense/income groups through GroupListLoader and orders
 * each set so that every primary group is followed by its direct children; getAssetNLiability and
 * getIncomeNExpense return those ordered lists. getBalance, getLedgerBalance and getLedgerList
 * query the V_BALANCE_SHEET view per group or ledger and do not depend on loadAll.
 */
package px.accounts.v3.db.account;

import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.db2.query.DbLoader;

import java.util.ArrayList;

import px.accounts.v3.db.lgroup.GroupListLoader;
import px.accounts.v3.models.Accounts;
import px.accounts.v3.models.LedgerGroups;

/* Loading all Groups From Account Book
 * and their balances for the Balance Sheet*/
public class BalanceSheetLoader {

    /**
     * Both balance queries keep rows dated at or after dateFrom and strictly before dateTo.
     */
    public BalanceSheetLoader(long dateFrom, long dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    /**
     * Each call overwrites the shared balance and loader fields and returns the summed BALANCE of
     * the group's rows in the window.
     */
    public double getBalance(long group) {
        balance = 0.00d;
        loader = new DbLoader().setQuery(BS_BALANCE).bindParam(1, group)
                .bindParam(2, dateFrom).bindParam(3, dateTo);
        balance = loader.getSum();
        return balance;
    }

    public double getLedgerBalance(long ledgerId) {
        balance = 0.00d;
        loader = new DbLoader().setQuery(BS_LEDGER_BALANCE).bindParam(1, ledgerId)
                .bindParam(2, dateFrom).bindParam(3, dateTo);
        balance = loader.getSum();
        return balance;
    }

    /**
     * A group with parent id 1 counts as primary. aL and iE are only appended to, so each further
     * call adds the groups again after those from earlier calls.
     */
    public void loadAll() {
        gListAL = new GroupListLoader().assetNLiability().get();
        gListIE = new GroupListLoader().expenseNIncome().get();

        for (LedgerGroups gls : gListAL) {
            if (gls.getParentId() == 1l) {
                System.out.println("Primary Group: " + gls.getGroupNmae());
                aL.add(gls);
                addChildAL(gls.getId());
            }
        }

        //Income Expense
        for (LedgerGroups gls : gListIE) {
            if (gls.getParentId() == 1l) {
                System.out.println("Primary Group: " + gls.getGroupNmae());
                iE.add(gls);
                addChildIE(gls.getId());
            }
        }
    }

    /**
     * Scans the whole list for groups whose parent is pId and appends them in list order. It does
     * not recurse, so groups two levels below a primary group are not added.
     */
    private void addChildAL(long pId) {
        for (LedgerGroups gg : gListAL) {
            if (pId == gg.getParentId()) {
                System.out.println("Child Group: " + gg.getGroupNmae());
                aL.add(gg);

            }
        }
    }

    private void addChildIE(long pId) {

        for (LedgerGroups gg : gListIE) {
            if (pId == gg.getParentId()) {
                System.out.println("Child Group: " + gg.getGroupNmae());
                iE.add(gg);
            }
        }
    }

    /**
     * Lists each distinct ledger id and name seen for the group in the view, with no date filter.
     */
    public ArrayList<Accounts> getLedgerList(long groupId) {
        DbList<Accounts> db = new DbList<>(Accounts.class);
        db.setQuery(BS_LEDGERS);
        db.bindParam(groupId);
        return db.getAll();

    }

    public ArrayList<LedgerGroups> getAssetNLiability() {
        return aL;
    }

    public ArrayList<LedgerGroups> getIncomeNExpense() {
        return iE;
    }

    String BS_BALANCE = "SELECT SUM(BALANCE) AS TOTAL FROM V_BALANCE_SHEET "
            + "WHERE LEDGER_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE < ? ) ";

    String BS_LEDGER_BALANCE = "SELECT SUM(BALANCE) AS TOTAL FROM V_BALANCE_SHEET "
            + "WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE < ? ) ";

    
    String BS_LEDGERS = "SELECT DISTINCT LEDGER_ID, LEDGER_NAME FROM V_BALANCE_SHEET "
            + "WHERE LEDGER_GROUP = ? ";

    double balance = 0.00d;
    DbLoader loader;
    ArrayList<Accounts> primaryList = new ArrayList<>();
    ArrayList<LedgerGroups> gListAL = new ArrayList<>();
    ArrayList<LedgerGroups> gListIE = new ArrayList<>();

    ArrayList<LedgerGroups> aL = new ArrayList<>();
    ArrayList<LedgerGroups> iE = new ArrayList<>();
    long dateFrom, dateTo;
}
