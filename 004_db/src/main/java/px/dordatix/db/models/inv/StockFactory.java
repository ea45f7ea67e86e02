/*
 * Formats stock quantities as text in a main unit and an alternate unit, and computes closing
 * stock and average unit value with BigDecimal. The string methods pull conversion, decimal scale,
 * unit and alternate unit from a ViewInventory, InvStock or InvVoucher and pass them, with a
 * quantity, to the five-argument getStrStock. getClosingStock first sums through getClosingStk and
 * then formats that result the same way.
 */
package px.dordatix.db.models.inv;

import com.dordatix.desktop.utils.xtra.Calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.dordatix.db.models.pos.InvVoucher;

public class StockFactory {

    public static String getStrStock(double stock, double conversion, int scale, String unit, String altUnit) {

        // Zero returns "0 unit" at once, with no alternate-unit split even when a conversion is
        // set.
        if (stock == 0) {
            return "0 "+unit;
        }

        StringBuilder builder = new StringBuilder("");
        
        // With conversion 1 the whole amount shows in the main unit, rounded half-even: stock 2.5,
        // scale 2, unit kg gives 2.50 kg.
        if (conversion == 1) {
            BigDecimal _stock = new BigDecimal(stock).setScale(scale, RoundingMode.HALF_EVEN);
            builder.append(_stock).append(" ").append(unit);
        } else {

            // whole main units, remainder shown in the alternate unit
            double __unitStock = stock / conversion;
            // Example: stock 25, conversion 12, scale 0, units box and pcs gives 25 / 12 = 2.08,
            // cut to 2, and remainder 1, so the text is 2 box 1 pcs; a conversion of 0 gives a NaN
            // remainder, which new BigDecimal rejects with NumberFormatException.
            double __sunitstock = stock % conversion;
            int _unitStock = (int) __unitStock;
            // Rounding comes after the split, so stock 0.001 with conversion 12 and scale 2 rounds
            // to 0.00, both parts drop and a single space is returned.
            BigDecimal _sunitStock = new BigDecimal(__sunitstock).setScale(scale, RoundingMode.HALF_EVEN);

            // Either part is left out when it is zero, so stock below one main unit starts
            // with a space, and a negative stock shows its parts with a minus sign.
            builder.append(_unitStock != 0 ? _unitStock + " " + unit : "").append(" ").append(_sunitStock.doubleValue() != 0 ? _sunitStock + " " + altUnit : "");

        }

        return builder.toString();

    }
    

    public static String getCurrentStock(ViewInventory stk) {

        return getStrStock(stk.getCurrentStock(), stk.getUnitConversion(), stk.getUnitDecimalScale(), stk.getUnit(), stk.getAltUnit());

    }

    public static String getStrStock(double qnty, InvStock stk, boolean returnBlank) {

        // Here zero gives an empty string, not the "0 unit" of the five-argument form.
        if (qnty == 0) {
            return "";
        }

        return getStrStock(qnty, stk.getItemUnitConversion(), stk.getItemUnitScale(), stk.getItemUnit(), stk.getItemAltUnit());

    }

    public static String getOpeningStock(InvStock stk) {

        return getStrStock(stk.getOpeningStock(), stk.getItemUnitConversion(), stk.getItemUnitScale(), stk.getItemUnit(), stk.getItemAltUnit());

    }

    public static String getClosingStock(InvStock stk) {
        
        BigDecimal clstk = StockFactory.getClosingStk(stk);

        return StockFactory.getStrStock(clstk.doubleValue(),
                stk.getItemUnitConversion(), stk.getItemUnitScale(), stk.getItemUnit(), stk.getItemAltUnit());
    }

    public static String getInwardStock(InvStock stk) {
        return getStrStock(stk.getInwardStock(), stk.getItemUnitConversion(), stk.getItemUnitScale(), stk.getItemUnit(), stk.getItemAltUnit());

    }

