/*
 * Shows debtor and creditor ledgers in a sortable, filterable table with each ledger's credit
 * limit, current balance and remaining limit, plus debtor and creditor totals, printing and
 * spreadsheet export. The constructor lays out the Swing components first. It then builds the
 * table from the column list a subclass supplies through setColumns, loads rows on a background
 * worker and binds the keys. Ledgers fetched in the background are kept in list, which the
 * event-thread step turns into table rows and totals. Subclasses decide what Enter and Ctrl+Enter
 * do with the selected ledger id.
 */
package px.accounts.v3ui.account.ledger.ui;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTable;

import px.accounts.v3.db.ledger.LedgerList;
import px.accounts.v3.models.AcBalance;
import px.accounts.v3.models.LedgerObsrv;
import px.accounts.v3.models.Ledgers;

import uiAction.table.TableKeysAction;
import uiAction.table.TablexRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.Table;
import uistyle.table.style.TableColumnCtrl;
import uistyle.table.style.TableStyle;
import uistyle.tf.TextField;

/**
 * Subclasses must implement setColumns and the two key handlers; setupTable builds the table from
 * whatever colCtl holds after setColumns returns, and colCtl stays an empty list unless setColumns
 * calls setTColumns.
 */
public abstract class LedgerList_CreditLimit extends JInternalFrame implements LedgerObsrv.OnLedgerUpdate {

    /**
     * setColumns is abstract and is called from inside this constructor, so it runs before the
     * subclass's own field initializers and constructor body; the column list it supplies should
     * not depend on subclass fields, and the static-based getTColumns meets that.
     */
    public LedgerList_CreditLimit() {
        initComponents();
        Load_Default();

    }

    /**
     * setupTable must come before loadData and setActions, because both of them use table, tModel
     * and tStyle.
     */
    private void Load_Default() {

        setupTable();
        loadData();
        setActions();

    }

    //SET TABLE COLUMN
    private void setupTable() {

        // Must run first so that colCtl already holds the subclass's columns when the Table
        // builder reads it on the next line.
        setColumns();

        // The builder receives columnCtrlFile and the column list, and it is kept in tblGen
        // because exportToXL later asks it for column names and numbers.
        tblGen = new Table(columnCtrlFile).build(colCtl);
      
        table = tblGen.get();
        // Sorting is turned on through JXTable's setSortable rather than the automatic row sorter;
        // SL NO values are fixed strings set at load time, so they move with their rows when
        // sorted.
        table.setAutoCreateRowSorter(false);
        table.setSortable(true);
        
         tblGen.setCellRight(CREDIT_LIMIT);
        tblGen.setCellRight(CURR_BALANCE);
        tblGen.setCellRight(CURR_LIMIT);
        
        scrollPane.setViewportView(table);
        //Table Model
        tModel = (DefaultTableModel) table.getModel();
        // tStyle wraps the same table; setTableData clears rows through it and getLedgerId reads
        // the selected id through it, so both depend on this line running before loadData and
        // setActions.
        tStyle = new TableStyle(table);
        tStyle.autoResize();

    }

    //SET COLUMN CONTROLER
    public abstract void setColumns();

    /**
     * Replaces the list that setupTable hands to the Table builder; the list is read only during
     * construction, so calling this later does not change the built table.
     */
    public void setTColumns(ArrayList<TableColumnCtrl> colList) {
        this.colCtl = colList;
    }

