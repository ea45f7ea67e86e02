/*
 * Fetches HSN totals per voucher for one voucher group and date range. It groups by voucher, party
 * and HSN line details and sums the billed quantity, taxable value and taxes.
 */
package px.dordatix.gst.db.hsn;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.gst.model.GSTHsn;

public class HsnSummaryList {
    
    String Q_HSN_SUMMARY = "SELECT MASTER_ID AS ID, LONGDATE, VCH_NO AS VOUCHER_NO, "
            + "LEDGER_NAME, GSTN, STATE, HSN_CODE, UNIT, TAX_PERCENTAGE, "
            + " SUM(QNTY_BILLED) AS QNTY_BILLED, "
            + " SUM(TAXABLE) AS TAXABLE, "
            + " SUM(IGST_TOTAL) AS IGST_TOTAL, "
            + " SUM(CESS_TOTAL) AS CESS_TOTAL "
            + " FROM VIEW_INV_VOUCHER_HSN "
            + " WHERE VCH_GROUP = ? AND LONGDATE BETWEEN ? AND ? "
            + " GROUP BY MASTER_ID, LONGDATE, VCH_NO, LEDGER_NAME, GSTN, STATE, HSN_CODE, UNIT, TAX_PERCENTAGE";
    
    /**
     * period[0] is the start and period[1] the end, and BETWEEN includes both. The array needs at
     * least two elements or the indexing throws. vchGroup is bound first because its placeholder
     * comes before the dates.
     */
    public ArrayList<GSTHsn> getInvoicewiseHsn (int vchGroup, long[] period){
    
        DbList<GSTHsn> posList = new DbList<>(GSTHsn.class);
            posList.setQuery(Q_HSN_SUMMARY);
            posList.bindParam(vchGroup);
            posList.bindParam(period[0]);
            posList.bindParam(period[1]);
        
        return posList.getAll();
    }
}
