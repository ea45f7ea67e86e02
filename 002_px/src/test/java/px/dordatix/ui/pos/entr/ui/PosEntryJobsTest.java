/*
 * Drives the point-of-sale windows on the event thread through ShopUi helpers and checks the
 * results in the database tables. The preference is saved, the list reloaded and the supplier
 * ledger created once before all tests, and every window is closed after each test. Each test
 * makes its own items with item() under distinct codes, so stock checks are not disturbed by other
 * tests. Voucher rows are read directly, while stock and ledger rows are polled with eventually().
 * The static helpers enter lines, scan codes, type text, delete vouchers and make purchases the
 * way a user would.
 */
package px.dordatix.ui.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static px.dordatix.ui.ShopUi.button;
import static px.dordatix.ui.ShopUi.edt;
import static px.dordatix.ui.ShopUi.find;
import static px.dordatix.ui.ShopUi.frame;
import static px.dordatix.ui.ShopUi.key;
import static px.dordatix.ui.ShopUi.number;
import static px.dordatix.ui.ShopUi.real;
import static px.dordatix.ui.ShopUi.table;
import static px.dordatix.ui.ShopUi.text;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.AutoIncrement;

import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.accounts.AcUi;
import com.dordatix.desktop.print.preview.ui.PrintPreview;

import px.accounts.v3.db.ledger.LedgerList__POS;
import px.dordatix.db.db.inv.master.InventorySave;
import px.dordatix.db.db.inv.price.InvPriceFactory;
import px.dordatix.db.db.xtra.prefs.Preference;
import px.dordatix.ui.extr.prefs.SavePrefs;
import px.dordatix.db.models.inv.InvMaster;
import px.dordatix.db.models.inv.InvPrice;
import px.dordatix.db.models.inv.InvStock;
import px.dordatix.ui.ShopUi;
import px.dordatix.ui.pos.entr.itemui.ItemEntry;
import px.dordatix.ui.pos.entr.itemui.ItemEntryUI_FSN_P;
import px.supermart.pos.entr.parts.Add_Customer;
import px.supermart.pos.entr.parts.Layer_Item_Entry_S;
import px.supermart.pos.entr.ui.Entr_Sale2;
import px.supermart.pos.entr.ui2.PX_BillHistory;

import uiAction.win.WindowOpener;

/**
 * The point-of-sale entry windows as the Sales & Purchases menu opens them: items are searched by
 * code in the item field, a counter sale adds the scanned item at once (preference 2015 on), the
 * other windows open the item-entry layer where the quantity is typed and SAVE clicked. Prices are
 * with tax (preference 1010 of the first start). Stock and ledgers follow on their own threads, so
 * they are waited for.
 */
class PosEntryJobsTest {

    /**
     * These ledger ids are compared with LEDGER_ID in the posting queries, so they must match the
     * cash, sales, purchase, tax and round-off accounts of the fresh database.
     */
    static final long CASH = 1;
    static final long SALE_ACCOUNT = 2;
    static final long PURCHASE_ACCOUNT = 3;
    static final long GST = 4;
    static final long ROUND_OFF = 7;

    /**
     * Set once in start() and shared: purchases and purchase returns pick it by typing "T8 SUPP",
     * and the clothing counter sale loads it by this id.
     */
    static long supplier;

    @BeforeAll
    static void start() throws Exception {
        ShopUi.start();
        // "scanning a code adds it to the bill", as set in the preferences
        new SavePrefs().save("YES", 2015);
        // The list is reloaded after saving so that the new value is in force before any window
        // opens.
        Preference.loadList();
        supplier = AcUi.ledger("T8 SUPPLIER", 25, 0, "Cr");
    }

    @AfterEach
    void closeWindows() throws Exception {
        // Without this, frame() lookups in the next test could find windows left open by this one.
        ShopUi.closeAll();
    }

