package uiAction.cbox;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

/**
 * Keys on a combo box. It listens on the box and on its editor, so the keys work whether or not
 * the box is (or is later made) editable, e.g. by AutoCompleteDecorator.
 */
public class CBoxKeys {

    private final JComboBox<?> box;

    public CBoxKeys(JComboBox<?> box) {
        this.box = box;
    }

    /**
     * Enter runs the action. The box handles Enter itself first, so the chosen item is committed
     * when the action runs.
     */
    public void setENTER(Runnable action) {
        listen(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // invokeLater runs the action after the box's own Enter handling, once the
                    // item is committed.
                    SwingUtilities.invokeLater(action);
                }
            }
        });
    }

    /**
     * F4 runs the action. The key goes no further, so neither the box (some looks open the list
     * on F4) nor an F4 of the frame acts on it as well.
     */
    public void setF4(Runnable action) {
        listen(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_F4) {
                    // Consumed before the action runs, so the action may move focus or close the
                    // frame.
                    e.consume();
                    action.run();
                }
            }
        });
    }

    private void listen(KeyAdapter keys) {
        box.addKeyListener(keys);
        // When the box is editable, keys reach the editor component, not the box, so both get the
        // listener.
        box.getEditor().getEditorComponent().addKeyListener(keys);
    }
}
