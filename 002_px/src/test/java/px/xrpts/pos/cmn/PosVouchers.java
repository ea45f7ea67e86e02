package px.xrpts.pos.cmn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.dordatix.ui.ShopUi.await;
import static px.dordatix.ui.ShopUi.button;
import static px.dordatix.ui.ShopUi.edt;
import static px.dordatix.ui.ShopUi.find;
import static px.dordatix.ui.ShopUi.key;
import static px.dordatix.ui.ShopUi.number;
import static px.dordatix.ui.ShopUi.row;
import static px.dordatix.ui.ShopUi.select;
import static px.dordatix.ui.ShopUi.table;
import static px.dordatix.ui.ShopUi.text;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.print.preview.ui.Print_JTable;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.tax.TaxLoader;
import px.accounts.v3.models.Statutory;
import px.dordatix.db.db.inv.category.CategoryLoader;
import px.dordatix.db.db.inv.category.CategorySave;
import px.dordatix.db.db.inv.master.InventorySave;
import px.dordatix.db.db.inv.price.InvPriceFactory;
import px.dordatix.db.models.inv.InvCategory;
import px.dordatix.db.models.inv.InvMaster;
import px.dordatix.db.models.inv.InvPrice;
import px.dordatix.db.models.inv.InvStock;
import px.dordatix.ui.ShopUi;
import px.dordatix.ui.pos.entr.ui.Entr_Voucher;
import px.dordatix.ui.pos.entr.ui.StockJournal;
import px.dordatix.ui.pos.entr.utils.Pos_EntryUI;
import px.supermart.pos.entr.parts.Sale_Receipt2;
import px.supermart.pos.entr.ui.Entr_Sale2;

import uistyle.dtPiker.DatePkrs;

/**
 * Items and point-of-sale vouchers for the report tests, and the report windows' period. A voucher
 * is entered as a user enters one: its window opened from the Sales &amp; Purchases menu, its date
 * typed, each item looked up by code in the item search, its quantity typed in the entry layer,
 * SAVE.
 */
final class PosVouchers {

    private PosVouchers() {
    }

    /**
     * A new tax-free item with 100 in stock, saved as the item import saves one, in the item group
     * and category of these names (made as the import makes them when missing).
     */
    static void item(String code, String name, double cost, double price, String group, String category) {
        // An id of 0 means no category of that name yet. Groups are made under parent 1, and the
        // category under its group.
        long groupId = new CategoryLoader().getByName(group).get().getId();
        if (groupId == 0) {
            groupId = category(1, group);
        }
        long catId = new CategoryLoader().getByName(category).get().getId();
        if (catId == 0) {
            catId = category(groupId, category);
        }
        // Three ids are taken in turn for the item, its pricing and its stock row. The pricing and
        // stock rows refer to the item by invId.
        AutoIncrement ids = AutoIncrement.get();
        long invId = ids.getId();
        long pricingId = ids.getId();
        long stockId = ids.getId();
        // Every test item gets the 0% tax class, so the summaries show no tax.
        Statutory tax = new TaxLoader().byPercentage(0).get();

        InvMaster master = new InvMaster();
        master.setId(invId);
        master.setItemCode(code);
        master.setItemName(name);
        master.setGroupId(groupId);
        master.setGroupName(group);
        master.setCategoryId(catId);
        master.setCategoryName(category);
        master.setUnit("PCS");
        master.setAltUnit("PCS");
        master.setUnitConversion(1);

        InvPrice pricing = new InvPrice();
        pricing.setId(pricingId);
        pricing.setInvId(invId);
        pricing.setMrp(price);
        pricing.setPriceWithTax(price);
        pricing.setCostWithTax(cost);
        pricing.setTaxClass(tax.getId());
        pricing.setTaxPercentage(tax.getIntegratedTax());
        InvPriceFactory pf = new InvPriceFactory(1.0, true).setPrice(pricing);
        pf.calculateCost(new BigDecimal(cost));
        pf.calculatePrice(new BigDecimal(price));
        pricing = pf.getPrice();

        InvStock stock = new InvStock();
        stock.setId(stockId);
        stock.setInvId(invId);
        stock.setPricingId(pricingId);
        // Opening and closing stock are both 100, valued at cost: 40 × 100 = 4000 for T9A.
        stock.setOpeningStock(100);
        stock.setClosingStock(100);
        stock.setOpeningValue(cost * 100);
        stock.setClosingValue(cost * 100);

        new InventorySave().createNew(master, pricing, stock);
    }

    private static long category(long parentId, String name) {
        InvCategory category = new InvCategory();
        category.setPid(parentId);
        category.setCategoryName(name);
        category.setMaintainStock("YES");
        category.setSupplyType("GOODS");
        return new CategorySave(category).insert();
    }

    /** A voucher with these lines (item code, quantity, ...) entered through the menu item. */
    static long enter(String menuItem, Class<? extends Entr_Voucher> type, LocalDate date, Object... codeQnty)
            throws Exception {
        Entr_Voucher win = open(menuItem, type, date);
        lines(win, codeQnty);
        return close(win);
    }