    @Test
    void counterSaleScannedTwiceSavesOneLineOfTwoMovesStockAndPostsLedgers() throws Exception {
        // At 5% tax inside 105, one piece is 100 net plus 5 tax. Two pieces give a total of 210,
        // tax of 10, sales of 200 and stock of 10 - 2 = 8.
        item("T8CS", 105, 5, 10);
        Entr_Sale2 sale = ShopUi.menu("Sales & Purchases", "Counter Sale", Entr_Sale2.class);
        long id = edt(() -> sale.pos.getMaster().getId());

        scan(sale, "T8CS");
        // The first scan's cash posting is awaited before the second scan, so the second scan
        // finds the line already saved.
        eventually(105, "SELECT COALESCE(SUM(DEBIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ?", id, CASH);
        scan(sale, "T8CS");

        // Column 5 shows the quantity with its unit. The second scan raises the quantity of the
        // one line instead of adding a second line.
        edt(() -> assertEquals("2 PCS", sale.itemTable.getValueAt(0, 5)));
        assertEquals(1, number("SELECT COUNT(*) FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ? AND IS_ACTIVE = 'Y'", id));
        assertEquals(2.0, real("SELECT QNTY_BILLED FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ?", id));
        assertEquals(210.0, real("SELECT TOTAL_AMOUNT FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ?", id));
        assertEquals(210.0, real("SELECT GRAND_TOTAL FROM INV_VOUCHER_MASTER WHERE ID = ?", id));
        assertEquals(10.0, real("SELECT TAX_AMOUNT FROM INV_VOUCHER_MASTER WHERE ID = ?", id));
        eventually(8, "SELECT CLOSING_STOCK FROM INVENTORY_STOCKS WHERE ITEM_CODE = ?", "T8CS");
        // party Dr = sales Cr + tax Cr
        eventually(210, "SELECT COALESCE(SUM(DEBIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ?", id, CASH);
        eventually(200, "SELECT COALESCE(SUM(CREDIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ?", id, SALE_ACCOUNT);
        eventually(10, "SELECT COALESCE(SUM(CREDIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ?", id, GST);
    }

    @Test
    void counterSaleLineEditedByANonAdminKeepsItsPriceFloor() throws Exception {
        // Tax 0, so the price of 100 is also the line total after one scan.
        item("T8PF", 100, 0, 10);
        Entr_Sale2 sale = ShopUi.menu("Sales & Purchases", "Counter Sale", Entr_Sale2.class);
        long id = edt(() -> sale.pos.getMaster().getId());
        scan(sale, "T8PF");
        eventually(100, "SELECT TOTAL_AMOUNT FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ?", id);

        // A non-admin access level turns on the price floor. The finally block puts ADMIN back so
        // that later tests are unaffected.
        Application.ACCESS = "USER";
        try {
            edt(() -> {
                sale.itemTable.setRowSelectionInterval(0, 0);
                key(sale.itemTable, KeyEvent.VK_ENTER);
            });
            // The Enter key opens the edit layer later, so the test polls for it before picking it
            // up.
            ShopUi.await("the line's edit layer", () -> find(sale.getLayeredPane(), Layer_Item_Entry_S.class, l -> l.isVisible()) != null);
            Layer_Item_Entry_S layer = edt(() -> find(sale.getLayeredPane(), Layer_Item_Entry_S.class, l -> l.isVisible()));
            edt(() -> {
                layer.gettf_Price().setText("80");
                layer.getSaveButton().doClick();
            });
            // A lower price of 80 is refused with the message, and the stored total stays at 100.
            assertEquals("Decreasing the price is not allowed.", edt(() -> layer.getL_Message().getText()));
            assertEquals(100.0, real("SELECT TOTAL_AMOUNT FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ?", id));

            edt(() -> {
                layer.gettf_Price().setText("100");
                layer.getTF_Qnty().setText("3");
                layer.getSaveButton().doClick();
            });
            // At the same price, quantity 3 is accepted: 3 x 100 = 300.
            eventually(300, "SELECT TOTAL_AMOUNT FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ?", id);
        } finally {
            Application.ACCESS = "ADMIN";
        }
    }

