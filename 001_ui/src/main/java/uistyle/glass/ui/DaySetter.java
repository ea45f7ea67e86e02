package uistyle.glass.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import uistyle.glass.util.OnDaySet;
import uistyle.tf.TextField;

/**
 * Panel, for a window's glass layer, where the user enters a number of days. A subclass gives the
 * headline in setTitlE and the starting value in setDefValue; both are called once the panel is
 * built. Enter in the field or SET passes the number to the OnDaySet.
 */
public abstract class DaySetter extends JPanel {

    private final OnDaySet onSelect;
    private final JLabel headline = new JLabel();
    /**
     * Only typed keys are filtered. Text put in with setTfieldVal is shown as given.
     */
    private final JTextField tfDays = new TextField().integerOnly();

    public DaySetter(OnDaySet onSelect) {
        this.onSelect = onSelect;
        // The components must exist before the subclass hooks run, because they write into
        // headline and tfDays.
        initComponents();
        // These hooks run inside this constructor, before the subclass's own field initialisers,
        // so they cannot rely on those fields.
        setTitlE();
        setDefValue();
    }

    public abstract void setTitlE();

    public abstract void setDefValue();

    public void setHeadlinE(String text) {
        headline.setText(text);
    }

    public void setTfieldVal(String value) {
        tfDays.setText(value);
    }

    private void initComponents() {
        setLayout(new GridBagLayout());
        setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));

        headline.setFont(new Font("Tahoma", Font.BOLD, 16));
        headline.setForeground(new Color(0, 102, 102));
        tfDays.setFont(new Font("Tahoma", Font.PLAIN, 16));
        tfDays.setColumns(6);
        JButton btnSet = new JButton("SET");
        btnSet.setFont(new Font("Tahoma", Font.PLAIN, 14));

        // Enter in the field and the SET button both go through select, so both follow the same
        // empty-means-zero rule.
        tfDays.addActionListener(e -> select());
        btnSet.addActionListener(e -> select());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(10, 10, 10, 10);
        gbc.gridwidth = 2;
        add(headline, gbc);
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add(tfDays, gbc);
        gbc.gridx = 1;
        add(btnSet, gbc);
    }

    /** An empty field counts as 0 days. */
    private void select() {
        String text = tfDays.getText().trim();
        // Digits past int range, such as "9999999999", or non-digit text set by code make parseInt
        // throw NumberFormatException.
        onSelect.run(text.isEmpty() ? 0 : Integer.parseInt(text));
    }
}
