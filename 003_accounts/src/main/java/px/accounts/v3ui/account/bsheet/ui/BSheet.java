/*
 * Builds the balance-sheet window from a period picked with two date pickers. The constructor
 * creates three tables, gives them to BSheetTable, BSheet_Data and BSheet_Print, seeds the pickers
 * from the application's period and loads at once. LOAD repeats the load with the picked dates,
 * and PRINT hands the liability and asset tables to BSheet_Print. Loading runs on a new thread.
 * The card holder goes to BSheet_Data so it can move between the wait card and the sheet card.
 */
package px.accounts.v3ui.account.bsheet.ui;

import com.dordatix.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3ui.account.bsheet.utils.BSheetTable;
import px.accounts.v3ui.account.bsheet.utils.BSheet_Data;
import px.accounts.v3ui.account.bsheet.utils.BSheet_Print;

import uistyle.dtPiker.DatePkrs;

/**
 * Balance sheet: liabilities and assets side by side for a period (BSheet_Data). The liability
 * and asset tables are where BSheet_Data works; the side-by-side table it builds from them is the
 * one shown ("card2"), with a wait card ("card1") while it loads.
 */
public class BSheet extends JInternalFrame {

    public BSheet() {
        initComponents();
        // getAppDuration gives {from, to} in milliseconds: index 0 seeds FROM and index 1 seeds
        // TO, and load reads them back a few lines later.
        long[] period = Duration.getAppDuration();
        pkrF.setDateInMillis(period[0]);
        pkrT.setDateInMillis(period[1]);

        // The tables are prepared and stripped of their header before BSheet_Data and BSheet_Print
        // receive them.
        BSheetTable bsTable = new BSheetTable(this, tblL, tblA, tblF);
        bsTable.prepare();
        bsTable.removeHeader();

        // data and print are assigned before load() and before any button can be pressed, because
        // both listeners and load dereference them.
        data = new BSheet_Data(this);
        data.setTables(tblL, tblA, tblF);
        data.setCardHolder(pnl_CardHolder);

        print = new BSheet_Print(this);
        print.setTables(tblL, tblA);

        load();
    }

    /**
     * BSheet_Data reports its progress on an info layer, so it runs off the event thread.
     */
    private void load() {
        // The balance queries take dateTo as exclusive.
        data.setDuration(DatePkrs.getFirstMillis(pkrF), DatePkrs.getLastMillis(pkrT) + 1);
        // Each LOAD press starts a new thread on the same data object; setDuration runs first on
        // the event thread, so every load uses the dates picked at the moment of the press.
        new Thread(() -> data.loadList()).start();
    }

    private void initComponents() {
        setTitle("BALANCE SHEET");
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        pkrF.setFormats(DatePkrs.DATE_FORMAT);
        pkrT.setFormats(DatePkrs.DATE_FORMAT);
        String[] side = { "ID", "TYPE", "PARTICULARS", "AMOUNT", "TOTAL" };
        tblL.setModel(new DefaultTableModel(new Object[][] {}, side));
        tblA.setModel(new DefaultTableModel(new Object[][] {}, side));
        // Only the combined table shown to the user is read-only; tblL and tblA keep
        // DefaultTableModel's editable cells and are never added to the window.
        tblF.setModel(new DefaultTableModel(new Object[][] {},
                new String[] { "L ID", "L TYPE", "LIABILITIES", "L AMOUNT", "L TOTAL",
                        "A ID", "A TYPE", "ASSETS", "A AMOUNT", "A TOTAL" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });

        JButton btnLoad = new JButton("LOAD");
        JButton btnPrint = new JButton("PRINT");
        btnLoad.addActionListener(e -> load());
        btnPrint.addActionListener(e -> print.print());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        top.add(new JLabel("FROM"));
        top.add(pkrF);
        top.add(new JLabel("TO"));
        top.add(pkrT);
        top.add(btnLoad);
        top.add(btnPrint);

        JPanel heads = new JPanel(new GridLayout(1, 2));
        heads.add(new JLabel("LIABILITIES", SwingConstants.CENTER));
        heads.add(new JLabel("ASSETS", SwingConstants.CENTER));
        JPanel sheet = new JPanel(new BorderLayout());
        sheet.add(heads, BorderLayout.NORTH);
        sheet.add(new JScrollPane(tblF), BorderLayout.CENTER);

        // CardLayout shows the first card added, so the wait label is visible until the holder is
        // switched to "card2".
        pnl_CardHolder.add(new JLabel("PLEASE WAIT...", SwingConstants.CENTER), "card1");
        pnl_CardHolder.add(sheet, "card2");

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(pnl_CardHolder, BorderLayout.CENTER);
        pack();
    }

    /**
     * Shared with the constructor, load and the PRINT listener; null until the constructor assigns
     * them after initComponents.
     */
    BSheet_Data data;
    BSheet_Print print;
    JXDatePicker pkrF = new JXDatePicker();
    JXDatePicker pkrT = new JXDatePicker();
    JTable tblL = new JTable();
    JTable tblA = new JTable();
    JTable tblF = new JTable();
    JPanel pnl_CardHolder = new JPanel(new CardLayout());

}
