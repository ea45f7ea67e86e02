package px.accounts.v3ui.account.bsheet.utils;

import com.dordatix.desktop.company.db.CompanyData;
import com.dordatix.desktop.print.preview.ui.Print_JTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import uiAction.win.WindowOpener;

public class BSheet_Print {

    public BSheet_Print(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setTables(JTable tblL, JTable tblA) {
        this.tblL = tblL;
        this.tblA = tblA;
        table = new JTable();
        table.setModel(new DefaultTableModel(
                new Object[][] {
                }, new String[] {
                        "L ID", "L IS PRIMARY", "L LEDGER", "L DEBIT", "L CREDIT",
                        "A ID", "A IS PRIMARY", "A LEDGER", "A DEBIT", "A CREDIT"
                }));
        tModel = (DefaultTableModel) table.getModel();
    }

    /**
     * Pairs row i of both tables into one 10-column row. It assumes tblA has at least as many rows
     * as tblL, which the padding in BSheet_Data provides. Each call replaces the rows of the last.
     */
    public void setData() {
        tModel.setRowCount(0);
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

            tModel.addRow(new Object[] {
                    L_0, L_1, L_2, L_3, L_4,
                    A_0, A_1, A_2, A_3, A_4
            });
            tModel.fireTableDataChanged();
        }
    }

    /**
     * Builds the parameter map: company details, plus each column header mapped to "COLUMN_n" by
     * position, and previews the rows through balance_sheet.jasper.
     */
    public void print() {
        setData();
        Map<String, String> hm = new HashMap<String, String>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        // Ten matches the column count declared in setTables; this must change with it.
        for (int col = 0; col < 10; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }
        Print_JTable PT = new Print_JTable("balance_sheet", "balance_sheet.jasper", hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    DefaultTableModel tModel;
    JTable table;
    JInternalFrame frame;
    JTable tblL, tblA;
    ArrayList<Object> tableData;
}
