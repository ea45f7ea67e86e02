/*
 * Makes a tax-free item and enters a cash counter sale of two of them dated three days back, then
 * reads that day's millisecond range through three GST loaders. The GSTR-1 sales, the HSN sales
 * and the invoice-wise HSN summary must each find that one sale, and GSTR-1 must find nothing the
 * next day.
 */
package px.xrpts.pos.cmn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.xrpts.pos.cmn.PosVouchers.cashSale;
import static px.xrpts.pos.cmn.PosVouchers.item;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import px.dordatix.gst.db.GSTR1_Loader;
import px.dordatix.gst.db.HSN_Db;
import px.dordatix.gst.db.hsn.HsnSummaryList;
import px.dordatix.gst.model.GSTHsn;
import px.dordatix.gst.model.GSTPos;
import px.dordatix.ui.ShopUi;

/** The GST returns read a counter sale back from the voucher views, within their period only. */
public class GstReturnsTest {

    @Test
    public void saleShowsInTheReturnsOfItsPeriod() throws Exception {
        ShopUi.start();
        item("GST1", "GST SOAP", 40, 50, "DEFAULT GROUP", "DEFAULT CATEGORY");
        LocalDate day = LocalDate.now().minusDays(3);
        long saleId = cashSale(day, "100", "GST1", 2);

        long from = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // 86 399 999 ms is one day less one millisecond, so from..to covers the whole day
        // inclusive and to + 1 is the next midnight.
        long to = from + 86_399_999L;

        ArrayList<GSTPos> sales = new GSTR1_Loader().getSale(from, to);
        assertEquals(1, sales.size());
        assertEquals(100.0, sales.get(0).getGrandTotal(), 0.001);
        assertEquals(0, new GSTR1_Loader().getSale(to + 1, to + 86_400_000L).size());

        ArrayList<GSTHsn> hsn = new HSN_Db().getSale(from, to);
        assertEquals(1, hsn.size());
        assertEquals(2.0, hsn.get(0).getQntyBilled(), 0.001);

        ArrayList<GSTHsn> byInvoice = new HsnSummaryList().getInvoicewiseHsn(1, new long[] {from, to});
        assertEquals(saleId, byInvoice.get(0).getId());
    }
}