    @Test
    void roundedBillPostsItsRoundOffSoTheVoucherBalances() throws Exception {
        // The tax is 0, so the odd 0.40 reaches the grand total and is rounded off there.
        item("T8RO", 10.40, 0, 10);
        Entr_Sale2 sale = ShopUi.menu("Sales & Purchases", "Counter Sale", Entr_Sale2.class);
        long id = edt(() -> sale.pos.getMaster().getId());
        scan(sale, "T8RO");

        // The total of 10.40 is rounded down to 10. Cash is debited 10 and round-off 0.40, which
        // together balance the 10.40 credited to sales.
        assertEquals(10.0, real("SELECT GRAND_TOTAL FROM INV_VOUCHER_MASTER WHERE ID = ?", id));
        eventually(10, "SELECT COALESCE(SUM(DEBIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ?", id, CASH);
        eventually(10.40, "SELECT COALESCE(SUM(CREDIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ?", id, SALE_ACCOUNT);
        eventually(0.40, "SELECT COALESCE(SUM(DEBIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ?", id, ROUND_OFF);
    }

    @Test
    void heldBillIsListedAndOpensAgainWithItsLine() throws Exception {
        item("T8HB", 40, 0, 10);
        Entr_Sale2 sale = ShopUi.menu("Sales & Purchases", "Counter Sale", Entr_Sale2.class);
        long id = edt(() -> sale.pos.getMaster().getId());
        scan(sale, "T8HB");

        // HOLD marks the voucher ON-HOLD, empties the window and starts a new voucher with another
        // id.
        edt(() -> button(sale, "HOLD (F2)").doClick());
        assertEquals("ON-HOLD", text("SELECT VCH_STATUS FROM INV_VOUCHER_MASTER WHERE ID = ?", id));
        edt(() -> {
            assertEquals(0, sale.itemTable.getRowCount());
            assertNotEquals(id, sale.pos.getMaster().getId());
            button(sale, "HELD BILLS").doClick();
        });

        PX_BillHistory held = frame(PX_BillHistory.class);
        edt(() -> {
            JTable bills = table(held);
            // Exactly one held bill is expected. This test is the only one in the class that
            // clicks HOLD.
            assertEquals(1, bills.getRowCount());
            bills.setRowSelectionInterval(0, 0);
            key(bills, KeyEvent.VK_ENTER);
        });
        // The held bill reopens in a second sale window, which is told apart from the first by
        // identity.
        Entr_Sale2 reopened = frame(Entr_Sale2.class, w -> w != sale);
        edt(() -> {
            assertEquals(1, reopened.itemTable.getRowCount());
            assertEquals("T8HB", reopened.itemTable.getValueAt(0, 1));
            assertEquals("1 PCS", reopened.itemTable.getValueAt(0, 5));
        });
        assertEquals(1, number("SELECT VCH_STATUS_CODE FROM INV_VOUCHER_MASTER WHERE ID = ?", id));
    }

    @Test
    void newVoucherClosedWithoutLinesIsTakenBack() throws Exception {
        // Opening the window already stores an active voucher, before any line is entered.
        Entr_Sale2 sale = ShopUi.menu("Sales & Purchases", "Counter Sale", Entr_Sale2.class);
        long id = edt(() -> sale.pos.getMaster().getId());
        assertEquals("Y", text("SELECT IS_ACTIVE FROM INV_VOUCHER_MASTER WHERE ID = ?", id));

        // Closing a voucher that has no lines marks it inactive rather than leaving it active.
        edt(() -> sale.doDefaultCloseAction());
        assertEquals("N", text("SELECT IS_ACTIVE FROM INV_VOUCHER_MASTER WHERE ID = ?", id));
    }

    @Test
    void purchaseRaisesStockAndCreditsTheSupplier() throws Exception {
        // item() sets the cost to half of 100 plus 5% tax, which is 52.50. Ten pieces cost 525
        // with tax and 500 without, and stock rises from 10 to 20.
        item("T8PU", 100, 5, 10);
        long id = purchase("T8PU", "10");

        eventually(20, "SELECT CLOSING_STOCK FROM INVENTORY_STOCKS WHERE ITEM_CODE = ?", "T8PU");
        // cost 50 without tax, 52.50 with it
        assertEquals(525.0, real("SELECT GRAND_TOTAL FROM INV_VOUCHER_MASTER WHERE ID = ?", id));
        eventually(525, "SELECT COALESCE(SUM(CREDIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ?", id, supplier);
        eventually(500, "SELECT COALESCE(SUM(DEBIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ?", id, PURCHASE_ACCOUNT);
    }

