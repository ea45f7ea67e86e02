/*
 * Reads GST voucher totals for a date range and returns them as GSTPos rows. Each method builds a
 * DbList for GSTPos, sets its SQL, binds the start and then the end of the range, and returns
 * getAll. The sale, sales return, purchase and purchase return queries differ only in the
 * VCH_GROUP number (1, 2, 3 and 4). getCrDrNote runs the group 2 and group 4 queries and joins
 * their results, while getB2CS instead joins the tax, voucher and ledger views.
 */
package px.dordatix.gst.db;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.gst.model.GSTPos;

public class GSTR1_Loader implements Q_GST {
    
          
    /**
     * Both bounds are inclusive, since the query uses >= and <=. Rows are grouped per voucher and
     * tax rate. A voucher with items at 5% and 12% therefore yields two rows, each with its own
     * summed TAXABLE, IGST_TOTAL and CESS_TOTAL. Both rows carry the same GRAND_TOTAL, because it
     * is a grouped column and is not summed.
     */
    public ArrayList<GSTPos> getSale(long f, long t) {
        DbList<GSTPos> posList = new DbList<>(GSTPos.class);
            posList.setQuery("SELECT MASTER_ID, LONGDATE, VCH_NO, LEDGER_NAME,  GSTN, STATE_CODE, STATE, TAX_PERCENTAGE, CESS_PERCENTAGE, GRAND_TOTAL,  SUM(TAXABLE) AS TAXABLE, SUM(IGST_TOTAL) AS IGST_TOTAL, SUM(CESS_TOTAL) AS CESS_TOTAL  FROM VIEW_INV_VOUCHER_GST  WHERE VCH_GROUP = 1 AND ( LONGDATE >= ? AND LONGDATE <=? ) GROUP BY MASTER_ID, LONGDATE, VCH_NO, LEDGER_NAME, GSTN, STATE_CODE, STATE, TAX_PERCENTAGE, CESS_PERCENTAGE, GRAND_TOTAL ");
            // f is bound before t to match the order of the lower and upper date placeholders.
            // With them swapped, LONGDATE >= t AND LONGDATE <= f selects nothing whenever f < t.
            posList.bindParam(f);
            posList.bindParam(t);

        return posList.getAll();
    }
    
    /**
     * This has the same shape and grouping as getSale but selects VCH_GROUP 3.
     */
    public ArrayList<GSTPos> getPurchase(long f, long t) {
        DbList<GSTPos> posList = new DbList<>(GSTPos.class);
            posList.setQuery("SELECT MASTER_ID, LONGDATE, VCH_NO, LEDGER_NAME,  GSTN, STATE_CODE, STATE, TAX_PERCENTAGE, CESS_PERCENTAGE, GRAND_TOTAL,  SUM(TAXABLE) AS TAXABLE, SUM(IGST_TOTAL) AS IGST_TOTAL, SUM(CESS_TOTAL) AS CESS_TOTAL  FROM VIEW_INV_VOUCHER_GST  WHERE VCH_GROUP = 3 AND ( LONGDATE >= ? AND LONGDATE <=? ) GROUP BY MASTER_ID, LONGDATE, VCH_NO, LEDGER_NAME, GSTN, STATE_CODE, STATE, TAX_PERCENTAGE, CESS_PERCENTAGE, GRAND_TOTAL ");
            posList.bindParam(f);
            posList.bindParam(t);

        return posList.getAll();
    }
    
    public ArrayList<GSTPos> getSalesR(long f, long t) {
        DbList<GSTPos> srList = new DbList<>(GSTPos.class);
                       srList.setQuery("SELECT MASTER_ID, LONGDATE, VCH_NO, LEDGER_NAME,  GSTN, STATE_CODE, STATE, TAX_PERCENTAGE, CESS_PERCENTAGE, GRAND_TOTAL,  SUM(TAXABLE) AS TAXABLE, SUM(IGST_TOTAL) AS IGST_TOTAL, SUM(CESS_TOTAL) AS CESS_TOTAL  FROM VIEW_INV_VOUCHER_GST  WHERE VCH_GROUP = 2 AND ( LONGDATE >= ? AND LONGDATE <=? ) GROUP BY MASTER_ID, LONGDATE, VCH_NO, LEDGER_NAME, GSTN, STATE_CODE, STATE, TAX_PERCENTAGE, CESS_PERCENTAGE, GRAND_TOTAL ");
                       srList.bindParam(f);
                       srList.bindParam(t);

        return srList.getAll();
    }

