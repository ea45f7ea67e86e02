/*
 * Builds the reference adjustment window, then hands its two tables and four total labels to
 * Utils__RefAdjustAgnst, which binds the keys and loads the voucher's data on that ledger.
 */
package px.accounts.v3ui.account.acref.entr;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Sets one voucher's entry on a ledger against the ledger's open references: SPACE on a pending
 * reference adjusts it, DELETE on an adjustment removes it (Utils__RefAdjustAgnst).
 */
public class Entr__RefAdjustAgnst extends JInternalFrame {

    public Entr__RefAdjustAgnst(long vchId, long ledgerId) {
        // The tables and labels already exist from their field initializers, which run before the
        // constructor body. initComponents gives the tables their models, so the utils receives
        // tables that already have their columns.
        initComponents();
        Utils__RefAdjustAgnst utils = new Utils__RefAdjustAgnst(this);
        utils.setTable(tblRefs, tblAdjst);
        utils.setLabels(l_Pending, l_vchA, l_adjust, l_onAc);
        utils.setAction();
        utils.loadData(vchId, ledgerId);
    }

    private void initComponents() {
        setTitle("REFERENCE ADJUSTMENT");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        // Pending references: the PENDING column sits beside AMOUNT and PAID.
        tblRefs.setModel(model("ID", "VOUCHER", "DATE", "AMOUNT", "PAID", "PENDING"));
        // The adjustments this voucher made against references.
        tblAdjst.setModel(model("ID", "VOUCHER", "ADJUSTED"));

        // The 2×4 grid fills row by row: captions in the first row, values in the second in the
        // same order. So l_vchA sits under VOUCHER AMOUNT, l_adjust under ADJUSTED, l_onAc under
        // ON ACCOUNT and l_Pending under PENDING.
        JPanel totals = new JPanel(new GridLayout(2, 4, 10, 2));
        totals.add(new JLabel("VOUCHER AMOUNT"));
        totals.add(new JLabel("ADJUSTED"));
        totals.add(new JLabel("ON ACCOUNT"));
        totals.add(new JLabel("PENDING"));
        totals.add(l_vchA);
        totals.add(l_adjust);
        totals.add(l_onAc);
        totals.add(l_Pending);

        JScrollPane refs = new JScrollPane(tblRefs);
        refs.setBorder(BorderFactory.createTitledBorder("PENDING REFERENCES"));
        JScrollPane adjst = new JScrollPane(tblAdjst);
        adjst.setBorder(BorderFactory.createTitledBorder("ADJUSTED"));

        JPanel tables = new JPanel(new GridLayout(1, 2, 10, 0));
        tables.add(refs);
        tables.add(adjst);

        // Lists the keys the utils binds.
        JLabel message = new JLabel("SPACE = ADJUST SELECTED REFERENCE | DELETE = REMOVE ADJUSTMENT");
        message.setForeground(new Color(255, 102, 0));

        getContentPane().setLayout(new BorderLayout(10, 10));
        getContentPane().add(totals, BorderLayout.NORTH);
        getContentPane().add(tables, BorderLayout.CENTER);
        getContentPane().add(message, BorderLayout.SOUTH);
        pack();
    }

    /**
     * No cell is editable, so typing on a row never opens a cell editor in either table.
     */
    private DefaultTableModel model(String... headers) {
        return new DefaultTableModel(new Object[][] {}, headers) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
    }

    JTable tblRefs = new JTable();
    JTable tblAdjst = new JTable();
    /**
     * All four totals show "0.00" until the utils sets them.
     */
    JLabel l_Pending = new JLabel("0.00");
    JLabel l_vchA = new JLabel("0.00");
    JLabel l_adjust = new JLabel("0.00");
    JLabel l_onAc = new JLabel("0.00");

}
