/*
 * Loads debit and credit figures for one ledger from VIEW_LEDGER_ACCOUNT and keeps totals from the
 * most recent sum. The ledger id is fixed at construction and bound as the first parameter of
 * every query. getOpening loads the opening-balance row. getTransaction and getTransWithOpening
 * sum debits and credits over a date range or before a date, and pass the sum through setTotals,
 * which overwrites T_DEBIT and T_CREDIT. getTotalDebit, getTotalCredit, getCrDr and getBalance
 * read only those fields, so they reflect whichever summing call ran last and report zero before
 * any.
 */
package px.accounts.v3.db.account;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.DbModel;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ArrayList;

import px.accounts.v3.models.Accounts;

public class StatementLoader {
    

    public StatementLoader(long ledgerId){
        this.ledgerId = ledgerId;
        
    } 
    
    /**
     * Keeps a single model from the OPENING_BALANCE rows in opRow and does not touch the totals.
     */
    private void opening(){
        opRow = new Accounts();
        
        loader = new DbLoader().setQuery(OPENING_BALANCE).bindParam(1,ledgerId);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                result = new Result(Accounts.class).setResult(rs).build();
                opRow = result.getModel();
            }
        });
    }
    
    /**
     * Sums entries dated strictly before dateTo, leaving out the opening-balance row, into opTrns;
     * the totals are not updated.
     */
    private void opTransaction(long dateTo){
        opTrns = new Accounts();
        
        loader = new DbLoader().setQuery(OPENING_TRANSACTION).bindParam(1,ledgerId).bindParam(2,dateTo);

        loader.load(rs->{ 
                result = new Result(Accounts.class).setResult(rs).build();
                opTrns = result.getModel();
        });
    }
    
    public Accounts getOpening(){
        opening();
        return opRow;
    }
    /**
     * Unlike opTransaction, the sum does not exclude the opening row, and the date bound is
     * strict, so tillDate itself is left out.
     */
    public Accounts getTransaction(long tillDate){
        DbModel<Accounts> mdl = new DbModel(Accounts.class);
        mdl.setQuery(TRANSACTION_WITH_OPENING);
        // bindParam takes no index here, so the two calls must follow the placeholder order:
        // ledger first, then the date.
        mdl.bindParam(ledgerId);
        mdl.bindParam(tillDate);
        return setTotals(mdl.get());
        
    }
    
    /**
     * Runs the same query with the same bindings as the one-argument getTransaction, so both
     * return the same sums and set the same totals.
     */
    public Accounts getTransWithOpening(long tillDate){
        DbModel<Accounts> mdl = new DbModel(Accounts.class);
        mdl.setQuery(TRANSACTION_WITH_OPENING);
        mdl.bindParam(ledgerId);
        mdl.bindParam(tillDate);
        return setTotals(mdl.get());
        
    }
    
    /**
     * Both bounds are inclusive and the opening-balance row is not excluded, so an opening entry
     * dated within f..t is counted.
     */
    public Accounts getTransaction(long f,long t){
       trns = new Accounts();
        
        loader = new DbLoader().setQuery(TRANSACTION_SUM)
                .bindParam(1,ledgerId)
                .bindParam(2,f)
                .bindParam(3,t);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                result = new Result(Accounts.class).setResult(rs).build();
                trns = result.getModel();
            }
        });
        return setTotals(trns);
    }
    
    /**
     * The totals, balance and side below are those of the sum loaded last.
     */
    private Accounts setTotals(Accounts sum){
        T_DEBIT = new BigDecimal(sum.getDebit());
        T_CREDIT = new BigDecimal(sum.getCredit());
        return sum;
    }
    
    public double getTotalDebit(){
        return T_DEBIT.doubleValue() ;
    }
    
    public double getTotalCredit(){
        return T_CREDIT.doubleValue();
    }
    
    /**
     * Debit minus credit decides the side: debit 500 and credit 800 give -300, so "Cr"; zero or
     * above gives "Dr".
     */
    public String getCrDr(){
        BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
        return (bal.compareTo(ZERO) <0)?"Cr":"Dr";
    }
        
    /**
     * Returns the balance without its sign: the -300 above becomes 300, and together with getCrDr
     * it reads as 300 Cr.
     */
    public double getBalance(){
        BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
        BigDecimal newBal = (bal.compareTo(ZERO)< 0)?bal.multiply(MINUS_ONE):bal;
        return newBal.doubleValue();
    }
    
    
    String OPENING_BALANCE ="SELECT * FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND VOUCHER_TYPE = 'OPP. BALANCE'";
    
    /**
     * Strict date bound and the opening-balance row excluded, so only entries before the date are
     * summed.
     */
    String OPENING_TRANSACTION =""
            + "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT " +
                "WHERE LEDGER_ID = ? AND LONGDATE< ? AND VOUCHER_TYPE != 'OPP. BALANCE' ";
   /**
    * Rows in the inclusive range without the opening-balance row, oldest first.
    */
   String TRANSACTIONS=""
            + "SELECT * FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND (LONGDATE>= ? AND LONGDATE<=?) AND VOUCHER_TYPE != 'OPP. BALANCE' "
            + "ORDER BY LONGDATE ASC ";
   
   
   String PREVIOUS_TRANSACTIONS = ""
            + "SELECT * FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND LONGDATE< ? ";
   
   String TRANSACTION_SUM = ""
            + "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND (LONGDATE>= ? AND LONGDATE<=?) ";
   
   String TRANSACTION_WITH_OPENING = ""
            + "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND LONGDATE < ? ";
   


    long ledgerId;
    
    DbLoader loader;
    Result<Accounts> result;
    
    Accounts opRow;
    Accounts opTrns;
    Accounts trns;
    
    ArrayList<Accounts> list;
    
    BigDecimal MINUS_ONE = new BigDecimal("-1");
    BigDecimal ZERO =BigDecimal.ZERO;
    /**
     * Starting at zero means the getters report 0 and "Dr" until a summing call runs.
     */
    BigDecimal T_DEBIT=BigDecimal.ZERO;
    BigDecimal T_CREDIT=BigDecimal.ZERO;


}
