/*
 * Drives the accounts windows with synthesized key events, on a real frame whose desktop holds the
 * windows and against a database opened fresh before each test. Each test saves debtor ledgers
 * through debtor(), opens a window with open(), finds its table and search field with find(), then
 * types or presses keys and checks the table's rows or which window opened. Every Swing access
 * goes through onEdt, which runs the call on the event dispatch thread and rethrows its failure on
 * the test thread. waitFor polls such a check until it holds. The desktop field is shared:
 * openMainWindow registers it with WindowOpener, and opened() searches it.
 */
package uiAction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dordatix.desktop.db2.query.AutoIncrement;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTable;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.accounts.v3.db.account.AcOpener;
import px.accounts.v3.db.ledger.LedgerSave;
import px.accounts.v3.models.DefaultLedgerGroups;
import px.accounts.v3.models.Ledgers;
import px.accounts.v3ui.account.ledger.ui.Ledger_New;
import px.accounts.v3ui.account.ledger.ui.Trial_Balance;
import px.accounts.v3ui.account.ledger.util.Utils__LedgerView_DebtorsNcreditors;
import px.dordatix.test.FreshDb;
import px.dordatix.ui.acc.ledger.Ledger_CreditLimit;
import px.dordatix.ui.acc.ledger.Ledger_DebtorNCreditor;
import px.dordatix.ui.acc.stmts.StatementOfLedger;

import uiAction.win.WindowOpener;

/**
 * The toolkit's search filter and key bindings, driven by key events on the windows the accounts
 * menu opens.
 */
class ToolkitKeysTest {

    /**
     * Created on the event dispatch thread in openMainWindow and disposed in closeMainWindow, so
     * each test gets a new frame.
     */
    JFrame main;
    /**
     * The frame's content pane, registered with WindowOpener; open() places windows here and
     * opened() looks for them here.
     */
    JDesktopPane desktop;

    /**
     * FreshDb.open runs first, so the frame is built after the database is ready.
     */
    @BeforeEach
    void openMainWindow() throws Exception {
        FreshDb.open();
        SwingUtilities.invokeAndWait(() -> {
            desktop = new JDesktopPane();
            main = new JFrame();
            main.setContentPane(desktop);
            main.setSize(1200, 800);
            main.setVisible(true);
            WindowOpener.setDesktop(desktop);
        });
    }

    /**
     * Disposing the frame after each test means no window of one test can be found by the next
     * test's opened().
     */
    @AfterEach
    void closeMainWindow() throws Exception {
        SwingUtilities.invokeAndWait(() -> main.dispose());
    }

    /**
     * With two debtors, typing "beta" must leave only BETA STORES, its name in column 1, and
     * clearing the field must bring every row back.
     */
    @Test
    void typingInSearchNarrowsTrialBalanceAndEmptyingItShowsAllAgain() throws Exception {
        debtor("ALPHA TRADERS");
        debtor("BETA STORES");
        JInternalFrame win = open(Trial_Balance::new);
        JTable table = find(win, JTable.class);
        JTextField search = find(win, JTextField.class);
        // The unfiltered count is taken rather than assumed to be 2, because the trial balance may
        // list more rows than the two debtors.
        int all = onEdt(table::getRowCount);

        type(search, "beta");
        onEdt(() -> {
            assertEquals(1, table.getRowCount());
            assertEquals("BETA STORES", table.getValueAt(0, 1));
            return null;
        });

        // One backspace per typed character, four here, leaves the field empty.
        for (int i = 0; i < "beta".length(); i++) {
            press(search, KeyEvent.VK_BACK_SPACE, 0);
        }
        assertEquals(all, (int) onEdt(table::getRowCount));
    }

