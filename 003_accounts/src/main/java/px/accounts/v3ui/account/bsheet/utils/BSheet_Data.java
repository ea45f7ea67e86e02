/*
 * Builds a balance sheet into three Swing tables: one for liabilities, one for assets and a
 * combined one. loadList drives the work: it fetches asset and liability groups through
 * BalanceSheetLoader and flattens them into BSModel rows, each primary group followed by its
 * ledgers. It then gives each row a balance and sends each primary block to the side its total's
 * sign picks. Last, it pads both sides to equal length, adds difference and total rows, and copies
 * the row pairs into the combined table. setTables, setCardHolder and setDuration must run before
 * loadList, which reads the tables, card panel and date range they store.
 */
package px.accounts.v3ui.account.bsheet.utils;

import java.awt.CardLayout;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.account.BalanceSheetLoader;
import px.accounts.v3.models.Accounts;
import px.accounts.v3.models.LedgerGroups;

import uistyle.dialog.ui.InfoLayer;
import uistyle.table.style.TableStyle;

public class BSheet_Data {

    /**
     * The wait overlay is built against the frame here so loadList can post progress messages on
     * it.
     */
    public BSheet_Data(JInternalFrame frame) {
        this.frame = frame;
        initDef();
    }

    private void initDef() {
        infoLayer = new InfoLayer(frame, false).build("Please wait..");
    }

    /**
     * Each table's model must be a DefaultTableModel or the casts below throw; rows are added
     * through the models, while row counts and cell reads go through the tables.
     */
    public void setTables(JTable tblL, JTable tblA, JTable tblF) {

        this.tblL = tblL;
        this.tblA = tblA;
        this.tblF = tblF;

        tsL = new TableStyle(tblL);
        tsA = new TableStyle(tblA);
        tsF = new TableStyle(tblF);

        mdlL = (DefaultTableModel) tblL.getModel();
        mdlA = (DefaultTableModel) tblA.getModel();
        mdlF = (DefaultTableModel) tblF.getModel();

    }

    public void setCardHolder(JPanel cHolder) {
        this.pnl_CardHolder = cHolder;
    }

    public void setDuration(long dateFrom, long dateTo) {

        this.dateFrom = dateFrom;
        // A zero end date makes the report run up to the current moment; dateFrom stays 0 if this
        // is never called.
        this.dateTo = (dateTo == 0) ? System.currentTimeMillis() : dateTo;

    }

    /**
     * Runs each step on the calling thread in a fixed order, since each step reads what the one
     * before left behind; equalizeRow must come before setFTable, which pairs rows by index.
     */
    public void loadList() {

        showCard(false);
        infoLayer.setMessage("Please wait while loading groups..");
        BalanceSheetLoader loader = new BalanceSheetLoader(dateFrom, dateTo);
        loader.loadAll();

        infoLayer.setMessage("Preparing Assets and Libilities..");
        assetNLiability = loader.getAssetNLiability();
        createBSList();

        infoLayer.setMessage("Calculating balances please wait..");
        loadBalance();

        infoLayer.setMessage("Equalizing balances. Please wait...");
        equalizeRow();

        infoLayer.setMessage("Finalising report...");
        finalBalance();

        infoLayer.setMessage("Balance sheet loaded..");
        infoLayer.hideLayer();

        setFTable();
        showCard(true);
    }

    /**
     * Rebuilds bsModel in the order of assetNLiability. A group whose parent id is 1 becomes an
     * unindented primary row, and its ledgers are appended right after it with a ten-space indent;
     * other groups are indented and get no ledger rows. Ledger rows carry group id 0 and group
     * rows ledger id 0, and each row takes its group's asset flag.
     */
    private void createBSList() {
        infoLayer.setMessage("Preparing Model..");
        bsModel = new ArrayList<>();
        for (LedgerGroups gl : assetNLiability) {

            String isAsset = (gl.getNature().equals("ASSET")) ? "Y" : "N";

            BSModel model = new BSModel();
            model.setLedgerId(0l);
            model.setGroupId(gl.getId());
            model.setIsLedger("N");
            model.setIsPrimary((gl.getParentId() == 1) ? "Y" : "N");
            model.setGroupName((gl.getParentId() == 1) ? gl.getGroupNmae() : "          " + gl.getGroupNmae());
            model.setIsAsset(isAsset);
            bsModel.add(model);

            long groupId = gl.getId();

            if (gl.getParentId() == 1) {
                infoLayer.setMessage("Preparing Model with child ledgers..");
                // A fresh loader with the same date range fetches only this primary group's
                // ledgers.
                ArrayList<Accounts> ledgers = new BalanceSheetLoader(dateFrom, dateTo).getLedgerList(groupId);
                if (!ledgers.isEmpty()) {
                    for (Accounts acc : ledgers) {
                        System.out.println("Ledger id: " + acc.getLedgerId());
                        BSModel ledger = new BSModel();
                        ledger.setLedgerId(acc.getLedgerId());
                        ledger.setGroupId(0l);
                        ledger.setIsLedger("Y");
                        ledger.setIsPrimary("N");
                        ledger.setGroupName("          " + acc.getLedgerName());
                        ledger.setIsAsset(isAsset);
                        bsModel.add(ledger);
                    }

                }
            }
        }
    }

