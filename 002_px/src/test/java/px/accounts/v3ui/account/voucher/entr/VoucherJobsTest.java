package px.accounts.v3ui.account.voucher.entr;

import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.accounts.AcUi;
import px.accounts.v3.models.DefaultLedgers;
import px.accounts.v3ui.account.voucher.payment.ui.Payment_ViewAll;
import px.dordatix.test.FreshDb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.accounts.AcUi.edt;
import static px.accounts.AcUi.num;

/**
 * Vouchers as entered through their forms: the payment's postings, its place in the payment list
 * and its delete; the form's rules for what may be saved; editing a stored voucher.
 */
public class VoucherJobsTest {

    static final long CREDITORS = 25;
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

    @Test
    void paymentPostsBothSidesIsListedInItsPeriodAndDeleteTakesItOut() {
        long party = AcUi.ledger("ACME TRADERS", CREDITORS, 0, "Dr");
        Ac_Payment form = AcUi.open(Ac_Payment::new);
        AcUi.voucher(form, "ACME", "CASH", "500", "ON ACCOUNT");

        long vchId = AcUi.id("SELECT ID FROM AC_VOUCHER WHERE VCH_TYPE = 'PAYMENT'");
        assertEquals(party, AcUi.id("SELECT DR_LEDGER_ID FROM AC_VOUCHER WHERE ID = ?", vchId));
        assertEquals(DefaultLedgers.CASH, AcUi.id("SELECT CR_LEDGER_ID FROM AC_VOUCHER WHERE ID = ?", vchId));
        assertEquals(2, num("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE SL_NO = ?", vchId));
        assertEquals(500, num("SELECT DEBIT FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ? AND CREDIT = 0",
                vchId, party));
        assertEquals(500, num("SELECT CREDIT FROM LEDGER_ACCOUNT WHERE SL_NO = ? AND LEDGER_ID = ? AND DEBIT = 0",
                vchId, DefaultLedgers.CASH));

        // a second payment, dated before this month, gets the next number
        edt(() -> form.getDtPiker().setDateInMillis(System.currentTimeMillis() - 40 * DAY));
        AcUi.voucher(form, "ACME", "CASH", "200", "ON ACCOUNT");
        assertEquals(2, num("SELECT COUNT(DISTINCT VCH_NO) FROM AC_VOUCHER"));

        // the list opens on this month: only the first payment
        Payment_ViewAll list = AcUi.open(Payment_ViewAll::new);
        JTable table = edt(() -> AcUi.first(list, JTable.class));
        assertEquals(1, (int) edt(table::getRowCount));
        assertEquals("500.00", edt(() -> table.getValueAt(0, 8)));
        assertEquals("500.00", edt(() -> AcUi.after(list, "TOTAL", JLabel.class).getText()));

        // DELETE on the row, confirmed, takes the row off the list and the payment off the ledgers
        edt(() -> table.setRowSelectionInterval(0, 0));
        AcUi.key(table, KeyEvent.VK_DELETE);
        VchDelete confirm = AcUi.frameOn(desktop, VchDelete.class);
        edt(() -> AcUi.button(confirm, "DELETE").doClick());
        assertEquals(0, (int) edt(table::getRowCount));
        AcUi.waitFor("the deleted payment off the ledgers", () -> num(
                "SELECT SUM(DEBIT - CREDIT) FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ?", party) == 200);
        assertEquals(-200, num("SELECT SUM(DEBIT - CREDIT) FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ?",
                DefaultLedgers.CASH));
        edt(() -> AcUi.button(list, "LOAD").doClick());
        assertEquals(0, (int) edt(table::getRowCount));
        assertEquals(1, num("SELECT COUNT(*) FROM AC_VOUCHER WHERE IS_ACTIVE = 'N'"));
    }

    @Test
    void aVoucherIsSavedOnlyWithBothLedgersAndAnAmount() {
        AcUi.ledger("ACME TRADERS", CREDITORS, 0, "Dr");
        Ac_Payment form = AcUi.open(Ac_Payment::new);
        AcUi.pick(form, form.getTfLedger1(), "ACME");
        AcUi.amount(form, "500");
        edt(() -> AcUi.button(form, "SAVE").doClick());
        assertEquals("SELECT BOTH LEDGERS", edt(() -> form.getLMessage().getText()));

        AcUi.pick(form, form.getTfLedger2(), "CASH");
        AcUi.amount(form, "0");
        edt(() -> AcUi.button(form, "SAVE").doClick());
        assertEquals("ENTER AMOUNT", edt(() -> form.getLMessage().getText()));
        assertEquals(0, num("SELECT COUNT(*) FROM AC_VOUCHER"));
        assertEquals(0, num("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = 'PAYMENT'"));
    }

    @Test
    void editingAPaymentFromTheListRewritesItsOwnPostings() {
        long party = AcUi.ledger("ACME TRADERS", CREDITORS, 0, "Dr");
        Ac_Payment entry = AcUi.open(Ac_Payment::new);
        AcUi.voucher(entry, "ACME", "CASH", "500", "ON ACCOUNT");
        edt(entry::doDefaultCloseAction);

        Payment_ViewAll list = AcUi.open(Payment_ViewAll::new);
        JTable table = edt(() -> AcUi.first(list, JTable.class));
        edt(() -> table.setRowSelectionInterval(0, 0));
        AcUi.key(table, KeyEvent.VK_ENTER);
        Ac_Payment edit = AcUi.frameOn(desktop, Ac_Payment.class);
        assertEquals("500.00", edt(() -> edit.getTfAmount().getText()));
        assertEquals("ACME TRADERS", edt(() -> edit.getTfLedger1().getText()));

        AcUi.amount(edit, "650");
        edt(() -> {
            AcUi.first(edit, JCheckBox.class).setSelected(false);
            AcUi.button(edit, "SAVE").doClick();
        });
        assertEquals(true, edt(edit::isClosed));
        assertEquals(1, num("SELECT COUNT(*) FROM AC_VOUCHER"));
        assertEquals(650, num("SELECT AMOUNT FROM AC_VOUCHER"));
        assertEquals(2, num("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = 'PAYMENT'"));
        assertEquals(650, num("SELECT SUM(DEBIT - CREDIT) FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ?", party));
        assertEquals(-650, num("SELECT SUM(DEBIT - CREDIT) FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ?",
                DefaultLedgers.CASH));
    }
}
