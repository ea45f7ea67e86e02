/*
 * Fills a fixed eight-row, two-sided profit-and-loss table and four summary labels from a
 * PLAccount summary loaded for a chosen date range. setupTable, setUI and setupDatePicker store
 * the widgets and must all run before loadByDate. loadByDate reads the pickers on a worker thread.
 * Then, on the event thread, it rebuilds the template rows from Table_Columns and writes the
 * figures. setTblItem and setPLSummary both read the summary kept in plAcc.
 */
package px.accounts.v3ui.account.pnl.utils;

import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.Color;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.placc.PLAccount;
import px.accounts.v3.db.placc.PLAccountLoader;
import px.accounts.v3.models.Accounts;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class PL_UIUtils implements Table_Columns {

    public PL_UIUtils(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupTable(JTable table) {
        this.table = table;

        // The cast needs the table to use a DefaultTableModel, because resetTable adds rows
        // through it.
        this.tModel = (DefaultTableModel) table.getModel();
        this.tStyle = new TableStyle(table);
        this.tStyle.changeHeader();
        
        // Only the transaction and balance columns hold amounts, so only they are right-aligned on
        // each side.
        tStyle.cellAlign(LCOL_TRNS, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(LCOL_BALANCE, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(RCOL_TRNS, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(RCOL_BALANCE, TableStyle.CELL_ALIGN_RIGHT);
    }   

    public void setUI(JLabel L_GrossPL,
            JLabel L_NetPL,
            JLabel L_Gross,
            JLabel L_NetVal) {
        this.L_GrossPL = L_GrossPL;
        this.L_NetPL = L_NetPL;
        this.L_GrossVal = L_Gross;
        this.L_NetVal = L_NetVal;
    }

    public void setupDatePicker(JXDatePicker dtFrom, JXDatePicker dtTo) {
        this.pkrFrom = dtFrom;
        this.pkrTo = dtTo;

        // By default the range runs from the millisecond DateTimes gives for the first day of the
        // financial year up to the current moment.
        long start = new DateTimes().getFirstMillisOfFY();
        pkrFrom.setDateInMillis(start);
        pkrTo.setDateInMillis(System.currentTimeMillis());
    }

    public void loadByDate() {
        SwingWorker<PLAccount, Void> loader = new SwingWorker<PLAccount, Void>() {
            @Override
            protected PLAccount doInBackground() throws Exception {
                // period[0] and period[1] are the start and end that the pickers give, and both
                // are passed to the loader.
                long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);
                plAcc = new PLAccountLoader(frame, period[0], period[1]).getPLSummary();

                return plAcc;
            }

            @Override
            protected void done() {
                // The rows are reset here, on the event thread, and filled only from a load that
                // succeeded.
                resetTable();
                try {
                    get();
                    setTblItem();
                    setPLSummary();
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
            }
        };
        loader.execute();
    }

    private void resetTable() {
        // Clearing first stops repeated loads from stacking rows. The eight templates put each
        // figure at the row index named in Table_Columns, and index 4 stays blank between the
        // gross and carried-forward rows.
        tStyle.clearRows();
        tModel.addRow(ROW_1);
        tModel.addRow(ROW_2);
        tModel.addRow(ROW_3);
        tModel.addRow(ROW_4);
        tModel.addRow(ROW_5);
        tModel.addRow(ROW_6);
        tModel.addRow(ROW_7);
        tModel.addRow(ROW_8);
    }

    private void setTblItem() {
        // Row 0 pairs opening stock on the left with sales on the right. Row 1 pairs purchases
        // with closing stock, matching the labels of ROW_1 and ROW_2.
        table.setValueAt(Decimals.get2(plAcc.getOpeningStock()), ROW_OPENING_STOCK, LCOL_BALANCE);
        table.setValueAt(Decimals.get2(plAcc.getSalesAc()), ROW_OPENING_STOCK, RCOL_BALANCE);

        table.setValueAt(Decimals.get2(plAcc.getPurchaseAc()), ROW_CLOSING_STOCK, LCOL_BALANCE);
        table.setValueAt(Decimals.get2(plAcc.getClosingStock()), ROW_CLOSING_STOCK, RCOL_BALANCE);

        // A gross profit is written on the left side of row 3 and a gross loss on the right. The
        // same getGrossPL value is shown either way.
        if (plAcc.isGrossProfit()) {
            table.setValueAt("GROSS PROFIT", ROW_GROSS_PL, LCOL_PRTCL);
            table.setValueAt(Decimals.get2(plAcc.getGrossPL()), ROW_GROSS_PL, LCOL_BALANCE);
        } else {
            table.setValueAt("GROSS LOSS", ROW_GROSS_PL, RCOL_PRTCL);
            table.setValueAt(Decimals.get2(plAcc.getGrossPL()), ROW_GROSS_PL, RCOL_BALANCE);
        }

        // The carried-forward line in row 5 goes on the side opposite to row 3. So a profit
        // written on the left at row 3 appears again on the right at row 5.
        if (plAcc.isGrossProfit()) {
            table.setValueAt("GROSS PROFIT B/F", ROW_GROSS_PLBF, RCOL_PRTCL);
            table.setValueAt(Decimals.get2(plAcc.getGrossPL()), ROW_GROSS_PLBF, RCOL_BALANCE);
        } else {
            table.setValueAt("GROSS LOSS B/F", ROW_GROSS_PLBF, LCOL_PRTCL);
            table.setValueAt(Decimals.get2(plAcc.getGrossPL()), ROW_GROSS_PLBF, LCOL_BALANCE);
        }

        table.setValueAt(Decimals.get2(plAcc.getDirectExp()), ROW_DIRECT, LCOL_BALANCE);
        table.setValueAt(Decimals.get2(plAcc.getDirectInc()), ROW_DIRECT, RCOL_BALANCE);

        table.setValueAt(Decimals.get2(plAcc.getIndirectExp()), ROW_INDIRECT, LCOL_BALANCE);
        table.setValueAt(Decimals.get2(plAcc.getIndirectInc()), ROW_INDIRECT, RCOL_BALANCE);

        // The net result in row 7 follows the gross rule: a profit goes on the left, a loss on the
        // right.
        if (plAcc.isNetProfit()) {
            table.setValueAt("NET PROFIT", ROW_PL, LCOL_PRTCL);
            table.setValueAt(Decimals.get2(plAcc.getNetPL()), ROW_PL, LCOL_BALANCE);
        } else {
            table.setValueAt("NET LOSS", ROW_PL, RCOL_PRTCL);
            table.setValueAt(Decimals.get2(plAcc.getNetPL()), ROW_PL, RCOL_BALANCE);
        }
    }

    public void setPLSummary() {
        L_GrossPL.setText(plAcc.isGrossProfit() ? "Gross Profit" : "Gross Loss");
        L_NetPL.setText(plAcc.isNetProfit() ? "Net Profit" : "Net Loss");
        L_GrossVal.setText(Decimals.get2(plAcc.getGrossPL()));
        L_NetVal.setText(Decimals.get2(plAcc.getNetPL()));

        // A profit is drawn in RGB (0, 102, 102) and a loss in red. Each colour is shared by a
        // caption and its amount label.
        Color gColor = plAcc.isGrossProfit() ? new Color(0, 102, 102) : Color.RED;
        Color nColor = plAcc.isNetProfit() ? new Color(0, 102, 102) : Color.RED;

        L_GrossPL.setForeground(gColor);
        L_GrossVal.setForeground(gColor);

        L_NetPL.setForeground(nColor);
        L_NetVal.setForeground(nColor);
    }

    public void setDetailMode() {
        tStyle.clearRows();
    }

    int currentRow = 0;

    /**
     * Starts as an empty summary, so setTblItem and setPLSummary never see null. loadByDate
     * replaces it from the worker thread.
     */
    PLAccount plAcc = new PLAccount();
    ArrayList<Accounts> accounts = new ArrayList<>();

    JTable table;
    TableStyle tStyle;
    DefaultTableModel tModel;
    JInternalFrame frame;
    JLabel L_GrossPL;
    JLabel L_NetPL;
    JLabel L_GrossVal;
    JLabel L_NetVal;

    JXDatePicker pkrFrom;
    JXDatePicker pkrTo;

}