    public static String getOutwardStock(InvStock stk) {

        return getStrStock(stk.getOutwardStock(), stk.getItemUnitConversion(), stk.getItemUnitScale(), stk.getItemUnit(), stk.getItemAltUnit());

    }

    public static String getBilledQnty(InvVoucher vch) {
        return StockFactory.getStrStock(vch.getQntyBilledd(), vch.getItemUnitConversion(),
                vch.getItemUnitScale(), vch.getItemUnit(), vch.getItemAltUnit());

    }

    public static String getShippedQnty(InvVoucher vch) {
        return StockFactory.getStrStock(vch.getQntyShipped(), vch.getItemUnitConversion(),
                vch.getItemUnitScale(), vch.getItemUnit(), vch.getItemAltUnit());
    }

    public static String getUnbilledQnty(InvVoucher vch) {
        return StockFactory.getStrStock(vch.getQntyUnbilled(), vch.getItemUnitConversion(),
                vch.getItemUnitScale(), vch.getItemUnit(), vch.getItemAltUnit());
    }
    
    public static String getStrStock(ViewInventory inv, double qnty){
        return StockFactory.getStrStock(
                qnty, inv.getUnitConversion(),
                inv.getUnitDecimalScale(),
                inv.getUnit(), inv.getAltUnit());
    }
    
    public static BigDecimal getClosingStk(InvStock stock){
        // new BigDecimal(double) keeps each double's exact binary value and the sum is not
        // rounded, so the result can carry many decimal places.
        BigDecimal opStock = new BigDecimal(stock.getOpeningStock());
        BigDecimal inStock = new BigDecimal(stock.getInwardStock());
        BigDecimal outStock = new BigDecimal(stock.getOutwardStock());
        
        BigDecimal clStock = opStock.add(inStock).subtract(outStock);
        
        return clStock;
    }
    
    /**
     * Averages value per unit over opening plus inward stock, ignoring outward stock, to 2 places
     * half-even: 10 units worth 100 and 5 worth 80 give 180 / 15 = 12.00.
     */
    public static BigDecimal getProductValue(InvStock stock){
        
        BigDecimal opStock = new BigDecimal(stock.getOpeningStock());
        BigDecimal opValue = new BigDecimal(stock.getOpeningValue());
        BigDecimal inStock = new BigDecimal(stock.getInwardStock());
        BigDecimal inValue = new BigDecimal(stock.getInwardValue());
        
        BigDecimal totalStk = opStock.add(inStock);
        BigDecimal totalVal = opValue.add(inValue);
        
        // Zero or negative total stock becomes 1, so the division cannot fail and returns the
        // total value itself.
        totalStk = totalStk.compareTo(BigDecimal.ZERO)>0 ? totalStk : BigDecimal.ONE;
        
        BigDecimal productValue = totalVal.divide(totalStk,2,RoundingMode.HALF_EVEN);
        
        return productValue;
    }
    
    public static BigDecimal getProductValueTaxIncl(InvStock stock){
        
        BigDecimal opStock = new BigDecimal(stock.getOpeningStock());
        BigDecimal opValue = new BigDecimal(stock.getOpeningValue());
        BigDecimal inStock = new BigDecimal(stock.getInwardStock());
        BigDecimal inValue = new BigDecimal(stock.getInwardValue());
        
        BigDecimal totalStk = opStock.add(inStock);
        BigDecimal totalVal = opValue.add(inValue);
        
        totalStk = totalStk.compareTo(BigDecimal.ZERO)>0 ? totalStk : BigDecimal.ONE;
        
        BigDecimal value = totalVal.divide(totalStk,2,RoundingMode.HALF_EVEN);
        
        // Tax and cess percentages are summed before Calculator.getTaxA works on the 2-place
        // average; its amount is added without further rounding.
        BigDecimal taxA = Calculator.getTaxA(new BigDecimal(stock.getTaxP()+stock.getCessP()), value);
       
        
        return value.add(taxA);
    }

}
