/*
 * Wires keyboard navigation and tax arithmetic for a voucher entry form, and prints the voucher
 * held by a shared observer model. Callers must supply the widgets through the two setUI methods
 * and the model through setObserver before calling setFocus or setTFActions, because those methods
 * read the stored fields. Each keystroke in the amount field recomputes tax and total into the
 * model's voucher and shows them. showPrint picks a report by voucher type and builds its
 * parameter map on a separate thread.
 */
package px.accounts.v3ui.account.voucher.utils;

import com.dordatix.desktop.print.preview.ui.PrintPreview;

import globals.DateSetter;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import px.accounts.v3.models.AcVoucher;
import px.accounts.v3.models.Ledgers;

import uiAction.focus.BtnKeys;
import uiAction.focus.TField;
import uiAction.tfield.TFieldKeys;
import uiAction.win.WindowOpener;

public class UIAction__VchEntry {

    /**
     * These widget references stay null until the matching setUI call supplies them.
     */
    JTextField tf_ledger1, tf_ledger2, tf_ledgerGroup1, tf_ledgerGroup2, tf_amount, tf_taxAmount, tf_totalAmount, tf_note;
    JCheckBox chkPrint;
    JButton btnSave;

    ArrayList<Ledgers> ledger1, ledger2;

    /**
     * The key listener, the print job and getFileName all read this shared model, and the key
     * listener writes back to it.
     */
    EntryObserver.VoucherModel vchModel;

    public UIAction__VchEntry(JInternalFrame frame) {
        this.frame = frame;
    }
    
    public void setObserver(EntryObserver.VoucherModel vchModel) {
        this.vchModel = vchModel;
    }
    
    public void setUI(
            JTextField tf_ledger1,
            JTextField tf_ledger2,
            JTextField tf_ledgerGroup1,
            JTextField tf_ledgerGroup2) {

        this.tf_ledger1 = tf_ledger1;
        this.tf_ledger2 = tf_ledger2;
        this.tf_ledgerGroup1 = tf_ledgerGroup1;
        this.tf_ledgerGroup2 = tf_ledgerGroup2;

    }

    public void setUI(
            JTextField tf_amount,
            JTextField tf_taxAmount,
            JTextField tf_totalAmount,
            JTextField tf_note,
            JCheckBox chkPrint,
            JButton btnSave) {

        this.tf_amount = tf_amount;
        this.tf_taxAmount = tf_taxAmount;
        this.tf_totalAmount = tf_totalAmount;
        this.tf_note = tf_note;
        this.chkPrint = chkPrint;
        this.btnSave = btnSave;
    }

    /**
     * Chains the fields in the order ledger 1, group 1, ledger 2, group 2, amount, note, save
     * button. Each link names the field, its predecessor where one is given, and the next stop.
     */
    public void setFocus() {
        new TField(tf_ledger1).moveTo(tf_ledgerGroup1);
        new TField(tf_ledgerGroup1, tf_ledger1).moveTo(tf_ledger2);
        new TField(tf_ledger2, tf_ledgerGroup1).moveTo(tf_ledgerGroup2);
        new TField(tf_ledgerGroup2, tf_ledger2).moveTo(tf_amount);
        new TField(tf_amount, tf_ledgerGroup2).moveTo(tf_note);
        new TField(tf_note, tf_amount).moveTo(btnSave);

        upKeys();
    }

    private void upKeys() {
        new TFieldKeys(tf_ledger2).setUP(tf_ledger1);
        new TFieldKeys(tf_amount).setUP(tf_ledger2);
        // the total field holds a decimal text such as "0.00"
        String totalText = tf_totalAmount.getText();
        // An empty total counts as zero. The total is read only once, here, so the up-key route is
        // fixed when setFocus runs and does not follow later edits.
        BigDecimal total = totalText.isEmpty() ? BigDecimal.ZERO : new BigDecimal(totalText);
        // With a positive total, pressing up from the note field goes back through the total and
        // tax fields. Otherwise it returns straight to the amount field.
        if (total.signum() > 0) {
            new TFieldKeys(tf_totalAmount).setUP(tf_taxAmount);
            new TFieldKeys(tf_note).setUP(tf_totalAmount);
        } else {
            new TFieldKeys(tf_note).setUP(tf_amount);
        }

        new BtnKeys(btnSave).setUP(tf_note);

    }

    public void setTFActions() {
        tf_amount.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e
            ) {
                
                AcVoucher vch = vchModel.getAcVoucher();
                
                final BigDecimal HUNDRED = new BigDecimal("100.00");
                BigDecimal taxP = new BigDecimal(vch.getTaxPercentage());
                // An empty amount counts as zero, so clearing the field resets tax and total to
                // 0.00. Text that is not a decimal makes the BigDecimal constructor throw.
                BigDecimal Amount = tf_amount.getText().isEmpty() ? BigDecimal.ZERO : new BigDecimal(tf_amount.getText());

                // With a tax percentage of 18 and an amount of 250, 18 × 250 = 4500. Dividing by
                // 100 at two places with half-even rounding gives 45.00, and the total becomes
                // 295.00.
                BigDecimal taxA = taxP.multiply(Amount).divide(HUNDRED, 2, RoundingMode.HALF_EVEN);
                
                vch.setTaxAmount(taxA.doubleValue());
                vch.setTotalAmount(taxA.add(Amount).doubleValue());
                
                // The fields are refilled from the values just stored on the voucher, formatted
                // through df2.
                tf_taxAmount.setText(df2.format(vch.getTaxAmount()));
                tf_totalAmount.setText(df2.format(vch.getTotalAmount()));
                   
                // Writes the updated voucher back so that other readers of the model see the new
                // amounts.
                vchModel.setAcVoucher(vch);
                  
            }
        });

    }
    
     public void showPrint() {
         
         // The report lookup, map building and window opening all run on a new thread, so
         // showPrint returns at once.
         Runnable r = () -> {
            
            String fileGroup = getFileName();
            // For example, a PAYMENT voucher gives "vch_payment.jasper".
            String file = fileGroup + ".jasper";

            AcVoucher vch = vchModel.getAcVoucher();
            
            Map<String, Object> maps = new Vch_PrintMap().getVchMap(vch);

            PrintPreview view = new PrintPreview(fileGroup, file, maps, false);
            new WindowOpener(frame).OpenDown(view);
        };

        Thread t = new Thread(r);
        t.start();

    }

    /**
     * Maps the voucher type to a report base name. Any type not listed returns an empty string,
     * and a null type makes the string switch throw.
     */
    public String getFileName() {
        String vchType = vchModel.getAcVoucher().getVoucherType();
        String fileName = "";

        switch (vchType) {

            case "PAYMENT":
                fileName = "vch_payment";
                break;
            case "RECEIPT":
                fileName = "vch_receipt";
                break;
            case "CREDIT NOTE":
                fileName = "vch_cr_note";
                break;
            case "DEBIT NOTE":
                fileName = "vch_dr_note";
                break;
        }

        return fileName;

    }


    /**
     * Formats with at least one integer digit and exactly two decimals, for example 45 as "45.00".
     */
    DecimalFormat df2 = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    
    /**
     * Set by the constructor and used as the parent when the print preview opens.
     */
    JInternalFrame frame;

}
