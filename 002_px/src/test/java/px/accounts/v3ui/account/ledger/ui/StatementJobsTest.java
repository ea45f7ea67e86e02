package px.accounts.v3ui.account.ledger.ui;

import java.awt.event.KeyEvent;

import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.accounts.AcUi;
import px.accounts.v3ui.account.bsheet.ui.BSheet;
import px.accounts.v3ui.account.pnl.ui.PL_Account;
import px.accounts.v3ui.account.voucher.entr.Ac_Journal;
import px.accounts.v3ui.account.voucher.entr.Ac_Payment;
import px.dordatix.test.FreshDb;
import px.dordatix.ui.acc.ledger.LedgerStatement0;
import px.dordatix.ui.acc.stmts.StatementOfLedger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static px.accounts.AcUi.edt;

/**
 * The statements over a small set of books: trial balance, ledger statement, balance sheet and
 * profit and loss.
 */
public class StatementJobsTest {

    static final long CAPITAL = 3, INDIRECT_EXPENSES = 5, BANK = 13, DEBTORS = 26;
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
        AcUi.ledger("OWNER CAPITAL", CAPITAL, 1000, "Cr");
        AcUi.ledger("CITY BANK", BANK, 1000, "Dr");
        AcUi.ledger("BHARAT STORES", DEBTORS, 0, "Dr");
        AcUi.ledger("SHOP RENT", INDIRECT_EXPENSES, 0, "Dr");
        Ac_Journal journal = AcUi.open(Ac_Journal::new);
        AcUi.voucher(journal, "BHARAT", "SALE", "1000", "ON ACCOUNT");
        Ac_Payment payment = AcUi.open(Ac_Payment::new);
        AcUi.voucher(payment, "PURCHASE", "CITY", "600", "ON ACCOUNT");
        AcUi.voucher(payment, "RENT", "CITY", "100", "ON ACCOUNT");
    }

    @Test
    void theTrialBalanceAgreesAfterTheVouchers() {
        books();
        Trial_Balance tb = AcUi.open(Trial_Balance::new);
        assertEquals("2000.00", edt(() -> tb.L_Debit.getText()));
        assertEquals("2000.00", edt(() -> tb.L_Credit.getText()));
        int last = edt(() -> tb.table.getRowCount()) - 1;
        assertEquals("GRAND TOTAL", edt(() -> tb.table.getValueAt(last, 1)));
        assertEquals("2000.00", edt(() -> tb.table.getValueAt(last, 4)));
        assertEquals("300.00", edt(() -> cell(tb.table, "CITY BANK", 3)));
        assertEquals("1000.00", edt(() -> cell(tb.table, "OWNER CAPITAL", 4)));
        assertEquals("1000.00", edt(() -> cell(tb.table, "SALE ACCOUNT", 4)));
    }

    @Test
    void theTrialBalanceShowsWhatUnevenOpeningsLeaveOver() {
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
        AcUi.key(picker.tfSearch, KeyEvent.VK_Y);
        AcUi.press(picker.tfSearch, KeyEvent.VK_ENTER);
        AcUi.key(picker.table, KeyEvent.VK_ENTER);
        StatementOfLedger stmt = AcUi.frameOn(desktop, StatementOfLedger.class);

        JTable table = edt(() -> AcUi.first(stmt, JTable.class));
        assertEquals(3, (int) edt(table::getRowCount));
        assertEquals("OPENING BALANCE", edt(() -> table.getValueAt(0, 1)));
        assertEquals("1000.00 Dr", edt(() -> table.getValueAt(0, 6)));
        assertEquals("300.00 Dr", edt(() -> table.getValueAt(2, 6)));
        assertEquals("1000.00", label(stmt, "DEBIT"));
        assertEquals("700.00", label(stmt, "CREDIT"));
        assertEquals("300.00 Dr", label(stmt, "BALANCE"));

        // from tomorrow: everything before is the opening
        edt(() -> {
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
        JTable sheet = edt(() -> AcUi.all(bs, JTable.class).stream().filter(t -> t.getColumnCount() == 10)
                .findFirst().get());
        AcUi.waitFor("the balance sheet", () -> cell(sheet, "TOTAL", 4) != null);
        assertEquals("1300.00", edt(() -> cell(sheet, "TOTAL", 4)));
        assertEquals("1300.00", edt(() -> cell(sheet, "TOTAL", 9)));
        assertEquals("-300.00", edt(() -> cell(sheet, "Difference in Opening", 4)));
        assertEquals("1000.00", edt(() -> cell(sheet, "          OWNER CAPITAL", 3)));
        assertEquals("300.00", edt(() -> cell(sheet, "          BANK ACCOUNTS", 8)));
    }

    @Test
    void theProfitAndLossShowsGrossAndNetProfit() {
        books();
        PL_Account pl = AcUi.open(PL_Account::new);
        JLabel gross = edt(() -> AcUi.after(pl, "Gross Profit", JLabel.class));
        AcUi.waitFor("the profit and loss", () -> !"0.00".equals(gross.getText()));
        assertEquals("400.00", edt(gross::getText));
        assertEquals("300.00", edt(() -> AcUi.after(pl, "Net Profit", JLabel.class).getText()));
        assertFalse(edt(() -> AcUi.all(pl, JLabel.class).stream().anyMatch(l -> l.getText().contains("Loss"))));
    }

    /** The cell in that column of the row whose particulars (column 2, or 1) read so. */
    static String cell(JTable table, String particulars, int column) {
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
        return edt(() -> AcUi.after(frame, caption, JLabel.class).getText());
    }
}
