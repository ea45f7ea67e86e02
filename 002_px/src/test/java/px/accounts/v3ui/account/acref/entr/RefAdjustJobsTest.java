/*
 * Each test starts from FreshDb.open() and a shown desktop, creates the party ledger under
 * DEBTORS, and enters a 500 payment to it as NEW REF, so the party has one open reference of 500.
 * The receipt helper enters a receipt AGAINST REF and waits until the adjustment window its save
 * opens lists that reference. The tests then settle the reference with Space or undo an adjustment
 * with Delete. They check the window's tables and labels, and sums read straight from
 * LEDGER_ACCOUNT and AC_VOUCHER_REFS through AcUi.num. The desktop is disposed after every test.
 */
package px.accounts.v3ui.account.acref.entr;

import java.awt.event.KeyEvent;

import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.accounts.AcUi;
import px.accounts.v3.models.DefaultLedgers;
import px.accounts.v3ui.account.acref.ui.Debtor_Receivable;
import px.accounts.v3ui.account.acref.ui.Outstanding_ByParty;
import px.accounts.v3ui.account.voucher.entr.Ac_Payment;
import px.accounts.v3ui.account.voucher.entr.Ac_Receipt;
import px.dordatix.test.FreshDb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.accounts.AcUi.edt;
import static px.accounts.AcUi.num;

/**
 * Bill-wise references: a receipt made AGAINST REF is set against the party's open NEW REF entry
 * in the adjustment window that its save opens; the paid and adjusted totals, the pending total,
 * the receivables list and the party's outstanding follow.
 */
public class RefAdjustJobsTest {

    /**
     * Group id passed to AcUi.ledger for the party ledgers made here.
     */
    static final long DEBTORS = 26;

    JDesktopPane desktop;
    /**
     * Id of the party ledger made in start; AcUi.ledger reads it back from LEDGER_MASTER by name,
     * and partyRow filters postings on it.
     */
    long party;

    @BeforeEach
    void start() {
        FreshDb.open();
        desktop = AcUi.desktop();
        party = AcUi.ledger("BHARAT STORES", DEBTORS, 0, "Dr");
        Ac_Payment payment = AcUi.open(Ac_Payment::new);
        // Only the prefix BHARAT is typed: AcUi.pick takes the first row of the search, so the
        // prefix must match this party first. The 500 NEW REF payment is the one reference every
        // receipt is set against.
        AcUi.voucher(payment, "BHARAT", "CASH", "500", "NEW REF");
    }

    @AfterEach
    void stop() {
        AcUi.close(desktop);
    }

    /** The receipt, entered against references, and the adjustment window its save opens. */
    Entr__RefAdjustAgnst receipt(String amount) {
        Ac_Receipt receipt = AcUi.open(Ac_Receipt::new);
        AcUi.voucher(receipt, "BHARAT", "CASH", amount, "AGAINST REF");
        // The save of an AGAINST REF receipt puts Entr__RefAdjustAgnst on the desktop; frameOn
        // waits for it rather than expecting it at once.
        Entr__RefAdjustAgnst adjust = AcUi.frameOn(desktop, Entr__RefAdjustAgnst.class);
        // The references table fills after the frame appears, so the test waits for its single
        // row, the 500 payment.
        AcUi.waitFor("the open reference", () -> adjust.tblRefs.getRowCount() == 1);
        return adjust;
    }

    /** The party's posting of the voucher of that type. */
    double partyRow(String column, String vchType) {
        // column is placed into the SQL text while party and vchType are bound; num gives 0 when
        // no row matches, so a missing posting reads as 0.
        return num("SELECT " + column + " FROM LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND VOUCHER_TYPE = ?", party,
                vchType);
    }

