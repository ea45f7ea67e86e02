/*
 * Formats a net ledger balance as text: debit minus credit, shown as a positive figure with a Dr
 * or Cr suffix.
 */
package px.accounts.v3.models;

import com.dordatix.desktop.utils.xtra.Decimals;

public class AcBalance {

  public static  String getAcBalance(double value)
    {
        // Zero gives an empty string; -75 is negated to 75 and gets the Cr suffix.
        if (value == 0)
        {
            return "";
        }
        else if (value > 0)
        {
            return Decimals.get2(value,true) + " Dr";
        }
        else
        {
            return Decimals.get2(value * -1,true) + " Cr";
        }
    }
  
  
    public static  String getAcBalance(double debit,double credit)
    {
        return getAcBalance(debit - credit);
    }
    
     public static  double getAccBalance(double debit,double credit)
    {
        return debit - credit;
    }
}
