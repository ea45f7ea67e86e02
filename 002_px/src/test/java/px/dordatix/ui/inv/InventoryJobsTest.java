/*
 * Imports three items once, through the same Excel import window a user opens, after setting up
 * the NIL tax at 0% that the sheet's TAX% of 0 needs. Each test then opens an Inventory window
 * from the menu and checks table cells by model column, or database rows, against the sheet's
 * numbers. All tests share one database, so later tests see rows from earlier ones; the tests read
 * rows from different items, or only count their own item codes. The helpers write the .xls sheet,
 * drive the file dialog, and count dark pixels on a label drawn at one pixel a point.
 */
package px.dordatix.ui.inv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.dordatix.ui.ShopUi.await;
import static px.dordatix.ui.ShopUi.button;
import static px.dordatix.ui.ShopUi.edt;
import static px.dordatix.ui.ShopUi.field;
import static px.dordatix.ui.ShopUi.find;
import static px.dordatix.ui.ShopUi.frame;
import static px.dordatix.ui.ShopUi.key;
import static px.dordatix.ui.ShopUi.number;
import static px.dordatix.ui.ShopUi.real;
import static px.dordatix.ui.ShopUi.row;
import static px.dordatix.ui.ShopUi.select;
import static px.dordatix.ui.ShopUi.table;
import static px.dordatix.ui.ShopUi.text;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.accounts.v3ui.account.taxes.ui.Statutory_List;
import px.accounts.v3ui.account.taxes.ui.TaxSetup;
import px.dordatix.db.models.inv.InvBarcode;
import px.dordatix.ui.ShopUi;
import px.dordatix.ui.inv.barcode.ui.BarcodeLabel;
import px.dordatix.ui.inv.barcode.utils.Utils_PBarcodePrint;
import px.dordatix.ui.inv.master.entr.Change_OpeningStock;
import px.dordatix.ui.inv.master.ui.Excel_Import;
import px.dordatix.ui.inv.stmts.Inv_Stmt_All_Items;
import px.dordatix.ui.inv.stock.ui.Closing_Stock_Category;
import px.dordatix.ui.inv.stock.ui.Closing_Stock_Grouped;
import px.xrpts.inv.lists.ui.ListOfItems;
import px.xrpts.inv.stock.ui.Stock_Summary;

/**
 * The inventory jobs as the Inventory menu opens them. The items are imported once from a sheet
 * through the Excel import, so every other job works on items made the way a user makes them.
 */
class InventoryJobsTest {

    /** code, name, hsn, tax%, group, category, brand, mrp, cost, price, unit, alt unit, conversion, stock */
    static final Object[][] ITEMS = {
        {"T7A", "bath soap", "3401", "0", "SOAPS", "BATH", "lux", 60, 40, 50, "PCS", "PCS", 1, 5},
        {"T7B", "shampoo", "3305", "0", "HAIR", "CARE", "", 150, 100, 120, "PCS", "PCS", 1, 2},
        {"T7C", "comb", "9615", "0", "", "", "", 20, 10, 15, "PCS", "PCS", 1, 0},
    };

    /**
     * Runs once, so that T7A, T7B and T7C exist for every test in the class.
     */
    @BeforeAll
    static void importItems() throws Exception {
        ShopUi.start();
        // the items' tax of 0%, set up in Accounts > Taxes as the import needs it
        Statutory_List taxes = ShopUi.menu("Accounts", "Taxes", Statutory_List.class);
        // F2 in the tax list's first text field opens a window for a new tax.
        edt(() -> key(field(taxes, f -> true), KeyEvent.VK_F2));
        TaxSetup nil = frame(TaxSetup.class);
        edt(() -> {
            // The first text field of the tax window takes the name NIL.
            field(nil, f -> true).setText("NIL");
            button(nil, "SAVE").doClick();
        });
        importSheet(sheet(ITEMS));
    }

