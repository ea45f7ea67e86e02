/*
 * Each test drives the voucher entry forms and their list windows on a new desktop over the
 * database that FreshDb.open prepares, then checks the outcome twice: in the Swing components,
 * through the AcUi helpers wrapped in edt, and by SQL on AC_VOUCHER, LEDGER_ACCOUNT and
 * VIEW_LEDGER_ACCOUNT. A voucher is entered with AcUi.voucher, and a stored one is reached from a
 * list or by its ID. A delete goes through a VchDelete frame that AcUi.frameOn finds on the
 * desktop. Checks that follow a delete, an export or a slow fill are polled with AcUi.waitFor
 * instead of asserted at once.
 */
package px.accounts.v3ui.account.voucher.entr;

import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.DateTimes;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;

import org.jdesktop.swingx.JXDatePicker;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.accounts.AcUi;
import px.accounts.v3.models.DefaultLedgers;
import px.accounts.v3ui.account.taxes.ui.Statutory_List;
import px.accounts.v3ui.account.taxes.ui.TaxSetup;
import px.accounts.v3ui.account.voucher.drnote.ui.DrNote_ViewAll;
import px.accounts.v3ui.account.voucher.payment.ui.PaymentMonthly;
import px.accounts.v3ui.account.voucher.payment.ui.Payment_ViewAll;
import px.accounts.v3ui.account.voucher.receipts.ui.Receipts_ViewAll;
import px.dordatix.test.FreshDb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.accounts.AcUi.edt;
import static px.accounts.AcUi.num;

/**
 * Vouchers as entered through their forms: the payment's postings, its place in the payment list
 * and its delete, also under a search; the form's rules for what may be saved; editing a stored
 * voucher; a receipt form after an edit; a new tax; the debit note list; the payments of a month.
 */
public class VoucherJobsTest {

    /**
     * Passed as the second argument of AcUi.ledger for every party ledger in these tests except
     * BHARAT STORES, which is given 26.
     */
    static final long CREDITORS = 25;
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000. Because it is long, products such
     * as 400 * DAY = 34,560,000,000 stay clear of int overflow.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Made anew for each test. The forms open onto it, and AcUi.frameOn looks on it for the frames
     * they open.
     */
    JDesktopPane desktop;

    @BeforeEach
    void start() {
        // Opened before the desktop. Exact counts asserted below, such as no rows at all in
        // AC_VOUCHER, assume that no voucher is left over from another test.
        FreshDb.open();
        desktop = AcUi.desktop();
    }

    @AfterEach
    void stop() {
        AcUi.close(desktop);
    }

