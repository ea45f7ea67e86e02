package px.dordatix.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dordatix.desktop.db2.conn.Kanexon;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import px.dordatix.db.db.xtra.prefs.Preference;
import px.dordatix.test.FreshDb;
import px.dordatix.ui.main.MainWindow;

/**
 * What the inventory and extras tests do as a user: the main window on a fresh database, its menu
 * clicked, windows found on its desktop, keys pressed, buttons clicked; and a plain look into the
 * database.
 */
public final class ShopUi {

    /**
     * One window per run; start disposes the one before so only the newest listens on the desktop.
     */
    private static MainWindow main;

    private ShopUi() {
    }

    /** A fresh database and the main window shown on it. */
    public static void start() throws Exception {
        FreshDb.open();
        // the preferences are cached per run; this run's database is a new one
        Preference.loadList();
        edt(() -> {
            if (main != null) {
                main.dispose();
            }
            main = new MainWindow();
            // 0 is Frame.NORMAL; the size below holds only on a frame that is not maximized.
            main.setExtendedState(0);
            main.setSize(1300, 900);
            main.setVisible(true);
        });
    }

    public static JDesktopPane desktop() {
        // The main window's content pane is its desktop; the cast fails on any other pane.
        return (JDesktopPane) main.getContentPane();
    }

    /** Closes every window on the desktop. */
    public static void closeAll() throws Exception {
        edt(() -> {
            for (JInternalFrame f : desktop().getAllFrames()) {
                f.dispose();
            }
        });
    }

    /** Clicks menu > item in the main menu and returns the window it opened. */
    public static <T extends JInternalFrame> T menu(String menu, String item, Class<T> type) throws Exception {
        edt(() -> {
            for (int i = 0; i < main.getJMenuBar().getMenuCount(); i++) {
                JMenu m = main.getJMenuBar().getMenu(i);
                // Only a menu whose text is exactly the given one is searched, and every item with
                // the item's text is clicked. No match clicks nothing, and frame below then times
                // out after ten seconds.
                for (Component c : menu.equals(m.getText()) ? m.getMenuComponents() : new Component[0]) {
                    if (c instanceof JMenuItem && item.equals(((JMenuItem) c).getText())) {
                        ((JMenuItem) c).doClick();
                    }
                }
            }
        });
        // The click may open its window later, so the window is waited for. Any shown frame of the
        // type counts, even one opened before.
        return frame(type);
    }

    public static <T extends JInternalFrame> T frame(Class<T> type) throws Exception {
        return frame(type, f -> true);
    }

    /** Waits for a shown window of the type on the desktop. */
    public static <T extends JInternalFrame> T frame(Class<T> type, Predicate<T> p) throws Exception {
        AtomicReference<T> found = new AtomicReference<>();
        await(type.getSimpleName() + " open", () -> {
            for (JInternalFrame f : desktop().getAllFrames()) {
                // Only shown frames count; the first in the desktop's order that passes the test
                // is taken.
                if (type.isInstance(f) && f.isVisible() && p.test(type.cast(f))) {
                    found.set(type.cast(f));
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    public interface EdtRun {
        void run() throws Exception;
    }

    public static void edt(EdtRun r) throws Exception {
        edt(() -> {
            r.run();
            return null;
        });
    }

    /** Runs on the event thread; what it throws is thrown here. */
    public static <T> T edt(Callable<T> c) throws Exception {
        AtomicReference<T> out = new AtomicReference<>();
        AtomicReference<Throwable> err = new AtomicReference<>();
        // invokeAndWait throws an Error when called on the event thread itself, so these helpers
        // are for the test thread only.
        SwingUtilities.invokeAndWait(() -> {
            try {
                out.set(c.call());
            } catch (Throwable t) {
                err.set(t);
            }
        });
        // A checked or unchecked exception is thrown again as it is, and anything else as an
        // Error, so the assertion's own failure reaches JUnit.
        if (err.get() instanceof Exception) {
            throw (Exception) err.get();
        }
        if (err.get() != null) {
            throw (Error) err.get();
        }
        return out.get();
    }

    /** Polls the condition on the event thread, for at most ten seconds. */
    public static void await(String what, BooleanSupplier cond) throws Exception {
        // At most ten seconds. The time is checked only after a failed poll, so the last poll may
        // come up to 50 ms late.
        long end = System.currentTimeMillis() + 10_000;
        // The condition is read on the event thread, so Swing state is never read while it
        // changes.
        while (!edt(() -> cond.getAsBoolean())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> p) {
        // Depth first, in component order. A matching container is returned before its children
        // are searched.
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && p.test(type.cast(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T t = find((Container) c, type, p);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static JButton button(Container root, String text) {
        return find(root, JButton.class, b -> text.equals(b.getText()));
    }

    public static JTextField field(Container root, Predicate<JTextField> p) {
        return find(root, JTextField.class, p);
    }

    public static JTable table(Container root) {
        return find(root, JTable.class, t -> true);
    }

    /** The model row whose column holds the text, or -1. */
    public static int row(JTable table, int column, String text) {
        for (int r = 0; r < table.getModel().getRowCount(); r++) {
            // Model rows are searched, so sorting does not matter. String.valueOf makes a null
            // cell compare as "null".
            if (text.equals(String.valueOf(table.getModel().getValueAt(r, column)))) {
                return r;
            }
        }
        return -1;
    }

    /** Selects the model row in the view. */
    public static void select(JTable table, int modelRow) {
        // The view may be sorted, so the model row is turned into its view row before it is
        // selected.
        int r = table.convertRowIndexToView(modelRow);
        table.setRowSelectionInterval(r, r);
    }

    /** A key press on the component, as if it had focus. */
    public static void key(JComponent c, int keyCode) {
        // The event goes straight to the component, with no focus and no modifiers, on the calling
        // thread; callers dispatch it inside edt.
        c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED));
    }

    /** The first column of the first row the query gives. */
    public static Object value(String sql, Object... params) throws Exception {
        // Each query opens and closes its own connection on the current database.
        try (Connection conn = new Kanexon().db(); PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                // JDBC parameters count from 1.
                ps.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                // No row fails the assertion rather than giving null.
                assertTrue(rs.next(), "no row for " + sql);
                return rs.getObject(1);
            }
        }
    }

    public static long number(String sql, Object... params) throws Exception {
        // A null or non-numeric value ends in an exception.
        return ((Number) value(sql, params)).longValue();
    }

    public static double real(String sql, Object... params) throws Exception {
        return ((Number) value(sql, params)).doubleValue();
    }

    public static String text(String sql, Object... params) throws Exception {
        // A null value gives the text "null".
        return String.valueOf(value(sql, params));
    }
}
