package px.accounts;

import com.dordatix.desktop.db2.conn.Kanexon;
import com.dordatix.desktop.utils.xtra.KeyValue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import px.accounts.v3ui.account.ledger.ui.Ledger_New;
import px.accounts.v3ui.account.voucher.entr.VoucherEntry;

import uiAction.win.WindowOpener;

/**
 * What the accounts tests do as a user: a desktop as the main window has, windows opened on it,
 * keys pressed on fields and tables, buttons clicked; and a plain look into the database.
 */
public final class AcUi {

    /**
     * Static helpers only; no instances.
     */
    private AcUi() {
    }

    /** A shown main frame whose desktop takes every window opened through WindowOpener. */
    public static JDesktopPane desktop() {
        return edt(() -> {
            JFrame frame = new JFrame("test");
            JDesktopPane desktop = new JDesktopPane();
            WindowOpener.setDesktop(desktop);
            frame.setContentPane(desktop);
            frame.setSize(1280, 800);
            // no real focus: the tests say where focus goes (focus()), so no late focus event
            // from the window system can move it
            frame.setFocusableWindowState(false);
            frame.setVisible(true);
            return desktop;
        });
    }

    public static void close(JDesktopPane desktop) {
        // Disposes the frame holding the desktop, and with it every window opened on it.
        edt(() -> SwingUtilities.getWindowAncestor(desktop).dispose());
    }

    /** Opens the window as the main menu does. */
    public static <T extends JInternalFrame> T open(Callable<T> window) {
        return edt(() -> {
            T frame = window.call();
            new WindowOpener(null).Open(frame);
            return frame;
        });
    }

