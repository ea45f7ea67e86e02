/*
 * Builds a small internal frame with a column of label and value rows, a message line and an OK
 * button. A subclass adds its rows in display order and then calls finish. Finish links Enter from
 * each editable input to the next and from the last one to OK, focuses the first input on open and
 * packs the window. Clicking OK calls the subclass's save, which alone decides whether the window
 * closes. Escape closes the window from anywhere in it.
 */
package px.dordatix.ui.pos.entr.parts;

import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import px.dordatix.ui.pos.entr.utils.POS_Components;

import uiAction.focus.CBox;
import uiAction.focus.TField;
import uistyle.tf.TextField;

/**
 * The small hot-key windows of the POS screens: a column of labelled fields and an OK button.
 * Enter moves from field to field and on to OK; OK runs save; Escape closes without saving.
 * A subclass adds its rows, then calls finish.
 */
public abstract class XtraWin extends JInternalFrame {

    private final JPanel form = new JPanel(new GridBagLayout());
    private final JLabel l_Message = new JLabel(" ");
    private final JButton btn_Ok = new JButton("OK");
    /**
     * Holds only editable inputs, in the order added; rows from addValue are shown but not part of
     * the Enter chain.
     */
    private final ArrayList<JComponent> inputs = new ArrayList<>();
    /**
     * Index of the next grid row; each addRow takes one row for both its label and its value.
     */
    private int rows = 0;

    protected XtraWin(String title) {
        // Arguments are title, resizable, closable, maximizable, iconifiable: the window can be
        // closed but not resized, maximized or iconified.
        super(title, false, true, false, false);

        form.setBorder(BorderFactory.createEmptyBorder(15, 15, 5, 15));
        l_Message.setForeground(new Color(204, 51, 0));
        l_Message.setFont(new Font("Tahoma", Font.PLAIN, 14));
        btn_Ok.setFont(new Font("Tahoma", Font.PLAIN, 14));
        // Every press of OK, whether by mouse or doClick, goes through save.
        btn_Ok.addActionListener(e -> save());
        // Enter on the focused OK clicks it, so the Enter chain that ends at OK runs save.
        bind(btn_Ok, JComponent.WHEN_FOCUSED, KeyEvent.VK_ENTER, btn_Ok::doClick);
        // Bound on the root pane for the whole window, so Escape works whichever field has focus.
        bind(getRootPane(), JComponent.WHEN_IN_FOCUSED_WINDOW, KeyEvent.VK_ESCAPE, this::doDefaultCloseAction);

        JPanel bottom = new JPanel(new BorderLayout(10, 0));
        bottom.setBorder(BorderFactory.createEmptyBorder(5, 15, 15, 15));
        bottom.add(l_Message, BorderLayout.CENTER);
        bottom.add(btn_Ok, BorderLayout.EAST);

        // Kept at the top when the window is opened over the whole desktop.
        JPanel top = new JPanel(new BorderLayout());
        top.add(form, BorderLayout.NORTH);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
    }

    /** What OK does: check the fields, write them back, close. */
    protected abstract void save();

    protected JTextField addText(String label, String value) {
        JTextField tf = new TextField().text();
        tf.setText(value);
        addInput(label, tf);
        return tf;
    }

    protected JTextField addDecimal(String label, double value) {
        JTextField tf = new TextField().decimal();
        tf.setText(Decimals.get2(value));
        tf.setHorizontalAlignment(JTextField.RIGHT);
        addInput(label, tf);
        return tf;
    }

    protected JTextField addInteger(String label, long value) {
        JTextField tf = new TextField().integerOnly();
        // The long is written as plain text, e.g. 42 becomes "42".
        tf.setText(String.valueOf(value));
        tf.setHorizontalAlignment(JTextField.RIGHT);
        addInput(label, tf);
        return tf;
    }

    protected <T> JComboBox<T> addCombo(String label, JComboBox<T> box) {
        addInput(label, box);
        return box;
    }

    /** A value that is shown, not edited. */
    protected JLabel addValue(String label, String value) {
        JLabel l = new JLabel(value);
        l.setFont(new Font("Tahoma", Font.BOLD, 16));
        l.setHorizontalAlignment(JLabel.RIGHT);
        addRow(label, l);
        return l;
    }

    protected void showMessage(String message) {
        l_Message.setText(message);
    }

    protected JButton getOkButton() {
        return btn_Ok;
    }

    /** Chains Enter through the fields to OK, sizes the window and focuses the first field. */
    protected void finish() {
        for (int i = 0; i < inputs.size(); i++) {
            // The last input moves to OK. For example, with two inputs, input 0 goes to input 1
            // and input 1 goes to OK.
            JComponent next = (i + 1 < inputs.size()) ? inputs.get(i + 1) : btn_Ok;
            JComponent input = inputs.get(i);
            if (input instanceof JTextField) {
                new TField((JTextField) input).moveTo(next);
            } else if (input instanceof JComboBox) {
                new CBox((JComboBox<?>) input).moveTo(next);
            }
        }
        // With no inputs at all, the OK button gets the first focus.
        JComponent first = inputs.isEmpty() ? btn_Ok : inputs.get(0);
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
                // Deferred to the event queue so the focus request runs after the frame has
                // finished opening.
                SwingUtilities.invokeLater(first::grabFocus);
            }
        });
        // Packing uses the rows present now, so every row must be added before finish is called.
        pack();
    }

    /** Saves the master at once when the voucher is already stored; a new one is kept in memory. */
    protected void saveMaster(POS_Components pos) {
        if (pos.getMaster().getId() > 0) {
            pos.updateMaster(true, false);
        }
    }

    private void addInput(String label, JComponent input) {
        // Inputs use 16-point text, while the OK button and the message line use 14 points.
        input.setFont(new Font("Tahoma", Font.PLAIN, 16));
        inputs.add(input);
        addRow(label, input);
    }

    private void addRow(String label, JComponent value) {
        JLabel l = new JLabel(label);
        l.setFont(new Font("Tahoma", Font.PLAIN, 16));

        GridBagConstraints c = new GridBagConstraints();
        // The label sits in the first column of a new row, and its value goes in column 1 of the
        // same row.
        c.gridy = rows++;
        c.insets = new Insets(2, 2, 2, 10);
        c.anchor = GridBagConstraints.WEST;
        form.add(l, c);

        c.gridx = 1;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        // The value column takes the spare width, and its minimum size grows by 200 pixels across
        // and 6 down, so short fields still open wide.
        c.ipadx = 200;
        c.ipady = 6;
        c.insets = new Insets(2, 2, 2, 2);
        form.add(value, c);
    }

    private static void bind(JComponent c, int condition, int key, Runnable action) {
        KeyStroke stroke = KeyStroke.getKeyStroke(key, 0);
        // Naming the action after the class and keystroke keeps it apart from other entries in the
        // same component's maps.
        String name = "XtraWin." + stroke;
        c.getInputMap(condition).put(stroke, name);
        c.getActionMap().put(name, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                action.run();
            }
        });
    }
}
