package uiAction.table;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Keys on a table. Each key is bound while the table has focus and replaces what the table itself
 * would do with it (Enter no longer moves to the next row). The actions usually read the selected
 * row.
 */
public class TableKeysAction {

    private final JTable table;

    public TableKeysAction(JTable table) {
        this.table = table;
    }

    public void onENTER(OnTableKey action) {
        bind(KeyEvent.VK_ENTER, 0, action);
    }

    /** The same as {@link #onENTER(OnTableKey)}. */
    public void onEnter(OnTableKey action) {
        onENTER(action);
    }

    public void onCtrlEnter(OnTableKey action) {
        bind(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK, action);
    }

    public void onDELETE(OnTableKey action) {
        bind(KeyEvent.VK_DELETE, 0, action);
    }

    public void onBACKSPACE(OnTableKey action) {
        bind(KeyEvent.VK_BACK_SPACE, 0, action);
    }

    public void onSPACE_BAR(OnTableKey action) {
        bind(KeyEvent.VK_SPACE, 0, action);
    }

    /** Ctrl+T, as the legend beside the Datewise reports reads. */
    public void onT(OnTableKey action) {
        bind(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK, action);
    }

    public void onU(OnTableKey action) {
        // U, O and J take no modifier, so a plain letter press in the focused table runs the
        // action.
        bind(KeyEvent.VK_U, 0, action);
    }

    public void onO(OnTableKey action) {
        bind(KeyEvent.VK_O, 0, action);
    }

    public void onJ(OnTableKey action) {
        bind(KeyEvent.VK_J, 0, action);
    }

    /** Binds any key, without modifiers, e.g. {@code KeyEvent.VK_DELETE}. */
    public void runOnKey(int keyCode, OnTableKey action) {
        // The modifiers are always zero here; Ctrl keys go through their own methods.
        bind(keyCode, 0, action);
    }

    private void bind(int keyCode, int modifiers, OnTableKey action) {
        KeyStroke stroke = KeyStroke.getKeyStroke(keyCode, modifiers);
        // The name comes from the stroke, so Enter and Ctrl+Enter get separate names, and binding
        // one key again replaces its action.
        String key = "uiAction.table." + stroke;
        // Swing consults the WHEN_FOCUSED map first, so while the table has focus this key wins
        // over the table's own handling.
        table.getInputMap(JComponent.WHEN_FOCUSED).put(stroke, key);
        table.getActionMap().put(key, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                action.run();
            }
        });
    }
}
