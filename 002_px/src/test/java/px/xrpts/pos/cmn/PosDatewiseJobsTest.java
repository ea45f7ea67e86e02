/*
 * Enters purchases, sale returns, counter sales and stock journals once, through the entry
 * windows, dated DAY, the day before it and TODAY, and keeps their ids in static fields shared by
 * all tests. Each test opens one date-wise list from the menu. loadDay waits for the list's own
 * first load, then reloads it for DAY alone. The test then compares the voucher ids in model
 * column 0, and the summary labels, with DAY's vouchers only.
 */
package px.xrpts.pos.cmn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.dordatix.ui.ShopUi.await;
import static px.dordatix.ui.ShopUi.edt;
import static px.dordatix.ui.ShopUi.row;
import static px.dordatix.ui.ShopUi.table;
import static px.xrpts.pos.cmn.PosVouchers.cashSale;
import static px.xrpts.pos.cmn.PosVouchers.enter;
import static px.xrpts.pos.cmn.PosVouchers.entersVoucher;
import static px.xrpts.pos.cmn.PosVouchers.item;
import static px.xrpts.pos.cmn.PosVouchers.label;
import static px.xrpts.pos.cmn.PosVouchers.otherUsersSale;
import static px.xrpts.pos.cmn.PosVouchers.period;
import static px.xrpts.pos.cmn.PosVouchers.printed;
import static px.xrpts.pos.cmn.PosVouchers.printsRows;
import static px.xrpts.pos.cmn.PosVouchers.stockIn;

import java.time.LocalDate;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.dordatix.ui.ShopUi;
import px.dordatix.ui.pos.entr.ui.Purchase;
import px.dordatix.ui.pos.entr.ui.SaleR;
import px.dordatix.ui.pos.entr.ui.StockJournal;
import px.dordatix.ui.pos.jrnl.ui.JournaDatewise;
import px.supermart.pos.entr.ui.Entr_Sale2;
import px.supermart.pos.entr.ui.RStudio_Entr_P;
import px.supermart.pos.purchase.P_Datewise;
import px.supermart.pos.sale.ui.S_SalrRcpt;
import px.supermart.pos.sale.ui.S_SalrRcpt_ByCreator;
import px.supermart.pos.sr.SR_Datewise;

/**
 * The point-of-sale date-wise lists as the Sales &amp; Purchases menu opens them, over vouchers
 * entered through the entry windows on the one day of the period (DAY), the day before it and
 * today, the day after it. Each list first loads a period with today in it, then the user sets
 * the period to DAY.
 */
class PosDatewiseJobsTest {

    static final LocalDate TODAY = LocalDate.now();
    /**
     * DAY is yesterday, so vouchers dated TODAY show in each list's first load and drop out once
     * the period is DAY; loadDay waits for that change.
     */
    static final LocalDate DAY = TODAY.minusDays(1);

    /**
     * Ids given by enter, cashSale and the other helpers; those named Before or After are dated
     * outside DAY and must never be listed.
     */
    static long purchase1, purchase2, purchaseBefore, purchaseAfter;
    static long return1, returnAfter;
    static long sale1, otherUsers, saleAfter;
    static long journal1, journalIn, journalAfter;

    @BeforeAll
    static void enterVouchers() throws Exception {
        ShopUi.start();
        // Prices used in the totals below: T9A costs 40 and sells at 50, T9B costs 10 and sells at
        // 15.
        item("T9A", "T9 SOAP", 40, 50, "DEFAULT GROUP", "DEFAULT CATEGORY");
        item("T9B", "T9 COMB", 10, 15, "DEFAULT GROUP", "DEFAULT CATEGORY");

        // At cost, purchase1 comes to 2 × 40 + 3 × 10 = 110 and purchase2 to 10, the 120.00
        // checked below.
        purchase1 = enter("Purchase", Purchase.class, DAY, "T9A", 2, "T9B", 3);
        purchase2 = enter("Purchase", Purchase.class, DAY, "T9B", 1);
        purchaseBefore = enter("Purchase", Purchase.class, DAY.minusDays(1), "T9A", 1);
        purchaseAfter = enter("Purchase", Purchase.class, TODAY, "T9A", 1);

        return1 = enter("Sale Return", SaleR.class, DAY, "T9A", 1);
        returnAfter = enter("Sale Return", SaleR.class, TODAY, "T9B", 1);

        // sale1 is 2 × 50 = 100 with 60 received, leaving 40 due; otherUsers is 2 × 15 = 30 under
        // another user id.
        sale1 = cashSale(DAY, "60", "T9A", 2);
        otherUsers = otherUsersSale(DAY, "T9B", 2);
        saleAfter = enter("Counter Sale", Entr_Sale2.class, TODAY, "T9B", 1);

        journal1 = enter("Stock Journal", StockJournal.class, DAY, "T9B", 2);
        journalIn = stockIn(DAY, "T9A", 1);
        journalAfter = enter("Stock Journal", StockJournal.class, TODAY, "T9A", 1);
    }

    @AfterEach
    void closeWindows() throws Exception {
        // Closes every window a test opened, so lists and entry windows do not carry over into the
        // next test.
        ShopUi.closeAll();
    }

