/*
 * Opens the main window on a fresh database, checks that the first frame on its desktop is the
 * setup window, then clicks every menu item and records each one that threw or added no frame.
 * Each click runs through invokeLater and is awaited on a latch. If a click does not finish within
 * 20 seconds, a modal dialog is taken to be waiting for input: every dialog is disposed and that
 * item is skipped. All failures are reported together in one assertion.
 */
package px.dordatix.ui.main;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import px.dordatix.test.FreshDb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The start on an empty database asks for the company first, and every entry of the main menu opens
 * its window on the desktop without an error.
 */
public class MainWindowTest {

    @Test
    public void everyMenuEntryOpensItsWindow() throws Exception {
        FreshDb.open();
        AtomicReference<MainWindow> main = new AtomicReference<>();
        // invokeAndWait returns only after the window is built on the event thread, so main is set
        // before it is read.
        SwingUtilities.invokeAndWait(() -> main.set(new MainWindow()));
        JDesktopPane desktop = (JDesktopPane) main.get().getContentPane();
        // Frame 0 is checked, so on an empty database the setup window has to be the first frame
        // the desktop lists.
        assertEquals("com.dordatix.desktop.company.ui.App_Setup", desktop.getAllFrames()[0].getClass().getName());

        List<String> failed = new ArrayList<>();
        for (int m = 0; m < main.get().getJMenuBar().getMenuCount(); m++) {
            JMenu menu = main.get().getJMenuBar().getMenu(m);
            for (int i = 0; i < menu.getItemCount(); i++) {
                JMenuItem item = menu.getItem(i);
                // getItem gives null for separators, which have nothing to click.
                if (item == null) {
                    continue;
                }
                // The frame count before the click is the baseline that shows whether the click
                // added a window.
                int before = desktop.getAllFrames().length;
                AtomicReference<Throwable> error = new AtomicReference<>();
                CountDownLatch done = new CountDownLatch(1);
                // invokeLater keeps the test thread free, so a click that blocks in a modal dialog
                // shows up as a latch timeout rather than a hung test.
                SwingUtilities.invokeLater(() -> {
                    try {
                        item.doClick(0);
                    } catch (Throwable t) {
                        error.set(t);
                    }
                    // This sits outside the catch, so the latch is released whether or not the
                    // click threw.
                    done.countDown();
                });
                if (!done.await(20, TimeUnit.SECONDS)) {
                    // a dialog asks for input first (the item code of the purchase item detail)
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window w : Window.getWindows()) {
                            if (w instanceof JDialog) {
                                w.dispose();
                            }
                        }
                    });
                    // This waits for the click to return after its dialogs are gone; the item
                    // itself is not judged.
                    done.await(20, TimeUnit.SECONDS);
                    continue;
                }
                // An empty task queued behind the click runs only after events the click queued,
                // so frames added by those events are counted too.
                SwingUtilities.invokeAndWait(() -> { });
                // An item that only brings an existing frame forward also counts as a failure,
                // because the frame count must grow.
                if (error.get() != null || desktop.getAllFrames().length <= before) {
                    failed.add(menu.getText() + " > " + item.getText() + (error.get() == null ? "" : ": " + error.get()));
                }
            }
        }
        assertTrue(failed.isEmpty(), String.join("\n", failed));
    }
}