    /**
     * Debtors & Creditors hands its JXTable to Utils' TableRowFilter (the window adds a name
     * filter of its own, so the table and search field are set up here as the window does).
     */
    @Test
    void typingInSearchNarrowsAJXTable() throws Exception {
        debtor("ALPHA TRADERS");
        debtor("BETA STORES");
        // Built on the event dispatch thread with nine columns; column 1, LEDGER NAME, is the one
        // checked below.
        JXTable table = onEdt(() -> new JXTable(new DefaultTableModel(new Object[] { "ID", "LEDGER NAME",
                "GROUP NAME", "ADDRESS", "PHONE NO", "DEBIT", "CREDIT", "CRDR", "BALANCE" }, 0)));
        JTextField search = new JTextField();
        open(() -> {
            JInternalFrame win = new JInternalFrame();
            win.add(search, BorderLayout.NORTH);
            win.add(table, BorderLayout.CENTER);
            // The utils gets the table and search field first; the three labels passed next are
            // not attached to the window, and their text is not checked.
            Utils__LedgerView_DebtorsNcreditors utils = new Utils__LedgerView_DebtorsNcreditors(win);
            utils.setupUI(table, search);
            utils.setupUI(new JLabel(), new JLabel(), new JLabel());
            utils.loadAll();
            return win;
        });
        // Read directly after open, since loadAll ran inside the same event-dispatch-thread call
        // that built the window.
        assertEquals(2, (int) onEdt(table::getRowCount));

        type(search, "beta");
        onEdt(() -> {
            assertEquals(1, table.getRowCount());
            assertEquals("BETA STORES", table.getValueAt(0, 1));
            return null;
        });
    }

    /**
     * Row 1 is the second debtor; Enter must open its statement and Ctrl+Enter its edit window,
     * each showing BETA STORES.
     */
    @Test
    void enterAndCtrlEnterOnCreditLimitsOpenTheSelectedLedger() throws Exception {
        debtor("ALPHA TRADERS");
        debtor("BETA STORES");
        JInternalFrame win = open(Ledger_CreditLimit::new);
        JTable table = find(win, JTable.class);
        // Polled rather than read once, so the test does not depend on the rows being present as
        // soon as the constructor returns.
        waitFor(() -> table.getRowCount() == 2);
        onEdt(() -> {
            table.setRowSelectionInterval(1, 1);
            return null;
        });

        press(table, KeyEvent.VK_ENTER, 0);
        // A text match needs JLabel as the type, because find casts to JLabel to compare.
        assertNotNull(find(opened(StatementOfLedger.class), JLabel.class, "BETA STORES"));

        press(table, KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK);
        assertEquals("BETA STORES", find(opened(Ledger_New.class), JTextField.class).getText());
    }

    /**
     * F5 is pressed in the search field, not the table, so the reload must work while focus is in
     * that field.
     */
    @Test
    void f5ReloadsDebtorsAndCreditorsWhileFocusIsInTheSearchField() throws Exception {
        debtor("ALPHA TRADERS");
        JInternalFrame win = open(Ledger_DebtorNCreditor::new);
        JTable table = find(win, JTable.class);
        assertEquals(1, (int) onEdt(table::getRowCount));

        // Saved after the window loaded, so the count only reaches 2 if F5 reloads.
        debtor("BETA STORES");
        press(find(win, JTextField.class), KeyEvent.VK_F5, 0);
        assertEquals(2, (int) onEdt(table::getRowCount));
    }

    // ---------------------------------------------------------------------------------------

    /** A customer ledger with an opening of 100 Dr, saved as the new-party window saves it. */
    static void debtor(String name) {
        Ledgers ledger = new Ledgers();
        // The id is taken before the save so that AcOpener can post the opening balance against
        // the same ledger.
        ledger.setId(AutoIncrement.get().getId());
        ledger.setLedgerName(name);
        ledger.setLedgerAlias(name);
        ledger.setParentGroupId(DefaultLedgerGroups.CURRENT_ASSET);
        ledger.setChildGroupId(DefaultLedgerGroups.SUNDRY_DEBTOR);
        ledger.setNature(DefaultLedgerGroups.ASSET);
        new LedgerSave(ledger).create();
        // Debit 100, credit 0: AcUpdater stores BALANCE 100 with CRDR "Dr".
        new AcOpener(ledger.getId()).create(100, 0);
    }