    @AfterEach
    void closeWindows() throws Exception {
        ShopUi.closeAll();
    }

    @Test
    void importedItemIsStoredAndShowsInItemListAndStockSummary() throws Exception {
        // Every item reference below goes through this id, so each check reads rows made by the
        // import.
        long invId = number("SELECT ID FROM INVENTORY_MASTER WHERE ITEM_CODE = 'T7A'");
        assertEquals("BATH SOAP", text("SELECT ITEM_NAME FROM INVENTORY_MASTER WHERE ID = ?", invId));
        // GROUP is stored as the category row that INVENTORY_MASTER's GROUP_ID points at, and
        // BRAND as a SUNDRY_MASTER row, both upper-cased.
        assertEquals("SOAPS", text("SELECT CATEGORY_NAME FROM INVENTORY_CATEGORY WHERE ID = "
                + "(SELECT GROUP_ID FROM INVENTORY_MASTER WHERE ID = ?)", invId));
        assertEquals("LUX", text("SELECT MASTER_NAME FROM SUNDRY_MASTER WHERE ID = "
                + "(SELECT BRAND_ID FROM INVENTORY_MASTER WHERE ID = ?)", invId));
        // PRICE_WITH_TAX holds the sheet's SALE PRICE of 50.
        assertEquals(50.0, real("SELECT PRICE_WITH_TAX FROM INVENTORY_PRICING WHERE INV_ID = ?", invId));
        assertEquals(5.0, real("SELECT OPENING_STOCK FROM INVENTORY_STOCKS WHERE INV_ID = ?", invId));
        // The opening value is the stock times the purchase price, 5 × 40 = 200; it is neither the
        // sale price of 50 nor the MRP of 60.
        assertEquals(200.0, real("SELECT OPENING_VALUE FROM INVENTORY_STOCKS WHERE INV_ID = ?", invId));

        ListOfItems list = ShopUi.menu("Inventory", "Item List", ListOfItems.class);
        JTable items = edt(() -> table(list));
        // The rows arrive after the window opens, so the code is awaited; in this table column 4
        // holds the code and column 6 the name.
        await("item listed", () -> row(items, 4, "T7A") >= 0);
        edt(() -> {
            int r = row(items, 4, "T7A");
            assertEquals("BATH SOAP", items.getModel().getValueAt(r, 6));
            // Column 25 shows the stock together with its unit.
            assertEquals("5 PCS", items.getModel().getValueAt(r, 25));
        });

        Stock_Summary summary = ShopUi.menu("Inventory", "Stock Summary", Stock_Summary.class);
        JTable stock = edt(() -> table(summary));
        // Column 3 holds the opening quantity, 4 its value, 9 the closing quantity and 10 its
        // value; with no movement, closing equals opening.
        edt(() -> {
            int r = row(stock, 1, "T7A");
            assertEquals("5 PCS", stock.getModel().getValueAt(r, 3));
            assertEquals("200.00", stock.getModel().getValueAt(r, 4));
            assertEquals("5 PCS", stock.getModel().getValueAt(r, 9));
            assertEquals("200.00", stock.getModel().getValueAt(r, 10));
        });
    }

    @Test
    void changeOfOpeningStockChangesClosingStockInSummary() throws Exception {
        Stock_Summary summary = ShopUi.menu("Inventory", "Stock Summary", Stock_Summary.class);
        JTable stock = edt(() -> table(summary));
        edt(() -> {
            select(stock, row(stock, 1, "T7B"));
            // O on the selected row opens the opening stock window for that item, here T7B.
            key(stock, KeyEvent.VK_O);
        });
        Change_OpeningStock change = frame(Change_OpeningStock.class);
        edt(() -> {
            // The new quantity goes into the first editable field of the window.
            field(change, f -> f.isEditable()).setText("7");
            button(change, "SAVE").doClick();
        });

        edt(() -> {
            // LOAD refreshes the summary after the save, and the row is looked up again
            // afterwards, since the reload may place it elsewhere.
            button(summary, "LOAD").doClick();
            int r = row(stock, 1, "T7B");
            assertEquals("7 PCS", stock.getModel().getValueAt(r, 3));
            // The new value is 7 × the purchase price of 100 = 700; the old one was 2 × 100 = 200.
            assertEquals("700.00", stock.getModel().getValueAt(r, 4));
            assertEquals("7 PCS", stock.getModel().getValueAt(r, 9));
            assertEquals("700.00", stock.getModel().getValueAt(r, 10));
        });
    }

