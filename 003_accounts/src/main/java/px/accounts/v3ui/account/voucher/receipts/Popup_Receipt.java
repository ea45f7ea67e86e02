/*
 * Adds a right-click menu with four items to a receipt list table: edit, reference adjustment,
 * print and delete. Edit, print and delete read column 0 of the selected row as the voucher id.
 * Edit opens the receipt entry window for that id, print fills a report from it, and delete
 * removes the record after confirmation and then drops the row.
 */
package px.accounts.v3ui.account.voucher.receipts;

import com.dordatix.desktop.print.preview.ui.PrintView;

import java.awt.Font;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.acvoucher.sav.AcVoucher__Delete;
import px.accounts.v3ui.account.voucher.entr.Ac_Receipt;
import px.accounts.v3ui.account.voucher.utils.Vch_PrintMap;

import uiAction.win.WindowOpener;

public class Popup_Receipt extends JPopupMenu {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;

    JMenuItem edit;
    JMenuItem refAdjust;
    JMenuItem print;
    JMenuItem delete;

    public Popup_Receipt(JInternalFrame frame, JTable table) {

        this.frame = frame;
        this.table = table;
        // The cast requires the table to be backed by a DefaultTableModel, because delete removes
        // rows through this model.
        this.model = (DefaultTableModel) table.getModel();
        // The items must exist before Actions() attaches listeners to them, so init() has to run
        // first.
        init();
        Actions();

    }

    private void init() {

        edit = new JMenuItem("Edit Voucher");
        refAdjust = new JMenuItem("Ref. Adjustment");
        print = new JMenuItem("Print Voucher");
        delete = new JMenuItem("Delete Voucher");

        Font f = new Font("Tahoma", Font.PLAIN, 14);

        // All four items share one font and a 5-pixel margin on every side.
        Insets i = new Insets(5, 5, 5, 5);

        edit.setFont(f);
        refAdjust.setFont(f);
        print.setFont(f);
        delete.setFont(f);

        edit.setMargin(i);
        refAdjust.setMargin(i);
        print.setMargin(i);
        delete.setMargin(i);

        add(edit);
        add(refAdjust);
        add(print);
        add(delete);

    }

    private void Actions() {

        edit.addActionListener(e -> new WindowOpener(frame).OpenDown(new Ac_Receipt(Long.parseLong(table.getValueAt(table.getSelectedRow() ,0).toString()))));
        
        refAdjust.addActionListener(e -> {
            int row = table.getSelectedRow();
            String refno = table.getValueAt(row , 3).toString();
            String vchType = "RECEIPT";
        }
        );
        print.addActionListener(e -> {

            // Column 0 of the selected view row holds the voucher id, parsed as a long; the map
            // built from it supplies the report's values.
            long id = Long.parseLong(table.getValueAt(table.getSelectedRow() , 0).toString());
            String file = "info/print/vch_receipt.jasper";
            Map maps = new Vch_PrintMap().getVchMap(id);
            new PrintView().view(file, maps);
        });
        delete.addActionListener(e -> {

            int row = table.getSelectedRow();

            long id = Long.parseLong(table.getValueAt(row, 0).toString());
            String vchNo = table.getValueAt(row, 3).toString();

            int ans = JOptionPane.showConfirmDialog(null, "Record will be deleted. Proceed? ");
            // Zero is JOptionPane.YES_OPTION, so No, Cancel or closing the dialog leaves the
            // record untouched.
            if (ans != 0) {
                return;
            }
            int rows = new AcVoucher__Delete().delete(id);
            // The row is removed only when the delete reports at least one affected row. The view
            // index is converted because sorting or filtering can make it differ from the model
            // index.
            if (rows > 0) {
                model.removeRow(table.convertRowIndexToModel(row));
            }
        });

    }

}
