package px.xrpts.pos.cmn;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.dordatix.db.models.pos.InvVoucherMaster;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;

import uistyle.dtPiker.DatePicker;
import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

/**
 * Sales of a period with the cash and bank received against each and the balance left. The user
 * box picks whose sales the subclass loads (getUser; serial 0 = all users). Enter on a row calls
 * onTblEntr and Ctrl+Enter onTblCtrlEntr, both with the sale's id.
 */
public abstract class Rcpt_FromSale extends JInternalFrame {

    public Rcpt_FromSale() {
        initComponents();
        // Right-aligns from column 4 (AMOUNT) through BALANCE. The id column 0 is hidden.
        ts = ReportWin.styleTable(table, AMOUNT);
        ReportWin.appPeriod(pkrFrom, pkrTo);

        // The box starts on "ALL USERS", which is always first in the list.
        for (User user : User.users()) {
            cbUser.addItem(user);
        }

        // setHeadLine runs before the subclass's field initializers, so it may only use what this
        // class has set up.
        setHeadLine();
        setActions();
        // The first load waits until the subclass is built, so its fields are ready.
        SwingUtilities.invokeLater(() -> loadData());
    }

    private void setActions() {
        ReportWin.reportKeys(this, pkrFrom, table, tfSearch, () -> loadData());
        new TFieldKeys(tfSearch).setENTER(() -> search());

        TableKeysAction tKey = new TableKeysAction(table);
        // Enter and Ctrl+Enter both pass the hidden id of the selected row.
        tKey.onENTER(() -> onTblEntr(getId()));
        tKey.onCtrlEnter(() -> onTblCtrlEntr(getId()));
    }

    public abstract void setHeadLine();

    public abstract void loadData();

    public abstract void search();

    public abstract void viewSummary();

    public abstract void onTblCtrlEntr(long masterId);

    public abstract void onTblEntr(long masterId);

    public abstract void printReport();

    public void setTitlE(String title) {
        l_Title.setText(title);
        setTitle(title);
    }

    /** {from, to} of the pickers, from the start of the first day to the end of the last. */
    public long[] getPeriod() {
        return DatePkrs.getPeriod(pkrFrom, pkrTo);
    }

    /** The user chosen in the user box; "ALL USERS" has serial 0. */
    public User getUser() {
        return (User) cbUser.getSelectedItem();
    }

    public void setItems(ArrayList<InvVoucherMaster> list) {
        this.list = list;
    }

    /** Rebuilds the rows from the list given to setItems and sums the totals setTotal shows. */
    public void setTableItems() {
        ts.clearRows();
        // The totals are reset here, and setTotal shows them. setTotal must therefore follow
        // setTableItems, or it shows the totals of the previous load.
        totalAmount = BigDecimal.ZERO;
        totalRcpt = BigDecimal.ZERO;
        for (InvVoucherMaster item : list) {
            totalAmount = totalAmount.add(BigDecimal.valueOf(item.getGrandTotal()));
            totalRcpt = totalRcpt.add(BigDecimal.valueOf(item.getRcptTotal()));
            // An entry without a name shows its ledger name in the CUSTOMER column.
            model.addRow(new Object[] { String.valueOf(item.getId()), dTimes.getStrDate(item.getLongDate()),
                    item.getVchNo(), item.getName().isEmpty() ? item.getLedgerName() : item.getName(),
                    Decimals.get2(item.getGrandTotal()), Decimals.get2(item.getRcptCash()),
                    Decimals.get2(item.getRcptBank()), Decimals.get2(item.getRcptTotal()),
                    Decimals.get2(item.getGrandTotal() - item.getRcptTotal()) });
        }
    }

    public void setTotal() {
        // The count comes from the current list, while the amounts come from the last
        // setTableItems.
        l_Invoice.setText(String.valueOf(list.size()));
        l_Amount.setText(Decimals.get2(totalAmount));
        l_Rcpt.setText(Decimals.get2(totalRcpt));
        // The balance is derived from the two totals instead of being summed row by row, so it
        // always equals AMOUNT minus RECEIVED.
        l_Balance.setText(Decimals.get2(totalAmount.subtract(totalRcpt)));
    }

