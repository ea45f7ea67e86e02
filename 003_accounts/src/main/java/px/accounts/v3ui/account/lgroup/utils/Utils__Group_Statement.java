/*
 * Shows the entry statement of one ledger group over a date range in a Swing table, with debit,
 * credit and balance totals and the group's name and nature. The setupUI overloads bind the table
 * and filter field, seed the date pickers from a given period, and bind the five labels; all of
 * them must run before loadStatement. loadStatement reads the pickers, builds a GroupStatement for
 * the id and fills the table from its rows. It then sets the totals from the same statement object
 * and the group labels from a GroupLoader lookup.
 */
package px.accounts.v3ui.account.lgroup.utils;

import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.account.GroupStatement;
import px.accounts.v3.db.lgroup.GroupLoader;
import px.accounts.v3.models.Accounts;
import px.accounts.v3.models.LedgerGroups;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Utils__Group_Statement {

    DateTimes dTimes = new DateTimes();

    JXDatePicker pkrF;
    JXDatePicker pkrT;

    ArrayList<Accounts> acList;
    JInternalFrame frame;
    JTable table;
    DefaultTableModel tModel;
    LedgerGroups lGroup;
    TableStyle ts;
    GroupStatement groupStatement;

    JLabel l_ledger_name;
    JLabel l_ledger_group;
    JLabel l_balance, l_debit, l_credit;

    public Utils__Group_Statement(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * The id column is hidden but kept in the model, and the text field filters rows on each key
     * press.
     */
    public void setupUI(JTable table, JTextField tf) {
        this.table = table;
        this.tModel = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.clearRows();
        ts.HideColumn(COL_SL_NO);
        ts.cellAlign(COL_DEBIT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_CREDIT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_CRDR, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_BALANCE, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();
        new TableRowFilter(table).filterOnKeyPress(tf);
    }

    /**
     * period is read as a two-element start/end array, and both values are put into the pickers as
     * milliseconds.
     */
    public void setupUI(JXDatePicker pkrF, JXDatePicker pkrT, long[] period) {
        this.pkrF = pkrF;
        this.pkrT = pkrT;
        pkrF.setDateInMillis(period[0]);
        pkrT.setDateInMillis(period[1]);
    }

    public void setupUI(JLabel l_ledger_name, JLabel l_ledger_group, JLabel l_debit, JLabel l_credit, JLabel l_balance) {
        this.l_ledger_name = l_ledger_name;
        this.l_ledger_group = l_ledger_group;
        this.l_debit = l_debit;
        this.l_credit = l_credit;
        this.l_balance = l_balance;
    }

    /**
     * loadTotal must follow getStatement, since it reads the totals of the groupStatement built
     * here.
     */
    public void loadStatement(long ledgerId) {
        long[] period = DatePkrs.getPeriod(pkrF, pkrT);
        groupStatement = new GroupStatement(ledgerId);
        acList = groupStatement.getStatement(period[0], period[1]);
        populateTable();
        loadTotal();
        loadLedger(ledgerId);
    }

    public LedgerGroups getGroup() {
        return lGroup;
    }

    /**
     * The balance label joins the formatted balance with the statement's Cr/Dr marker.
     */
    private void loadTotal() {
        l_debit.setText(Decimals.get2(groupStatement.getTotalDebit()));
        l_credit.setText(Decimals.get2(groupStatement.getTotalCredit()));
        l_balance.setText(Decimals.get2(groupStatement.getBalance()) + " " + groupStatement.getCrDr());
    }

    /**
     * The ledger name label receives the group name, and the ledger group label receives the
     * group's nature.
     */
    private void loadLedger(long groupId) {
        lGroup = new GroupLoader().byId(groupId).get();
        l_ledger_name.setText(lGroup.getGroupNmae());
        l_ledger_group.setText(lGroup.getNature());
    }

    /**
     * Rows are cleared first, so an empty statement leaves an empty table. Zero debit or credit
     * cells stay blank, and the id is stored as a string.
     */
    private void populateTable() {
        ts.clearRows();
        if (acList.isEmpty()) {
            return;
        }
        for (Accounts lm : acList) {
            tModel.addRow(new Object[]{
                String.valueOf(lm.getId()),
                dTimes.getStrDate(lm.getLongdate()),
                lm.getParticulars(),
                lm.getVoucherType(),
                lm.getVoucherNo(),
                ((lm.getDebit() == 0) ? "" : Decimals.get2(lm.getDebit())),
                ((lm.getCredit() == 0) ? "" : Decimals.get2(lm.getCredit())),
                lm.getCrDr(),
                Decimals.get2(lm.getBalance()),
                lm.getNote()
            });
            tModel.fireTableDataChanged();
        }
    }

    public void setActions() {
        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnTable(table);
        wKey.setFocusDuration(pkrF);
    }

    /**
     * Column indexes of the statement table, matching the order of values added in populateTable.
     */
    int COL_SL_NO = 0;
    int COL_DATE = 1;
    int COL_PARTICULARS = 2;
    int COL_VCH_TYPE = 3;
    int COL_VCH_NO = 4;
    int COL_DEBIT = 5;
    int COL_CREDIT = 6;
    int COL_CRDR = 7;
    int COL_BALANCE = 8;
    int COL_NOTE = 9;
}