    @Test
    void paymentPostsBothSidesIsListedInItsPeriodAndDeleteTakesItOut() {
        // The returned ledger ID is what the DR_LEDGER_ID and ledger-sum checks below compare
        // against.
        long party = AcUi.ledger("ACME TRADERS", CREDITORS, 0, "Dr");
        Ac_Payment form = AcUi.open(Ac_Payment::new);
        AcUi.voucher(form, "ACME", "CASH", "500", "ON ACCOUNT");

        // Only one PAYMENT voucher exists at this point, so the query names it without ambiguity.
        long vchId = AcUi.id("SELECT ID FROM AC_VOUCHER WHERE VCH_TYPE = 'PAYMENT'");
        assertEquals(party, AcUi.id("SELECT DR_LEDGER_ID FROM AC_VOUCHER WHERE ID = ?", vchId));
        assertEquals(DefaultLedgers.CASH, AcUi.id("SELECT CR_LEDGER_ID FROM AC_VOUCHER WHERE ID = ?", vchId));
        // LEDGER_ACCOUNT rows carry the voucher ID in SL_NO. A payment makes exactly two of them:
        // a debit on the party and a credit on CASH, each with the other column zero.
        assertEquals(2, num("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE SL_NO = ?", vchId));
        assertEquals(500, num("SELECT DEBIT FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ? AND CREDIT = 0",
                vchId, party));
        assertEquals(500, num("SELECT CREDIT FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ? AND DEBIT = 0",
                vchId, DefaultLedgers.CASH));

        // a second payment, dated before this month, gets the next number
        edt(() -> form.getDtPiker().setDateInMillis(System.currentTimeMillis() - 40 * DAY));
        // A date 40 days back always falls in an earlier month, since no month has more than 31
        // days. This second voucher therefore lies outside the period the list opens on.
        AcUi.voucher(form, "ACME", "CASH", "200", "ON ACCOUNT");
        // Two distinct voucher numbers show that the back-dated payment did not reuse the first
        // one's number.
        assertEquals(2, num("SELECT COUNT(DISTINCT VCH_NO) FROM AC_VOUCHER"));

        // the list opens on this month: only the first payment
        Payment_ViewAll list = AcUi.open(Payment_ViewAll::new);
        JTable table = edt(() -> AcUi.first(list, JTable.class));
        assertEquals(1, (int) edt(table::getRowCount));
        // Column 8 holds the amount formatted with two decimals, and the TOTAL label sums the
        // shown rows only.
        assertEquals("500.00", edt(() -> table.getValueAt(0, 8)));
        assertEquals("500.00", edt(() -> AcUi.after(list, "TOTAL", JLabel.class).getText()));

        // DELETE on the row, confirmed, takes the row off the list and the payment off the ledgers
        edt(() -> table.setRowSelectionInterval(0, 0));
        AcUi.key(table, KeyEvent.VK_DELETE);
        VchDelete confirm = AcUi.frameOn(desktop, VchDelete.class);
        edt(() -> AcUi.button(confirm, "DELETE").doClick());
        assertEquals(0, (int) edt(table::getRowCount));
        // The party had 500 + 200 = 700 debited. Once the first payment is gone, its balance drops
        // to the 200 of the back-dated one. The check is polled rather than asserted at once.
        AcUi.waitFor("the deleted payment off the ledgers", () -> num(
                "SELECT SUM(DEBIT - CREDIT) FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ?", party) == 200);
        // CASH keeps only the 200 credit of the surviving payment.
        assertEquals(-200, num("SELECT SUM(DEBIT - CREDIT) FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ?",
                DefaultLedgers.CASH));
        // LOAD queries again, so the empty table reflects the stored state and not just a row
        // dropped from the view.
        edt(() -> AcUi.button(list, "LOAD").doClick());
        assertEquals(0, (int) edt(table::getRowCount));
        // The deleted voucher stays in AC_VOUCHER, marked inactive, instead of being removed.
        assertEquals(1, num("SELECT COUNT(*) FROM AC_VOUCHER WHERE IS_ACTIVE = 'N'"));
    }

    @Test
    void deleteUnderASearchTakesOffThatPaymentAndCountsTheRest() {
        AcUi.ledger("ACME TRADERS", CREDITORS, 0, "Dr");
        AcUi.ledger("BETA STORES", CREDITORS, 0, "Dr");
        Ac_Payment form = AcUi.open(Ac_Payment::new);
        AcUi.voucher(form, "ACME", "CASH", "500", "ON ACCOUNT");
        AcUi.voucher(form, "BETA", "CASH", "300", "ON ACCOUNT");

        Payment_ViewAll list = AcUi.open(Payment_ViewAll::new);
        JTable table = edt(() -> AcUi.first(list, JTable.class));
        JTextField search = edt(() -> AcUi.after(list, "SEARCH", JTextField.class));
        // Column 3 of the model tells the two payments apart. Searching for the second one's text
        // narrows the view to that row, which the delete then removes.
        String kept = edt(() -> (String) table.getModel().getValueAt(0, 3));
        String gone = edt(() -> (String) table.getModel().getValueAt(1, 3));
        edt(() -> search.setText(gone));
        // Text set in code raises no key event, so a key is sent to make the list filter.
        AcUi.key(search, KeyEvent.VK_S);
        assertEquals(1, (int) edt(table::getRowCount));

        edt(() -> table.setRowSelectionInterval(0, 0));
        AcUi.key(table, KeyEvent.VK_DELETE);
        VchDelete confirm = AcUi.frameOn(desktop, VchDelete.class);
        edt(() -> AcUi.button(confirm, "DELETE").doClick());
        // Clearing the search and sending a key brings back the unfiltered view. Only the kept
        // payment remains, and the VOUCHERS label counts 1.
        edt(() -> search.setText(""));
        AcUi.key(search, KeyEvent.VK_BACK_SPACE);
        assertEquals(1, (int) edt(table::getRowCount));
        assertEquals(kept, edt(() -> table.getValueAt(0, 3)));
        assertEquals("1", edt(() -> AcUi.after(list, "VOUCHERS", JLabel.class).getText()));
    }