    @Test
    void deleteTakesBackLinesStockAndLedgers() throws Exception {
        // Four pieces at a cost of 52.50 credit the supplier 210 and raise stock from 10 to 14.
        // The delete must undo both.
        item("T8DL", 100, 5, 10);
        long id = purchase("T8DL", "4");
        eventually(14, "SELECT CLOSING_STOCK FROM INVENTORY_STOCKS WHERE ITEM_CODE = ?", "T8DL");
        eventually(210, "SELECT COALESCE(SUM(CREDIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ?", id, supplier);

        delete(id);

        assertEquals("N", text("SELECT IS_ACTIVE FROM INV_VOUCHER_MASTER WHERE ID = ?", id));
        assertEquals(0, number("SELECT COUNT(*) FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ? AND IS_ACTIVE = 'Y'", id));
        // Read once, without polling: stock must already be back at its opening 10, and the
        // credits and debits of the voucher must sum to zero.
        assertEquals(10.0, real("SELECT CLOSING_STOCK FROM INVENTORY_STOCKS WHERE ITEM_CODE = ?", "T8DL"));
        assertEquals(0.0, real("SELECT COALESCE(SUM(CREDIT + DEBIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ?", id));
    }

    @Test
    void deletingASaleTakesBackItsCashReceipt() throws Exception {
        item("T8RD", 100, 0, 10);
        SaleR sale = ShopUi.menu("Sales & Purchases", "Sale", SaleR.class);
        long id = edt(() -> sale.pos.getMaster().getId());
        enterItem(sale, "T8RD", "1");
        // The sale already carries the id of its cash receipt voucher, which is read here to
        // follow the receipt.
        long rcptId = edt(() -> sale.pos.getMaster().getRcptCashVchId());

        Entr_Receipt receipt = edt(() -> {
            // The receipt window is opened for the sale's voucher id. Paying 100 cash stores the
            // receipt amount under that id.
            Entr_Receipt r = new Entr_Receipt(id);
            new WindowOpener(null).Open(r);
            return r;
        });
        edt(() -> {
            receipt.tf_Cash.setText("100");
            button(receipt, "SAVE").doClick();
        });
        eventually(100, "SELECT COALESCE(SUM(TOTAL_AMOUNT), 0) FROM AC_VOUCHER WHERE ID = ? AND IS_ACTIVE = 'Y'", rcptId);

        delete(id);
        // Deleting the sale also deactivates its receipt and sets the receipt amount to zero.
        assertEquals("N", text("SELECT IS_ACTIVE FROM AC_VOUCHER WHERE ID = ?", rcptId));
        assertEquals(0.0, real("SELECT TOTAL_AMOUNT FROM AC_VOUCHER WHERE ID = ?", rcptId));
    }

    @Test
    void saleReturnBringsStockIn() throws Exception {
        item("T8SR", 60, 5, 5);
        SaleR ret = ShopUi.menu("Sales & Purchases", "Sale Return", SaleR.class);
        // A return adds to stock: 5 + 3 = 8, with the 3 counted as inward stock.
        enterItem(ret, "T8SR", "3");

        eventually(8, "SELECT CLOSING_STOCK FROM INVENTORY_STOCKS WHERE ITEM_CODE = ?", "T8SR");
        assertEquals(3.0, real("SELECT INWARD_STOCK FROM INVENTORY_STOCKS WHERE ITEM_CODE = ?", "T8SR"));
    }

    @Test
    void stockJournalSwitchedToStockInBringsStockInWithoutLedgers() throws Exception {
        item("T8SJ", 60, 5, 5);
        StockJournal jrnl = ShopUi.menu("Sales & Purchases", "Stock Journal", StockJournal.class);
        long id = edt(() -> jrnl.pos.getMaster().getId());
        // Type index 1 switches the journal to stock in. The voucher is then stored with
        // INVENTORY_IO "I" and VCH_GROUP 14, and it posts no ledger rows.
        edt(() -> jrnl.box_Type.setSelectedIndex(1));
        enterItem(jrnl, "T8SJ", "4");

        eventually(9, "SELECT CLOSING_STOCK FROM INVENTORY_STOCKS WHERE ITEM_CODE = ?", "T8SJ");
        assertEquals("I", text("SELECT INVENTORY_IO FROM INV_VOUCHER_MASTER WHERE ID = ?", id));
        assertEquals(14, number("SELECT VCH_GROUP FROM INV_VOUCHER_MASTER WHERE ID = ?", id));
        assertEquals(0, number("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE SL_NO = ?", id));
        // Once a line is entered, the type box is disabled.
        edt(() -> assertEquals(false, jrnl.box_Type.isEnabled()));
    }