    /** Opens the entry window through the menu item and dates its new voucher. */
    static <T extends Entr_Voucher> T open(String menuItem, Class<T> type, LocalDate date) throws Exception {
        T win = ShopUi.menu("Sales & Purchases", menuItem, type);
        pickDate(edt(() -> find(win, JXDatePicker.class, p -> true)), date);
        return win;
    }

    /** Enters the lines: item code, quantity, ... */
    static void lines(Entr_Voucher win, Object... codeQnty) throws Exception {
        // The item search is found as the component laid out after the ITEM label.
        JTextField search = edt(() -> after(win.getContentPane(), "ITEM", JTextField.class));
        JTable lines = edt(() -> find(win.getContentPane(), JTable.class, t -> true));
        // the user types in the item search, so it has the focus
        edt(() -> search.requestFocusInWindow());
        await("item search focused", () -> search.isFocusOwner());
        // codeQnty must come in pairs of code and quantity. An odd length fails on the last code's
        // missing quantity.
        for (int i = 0; i < codeQnty.length; i += 2) {
            String code = (String) codeQnty[i];
            // String.valueOf lets the quantity be given as a number.
            String qnty = String.valueOf(codeQnty[i + 1]);
            int before = edt(() -> lines.getRowCount());
            edt(() -> {
                search.setText(code);
                // setText fires no key event, so a release is dispatched to run the lookup, then
                // Enter picks the item and shows the entry layer.
                type(search, KeyEvent.VK_A, KeyEvent.KEY_RELEASED);
                type(search, KeyEvent.VK_ENTER, KeyEvent.KEY_PRESSED);
            });
            Pos_EntryUI layer = edt(() -> (Pos_EntryUI) find(win.getRootPane(), Component.class,
                    c -> c instanceof Pos_EntryUI && c.isShowing()));
            edt(() -> {
                layer.getTF_Qnty().setText(qnty);
                type(layer.getTF_Qnty(), KeyEvent.VK_1, KeyEvent.KEY_RELEASED);
                layer.getSaveButton().doClick();
            });
            // Waiting for the row count to rise by one keeps the next item from being typed before
            // this line is saved.
            await("line " + code + " saved", () -> lines.getRowCount() == before + 1);
            // Focus goes back to the item search for the next code, as a user's typing would need.
            edt(() -> search.requestFocusInWindow());
        }
    }

    /**
     * A production journal: the user switches the new journal to stock in, then enters the
     * lines. Gives its id.
     */
    static long stockIn(LocalDate date, Object... codeQnty) throws Exception {
        StockJournal journal = open("Stock Journal", StockJournal.class, date);
        // Index 1 of the TYPE box is stock in; the default is stock out.
        edt(() -> after(journal.getContentPane(), "TYPE", JComboBox.class).setSelectedIndex(1));
        lines(journal, codeQnty);
        return close(journal);
    }

    /** A counter sale with cash received on it. Gives its id. */
    static long cashSale(LocalDate date, String cash, Object... codeQnty) throws Exception {
        Entr_Sale2 sale = open("Counter Sale", Entr_Sale2.class, date);
        lines(sale, codeQnty);
        receipt(sale, cash);
        return close(sale);
    }

    /** A counter sale entered by another user (user id one's own + 7). Gives its id. */
    static long otherUsersSale(LocalDate date, Object... codeQnty) throws Exception {
        long me = Application.DORDATIX_USER_ID;
        // finally restores one's own id even if entering fails, so later vouchers and the receipts
        // test see one's own id again.
        try {
            Application.DORDATIX_USER_ID = me + 7;
            return enter("Counter Sale", Entr_Sale2.class, date, codeQnty);
        } finally {
            Application.DORDATIX_USER_ID = me;
        }
    }

    /** Cash received on the bill: F8, the amount, OK. */
    static void receipt(Entr_Voucher sale, String cash) throws Exception {
        JTextField search = edt(() -> after(sale.getContentPane(), "ITEM", JTextField.class));
        edt(() -> type(search, KeyEvent.VK_F8, KeyEvent.KEY_PRESSED));
        Sale_Receipt2 win = ShopUi.frame(Sale_Receipt2.class);
        edt(() -> {
            after(win.getContentPane(), "Cash", JTextField.class).setText(cash);
            button(win, "OK").doClick();
        });
        await("receipt saved", () -> !win.isVisible());
    }

    /** Closes the entry window; gives its voucher's id. */
    static long close(Entr_Voucher win) throws Exception {
        // The window's voucher is taken as the newest row. A voucher saved by anything else in
        // between would be returned instead.
        edt(() -> win.dispose());
        // the window saved its voucher when it opened, so it is the newest
        return number("SELECT MAX(ID) FROM INV_VOUCHER_MASTER");
    }

    /** Types the date into the picker and commits it, as Enter in the picker does. */
    static void pickDate(JXDatePicker picker, LocalDate date) throws Exception {
        edt(() -> {
            // The text has to be in the pickers' own DATE_FORMAT for commitEdit to parse it.
            picker.getEditor().setText(date.format(DateTimeFormatter.ofPattern(DatePkrs.DATE_FORMAT)));
            picker.commitEdit();
        });
    }

