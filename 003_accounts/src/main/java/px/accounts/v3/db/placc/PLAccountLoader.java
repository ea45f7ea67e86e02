/*
 * Computes a profit-and-loss summary for the period from dateFrom up to, but not including,
 * dateTo. getPLSummary runs a fixed sequence: ledger totals, stock valuation through
 * PLAccount_Stock, gross result, then net result. All of them write into the shared plAccount
 * field and report progress on an InfoLayer over the frame. The net step reads the gross amount
 * and flag, so the order cannot change. The method is synchronized because these steps share the
 * plAccount and infoLayer fields.
 */
package px.accounts.v3.db.placc;

import com.dordatix.desktop.db2.query.DbLoader;

import javax.swing.JInternalFrame;

import px.accounts.v3.db.query.Q_PNLAcc;

import uistyle.dialog.ui.InfoLayer;

public class PLAccountLoader implements Q_PNLAcc {

    long dateFrom = 0, dateTo = 0;
    /**
     * This field is replaced at the start of every getPLSummary call, so a summary already handed
     * to a caller is not changed by a later run.
     */
    PLAccount plAccount = new PLAccount();
    JInternalFrame frame;
    InfoLayer infoLayer;

    public PLAccountLoader(JInternalFrame frame, long dateFrom, long dateTo) {
        this.frame = frame;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    public synchronized PLAccount getPLSummary() {
        plAccount = new PLAccount();
        // The layer must exist before loadLedgers and the calc methods run, because each of them
        // calls setMessage on it. It is hidden only after the last step.
        infoLayer = new InfoLayer(frame, false).build("PLEASE WAIT...");
        loadLedgers();
        infoLayer.setMessage("CALCULATING STOCK. PLEASE WAIT.");
        loadStokIO();
        // Gross must be computed before net, since calcNetPL moves the gross result to one side
        // using isGrossProfit and getGrossPL.
        calcGrossPL();
        calcNetPL();
        infoLayer.hideLayer();
        return plAccount;
    }

    private void loadStokIO() {
        // The element order is {start, end}. PLAccount_Stock reads index 0 as the split date and
        // index 1 as the exclusive upper bound.
        long[] period = new long[]{dateFrom, dateTo};
        PLAccount_Stock plAcc = new PLAccount_Stock(period);
        plAcc.loadStock();
        double openingStock = plAcc.getOpeningValue();
        double closingStock = plAcc.getClosingValue();
        plAccount.setOpeningStock(openingStock);
        plAccount.setClosingStock(closingStock);
    }

    private void loadStockInHand() {
        double itemOpening = new DbLoader()
                .setQuery("SELECT SUM(OPENING_VALUE) AS OPENING_VALUE FROM V_PNLAC_OPENING_STOCK ")
                .getSum();

        double durationOpening = new DbLoader()
                .setQuery("SELECT SUM(IO_QNTY * ITEM_VALUE) AS CLOSING_VALUE FROM V_PNLAC_STOCK_IO WHERE LONGDATE < ? ")
                .bindParam(dateFrom)
                .getSum();

        double openingValue = itemOpening + durationOpening;

        double stockIO = new DbLoader()
                .setQuery("SELECT SUM(IO_QNTY * ITEM_VALUE) AS CLOSING_VALUE FROM V_PNLAC_STOCK_IO WHERE LONGDATE >= ?  AND LONGDATE < ? ")
                .bindParam(dateFrom)
                .bindParam(dateTo)
                .getSum();

        double closingValue = openingValue + stockIO;

        plAccount.setOpeningStock(openingValue);
        plAccount.setClosingStock(closingValue);

        System.out.println("Item opening: " + itemOpening);
        System.out.println("Duration opening: " + durationOpening);
        System.out.println("stockIO: " + stockIO);
        System.out.println("Closing Value: " + closingValue);

    }

    /**
     * Each query sums BALANCE over V_PNLAC_LEDGERS rows dated from dateFrom up to, but not
     * including, dateTo. A row matches when either its parent group or its own ledger group equals
     * the query's id. This catches ledgers placed directly in the group and ledgers in its
     * subgroups.
     */
    private void loadLedgers() {
        infoLayer.setMessage("CALCULATING SALES ACCOUNT. PLEASE WAIT.");
        double sales = new DbLoader()
                .setQuery("SELECT  SUM(BALANCE) AS BALANCE FROM V_PNLAC_LEDGERS  WHERE  ( PARENT_GROUP_ID = 11 OR LEDGER_GROUP = 11 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ")
                .bindParam(dateFrom)
                .bindParam(dateTo)
                .getSum();
        infoLayer.setMessage("CALCULATING PURCHASE ACCOUNT. PLEASE WAIT.");
        double purchase = new DbLoader()
                .setQuery("SELECT  SUM(BALANCE) AS BALANCE FROM V_PNLAC_LEDGERS  WHERE  ( PARENT_GROUP_ID = 10 OR LEDGER_GROUP = 10 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ")
                .bindParam(dateFrom)
                .bindParam(dateTo)
                .getSum();
        infoLayer.setMessage("CALCULATING DIRECT INCOME.. PLEASE WAIT.");
        double directIncome = new DbLoader()
                .setQuery("SELECT  SUM(BALANCE) AS BALANCE FROM V_PNLAC_LEDGERS  WHERE  ( PARENT_GROUP_ID = 30 OR LEDGER_GROUP = 30 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ")
                .bindParam(dateFrom)
                .bindParam(dateTo)
                .getSum();
        infoLayer.setMessage("CALCULATING INDIRECT INCOME.. PLEASE WAIT.");
        double indirectIncome = new DbLoader()
                .setQuery("SELECT  SUM(BALANCE) AS BALANCE FROM V_PNLAC_LEDGERS  WHERE  ( PARENT_GROUP_ID = 6 OR LEDGER_GROUP = 6 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ")
                .bindParam(dateFrom)
                .bindParam(dateTo)
                .getSum();
        infoLayer.setMessage("CALCULATING DIRECT EXPENSES.. PLEASE WAIT.");
        double directExp = new DbLoader()
                .setQuery("SELECT  SUM(BALANCE) AS BALANCE FROM V_PNLAC_LEDGERS  WHERE  ( PARENT_GROUP_ID = 29 OR LEDGER_GROUP = 29 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ")
                .bindParam(dateFrom)
                .bindParam(dateTo)
                .getSum();
        infoLayer.setMessage("CALCULATING INDIRECT EXPENSES.. PLEASE WAIT.");
        double indirectExp = new DbLoader()
                .setQuery("SELECT  SUM(BALANCE) AS BALANCE FROM V_PNLAC_LEDGERS  WHERE  ( PARENT_GROUP_ID = 5 OR LEDGER_GROUP = 5 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ")
                .bindParam(dateFrom)
                .bindParam(dateTo)
                .getSum();

        // Sales and both income totals are negated before storing, while purchase and expenses are
        // stored as summed. The getters return absolute values, so the stored sign only shows
        // through direct field access.
        plAccount.setSalesAc(sales * -1);
        plAccount.setPurchaseAc(purchase);
        plAccount.setDirectInc(directIncome * -1);
        plAccount.setIndirectInc(indirectIncome * -1);
        plAccount.setDirectExp(directExp);
        plAccount.setIndirectExp(indirectExp);
    }

    /**
     * The debit side is opening stock plus purchases plus direct expenses, and the credit side is
     * closing stock plus sales plus direct income. The larger side decides the result. For
     * example, opening 1000, purchase 5000 and direct expenses 500 give 6500. Closing 1200, sales
     * 6000 and direct income 0 give 7200. The result is a gross profit of 700 with the flag set to
     * true.
     */
    private void calcGrossPL() {
        infoLayer.setMessage("CALCULATING GROSS PROFIT/LOSS.. PLEASE WAIT.");
        double t_expense = plAccount.getOpeningStock() + plAccount.getPurchaseAc() + plAccount.getDirectExp();
        double t_income = plAccount.getClosingStock() + plAccount.getSalesAc() + plAccount.getDirectInc();
        if (t_expense > t_income) {
            double pl = t_expense - t_income;
            plAccount.setGrossPL(pl);
            plAccount.setGrossProfit(false);
        } else {
            double pl = t_income - t_expense;
            plAccount.setGrossPL(pl);
            plAccount.setGrossProfit(true);
        }
    }

    private void calcNetPL() {
        infoLayer.setMessage("CALCULATING NET PROFIT/LOSS.. PLEASE WAIT.");
        // The gross result moves to the credit side when it is a profit and to the debit side when
        // it is a loss. For example, a gross profit of 700 with indirect income 100 gives 800,
        // against indirect expenses of 900. The result is a net loss of 100 with the flag set to
        // false.
        double grossProfit = (plAccount.isGrossProfit()) ? plAccount.getGrossPL() : 0;
        double grossLoss = (plAccount.isGrossProfit()) ? 0 : plAccount.getGrossPL();
        double t_expense = plAccount.getIndirectExp() + grossLoss;
        double t_income = plAccount.getIndirectInc() + grossProfit;
        if (t_expense > t_income) {
            double pl = t_expense - t_income;
            plAccount.setNetPL(pl);
            plAccount.setNetProfit(false);
        } else {
            double pl = t_income - t_expense;
            plAccount.setNetPL(pl);
            plAccount.setNetProfit(true);
        }
    }

}
