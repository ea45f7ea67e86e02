/*
 * Each test starts from FreshDb.open() and a shown desktop, and posts through the ledger form and
 * voucher windows via AcUi. It then opens a report window and reads its table cells and captioned
 * labels on the event thread. books() lays down the shared figures most tests check, traced in its
 * own comment. Several windows fill after they open, so the tests waitFor a known row or label
 * before asserting. cell finds a row by its particulars text, and label reads the label placed
 * after a caption.
 */
package px.accounts.v3ui.account.ledger.ui;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.xtra.DateTimes;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JTable;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.accounts.AcUi;
import px.accounts.v3ui.account.bsheet.ui.BSheet;
import px.accounts.v3ui.account.pnl.ui.PL_Account;
import px.accounts.v3ui.account.voucher.entr.Ac_Journal;
import px.accounts.v3ui.account.voucher.entr.Ac_Payment;
import px.accounts.v3ui.account.voucher.entr.Ac_Receipt;
import px.dordatix.test.FreshDb;
import px.dordatix.ui.acc.groups.LedgerGroup_Summary;
import px.dordatix.ui.acc.ledger.LedgerStatement0;
import px.dordatix.ui.acc.ledger.Ledger_DebtorNCreditor;
import px.dordatix.ui.acc.ledger.Ledger_ViewByGroup;
import px.dordatix.ui.acc.stmts.MonthlyStatement_Ledger;
import px.dordatix.ui.acc.stmts.StatementOfLedger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.accounts.AcUi.edt;

/**
 * The statements over a small set of books: trial balance, ledger statement, balance sheet and its
 * print, profit and loss; the monthly statement of a party and the ledgers of a group.
 */
public class StatementJobsTest {

    /**
     * Group ids passed to AcUi.ledger for the ledgers each test creates.
     */
    static final long CAPITAL = 3, INDIRECT_EXPENSES = 5, BANK = 13, DEBTORS = 26;
    /**
     * Milliseconds in a day, used to shift date pickers: one day ahead for the ledger statement,
     * 10 and 20 days before the year start for the monthly statement.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    JDesktopPane desktop;

    @BeforeEach
    void start() {
        FreshDb.open();
        desktop = AcUi.desktop();
    }

    @AfterEach
    void stop() {
        AcUi.close(desktop);
    }

    /**
     * Capital 1000 put in the bank; a sale of 1000 on credit; purchases 600 and rent 100 paid from
     * the bank. Profit 300; bank 300 and debtor 1000 against capital 1000.
     */
    void books() {
        // The 1000 Cr capital opening and the 1000 Dr bank opening balance each other.
        AcUi.ledger("OWNER CAPITAL", CAPITAL, 1000, "Cr");
        AcUi.ledger("CITY BANK", BANK, 1000, "Dr");
        AcUi.ledger("BHARAT STORES", DEBTORS, 0, "Dr");
        AcUi.ledger("SHOP RENT", INDIRECT_EXPENSES, 0, "Dr");
        Ac_Journal journal = AcUi.open(Ac_Journal::new);
        // SALE and PURCHASE are picked by prefix from ledgers not created here, so the fresh
        // database must already hold them; RENT finds SHOP RENT.
        AcUi.voucher(journal, "BHARAT", "SALE", "1000", "ON ACCOUNT");
        Ac_Payment payment = AcUi.open(Ac_Payment::new);
        AcUi.voucher(payment, "PURCHASE", "CITY", "600", "ON ACCOUNT");
        // The same payment window takes a second voucher after its first SAVE.
        AcUi.voucher(payment, "RENT", "CITY", "100", "ON ACCOUNT");
    }

    @Test
    void theTrialBalanceAgreesAfterTheVouchers() {
        books();
        Trial_Balance tb = AcUi.open(Trial_Balance::new);
        // Debits are bank 300, party 1000, purchases 600 and rent 100; credits are capital 1000
        // and sales 1000. Both sides come to 2000.
        assertEquals("2000.00", edt(() -> tb.L_Debit.getText()));
        assertEquals("2000.00", edt(() -> tb.L_Credit.getText()));
        // The last row is the grand total: particulars in column 1, credit total in column 4.
        int last = edt(() -> tb.table.getRowCount()) - 1;
        assertEquals("GRAND TOTAL", edt(() -> tb.table.getValueAt(last, 1)));
        assertEquals("2000.00", edt(() -> tb.table.getValueAt(last, 4)));
        assertEquals("300.00", edt(() -> cell(tb.table, "CITY BANK", 3)));
        assertEquals("1000.00", edt(() -> cell(tb.table, "OWNER CAPITAL", 4)));
        assertEquals("1000.00", edt(() -> cell(tb.table, "SALE ACCOUNT", 4)));
    }