    private void createPNL() {
        for (LedgerGroups gl : incomeNExpense) {
            BSModel model = new BSModel();
            model.setGroupId(gl.getId());
            model.setIsPrimary((gl.getParentId() == 1) ? "Y" : "N");
            model.setGroupName((gl.getParentId() == 1) ? gl.getGroupNmae() : "          " + gl.getGroupNmae());
            model.setIsAsset((gl.getNature().equals("ASSET")) ? "Y" : "N");
            bsModel.add(model);
        }
    }

    /**
     * Walks bsModel from the end, so a primary row is reached after the rows that follow it, which
     * form its block. Non-primary rows fetch their own balance into trBalance and add it to
     * tBalance, and the primary row takes that sum as its balance. Example: a primary with
     * children of 500 and -200 gets 300, and the three-row block goes to the asset table.
     */
    public void loadBalance() {
        tsL.ClearRows();
        tsA.ClearRows();

        BigDecimal tBalance = BigDecimal.ZERO;
        List<Object[]> objList = new ArrayList<>();
        Object[] tblObject = new Object[]{};

        for (int row = bsModel.size() - 1; row > -1; row--) {

            BSModel model = bsModel.get(row);
            boolean isLedger = (model.getIsLedger().equals("Y")) ? true : false;
            boolean isPrimary = (model.getIsPrimary().equals("Y")) ? true : false;

            double balance = 0.0d;

            if (!isPrimary) {
                balance = (isLedger) ? new BalanceSheetLoader(dateFrom, dateTo).getLedgerBalance(model.getLedgerId())
                        : new BalanceSheetLoader(dateFrom, dateTo).getBalance(model.getGroupId());
                model.setTrBalance(balance);
                // new BigDecimal(double) keeps the double's exact binary value; the sign tests
                // below read it back as a double.
                tBalance = tBalance.add(new BigDecimal(balance));
                System.out.println("LedgerId: " + model.getLedgerId() + " Balance: " + balance);
            } else {
                model.setBalance(tBalance.doubleValue());
            }

            // Column 1 joins the primary and ledger flags, e.g. "YN" for a primary group or "NY"
            // for a ledger; a zero amount leaves its cell empty.
            tblObject = new Object[]{
                (isLedger) ? "" + model.getLedgerId() : "" + model.getGroupId(),
                "" + model.getIsPrimary() + model.getIsLedger(),
                model.getGroupName(),
                (model.getTrBalance() == 0.0) ? "" : df.format(model.getTrBalance()),
                (model.getBalance() == 0.0) ? "" : df.format(model.getBalance())
            };
            // Inserting at index 0 undoes the backward walk, so objList holds the block in display
            // order.
            objList.add(0, tblObject);

            // A positive total sends the block to assets and a negative one to liabilities, while
            // a zero total falls back on the group's asset flag. The list and the running sum are
            // then reset so the next block starts empty.
            if (model.getIsPrimary().equals("Y")) {
                if (tBalance.doubleValue() == 0.0) {
                    if (model.getIsAsset().equals("Y")) {
                        addToAsset(objList);
                    } else {
                        addToLiability(objList);
                    }
                }
                if (tBalance.doubleValue() < 0.0) {
                    addToLiability(objList);
                }
                if (tBalance.doubleValue() > 0.0) {
                    addToAsset(objList);
                }
                objList = new ArrayList<>();
                tBalance = BigDecimal.ZERO;
            }
        }
    }

    /**
     * Flips the sign of both amount columns so liability amounts show as positive, e.g. "-250.00"
     * becomes "250.00"; empty cells stay empty.
     */
    private void addToLiability(List<Object[]> objList) {
        for (Object[] obj : objList) {
            obj[3] = (obj[3].toString().isEmpty()) ? "" : df.format(Double.parseDouble(obj[3].toString()) * -1);
            obj[4] = (obj[4].toString().isEmpty()) ? "" : df.format(Double.parseDouble(obj[4].toString()) * -1);
            mdlL.addRow(obj);
        }
        mdlL.fireTableDataChanged();
    }

    private void addToAsset(List<Object[]> objList) {
        for (Object[] obj : objList) {
            mdlA.addRow(obj);
        }
        mdlA.fireTableDataChanged();
    }