    /**
     * Prints the rows through the report fileName. The report's fields COLUMN_1 to COLUMN_8 are the
     * table columns after the hidden id; their headers go in as HEAD_1 to HEAD_8.
     */
    public void print(String title, String fileGroup, String fileName) {
        ReportWin.printColumns(this, title, fileGroup, fileName, pkrFrom, pkrTo, table);
    }

    /** Id of the sale in the selected row. */
    public long getId() {
        return ts.getLong(ID);
    }

    private void initComponents() {
        model = ReportWin.readOnly(table, "ID", "DATE", "VCH NO", "CUSTOMER", "AMOUNT", "CASH RCPT", "BANK RCPT",
                "TOTAL RCPT", "BALANCE");
        table.getTableHeader().setReorderingAllowed(false);
        ReportWin.styleTitle(l_Title);
        JPanel filters = ReportWin.bar(FlowLayout.LEFT, "FROM", pkrFrom, "TO", pkrTo, "USER", cbUser,
                ReportWin.button("LOAD", () -> loadData()), "SEARCH [F3]", tfSearch);
        JPanel bottom = ReportWin.bar(FlowLayout.RIGHT, "ENTER = SALE   CTRL+ENTER = RECEIPT", "INVOICES", l_Invoice,
                "AMOUNT", l_Amount, "RECEIVED", l_Rcpt, "BALANCE", l_Balance,
                ReportWin.button("SUMMARY", () -> viewSummary()), ReportWin.button("PRINT", () -> printReport()));
        ReportWin.build(this, l_Title, filters, table, bottom);
    }

    /**
     * A user who enters sales (APP_USERS; the sales' CREATE_BY is its serial). The program's own
     * user is always listed, as it may have no APP_USERS row.
     */
    public static class User {

        long contSlNo = 0;
        String contactName = "";

        public User() {
        }

        User(long contSlNo, String contactName) {
            this.contSlNo = contSlNo;
            this.contactName = contactName;
        }

        /** "ALL USERS" (serial 0), then the active users by name. */
        static ArrayList<User> users() {
            ArrayList<User> users = new ArrayList<>();
            // Serial 0 stands for every user, so a real user must not have that serial.
            users.add(new User(0, "ALL USERS"));
            DbList<User> db = new DbList<>(User.class);
            db.setQuery("SELECT ID, USER_NAME FROM APP_USERS WHERE IS_ACTIVE = 'Y' ORDER BY USER_NAME");
            ArrayList<User> saved = db.getAll();
            // Added only when no saved row has its serial, so it never appears twice. It sits
            // after "ALL USERS" and before the users from the table.
            if (saved.stream().noneMatch(u -> u.contSlNo == Application.DORDATIX_USER_ID)) {
                users.add(new User(Application.DORDATIX_USER_ID, Application.USERNAME));
            }
            users.addAll(saved);
            return users;
        }

        public long getContSlNo() {
            return contSlNo;
        }

        public String getContactName() {
            return contactName;
        }

        @Column(name = "ID")
        public void setContSlNo(long contSlNo) {
            this.contSlNo = contSlNo;
        }

        @Column(name = "USER_NAME")
        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        /**
         * The combo box shows this text for each user.
         */
        @Override
        public String toString() {
            return contactName;
        }
    }

    /**
     * Model index of the hidden id column, read by getId.
     */
    static final int ID = 0;
    /**
     * First column that is right-aligned.
     */
    static final int AMOUNT = 4;

    JLabel l_Title = new JLabel();
    JXDatePicker pkrFrom = new DatePicker(this);
    JXDatePicker pkrTo = new DatePicker(this);
    JComboBox<User> cbUser = new JComboBox<>();
    JTextField tfSearch = new JTextField(20);
    JTable table = new JTable();
    DefaultTableModel model;
    TableStyle ts;
    JLabel l_Invoice = new JLabel("0");
    JLabel l_Amount = new JLabel("0.00");
    JLabel l_Rcpt = new JLabel("0.00");
    JLabel l_Balance = new JLabel("0.00");

    DateTimes dTimes = new DateTimes();
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    BigDecimal totalAmount = BigDecimal.ZERO;
    BigDecimal totalRcpt = BigDecimal.ZERO;
}
