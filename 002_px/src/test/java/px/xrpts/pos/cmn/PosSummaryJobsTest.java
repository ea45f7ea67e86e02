/*
 * A fixed set of point-of-sale vouchers is entered once, before all tests, through the PosVouchers
 * helpers; the tests share these vouchers. Each test opens one report from the main menu and, for
 * most, loads the single-day period DAY through loadDay. It then compares chosen model columns
 * with shows and reads total labels, all wrapped in edt. Tests that add vouchers of their own date
 * them TODAY, which keeps the DAY figures the same whatever order the tests run in. Windows are
 * closed after every test.
 */
package px.xrpts.pos.cmn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.dordatix.ui.ShopUi.await;
import static px.dordatix.ui.ShopUi.button;
import static px.dordatix.ui.ShopUi.edt;
import static px.dordatix.ui.ShopUi.field;
import static px.dordatix.ui.ShopUi.key;
import static px.dordatix.ui.ShopUi.select;
import static px.dordatix.ui.ShopUi.table;
import static px.xrpts.pos.cmn.PosVouchers.after;
import static px.xrpts.pos.cmn.PosVouchers.cashSale;
import static px.xrpts.pos.cmn.PosVouchers.close;
import static px.xrpts.pos.cmn.PosVouchers.enter;
import static px.xrpts.pos.cmn.PosVouchers.entersVoucher;
import static px.xrpts.pos.cmn.PosVouchers.item;
import static px.xrpts.pos.cmn.PosVouchers.label;
import static px.xrpts.pos.cmn.PosVouchers.lines;
import static px.xrpts.pos.cmn.PosVouchers.open;
import static px.xrpts.pos.cmn.PosVouchers.otherUsersSale;
import static px.xrpts.pos.cmn.PosVouchers.period;
import static px.xrpts.pos.cmn.PosVouchers.printed;
import static px.xrpts.pos.cmn.PosVouchers.printsRows;
import static px.xrpts.pos.cmn.PosVouchers.shows;
import static px.xrpts.pos.cmn.PosVouchers.stockIn;
import static px.xrpts.pos.cmn.PosVouchers.type;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.DbUpdater;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.time.LocalDate;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.accounts.AcUi;
import px.accounts.v3.models.DefaultLedgerGroups;
import px.dordatix.ui.ShopUi;
import px.dordatix.ui.inv.stock.ui.Stock_IO_Datewise;
import px.dordatix.ui.pos.entr.ui.Purchase;
import px.dordatix.ui.pos.entr.ui.StockJournal;
import px.dordatix.ui.pos.jrnl.ui.ItemSummary_StockIn;
import px.dordatix.ui.pos.jrnl.ui.ItemSummary_StockOut;
import px.dordatix.ui.pos.purchase.ui.P_CatSummary;
import px.dordatix.ui.pos.purchase.ui.P_GrupSummary;
import px.dordatix.ui.pos.purchase.ui.P_ItemDetail;
import px.supermart.pos.entr.ui.Entr_Sale2;
import px.supermart.pos.sale.ui.S_SalrRcptSummary;
import px.xrpts.inv.stockio2.ui.Movement_SupplierItems;
import px.xrpts.inv.stockio2.ui.Movement_SupplierItems0;

/**
 * The point-of-sale summaries as the Sales &amp; Purchases menu opens them, over vouchers entered
 * through the entry windows on the one day of the period (DAY) and today, after it. Two items:
 * T9A in the default group and category, T9B in a group and category of its own; no tax. The
 * supplier movement (Inventory menu) follows a purchase of two more items from a supplier today.
 */
class PosSummaryJobsTest {

    /**
     * Taken once when the class loads, so every test and the vouchers entered before them agree on
     * the dates.
     */
    static final LocalDate TODAY = LocalDate.now();
    static final LocalDate DAY = TODAY.minusDays(1);

    /**
     * The ID that enter returns for the first purchase. The item-detail test expects it in the
     * first column and as the voucher that ENTER opens.
     */
    static long purchase1;

