package px.dordatix.ui.extr.uistyle;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * The framed look of the small inventory windows: a [x] that closes the window, a headline and a
 * separator over the content, all on a teal frame; and the rows of a form (grey label, field) with
 * a message and a save button under them.
 */
public final class FramedWin {

    /**
     * Only static helpers; no instance is ever made.
     */
    private FramedWin() {
    }

    /**
     * Rows 0 to 2 of panel (a grid bag), each spanning gridwidth columns: the [x] that closes win,
     * the headline and a separator.
     */
    public static void addHeader(JInternalFrame win, JPanel panel, String headline, int gridwidth) {
        JLabel close = new JLabel("[x]");
        close.setFont(new Font("Tahoma", 0, 14));
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                win.doDefaultCloseAction();
            }
        });
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = gridwidth;
        c.anchor = GridBagConstraints.EAST;
        c.weightx = 1.0;
        c.insets = new Insets(10, 10, 0, 10);
        panel.add(close, c);

        JLabel title = new JLabel(headline);
        title.setFont(new Font("Tahoma", 1, 20));
        title.setForeground(new Color(0, 102, 102));
        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 1;
        c.gridwidth = gridwidth;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 10, 5, 10);
        panel.add(title, c);

        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 2;
        c.gridwidth = gridwidth;
        c.fill = GridBagConstraints.HORIZONTAL;
        panel.add(new JSeparator(), c);
    }

    /** panel on a teal frame of the given size, centred as the whole content of win; packs win. */
    public static void frame(JInternalFrame win, JPanel panel, int width, int height) {
        // Fixed preferred size. The content pane's default constraints centre it and do not
        // stretch it. The 15 px insets leave the teal border around panel.
        JPanel outer = new JPanel(new GridBagLayout());
        outer.setBackground(new Color(0, 102, 102));
        outer.setPreferredSize(new Dimension(width, height));
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.insets = new Insets(15, 15, 15, 15);
        outer.add(panel, c);

        win.getContentPane().setLayout(new GridBagLayout());
        win.getContentPane().add(outer, new GridBagConstraints());
        win.pack();
    }

    /** The window of a form: the header over form, framed (see addHeader and frame). */
    public static void frameForm(JInternalFrame win, String headline, JPanel form, int width, int height) {
        // A one-column panel: header rows 0 to 2, then form at row 3 taking the spare space.
        JPanel inner = new JPanel(new GridBagLayout());
        addHeader(win, inner, headline, 1);

        GridBagConstraints c = new GridBagConstraints();
        c.gridy = 3;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.insets = new Insets(10, 10, 10, 10);
        inner.add(form, c);

        frame(win, inner, width, height);
    }

    /** A grey label and its field on a row of form (a grid bag); row 0 keeps a gap above. */
    public static void addRow(JPanel form, int row, String text, JComponent field) {
        JLabel label = new JLabel(text);
        label.setBackground(new Color(204, 204, 204));
        label.setFont(new Font("Tahoma", 0, 16));
        label.setOpaque(true);
        field.setFont(new Font("Tahoma", 0, 16));

        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = row;
        c.fill = GridBagConstraints.BOTH;
        c.ipadx = 6;
        c.ipady = 6;
        c.insets = new Insets(row == 0 ? 10 : 1, 10, 1, 1);
        form.add(label, c);

        c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = row;
        c.fill = GridBagConstraints.BOTH;
        c.ipadx = 6;
        c.ipady = 6;
        c.weightx = 1.0;
        c.insets = new Insets(row == 0 ? 10 : 1, 1, 1, 10);
        form.add(field, c);
    }

    /** The message and the save button (red border, runs onSave) on a row of form under its fields. */
    public static void addSaveBar(JPanel form, int row, JLabel message, JButton save, Runnable onSave) {
        // row should come after the last field row. Each call adds another listener to save, so
        // call it once per button.
        JPanel bottom = new JPanel(new GridBagLayout());
        message.setFont(new Font("Tahoma", 0, 14));
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.insets = new Insets(0, 10, 0, 10);
        // The message takes the spare width and pushes the button to the right.
        bottom.add(message, c);

        save.setFont(new Font("Tahoma", 0, 14));
        save.setBorder(BorderFactory.createLineBorder(new Color(255, 51, 51)));
        save.setContentAreaFilled(false);
        save.addActionListener(e -> onSave.run());
        c = new GridBagConstraints();
        c.ipadx = 40;
        c.ipady = 12;
        c.insets = new Insets(0, 10, 0, 10);
        bottom.add(save, c);

        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = row;
        c.gridwidth = 2;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(10, 0, 10, 0);
        form.add(bottom, c);
    }
}