    @Test
    void theTrialBalanceShowsWhatUnevenOpeningsLeaveOver() {
        // A lone 1000 Cr opening has nothing against it, so a DIFFERENCE IN BALANCE row of 1000 is
        // added on the debit side (column 3), and the grand total is 1000.
        AcUi.ledger("OWNER CAPITAL", CAPITAL, 1000, "Cr");
        Trial_Balance tb = AcUi.open(Trial_Balance::new);
        assertEquals("1000.00", edt(() -> tb.L_DebitDiff.getText()));
        assertEquals("1000.00", edt(() -> cell(tb.table, "DIFFERENCE IN BALANCE", 3)));
        assertEquals("1000.00", edt(() -> cell(tb.table, "GRAND TOTAL", 3)));
    }

    @Test
    void theLedgerStatementShowsOpeningPostingsAndClosing() {
        books();
        LedgerSelector picker = AcUi.open(LedgerStatement0::new);
        edt(() -> picker.tfSearch.setText("CITY"));
        // The text is set, then the stroke of its last letter Y is sent, as AcUi.pick does for a
        // typed name.
        AcUi.key(picker.tfSearch, KeyEvent.VK_Y);
        // Only the press of Enter is sent, since it moves focus on; Enter on the table then opens
        // the statement for its first row.
        AcUi.press(picker.tfSearch, KeyEvent.VK_ENTER);
        AcUi.key(picker.table, KeyEvent.VK_ENTER);
        StatementOfLedger stmt = AcUi.frameOn(desktop, StatementOfLedger.class);

        JTable table = edt(() -> AcUi.first(stmt, JTable.class));
        // The rows are the 1000 Dr opening, then the 600 and 100 payments. Debit 1000 less credit
        // 700 leaves the 300 Dr running balance in column 6.
        assertEquals(3, (int) edt(table::getRowCount));
        assertEquals("OPENING BALANCE", edt(() -> table.getValueAt(0, 1)));
        assertEquals("1000.00 Dr", edt(() -> table.getValueAt(0, 6)));
        assertEquals("300.00 Dr", edt(() -> table.getValueAt(2, 6)));
        assertEquals("1000.00", label(stmt, "DEBIT"));
        assertEquals("700.00", label(stmt, "CREDIT"));
        assertEquals("300.00 Dr", label(stmt, "BALANCE"));

        // from tomorrow: everything before is the opening
        edt(() -> {
            // With the statement starting tomorrow, every posting falls before it, so one opening
            // row carries the whole 300 Dr.
            AcUi.first(stmt, JXDatePicker.class).setDateInMillis(System.currentTimeMillis() + DAY);
            AcUi.button(stmt, "LOAD").doClick();
        });
        assertEquals(1, (int) edt(table::getRowCount));
        assertEquals("300.00 Dr", edt(() -> table.getValueAt(0, 6)));
    }

    @Test
    void theBalanceSheetSetsAssetsAgainstLiabilitiesWithTheProfitAsTheDifference() {
        books();
        BSheet bs = AcUi.open(BSheet::new);
        // Of the tables in BSheet, the sheet is the one with 10 columns; its TOTAL row has amounts
        // in columns 4 and 9, one per side.
        JTable sheet = edt(() -> AcUi.all(bs, JTable.class).stream().filter(t -> t.getColumnCount() == 10)
                .findFirst().get());
        // cell gives null until a TOTAL row exists, so this waits for the sheet to load.
        AcUi.waitFor("the balance sheet", () -> cell(sheet, "TOTAL", 4) != null);
        // Both sides total 1300: bank 300 and debtor 1000 on one side, capital 1000 plus the 300
        // profit as Difference in Opening on the other.
        assertEquals("1300.00", edt(() -> cell(sheet, "TOTAL", 4)));
        assertEquals("1300.00", edt(() -> cell(sheet, "TOTAL", 9)));
        assertEquals("300.00", edt(() -> cell(sheet, "Difference in Opening", 4)));
        // Ledger rows carry leading spaces in their particulars, so the lookup text includes them.
        assertEquals("1000.00", edt(() -> cell(sheet, "          OWNER CAPITAL", 3)));
        assertEquals("300.00", edt(() -> cell(sheet, "          BANK ACCOUNTS", 8)));
    }