    @BeforeAll
    static void enterVouchers() throws Exception {
        ShopUi.start();
        // The third and fourth numbers show up below as rates: 2 × 40 = 80.00 for T9A's DAY
        // purchase and 2 × 50 = 100.00 for its DAY sale. For T9B, 10 and 15 give 4 × 10 = 40.00
        // bought and 2 × 15 = 30.00 sold.
        item("T9A", "T9 SOAP", 40, 50, "DEFAULT GROUP", "DEFAULT CATEGORY");
        item("T9B", "T9 COMB", 10, 15, "T9 GROUP", "T9 CATEGORY");

        // Across the two DAY purchases, T9A has one line of 2 and T9B has two lines totalling 4.
        // These are the "1", "2.0" and "2", "4.0" rows of the category and group summaries. The
        // TODAY purchase falls outside DAY.
        purchase1 = enter("Purchase", Purchase.class, DAY, "T9A", 2, "T9B", 3);
        enter("Purchase", Purchase.class, DAY, "T9B", 1);
        enter("Purchase", Purchase.class, TODAY, "T9A", 1, "T9B", 1);

        // The DAY stock journal takes out T9A 1 (40.00) and T9B 2 (2 × 10 = 20.00), giving the
        // Items Out total of 60.00. The stockIn of T9B 3 gives the 30.00 under Items In.
        enter("Stock Journal", StockJournal.class, DAY, "T9A", 1, "T9B", 2);
        stockIn(DAY, "T9B", 3);
        enter("Stock Journal", StockJournal.class, TODAY, "T9A", 1);
        stockIn(TODAY, "T9A", 1);

        // The cash sale is 100.00 with 60 received, leaving 40.00. The other user's 30.00 has
        // nothing received. Together these give 130.00, 60.00 and 70.00 in the receipts summary.
        cashSale(DAY, "60", "T9A", 2);
        otherUsersSale(DAY, "T9B", 2);
        // Entered TODAY, outside the period every summary test loads.
        enter("Counter Sale", Entr_Sale2.class, TODAY, "T9B", 1);
    }

    @AfterEach
    void closeWindows() throws Exception {
        ShopUi.closeAll();
    }

    @Test
    void purchaseCategorySummarySumsThePeriodsLinesPerCategory() throws Exception {
        P_CatSummary summary = ShopUi.menu("Sales & Purchases", "Purchase: Category Summary",
                P_CatSummary.class);
        // Only the DAY vouchers count here. The totals of 120.00 are 80.00 + 40.00, and the tax is
        // 0.00 because no item carries a tax.
        JTable table = loadDay(summary, "LOAD");

        shows(table, List.of(
                List.of("DEFAULT CATEGORY", "1", "2.0", "100.00", "80.00", "80.00"),
                List.of("T9 CATEGORY", "2", "4.0", "60.00", "40.00", "40.00")), 1, 2, 3, 4, 7, 9);
        edt(() -> {
            assertEquals("2", label(summary, "CATEGORIES"));
            assertEquals("120.00", label(summary, "TAXABLE"));
            assertEquals("0.00", label(summary, "TAX"));
            assertEquals("120.00", label(summary, "TOTAL"));
        });
    }

    @Test
    void purchaseGroupSummarySumsThePeriodsLinesPerGroup() throws Exception {
        P_GrupSummary summary = ShopUi.menu("Sales & Purchases", "Purchase: Group Summary",
                P_GrupSummary.class);
        JTable table = loadDay(summary, "LOAD");

        shows(table, List.of(
                List.of("DEFAULT GROUP", "1", "2.0", "80.00"),
                List.of("T9 GROUP", "2", "4.0", "40.00")), 1, 2, 3, 9);
        edt(() -> {
            assertEquals("2", label(summary, "GROUPS"));
            assertEquals("120.00", label(summary, "TOTAL"));
        });
    }

    @Test
    void purchaseItemDetailListsTheItemsLinesOfThePeriodAndEnterOpensThePurchase() throws Exception {
        // the menu asks for the item code first
        JFrame main = (JFrame) SwingUtilities.getWindowAncestor(ShopUi.desktop());
        // The click is posted instead of awaited because it leads to a dialog asking for the item
        // code. The test thread stays free to wait for that dialog and fill it in.
        SwingUtilities.invokeLater(() -> menuItem(main, "Purchase: Item Detail").doClick());
        await("item code asked", () -> dialog() != null);
        edt(() -> {
            // The first text field of the dialog takes the code.
            field(dialog(), f -> true).setText("T9A");
            button(dialog(), "OK").doClick();
        });
        P_ItemDetail detail = ShopUi.frame(P_ItemDetail.class);
        JTable table = loadDay(detail, "LOAD");

        // On DAY, only purchase1 holds T9A, so there is a single line: 2 PCS at 40.00 = 80.00.
        shows(table, List.of(List.of(String.valueOf(purchase1), "2 PCS", "40.00", "80.00")), 1, 6, 7, 11);
        edt(() -> {
            assertEquals("PURCHASE | T9A T9 SOAP", detail.getTitle());
            assertEquals("1", label(detail, "LINES"));
            assertEquals("80.00", label(detail, "TOTAL"));
        });
        entersVoucher(table, 1, purchase1, Purchase.class, 2);
    }