    @Test
    void salesOrderMovesNoStockNorLedgersWhilePurchaseReturnDoesAndBothShowAgain() throws Exception {
        item("T8K1", 100, 5, 10);
        item("T8K2", 50, 0, 10);
        SaleR order = ShopUi.menu("Sales & Purchases", "Sales Order", SaleR.class);
        long id = edt(() -> order.pos.getMaster().getId());
        enterItem(order, "T8K1", "2");
        enterItem(order, "T8K2", "3");

        assertEquals(9, number("SELECT VCH_GROUP FROM INV_VOUCHER_MASTER WHERE ID = ?", id));
        // The total is 2 x 100 + 3 x 50 = 350. An order moves no stock, so T8K1 stays at 10. It
        // only books the 3 ordered pieces as SO_QNTY on the item master.
        assertEquals(350.0, real("SELECT GRAND_TOTAL FROM INV_VOUCHER_MASTER WHERE ID = ?", id));
        assertEquals(2, number("SELECT COUNT(*) FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ? AND IS_ACTIVE = 'Y'", id));
        eventually(3, "SELECT SO_QNTY FROM INVENTORY_MASTER WHERE ITEM_CODE = ?", "T8K2");
        assertEquals(10.0, real("SELECT CLOSING_STOCK FROM INVENTORY_STOCKS WHERE ITEM_CODE = ?", "T8K1"));
        assertEquals(0, number("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND DEBIT + CREDIT > 0", id));
        edt(() -> button(order, "PREVIEW").doClick());
        // frame() finds the print preview that PREVIEW opened, which proves the order can be shown
        // again.
        frame(PrintPreview.class);

        Purchase ret = ShopUi.menu("Sales & Purchases", "Purchase Return", Purchase.class);
        long rid = edt(() -> ret.pos.getMaster().getId());
        edt(() -> {
            type(ret.tf_LedgerName, "T8 SUPP");
            key(ret.tf_LedgerName, KeyEvent.VK_ENTER);
        });
        enterItem(ret, "T8K1", "1");
        enterItem(ret, "T8K2", "2");
        eventually(9, "SELECT CLOSING_STOCK FROM INVENTORY_STOCKS WHERE ITEM_CODE = ?", "T8K1");
        eventually(8, "SELECT CLOSING_STOCK FROM INVENTORY_STOCKS WHERE ITEM_CODE = ?", "T8K2");
        // the supplier is debited what goes back
        double total = real("SELECT GRAND_TOTAL FROM INV_VOUCHER_MASTER WHERE ID = ?", rid);
        // The return goes at cost: 1 x 52.50 + 2 x 25 = 102.50. The 0.5 tolerance allows for
        // rounding in the stored total.
        assertEquals(102.5, total, 0.5);
        eventually(total, "SELECT COALESCE(SUM(DEBIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ?", rid, supplier);

        Purchase again = edt(() -> {
            // The return is reopened by its id, and both lines must load back into the table.
            Purchase w = new Purchase(rid);
            new WindowOpener(null).Open(w);
            return w;
        });
        edt(() -> assertEquals(2, again.itemTable.getRowCount()));
    }

    @Test
    void medicalSaleTakesTwoLinesOutOfStockAndDebitsTheParty() throws Exception {
        item("T8M1", 100, 5, 10);
        item("T8M2", 40, 0, 10);
        Entr_UIActions sale = ShopUi.menu("Sales & Purchases", "Medical: Sale", Entr_UIActions.class);
        long id = edt(() -> sale.pos.getMaster().getId());
        enterItem(sale, "T8M1", "1");
        enterItem(sale, "T8M2", "2");

        assertEquals(2, number("SELECT COUNT(*) FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ? AND IS_ACTIVE = 'Y'", id));
        // The total is 100 + 2 x 40 = 180. Stock falls to 9 and 8.
        assertEquals(180.0, real("SELECT GRAND_TOTAL FROM INV_VOUCHER_MASTER WHERE ID = ?", id));
        eventually(9, "SELECT CLOSING_STOCK FROM INVENTORY_STOCKS WHERE ITEM_CODE = ?", "T8M1");
        eventually(8, "SELECT CLOSING_STOCK FROM INVENTORY_STOCKS WHERE ITEM_CODE = ?", "T8M2");
        eventually(180, "SELECT COALESCE(SUM(DEBIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ?", id, CASH);
        // Only T8M1 is taxed: the 5% inside its price of 100 comes to 4.76.
        eventually(4.76, "SELECT COALESCE(SUM(CREDIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ?", id, GST);
    }