    /**
     * Returns a new list of seven columns whose indices are the static column constants, matching
     * the seven values setTableData puts in each row, so a subclass can pass it straight to
     * setTColumns from setColumns.
     */
    public ArrayList<TableColumnCtrl> getTColumns() {
        ArrayList<TableColumnCtrl> cols = new ArrayList<TableColumnCtrl>();
        cols.add(new TableColumnCtrl(ID, "ID", "N", true, 0, 0, 0));
        cols.add(new TableColumnCtrl(SL_NO, "SL NO", "Y", true, 50, 50, 0));
        cols.add(new TableColumnCtrl(LEDGER_NAME, "LEDGER NAME", "Y", false, 200, -1, -1));
        cols.add(new TableColumnCtrl(GROUP_NAME, "GROUP NAME", "Y", false, 150, 150, 150));
        cols.add(new TableColumnCtrl(CREDIT_LIMIT, "CREDIT LIMIT", "Y", false, 120, 120, 120));
        cols.add(new TableColumnCtrl(CURR_BALANCE, "CURR. BALANCE", "Y", false, 120, 120, 120));
        cols.add(new TableColumnCtrl(CURR_LIMIT, "CURR. LIMIT", "Y", false, 120, 120, 120));
        return cols;
    }

    //LOAD DATA
    long delay = 800;
    /**
     * Captured once when the frame is created and printed as the report DATE; nothing in this
     * class changes it afterwards.
     */
    long dateTill = System.currentTimeMillis();
    /**
     * Replaced wholesale by the background worker rather than edited in place, then read on the
     * event thread by setTableData and setTotals.
     */
    ArrayList<Ledgers> list = new ArrayList<Ledgers>();

    /**
     * Fetches debtor and creditor ledgers off the event thread after delay milliseconds. delay
     * starts at 800 and is set to 0 after the first successful load, so later reloads are
     * scheduled with no wait.
     */
    private void loadData() {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // Runs on the scheduler's thread; list is reassigned only when the query returns,
                // so a failing query leaves the previous list in place.
                list = new LedgerList().getDebtorNCreditor().get();
                return null;
            }

