package px.dordatix.ui.pos.entr.parts;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.function.Consumer;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import px.accounts.v3.models.Ledgers;
import px.dordatix.ui.pos.entr.layers.PickerGlass;

import uiAction.table.TableKeysAction;

/**
 * Party search on the frame's glass pane, under the name field: typing lists the matching ledgers.
 * Enter in the field takes the only match, or moves into the list when there are several; with no
 * list shown, Enter does what the field's own binding says (usually the next field). Enter in the
 * list takes the selected ledger; Escape closes the list.
 */
abstract class LedgerGlass {

    private final JTextField tf_name;
    private final PickerGlass glass;
    private ArrayList<Ledgers> list = new ArrayList<>();
    /**
     * Picks made before setOnPick is called are ignored.
     */
    private Consumer<Ledgers> onPick = ledger -> {
    };

    LedgerGlass(JTextField tf_name, JInternalFrame frame) {
        this.tf_name = tf_name;
        this.glass = new PickerGlass(frame, tf_name, new String[]{"NAME", "ADDRESS", "PHONE NO", "GSTN"});

        tf_name.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Runs before the field's key bindings; a consumed key does not reach them.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE && glass.isShowing()) {
                    e.consume();
                    glass.hide();
                    return;
                }
                // Enter with no list shown is left unconsumed, so the field's own binding handles
                // it.
                if (e.getKeyCode() != KeyEvent.VK_ENTER || !glass.isShowing() || list.isEmpty()) {
                    return;
                }
                e.consume();
                if (list.size() == 1) {
                    pick(0);
                } else {
                    glass.getTable().grabFocus();
                    // The first row is selected so a second Enter picks it at once.
                    glass.getTable().setRowSelectionInterval(0, 0);
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
                int key = e.getKeyCode();
                // These keys move through or close the list; searching on them would rebuild it
                // and lose the selection.
                if (key == KeyEvent.VK_ENTER || key == KeyEvent.VK_UP || key == KeyEvent.VK_DOWN
                        || key == KeyEvent.VK_ESCAPE || key == KeyEvent.VK_TAB) {
                    return;
                }
                search();
            }
        });

        new TableKeysAction(glass.getTable()).onENTER(() -> {
            int row = glass.getTable().getSelectedRow();
            if (row > -1) {
                pick(row);
            }
        });
    }

    /** The ledgers matching the typed text. */
    abstract ArrayList<Ledgers> find(String text);

    void setOnPick(Consumer<Ledgers> onPick) {
        this.onPick = onPick;
    }

    private void search() {
        // The text is trimmed and uppercased before find sees it.
        String text = tf_name.getText().trim().toUpperCase();
        // Blank text clears the list, so a later Enter finds nothing to pick.
        if (text.isEmpty()) {
            list = new ArrayList<>();
            glass.hide();
            return;
        }
        list = find(text);
        glass.setRows(list, l -> new Object[]{l.getLedgerName(), l.getAddress(), l.getPhoneNo(), l.getGstn()});
        if (list.isEmpty()) {
            glass.hide();
        } else {
            glass.show();
        }
    }

    private void pick(int row) {
        Ledgers ledger = list.get(row);
        // The list is hidden before the callback, so a callback that moves focus or opens a window
        // finds it closed.
        glass.hide();
        onPick.accept(ledger);
    }
}