    public ArrayList<GSTPos> getPurchaseR(long f, long t) {
        DbList<GSTPos> prList = new DbList<>(GSTPos.class);
                       prList.setQuery("SELECT MASTER_ID, LONGDATE, VCH_NO, LEDGER_NAME,  GSTN, STATE_CODE, STATE, TAX_PERCENTAGE, CESS_PERCENTAGE, GRAND_TOTAL,  SUM(TAXABLE) AS TAXABLE, SUM(IGST_TOTAL) AS IGST_TOTAL, SUM(CESS_TOTAL) AS CESS_TOTAL  FROM VIEW_INV_VOUCHER_GST  WHERE VCH_GROUP = 4 AND ( LONGDATE >= ? AND LONGDATE <=? ) GROUP BY MASTER_ID, LONGDATE, VCH_NO, LEDGER_NAME, GSTN, STATE_CODE, STATE, TAX_PERCENTAGE, CESS_PERCENTAGE, GRAND_TOTAL ");
                       prList.bindParam(f);
                       prList.bindParam(t);

        return prList.getAll();
    }
    
    /**
     * Groups by the ledger's state code, state and GSTN and by the tax and cess rates. One row
     * thus covers every matching voucher line of a party at one rate pair, with TAXABLE and the
     * tax totals summed across those lines.
     */
    public ArrayList<GSTPos> getB2CS(long f, long t) {
        
        DbList<GSTPos> posList = new DbList<>(GSTPos.class);
                       posList.setQuery("SELECT LEZER.STATE_CODE, LEZER.STATE, LEZER.GSTN,  IVTS.INTEGRATED_TAX, IVTS.CESS, MASTER.VCH_GROUP,  SUM(TAXABLE) AS TAXABLE,  SUM(IVTS.IGST_TOTAL) AS IGST_TOTAL,  SUM(IVTS.CESS_TOTAL) AS CESS_TOTAL  FROM VIEW_INV_VOUCHER_TAX IVTS INNER JOIN VIEW_INV_VOUCHER_MASTER MASTER ON MASTER.ID = IVTS.MASTER_ID  INNER JOIN VIEW_LEDGER_MASTER LEZER ON LEZER.ID = IVTS.LEDGER_ID  WHERE MASTER.VCH_GROUP = 'SALE' AND ( MASTER.LONGDATE >= ? AND MASTER.LONGDATE <=? )  GROUP BY LEZER.STATE_CODE, LEZER.STATE, LEZER.GSTN, IVTS.INTEGRATED_TAX, IVTS.CESS, MASTER.VCH_GROUP ");
                       posList.bindParam(f);
                       posList.bindParam(t);

        return posList.getAll();
    }

    /**
     * The returned list holds the group 2 rows first, followed by the group 4 rows, because the
     * second result is appended to the first.
     */
    public ArrayList<GSTPos> getCrDrNote(long f, long t) {
        // SALES RETURNS iE. CREDIT NOTE
        DbList<GSTPos> srList = new DbList<>(GSTPos.class);
                       srList.setQuery("SELECT MASTER_ID, LONGDATE, VCH_NO, LEDGER_NAME,  GSTN, STATE_CODE, STATE, TAX_PERCENTAGE, CESS_PERCENTAGE, GRAND_TOTAL,  SUM(TAXABLE) AS TAXABLE, SUM(IGST_TOTAL) AS IGST_TOTAL, SUM(CESS_TOTAL) AS CESS_TOTAL  FROM VIEW_INV_VOUCHER_GST  WHERE VCH_GROUP = 2 AND ( LONGDATE >= ? AND LONGDATE <=? ) GROUP BY MASTER_ID, LONGDATE, VCH_NO, LEDGER_NAME, GSTN, STATE_CODE, STATE, TAX_PERCENTAGE, CESS_PERCENTAGE, GRAND_TOTAL ");
                       srList.bindParam(f);
                       srList.bindParam(t);

        ArrayList<GSTPos> crdrList = srList.getAll();
            
        //PURCHASE RETURNS | DEBITNOTE
        DbList<GSTPos> prList = new DbList<>(GSTPos.class);
                       prList.setQuery("SELECT MASTER_ID, LONGDATE, VCH_NO, LEDGER_NAME,  GSTN, STATE_CODE, STATE, TAX_PERCENTAGE, CESS_PERCENTAGE, GRAND_TOTAL,  SUM(TAXABLE) AS TAXABLE, SUM(IGST_TOTAL) AS IGST_TOTAL, SUM(CESS_TOTAL) AS CESS_TOTAL  FROM VIEW_INV_VOUCHER_GST  WHERE VCH_GROUP = 4 AND ( LONGDATE >= ? AND LONGDATE <=? ) GROUP BY MASTER_ID, LONGDATE, VCH_NO, LEDGER_NAME, GSTN, STATE_CODE, STATE, TAX_PERCENTAGE, CESS_PERCENTAGE, GRAND_TOTAL ");
                       prList.bindParam(f);
                       prList.bindParam(t);

        crdrList.addAll(prList.getAll());
        
        return crdrList;
    }

    GSTPos gstPOS = new GSTPos();
    ArrayList<GSTPos> gstPosList = new ArrayList<>();
    
}