    /**
     * Pads the shorter table with blank five-cell rows so that row i of one side pairs with row i
     * of the other.
     */
    private void equalizeRow() {
        while (tblL.getRowCount() > tblA.getRowCount()) {
            mdlA.addRow(new Object[]{"", "", "", "", ""});
        }
        while (tblA.getRowCount() > tblL.getRowCount()) {
            mdlL.addRow(new Object[]{"", "", "", "", ""});
        }
        mdlL.fireTableDataChanged();
        mdlA.fireTableDataChanged();

    }

    /**
     * Sums column 4 of each side. These cells hold df output or "", which BigDecimal parses. The
     * difference row goes on the smaller side so both TOTAL rows match. Example: L=900, A=1000
     * gives a difference row of 100.00 on the liability side, and both totals show 1000.00.
     */
    private void finalBalance() {
        BigDecimal _L = BigDecimal.ZERO;
        BigDecimal _A = BigDecimal.ZERO;

        for (int i = 0; i < tblL.getRowCount(); i++) {
            String str = tblL.getValueAt(i, 4).toString();
            BigDecimal bal = str.isEmpty() ? BigDecimal.ZERO : new BigDecimal(str);
            _L = _L.add(bal);
        }
        for (int i = 0; i < tblA.getRowCount(); i++) {
            String str = tblA.getValueAt(i, 4).toString();
            BigDecimal bal = str.isEmpty() ? BigDecimal.ZERO : new BigDecimal(str);
            _A = _A.add(bal);
        }

        BigDecimal diff = _L.subtract(_A);
        // Each branch adds two rows to each side, which keeps the row counts equal. A zero
        // difference takes the else branch and puts a "Difference in Opening" row of 0.00 on the
        // asset side.
        if (diff.compareTo(BigDecimal.ZERO) < 0) {
            // Add difference row in tblLiability
            mdlL.addRow(new Object[]{"", "", "Difference in Opening", "", df.format(diff.negate().doubleValue())});
            mdlA.addRow(new Object[]{"", "", "", "", ""});
            mdlL.addRow(new Object[]{"", "", "TOTAL", "", df.format(_A.doubleValue())});
            mdlA.addRow(new Object[]{"", "", "TOTAL", "", df.format(_A.doubleValue())});

        } else {
            // Add difference row in tblAsset
            mdlL.addRow(new Object[]{"", "", "", "", ""});
            mdlA.addRow(new Object[]{"", "", "Difference in Opening", "", df.format(diff.doubleValue())});
            mdlL.addRow(new Object[]{"", "", "TOTAL", "", df.format(_L.doubleValue())});
            mdlA.addRow(new Object[]{"", "", "TOTAL", "", df.format(_L.doubleValue())});
        }

        mdlL.fireTableDataChanged();
        mdlA.fireTableDataChanged();

    }

    /**
     * Clears the combined table and copies each pair of aligned rows into it, liabilities in
     * columns 0 to 4 and assets in 5 to 9. The row count comes from tblL, so tblA must have at
     * least as many rows.
     */
    private void setFTable() {

        mdlF.setRowCount(0);

        for (int i = 0; i < tblL.getRowCount(); i++) {

            String L_0 = tblL.getValueAt(i, 0).toString();
            String L_1 = tblL.getValueAt(i, 1).toString();
            String L_2 = tblL.getValueAt(i, 2).toString();
            String L_3 = tblL.getValueAt(i, 3).toString();
            String L_4 = tblL.getValueAt(i, 4).toString();

            String A_0 = tblA.getValueAt(i, 0).toString();
            String A_1 = tblA.getValueAt(i, 1).toString();
            String A_2 = tblA.getValueAt(i, 2).toString();
            String A_3 = tblA.getValueAt(i, 3).toString();
            String A_4 = tblA.getValueAt(i, 4).toString();

            mdlF.addRow(new Object[]{
                L_0, L_1, L_2, L_3, L_4,
                A_0, A_1, A_2, A_3, A_4
            });
            mdlF.fireTableDataChanged();
        }
    }

    /**
     * The holder must use a CardLayout with a card named "card1", shown while loading, and one
     * named "card2", shown with the finished report.
     */
    private void showCard(boolean isFinal) {
        CardLayout layout = (CardLayout) pnl_CardHolder.getLayout();
        layout.show(pnl_CardHolder, (isFinal) ? "card2" : "card1");
    }

    /**
     * Locale.ROOT fixes the decimal separator as a dot, and the pattern has no grouping, so
     * formatted amounts parse back with BigDecimal and Double.parseDouble.
     */
    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
    ArrayList<LedgerGroups> assetNLiability;
    ArrayList<LedgerGroups> incomeNExpense;
    /**
     * Flat rows in display order, written by createBSList and read by loadBalance.
     */
    ArrayList<BSModel> bsModel;
    TableStyle tsL, tsA, tsF;
    JTable tblL, tblA, tblF;
    DefaultTableModel mdlL, mdlA, mdlF;
    JPanel pnl_CardHolder;
    long dateFrom;
    long dateTo;
    JInternalFrame frame;
    InfoLayer infoLayer;

}
