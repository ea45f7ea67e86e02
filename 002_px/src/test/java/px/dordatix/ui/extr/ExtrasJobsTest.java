/*
 * Drives the Company, Inventory and Masters menus of one main window on one fresh database, shared
 * by all the tests in the class. Each test opens a window, changes values, saves, waits for the
 * window to close, then compares the APP_PREFERENCE or SUNDRY_MASTER row, and for preferences the
 * Preference cache, with what was entered. The inventory preferences test also reopens its window
 * to check that each box reads back the key it was saved under.
 */
package px.dordatix.ui.extr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static px.dordatix.ui.ShopUi.await;
import static px.dordatix.ui.ShopUi.button;
import static px.dordatix.ui.ShopUi.edt;
import static px.dordatix.ui.ShopUi.field;
import static px.dordatix.ui.ShopUi.frame;
import static px.dordatix.ui.ShopUi.key;
import static px.dordatix.ui.ShopUi.row;
import static px.dordatix.ui.ShopUi.select;
import static px.dordatix.ui.ShopUi.table;
import static px.dordatix.ui.ShopUi.text;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.dordatix.db.db.xtra.prefs.Preference;
import px.dordatix.ui.ShopUi;
import px.dordatix.ui.extr.master.FSN_Sizes;
import px.dordatix.ui.extr.prefs.PrefSetup_Inv;
import px.dordatix.ui.extr.prefs.PreferenceHome;

/**
 * Preferences and sundry masters as the Company, Inventory and Masters menus open them.
 */
class ExtrasJobsTest {

    /** The keys PrefSetup_Inv shows and saves. */
    static final int[] INV_KEYS = {1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010, 1011, 1012,
        1013, 1014, 1015, 1021, 1022};

    /**
     * Runs once for the class, so what one test saves is still there for the next.
     */
    @BeforeAll
    static void start() throws Exception {
        ShopUi.start();
    }

    /**
     * Closing all windows after each test means the next test's frame lookup finds only windows
     * that test opened.
     */
    @AfterEach
    void closeWindows() throws Exception {
        ShopUi.closeAll();
    }

    /**
     * Every box is turned to another choice and saved; each key then holds a new value, and the
     * window opened again shows each box as it was left, so no box is shown from one key and saved
     * under another.
     */
    @Test
    void inventoryPreferencesAreSavedAndShownAgain() throws Exception {
        // The cached values are kept in INV_KEYS order, so index i of this list pairs with key
        // INV_KEYS[i] below.
        List<String> before = new ArrayList<>();
        for (int key : INV_KEYS) {
            before.add(Preference.getValue(key));
        }

        PrefSetup_Inv prefs = openInventoryPrefs();
        List<String> chosen = edt(() -> {
            List<String> values = new ArrayList<>();
            for (JComboBox<?> box : boxes(prefs)) {
                // Moves each box one step on and wraps to the first, so a box of 3 items at index
                // 2 goes to (2 + 1) % 3 = 0; each box needs at least two items for its key to
                // change.
                box.setSelectedIndex((box.getSelectedIndex() + 1) % box.getItemCount());
                values.add(String.valueOf(box.getSelectedItem()));
            }
            // SAVE is clicked in the same event-thread run, after every box has been set.
            button(prefs, "SAVE").doClick();
            return values;
        });
        // The window closing is taken as the sign that the save is done before any value is read.
        await("preferences closed", () -> prefs.isClosed());

        for (int i = 0; i < INV_KEYS.length; i++) {
            // Compares the cache with its value from before the change; the next line then checks
            // that the table row agrees with the cache.
            assertNotEquals(before.get(i), Preference.getValue(INV_KEYS[i]), "preference " + INV_KEYS[i]);
            assertEquals(Preference.getValue(INV_KEYS[i]), text("SELECT CONFIG_VALUE FROM APP_PREFERENCE WHERE ID = ?", INV_KEYS[i]));
        }
        PrefSetup_Inv again = openInventoryPrefs();
        List<String> shown = edt(() -> {
            List<String> values = new ArrayList<>();
            for (JComboBox<?> box : boxes(again)) {
                values.add(String.valueOf(box.getSelectedItem()));
            }
            return values;
        });
        // Equal lists in order mean each box shows what was saved from it; a box read from one key
        // and saved under another would show a different entry at its place.
        assertEquals(chosen, shown);
    }

    @Test
    void expiryDaysAreKeptInPreference1019() throws Exception {
        // The window handed back is not used; the title below picks the expiry window among the
        // desktop's internal frames.
        ShopUi.menu("Inventory", "Expiry Days", JInternalFrame.class);
        JInternalFrame days = frame(JInternalFrame.class, f -> "EXPIRY DAYS".equals(f.getTitle()));
        edt(() -> {
            // A fresh database is expected to start preference 1019 at 30, shown in the window's
            // only text field.
            assertEquals("30", field(days, f -> true).getText());
            field(days, f -> true).setText("45");
            button(days, "SET").doClick();
        });
        await("expiry days closed", () -> days.isClosed());
        assertEquals("45", text("SELECT CONFIG_VALUE FROM APP_PREFERENCE WHERE ID = 1019"));
        assertEquals("45", Preference.getValue(1019));
    }

    @Test
    void sizeIsStoredUpperCasedInSundryMaster() throws Exception {
        FSN_Sizes sizes = ShopUi.menu("Masters", "Sizes", FSN_Sizes.class);
        edt(() -> {
            // Both values are typed in lower case to show that the save upper-cases them.
            sizes.tf_MasterName.setText("xl");
            sizes.tf_Description.setText("extra large");
            sizes.Btn_Save.doClick();
        });
        await("size master closed", () -> sizes.isClosed());
        // The row is found by the name XL, stored from the typed xl, and its description comes
        // back as EXTRA LARGE.
        assertEquals("EXTRA LARGE", text("SELECT DESCRIPTION FROM SUNDRY_MASTER WHERE MASTER_TYPE = 'FSN_SIZE' AND MASTER_NAME = 'XL'"));
    }

    /** Company > Preferences, then Enter on the INVENTORY row. */
    static PrefSetup_Inv openInventoryPrefs() throws Exception {
        PreferenceHome home = ShopUi.menu("Company", "Preferences", PreferenceHome.class);
        edt(() -> {
            JTable list = table(home);
            // Column 1 of the preference list holds the section names; the INVENTORY row is
            // selected in the view before Enter opens that section.
            select(list, row(list, 1, "INVENTORY"));
            key(list, KeyEvent.VK_ENTER);
        });
        // Only a window not yet closed is taken, so that the one closed by an earlier SAVE in the
        // same test is not mistaken for the new one.
        return frame(PrefSetup_Inv.class, f -> !f.isClosed());
    }

    /** The boxes a user can change, in the window's order. */
    static List<JComboBox<?>> boxes(Container root) {
        List<JComboBox<?>> boxes = new ArrayList<>();
        for (Component c : root.getComponents()) {
            // Boxes are gathered depth first in the window's order; a disabled box falls to the
            // second branch and is only searched for boxes inside it.
            if (c instanceof JComboBox && c.isEnabled()) {
                boxes.add((JComboBox<?>) c);
            } else if (c instanceof Container) {
                boxes.addAll(boxes((Container) c));
            }
        }
        return boxes;
    }
}