    @Test
    void stockOutItemSummarySumsThePeriodsConsumptionPerItem() throws Exception {
        ItemSummary_StockOut summary = ShopUi.menu("Sales & Purchases", "Stock Journal: Items Out",
                ItemSummary_StockOut.class);
        JTable table = loadDay(summary, "LOAD");

        shows(table, List.of(
                List.of("T9A", "1", "40.00"),
                List.of("T9B", "1", "20.00")), 1, 3, 7);
        edt(() -> {
            assertEquals("2", label(summary, "ITEMS"));
            assertEquals("60.00", label(summary, "TOTAL"));
        });
    }

    @Test
    void stockOutItemSummaryPrintsItsRows() throws Exception {
        ItemSummary_StockOut summary = ShopUi.menu("Sales & Purchases", "Stock Journal: Items Out",
                ItemSummary_StockOut.class);
        JTable table = loadDay(summary, "LOAD");
        // The printed-output check runs on the same two rows as the summary test above.
        shows(table, List.of(List.of("T9A", "1"), List.of("T9B", "1")), 1, 3);

        // The collected print texts include the report title and the STOCK OUT caption. printsRows
        // then checks the table's columns 1 to 7 against them.
        List<String> texts = printed(summary);
        assertTrue(texts.contains("TITLE: ITEM SUMMARY | STOCK OUT | CONSUMPTION"), texts.toString());
        assertTrue(texts.contains("STOCK OUT"), texts.toString());
        printsRows(texts, table, 1, 2, 3, 4, 5, 6, 7);
    }

    @Test
    void supplierMovementListsTheItemsBoughtFromTheSupplierWithTheirInward() throws Exception {
        AcUi.ledger("T9 SUPPLIER", DefaultLedgerGroups.SUNDRY_CREDITOR, 0, "Cr");
        item("T9C", "T9 BRUSH", 20, 30, "DEFAULT GROUP", "DEFAULT CATEGORY");
        item("T9D", "T9 PASTE", 30, 45, "DEFAULT GROUP", "DEFAULT CATEGORY");
        // Everything this test adds is dated TODAY, so the DAY-period reports in the other tests
        // do not change.
        Purchase purchase = open("Purchase", Purchase.class, TODAY);
        edt(() -> {
            JTextField supplier = after(purchase.getContentPane(), "SUPPLIER", JTextField.class);
            supplier.setText("T9 SUPP");
            // A key release after a partial name brings up the matches, and ENTER takes the match
            // as the supplier.
            type(supplier, KeyEvent.VK_P, KeyEvent.KEY_RELEASED);
            type(supplier, KeyEvent.VK_ENTER, KeyEvent.KEY_PRESSED);
        });
        lines(purchase, "T9C", 4, "T9D", 2);
        close(purchase);

        Movement_SupplierItems0 picker = ShopUi.menu("Inventory", "Supplier Movement", Movement_SupplierItems0.class);
        JTable suppliers = edt(() -> table(picker));
        edt(() -> {
            JTextField search = field(picker, f -> true);
            search.setText("T9 SUPP");
            type(search, KeyEvent.VK_P, KeyEvent.KEY_RELEASED);
        });
        // The supplier list fills after the search, so the test polls until the single match is
        // present.
        await("supplier found", () -> suppliers.getRowCount() == 1);
        edt(() -> {
            select(suppliers, 0);
            key(suppliers, KeyEvent.VK_ENTER);
        });
        Movement_SupplierItems movement = ShopUi.frame(Movement_SupplierItems.class);
        JTable table = edt(() -> table(movement));

        // Only this supplier's purchase appears: 4 × 20 = 80.00 and 2 × 30 = 60.00, giving an
        // inward value of 140.00.
        shows(table, List.of(
                List.of("T9 BRUSH", "4 PCS", "80.00"),
                List.of("T9 PASTE", "2 PCS", "60.00")), 3, 8, 9);
        edt(() -> assertEquals("140.00", label(movement, "INWARD VALUE")));
    }

