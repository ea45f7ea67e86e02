package uiAction.table;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * A named key on a table with a plain Swing Action: setKey puts the key under the name, and
 * setAction gives the name its action. It replaces the table's own use of the key while the table
 * has focus.
 */
public class TableKeys {

    private final JTable table;
    private String name;

    public TableKeys(JTable table) {
        this.table = table;
    }

    public TableKeys setKey(int keyCode, String name) {
        // Kept for setAction, which must follow setKey and gives its action to the last name set.
        this.name = name;
        table.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(keyCode, 0), name);
        return this;
    }

    public void setAction(Action action) {
        table.getActionMap().put(name, action);
    }
}
