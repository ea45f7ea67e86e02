/*
 * Drives the running program as a user would and checks what its reports print. Three reports are
 * covered: the All Ledgers table through Print_JTable, a counter sale's tax invoice with its PDF
 * export, and a delivery challan's preview. texts flattens a filled report into its text cells in
 * layout order. printed then looks for a run of cells there. Reflection reads the private fields
 * that hold the filled report and the entry window's voucher state. item saves a fresh item with
 * price and stock, so each test bills its own codes.
 */
package com.dordatix.desktop.print.preview.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.dordatix.ui.ShopUi.await;
import static px.dordatix.ui.ShopUi.button;
import static px.dordatix.ui.ShopUi.edt;
import static px.dordatix.ui.ShopUi.find;
import static px.dordatix.ui.ShopUi.key;
import static px.dordatix.ui.ShopUi.table;

import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.print.export.PdfExportUI;

import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.InflaterInputStream;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.accounts.AcUi;
import px.accounts.v3ui.account.ledger.ui.Ledger_View_All;
import px.dordatix.db.db.inv.master.InventorySave;
import px.dordatix.db.db.inv.price.InvPriceFactory;
import px.dordatix.db.db.xtra.prefs.Preference;
import px.dordatix.db.models.inv.InvMaster;
import px.dordatix.db.models.inv.InvPrice;
import px.dordatix.db.models.inv.InvStock;
import px.dordatix.ui.ShopUi;
import px.dordatix.ui.extr.prefs.SavePrefs;
import px.dordatix.ui.pos.entr.itemui.ItemEntry;
import px.dordatix.ui.pos.entr.ui.Entr_Voucher;
import px.dordatix.ui.pos.entr.ui.SaleR;
import px.dordatix.ui.pos.entr.utils.POS_Components;
import px.dordatix.ui.pos.entr.utils.POS_Print;
import px.supermart.pos.entr.ui.Entr_Sale2;

/**
 * Printing as the windows do it: a table's rows through Print_JTable's report, a saved sale through
 * the invoice report filled with the database connection, and the preview's PDF export; a
 * delivery challan's preview with its lines.
 */
class PrintJobsTest {

    @BeforeAll
    static void start() throws Exception {
        // Runs once for the class, so all tests share one running program and one database,
        // including the items each one adds.
        ShopUi.start();
    }

    @AfterEach
    void closeWindows() throws Exception {
        // Closes every window after each test, so none are left open for the next one.
        ShopUi.closeAll();
    }

    @Test
    void printOfAllLedgersPutsEachTableRowIntoTheReportColumns() throws Exception {
        Ledger_View_All list = ShopUi.menu("Accounts", "All Ledgers", Ledger_View_All.class);
        JTable ledgers = edt(() -> table(list));
        // Prints only once the ledgers are listed, so the report has rows to compare with.
        await("ledgers listed", () -> ledgers.getRowCount() > 0);
        edt(() -> button(list, "PRINT").doClick());

        Print_JTable print = ShopUi.frame(Print_JTable.class);
        // Print_JTable's filled report is read straight from its jasperPrint field.
        List<String> texts = texts(print.jasperPrint);
        // The footer total is read beside its caption, and the report must print it as "CASH IN
        // HAND: value".
        String cash = edt(() -> AcUi.after(list, "CASH IN HAND", JLabel.class).getText());
        assertTrue(texts.contains("CASH IN HAND: " + cash), texts.toString());
        edt(() -> {
            for (int r = 0; r < ledgers.getModel().getRowCount(); r++) {
                List<String> row = new ArrayList<>();
                // The first seven model columns of each row, as strings, must follow one another
                // among the report's texts.
                for (int c = 0; c < 7; c++) {
                    row.add(String.valueOf(ledgers.getModel().getValueAt(r, c)));
                }
                assertTrue(printed(texts, row), "row " + row + " in " + texts);
            }
        });
    }