    /** Sets the report's period in its two pickers (from, to) and presses its load button. */
    static void period(JInternalFrame report, LocalDate from, LocalDate to, String load) throws Exception {
        JXDatePicker pkrFrom = edt(() -> find(report, JXDatePicker.class, p -> true));
        // The first picker found is taken as "from" and the next one as "to".
        JXDatePicker pkrTo = edt(() -> find(report, JXDatePicker.class, p -> p != pkrFrom));
        pickDate(pkrFrom, from);
        pickDate(pkrTo, to);
        edt(() -> button(report, load).doClick());
    }

    /** A key event of the kind on the component, as if typed while it has focus. */
    static void type(Component c, int keyCode, int id) {
        // This has no modifiers and no key char. It is dispatched on the calling thread, so
        // callers run it on the event thread.
        c.dispatchEvent(new KeyEvent(c, id, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED));
    }

    /** The text of the label laid out right after the label with this caption. */
    static String label(Container root, String caption) {
        return after(root, caption, JLabel.class).getText();
    }

    /** The component laid out right after the label with this caption. */
    static <T extends Component> T after(Container root, String caption, Class<T> type) {
        JLabel label = find(root, JLabel.class, l -> caption.equals(l.getText()));
        Container parent = label.getParent();
        // The loop stops one short of the end so that i + 1 stays in range. A label laid out last
        // falls through to the error, and a component of another type throws ClassCastException.
        for (int i = 0; i < parent.getComponentCount() - 1; i++) {
            if (parent.getComponent(i) == label) {
                return type.cast(parent.getComponent(i + 1));
            }
        }
        throw new AssertionError("nothing after " + caption);
    }

    /**
     * Enter on the voucher's row (its id in model column idCol) opens its entry window on the
     * desktop, showing that voucher and its lines.
     */
    static void entersVoucher(JTable table, int idCol, long id, Class<? extends Entr_Voucher> window,
            int lines) throws Exception {
        String vchNo = text("SELECT VCH_NO FROM INV_VOUCHER_MASTER WHERE ID = ?", id);
        edt(() -> {
            // The row is found by the voucher id's text in column idCol.
            select(table, row(table, idCol, String.valueOf(id)));
            key(table, KeyEvent.VK_ENTER);
        });
        Entr_Voucher win = ShopUi.frame(window);
        edt(() -> {
            assertEquals(vchNo, label(win.getContentPane(), "NO."));
            assertEquals(lines, table(win.getContentPane()).getRowCount());
        });
    }

    /**
     * Waits (up to ten seconds) until the table's rows, read as text in the given model columns
     * and sorted, are the expected ones; then asserts them, so a mismatch shows both.
     */
    static void shows(JTable table, List<List<String>> expected, int... cols) throws Exception {
        // Polls every 50 ms for up to 10 s, since the reports load off the calling thread. The
        // final assert reports the mismatch.
        long end = System.currentTimeMillis() + 10_000;
        while (!expected.equals(edt(() -> rows(table, cols))) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals(expected, edt(() -> rows(table, cols)));
    }

    /**
     * Clicks the report's PRINT and gives the texts of the preview it opens, in the order the fill
     * laid them out.
     */
    static List<String> printed(JInternalFrame report) throws Exception {
        edt(() -> button(report, "PRINT").doClick());
        Print_JTable preview = ShopUi.frame(Print_JTable.class);
        // The filled print is read from the preview's private field, since no getter is used.
        Field filled = Print_JTable.class.getDeclaredField("jasperPrint");
        filled.setAccessible(true);
        JasperPrint print = (JasperPrint) filled.get(preview);
        assertNotNull(print, "preview filled");
        List<String> texts = new ArrayList<>();
        for (JRPrintPage page : print.getPages()) {
            for (JRPrintElement e : page.getElements()) {
                if (e instanceof JRPrintText) {
                    texts.add(((JRPrintText) e).getFullText());
                }
            }
        }
        return texts;
    }

    /** Asserts that each row of the table, read in the given model columns, is printed in a line. */
    static void printsRows(List<String> texts, JTable table, int... cols) throws Exception {
        List<List<String>> rows = edt(() -> rows(table, cols));
        assertFalse(rows.isEmpty());
        for (List<String> row : rows) {
            // indexOfSubList needs the row's cells as consecutive texts in column order, which is
            // how one printed line lays them out.
            assertTrue(Collections.indexOfSubList(texts, row) >= 0, row + " in " + texts);
        }
    }

    private static List<List<String>> rows(JTable table, int... cols) {
        List<List<String>> rows = new ArrayList<>();
        for (int r = 0; r < table.getModel().getRowCount(); r++) {
            List<String> row = new ArrayList<>();
            for (int c : cols) {
                // String.valueOf turns an empty cell into "null".
                row.add(String.valueOf(table.getModel().getValueAt(r, c)));
            }
            rows.add(row);
        }
        // Rows are sorted by their text, so the expected lists must be given in that order
        // whatever the table's order.
        rows.sort(Comparator.comparing(Object::toString));
        return rows;
    }
}