    @Test
    void aVoucherIsSavedOnlyWithBothLedgersAndAnAmount() {
        AcUi.ledger("ACME TRADERS", CREDITORS, 0, "Dr");
        Ac_Payment form = AcUi.open(Ac_Payment::new);
        // Only the first ledger is picked, so SAVE stops with the message asking for both ledgers.
        AcUi.pick(form, form.getTfLedger1(), "ACME");
        AcUi.amount(form, "500");
        edt(() -> AcUi.button(form, "SAVE").doClick());
        assertEquals("SELECT BOTH LEDGERS", edt(() -> form.getLMessage().getText()));

        AcUi.pick(form, form.getTfLedger2(), "CASH");
        // Both ledgers are now set but the amount is 0, which is refused with its own message.
        AcUi.amount(form, "0");
        edt(() -> AcUi.button(form, "SAVE").doClick());
        assertEquals("ENTER AMOUNT", edt(() -> form.getLMessage().getText()));
        // Neither refused attempt left a voucher or a posting behind.
        assertEquals(0, num("SELECT COUNT(*) FROM AC_VOUCHER"));
        assertEquals(0, num("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = 'PAYMENT'"));
    }

    @Test
    void editingAPaymentFromTheListRewritesItsOwnPostings() {
        long party = AcUi.ledger("ACME TRADERS", CREDITORS, 0, "Dr");
        Ac_Payment entry = AcUi.open(Ac_Payment::new);
        AcUi.voucher(entry, "ACME", "CASH", "500", "ON ACCOUNT");
        // Closing the entry form first leaves the frame that ENTER opens as the Ac_Payment for
        // frameOn to find.
        edt(entry::doDefaultCloseAction);

        Payment_ViewAll list = AcUi.open(Payment_ViewAll::new);
        JTable table = edt(() -> AcUi.first(list, JTable.class));
        edt(() -> table.setRowSelectionInterval(0, 0));
        AcUi.key(table, KeyEvent.VK_ENTER);
        Ac_Payment edit = AcUi.frameOn(desktop, Ac_Payment.class);
        // The edit form comes loaded with the stored amount, formatted, and with the party's full
        // name.
        assertEquals("500.00", edt(() -> edit.getTfAmount().getText()));
        assertEquals("ACME TRADERS", edt(() -> edit.getTfLedger1().getText()));

        AcUi.amount(edit, "650");
        edt(() -> {
            AcUi.first(edit, JCheckBox.class).setSelected(false);
            AcUi.button(edit, "SAVE").doClick();
        });
        // SAVE closes the edit form. The stored payment is rewritten in place: still one voucher
        // and two postings (not four), with 650 on the party and −650 on CASH.
        assertEquals(true, edt(edit::isClosed));
        assertEquals(1, num("SELECT COUNT(*) FROM AC_VOUCHER"));
        assertEquals(650, num("SELECT AMOUNT FROM AC_VOUCHER"));
        assertEquals(2, num("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = 'PAYMENT'"));
        assertEquals(650, num("SELECT SUM(DEBIT - CREDIT) FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ?", party));
        assertEquals(-650, num("SELECT SUM(DEBIT - CREDIT) FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ?",
                DefaultLedgers.CASH));
    }

    @Test
    void aReceiptEditedAndSavedLeavesItsFormEnteringANewReceipt() {
        AcUi.ledger("BHARAT STORES", 26, 0, "Dr");
        Ac_Receipt entry = AcUi.open(Ac_Receipt::new);
        AcUi.voucher(entry, "BHARAT", "CASH", "500", "ON ACCOUNT");
        long first = AcUi.id("SELECT ID FROM AC_VOUCHER WHERE VCH_TYPE = 'RECEIPT'");

        // Constructed with a stored voucher ID, the form opens that receipt for editing.
        Ac_Receipt edit = AcUi.open(() -> new Ac_Receipt(first));
        AcUi.amount(edit, "650");
        edt(() -> {
            AcUi.first(edit, JCheckBox.class).setSelected(false);
            AcUi.button(edit, "SAVE").doClick();
        });
        // After the edit is saved, the same form enters a second receipt instead of overwriting
        // the first. This leaves two receipts: 650 under the first ID and 300 under the other.
        AcUi.voucher(edit, "BHARAT", "CASH", "300", "ON ACCOUNT");

        assertEquals(2, num("SELECT COUNT(*) FROM AC_VOUCHER WHERE VCH_TYPE = 'RECEIPT'"));
        assertEquals(650, num("SELECT AMOUNT FROM AC_VOUCHER WHERE ID = ?", first));
        assertEquals(300, num("SELECT AMOUNT FROM AC_VOUCHER WHERE ID <> ?", first));
    }

