package px.dordatix.ui.inv.stock.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * The window of a closing stock value list per category or group (Closing_Stock_Category,
 * Closing_Stock_Grouped): a search field over the table, the item count and closing value below it
 * with PRINT and EXPORT. The subclass fills it through its utils.
 */
public abstract class Closing_Stock_Summary extends JInternalFrame {

    protected Closing_Stock_Summary(String title, String[] columns) {
        initComponents(title, columns);
    }

    /** PRINT. */
    protected abstract void printList();

    /** EXPORT. */
    protected abstract void exportList();

    private void initComponents(String title, String[] columns) {
        setTitle(title);
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        table.setModel(new DefaultTableModel(new Object[][] {}, columns) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        table.getTableHeader().setReorderingAllowed(false);

        JLabel l_Title = new JLabel(title);
        l_Title.setFont(new Font("Tahoma", Font.BOLD, 20));
        l_Title.setForeground(new Color(0, 102, 102));
        l_Title.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));

        JPanel search = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        search.add(new JLabel("SEARCH [F3]"));
        search.add(tfSearch);
        search.add(new JLabel("ENTER = VIEW ITEMS, F5 = RELOAD"));

        JPanel top = new JPanel(new BorderLayout());
        top.add(l_Title, BorderLayout.NORTH);
        top.add(search, BorderLayout.CENTER);

        JButton btnPrint = new JButton("PRINT");
        btnPrint.addActionListener(e -> printList());
        JButton btnExport = new JButton("EXPORT");
        btnExport.addActionListener(e -> exportList());
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 5));
        bottom.add(l_Items);
        bottom.add(new JLabel("CLOSING VALUE"));
        bottom.add(l_Value);
        bottom.add(btnPrint);
        bottom.add(btnExport);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    JTable table = new JTable();
    JTextField tfSearch = new JTextField(25);
    JLabel l_Items = new JLabel();
    JLabel l_Value = new JLabel();
}
