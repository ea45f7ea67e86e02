package uiAction.focus;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * The Enter focus chain of a combo box. It listens on the box and on its editor, so it works
 * whether or not the box is (or is later made) editable, e.g. by AutoCompleteDecorator. The box
 * still handles Enter itself first, so the chosen item is committed before the action runs.
 */
public class CBox {

    private final JComboBox<?> box;

    public CBox(JComboBox<?> box) {
        this.box = box;
    }

    /** Enter moves focus to the target. */
    public void moveTo(JComponent target) {
        moveTo(target, () -> {
        });
    }

    /** Enter runs the action, then moves focus to the target. */
    public void moveTo(JComponent target, OnEnter onEnter) {
        KeyAdapter enter = new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Deferred so that the box's own Enter handling, which commits the chosen
                    // item, has finished before the action reads it.
                    SwingUtilities.invokeLater(() -> {
                        onEnter.run();
                        target.grabFocus();
                    });
                }
            }
        };
        box.addKeyListener(enter);
        // An editable box sends keys to its editor, not to itself. Each call adds listeners, so an
        // earlier target's listener keeps running too.
        box.getEditor().getEditorComponent().addKeyListener(enter);
    }
}