    @Test
    void opticalSaleAddsTheCustomerOfAnUnknownPhoneThenTakesTwoLines() throws Exception {
        item("T8V1", 300, 0, 5);
        item("T8V2", 200, 0, 5);
        Entr_UIActions sale = ShopUi.menu("Sales & Purchases", "Optical: Sale", Entr_UIActions.class);
        long id = edt(() -> sale.pos.getMaster().getId());
        edt(() -> {
            // A phone number not yet on file opens the Add_Customer window after Enter.
            type(sale.tf_PhoneNo, "9800011122");
            key(sale.tf_PhoneNo, KeyEvent.VK_ENTER);
        });
        Add_Customer add = frame(Add_Customer.class);
        edt(() -> {
            // The first empty field of the dialog takes the customer name.
            ShopUi.field(add, f -> f.getText().isEmpty()).setText("T8 OPTICAL BUYER");
            button(add, "OK").doClick();
        });
        // The new customer is looked up by name among the ledgers of group 26. Its id must become
        // the voucher's party and be debited 300 + 200 = 500.
        long customer = number("SELECT ID FROM VIEW_LEDGER_MASTER WHERE LEDGER_NAME = ? AND LEDGER_GROUP = 26", "T8 OPTICAL BUYER");
        enterItem(sale, "T8V1", "1");
        enterItem(sale, "T8V2", "1");

        assertEquals(customer, number("SELECT LEDGER_ID FROM INV_VOUCHER_MASTER WHERE ID = ?", id));
        assertEquals(2, number("SELECT COUNT(*) FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ? AND IS_ACTIVE = 'Y'", id));
        eventually(4, "SELECT CLOSING_STOCK FROM INVENTORY_STOCKS WHERE ITEM_CODE = ?", "T8V2");
        eventually(500, "SELECT COALESCE(SUM(DEBIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ?", id, customer);
    }

    @Test
    void clothingPurchaseBuysEachItemInItsSizeAndColour() throws Exception {
        item("T8F1", 100, 0, 10);
        item("T8F2", 60, 0, 10);
        Entr_UIActions buy = ShopUi.menu("Sales & Purchases", "Clothing: Purchase", Entr_UIActions.class);
        long id = edt(() -> buy.pos.getMaster().getId());
        for (String code : new String[]{"T8F1", "T8F2"}) {
            edt(() -> {
                type(buy.tf_ItemSearch, code);
                key(buy.tf_ItemSearch, KeyEvent.VK_ENTER);
                // The size and colour layer is looked up in the same event-thread block as the
                // Enter key, so Enter must show it before this lookup.
                ItemEntryUI_FSN_P sizes = find(buy.getLayeredPane(), ItemEntryUI_FSN_P.class, l -> l.isVisible());
                assertEquals("ITEM " + code, sizes.getTfItemName().getText());
                // Enter on the colour, the last field
                JTextField colour = null;
                // This loop keeps the last text field in the panel at component 1, which is the
                // colour field. Enter on it opens the quantity layer.
                for (java.awt.Component c : ((java.awt.Container) sizes.getComponent(1)).getComponents()) {
                    colour = c instanceof JTextField ? (JTextField) c : colour;
                }
                key(colour, KeyEvent.VK_ENTER);
                ItemEntry layer = find(buy.getLayeredPane(), ItemEntry.class, l -> l.isVisible());
                layer.getTF_Qnty().setText("5");
                layer.getSaveButton().doClick();
            });
        }

        assertEquals(2, number("SELECT COUNT(*) FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ? AND IS_ACTIVE = 'Y'", id));
        eventually(15, "SELECT CLOSING_STOCK FROM INVENTORY_STOCKS WHERE ITEM_CODE = ?", "T8F1");
        eventually(15, "SELECT CLOSING_STOCK FROM INVENTORY_STOCKS WHERE ITEM_CODE = ?", "T8F2");
        // cost half the price: 5 x 50 + 5 x 30
        assertEquals(400.0, real("SELECT GRAND_TOTAL FROM INV_VOUCHER_MASTER WHERE ID = ?", id));
        eventually(400, "SELECT COALESCE(SUM(DEBIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ?", id, PURCHASE_ACCOUNT);
    }

