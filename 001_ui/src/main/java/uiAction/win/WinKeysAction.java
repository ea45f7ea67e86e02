package uiAction.win;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Frame-wide shortcut keys of an internal frame. Each setter binds its key on the frame's root
 * pane, so the key works while focus is anywhere in the frame; a key the focused component binds
 * itself (such as Ctrl+H in a text field) stays with that component. Setting a key again replaces
 * its action.
 */
public class WinKeysAction {

    private final JInternalFrame frame;

    public WinKeysAction(JInternalFrame frame) {
        this.frame = frame;
    }

    /** F3 moves focus to the search field. */
    public void setFocusOnSearch(JTextField search) {
        bind(KeyEvent.VK_F3, 0, "FOCUS_SEARCH", () -> search.grabFocus());
    }

    /** F12 moves focus to the table and, if no row is selected, selects the first one. */
    public void setFocusOnTable(JTable table) {
        bind(KeyEvent.VK_F12, 0, "FOCUS_TABLE", () -> {
            table.grabFocus();
            // Only when nothing is selected and the table has rows, so an existing selection is
            // kept and an empty table stays unselected. Index 0 is a view row, so after sorting it
            // is the top row shown.
            if (table.getSelectedRow() < 0 && table.getRowCount() > 0) {
                table.setRowSelectionInterval(0, 0);
            }
        });
    }

    /** Ctrl+D moves focus to the date picker's text, the start of the duration. */
    public void setFocusDuration(JXDatePicker picker) {
        // Focus goes to the picker's text editor, not the picker itself, so typing a date works at
        // once.
        bind(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK, "FOCUS_DURATION", () -> picker.getEditor().grabFocus());
    }

    public void setF2(OnWinKey action) {
        bind(KeyEvent.VK_F2, 0, "F2", action);
    }

    public void setF4(OnWinKey action) {
        bind(KeyEvent.VK_F4, 0, "F4", action);
    }

    public void setF5(OnWinKey action) {
        bind(KeyEvent.VK_F5, 0, "F5", action);
    }

    public void setF6(OnWinKey action) {
        bind(KeyEvent.VK_F6, 0, "F6", action);
    }

    public void setF7(OnWinKey action) {
        bind(KeyEvent.VK_F7, 0, "F7", action);
    }

    public void setF8(OnWinKey action) {
        bind(KeyEvent.VK_F8, 0, "F8", action);
    }

    public void setF9(OnWinKey action) {
        bind(KeyEvent.VK_F9, 0, "F9", action);
    }

    public void setF11(OnWinKey action) {
        bind(KeyEvent.VK_F11, 0, "F11", action);
    }

    public void setCTRL_E(OnWinKey action) {
        bind(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK, "CTRL_E", action);
    }

    public void setCTRL_F9(OnWinKey action) {
        // Ctrl+F9 has its own name and stroke, so it does not replace plain F9.
        bind(KeyEvent.VK_F9, InputEvent.CTRL_DOWN_MASK, "CTRL_F9", action);
    }

    public void setCTRL_H(OnWinKey action) {
        bind(KeyEvent.VK_H, InputEvent.CTRL_DOWN_MASK, "CTRL_H", action);
    }

    public void setCTRL_M(OnWinKey action) {
        bind(KeyEvent.VK_M, InputEvent.CTRL_DOWN_MASK, "CTRL_M", action);
    }

    public void setCTRL_P(OnWinKey action) {
        bind(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P", action);
    }

    public void setCTRL_R(OnWinKey action) {
        bind(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK, "CTRL_R", action);
    }

    public void setCTRL_SPACE(OnWinKey action) {
        bind(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK, "CTRL_SPACE", action);
    }

    public void setCTRL_U(OnWinKey action) {
        bind(KeyEvent.VK_U, InputEvent.CTRL_DOWN_MASK, "CTRL_U", action);
    }

    public void setCTRL_Y(OnWinKey action) {
        bind(KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK, "CTRL_Y", action);
    }

    private void bind(int keyCode, int modifiers, String name, OnWinKey action) {
        // A new WinKeys per call keeps each name paired with its own action. Each setter uses a
        // fixed name, so calling it again replaces the action.
        new WinKeys(frame).setKey(keyCode, modifiers, "uiAction.win." + name).setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                action.run();
            }
        });
    }
}
