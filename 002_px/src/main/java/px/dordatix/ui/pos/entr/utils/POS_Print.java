/*
 * Prints, previews or exports as PDF the current POS voucher from a JasperReports template named
 * after the voucher kind. Each entry point first sets the shared fileType field. setFileName then
 * turns it into info/print/<type>.jasper, and the report data comes from a POS_PrintMap built on
 * the master's id. Printing and previewing are refused while the voucher number is empty. Only
 * Sale, dispatchChallan and the reset shortcut clear the voucher after a silent print.
 */
package px.dordatix.ui.pos.entr.utils;

import com.dordatix.desktop.print.export.PdfExporter;
import com.dordatix.desktop.print.preview.ui.PrintPreview;
import com.dordatix.desktop.print.preview.ui.PrintSilent;

import java.io.File;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import px.dordatix.ui.pos.entr.parts.Change_PrintFormat;

import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

public class POS_Print {

	public POS_Print(JInternalFrame frame, POS_Components posComponent) {
		this.frame = frame;
		this.posComponent = posComponent;
	}

	/**
	 * Registers Ctrl+P on the frame. The handler reads the shared fileType when the key is
	 * pressed, so any later call that sets fileType, such as Sale or printPreview, changes what
	 * the shortcut prints.
	 */
	public void printWithShortcut(String FileType) {
		fileType = FileType;
		WinKeysAction wKey = new WinKeysAction(frame);
		wKey.setCTRL_P(() ->{
			printSilent();
		});
	}

	/**
	 * Both Ctrl+P and F9 print and then clear the voucher. resetVoucher is skipped when the
	 * voucher is unsaved, so its entries stay on screen.
	 */
	public void printWithShorcutAndResetVoucher(String FileType) {
		fileType = FileType;
		WinKeysAction wKey = new WinKeysAction(frame);
		wKey.setCTRL_P(this::printSilentAndReset);
		wKey.setF9(this::printSilentAndReset);
	}

	/**
	 * Prints silently, then clears the voucher unless it is unsaved, so unsaved entries stay on
	 * screen.
	 */
	private void printSilentAndReset() {
		printSilent();
		if (!posComponent.getMaster().getVchNo().isEmpty())
			posComponent.resetVoucher();
	}

	/**
	 * Sale and dispatchChallan clear the voucher after a silent print, while the other print
	 * methods below leave it on screen.
	 */
	public void Sale(boolean showPreview) {

		fileType = TAX_INVOICE;

		if (showPreview) {
			printWithPreview();
		} else {
			printSilentAndReset();
		}

	}

	public void dispatchChallan(boolean showPreview) {

		fileType = DISPATCH_CHALLAN;

		if (showPreview) {
			printWithPreview();
		} else {
			printSilentAndReset();
		}

	}

	public void SaleOrder(boolean showPreview) {

		fileType = SALE_ORDER;

		if (showPreview) {
			printWithPreview();
		} else {
			printSilent();
		}
	}

	public void Purchase(boolean showPreview) {

		fileType = PURCHASE_INVOICE;

		if (showPreview) {
			printWithPreview();
		} else {
			printSilent();
		}
	}

	public void PurchaseOrder(boolean showPreview) {

		fileType = PURCHASE_ORDER;

		if (showPreview) {
			printWithPreview();
		} else {
			printSilent();
		}
	}

	public void PurchaseReturn(boolean showPreview) {

		fileType = PURCHASE_RETURN;

		if (showPreview) {
			printWithPreview();
		} else {
			printSilent();
		}
	}

	public void SaleReturn(boolean showPreview) {

		fileType = SALE_RETURN;

		if (showPreview) {
			printWithPreview();
		} else {
			printSilent();
		}
	}

	public void Challan(boolean showPreview) {

		fileType = CHALLAN;

		if (showPreview) {
			printWithPreview();
		} else {
			printSilent();
		}
	}

	public void Proforma(boolean showPreview) {

		fileType = PROFORMA;

		if (showPreview) {
			printWithPreview();
		} else {
			printSilent();
		}
	}

	public void Quotation(boolean showPreview) {

		fileType = QUOTATION;

		if (showPreview) {
			printWithPreview();
		} else {
			printSilent();
		}
	}

	public void DrNote(boolean showPreview) {

		fileType = DR_NOTES;

		if (showPreview) {
			printWithPreview();
		} else {
			printSilent();
		}
	}

	public void CrNote(boolean showPreview) {

		fileType = CR_NOTES;

		if (showPreview) {
			printWithPreview();
		} else {
			printSilent();
		}
	}

	public void Grn(boolean showPreview) {

		fileType = GRN;

		if (showPreview) {
			printWithPreview();
		} else {
			printSilent();
		}
	}

	/**
	 * Generic entry for callers that pass a template base name directly; printPreview("grn")
	 * previews grn.jasper under filePath.
	 */
	public void printPreview(String fType) {
		fileType = fType;
		printWithPreview();
	}

	public void printSilent(String fType) {
		fileType = fType;
		printSilent();
	}
	