    @Test
    void purchasesByDateListThePeriodsPurchasesWithTheirTotalAndEnterOpensOne() throws Exception {
        P_Datewise list = ShopUi.menu("Sales & Purchases", "Purchases by Date", P_Datewise.class);
        JTable table = loadDay(list, purchaseAfter, "LOAD BY DATE");

        edt(() -> {
            // purchaseBefore and purchaseAfter fall outside DAY, leaving two invoices.
            assertEquals(Set.of(purchase1, purchase2), ids(table));
            assertEquals("120.00", label(list, "TOTAL AMOUNT"));
            assertEquals("2", label(list, "Invoice: "));
        });
        // purchase1 has two lines, T9A and T9B.
        entersVoucher(table, 0, purchase1, RStudio_Entr_P.class, 2);
    }

    @Test
    void saleReturnsByDateListThePeriodsReturnsAndEnterOpensOne() throws Exception {
        SR_Datewise list = ShopUi.menu("Sales & Purchases", "Sale Returns by Date", SR_Datewise.class);
        JTable table = loadDay(list, returnAfter, "LOAD BY DATE");

        edt(() -> {
            assertEquals(Set.of(return1), ids(table));
            assertEquals("50.00", label(list, "TOTAL AMOUNT"));
        });
        entersVoucher(table, 0, return1, SaleR.class, 1);
    }

    @Test
    void receiptsAgainstSalesShowWhatIsReceivedAndDueAndEnterOpensTheSale() throws Exception {
        S_SalrRcpt list = ShopUi.menu("Sales & Purchases", "Receipts Against Sales", S_SalrRcpt.class);
        JTable table = loadDay(list, saleAfter, "LOAD");

        edt(() -> {
            assertEquals(Set.of(sale1, otherUsers), ids(table));
            // Model columns 4, 7 and 8 hold sale1's amount, cash received and balance: 100, 60 and
            // 100 − 60 = 40.
            int r = row(table, 0, String.valueOf(sale1));
            assertEquals("100.00", table.getModel().getValueAt(r, 4));
            assertEquals("60.00", table.getModel().getValueAt(r, 7));
            assertEquals("40.00", table.getModel().getValueAt(r, 8));
            assertEquals("2", label(list, "INVOICES"));
            // Totals cover both sales: 100 + 30 = 130, with only sale1's 60 received, so 70 is
            // due.
            assertEquals("130.00", label(list, "AMOUNT"));
            assertEquals("60.00", label(list, "RECEIVED"));
            assertEquals("70.00", label(list, "BALANCE"));
        });
        entersVoucher(table, 0, sale1, Entr_Sale2.class, 1);
    }

    @Test
    void receiptsAgainstMySalesLeaveOutOtherUsersSales() throws Exception {
        S_SalrRcpt_ByCreator list = ShopUi.menu("Sales & Purchases", "Receipts Against My Sales",
                S_SalrRcpt_ByCreator.class);
        JTable table = loadDay(list, saleAfter, "LOAD");

        edt(() -> {
            // otherUsers was entered under another user id, so only sale1 remains, with its 100
            // amount and 40 due.
            assertEquals(Set.of(sale1), ids(table));
            assertEquals("100.00", label(list, "AMOUNT"));
            assertEquals("40.00", label(list, "BALANCE"));
        });
    }

    @Test
    void stockJournalsByDateSumConsumptionAndProductionAndEnterOpensAJournal() throws Exception {
        JournaDatewise list = ShopUi.menu("Sales & Purchases", "Stock Journals by Date",
                JournaDatewise.class);
        JTable table = loadDay(list, journalAfter, "LOAD");

        edt(() -> {
            // journal1 consumes 2 × 10 = 20 and journalIn produces 1 × 40 = 40; TOTAL is their
            // sum, 60.
            assertEquals(Set.of(journal1, journalIn), ids(table));
            assertEquals("2", label(list, "VOUCHERS"));
            assertEquals("20.00", label(list, "CONSUMPTION"));
            assertEquals("40.00", label(list, "PRODUCTION"));
            assertEquals("60.00", label(list, "TOTAL"));
        });
        entersVoucher(table, 0, journal1, StockJournal.class, 1);
    }

    @Test
    void stockJournalsByDatePrintsItsRows() throws Exception {
        JournaDatewise list = ShopUi.menu("Sales & Purchases", "Stock Journals by Date",
                JournaDatewise.class);
        JTable table = loadDay(list, journalAfter, "LOAD");

        List<String> texts = printed(list);
        assertTrue(texts.contains("VOUCHERS: 2"), texts.toString());
        // Each row's model columns 1 to 5 must appear as consecutive texts in the printed preview.
        printsRows(texts, table, 1, 2, 3, 4, 5);
    }

    /**
     * Waits for the list's first load (today's voucher in it), sets the period to DAY, and waits
     * until today's voucher has gone.
     */
    static JTable loadDay(JInternalFrame list, long todays, String load) throws Exception {
        JTable table = edt(() -> table(list));
        // The list loads on opening with a period that includes today, so the TODAY voucher shows
        // first.
        await("first load", () -> row(table, 0, String.valueOf(todays)) >= 0);
        period(list, DAY, DAY, load);
        // Waiting for the TODAY voucher to leave keeps the checks from reading the rows of the
        // first load.
        await("load of " + DAY, () -> row(table, 0, String.valueOf(todays)) < 0);
        return table;
    }

    /** The voucher ids of the rows (model column 0). */
    static Set<Long> ids(JTable table) {
        // A sorted set lets the ids compare with Set.of whatever the row order.
        Set<Long> ids = new TreeSet<>();
        for (int r = 0; r < table.getModel().getRowCount(); r++) {
            // The cell goes through String.valueOf, so a Long or a String id parses the same.
            ids.add(Long.parseLong(String.valueOf(table.getModel().getValueAt(r, 0))));
        }
        return ids;
    }
}