    @Test
    void clothingCounterSaleAddsEachScannedItemAndItsCustomer() throws Exception {
        item("T8C1", 70, 0, 10);
        item("T8C2", 30, 0, 10);
        Entr_Sale2 sale = ShopUi.menu("Sales & Purchases", "Clothing: Counter Sale", Entr_Sale2.class);
        long id = edt(() -> sale.pos.getMaster().getId());
        scan(sale, "T8C1");
        scan(sale, "T8C2");

        edt(() -> assertEquals(2, sale.itemTable.getRowCount()));
        assertEquals(2, number("SELECT COUNT(*) FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ? AND IS_ACTIVE = 'Y'", id));
        // The total is 70 + 30 = 100 with no tax, all credited to sales. Stock of T8C2 falls from
        // 10 to 9.
        assertEquals(100.0, real("SELECT GRAND_TOTAL FROM INV_VOUCHER_MASTER WHERE ID = ?", id));
        eventually(9, "SELECT CLOSING_STOCK FROM INVENTORY_STOCKS WHERE ITEM_CODE = ?", "T8C2");
        eventually(100, "SELECT COALESCE(SUM(CREDIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ?", id, SALE_ACCOUNT);
        // a customer picked from the customer search becomes the bill's party, with its balance
        edt(() -> sale.partyPicker.process(new LedgerList__POS().LoadDataById(supplier)));
        // The balance label is filled later, so the test waits for it to start with "BALANCE".
        ShopUi.await("the customer's balance", () -> ((Entr_Voucher) sale).l_LedgerBalance.getText().startsWith("BALANCE"));
        edt(() -> assertEquals("T8 SUPPLIER", sale.pos.getMaster().getLedgerName()));
    }

    @Test
    void booksSaleFindsItemsInTheBooksSearch() throws Exception {
        item("T8B1", 250, 0, 10);
        item("T8B2", 150, 0, 10);
        Entr_UIActions sale = ShopUi.menu("Sales & Purchases", "Books: Sale", Entr_UIActions.class);
        long id = edt(() -> sale.pos.getMaster().getId());
        enterItem(sale, "T8B1", "1");
        enterItem(sale, "T8B2", "2");

        assertEquals(2, number("SELECT COUNT(*) FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ? AND IS_ACTIVE = 'Y'", id));
        // The total is 250 + 2 x 150 = 550 with no tax, all debited to cash. Stock of T8B2 falls
        // from 10 to 8.
        assertEquals(550.0, real("SELECT GRAND_TOTAL FROM INV_VOUCHER_MASTER WHERE ID = ?", id));
        eventually(8, "SELECT CLOSING_STOCK FROM INVENTORY_STOCKS WHERE ITEM_CODE = ?", "T8B2");
        eventually(550, "SELECT COALESCE(SUM(DEBIT), 0) FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ?", id, CASH);
    }

    /** A purchase from the supplier of the item and quantity; gives the voucher id. */
    static long purchase(String code, String qnty) throws Exception {
        Purchase win = ShopUi.menu("Sales & Purchases", "Purchase", Purchase.class);
        edt(() -> {
            // Typing the prefix and pressing Enter picks the supplier ledger created in start().
            type(win.tf_LedgerName, "T8 SUPP");
            key(win.tf_LedgerName, KeyEvent.VK_ENTER);
        });
        enterItem(win, code, qnty);
        // The id is read after the line is saved, from the window's current voucher.
        return edt(() -> win.pos.getMaster().getId());
    }