    @Test
    void theReceiptListExportsTheDebitedCashUnderDebitToAndThePartyUnderCreditBy() throws Exception {
        AcUi.ledger("BHARAT STORES", 26, 0, "Dr");
        AcUi.voucher(AcUi.open(Ac_Receipt::new), "BHARAT", "CASH", "500", "ON ACCOUNT");
        Receipts_ViewAll list = AcUi.open(Receipts_ViewAll::new);
        edt(() -> AcUi.button(list, "EXCEL").doClick());
        Table_XLSExport export = AcUi.frameOn(desktop, Table_XLSExport.class);
        JFileChooser chooser = edt(() -> AcUi.first(export, JFileChooser.class));
        // The file sits in a new temporary directory and has the .xls extension, which
        // HSSFWorkbook reads below.
        File file = new File(Files.createTempDirectory("px").toFile(), "receipts.xls");
        // Posted without waiting, so the test thread stays free to poll for the dialog that
        // follows the save.
        SwingUtilities.invokeLater(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        // the sheet is written when the "Saved" message shows
        AcUi.waitFor("saved", () -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing()));
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file))) {
            // Row 0 holds the headers and row 1 the only receipt. A receipt debits CASH and
            // credits the party, so those land in columns 2 and 3.
            Row head = book.getSheetAt(0).getRow(0);
            Row row = book.getSheetAt(0).getRow(1);
            assertEquals("DEBIT TO", head.getCell(2).getStringCellValue());
            assertEquals("CASH", row.getCell(2).getStringCellValue());
            assertEquals("CREDIT BY", head.getCell(3).getStringCellValue());
            assertEquals("BHARAT STORES", row.getCell(3).getStringCellValue());
        }
        // The message dialog is disposed so it does not stay open into the next test.
        edt(() -> Arrays.stream(Window.getWindows()).filter(w -> w instanceof JDialog).forEach(Window::dispose));
    }

    @Test
    void aTaxAddedFromTheTaxListIsStoredOnceAndOfferedInAPayment() {
        Statutory_List taxes = AcUi.open(Statutory_List::new);
        JTable list = edt(() -> AcUi.first(taxes, JTable.class));
        // The tax list starts empty on this database.
        assertEquals(0, (int) edt(list::getRowCount));
        // F2 in the list's first text field opens the TaxSetup frame.
        AcUi.key(AcUi.first(taxes, JTextField.class), KeyEvent.VK_F2);
        TaxSetup setup = AcUi.frameOn(desktop, TaxSetup.class);
        JTextField rate = edt(() -> AcUi.after(setup, "INTEGRATED TAX %", JTextField.class));
        edt(() -> {
            AcUi.after(setup, "TAX NAME", JTextField.class).setText("GST 5%");
            rate.setText("5");
        });
        AcUi.press(rate, KeyEvent.VK_ENTER);
        // ENTER on the integrated rate splits it into halves, so 5 gives 2.50 central.
        assertEquals("2.50", edt(() -> AcUi.after(setup, "CENTRAL TAX %", JTextField.class).getText()));
        // a rate cleared again splits as 0
        edt(() -> rate.setText(""));
        AcUi.press(rate, KeyEvent.VK_ENTER);
        assertEquals("0.00", edt(() -> AcUi.after(setup, "STATE TAX %", JTextField.class).getText()));
        // The rate is set back to 5 and split again before SAVE, so the stored total is 5 and not
        // the 0 just shown.
        edt(() -> rate.setText("5"));
        AcUi.press(rate, KeyEvent.VK_ENTER);
        edt(() -> AcUi.button(setup, "SAVE").doClick());

        // After SAVE, the list gains the one new tax, with its name in column 1.
        assertEquals(1, (int) edt(list::getRowCount));
        assertEquals("GST 5%", edt(() -> list.getValueAt(0, 1)));
        assertEquals(5, num("SELECT TOTAL_TAX FROM STATUTORY_MASTER"));
        Ac_Payment payment = AcUi.open(Ac_Payment::new);
        // A new payment form offers the tax in a combo box, after NO TAX as its first item.
        assertTrue(edt(() -> AcUi.all(payment, JComboBox.class).stream()
                .anyMatch(box -> "NO TAX".equals(box.getItemAt(0)) && "GST 5%".equals(box.getItemAt(1)))));
    }

    @Test
    void aDebitNoteListCountsAnEmptyPeriodAndTakesOffADeletedNote() {
        AcUi.ledger("ACME TRADERS", CREDITORS, 0, "Dr");
        Ac_DebitNote note = AcUi.open(Ac_DebitNote::new);
        AcUi.voucher(note, "ACME", "PURCHASE", "250", "ON ACCOUNT");

        DrNote_ViewAll notes = AcUi.open(DrNote_ViewAll::new);
        JTable table = edt(() -> AcUi.first(notes, JTable.class));
        JLabel count = edt(() -> AcUi.after(notes, "VOUCHERS", JLabel.class));
        List<JXDatePicker> period = edt(() -> AcUi.all(notes, JXDatePicker.class));
        // The single note fills two table rows, while the VOUCHERS label counts notes and shows 1.
        assertEquals(2, (int) edt(table::getRowCount));
        assertEquals("1", edt(count::getText));

        // a period of last year holds no note
        edt(() -> {
            // A period from 400 to 380 days back lies entirely before today, so it holds neither
            // the note nor any row.
            period.get(0).setDateInMillis(System.currentTimeMillis() - 400 * DAY);
            period.get(1).setDateInMillis(System.currentTimeMillis() - 380 * DAY);
            AcUi.button(notes, "LOAD").doClick();
        });
        assertEquals(0, (int) edt(table::getRowCount));
        assertEquals("0", edt(count::getText));

        edt(() -> {
            period.get(0).setDateInMillis(System.currentTimeMillis());
            period.get(1).setDateInMillis(System.currentTimeMillis());
            AcUi.button(notes, "LOAD").doClick();
            // Row 1 is the note's second row, and deleting through it removes both of the note's
            // rows.
            table.setRowSelectionInterval(1, 1);
        });
        AcUi.key(table, KeyEvent.VK_DELETE);
        VchDelete confirm = AcUi.frameOn(desktop, VchDelete.class);
        edt(() -> AcUi.button(confirm, "DELETE").doClick());
        assertEquals(0, (int) edt(table::getRowCount));
        assertEquals("0", edt(count::getText));
        // As with payments, the deleted note stays in AC_VOUCHER, marked inactive.
        assertEquals(1, num("SELECT COUNT(*) FROM AC_VOUCHER WHERE IS_ACTIVE = 'N'"));
    }

    @Test
    void enterOnAMonthOfPaymentsMonthlyListsThatMonthsPayments() {
        AcUi.ledger("ACME TRADERS", CREDITORS, 0, "Dr");
        Ac_Payment form = AcUi.open(Ac_Payment::new);
        AcUi.voucher(form, "ACME", "CASH", "500", "ON ACCOUNT");
        long fyStart = new DateTimes().getFirstMillisOfFY();
        // The second payment is dated one day into the financial year, so it falls in the first
        // month's row.
        edt(() -> form.getDtPiker().setDateInMillis(fyStart + DAY));
        AcUi.voucher(form, "ACME", "CASH", "200", "ON ACCOUNT");

        PaymentMonthly monthly = AcUi.open(PaymentMonthly::new);
        JTable months = edt(() -> AcUi.first(monthly, JTable.class));
        // The months fill after the window opens, so the test polls until all 12 rows are present.
        AcUi.waitFor("the months", () -> months.getRowCount() == 12);
        // The count is read from the row instead of being fixed. Whether the 500 payment also
        // lands in the first month depends on today's date.
        String count = edt(() -> (String) months.getValueAt(0, 2));
        edt(() -> months.setRowSelectionInterval(0, 0));
        AcUi.key(months, KeyEvent.VK_ENTER);

        Payment_ViewAll list = AcUi.frameOn(desktop, Payment_ViewAll.class);
        JTable table = edt(() -> AcUi.first(list, JTable.class));
        // ENTER opens the payment list with its period starting on the financial year's first
        // millisecond. The list's row count matches the monthly count, and its last row is the 200
        // payment.
        assertEquals(fyStart, edt(() -> AcUi.first(list, JXDatePicker.class).getDate().getTime()));
        assertEquals(count, edt(() -> String.valueOf(table.getRowCount())));
        assertEquals("200.00", edt(() -> table.getValueAt(table.getRowCount() - 1, 8)));
    }
}