    @Test
    void aReceiptAgainstRefSettlesPartOfTheSaleAndTheRestStaysReceivable() {
        Entr__RefAdjustAgnst adjust = receipt("300");
        // With one receipt in the books, the first RECEIPT voucher is this one, and its id is the
        // SL_NO its postings are looked up by.
        long rcptId = AcUi.id("SELECT ID FROM AC_VOUCHER WHERE VCH_TYPE = 'RECEIPT'");
        // DEBIT = 0 and CREDIT = 0 pick one side of each posting: the party is credited 300 and
        // cash debited 300.
        assertEquals(300, num("SELECT CREDIT FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ? AND DEBIT = 0",
                rcptId, party));
        assertEquals(300, num("SELECT DEBIT FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ? AND CREDIT = 0",
                rcptId, DefaultLedgers.CASH));
        // Column 5 shows what is still open on the reference; before any adjustment it is the
        // whole 500.
        assertEquals("500.00", edt(() -> adjust.tblRefs.getValueAt(0, 5)));

        edt(() -> adjust.tblRefs.setRowSelectionInterval(0, 0));
        // Space on the selected row sets the receipt against it: 500 - 300 leaves 200 open,
        // nothing of the receipt stays on account, and tblAdjst gains one row.
        AcUi.key(adjust.tblRefs, KeyEvent.VK_SPACE);
        assertEquals("200.00", edt(() -> adjust.tblRefs.getValueAt(0, 5)));
        assertEquals("0.00", edt(adjust.l_onAc::getText));
        assertEquals(1, (int) edt(adjust.tblAdjst::getRowCount));
        // The 300 is kept on both postings: as paid total on the party's PAYMENT row and as
        // adjustment total on its RECEIPT row.
        assertEquals(300, partyRow("REF_PAID_TOTAL", "PAYMENT"));
        assertEquals(300, partyRow("REF_ADJUSTMENT_TOTAL", "RECEIPT"));

        // receivables list, UNPAID ONLY, leaves out and does not count a party with nothing due;
        // Enter -> the party's outstanding: 200 of the payment; the receipt is fully set off
        AcUi.ledger("CHETAN TRADERS", DEBTORS, 0, "Dr");
        // Only BHARAT has anything due (500 - 300 = 200), so the list holds one row and counts 1
        // Ledgers.
        Debtor_Receivable debtors = AcUi.open(Debtor_Receivable::new);
        JTable ledgers = edt(() -> AcUi.first(debtors, JTable.class));
        assertEquals(1, (int) edt(ledgers::getRowCount));
        assertTrue(edt(() -> AcUi.all(debtors, JLabel.class).stream().anyMatch(l -> l.getText().equals("1 Ledgers"))));
        edt(() -> ledgers.setRowSelectionInterval(0, 0));
        AcUi.key(ledgers, KeyEvent.VK_ENTER);
        Outstanding_ByParty outstanding = AcUi.frameOn(desktop, Outstanding_ByParty.class);
        JTable items = edt(() -> AcUi.first(outstanding, JTable.class));
        AcUi.waitFor("the open items", () -> items.getRowCount() > 0);
        assertEquals(1, (int) edt(items::getRowCount));
        // Column 2 holds the voucher type; the single open item is the payment, with 200 left
        // receivable.
        assertEquals("PAYMENT", edt(() -> items.getValueAt(0, 2)));
        assertEquals("200.00", edt(() -> AcUi.after(outstanding, "RECEIVABLE", JLabel.class).getText()));
    }

    @Test
    void aReceiptAboveTheOpenAmountSettlesOnlyThatAndRemovingTheAdjustmentReopensIt() {
        Entr__RefAdjustAgnst adjust = receipt("700");
        edt(() -> adjust.tblRefs.setRowSelectionInterval(0, 0));
        // 700 received against 500 open: only 500 is settled, 700 - 500 = 200 stays on account,
        // and both totals become 500.
        AcUi.key(adjust.tblRefs, KeyEvent.VK_SPACE);
        assertEquals("200.00", edt(adjust.l_onAc::getText));
        assertEquals(500, partyRow("REF_PAID_TOTAL", "PAYMENT"));
        assertEquals(500, partyRow("REF_ADJUSTMENT_TOTAL", "RECEIPT"));

        edt(() -> adjust.tblAdjst.setRowSelectionInterval(0, 0));
        // Delete on the adjustment row undoes it; the label is waited on, not read at once.
        // Afterwards all 700 is on account, both totals are 0, no active reference row remains,
        // and the reference again shows 500 pending.
        AcUi.key(adjust.tblAdjst, KeyEvent.VK_DELETE);
        AcUi.waitFor("the reopened reference", () -> "700.00".equals(adjust.l_onAc.getText()));
        assertEquals(0, partyRow("REF_PAID_TOTAL", "PAYMENT"));
        assertEquals(0, partyRow("REF_ADJUSTMENT_TOTAL", "RECEIPT"));
        assertEquals(0, num("SELECT COUNT(*) FROM AC_VOUCHER_REFS WHERE IS_ACTIVE = 'Y'"));
        AcUi.waitFor("the reference pending in full", () -> adjust.tblRefs.getRowCount() == 1
                && "500.00".equals(adjust.tblRefs.getValueAt(0, 5)));
    }

    @Test
    void thePendingTotalIsWhatIsLeftOnTheReferences() {
        Ac_Payment payment = AcUi.open(Ac_Payment::new);
        // A second NEW REF payment of 400 gives two open references, so pending starts at 500 +
        // 400 = 900.
        AcUi.voucher(payment, "BHARAT", "CASH", "400", "NEW REF");
        Ac_Receipt receipt = AcUi.open(Ac_Receipt::new);
        AcUi.voucher(receipt, "BHARAT", "CASH", "300", "AGAINST REF");
        Entr__RefAdjustAgnst adjust = AcUi.frameOn(desktop, Entr__RefAdjustAgnst.class);
        AcUi.waitFor("both open references", () -> adjust.tblRefs.getRowCount() == 2);
        assertEquals("900.00", edt(adjust.l_Pending::getText));

        edt(() -> adjust.tblRefs.setRowSelectionInterval(0, 0));
        // Settling row 0 with the 300 receipt leaves 900 - 300 = 600 pending, whichever of the two
        // references that row is.
        AcUi.key(adjust.tblRefs, KeyEvent.VK_SPACE);
        assertEquals("600.00", edt(adjust.l_Pending::getText));
    }
}