            @Override
            protected void done() {
                // get() rethrows any exception from doInBackground wrapped in an
                // ExecutionException, so a failed load shows the message dialog and leaves the
                // table, the totals and delay unchanged.
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(LedgerList_CreditLimit.this, "Unable to load ledger list: " + e.getMessage());
                    return;
                }
                // done runs on the event thread, so the table model and the total labels are
                // updated from there.
                setTableData();
                setTotals();
                delay = 0;
            }

        };
        // A SwingWorker is itself a Runnable, so the scheduler thread calls its run method, which
        // executes doInBackground on that thread and posts done to the event thread.
        ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.schedule(task, delay, TimeUnit.MILLISECONDS);
        // shutdown refuses new tasks, but by the executor's default policy the delayed task
        // already scheduled still runs; after it the thread ends, and each loadData call creates a
        // fresh executor.
        scheduledExecutorService.shutdown();

    }

    //=================================SET TABLE DATA===================================================================
    private static short ID = 0;
    /**
     * Model column indices shared by getTColumns, the row arrays in setTableData, the name filter
     * in setActions and the setCellRight calls; ID is index 0, which getLedgerId reads as a
     * literal.
     */
    private static short SL_NO = 1;
    private static short LEDGER_NAME = 2;
    private static short GROUP_NAME = 3;
    private static short CREDIT_LIMIT = 4;
    private static short CURR_BALANCE = 5;
    private static short CURR_LIMIT = 6;

    /**
     * Clears the model, then adds one row per ledger in list order, with SL NO counting from 1; an
     * empty list leaves the table empty. The id and serial number are stored as strings, and the
     * amounts are formatted before they are stored.
     */
    private void setTableData() {

        tStyle.clearRows();

        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Remaining-limit example: with a credit limit of 5000 and getAccBalance returning
                // 1200, a group 26 ledger shows 5000 - 1200 = 3800 and a ledger in any other group
                // shows 5000 + 1200 = 6200, each then formatted by getAcBalance.
                Ledgers lm = list.get(i);
                // child group 26 holds debtors, all others are treated as creditors
                tModel.addRow(new Object[]{
                    String.valueOf(lm.getId()),
                    String.valueOf(i + 1), lm.getLedgerName(),
                    lm.getGroupName(),
                    Decimals.get2(lm.getCreditLimit()),
                    AcBalance.getAcBalance(lm.getDebit(), lm.getCredit()),
                    lm.getChildGroupId() == 26L
                    ?AcBalance.getAcBalance(lm.getCreditLimit()-AcBalance.getAccBalance(lm.getDebit(), lm.getCredit()))
                    :AcBalance.getAcBalance(lm.getCreditLimit()+AcBalance.getAccBalance(lm.getDebit(), lm.getCredit())),
                    });
            }

        }

    }

    /**
     * Sums debit minus credit separately for ledgers in child group 26 and in child group 25.
     * Ledgers in any other group still appear in the table but count in neither total. For
     * example, two group 26 ledgers with debit 1000 and credit 400, and debit 300 and credit 500,
     * give 600 + (-200) = 400 before formatting.
     */
    private void setTotals() {
        BigDecimal debit = BigDecimal.ZERO;
        BigDecimal credit = BigDecimal.ZERO;
        for (Ledgers lm : list) {
            if (lm.getChildGroupId() == 26L) {
                debit = debit.add(new BigDecimal(lm.getDebit() - lm.getCredit()));
            }

            if (lm.getChildGroupId() == 25L) {
                //CREDITORS
                credit = credit.add(new BigDecimal(lm.getDebit() - lm.getCredit()));
            }

        }

        // A blank formatted result falls back to "0.00"; otherwise the formatter is called a
        // second time to get the text that is shown.
        l_debtor_total.setText(AcBalance.getAcBalance(debit.doubleValue()).isEmpty() ? "0.00" : AcBalance.getAcBalance(debit.doubleValue()));
        l_creditor_total.setText(AcBalance.getAcBalance(credit.doubleValue()).isEmpty() ? "0.00" : AcBalance.getAcBalance(credit.doubleValue()));

    }

    //===============================SET ACTIONS=====================
    private void setActions() {
        // Window keys move focus to the search field or to the table, and table keys pass the
        // selected row's ledger id to the subclass handlers.
        WinKeysAction wkey = new WinKeysAction(this);
        TableKeysAction tkey = new TableKeysAction(table);
        wkey.setFocusOnSearch(TF_LedgerName);
        wkey.setFocusOnTable(table);

        // The id is read when the key is pressed, not when the binding is made, so it always
        // follows the current selection.
        tkey.onENTER(() -> this.onEntrKey(this.getLedgerId()));
        tkey.onCtrlEnter(() -> this.onCtrlEntrKey(this.getLedgerId()));

        // Typing in the search field filters the rows on the LEDGER NAME column.
        new TablexRowFilter(table, tModel).filterOnKeyPress(TF_LedgerName, LEDGER_NAME);

    }

    /**
     * Subclass action for Enter on a table row; the footer labels this key STATEMENT.
     */
    public abstract void onEntrKey(long LID);

    /**
     * Subclass action for Ctrl+Enter on a table row; the footer labels this key EDIT LEDGER.
     */
    public abstract void onCtrlEntrKey(long LID);

    /**
     * Reads column 0, the ID column, of the selected row through tStyle and returns it as a long;
     * setTableData stored that id as its string form.
     */
    public long getLedgerId() {
        return tStyle.getLong(table.getSelectedRow(), 0);
    }

    DefaultTableModel tModel;
    TableStyle tStyle;
    /**
     * Identifier handed to the Table builder together with the column list in setupTable.
     */
    String columnCtrlFile = "ledgerlist-credit-limit-250209";
    ArrayList<TableColumnCtrl> colCtl = new ArrayList();
    /**
     * Kept after setup because exportToXL asks this builder for the column names and column
     * numbers.
     */
    Table tblGen;
    JXTable table;

    @Override
    public void setUpdatedLedger(Ledgers ledger) {
        
      
       
    }

    /**
     * Builds four stacked rows in jPanel1. They are a header with the close mark and title, a
     * strip with the search field, the debtor and creditor totals and a button row, the table's
     * scroll pane, and a footer with key hints plus PRINT and EXPORT. Only the scroll-pane row has
     * vertical weight, so resizing the frame grows the table.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jSeparator1 = new JSeparator();
        jPanel3 = new JPanel();
        jPanel5 = new JPanel();
        jLabel36 = new JLabel();
        // The search field comes from the project's TextField factory, and setActions later makes
        // it both the focus target for search and the filter source.
        TF_LedgerName = new TextField().text();
        jLabel14 = new JLabel();
        jPanel6 = new JPanel();
        l_debtor_total = new JLabel();
        jLabel39 = new JLabel();
        jPanel7 = new JPanel();
        l_creditor_total = new JLabel();
        jLabel40 = new JLabel();
        jPanel9 = new JPanel();
        jButton1 = new JButton();
        L_LedgerCount = new JLabel();
        jButton3 = new JButton();
        jPanel4 = new JPanel();
        scrollPane = new JScrollPane();
        jPanel8 = new JPanel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        BtnPrint = new JButton();
        jButton2 = new JButton();

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jLabel2.setFont(new Font("Tahoma", 1, 20));
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("CREDIT LIMT");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        jPanel2.add(jLabel2, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Clicking the [x] label closes the frame through its default close action.
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jPanel2, gridBagConstraints);

        // The strip holding search and totals has equal minimum and preferred sizes of 781 by 150
        // pixels.
        jPanel3.setMinimumSize(new Dimension(781, 150));
        jPanel3.setPreferredSize(new Dimension(781, 150));
        jPanel3.setLayout(new GridBagLayout());

        jPanel5.setBorder(BorderFactory.createEtchedBorder());
        jPanel5.setLayout(new GridBagLayout());

        jLabel36.setBackground(new Color(204, 204, 204));
        jLabel36.setFont(new Font("Tahoma", 1, 16));
        jLabel36.setForeground(new Color(0, 102, 102));
        jLabel36.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel36.setText("Search Ledger");
        jLabel36.setVerticalAlignment(SwingConstants.BOTTOM);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 10);
        jPanel5.add(jLabel36, gridBagConstraints);

        TF_LedgerName.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel5.add(TF_LedgerName, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16));
        jLabel14.setText(" Search Here");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel5.add(jLabel14, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 3, 3, 2);
        jPanel3.add(jPanel5, gridBagConstraints);

        jPanel6.setBorder(BorderFactory.createEtchedBorder());
        jPanel6.setLayout(new GridBagLayout());

        l_debtor_total.setBackground(new Color(204, 204, 204));
        l_debtor_total.setFont(new Font("Tahoma", 0, 22));
        l_debtor_total.setForeground(new Color(0, 102, 102));
        l_debtor_total.setHorizontalAlignment(SwingConstants.CENTER);
        // Shown until setTotals replaces it after the first successful load; a failed load leaves
        // it as is.
        l_debtor_total.setText("0.00");
        l_debtor_total.setVerticalAlignment(SwingConstants.BOTTOM);
        l_debtor_total.setMaximumSize(new Dimension(180, 27));
        l_debtor_total.setMinimumSize(new Dimension(180, 27));
        l_debtor_total.setPreferredSize(new Dimension(180, 27));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        jPanel6.add(l_debtor_total, gridBagConstraints);

        jLabel39.setBackground(new Color(204, 204, 204));
        jLabel39.setFont(new Font("Tahoma", 1, 16));
        jLabel39.setForeground(new Color(0, 102, 102));
        jLabel39.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel39.setText("DEBTORS");
        jLabel39.setVerticalAlignment(SwingConstants.TOP);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        jPanel6.add(jLabel39, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 3, 5);
        jPanel3.add(jPanel6, gridBagConstraints);

        jPanel7.setBorder(BorderFactory.createEtchedBorder());
        jPanel7.setLayout(new GridBagLayout());

        l_creditor_total.setBackground(new Color(204, 204, 204));
        l_creditor_total.setFont(new Font("Tahoma", 0, 22));
        l_creditor_total.setForeground(new Color(0, 102, 102));
        l_creditor_total.setHorizontalAlignment(SwingConstants.CENTER);
        l_creditor_total.setText("0.00");
        l_creditor_total.setVerticalAlignment(SwingConstants.BOTTOM);
        l_creditor_total.setMaximumSize(new Dimension(180, 27));
        l_creditor_total.setMinimumSize(new Dimension(180, 27));
        l_creditor_total.setPreferredSize(new Dimension(180, 27));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        jPanel7.add(l_creditor_total, gridBagConstraints);

        jLabel40.setBackground(new Color(204, 204, 204));
        jLabel40.setFont(new Font("Tahoma", 1, 16));
        jLabel40.setForeground(new Color(0, 102, 102));
        jLabel40.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel40.setText("CREDITORS");
        jLabel40.setVerticalAlignment(SwingConstants.TOP);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        jPanel7.add(jLabel40, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 3, 10);
        jPanel3.add(jPanel7, gridBagConstraints);

        jPanel9.setBorder(BorderFactory.createEtchedBorder());
        jPanel9.setLayout(new GridBagLayout());

        jButton1.setFont(new Font("Tahoma", 1, 12));
        jButton1.setText("CHANGE DATE");
        jButton1.setBorder(BorderFactory.createLineBorder(new Color(204, 0, 0)));
        jButton1.setContentAreaFilled(false);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        jPanel9.add(jButton1, gridBagConstraints);

        L_LedgerCount.setBackground(new Color(204, 204, 204));
        L_LedgerCount.setFont(new Font("Tahoma", 0, 16));
        L_LedgerCount.setForeground(new Color(0, 102, 102));
        L_LedgerCount.setHorizontalAlignment(SwingConstants.LEFT);
        L_LedgerCount.setText("0 Ledger");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel9.add(L_LedgerCount, gridBagConstraints);

        jButton3.setFont(new Font("Tahoma", 1, 12));
        jButton3.setText("VIEW ALL");
        jButton3.setBorder(BorderFactory.createLineBorder(new Color(204, 0, 0)));
        jButton3.setContentAreaFilled(false);
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        jPanel9.add(jButton3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 3, 3, 10);
        jPanel3.add(jPanel9, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jPanel3, gridBagConstraints);

        jPanel4.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        jPanel4.add(scrollPane, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jPanel4, gridBagConstraints);

        jPanel8.setLayout(new GridBagLayout());

        jLabel7.setFont(new Font("Tahoma", 1, 18));
        jLabel7.setForeground(new Color(204, 51, 0));
        jLabel7.setText("ENTER =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 10, 3, 0);
        jPanel8.add(jLabel7, gridBagConstraints);

        jLabel8.setFont(new Font("Tahoma", 1, 18));
        jLabel8.setForeground(new Color(0, 102, 102));
        jLabel8.setText("STATEMENT");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 10, 3, 0);
        jPanel8.add(jLabel8, gridBagConstraints);

        jLabel11.setFont(new Font("Tahoma", 1, 18));
        jLabel11.setForeground(new Color(0, 102, 102));
        jLabel11.setText("EDIT LEDGER");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 10, 3, 0);
        jPanel8.add(jLabel11, gridBagConstraints);

        jLabel12.setFont(new Font("Tahoma", 1, 18));
        jLabel12.setForeground(new Color(204, 51, 0));
        jLabel12.setText("CTRL+ENTER =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 10, 3, 0);
        jPanel8.add(jLabel12, gridBagConstraints);

        BtnPrint.setBackground(new Color(255, 255, 255));
        BtnPrint.setFont(new Font("Tahoma", 1, 14));
        BtnPrint.setForeground(new Color(0, 51, 51));
        BtnPrint.setText("PRINT");
        BtnPrint.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        BtnPrint.setContentAreaFilled(false);
        BtnPrint.setOpaque(true);
        BtnPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnPrintActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // The empty grid columns 4 to 9 take no space, so PRINT and EXPORT sit just after the hint
        // labels, pushed to the right edge by the two weighted hint labels.
        gridBagConstraints.gridx = 10;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(5, 5, 3, 5);
        jPanel8.add(BtnPrint, gridBagConstraints);

        jButton2.setBackground(new Color(255, 255, 255));
        jButton2.setFont(new Font("Tahoma", 1, 14));
        jButton2.setForeground(new Color(0, 51, 51));
        jButton2.setText("EXPORT");
        jButton2.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        jButton2.setContentAreaFilled(false);
        jButton2.setOpaque(true);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 11;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(5, 5, 3, 10);
        jPanel8.add(jButton2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jPanel8, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack sizes the frame before the table is attached to the scroll pane, because setupTable
        // runs only after initComponents returns.
        pack();
    }

    private void jLabel1MouseClicked(MouseEvent evt) {
        this.doDefaultCloseAction();
    }

    /**
     * Reloads from the data source; after a first successful load this runs with no delay, and
     * done clears and rebuilds the rows and totals.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        this.loadData();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {

    }

    /**
     * Printing runs on a new thread so the click handler returns at once. The button is disabled
     * and reads PLEASE WAIT while printReport runs, then it is re-enabled with the text PRINT
     * [CTRL+P] instead of its initial PRINT.
     */
    private void BtnPrintActionPerformed(ActionEvent evt) {
        Runnable r = () -> {
            BtnPrint.setEnabled(false);
            BtnPrint.setText("PLEASE WAIT");
            printReport();
            BtnPrint.setEnabled(true);
            BtnPrint.setText("PRINT [CTRL+P]");
        };

        new Thread(r).start();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        this.exportToXL();

    }

    /**
     * Builds the spreadsheet export from the live table using the headers and column numbers
     * recorded by the Table builder, then opens it through WindowOpener.
     */
    private void exportToXL() {
        String[] headers = tblGen.getColNames();
        int[] columns = tblGen.getColNos();
        Table_XLSExport export = new Table_XLSExport(table, headers, columns);
        new WindowOpener(this).OpenDown(export);
    }

    /**
     * Fills the report parameters: a fixed page title, the frame's creation date from dateTill,
     * and one entry per table column that maps its header to COLUMN_ plus its index. For example,
     * a column headed LEDGER NAME at index 2 maps to COLUMN_2.
     */
    private void printReport() {

        Map map = new HashMap();
        map.put("PAGE_TITLE", "CREDIT LIMITS");
        map.put("DATE", new DateTimes().getStrDate(dateTill));
        // JTable's getColumnCount and getColumnName work in view order, so if columns have been
        // dragged, the COLUMN_ numbers follow the order on screen.
        for (int cols = 0; cols < table.getColumnCount(); cols++) {
            map.put(table.getColumnName(cols), "COLUMN_" + cols);
        }
        String fileGroup = "ledgerlist_credit_limit";
        String fileName = fileGroup + ".jasper";

        // The report is identified by the group name ledgerlist_credit_limit and its .jasper file
        // name, and it receives the table itself as the data.
        Print_JTable PT = new Print_JTable(fileGroup, fileName, map, table);

                new WindowOpener(this).OpenDown(PT);

    }
    // Variables declaration - do not modify                     
    private JButton BtnPrint;
    private JLabel L_LedgerCount;
    private JTextField TF_LedgerName;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JLabel jLabel1;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel14;
    private JLabel jLabel2;
    private JLabel jLabel36;
    private JLabel jLabel39;
    private JLabel jLabel40;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JSeparator jSeparator1;
    /**
     * Written only by setTotals, which replaces the initial "0.00" text after each successful
     * load.
     */
    private JLabel l_creditor_total;
    private JLabel l_debtor_total;
    private JScrollPane scrollPane;
    // End of variables declaration                   
}