    @Test
    void stockInItemSummarySumsThePeriodsProductionPerItem() throws Exception {
        ItemSummary_StockIn summary = ShopUi.menu("Sales & Purchases", "Stock Journal: Items In",
                ItemSummary_StockIn.class);
        JTable table = loadDay(summary, "LOAD");

        shows(table, List.of(List.of("T9B", "1", "30.00")), 1, 3, 7);
        edt(() -> assertEquals("30.00", label(summary, "TOTAL")));
    }

    @Test
    void stockInOutRowSumsTheItemsVouchersOfEveryBatch() throws Exception {
        item("T9E", "T9 OIL", 20, 25, "DEFAULT GROUP", "DEFAULT CATEGORY");
        enter("Purchase", Purchase.class, TODAY, "T9E", 2);
        long second = enter("Purchase", Purchase.class, TODAY, "T9E", 3);
        // the second purchase came in another batch
        new DbUpdater().setQuery("UPDATE INV_VOUCHER_ITEM SET BATCH_NO = ? WHERE MASTER_ID = ?")
                .bindParam("B2").bindParam(second).execute();

        Stock_IO_Datewise io = ShopUi.menu("Inventory", "Stock In/Out", Stock_IO_Datewise.class);
        JTable table = edt(() -> table(io));
        period(io, TODAY, TODAY, "LOAD");
        edt(() -> {
            // The row is looked up by the code in column 2, because other items bought today share
            // the table.
            int row = ShopUi.row(table, 2, "T9E");
            assertEquals("5 PCS", table.getModel().getValueAt(row, 5));
            assertEquals("100.00", table.getModel().getValueAt(row, 6));
        });
    }

    @Test
    void receiptsSummarySumsThePeriodsSalesPerUser() throws Exception {
        S_SalrRcptSummary summary = ShopUi.menu("Sales & Purchases", "Receipts Against Sales: Summary",
                S_SalrRcptSummary.class);
        JTable table = loadDay(summary, "LOAD");

        long me = Application.DORDATIX_USER_ID;
        // The other user's sale is listed under ID me + 7 with an empty name. The order of columns
        // 4, 7 and 8 is amount, received, balance.
        shows(table, List.of(
                List.of(String.valueOf(me), Application.USERNAME, "1", "100.00", "60.00", "40.00"),
                List.of(String.valueOf(me + 7), "", "1", "30.00", "0.00", "30.00")), 1, 2, 3, 4, 7, 8);
        edt(() -> {
            assertEquals("130.00", label(summary, "AMOUNT"));
            assertEquals("60.00", label(summary, "RECEIVED"));
            assertEquals("70.00", label(summary, "BALANCE"));
        });
    }

    /** Waits for the first load (which has today's vouchers in it), then sets the period to DAY. */
    static JTable loadDay(JInternalFrame report, String load) throws Exception {
        // The report loads once on opening, and that load includes today's vouchers. Waiting for
        // it first means the DAY rows checked later come from the LOAD click and not from the
        // opening load.
        JTable table = edt(() -> table(report));
        await("first load", () -> table.getModel().getRowCount() > 0);
        period(report, DAY, DAY, load);
        return table;
    }

    /**
     * Only items directly inside each top-level menu are searched, not those in submenus. The null
     * check skips entries, such as separators, for which getItem gives null. When nothing matches,
     * the AssertionError fails the test and names the missing text.
     */
    static JMenuItem menuItem(JFrame main, String text) {
        for (int i = 0; i < main.getJMenuBar().getMenuCount(); i++) {
            JMenu menu = main.getJMenuBar().getMenu(i);
            for (int j = 0; j < menu.getItemCount(); j++) {
                if (menu.getItem(j) != null && text.equals(menu.getItem(j).getText())) {
                    return menu.getItem(j);
                }
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    /**
     * This returns the first showing JDialog in the order Window.getWindows lists them, or null
     * when none is showing. The await in the item-detail test polls for exactly that change.
     */
    static JDialog dialog() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                return (JDialog) w;
            }
        }
        return null;
    }
}
