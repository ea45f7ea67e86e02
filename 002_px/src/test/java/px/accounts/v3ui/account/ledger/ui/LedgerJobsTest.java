/*
 * Creates a ledger under DEBTORS with a 1000 Dr opening through AcUi.ledger. It then checks the
 * ledger's group and its single OPP. BALANCE row in LEDGER_ACCOUNT, dated at the first millisecond
 * of the financial year given by DateTimes. The same form, opened with the ledger's id, must show
 * the saved name and opening, and saving 400 Cr must replace that row rather than add one.
 */
package px.accounts.v3ui.account.ledger.ui;

import com.dordatix.desktop.utils.xtra.DateTimes;

import javax.swing.JDesktopPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.accounts.AcUi;
import px.dordatix.test.FreshDb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.accounts.AcUi.edt;
import static px.accounts.AcUi.num;

/**
 * The ledger form: a new ledger's opening balance is its OPP. BALANCE posting, and editing the
 * ledger rewrites that posting.
 */
public class LedgerJobsTest {

    static final long DEBTORS = 26;
    /**
     * %s takes COUNT(*) or the column to read; the ledger id stays a bound parameter.
     */
    static final String OPENING = "SELECT %s FROM LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND VOUCHER_TYPE = 'OPP. BALANCE'";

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
    void aNewLedgerPostsItsOpeningAndAnEditRewritesIt() {
        long id = AcUi.ledger("BHARAT STORES", DEBTORS, 1000, "Dr");
        assertEquals(DEBTORS, AcUi.id("SELECT CHILD_GROUP_ID FROM LEDGER_MASTER WHERE ID = ?", id));
        // One opening row here and again after the edit shows that the edit rewrites the posting
        // rather than appending a second one.
        assertEquals(1, num(String.format(OPENING, "COUNT(*)"), id));
        assertEquals(1000, num(String.format(OPENING, "DEBIT"), id));
        assertEquals(new DateTimes().getFirstMillisOfFY(), AcUi.id(String.format(OPENING, "LONGDATE"), id));

        Ledger_New edit = AcUi.open(() -> new Ledger_New(id));
        assertEquals("BHARAT STORES", edt(() -> edit.tfName.getText()));
        assertEquals("1000.00", edt(() -> edit.tfOpening.getText()));
        edt(() -> {
            edit.tfOpening.setText("400");
            edit.cbxCrDr.setSelectedItem("Cr");
            AcUi.button(edit, "SAVE").doClick();
        });
        assertEquals(1, num(String.format(OPENING, "COUNT(*)"), id));
        // Switching to Cr moves the amount to the other side: debit 0, credit 400.
        assertEquals(0, num(String.format(OPENING, "DEBIT"), id));
        assertEquals(400, num(String.format(OPENING, "CREDIT"), id));
    }
}