    @Test
    void stockSummaryHidesZeroStockUnlessAsked() throws Exception {
        Stock_Summary summary = ShopUi.menu("Inventory", "Stock Summary", Stock_Summary.class);
        JTable stock = edt(() -> table(summary));
        edt(() -> {
            // T7C has a stock of 0, so by default its row is absent; the window's check box makes
            // it shown once LOAD runs again.
            assertEquals(-1, row(stock, 1, "T7C"));
            find(summary, JCheckBox.class, b -> true).setSelected(true);
            button(summary, "LOAD").doClick();
            assertEquals("0 PCS", stock.getModel().getValueAt(row(stock, 1, "T7C"), 9));
        });
    }

    @Test
    void closingStockByCategoryAndGroupShowTheItemValue() throws Exception {
        Closing_Stock_Category byCat = ShopUi.menu("Inventory", "Closing Stock by Category", Closing_Stock_Category.class);
        JTable cats = edt(() -> table(byCat));
        await("categories loaded", () -> row(cats, 1, "BATH") >= 0);
        // BATH holds only T7A, so its value is 5 × 40 = 200, in column 5 of the category table.
        edt(() -> assertEquals("200.00", cats.getModel().getValueAt(row(cats, 1, "BATH"), 5)));

        Closing_Stock_Grouped byGroup = ShopUi.menu("Inventory", "Closing Stock by Group", Closing_Stock_Grouped.class);
        JTable groups = edt(() -> table(byGroup));
        await("groups loaded", () -> row(groups, 1, "SOAPS") >= 0);
        // SOAPS also holds only T7A; in the group table the value sits in column 3.
        edt(() -> assertEquals("200.00", groups.getModel().getValueAt(row(groups, 1, "SOAPS"), 3)));
    }

    @Test
    void statementOfItemsShowsOpeningAndClosing() throws Exception {
        Inv_Stmt_All_Items stmt = ShopUi.menu("Inventory", "Statement of Items", Inv_Stmt_All_Items.class);
        JTable rows = edt(() -> table(stmt));
        await("statement loaded", () -> row(rows, 1, "BATH SOAP") >= 0);
        edt(() -> {
            int r = row(rows, 1, "BATH SOAP");
            // Columns 2 and 3 hold the opening quantity and value, columns 8 and 9 the closing
            // ones.
            assertEquals("5 PCS", rows.getModel().getValueAt(r, 2));
            assertEquals("200.00", rows.getModel().getValueAt(r, 3));
            assertEquals("5 PCS", rows.getModel().getValueAt(r, 8));
            assertEquals("200.00", rows.getModel().getValueAt(r, 9));
        });
    }

