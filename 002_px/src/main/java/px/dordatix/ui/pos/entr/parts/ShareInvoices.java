/*
 * Sends the current POS voucher to the master's phone number as a stored document. The constructor
 * sets the recipient, and sendSMS then, in the background, marks progress, writes the PDF through
 * POS_Print, records and uploads the remote file, and sends a template message. The message header
 * links the uploaded file, and its body carries the document type and the company name. On success
 * a dialog confirms and the window closes; on failure the error is printed and shown, and the
 * window stays open.
 */
package px.dordatix.ui.pos.entr.parts;

import app.http.share.SendDocument;
import app.http.wapp.WhatsappSender;

import com.dordatix.desktop.conf.Application;

import java.util.concurrent.ExecutionException;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.ui.pos.entr.utils.POS_Components;
import px.dordatix.ui.pos.entr.utils.POS_Print;

public class ShareInvoices extends SendDocument {

    POS_Components pos;
    InvVoucherMaster master;

    public ShareInvoices(POS_Components pos) {

        this.pos = pos;
        this.master = pos.getMaster();
        // The recipient is fixed when the object is built, so later changes to the master's phone
        // number are not picked up.
        setReceipient();
    }

    private void setReceipient() {
        setPhoneNo(pos.getMaster().getPhoneNo());
    }

    public void sendSMS() {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                inProgress(true);
                // The order matters: savePdf records the remote file that uploadDocument and
                // sendTpls then rely on.
                savePdf();
                uploadDocument();
                sendTpls();
                return null;
            }
            
            @Override
            protected void done() {
            	try {
            		get();
            		JOptionPane.showMessageDialog(null, "Successfully sent.");
            		doDefaultCloseAction();
            	} catch(InterruptedException | ExecutionException ex) {
            		// Failures are printed and shown in a dialog, and the window stays open.
            		System.out.println("Error: "+ ex.toString());
            		JOptionPane.showMessageDialog(null, "Sending failed: " + ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
            	}
            }
        };

        task.execute();

    }

    private void savePdf() {
        POS_Print print = new POS_Print(this, this.pos);
        print.savePDF();
        setRemoteFile();
    }

    private void sendTpls() {

        // The displayed document name is the remote file path without its docfiles/ prefix.
        String sendTo = getPhoneNo();
        String headerVar = getHeaderVar();
        String company = Application.COMPANY_NAME;
        String remoteFile = getRemoteFile();
        String link = "https://document-store.example/" + remoteFile;
        String[] body = new String[]{headerVar, company};

        WhatsappSender sender = new WhatsappSender(sendTo)
                .templateName("px_document_notification", "UTILITY")
                .docHeader(link, remoteFile.replace("docfiles/", ""))
                .body(body)
                .buildTemplate();

        sender.send();

    }

    /**
     * Maps the master's voucher group to a label; groups not listed, and group 1, give Invoice.
     */
    private String getHeaderVar() {

        String doctype = "Invoice";

        switch (master.getVchGroup()) {

            case 1:
                doctype = "Invoice";
                break;
            case 7:
                doctype = "Challan";
                break;
            case 8:
                doctype = "Proforma";
                break;
            case 9:
                doctype = "Sales Order";
                break;
            case 10:
                doctype = "Purchase Order";
                break;
            case 25:
                doctype = "Quotation";
                break;

        }

        return doctype;

    }

}