    @Test
    void invoiceOfASavedSaleFillsFromTheDatabaseAndExportsToPdf() throws Exception {
        // A single item priced 120 with 10 in stock, so one scan makes a bill of 120.00.
        item("T3INV", 120);
        // scanning a code adds it to the bill
        String scanAdds = Preference.getValue(2015);
        new SavePrefs().save("YES", 2015);
        Preference.loadList();
        Entr_Sale2 sale = ShopUi.menu("Sales & Purchases", "Counter Sale", Entr_Sale2.class);
        edt(() -> {
            JTextField code = AcUi.after(sale, "ITEM", JTextField.class);
            code.setText("T3INV");
            key(code, KeyEvent.VK_ENTER);
        });
        // Preference 2015 is put back and reloaded right after the scan, as it was saved and
        // reloaded above.
        new SavePrefs().save(scanAdds, 2015);
        Preference.loadList();
        POS_Components pos = pos(sale);
        String vchNo = edt(() -> pos.getMaster().getVchNo());

        edt(() -> new POS_Print(sale, pos).printPreview(POS_Print.TAX_INVOICE));
        PrintPreview preview = ShopUi.frame(PrintPreview.class);
        // The viewer appears only once the fill is done, so the texts are read after that.
        await("invoice filled", () -> find(preview, JRViewer.class, v -> true) != null);
        List<String> texts = texts(viewed(edt(() -> find(preview, JRViewer.class, v -> true))));
        assertTrue(texts.contains("VCH NO: " + vchNo), texts.toString());
        assertTrue(texts.contains("GRAND TOTAL: 120.00"), texts.toString());
        // The cells are the item's name, an empty cell, then quantity and unit, rate and amount.
        // The empty cell must match an empty text.
        assertTrue(printed(texts, List.of("ITEM T3INV", "", "1 PCS", "120.00", "120.00")), texts.toString());

        // The export writes document.pdf in the working directory. Deleting it first means an
        // older file cannot pass the test, and the finally block removes it again.
        Path pdf = Path.of("document.pdf");
        Files.deleteIfExists(pdf);
        try {
            edt(() -> button(preview, "EXPORT TO PDF").doClick());
            // the export window opens once the file is written
            ShopUi.frame(PdfExportUI.class);
            String page = pageText(Files.readAllBytes(pdf));
            // PDF drawing commands hold page text as literal strings in parentheses, hence the
            // brackets around each expected text.
            assertTrue(page.contains("(VCH NO: " + vchNo + ")"), page);
            assertTrue(page.contains("(ITEM T3INV)"), page);
        } finally {
            Files.deleteIfExists(pdf);
        }
    }

    @Test
    void previewOfADeliveryChallanShowsItsLines() throws Exception {
        item("T3DC1", 30);
        item("T3DC2", 45);
        SaleR challan = ShopUi.menu("Sales & Purchases", "Delivery Challan", SaleR.class);
        for (String code : new String[] {"T3DC1", "T3DC2"}) {
            edt(() -> {
                JTextField search = AcUi.after(challan.getContentPane(), "ITEM", JTextField.class);
                search.setText(code);
                // typed: the release of its last key looks the code up
                search.dispatchEvent(new KeyEvent(search, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_1, '1'));
                key(search, KeyEvent.VK_ENTER);
                // Enter on the code opens the visible ItemEntry layer, where the quantity is set
                // to 2 and the line saved.
                ItemEntry layer = find(challan.getLayeredPane(), ItemEntry.class, l -> l.isVisible());
                layer.getTF_Qnty().setText("2");
                layer.getSaveButton().doClick();
            });
        }

        edt(() -> button(challan, "PREVIEW").doClick());
        PrintPreview preview = ShopUi.frame(PrintPreview.class);
        await("challan filled", () -> find(preview, JRViewer.class, v -> true) != null);
        List<String> texts = texts(viewed(edt(() -> find(preview, JRViewer.class, v -> true))));
        assertTrue(texts.contains("DELIVERY CHALLAN"), texts.toString());
        // Each line shows the quantity 2 entered for it.
        assertTrue(printed(texts, List.of("ITEM T3DC1", "", "2 PCS")), texts.toString());
        assertTrue(printed(texts, List.of("ITEM T3DC2", "", "2 PCS")), texts.toString());
    }

