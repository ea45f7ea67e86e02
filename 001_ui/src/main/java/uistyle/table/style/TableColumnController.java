/*
 * Shows a checkbox for each non-fixed column, ticked as Table.isShown reads the saved layout. On
 * SAVE it writes the ticks back through Table.saveLayout as "Y" or "N", keyed by model index. The
 * layout file is read only once, when the window is built.
 */
package uistyle.table.style;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.json.JSONObject;

/**
 * Lets the user choose which columns of a Table are shown. Fixed columns are not listed. SAVE
 * writes the choice to the table's layout file, tells the observer and closes the window.
 */
public class TableColumnController extends JInternalFrame {

    private final ArrayList<TableColumnCtrl> cols;
    private final String colCtrlFile;
    private final TableColObserver observer;
    /**
     * Parallel to listed: both grow in the same loop pass, so boxes.get(i) is the checkbox for
     * listed.get(i), and save pairs them by that index.
     */
    private final ArrayList<JCheckBox> boxes = new ArrayList<>();
    private final ArrayList<TableColumnCtrl> listed = new ArrayList<>();

    public TableColumnController(ArrayList<TableColumnCtrl> cols, String colCtrlFile, TableColObserver observer) {
        super("COLUMN CONTROL", false, true);
        this.cols = cols;
        this.colCtrlFile = colCtrlFile;
        this.observer = observer;
        initComponents();
    }

    private void initComponents() {
        JLabel headline = new JLabel("SELECT COLUMNS TO SHOW");
        headline.setFont(new Font("Tahoma", Font.BOLD, 16));
        headline.setForeground(new Color(0, 102, 102));
        headline.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // A missing file gives an empty object, so each box starts at its column's default; an
        // unreadable file throws from the constructor.
        JSONObject saved = Table.readLayout(colCtrlFile);
        // Zero rows lets the grid add rows as needed at three per row; seven listed columns make
        // three rows.
        JPanel list = new JPanel(new GridLayout(0, 3, 10, 4));
        list.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        for (TableColumnCtrl c : cols) {
            if (c.fixed) {
                continue;
            }
            JCheckBox box = new JCheckBox(c.title, Table.isShown(c, saved));
            box.setFont(new Font("Tahoma", Font.PLAIN, 14));
            list.add(box);
            boxes.add(box);
            listed.add(c);
        }

        JButton btnSave = new JButton("SAVE");
        btnSave.setFont(new Font("Tahoma", Font.PLAIN, 14));
        btnSave.addActionListener(e -> save());
        JPanel south = new JPanel();
        south.add(btnSave);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(headline, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        pack();
    }

    private void save() {
        // Built new rather than taken from the object read, so the file holds only the listed
        // columns and no keys for fixed ones, which isShown ignores anyway.
        JSONObject layout = new JSONObject();
        for (int i = 0; i < listed.size(); i++) {
            layout.put(String.valueOf(listed.get(i).col), boxes.get(i).isSelected() ? "Y" : "N");
        }
        // The file is written before the observer is told, so a reread of the layout sees the new
        // choice; if the write throws, neither the observer call nor dispose runs.
        Table.saveLayout(colCtrlFile, layout);
        observer.onColChange();
        dispose();
    }
}