    /** Opens the window as the main menu does. */
    static JInternalFrame open(Callable<JInternalFrame> window) throws Exception {
        // The window is constructed inside this event-dispatch-thread call, so its constructor,
        // including any loading it does, runs there too.
        return onEdt(() -> {
            JInternalFrame win = window.call();
            new WindowOpener(null).Open(win);
            return win;
        });
    }

    <T extends JInternalFrame> T opened(Class<T> type) throws Exception {
        // Up to 10 seconds for a window of that type to appear on the desktop, then the first one
        // found in collect order.
        waitFor(() -> find(desktop, type) != null);
        return onEdt(() -> find(desktop, type));
    }

    /** Presses and releases the key on the component, focused first. */
    static void press(Component target, int keyCode, int modifiers) throws Exception {
        onEdt(() -> {
            target.requestFocusInWindow();
            long now = System.currentTimeMillis();
            // Press and release carry only the key code, with CHAR_UNDEFINED as the character;
            // both use the same timestamp.
            target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED, now, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED));
            target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_RELEASED, now, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED));
            return null;
        });
    }

    /** Types the text key by key, as a user does: press, typed, release for each character. */
    static void type(Component target, String text) throws Exception {
        onEdt(() -> {
            target.requestFocusInWindow();
            for (char c : text.toCharArray()) {
                long now = System.currentTimeMillis();
                // The code goes on the press and release events. The typed event must carry
                // VK_UNDEFINED as its code, and it is that event that gives a text field the
                // character. All characters are sent in one event-dispatch-thread call.
                int code = KeyEvent.getExtendedKeyCodeForChar(c);
                target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED, now, 0, code, c));
                target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_TYPED, now, 0, KeyEvent.VK_UNDEFINED, c));
                target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_RELEASED, now, 0, code, c));
            }
            return null;
        });
    }

    /** The first component of the type (exactly, for text fields: not a date picker's editor). */
    static <T extends Component> T find(Container root, Class<T> type) {
        return find(root, type, null);
    }

    /** The first component of the type, and with the text when one is given. */
    static <T extends Component> T find(Container root, Class<T> type, String text) {
        List<Component> all = new ArrayList<>();
        collect(root, all);
        for (Component c : all) {
            // A JTextField match requires that exact class, so a subclass such as
            // JFormattedTextField is skipped; any other type also accepts subclasses.
            boolean typeFits = type == JTextField.class ? c.getClass() == JTextField.class : type.isInstance(c);
            // Text may be given only with JLabel or a subclass as the type, since the comparison
            // casts the component to JLabel.
            if (typeFits && (text == null || text.equals(((JLabel) c).getText()))) {
                return type.cast(c);
            }
        }
        // Null when nothing matches; opened() polls until this stops being null.
        return null;
    }

    /**
     * Collects depth first, each parent before its children, so "first" in find means first in
     * this order. For an internal frame only its content pane is walked, which skips its title
     * bar.
     */
    static void collect(Container root, List<Component> all) {
        for (Component c : root instanceof JInternalFrame ? ((JInternalFrame) root).getContentPane().getComponents()
                : root.getComponents()) {
            all.add(c);
            if (c instanceof Container) {
                collect((Container) c, all);
            }
        }
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // A 10-second deadline, checked every 50 ms, so about 200 checks at most, each run on the
        // event dispatch thread.
        long end = System.currentTimeMillis() + 10_000;
        while (!onEdt(done::getAsBoolean)) {
            // Fails with "timed out" once the deadline has passed; the deadline is checked before
            // each sleep.
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(50);
        }
    }

    static <T> T onEdt(Callable<T> call) throws Exception {
        // The lambda cannot assign local variables, so the result and failure are carried out
        // through these references.
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Throwable e) {
                failure.set(e);
            }
        });
        // Errors, such as a failed assertion inside the call, are rethrown unchanged so the test
        // reports them as they were raised; any other failure is rethrown as an Exception.
        if (failure.get() instanceof Error) {
            throw (Error) failure.get();
        } else if (failure.get() != null) {
            throw (Exception) failure.get();
        }
        // Null for the assertion blocks, which return null.
        return result.get();
    }
}