	/**
	 * An empty voucher number means the voucher is unsaved, so only a message is shown. Otherwise
	 * the preview gets the type, the template file name and a freshly built data map.
	 */
	private void printWithPreview() {
		
		if(posComponent.getMaster().getVchNo().isEmpty()) {
			JOptionPane.showMessageDialog(null,"Please save first");
			return;
		}

		// fileType must already be set by the caller, since this derives fileName and
		// absoluteFileName from it.
		setFileName();
		if (absoluteFileName.contains(".jasper")) {
			PrintPreview preview = new PrintPreview(fileType, fileName, getMap(), true);
			new WindowOpener(frame).OpenDown(preview);
		} else {
			new WindowOpener(frame).OpenDown(new Change_PrintFormat(posComponent, fileType));
		}

	}

	private void printSilent() {
		
		if(posComponent.getMaster().getVchNo().isEmpty()) {
			JOptionPane.showMessageDialog(null,"Please save first");
			return;
		}

		setFileName();

		if (absoluteFileName.contains(".jasper")) {
			PrintSilent print = new PrintSilent();
			print.print(absoluteFileName, getMap(), true);
		} else {
			JOptionPane.showMessageDialog(null, "No Default format found");
			return;
		}

	}

	/**
	 * Unlike the print methods, takes the template from the master's voucher group rather than
	 * from a caller. It also does not check that the voucher is saved, and it writes to the name
	 * "document.pdf".
	 */
	public void savePDF() {

		setFileType();
		setFileName();
		PdfExporter exporter = new PdfExporter(absoluteFileName, "document.pdf");
		exporter.export(getMap(), true);

	}

	/**
	 * Joins filePath, File.separator and fileType plus ".jasper"; fileType "invoice" gives
	 * fileName "invoice.jasper". Also echoes the full path to standard output.
	 */
	private void setFileName() {
		fileName = fileType + ".jasper";
		absoluteFileName = filePath + File.separator + fileName;
		System.out.println("file name: " + absoluteFileName);
	}
	
	/**
	 * Builds a new map from the master's id on each call, so it reflects the master at print time.
	 */
	private Map getMap() {
		return new POS_PrintMap(posComponent.getMaster().getId()).getMap();
	}
	
	/**
	 * Maps voucher group to template: 1 invoice, 2 sale_return, 9 sale_order, 3 purchase, 5
	 * purchase_return, 10 purchase_order, 8 proforma, 25 quotation, 28 inv_dr_notes, 29
	 * inv_cr_notes, 30 job_order. Any other group leaves fileType as it was, which is "" before
	 * any call and then yields ".jasper".
	 */
	private void setFileType() {
		if (posComponent.getMaster().getVchGroup() == 1) {
			fileType = TAX_INVOICE;
		}
		if (posComponent.getMaster().getVchGroup() == 2) {
			fileType = SALE_RETURN;
		}
		if (posComponent.getMaster().getVchGroup() == 9) {
			fileType = SALE_ORDER;
		}
		if (posComponent.getMaster().getVchGroup() == 3) {
			fileType = PURCHASE_INVOICE;
		}
		if (posComponent.getMaster().getVchGroup() == 5) {
			fileType = PURCHASE_RETURN;
		}
		if (posComponent.getMaster().getVchGroup() == 10) {
			fileType = PURCHASE_ORDER;
		}
		if (posComponent.getMaster().getVchGroup() == 8) {
			fileType = PROFORMA;
		}
		if (posComponent.getMaster().getVchGroup() == 25) {
			fileType = QUOTATION;
		}
		if (posComponent.getMaster().getVchGroup() == 28) {
			fileType = DR_NOTES;
		}
		if (posComponent.getMaster().getVchGroup() == 29) {
			fileType = CR_NOTES;
		}
		if (posComponent.getMaster().getVchGroup() == 30) {
			fileType = JOB_ORDER;
		}
	}

	/**
	 * Base names of the templates; setFileName adds ".jasper". They are static and not final, so a
	 * change made anywhere affects every instance.
	 */
	public static String TAX_INVOICE = "invoice";
	public static String POS_INVOICE = "pos_invoice";
	public static String PURCHASE_INVOICE = "purchase";
	public static String SALE_RETURN = "sale_return";
	public static String PURCHASE_RETURN = "purchase_return";
	public static String SALE_ORDER = "sale_order";
	public static String PURCHASE_ORDER = "purchase_order";
	public static String CHALLAN = "challan";
	public static String PROFORMA = "proforma";
	public static String QUOTATION = "quotation";
	public static String DR_NOTES = "inv_dr_notes";
	public static String CR_NOTES = "inv_cr_notes";
	public static String GRN = "grn";
	public static String JOB_ORDER = "job_order";
	public static String DISPATCH_CHALLAN = "dispatch_challan";
	POS_Components posComponent;
	JInternalFrame frame;
	String filePath = "info/print/";
	/**
	 * Shared per-instance state: each public method sets fileType and setFileName derives the two
	 * names from it, so two prints on one instance must not overlap.
	 */
	String fileType = "";
	String fileName = "";
	String absoluteFileName = "";

}