    @Test
    void barcodeLabelLoadsTheItemByCodeAndPrintsQntyCopies() throws Exception {
        BarcodeLabel label = ShopUi.menu("Inventory", "Barcode Labels", BarcodeLabel.class);
        edt(() -> {
            // The code goes into the window's first text field; Enter then loads the item by that
            // code.
            JTextField code = field(label, f -> true);
            code.setText("T7A");
            key(code, KeyEvent.VK_ENTER);
        });
        edt(() -> {
            assertNotNull(field(label, f -> "BATH SOAP".equals(f.getText())));
            // 60.00 is T7A's MRP, not its sale price of 50.
            assertNotNull(field(label, f -> "60.00".equals(f.getText())));
            button(label, "PREVIEW").doClick();
        });
        // Only the preview window's opening is checked, found by its title.
        frame(JInternalFrame.class, f -> f.getTitle().contains("PREVIEW"));

        // a page the size of one label holds one label, so the pages count the copies
        InvBarcode bc = new InvBarcode();
        // The label list is built by hand, with a quantity of 3, so the page count below can be
        // tied to the copies.
        bc.setItemCode("T7A");
        bc.setItemName("BATH SOAP");
        bc.setQnty("3");
        ArrayList<InvBarcode> list = new ArrayList<>();
        list.add(bc);
        Printable labels = edt(() -> new Utils_PBarcodePrint(label).setBarcodeList(list));
        Paper paper = new Paper();
        // 50 by 25 mm in points is 50 × 72 / 25.4 ≈ 141.7 by 25 × 72 / 25.4 ≈ 70.9, which the 142
        // by 71 image of white() covers at one pixel a point.
        paper.setSize(50 * 72 / 25.4, 25 * 72 / 25.4);
        // With the whole page imageable there are no margins to shift the label.
        paper.setImageableArea(0, 0, paper.getWidth(), paper.getHeight());
        PageFormat oneLabel = new PageFormat();
        oneLabel.setPaper(paper);
        // Pages 0, 1 and 2 must each exist and have bars drawn; page 3 lies past the 3 copies and
        // must not exist.
        for (int page = 0; page < 3; page++) {
            BufferedImage img = white();
            assertEquals(Printable.PAGE_EXISTS, labels.print(img.createGraphics(), oneLabel, page));
            assertTrue(darkPixels(img) > 500, "bars drawn on page " + page);
        }
        assertEquals(Printable.NO_SUCH_PAGE, labels.print(white().createGraphics(), oneLabel, 3));
    }

    @Test
    void importRowWithBadTaxBlocksSaveUntilDeleted() throws Exception {
        // The second row's TAX% is abc, which is not a number.
        Excel_Import win = pickFile(sheet(new Object[][] {
            {"T7D", "towel", "6302", "0", "", "", "", 90, 60, 80, "PCS", "PCS", 1, 1},
            {"T7E", "broken", "6302", "abc", "", "", "", 90, 60, 80, "PCS", "PCS", 1, 1},
        }));
        JButton save = edt(() -> button(win, "SAVE"));
        JTable table = edt(() -> table(win));
        edt(() -> {
            // SAVE stays off while the bad row is listed, and that row, at index 1, is the one
            // already selected.
            assertFalse(save.isEnabled());
            assertEquals(1, table.getSelectedRow());
            // Delete removes the selected row, and SAVE is enabled again with only the good row
            // left.
            key(table, KeyEvent.VK_DELETE);
            assertTrue(save.isEnabled());
            save.doClick();
        });
        await("import window closed", () -> win.isClosed());
        // A count of 1 means T7D was saved and T7E was not.
        assertEquals(1, number("SELECT COUNT(*) FROM INVENTORY_MASTER WHERE ITEM_CODE IN ('T7D', 'T7E')"));
    }

    @Test
    void importRowAtATaxNotSetUpStopsThereAndSavesNothing() throws Exception {
        // The 18% tax was never set up, and the group, category and brand all carry new names.
        Excel_Import win = pickFile(sheet(new Object[][] {
            {"T7F", "mug", "6912", "18", "T7 KITCHEN", "T7 CUPS", "t7 brand", 90, 60, 80, "PCS", "PCS", 1, 1},
        }));
        edt(() -> {
            assertFalse(button(win, "SAVE").isEnabled());
            // Rows are counted from 0 among the data rows, so the first row under the header is
            // Row: 0.
            assertNotNull(find(win, JLabel.class, l -> "Error in preparing item: Row: 0".equals(l.getText())));
        });
        // No category, group or brand was written, so the failed row left none of its masters
        // behind.
        assertEquals(0, number("SELECT COUNT(*) FROM INVENTORY_CATEGORY WHERE CATEGORY_NAME IN ('T7 KITCHEN', "
                + "'T7 CUPS')"));
        assertEquals(0, number("SELECT COUNT(*) FROM SUNDRY_MASTER WHERE MASTER_NAME = 'T7 BRAND'"));
    }