    /**
     * Never call from the event thread itself: invokeAndWait throws there. Checked exceptions from
     * the task come back wrapped in IllegalStateException.
     */
    public static <T> T edt(Callable<T> task) {
        AtomicReference<T> result = new AtomicReference<>();
        edt(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return result.get();
    }

    public static void edt(Runnable task) {
        try {
            SwingUtilities.invokeAndWait(task);
        } catch (InvocationTargetException e) {
            // The task's own exception is kept as the cause, so an assertion failing inside it
            // stays visible in the report.
            throw new IllegalStateException(e.getCause());
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits (up to 10 s) until the condition, checked on the event thread, holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Checked once before any wait, so a condition already true returns at once. The 50 ms
        // sleeps happen off the event thread, so the window can go on working meanwhile.
        long end = System.currentTimeMillis() + 10_000;
        while (!edt(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A key stroke (press and release) on the component, as typed while it has focus. */
    public static void key(Component c, int keyCode) {
        edt(() -> {
            long now = System.currentTimeMillis();
            // Both events share one timestamp. CHAR_UNDEFINED means no KEY_TYPED follows, so the
            // field's text only changes through setText.
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, now, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, now, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
        });
    }

    /**
     * Only the press of the key: for a key that moves focus on, whose release then goes to the
     * next component.
     */
    public static void press(Component c, int keyCode) {
        edt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode,
                KeyEvent.CHAR_UNDEFINED)));
    }

    /** Focus comes to the component, as when the user clicks into it. */
    public static void focus(Component c) {
        edt(() -> {
            // Calls the listeners directly; the focus owner itself does not change, since the
            // frame takes no focus.
            for (FocusListener l : c.getFocusListeners()) {
                l.focusGained(new FocusEvent(c, FocusEvent.FOCUS_GAINED));
            }
        });
    }

    /**
     * Picks a ledger in a voucher form as the user does: types (part of) its name into the field,
     * Down into the search table, Enter on the first row.
     */
    public static void pick(VoucherEntry form, JTextField field, String name) {
        focus(field);
        edt(() -> field.setText(name));
        // Sends the key of the name's last character, e.g. 'T' for "BHARAT". An empty name fails
        // at charAt.
        key(field, KeyEvent.getExtendedKeyCodeForChar(name.charAt(name.length() - 1)));
        key(field, KeyEvent.VK_DOWN);
        // Enter goes to the form's table, which the Down key has moved into.
        key(form.getTable(), KeyEvent.VK_ENTER);
    }

    /** Types the amount; tax and total follow it. */
    public static void amount(VoucherEntry form, String amount) {
        edt(() -> form.getTfAmount().setText(amount));
        // E.g. for "500" the key of '0' is sent after the text is set.
        key(form.getTfAmount(), KeyEvent.getExtendedKeyCodeForChar(amount.charAt(amount.length() - 1)));
    }

    /**
     * Enters a whole voucher: ledger 1, ledger 2, amount and reference type, PRINT unticked, then
     * SAVE.
     */
    public static void voucher(VoucherEntry form, String ledger1, String ledger2, String amount, String refType) {
        pick(form, form.getTfLedger1(), ledger1);
        pick(form, form.getTfLedger2(), ledger2);
        amount(form, amount);
        edt(() -> {
            // Every combo box holding an item equal to refType gets it; boxes without one are left
            // as they are.
            for (JComboBox<?> box : all(form, JComboBox.class)) {
                for (int i = 0; i < box.getItemCount(); i++) {
                    if (refType.equals(box.getItemAt(i))) {
                        box.setSelectedIndex(i);
                    }
                }
            }
            // Taken to be the PRINT box as the first check box in layout order.
            first(form, JCheckBox.class).setSelected(false);
        });
        edt(() -> button(form, "SAVE").doClick());
    }

    /** Components of a type inside the container, in layout order. */
    public static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth first, a parent before its children; the root itself is never included.
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }

    public static <T extends Component> T first(Container root, Class<T> type) {
        // Throws IndexOutOfBoundsException when there is none.
        return all(root, type).get(0);
    }

    public static JButton button(Container root, String text) {
        // Exact text match; throws NoSuchElementException when no button has it.
        return all(root, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().orElseThrow();
    }

    /** The component laid out right after the label with this caption. */
    public static <T extends Component> T after(Container root, String caption, Class<T> type) {
        JLabel label = all(root, JLabel.class).stream().filter(l -> caption.equals(l.getText())).findFirst()
                .orElseThrow();
        Container parent = label.getParent();
        // Only the next sibling in the same parent counts. A label laid out last has nothing after
        // it.
        for (int i = 0; i < parent.getComponentCount() - 1; i++) {
            if (parent.getComponent(i) == label) {
                return type.cast(parent.getComponent(i + 1));
            }
        }
        throw new AssertionError("nothing after " + caption);
    }

    /** The internal frame of that type on the desktop, once it is there. */
    public static <T extends JInternalFrame> T frameOn(JDesktopPane desktop, Class<T> type) {
        // Waits until the frame is on the desktop; the first of that type in layout order is
        // returned.
        waitFor(type.getSimpleName(), () -> all(desktop, type).size() > 0);
        return edt(() -> first(desktop, type));
    }

    /**
     * A new ledger through the ledger form (Ledger_New): name, group and an opening balance, then
     * SAVE. Gives the new ledger's id.
     */
    public static long ledger(String name, long groupId, double opening, String crDr) {
        Ledger_New form = open(() -> new Ledger_New(0));
        edt(() -> {
            List<JTextField> fields = all(form, JTextField.class);
            // Text field 0 holds the name and field 2 the opening; field 1 is left as it is. The
            // opening is written as String.valueOf gives it, e.g. 1000 becomes "1000.0".
            fields.get(0).setText(name);
            fields.get(2).setText(String.valueOf(opening));
            JComboBox<?> groups = first(form, JComboBox.class);
            for (int i = 0; i < groups.getItemCount(); i++) {
                // Items are KeyValue pairs; the group is matched by its long key.
                if (((KeyValue) groups.getItemAt(i)).getLong() == groupId) {
                    groups.setSelectedIndex(i);
                }
            }
            // The second combo box takes "Dr" or "Cr".
            all(form, JComboBox.class).get(1).setSelectedItem(crDr);
            button(form, "SAVE").doClick();
        });
        // Looked up by name: 0 when nothing was saved, the first row when the name repeats.
        return id("SELECT ID FROM LEDGER_MASTER WHERE LEDGER_NAME = ?", name);
    }

    /** The first column of the first row as a long (0 when there is no row). */
    public static long id(String sql, Object... params) {
        Object v = query(sql, params, rs -> rs.getLong(1));
        return v == null ? 0 : (Long) v;
    }

    /** The first column of the first row, as a number (0 when there is no row or it is null). */
    public static double num(String sql, Object... params) {
        Object v = query(sql, params, rs -> rs.getDouble(1));
        // getDouble gives 0 for SQL NULL, so a null value also comes back as 0.
        return v == null ? 0 : (Double) v;
    }

    private interface Read {
        Object get(ResultSet rs) throws SQLException;
    }

    private static Object query(String sql, Object[] params, Read read) {
        // A new connection for every query, closed when it is done. Parameters are bound from
        // index 1, as JDBC counts them.
        try (Connection conn = new Kanexon().db(); PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? read.get(rs) : null;
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