    /**
     * Whether the cells follow one another among the report's texts. A text too long for its box
     * is cut at a word, so the printed text need only begin the cell.
     */
    static boolean printed(List<String> texts, List<String> cells) {
        // Every start i is tried where the whole run still fits. For example, 10 texts and 3 cells
        // try i = 0 to 7.
        for (int i = 0; i + cells.size() <= texts.size(); i++) {
            boolean all = true;
            for (int c = 0; c < cells.size() && all; c++) {
                String text = texts.get(i + c);
                // A text matches when it begins its cell. The emptiness check matters because an
                // empty text begins every string; without it, "" would match any cell, while
                // "ITEM" still matches "ITEM T3DC1".
                all = cells.get(c).startsWith(text) && text.isEmpty() == cells.get(c).isEmpty();
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** Every text of the report, page by page, in the order the fill laid them out. */
    static List<String> texts(JasperPrint print) {
        List<String> texts = new ArrayList<>();
        for (JRPrintPage page : print.getPages()) {
            collect(page.getElements(), texts);
        }
        return texts;
    }

    static void collect(List<JRPrintElement> elements, List<String> texts) {
        for (JRPrintElement e : elements) {
            // Text elements give their full text, and frames are opened recursively, so nested
            // cells keep their layout order.
            if (e instanceof JRPrintText) {
                texts.add(((JRPrintText) e).getFullText());
            } else if (e instanceof JRPrintFrame) {
                collect(((JRPrintFrame) e).getElements(), texts);
            }
        }
    }

    /** The drawing commands of a PDF's first (deflated) stream, where its page's texts are. */
    static String pageText(byte[] pdf) throws IOException {
        // ISO-8859-1 maps each byte to exactly one char, so string indexes match the byte offsets
        // used below.
        String raw = new String(pdf, StandardCharsets.ISO_8859_1);
        assertTrue(raw.startsWith("%PDF"));
        // Finds the first "stream" keyword after the first /FlateDecode and steps past it.
        int start = raw.indexOf("stream", raw.indexOf("/FlateDecode")) + "stream".length();
        // Skips the end-of-line bytes that separate the keyword from the compressed data.
        while (raw.charAt(start) == '\r' || raw.charAt(start) == '\n') {
            start++;
        }
        // Inflation stops at the end of the deflate data, so the bytes that follow it are not
        // decoded.
        try (InputStream in = new InflaterInputStream(new ByteArrayInputStream(pdf, start, pdf.length - start))) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    /** The report a viewer shows. */
    static JasperPrint viewed(JRViewer viewer) throws Exception {
        // The filled report sits in the viewer's private viewerContext field, so it is read by
        // reflection.
        Field context = JRViewer.class.getDeclaredField("viewerContext");
        context.setAccessible(true);
        return ((JRViewerController) context.get(viewer)).getJasperPrint();
    }

    /** The entry window's own voucher state, as its print keys hand it to POS_Print. */
    static POS_Components pos(Entr_Voucher window) throws Exception {
        // The voucher state is in Entr_Voucher's private pos field, the same object POS_Print is
        // given.
        Field pos = Entr_Voucher.class.getDeclaredField("pos");
        pos.setAccessible(true);
        return (POS_Components) pos.get(window);
    }

    /** A tax-free item of the price, 10 in stock, saved as the item import saves one. */
    static void item(String code, double price) {
        // One counter supplies the ids of the item, its price and its stock record.
        AutoIncrement ids = AutoIncrement.get();
        InvMaster master = new InvMaster();
        master.setId(ids.getId());
        master.setItemCode(code);
        master.setItemName("ITEM " + code);
        master.setGroupId(2);
        master.setCategoryId(3);
        master.setUnit("PCS");
        master.setAltUnit("PCS");
        master.setUnitConversion(1);

        InvPrice pricing = new InvPrice();
        pricing.setId(ids.getId());
        pricing.setInvId(master.getId());
        pricing.setMrp(price);
        InvPriceFactory pf = new InvPriceFactory(1.0, true).setPrice(pricing);
        // The cost is half the price, for example 60 for a price of 120.
        pf.calculateCost(BigDecimal.valueOf(price / 2));
        pf.calculatePrice(BigDecimal.valueOf(price));

        InvStock stock = new InvStock();
        stock.setId(ids.getId());
        stock.setInvId(master.getId());
        stock.setPricingId(pricing.getId());
        // Opening and closing stock are both 10, so the item can be billed at once.
        stock.setOpeningStock(10);
        stock.setClosingStock(10);
        // Saves the item, its price and its stock together through the same call the item import
        // uses.
        new InventorySave().createNew(master, pf.getPrice(), stock);
    }
}