    /** The voucher's Delete window opened and DELETE clicked. */
    static void delete(long id) throws Exception {
        Delete delete = edt(() -> {
            // The window is built and opened on the event thread and handed back, so DELETE is
            // clicked in a later call.
            Delete d = new Delete(id);
            new WindowOpener(null).Open(d);
            return d;
        });
        edt(() -> button(delete, "DELETE").doClick());
    }

    /** The code typed and Enter in the item field, then the quantity in the entry layer and SAVE. */
    static void enterItem(Entr_Voucher win, String code, String qnty) throws Exception {
        edt(() -> {
            type(win.tf_ItemSearch, code);
            key(win.tf_ItemSearch, KeyEvent.VK_ENTER);
            // Enter has to show the item-entry layer at once. If no visible layer is found, find
            // gives null and the next call throws.
            ItemEntry layer = find(win.getLayeredPane(), ItemEntry.class, l -> l.isVisible());
            layer.getTF_Qnty().setText(qnty);
            layer.getSaveButton().doClick();
        });
    }

    /** The code scanned into the item field of a counter sale (text, then Enter). */
    static void scan(Entr_Voucher win, String code) throws Exception {
        // No quantity or SAVE step follows: with preference 2015 on, Enter alone adds the item to
        // a counter sale.
        edt(() -> {
            type(win.tf_ItemSearch, code);
            key(win.tf_ItemSearch, KeyEvent.VK_ENTER);
        });
    }

    /** Text into the field, as typed: the release of its last key follows. */
    static void type(JTextField field, String text) {
        field.setText(text);
        // Listeners reacting to key release see the field as after real typing. Empty text would
        // throw here at charAt(-1).
        int code = KeyEvent.getExtendedKeyCodeForChar(text.charAt(text.length() - 1));
        field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, code,
                KeyEvent.CHAR_UNDEFINED));
    }

    /** Polls (up to ten seconds) until the first value of the query is the wanted number. */
    static void eventually(double want, String sql, Object... params) throws Exception {
        // The first read comes before the loop, so a value that is already right returns without
        // any sleep.
        long end = System.currentTimeMillis() + 10_000;
        double got = real(sql, params);
        // The query is polled every 50 ms, up to 10 seconds. The final assertion, with the SQL as
        // its message, reports the last value read.
        while (Math.abs(got - want) > 0.001 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            got = real(sql, params);
        }
        assertEquals(want, got, 0.001, sql);
    }

    /**
     * A new item as the item import stores it: price with tax, cost half the price, MRP 10 more,
     * one unit (PCS) and the opening stock in godown 1.
     */
    static void item(String code, double priceWithTax, double taxP, double stock) {
        // The three rows get fresh ids, and the price and stock rows point back to invId.
        long invId = AutoIncrement.get().getId();
        long pricingId = AutoIncrement.get().getId();
        long stockId = AutoIncrement.get().getId();

        InvMaster master = new InvMaster();
        master.setId(invId);
        master.setItemCode(code);
        master.setItemName("ITEM " + code);
        master.setGroupId(2);
        master.setCategoryId(3);
        master.setUnit("PCS");
        master.setAltUnit("PCS");
        master.setUnitConversion(1);

        InvPrice price = new InvPrice();
        price.setId(pricingId);
        price.setInvId(invId);
        // MRP is the price with tax plus 10, e.g. 110 for a price of 100.
        price.setMrp(priceWithTax + 10);
        price.setTaxPercentage(taxP);
        price.setCessPercentage(0);
        InvPriceFactory pf = new InvPriceFactory(1.0, true).setPrice(price);
        // The cost with tax is half the price with tax, scaled by the tax: for 100 at 5%, 100 / 2
        // x 105 / 100 = 52.50.
        pf.calculateCost(BigDecimal.valueOf(priceWithTax / 2 * (100 + taxP) / 100));
        pf.calculatePrice(BigDecimal.valueOf(priceWithTax));
        price = pf.getPrice();

        InvStock inStock = new InvStock();
        inStock.setId(stockId);
        inStock.setInvId(invId);
        inStock.setPricingId(pricingId);
        inStock.setOpeningStock(stock);
        // Opening and closing stock start equal, so later checks of closing stock count only the
        // vouchers.
        inStock.setClosingStock(stock);

        // The master, price and stock rows are saved together as one new item.
        new InventorySave().createNew(master, price, inStock);
    }
}