    /** Imports the sheet through Inventory > Import Items (Excel). */
    static void importSheet(File sheet) throws Exception {
        Excel_Import win = pickFile(sheet);
        JButton save = edt(() -> button(win, "SAVE"));
        // SAVE is enabled once every row has been checked, which happens after the sheet is read,
        // so it is awaited.
        await("items checked", () -> save.isEnabled());
        edt(() -> save.doClick());
        await("import window closed", () -> win.isClosed());
    }

    /** Opens the import, presses SELECT FILE and approves the sheet in the open dialog. */
    static Excel_Import pickFile(File file) throws Exception {
        Excel_Import win = ShopUi.menu("Inventory", "Import Items (Excel)", Excel_Import.class);
        // invokeLater is used because the click opens a modal dialog that does not return until
        // closed; invokeAndWait would block here before the dialog could be approved.
        SwingUtilities.invokeLater(() -> button(win, "SELECT FILE").doClick());
        AtomicReference<JFileChooser> chooser = new AtomicReference<>();
        await("file dialog", () -> {
            // Any showing dialog is searched for a file chooser, as the dialog itself is not known
            // by type.
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    chooser.set(find((Container) w, JFileChooser.class, c -> true));
                }
            }
            return chooser.get() != null;
        });
        edt(() -> {
            chooser.get().setSelectedFile(file);
            // Approving with a file set acts as the user's Open, which lets the window go on to
            // read the sheet.
            chooser.get().approveSelection();
        });
        // The window counts as ready once its table holds the sheet's rows.
        await("sheet read", () -> table(win).getRowCount() > 0);
        return win;
    }

    /** An .xls sheet with the import's header row and the given rows. */
    static File sheet(Object[][] rows) throws Exception {
        // HSSFWorkbook writes the binary format that goes with the .xls name.
        File file = Files.createTempFile("items", ".xls").toFile();
        try (HSSFWorkbook wb = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = wb.createSheet();
            String[] head = {"CODE", "ITEM NAME", "HSN CODE", "TAX%", "GROUP", "CATEGORY", "BRAND", "MRP",
                "PURCHASE PRICE", "SALE PRICE", "UNIT", "ALT-UNIT", "UNIT CONVERSION", "STOCK"};
            // The header takes row 0, so data row r is written at r + 1.
            Row h = sheet.createRow(0);
            for (int c = 0; c < head.length; c++) {
                h.createCell(c).setCellValue(head[c]);
            }
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < rows[r].length; c++) {
                    // Integers become numeric cells and everything else string cells; a value of
                    // any other type fails the String cast.
                    if (rows[r][c] instanceof Integer) {
                        row.createCell(c).setCellValue((Integer) rows[r][c]);
                    } else {
                        row.createCell(c).setCellValue((String) rows[r][c]);
                    }
                }
            }
            wb.write(out);
        }
        return file;
    }

    /** A white page of one label, a pixel a point. */
    static BufferedImage white() {
        // 142 by 71 pixels matches the label page of 141.7 by 70.9 points.
        BufferedImage img = new BufferedImage(142, 71, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 142, 71);
        g.dispose();
        return img;
    }

    static int darkPixels(BufferedImage img) {
        int n = 0;
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                // The low byte of the RGB value is blue, and below 128 counts as dark, so the
                // white background, with a blue of 255, counts for none.
                n += (img.getRGB(x, y) & 0xFF) < 128 ? 1 : 0;
            }
        }
        return n;
    }
}
