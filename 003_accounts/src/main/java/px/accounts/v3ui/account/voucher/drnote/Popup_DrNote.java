/*
 * Builds a right-click menu for a table of debit-note rows; column 0 of each row holds the voucher
 * id as text. Edit and print take that id from the selected row and open the debit-note editor or
 * a preview of the debit-note report. Delete asks for confirmation, deletes the voucher with
 * AcVoucher__Delete, then removes every model row with the same id, since one voucher can fill
 * several rows. The constructor casts the table model, so it must be a DefaultTableModel.
 */
package px.accounts.v3ui.account.voucher.drnote;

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
import px.accounts.v3ui.account.voucher.entr.Ac_DebitNote;
import px.accounts.v3ui.account.voucher.utils.Vch_PrintMap;

import uiAction.win.WindowOpener;

public class Popup_DrNote extends JPopupMenu {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    
    JMenuItem edit;
    JMenuItem refAdjust;
    JMenuItem print;
    JMenuItem delete;
    
    /**
     * The items are created in init before Actions wires them; listeners added first would find
     * null fields.
     */
    public Popup_DrNote(JInternalFrame frame, JTable table){
        this.frame = frame;
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        
        init();
        Actions();
    }
    
    private void init(){
        edit = new JMenuItem("Edit Voucher");
        refAdjust = new JMenuItem("Ref. Adjustment");
        print = new JMenuItem("Print Voucher");
        delete = new JMenuItem("Delete Voucher");
        
        Font f = new Font("Tahoma", Font.PLAIN, 14);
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
    
    private void Actions(){
        
        // Acts on the currently selected row, so a row must be selected when the item fires.
        edit.addActionListener((f) ->{
            // Column 0 holds the voucher id as a string.
            new WindowOpener(frame).OpenDown(new Ac_DebitNote(Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString())));
        });
        
         refAdjust.addActionListener((f) -> {
            int row = table.getSelectedRow();
            String inv_no = table.getValueAt(row, 3).toString();
            String vchType = "PAYMENT";
        });
        
        print.addActionListener((f) ->{
            long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
            
            // The report path and the parameter map built by Vch_PrintMap for the voucher id are
            // handed together to PrintView for a preview.
            String file = "info/print/vch_dr_note.jasper";
            Map maps = new Vch_PrintMap().getVchMap(id);
            new PrintView().view(file, maps);
        });
        
         delete.addActionListener((f) -> {
            int row = table.getSelectedRow();
            long id = Long.parseLong(table.getValueAt(row, 0).toString());
            String vchType = table.getValueAt(row, 3).toString();

            // The dialog defaults to Yes, No and Cancel. Because OK_OPTION equals YES_OPTION, only
            // Yes continues; No, Cancel or closing the dialog leaves the voucher in place.
            int ans = JOptionPane.showConfirmDialog(null, "Record will be deleted. Proceed? ");
            if (ans != JOptionPane.OK_OPTION) {
                return;
            }

            // The table is changed only when the delete reports at least one affected row.
            int rows = new AcVoucher__Delete().delete(id);
            if (rows > 0) {
                // The id text is matched in the model column behind view column 0. Removal runs
                // from the bottom row upward, so deleting a row does not shift the indexes still
                // to be checked, and all two or three rows of the voucher go.
                String idText = table.getValueAt(row, 0).toString();
                int idCol = table.convertColumnIndexToModel(0);
                for (int r = model.getRowCount() - 1; r >= 0; r--) {
                    if (idText.equals(String.valueOf(model.getValueAt(r, idCol)))) {
                        model.removeRow(r);
                    }
                }
            }
        });
    }
    
}