    @Test
    void theProfitAndLossShowsGrossAndNetProfit() {
        books();
        PL_Account pl = AcUi.open(PL_Account::new);
        JLabel gross = edt(() -> AcUi.after(pl, "Gross Profit", JLabel.class));
        // The label exists at once but reads 0.00 until the figures load. Gross profit is sales
        // 1000 - purchases 600 = 400, and net profit is 400 - rent 100 = 300.
        AcUi.waitFor("the profit and loss", () -> !"0.00".equals(gross.getText()));
        assertEquals("400.00", edt(gross::getText));
        assertEquals("300.00", edt(() -> AcUi.after(pl, "Net Profit", JLabel.class).getText()));
        // With a profit, no label mentions Loss.
        assertFalse(edt(() -> AcUi.all(pl, JLabel.class).stream().anyMatch(l -> l.getText().contains("Loss"))));
    }

    @Test
    void theBalanceSheetPrintsItsRowsOnceHoweverOftenPrintIsPressed() throws Exception {
        books();
        BSheet bs = AcUi.open(BSheet::new);
        JTable sheet = edt(() -> AcUi.all(bs, JTable.class).stream().filter(t -> t.getColumnCount() == 10)
                .findFirst().get());
        AcUi.waitFor("the balance sheet", () -> cell(sheet, "TOTAL", 4) != null);
        // Two presses open two previews, and each is checked to hold the sheet's rows once.
        edt(() -> AcUi.button(bs, "PRINT").doClick());
        edt(() -> AcUi.button(bs, "PRINT").doClick());

        AcUi.waitFor("two previews", () -> AcUi.all(desktop, Print_JTable.class).size() == 2);
        // The filled report is read by reflection from the preview's private jasperPrint field.
        Field filled = Print_JTable.class.getDeclaredField("jasperPrint");
        filled.setAccessible(true);
        for (Print_JTable preview : edt(() -> AcUi.all(desktop, Print_JTable.class))) {
            List<String> texts = new ArrayList<>();
            for (JRPrintPage page : ((JasperPrint) filled.get(preview)).getPages()) {
                // Every text element of every page is gathered trimmed, so a row printed twice
                // would raise the counts below.
                page.getElements().stream().filter(e -> e instanceof JRPrintText)
                        .forEach(e -> texts.add(((JRPrintText) e).getFullText().trim()));
            }
            assertTrue(texts.contains("BALANCE SHEET"), texts.toString());
            assertEquals(1, Collections.frequency(texts, "OWNER CAPITAL"), texts.toString());
            assertEquals(1, Collections.frequency(texts, "Difference in Opening"), texts.toString());
            assertEquals(3, Collections.frequency(texts, "1300.00"), texts.toString());
        }
    }

    @Test
    void theMonthlyStatementOpensWithEveryEarlierPosting() {
        long party = AcUi.ledger("BHARAT STORES", DEBTORS, 0, "Dr");
        // Two payments are dated 20 and 10 days before the financial year start, and one today.
        long fyStart = new DateTimes().getFirstMillisOfFY();
        Ac_Payment payment = AcUi.open(Ac_Payment::new);
        // The date picker is reset before each voucher on the same window.
        edt(() -> payment.getDtPiker().setDateInMillis(fyStart - 20 * DAY));
        AcUi.voucher(payment, "BHARAT", "CASH", "200", "ON ACCOUNT");
        edt(() -> payment.getDtPiker().setDateInMillis(fyStart - 10 * DAY));
        AcUi.voucher(payment, "BHARAT", "CASH", "300", "ON ACCOUNT");
        edt(() -> payment.getDtPiker().setDateInMillis(System.currentTimeMillis()));
        AcUi.voucher(payment, "BHARAT", "CASH", "150", "ON ACCOUNT");

        // Debtors & Creditors -> Enter on the party
        Ledger_DebtorNCreditor parties = AcUi.open(Ledger_DebtorNCreditor::new);
        JTable ledgers = edt(() -> AcUi.first(parties, JTable.class));
        edt(() -> {
            int row = 0;
            // Column 0 holds the ledger id as a string, compared against the party's id.
            while (!String.valueOf(party).equals(ledgers.getValueAt(row, 0))) {
                row++;
            }
            ledgers.setRowSelectionInterval(row, row);
        });
        AcUi.key(ledgers, KeyEvent.VK_ENTER);
        MonthlyStatement_Ledger stmt = AcUi.frameOn(desktop, MonthlyStatement_Ledger.class);
        JTable months = edt(() -> AcUi.first(stmt, JTable.class));
        // The first row's column 3 carries the 200 + 300 = 500 posted before the year; total debit
        // is 500 + 150 = 650, so the balance is 650 Dr.
        assertEquals("500.00", edt(() -> months.getValueAt(0, 3)));
        assertEquals("650.00", label(stmt, "DEBIT"));
        assertEquals("650.00 Dr", label(stmt, "BALANCE"));
    }

