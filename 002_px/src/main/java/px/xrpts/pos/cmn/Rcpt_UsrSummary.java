package px.xrpts.pos.cmn;

import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.models.pos.InvVoucherMaster;

import uiAction.table.TableRowFilter;
import uiAction.tfield.TFieldKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePicker;
import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

/**
 * Sales of a period summed per user who entered them (CREATE_BY): invoice count, amount, cash and
 * bank received and balance. The subclass binds the table keys in setTableActions.
 */
public abstract class Rcpt_UsrSummary extends JInternalFrame {

    public Rcpt_UsrSummary() {
        initComponents();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        for (int col = 3; col < model.getColumnCount(); col++) {
            ts.cellAlignRight(col);
        }

        long[] period = Duration.getAppDuration();
        pkrFrom.setDateInMillis(period[0]);
        pkrTo.setDateInMillis(period[1]);

        setHeadLine();

        WinKeysAction wKey = new WinKeysAction(this);
        wKey.setFocusDuration(pkrFrom);
        wKey.setFocusOnTable(table);
        wKey.setFocusOnSearch(tfSearch);
        wKey.setF5(() -> loadSummary());
        new TableRowFilter(table).filterOnKeyPress(tfSearch);
        new TFieldKeys(tfSearch).setENTER(() -> search());
        setTableActions();

        SwingUtilities.invokeLater(() -> loadSummary());
    }

    public abstract void setHeadLine();

    public abstract void search();

    public abstract void setTableActions();

    public abstract void printReport();

    public void setTitlE(String title) {
        l_Title.setText(title);
        setTitle(title);
    }

    public JTable getTable() {
        return table;
    }

    /** Sums the sales of the period per user, off the event thread, and shows them. */
    void loadSummary() {
        long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);
        new SwingWorker<Void, Void>() {
            ArrayList<InvVoucherMaster> rows;
            ArrayList<Rcpt_FromSale.User> users;

            @Override
            protected Void doInBackground() {
                DbList<InvVoucherMaster> db = new DbList<>(InvVoucherMaster.class);
                db.setQuery("SELECT CREATE_BY, COUNT(ID) AS INVOICE_COUNT, SUM(GRAND_TOTAL) AS GRAND_TOTAL, "
                        + " SUM(RECEIPT_TO_CASH) AS RECEIPT_TO_CASH, SUM(RECEIPT_TO_BANK) AS RECEIPT_TO_BANK, "
                        + " SUM(RECEIPT_TOTAL) AS RECEIPT_TOTAL "
                        + " FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? "
                        + " GROUP BY CREATE_BY ORDER BY CREATE_BY");
                db.bindParam(period[0]);
                db.bindParam(period[1]);
                rows = db.getAll();
                users = Rcpt_FromSale.User.users();
                return null;
            }

            @Override
            protected void done() {
                setRows(rows, users);
            }
        }.execute();
    }

    private void setRows(ArrayList<InvVoucherMaster> rows, ArrayList<Rcpt_FromSale.User> users) {
        ts.clearRows();
        double amount = 0;
        double rcpt = 0;
        for (InvVoucherMaster row : rows) {
            String name = "";
            for (Rcpt_FromSale.User user : users) {
                if (user.getContSlNo() == row.getCreateBy()) {
                    name = user.getContactName();
                }
            }
            amount += row.getGrandTotal();
            rcpt += row.getRcptTotal();
            model.addRow(new Object[] { String.valueOf(row.getCreateBy()), String.valueOf(row.getCreateBy()), name,
                    String.valueOf(row.getInvoiceCount()), Decimals.get2(row.getGrandTotal()),
                    Decimals.get2(row.getRcptCash()), Decimals.get2(row.getRcptBank()),
                    Decimals.get2(row.getRcptTotal()), Decimals.get2(row.getGrandTotal() - row.getRcptTotal()) });
        }
        l_Amount.setText(Decimals.get2(amount));
        l_Rcpt.setText(Decimals.get2(rcpt));
        l_Balance.setText(Decimals.get2(amount - rcpt));
    }

    /**
     * Prints the rows through the report fileName, in the same way as Rcpt_FromSale.print: fields
     * COLUMN_1 to COLUMN_8, headers HEAD_1 to HEAD_8.
     */
    public void print(String title, String fileGroup, String fileName) {
        Map<String, String> params = new HashMap<>();
        params.put("TITLE", title);
        params.put("DATE_FROM", DatePkrs.getStrDate(pkrFrom));
        params.put("DATE_TO", DatePkrs.getStrDate(pkrTo));
        for (int col = 1; col < model.getColumnCount(); col++) {
            params.put("HEAD_" + col, model.getColumnName(col));
        }
        new WindowOpener(this).Open(new Print_JTable(fileGroup, fileName, params, table));
    }

    private void initComponents() {
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        model = new DefaultTableModel(new Object[][] {}, new String[] { "ID", "USER ID", "USER", "INVOICES",
                "AMOUNT", "CASH RCPT", "BANK RCPT", "TOTAL RCPT", "BALANCE" }) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table.setModel(model);
        table.getTableHeader().setReorderingAllowed(false);

        l_Title.setFont(new Font("Tahoma", Font.BOLD, 20));
        l_Title.setForeground(new Color(0, 102, 102));
        l_Title.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));

        JButton btnLoad = new JButton("LOAD");
        btnLoad.addActionListener(e -> loadSummary());
        JPanel filters = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        filters.add(new JLabel("FROM"));
        filters.add(pkrFrom);
        filters.add(new JLabel("TO"));
        filters.add(pkrTo);
        filters.add(btnLoad);
        filters.add(new JLabel("SEARCH [F3]"));
        filters.add(tfSearch);

        JPanel top = new JPanel(new BorderLayout());
        top.add(l_Title, BorderLayout.NORTH);
        top.add(filters, BorderLayout.CENTER);

        JButton btnPrint = new JButton("PRINT");
        btnPrint.addActionListener(e -> printReport());
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 5));
        bottom.add(new JLabel("AMOUNT"));
        bottom.add(l_Amount);
        bottom.add(new JLabel("RECEIVED"));
        bottom.add(l_Rcpt);
        bottom.add(new JLabel("BALANCE"));
        bottom.add(l_Balance);
        bottom.add(btnPrint);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
    }

    JLabel l_Title = new JLabel();
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JTextField tfSearch = new JTextField(20);
    JTable table = new JTable();
    DefaultTableModel model;
    TableStyle ts;
    JLabel l_Amount = new JLabel("0.00");
    JLabel l_Rcpt = new JLabel("0.00");
    JLabel l_Balance = new JLabel("0.00");
}