    @Test
    void theLedgersOfAGroupCountAndTotalWhatTheyList() {
        AcUi.ledger("BHARAT STORES", DEBTORS, 0, "Dr");
        AcUi.ledger("CITY MART", DEBTORS, 0, "Dr");
        Ac_Payment payment = AcUi.open(Ac_Payment::new);
        AcUi.voucher(payment, "BHARAT", "CASH", "500", "ON ACCOUNT");
        AcUi.voucher(payment, "CITY", "CASH", "300", "ON ACCOUNT");
        Ac_Receipt receipt = AcUi.open(Ac_Receipt::new);
        // BHARAT is debited 500; CITY MART is debited 300 and credited 100.
        AcUi.voucher(receipt, "CITY", "CASH", "100", "ON ACCOUNT");

        // Ledger Group Summary -> Ctrl+Enter on SUNDRY DEBTORS
        LedgerGroup_Summary groups = AcUi.open(LedgerGroup_Summary::new);
        JTable table = edt(() -> AcUi.first(groups, JTable.class));
        // cell returns null only while no row reads SUNDRY DEBTORS.
        AcUi.waitFor("the groups", () -> cell(table, "SUNDRY DEBTORS", 0) != null);
        edt(() -> {
            int row = 0;
            while (!"SUNDRY DEBTORS".equals(table.getValueAt(row, 1))) {
                row++;
            }
            table.setRowSelectionInterval(row, row);
            // Ctrl+Enter is sent as a raw press with CTRL_DOWN_MASK, because AcUi.key sends no
            // modifiers.
            table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                    InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED));
        });
        Ledger_ViewByGroup ledgers = AcUi.frameOn(desktop, Ledger_ViewByGroup.class);
        JLabel count = edt(() -> AcUi.all(ledgers, JLabel.class).stream()
                .filter(l -> l.getText().endsWith(" Ledgers")).findFirst().get());
        // The count label is found by its ending and waited on until it reads 2 Ledgers; debit is
        // 500 + 300 = 800 and credit is 100.
        AcUi.waitFor("the ledgers counted", () -> "2 Ledgers".equals(count.getText()));
        assertEquals("800.00", label(ledgers, "DEBIT"));
        assertEquals("100.00", label(ledgers, "CREDIT"));
    }

    /** The cell in that column of the row whose particulars (column 2, or 1) read so. */
    static String cell(JTable table, String particulars, int column) {
        // Rows are scanned in order, checking columns 1, 2 and 7 in turn, and the first match
        // wins. Columns past the table's width are skipped, so narrow tables work. A matched null
        // cell gives the text "null", while a null result means no row matched.
        for (int row = 0; row < table.getRowCount(); row++) {
            for (int c : new int[] { 1, 2, 7 }) {
                if (c < table.getColumnCount() && particulars.equals(table.getValueAt(row, c))) {
                    return String.valueOf(table.getValueAt(row, column));
                }
            }
        }
        return null;
    }

    static String label(java.awt.Container frame, String caption) {
        // Runs on the event thread itself, so tests call it from their own thread; AcUi.after
        // throws when no label has that caption.
        return edt(() -> AcUi.after(frame, caption, JLabel.class).getText());
    }
}
